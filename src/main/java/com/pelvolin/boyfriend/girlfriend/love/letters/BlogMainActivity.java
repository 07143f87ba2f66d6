package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

/**
 * The list of love and relationship articles from the blog database, one row per paragraph row,
 * with a button to the collections and the same banner / native ad pair as BlogSecondActivity.
 */
public class BlogMainActivity extends AppCompatActivity {

    /**
     * One image per article, in the order of the rows (paragraph order by cid). BlogSecondActivity
     * reads the image of the tapped row from here by position, so the table must not hold more
     * rows than this array.
     */
    public static int[] imgs = {R.drawable.blog_1, R.drawable.blog_2, R.drawable.blog_3, R.drawable.blog_4,
            R.drawable.blog_5};

    Typeface nexa;
    RecyclerView rclview;
    Button takeToCollection;
    AdView adView;
    AdRequest adRequest;
    private NativeAd nativeAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blog_main);
        rclview = findViewById(R.id.rclview);
        takeToCollection = findViewById(R.id.takeToCollection);

        nexa = Typeface.createFromAsset(getAssets(), "fonts/josefinsans.ttf");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.custom_actionbar_layout, null);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        TextView mTitleTextView = (TextView) v.findViewById(R.id.action_bar_title);
        mTitleTextView.setText(this.getResources().getString(R.string.app_name));
        mTitleTextView.setTypeface(nexa, Typeface.BOLD);

        // The three lists come from separate queries, each ordered by cid, so they line up by
        // position: maincat is the heading, para the short text under it, fullpara the article.
        DataBaseHelperblog dataBaseHelperblog = new DataBaseHelperblog(this);
        ArrayList<String> titles = dataBaseHelperblog.getmaincategory();
        ArrayList<String> subtitles = dataBaseHelperblog.getpara();
        ArrayList<String> paragraphs = dataBaseHelperblog.getfullpara();

        rclview.setLayoutManager(new LinearLayoutManager(this));
        rclview.setAdapter(new BlogMainAdapter(this, titles, subtitles, imgs, paragraphs));

        takeToCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BlogMainActivity.this, CollectionsCategoryActivity.class));
            }
        });

        adView = new AdView(this);
        adView.setAdSize(getAdSize());
        adView.setAdUnitId(MyApplication.AD_UNIT_ID_BANNER);
        final LinearLayout layout = (LinearLayout) findViewById(R.id.layoutadd);
        if (isNetworkAvailable()) {
            layout.addView(adView);
        }
        layout.setVisibility(View.VISIBLE);
        layout.setHorizontalGravity(1);

        adView.setAdListener(new AdListener() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                layout.setVisibility(View.INVISIBLE);
                Log.e(".........ads..........", "failed to load");
            }

            public void onAdLoaded() {
                super.onAdLoaded();
                layout.setVisibility(View.VISIBLE);
            }
        });

        // As in BlogSecondActivity: the native ad is tried first and the banner loads only when
        // it fails.
        AdLoader.Builder builder = new AdLoader.Builder(this, MyApplication.AD_UNIT_ID_NATIVEBANNER);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);
                populateAppInstallAdView(unifiedNativeAd, nativeAdView);
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.removeAllViews();
                frameLayout.addView(nativeAdView);
                layout.setVisibility(View.GONE);
            }
        });
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adView.loadAd(adRequest);
            }
        }).build();
        adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void populateAppInstallAdView(NativeAd ad, NativeAdView nativeAdView) {
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.appinstall_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.appinstall_stars));
        ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
        if (ad.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
        }
        if (ad.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (ad.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(ad.getPrice());
        }
        if (ad.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating((float) ad.getStarRating().doubleValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        nativeAdView.setNativeAd(ad);
    }

    private boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences newprefs = newBase.getApplicationContext().getSharedPreferences("MyPref", 0);
        String language = newprefs.getString("languagetoload", "en");
        super.attachBaseContext(Utils.newchangeLang(newBase, language));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onBackPressed() {
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        super.onBackPressed();
    }

    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        Ads_Interstitial.INSTANCE.adsOnResume(this);
    }

    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        super.onPause();
    }

    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
