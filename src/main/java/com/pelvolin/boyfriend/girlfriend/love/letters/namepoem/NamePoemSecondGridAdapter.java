package com.pelvolin.boyfriend.girlfriend.love.letters.namepoem;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.pelvolin.boyfriend.girlfriend.love.letters.RewardLockAds;
import com.pelvolin.boyfriend.girlfriend.love.letters.SplashActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.NamePoemSecondGriditemBinding;

import java.util.ArrayList;

/**
 * Template cells of NamePoemSecondActivity's grid. A cell is locked while MYPREFERENCE
 * lockedPoem<position> is true (unset reads as locked, as NamePoemSecondActivity seeds it). A
 * locked cell takes the tap itself and offers the "Name_poem" reward, which stores
 * lockedPoem<position> = false; the activity's onResume then redraws the grid. An unlocked cell
 * leaves the tap to the grid's OnItemClickListener, which selects the template.
 */
public class NamePoemSecondGridAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> thumbnailUrls;
    Activity activity;
    SharedPreferences sharedPreferences;

    public NamePoemSecondGridAdapter(Context context, ArrayList<String> thumbnailUrls, Activity activity) {
        this.context = context;
        this.thumbnailUrls = thumbnailUrls;
        this.activity = activity;
        sharedPreferences = context.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return thumbnailUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return thumbnailUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NamePoemSecondGriditemBinding binding;
        if (convertView == null) {
            binding = NamePoemSecondGriditemBinding.inflate(LayoutInflater.from(context), parent, false);
        } else {
            binding = NamePoemSecondGriditemBinding.bind(convertView);
        }

        Glide.with(context).load(thumbnailUrls.get(position)).into(binding.categoryimg);

        if (sharedPreferences.getBoolean(NamePoemSecondActivity.islocked + position, true)) {
            binding.locklayout.setVisibility(View.VISIBLE);
            View.OnClickListener lockClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NamePoemSecondActivity.rewarded_position_namepoem = position;
                    // The shared loader is created when missing, as Display_Letters does, so the
                    // first tap starts loading an ad.
                    if (SplashActivity.rewardAd == null) {
                        SplashActivity.rewardAd = new RewardLockAds();
                    }
                    SplashActivity.rewardAd.showRewardedAd(activity, "Name_poem", String.valueOf(position), NamePoemSecondActivity.islocked);
                }
            };
            // The whole cell takes the tap, so a locked template never reaches the grid's item
            // click.
            binding.getRoot().setOnClickListener(lockClick);
            binding.locklayout.setOnClickListener(lockClick);
        } else {
            binding.locklayout.setVisibility(View.GONE);
            binding.locklayout.setOnClickListener(null);
            binding.getRoot().setOnClickListener(null);
            binding.getRoot().setClickable(false);
        }

        return binding.getRoot();
    }
}
