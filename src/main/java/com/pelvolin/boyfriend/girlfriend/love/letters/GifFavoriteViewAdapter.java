package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.GifcardViewBinding;

import java.util.ArrayList;

/**
 * Rows of GifFavoriteActivity: the favorite love gifs first, then the favorite greeting gifs.
 * messages, url, mid, favorite and gifnew are read by the same position, and unmarking a gif
 * removes its entry from all of them. The lock is the MYPREFERENCE_GIF flag gif_<id>, as in
 * GifViewAdapter.
 */
public class GifFavoriteViewAdapter extends RecyclerView.Adapter<GifFavoriteViewAdapter.GifViewHolder> {
    private final Context context;
    private final ArrayList<String> messages;
    private final ArrayList<String> url;
    private final ArrayList<Integer> mid;
    private final ArrayList<Integer> favorite;
    private final ArrayList<Integer> gifnew;
    private final TextView noFavoriteText;
    private final GifDataBaseHelper db;
    private final SharedPreferences sharedPreferencesgif;

    public GifFavoriteViewAdapter(Context context, ArrayList<String> messages, ArrayList<String> url, ArrayList<Integer> mid,
                                  ArrayList<Integer> favorite, String LoadActivity, ArrayList<Integer> gifnew, TextView noFavoriteText) {
        this.context = context;
        this.messages = messages;
        this.url = url;
        this.mid = mid;
        this.favorite = favorite;
        this.gifnew = gifnew;
        this.noFavoriteText = noFavoriteText;
        this.db = new GifDataBaseHelper(context);
        this.sharedPreferencesgif = context.getSharedPreferences("MYPREFERENCE_GIF", Context.MODE_PRIVATE);
    }

    public class GifViewHolder extends RecyclerView.ViewHolder {
        GifcardViewBinding binding;

        public GifViewHolder(GifcardViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public GifViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GifViewHolder(GifcardViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final GifViewHolder holder, int position) {
        final int gifId = mid.get(position);

        if (isLocked(gifId)) {
            holder.binding.gifLock.setVisibility(View.VISIBLE);
            Glide.with(context).clear(holder.binding.gifImageview);
            holder.binding.gifImageview.setImageDrawable(null);
        } else {
            holder.binding.gifLock.setVisibility(View.GONE);
            Glide.with(context).asGif().load(url.get(position)).into(holder.binding.gifImageview);
        }
        holder.binding.gifFavorite.setImageResource(R.drawable.ic_favorite_black_24dp);

        holder.binding.gifLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unlock(gifId);
            }
        });

        holder.binding.gifImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLocked(gifId)) {
                    unlock(gifId);
                }
            }
        });

        // Every row is a favorite, so the heart only unmarks, which takes the gif off this list.
        holder.binding.gifFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                db.updateFavorite(0, gifId);
                messages.remove(pos);
                url.remove(pos);
                mid.remove(pos);
                favorite.remove(pos);
                gifnew.remove(pos);
                notifyItemRemoved(pos);
                notifyItemRangeChanged(pos, mid.size() - pos);
                if (mid.size() == 0) {
                    noFavoriteText.setVisibility(View.VISIBLE);
                }
                Toast.makeText(context, context.getResources().getString(R.string.unmarkedfav), Toast.LENGTH_SHORT).show();
                GifFavoriteActivity.AddRateClicks();
            }
        });

        holder.binding.gifShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (isLocked(gifId)) {
                    unlock(gifId);
                    return;
                }
                GifViewAdapter.shareGif(context, url.get(pos), gifId);
                GifFavoriteActivity.AddRateClicks();
            }
        });

        holder.binding.gifDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (isLocked(gifId)) {
                    unlock(gifId);
                    return;
                }
                GifViewAdapter.downloadGif(context, url.get(pos), gifId);
                GifFavoriteActivity.AddRateClicks();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mid.size();
    }

    private boolean isLocked(int gifId) {
        return !sharedPreferencesgif.getBoolean("gif_" + gifId, false);
    }

    /**
     * rewardads_gifF lets the "giffavlock" reward set show_gifF, and GifFavoriteActivity.onResume
     * then unlocks the gif. GifFavoriteActivity.showRewardedVideoAd needs the shared loader, so it
     * is created when missing, as Display_Letters.showRewardedVideoAd does.
     */
    private void unlock(int gifId) {
        GifFavoriteActivity.rewardads_gifF = true;
        if (SplashActivity.rewardAd == null) {
            SplashActivity.rewardAd = new RewardLockAds();
        }
        GifFavoriteActivity.showRewardedVideoAd((Activity) context, gifId);
    }
}
