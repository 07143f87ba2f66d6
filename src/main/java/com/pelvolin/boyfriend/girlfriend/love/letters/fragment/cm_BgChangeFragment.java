/*
 * Lets the user pick a message background from a horizontal list of 25 remote images, and applies
 * a chosen background to the message view owned by cm_CustomActivity. onCreateView builds the URL
 * list, seeds lock flags in the activity's shared preferences and records the outer container's
 * size once it has been laid out. ChangeSelectedRadio later uses that stored size to make the
 * image view square, then loads either a device bitmap or the selected remote image into it.
 * onResume warms the memory cache with the square, portrait and landscape versions of every image.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvolin.boyfriend.girlfriend.love.letters.MyApplication;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;
import com.pelvolin.boyfriend.girlfriend.love.letters.activity.cm_CustomActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.adapters.cm_BgChangeListAdapter;
import com.pelvolin.boyfriend.girlfriend.love.letters.cm_CustomFeature;

import java.util.ArrayList;

public class cm_BgChangeFragment extends Fragment {
    /**
     * These are static so they outlive this instance. The layout listener writes the parent size
     * here and ChangeSelectedRadio reads it, and onResume rebinds the adapter row at pos. Both
     * sizes stay 0 until the first layout pass.
     */
    public static int currentParentWidth, currentParentHeight, screenWidth, screenHeight, pos;
    RecyclerView bg_recycler;
    ImageView bgImageView;
    ArrayList<String> bgUrls = new ArrayList<>();
    cm_BgChangeListAdapter cmBgChangeListAdapter;
    Context mContext;
    RelativeLayout msgOuterRelative, msgInnerRelative;
    RadioButton land_rdobtn, port_rdobtn, square_rdobtn;
    RadioGroup bgsize_group;
    public cm_BgChangeFragment() {
    }


    public static cm_BgChangeFragment newInstance() {
        Bundle args = new Bundle();
        cm_BgChangeFragment fragment = new cm_BgChangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here and reused by the adapter and by every Glide request below.
        mContext = getContext();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cm_fragment_bgimages, container, false);

        // Clearing first means a recreated view rebuilds the list instead of adding a second set
        // of URLs.
        bgUrls.clear();
        for (int i = 1; i <= 25; i++) {
            bgUrls.add("https://images.example/custom_messages/square/" + i + ".jpg");

        }
        // These views come from static fields on cm_CustomActivity, so the activity must assign
        // them before this fragment's view is created.
        bgImageView = cm_CustomActivity.messageBgImageView;
        msgOuterRelative = cm_CustomActivity.OuterRelative;
        msgInnerRelative = cm_CustomActivity.InnerRelative;

        // Inserting a blank entry at position 0 shifts the list so that position i holds i.jpg,
        // and the key "lock" + i then matches image i.
        bgUrls.add(0, "");

        // Odd-numbered backgrounds from 3 to 25 start out locked
        for (int i = 0; i < bgUrls.size(); i++) {
            if (i == 3 || i == 5 || i == 7 || i == 9 || i == 11 || i == 13 || i == 15 || i == 17 || i == 19 || i == 21 || i == 23 || i == 25) {
                // Writes true only when the key is absent or already true, so a value stored as
                // false is never overwritten.
                if (cm_CustomActivity.sp.getBoolean("lock" + i, true)) {
                    cm_CustomActivity.sp.edit().putBoolean("lock" + i, true).apply();
                }
            }
        }

        cmBgChangeListAdapter = new cm_BgChangeListAdapter(mContext, bgUrls, bgImageView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        bg_recycler = view.findViewById(R.id.bgImgsReycler);
        bg_recycler.setLayoutManager(layoutManager);
        bg_recycler.setAdapter(cmBgChangeListAdapter);

        // Waits for the outer container's first layout pass so that its measured size is known.
        // The listener removes itself, so the size is recorded only once.
        msgOuterRelative.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Before Jelly Bean only the older removeGlobalOnLayoutListener name exists.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    msgOuterRelative.getViewTreeObserver()
                            .removeGlobalOnLayoutListener(this);
                } else {
                    msgOuterRelative.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                }

                currentParentWidth = msgOuterRelative.getMeasuredWidth();
                currentParentHeight = msgOuterRelative.getMeasuredHeight();

            }
        });

        return view;

    }

    // Preloads the square, portrait and landscape backgrounds into the memory cache
    private final Runnable PreloadImagesTask = new Runnable() {
        // Starts 75 asynchronous Glide loads, 25 for each orientation folder. Each decoded bitmap
        // goes into cm_CustomFeature's memory cache under its full URL as the key.
        public void run() {

            for (int i = 1; i <= 25; i++) {

                // The URL is final so that each anonymous callback keeps its own URL to use as the
                // cache key.
                final String currentUrl = "https://images.example/custom_messages/" + "square" + "/" + i + ".jpg";

                Glide.with(mContext)
                        .asBitmap()
                        .load(currentUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                cm_CustomFeature.addBitmapToMemoryCache(currentUrl, resource);
                            }
                        });
            }

            for (int i = 1; i <= 25; i++) {

                final String currentUrl = "https://images.example/custom_messages/" + "portrait" + "/" + i + ".jpg";

                Glide.with(mContext)
                        .asBitmap()
                        .load(currentUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                cm_CustomFeature.addBitmapToMemoryCache(currentUrl, resource);
                            }
                        });
            }

            for (int i = 1; i <= 25; i++) {

                final String currentUrl = "https://images.example/custom_messages/" + "landscape" + "/" + i + ".jpg";

                Glide.with(mContext)
                        .asBitmap()
                        .load(currentUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                cm_CustomFeature.addBitmapToMemoryCache(currentUrl, resource);
                            }
                        });
            }

        }
    };


    @Override
    public void onResume() {
        super.onResume();
        MyApplication.inGallery = false;
        // The task is called directly rather than posted, so its requests are issued on the
        // calling thread every time the fragment resumes, and Glide finishes them asynchronously.
        PreloadImagesTask.run();

        // Rebinds only the row at the shared static pos.
        cmBgChangeListAdapter.notifyItemChanged(pos);
    }


    /**
     * Makes the background view a square whose side is the parent's shorter dimension, then loads
     * the image. For example, a 1080×720 parent and a 720×1080 parent both give a 720×720 view. If
     * either stored size is still 0, the previous layout params are kept.
     */
    public void ChangeSelectedRadio(final Bitmap bitmap) {
        if (currentParentWidth > 0 && currentParentHeight > 0) {
            if (currentParentWidth > currentParentHeight) {
                bgImageView.getLayoutParams().height = currentParentHeight;
                bgImageView.getLayoutParams().width = currentParentHeight;
            } else {
                bgImageView.getLayoutParams().height = currentParentWidth;
                bgImageView.getLayoutParams().width = currentParentWidth;
            }
        }

        // The changed layout params take effect only after a new layout is requested.
        msgInnerRelative.requestLayout();

        // A device image is loaded from the bitmap passed in and shown centered to fit. This
        // branch leaves selectedbgimg unchanged.
        if (cm_CustomFeature.isBgImgFromDevice) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(bitmap)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            bgImageView.setImageBitmap(resource);
                            bgImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            cm_CustomFeature.ResetAllFeature(mContext);

                        }
                    });

        } else {
            // Built from the shared folder and index. For example, folder square with index 4
            // gives .../square/4.jpg, which is the same string the preload task uses as a cache
            // key.
            String imageUrl = "https://images.example/custom_messages/" + cm_CustomFeature.bgFolderPath + "/" + cm_CustomFeature.selectedBgImageIndex + ".jpg";
            Log.e("IconUrl", imageUrl);
            Glide.with(mContext)
                    .asBitmap()
                    .load(imageUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            bgImageView.setImageBitmap(resource);
                            // Stored here so that cm_BgFilterFragment uses this image as its
                            // filter source when there is no edited image.
                            cm_CustomFeature.selectedbgimg = resource;
                            // In both branches, ResetAllFeature runs only after the new bitmap has
                            // been set on the view.
                            cm_CustomFeature.ResetAllFeature(mContext);
                        }
                    });
        }

    }

}
