/*
 * Fills a RecyclerView with background choices for a message card. Position 0 is a tile that opens
 * image selection, and every other position shows a thumbnail from bgiconUrls. Each thumbnail
 * comes from cm_CustomFeature's memory cache when present and is otherwise loaded by URL through
 * Glide. Tapping a thumbnail builds a full-size image URL from cm_CustomFeature.bgFolderPath and
 * the position, resizes the shared message background ImageView from the parent size held in
 * cm_BgChangeFragment, then loads the bitmap into it. The chosen index lives in static
 * cm_CustomFeature.selectedBgImageIndex, and each change rebinds the old and new rows so their
 * check marks follow it.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvolin.boyfriend.girlfriend.love.letters.MyApplication;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;
import com.pelvolin.boyfriend.girlfriend.love.letters.SplashActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.activity.cm_CustomActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.cm_CustomFeature;
import com.pelvolin.boyfriend.girlfriend.love.letters.fragment.cm_BgChangeFragment;

import java.util.ArrayList;

public class cm_BgChangeListAdapter extends RecyclerView.Adapter<cm_BgChangeListAdapter.ViewHolder> {

    /**
     * Cast to Activity when a locked row is tapped, so the adapter must be built with an Activity
     * context.
     */
    Context mContext;
    /**
     * Thumbnail URLs indexed by adapter position; the list size is the row count, and entry 0 is
     * never loaded because row 0 is the gallery tile.
     */
    ArrayList<String> bgiconUrls;
    /**
     * Full-size URL of the latest tapped thumbnail, shared by every row's click handler and
     * overwritten on each tap.
     */
    String bgFolderUrl;
    ImageView msgBack_ImageView;
    /**
     * Holds the previous selection just before selectedBgImageIndex is overwritten, so that row
     * can be rebound to hide its check.
     */
    int lastSelectedIndex;

    public cm_BgChangeListAdapter(Context context, ArrayList<String> BGIconUrls, ImageView imageView) {
        mContext = context;
        bgiconUrls = BGIconUrls;
        msgBack_ImageView = imageView;
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cm_bgchangeitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // A missing preference defaults to false, so rows with no saved flag are unlocked; both
        // branches set visibility because the holder may last have been bound to another row.
        if (cm_CustomActivity.sp.getBoolean("lock" + position, false)) {
            holder.lock.setVisibility(View.VISIBLE);
        } else {
            holder.lock.setVisibility(View.GONE);
        }

        // Records the tapped position in cm_BgChangeFragment.pos, then shows the rewarded ad with
        // "bg", the position as text and "lock"; when SplashActivity.rewardAd is null the tap only
        // records the position.
        holder.lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cm_BgChangeFragment.pos = position;
                if (SplashActivity.rewardAd != null)
                    SplashActivity.rewardAd.showRewardedAd((Activity) mContext, "bg", String.valueOf(position), "lock");
            }
        });

        // The first item opens the device gallery instead of showing a background
        if (position == 0) {
            holder.bgCgImageView.setVisibility(View.GONE);
            holder.openImageRelative.setVisibility(View.VISIBLE);
            holder.bgCgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.sampleText.setVisibility(View.VISIBLE);
            // Sample text size follows the screen size bucket: xlarge gets 26, large gets 22, and
            // any other, such as a normal phone, gets 15.
            if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                holder.sampleText.setTextSize(26);
            } else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                holder.sampleText.setTextSize(22);
            } else {
                holder.sampleText.setTextSize(15);
            }
            holder.openImageRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.eventAnalytics.trackEvent("Customized_Greetings", "clicked", "upload_photo_selected", false, true);

                    // Flags the gallery trip on MyApplication before opening image selection, then
                    // makes row 0 the selection.
                    MyApplication.inGallery=true;
                    cm_CustomFeature.OpenSelectImage();
                    lastSelectedIndex =cm_CustomFeature.selectedBgImageIndex;

                    cm_CustomFeature.selectedBgImageIndex = position;
                    // Row 0 itself is not rebound; only a previous thumbnail row is, e.g. a
                    // previous index of 5 rebinds row 5 so its check is hidden.
                    if (lastSelectedIndex !=0)
                        notifyItemChanged(lastSelectedIndex );
                }
            });
        } else {
            // Both views are set on every bind because a recycled holder may last have shown the
            // gallery tile.
            holder.openImageRelative.setVisibility(View.GONE);
            holder.bgCgImageView.setVisibility(View.VISIBLE);
            holder.bgCgImageView.setImageBitmap(null);
            // The memory cache is keyed by URL; a hit hands Glide the bitmap, and a miss makes
            // Glide fetch the thumbnail URL, with cm_bgloading shown meanwhile.
            Bitmap bitmap = cm_CustomFeature.getBitmapFromMemCache(bgiconUrls.get(position));
            if (bitmap != null) {
                Glide.with(mContext).load(bitmap).fitCenter().placeholder(R.drawable.cm_bgloading).into(holder.bgCgImageView);
            } else {
                Glide.with(mContext).load(bgiconUrls.get(position)).fitCenter().placeholder(R.drawable.cm_bgloading).into(holder.bgCgImageView);

            }

            holder.bgCgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.sampleText.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the check's space, so the row keeps its size
            // whether or not it is selected.
            if (cm_CustomFeature.selectedBgImageIndex == position) {
                holder.checkRelative.setVisibility(View.VISIBLE);
            } else {
                holder.checkRelative.setVisibility(View.INVISIBLE);
            }
            Log.e("IconUrl", bgiconUrls.get(position));
            msgBack_ImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.bgCgImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // E.g. bgFolderPath "portrait" and position 3 give a URL ending in
                    // "portrait/3.jpg", so full-size file numbers must follow thumbnail order.
                    bgFolderUrl = "https://images.example/custom_messages/" + cm_CustomFeature.bgFolderPath + "/" + position + ".jpg";
                    // The download below caches under this tap's own URL, even if another tap
                    // changes bgFolderUrl before it arrives.
                    final String tappedUrl = bgFolderUrl;
                    cm_CustomFeature.isBgImgFromDevice = false;
                    MyApplication.eventAnalytics.trackEvent("Customized_Greetings", "clicked", String.valueOf(position), false, true);
                    Log.e("IconUrl", bgFolderUrl);

                    // Resize the message background to match the selected orientation
                    if (cm_CustomFeature.bgFolderPath == "portrait" && cm_BgChangeFragment.currentParentWidth > 0 && cm_BgChangeFragment.currentParentHeight > 0) {

                        // Portrait keeps the full parent height and 65% of its width, e.g. a
                        // 1000x800 parent gives width 650 and height 800; with no recorded parent
                        // size the layout params stay as they were.
                        msgBack_ImageView.getLayoutParams().height = cm_BgChangeFragment.currentParentHeight;
                        msgBack_ImageView.getLayoutParams().width = (int) (0.65 * (cm_BgChangeFragment.currentParentWidth));

                    }
                    if (cm_CustomFeature.bgFolderPath == "landscape" && cm_BgChangeFragment.currentParentWidth > 0 && cm_BgChangeFragment.currentParentHeight > 0) {

                        // Landscape keeps the full parent width and 65% of its height, e.g.
                        // 1000x800 gives width 1000 and height 520.
                        msgBack_ImageView.getLayoutParams().height = (int) (0.65 * (cm_BgChangeFragment.currentParentHeight));
                        msgBack_ImageView.getLayoutParams().width = cm_BgChangeFragment.currentParentWidth;

                    }
                    if (cm_CustomFeature.bgFolderPath == "square" && cm_BgChangeFragment.currentParentWidth > 0 && cm_BgChangeFragment.currentParentHeight > 0) {

                        // Square uses the smaller parent side for both dimensions, e.g. 1000x800
                        // gives 800x800; equal sides take the else branch and use the width.
                        if (cm_BgChangeFragment.currentParentWidth > cm_BgChangeFragment.currentParentHeight) {
                            msgBack_ImageView.getLayoutParams().height = cm_BgChangeFragment.currentParentHeight;
                            msgBack_ImageView.getLayoutParams().width = cm_BgChangeFragment.currentParentHeight;

                        } else {
                            msgBack_ImageView.getLayoutParams().height = cm_BgChangeFragment.currentParentWidth;
                            msgBack_ImageView.getLayoutParams().width = cm_BgChangeFragment.currentParentWidth;

                        }
                    }

                    // Looks up the full-size image under the tapped URL; a hit goes to Glide as a
                    // bitmap, so it is not added to the cache again.
                    Bitmap bitmap = cm_CustomFeature.getBitmapFromMemCache(bgFolderUrl);
                    if (bitmap != null) {
                        Glide.with(mContext).asBitmap().load(bitmap)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap selectedbgimg, Transition<? super Bitmap> transition) {
                                        msgBack_ImageView.setImageBitmap(selectedbgimg);
                                        // The chosen bitmap is kept in cm_CustomFeature and the
                                        // other customizations are reset through ResetAllFeature
                                        // before the selection index moves.
                                        cm_CustomFeature.selectedbgimg = selectedbgimg;
                                        cm_CustomFeature.ResetAllFeature(mContext);
                                        lastSelectedIndex=cm_CustomFeature.selectedBgImageIndex;
                                        // The selection only moves once a bitmap arrives, so a
                                        // load that never delivers one leaves the previous row
                                        // selected.
                                        cm_CustomFeature.selectedBgImageIndex = position;
                                        if (lastSelectedIndex != 0)
                                            notifyItemChanged(lastSelectedIndex);
                                        notifyItemChanged(position);


                                    }
                                });

                    } else {
                        // On a miss the full-size image is fetched by URL and, once it arrives,
                        // cached for later taps.
                        Glide.with(mContext).asBitmap().load(bgFolderUrl)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap selectedbgimg, Transition<? super Bitmap> transition) {
                                        cm_CustomFeature.addBitmapToMemoryCache(tappedUrl, selectedbgimg);
                                        msgBack_ImageView.setImageBitmap(selectedbgimg);
                                        cm_CustomFeature.selectedbgimg = selectedbgimg;
                                        cm_CustomFeature.ResetAllFeature(mContext);

                                        // Same selection swap as the cache-hit branch: remember
                                        // the old index, store this position, rebind the old row
                                        // unless it is 0, then rebind this one.
                                        lastSelectedIndex=cm_CustomFeature.selectedBgImageIndex;
                                        cm_CustomFeature.selectedBgImageIndex = position;
                                        if (lastSelectedIndex != 0)
                                            notifyItemChanged(lastSelectedIndex);
                                        notifyItemChanged(position);
                                    }
                                });

                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return bgiconUrls.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout openImageRelative, checkRelative,lock;
        ImageView bgCgImageView;
        TextView sampleText;

        public ViewHolder(View itemView) {
            super(itemView);
            openImageRelative = itemView.findViewById(R.id.OpenImgRelate);
            bgCgImageView = itemView.findViewById(R.id.bgImage);

            sampleText = itemView.findViewById(R.id.sampleText);
            checkRelative = itemView.findViewById(R.id.checkRel);
            lock=itemView.findViewById(R.id.lock1);

        }
    }
}
