package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolin.boyfriend.girlfriend.love.letters.GifViewAdapter.GifViewHolder;
import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.GifcardViewBinding;

import java.util.ArrayList;

/**
 * Rows of GifFavoriteActivity: the favorite love gifs first, then the favorite greeting gifs.
 * messages, url, mid, favorite and gifnew are read by the same position, and unmarking a gif
 * removes its entry from all of them. The lock, the image, share and download are
 * GifViewAdapter.bindGif's, with this list's own unlock.
 */
public class GifFavoriteViewAdapter extends RecyclerView.Adapter<GifViewHolder> {
    private final Context context;
    private final ArrayList<String> messages;
    private final ArrayList<String> url;
    private final ArrayList<Integer> mid;
    private final ArrayList<Integer> favorite;
    private final ArrayList<Integer> gifnew;
    private final TextView noFavoriteText;
    private final GifDataBaseHelper db;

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
    }

    @NonNull
    @Override
    public GifViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GifViewHolder(GifcardViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final GifViewHolder holder, int position) {
        final int gifId = mid.get(position);
        GifViewAdapter.bindGif(context, holder, url, position, gifId, () -> unlock(gifId), GifFavoriteActivity::AddRateClicks);
        holder.binding.gifFavorite.setImageResource(R.drawable.ic_favorite_black_24dp);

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
    }

    @Override
    public int getItemCount() {
        return mid.size();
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
