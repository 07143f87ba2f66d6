package com.pelvolin.boyfriend.girlfriend.love.letters.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pelvolin.boyfriend.girlfriend.love.letters.Ads_BannerAndNativeBanner;
import com.pelvolin.boyfriend.girlfriend.love.letters.Ads_Interstitial;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;
import com.pelvolin.boyfriend.girlfriend.love.letters.RewardLockAds;
import com.pelvolin.boyfriend.girlfriend.love.letters.SplashActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.Utils;
import com.pelvolin.boyfriend.girlfriend.love.letters.adapters.cm_GreetingAdapter;
import com.pelvolin.boyfriend.girlfriend.love.letters.cm_CustomFeature;
import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.CmActivitySelectgreetingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The greeting templates for one message (extras "msg" and "catname"). A template opens
 * cm_DemoActivity; "create new" opens the free editor, cm_CustomActivity. Templates 3, 6, 9 and
 * 12 are locked until a rewarded ad unlocks them.
 */
public class cm_SelectGreetingActivity extends AppCompatActivity {

    /**
     * The "MYPREFERENCE" file. RewardLockAds stores an unlock there as islocked + position = false.
     */
    public static SharedPreferences sharedPreferences;
    public static String islocked = "prefs";
    // Set by cm_GreetingAdapter when a template is opened
    public static boolean gridclicked = false;

    /**
     * Per template, in grid order: where the message sits ("center", "top", "bottom", "left",
     * "right"), where the photo slots sit ("null" for none, "top", "bottom") and how many there are.
     */
    static final String[] TEXT_ALIGN = {"center", "bottom", "center", "top", "left", "center", "bottom", "right", "center", "top", "center", "bottom"};
    static final String[] IMAGE_ALIGN = {"null", "top", "null", "bottom", "null", "top", "null", "top", "null", "bottom", "null", "top"};
    static final int[] IMAGE_COUNT = {0, 1, 0, 1, 0, 2, 0, 1, 0, 2, 0, 1};
    static final int[] LOCKED = {2, 5, 8, 11};

    CmActivitySelectgreetingBinding binding;
    cm_GreetingAdapter greetingAdapter;
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;
    String message, categoryName;

    public static Bitmap getBitmapFromMemCache(String key) {
        return cm_CustomFeature.getBitmapFromMemCache(key);
    }

    public static void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        cm_CustomFeature.addBitmapToMemoryCache(key, bitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CmActivitySelectgreetingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setTitle(getString(R.string.cm_select_greeting_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        message = getIntent().getStringExtra("msg");
        categoryName = getIntent().getStringExtra("catname");
        gridclicked = false;
        sharedPreferences = getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);

        ArrayList<String> imgUrls = new ArrayList<>();
        Map<Integer, String> textalign = new HashMap<>();
        Map<Integer, String> imgalign = new HashMap<>();
        Map<Integer, Integer> imgCount = new HashMap<>();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (int i = 0; i < TEXT_ALIGN.length; i++) {
            imgUrls.add("https://images.example/custom_messages/greetings/" + (i + 1) + ".jpg");
            // The adapter reads the maps with keys from 1
            textalign.put(i + 1, TEXT_ALIGN[i]);
            imgalign.put(i + 1, IMAGE_ALIGN[i]);
            imgCount.put(i + 1, IMAGE_COUNT[i]);
            // A missing key reads as locked, so the free templates are stored as unlocked
            if (!isLockedTemplate(i) && !sharedPreferences.contains(islocked + i)) {
                editor.putBoolean(islocked + i, false);
            }
        }
        editor.apply();

        // The lock overlays offer a rewarded ad; this makes sure there is a loader to ask
        if (SplashActivity.rewardAd == null) {
            SplashActivity.rewardAd = new RewardLockAds();
        }
        SplashActivity.rewardAd.loadRewardedAd(this);

        greetingAdapter = new cm_GreetingAdapter(this, imgUrls, textalign, imgalign, imgCount, message, categoryName);
        binding.greetingCards.setLayoutManager(new GridLayoutManager(this, 2));
        binding.greetingCards.setAdapter(greetingAdapter);

        binding.createNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(cm_SelectGreetingActivity.this, cm_CustomActivity.class);
                intent.putExtra("msg", message);
                intent.putExtra("catname", categoryName);
                startActivity(intent);
            }
        });

        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, binding.adsLayout, binding.flAdplaceholder, binding.shimmer);
    }

    static boolean isLockedTemplate(int position) {
        for (int locked : LOCKED) {
            if (locked == position) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        ads_bannerAndNativeBanner.adsOnResume();
        super.onResume();
        // A rewarded ad may have unlocked a template while this screen was covered
        greetingAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        ads_bannerAndNativeBanner.adsOnPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ads_bannerAndNativeBanner.adsOnDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        super.onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences shared = newBase.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        String lang = shared.getString("languagetoload", "en");
        super.attachBaseContext(Utils.newchangeLang(newBase, lang));
    }
}
