/*
 * Backs a RecyclerView of gif cards mixed with native ad rows. getItemViewType picks the row kind
 * from the class of each items entry, and onBindViewHolder either fills the ad view or hands the
 * card to the static bindGif, adding the favourite heart itself. bindGif, shareGif, downloadGif
 * and copyFile are static, so another gif list can give its rows the same behaviour by passing its
 * own unlock and click-count callbacks. A gif's lock is read from shared preferences at bind time
 * and again on every tap, so a reward written after the bind takes effect without a rebind. Share
 * and download first fetch the gif file through Glide's downloadOnly, then copy it into app
 * storage or the shared Pictures collection.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.AdUnifiedBinding;
import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.GifcardViewBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of GifViewActivity. items holds a String for every gif row and a NativeAd for every ad row;
 * url, mid and favorite are read by the same position. The lock of both gif kinds is read from the
 * MYPREFERENCE_GIF flag gif_<id>, which GifViewActivity.onCreate writes from the DB lock (love
 * gifs) or from the every-fourth rule (greeting gifs), so lock, messages, LoadActivity and gifnew
 * are not needed here.
 */
public class GifViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type numbers returned by getItemViewType and switched on in onCreateViewHolder; any
     * entry that is not a NativeAd counts as a gif row.
     */
    private static final int GIF_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_AD_VIEW_TYPE = 1;

    /**
     * Authority handed to FileProvider.getUriForFile when sharing; it has to name the provider the
     * app declares, or no content Uri can be built for the copied file.
     */
    static final String PROVIDER = "com.pelvolin.boyfriend.girlfriend.love.letters.provider";
    /**
     * Store address placed under the share text of every shared gif.
     */
    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters";

    private final Context context;
    /**
     * Parallel lists read at the same adapter position as items: url gives the gif address, mid
     * the gif id used for the DB, the preference key and file names, and favorite holds 1 for
     * marked and any other value for unmarked.
     */
    private final ArrayList<String> url;
    private final ArrayList<Integer> mid;
    private final ArrayList<Integer> favorite;
    private final List<Object> items;
    /**
     * Used only to write the favourite flag when the heart is tapped.
     */
    private final GifDataBaseHelper db;

    /**
     * The lists are kept by reference, so favorite.set below also changes the caller's list and
     * the adapter sees entries the caller adds later.
     */
    public GifViewAdapter(Context context, ArrayList<String> messages, ArrayList<String> url, ArrayList<Integer> mid,
                          ArrayList<Integer> favorite, String LoadActivity, Integer gifnew, List<Object> items, ArrayList<Integer> lock) {
        this.context = context;
        this.url = url;
        this.mid = mid;
        this.favorite = favorite;
        this.items = items;
        this.db = new GifDataBaseHelper(context);
    }

    /**
     * Static, so the static bindGif can work on it without an adapter instance.
     */
    public static class GifViewHolder extends RecyclerView.ViewHolder {
        GifcardViewBinding binding;

        public GifViewHolder(GifcardViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        AdUnifiedBinding binding;

        public NativeAdViewHolder(AdUnifiedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An ad row is recognised by its class alone, so every other entry is bound as a gif and
        // needs entries in url, mid and favorite at that position.
        if (items.get(position) instanceof NativeAd) {
            return NATIVE_AD_VIEW_TYPE;
        }
        return GIF_ITEM_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        if (viewType == NATIVE_AD_VIEW_TYPE) {
            return new NativeAdViewHolder(AdUnifiedBinding.inflate(inflater, parent, false));
        }
        return new GifViewHolder(GifcardViewBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Ad rows stop after the ad is filled; they have no heart, lock or share buttons.
        if (getItemViewType(position) == NATIVE_AD_VIEW_TYPE) {
            populateNativeAdView((NativeAd) items.get(position), ((NativeAdViewHolder) viewHolder).binding.adView);
            return;
        }

        final GifViewHolder holder = (GifViewHolder) viewHolder;
        // gifId is captured once per bind and used by every listener of this row, while list
        // lookups in the listeners re-read the current adapter position.
        final int gifId = mid.get(position);
        // Passes this adapter's reward flow and the activity's click counter as callbacks, so
        // bindGif itself knows neither the activity nor the reward flow.
        bindGif(context, holder, url, position, gifId, () -> unlock(gifId), GifViewActivity::AddRateClicks);

        // Set on every bind because holders are recycled and would otherwise keep the previous
        // row's icon.
        if (favorite.get(position) == 1) {
            holder.binding.gifFavorite.setImageResource(R.drawable.ic_favorite_black_24dp);
        } else {
            holder.binding.gifFavorite.setImageResource(R.drawable.ic_favorite_border_black_24dp);
        }

        holder.binding.gifFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, since rows may have moved since the bind;
                // NO_POSITION means the row is leaving the list and the tap is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // A locked gif may be marked too: GifFavoriteActivity shows it locked, with its own unlock.
                if (favorite.get(pos) == 1) {
                    // DB first, then the in-memory list, then the icon, so a later rebind of this
                    // row reads the same value the DB now holds.
                    db.updateFavorite(0, gifId);
                    favorite.set(pos, 0);
                    holder.binding.gifFavorite.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                    Snackbar.make(holder.binding.snackbarMessageview, context.getResources().getString(R.string.unmarkedfav), Snackbar.LENGTH_SHORT).show();
                } else {
                    db.updateFavorite(1, gifId);
                    favorite.set(pos, 1);
                    holder.binding.gifFavorite.setImageResource(R.drawable.ic_favorite_black_24dp);
                    Snackbar.make(holder.binding.snackbarMessageview, context.getResources().getString(R.string.markedfav), Snackbar.LENGTH_SHORT).show();
                }
                // Every heart tap is counted, marking and unmarking alike.
                GifViewActivity.AddRateClicks();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * What a row of both gif lists does alike (the favourite heart is each list's own). A locked
     * gif is not loaded; only the lock shows until a reward unlocks it, and a tap on the lock, or
     * on the image, share or download of a locked gif, runs the list's unlock. Share and download
     * count through the list's rateClick.
     */
    static void bindGif(final Context context, final GifViewHolder holder, final ArrayList<String> url, int position,
                        final int gifId, final Runnable unlock, final Runnable rateClick) {
        // For a locked row, clearing Glide cancels any load still running into this recycled
        // ImageView, so an earlier row's gif cannot finish into it; the drawable is then emptied.
        if (isLocked(context, gifId)) {
            holder.binding.gifLock.setVisibility(View.VISIBLE);
            Glide.with(context).clear(holder.binding.gifImageview);
            holder.binding.gifImageview.setImageDrawable(null);
        } else {
            holder.binding.gifLock.setVisibility(View.GONE);
            // url is read at the bind position, so the list needs an entry for every gif row.
            Glide.with(context).asGif().load(url.get(position)).into(holder.binding.gifImageview);
        }

        holder.binding.gifLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unlock.run();
            }
        });

        // An image tap on an unlocked gif does nothing; the lock is re-read here, so a gif
        // unlocked after the bind no longer starts the reward.
        holder.binding.gifImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLocked(context, gifId)) {
                    unlock.run();
                }
            }
        });

        // One listener serves both buttons and tells them apart by comparing v with the share
        // view; any other view it is attached to would download.
        View.OnClickListener shareOrDownload = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (isLocked(context, gifId)) {
                    unlock.run();
                    return;
                }
                if (v == holder.binding.gifShare) {
                    shareGif(context, url.get(pos), gifId);
                } else {
                    downloadGif(context, url.get(pos), gifId);
                }
                // Runs only after shareGif or downloadGif has been called, not after an unlock
                // request or a tap on a row that is leaving the list.
                rateClick.run();
            }
        };
        holder.binding.gifShare.setOnClickListener(shareOrDownload);
        holder.binding.gifDownload.setOnClickListener(shareOrDownload);
    }

    private static boolean isLocked(Context context, int gifId) {
        // A missing key reads as false, so a gif counts as locked until its flag is written as
        // true; for example gif id 12 reads gif_12.
        return !context.getSharedPreferences("MYPREFERENCE_GIF", Context.MODE_PRIVATE).getBoolean("gif_" + gifId, false);
    }

    /**
     * rewardads_gif lets the "giflock" reward set show_gif, and GifViewActivity.onResume then
     * unlocks gifID_toshow. The shared loader is created when missing, as
     * Display_Letters.showRewardedVideoAd does, so the first tap starts loading an ad.
     */
    private void unlock(int gifId) {
        // Set before the ad is requested, so the flag is already in place when the reward arrives.
        GifViewActivity.rewardads_gif = true;
        if (SplashActivity.rewardAd == null) {
            SplashActivity.rewardAd = new RewardLockAds();
        }
        // The cast needs the adapter to have been built with an Activity as its context; any other
        // Context throws ClassCastException here.
        GifViewActivity.showRewardedVideoAd((Activity) context, gifId);
    }

    /**
     * Fetches the gif file (Glide's disk cache), copies it into getExternalFilesDir(Pictures) and
     * offers it to other apps through the FileProvider.
     */
    private static void shareGif(final Context context, String gifUrl, final int gifId) {
        // downloadOnly yields the cached source file rather than a decoded drawable, and the
        // callbacks below run after the click handler has returned.
        Glide.with(context).downloadOnly().load(gifUrl).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // The name depends only on the gif id, so sharing the same gif again overwrites
                // the earlier copy; gif 7 becomes LoveGif7.gif.
                File shfile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "LoveGif" + gifId + ".gif");
                try {
                    // copyFile closes the output stream itself, also when the copy fails.
                    copyFile(resource, new FileOutputStream(shfile));
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getResources().getString(R.string.go_to_settings), Toast.LENGTH_LONG).show();
                    return;
                }
                // A content Uri lets the receiving app read a file in app-specific storage; the
                // read grant added below is what gives it that access.
                Uri uri = FileProvider.getUriForFile(context, PROVIDER, shfile);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/gif");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                // Html.fromHtml turns the br tag into a line break, and toString sends the result
                // as plain text.
                share.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(context.getResources().getString(R.string.share1) + "<br>" + STORE_LINK).toString());
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.gif_share_via)));
            }

            // The target holds no view or bitmap, so there is nothing to release when the load is
            // cleared.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Shown when Glide cannot fetch the gif file at all, for example without a network
                // connection and with no cached copy.
                Toast.makeText(context, context.getResources().getString(R.string.gif_not_loaded), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Saves the gif file as an image in Pictures/<app_name>: through MediaStore from Android 10,
     * in the public Pictures folder before that (after the storage permission is granted).
     */
    private static void downloadGif(final Context context, String gifUrl, final int gifId) {
        // When FavoriteAdapter.CheckPermission returns false the save ends here and nothing is
        // fetched.
        if (!FavoriteAdapter.CheckPermission(context)) {
            return;
        }
        Glide.with(context).downloadOnly().load(gifUrl).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                String fileName = "LoveGif" + gifId + ".gif";
                String appName = context.getResources().getString(R.string.app_name);
                try {
                    // From Android 10 the file goes in through MediaStore with RELATIVE_PATH and
                    // no direct path into shared storage; older versions write the path themselves
                    // and then ask the media scanner to index it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/gif");
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + appName);
                        ContentResolver resolver = context.getContentResolver();
                        // insert gives null when no row can be created; turning that, and a null
                        // stream, into IOException sends both cases to the same toast as a failed
                        // copy.
                        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        if (uri == null) {
                            throw new IOException("MediaStore insert failed");
                        }
                        OutputStream fos = resolver.openOutputStream(uri);
                        if (fos == null) {
                            throw new IOException("MediaStore stream failed");
                        }
                        copyFile(resource, fos);
                    } else {
                        // The folder is Pictures/<app_name>, the same one the MediaStore branch
                        // names through RELATIVE_PATH.
                        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appName);
                        if (!dir.exists()) {
                            // Creates the app folder and any missing parents on the first save.
                            dir.mkdirs();
                        }
                        File file = new File(dir, fileName);
                        copyFile(resource, new FileOutputStream(file));
                        // Without this scan the new file would not show up in gallery apps until
                        // the system indexes it on its own.
                        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
                    }
                    // Reached only after the copy finished without an exception in either branch.
                    Toast.makeText(context, context.getResources().getString(R.string.imagesaved), Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getResources().getString(R.string.go_to_settings), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Toast.makeText(context, context.getResources().getString(R.string.gif_not_loaded), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Copies the file into the stream and closes the stream.
     */
    static void copyFile(File source, OutputStream out) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            // read returns -1 at end of file and never 0 for a non-empty buffer, so the > 0 test
            // ends the loop exactly at the end; data moves in chunks of up to 8192 bytes.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            out.flush();
        } finally {
            // Both streams are closed here, so callers must not write to out after this call.
            in.close();
            out.close();
        }
    }

    /**
     * Shared with MyAdapter's ad rows. Each asset view is registered with the NativeAdView and
     * then filled, and setNativeAd comes last, once every view holds its asset. The layout must
     * contain every id looked up here: the headline, media, icon and star views are used without a
     * null check.
     */
    static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Optional assets hide their view when the ad has none.
        showText(adView.getBodyView(), nativeAd.getBody());
        showText(adView.getCallToActionView(), nativeAd.getCallToAction());
        // A missing icon makes its view GONE, giving up its space, while missing text assets and
        // the stars turn INVISIBLE and keep theirs.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        showText(adView.getPriceView(), nativeAd.getPrice());
        showText(adView.getStoreView(), nativeAd.getStore());
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        showText(adView.getAdvertiserView(), nativeAd.getAdvertiser());
        // Called after all assets are set, so the ad is bound to views that already show its
        // content.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Shows an optional text asset of the ad in its view (a TextView or Button), or keeps the
     * view's place empty when the ad has none.
     */
    private static void showText(View view, String text) {
        if (text == null) {
            view.setVisibility(View.INVISIBLE);
        } else {
            // Button extends TextView, so one cast serves both kinds of view.
            view.setVisibility(View.VISIBLE);
            ((TextView) view).setText(text);
        }
    }
}
