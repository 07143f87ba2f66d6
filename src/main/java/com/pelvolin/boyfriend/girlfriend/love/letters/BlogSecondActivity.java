/*
 * Shows one blog article, with heading, image and HTML paragraph passed in by intent, under a
 * custom action bar, and places ads around it. onCreate prepares an adaptive banner and a native
 * ad loader, then calls Req_Admob(1), which builds the shared request and starts the native load.
 * If the native ad fails, the banner loads with the same request instead; if it succeeds, it takes
 * the banner's place. Static fields hold the newest instance's loader and request so the static
 * request methods can reach them. Back navigation ends the timed "Blog" event begun when the row
 * was tapped and lets Ads_Interstitial show an ad.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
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

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class BlogSecondActivity extends AppCompatActivity {

    /**
     * These statics point to the most recently created instance until it is destroyed. The static
     * Req_Admob and Req_AdmobNative methods use adLoader and adRequest from here.
     */
    public static Activity activity;
    public static AdLoader adLoader;
    static AdRequest adRequest;
    public AdView adView;
    private static SharedPreferences.Editor editor;
    private static SharedPreferences sharedPreferences;
    float imagescaling;
    ImageView imgv;
    Typeface nexa;
    private NativeAd nativeAd;
    TextView txthead;
    TextView txtpara;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blogsecond_layout);
        txtpara = findViewById(R.id.txtpara);
        txthead = findViewById(R.id.txthead);
        this.imgv = findViewById(R.id.imgv);
        activity = this;

        sharedPreferences = getSharedPreferences("MYPREFERENCE", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        txthead.setTypeface(Typeface.createFromAsset(getAssets() , "fonts/NotoSans-Bold.ttf"));

        txtpara.setTypeface(Typeface.createFromAsset(getAssets() , "fonts/NotoSans-Regular.ttf"));

        nexa = Typeface.createFromAsset(getAssets() , "fonts/josefinsans.ttf");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.custom_actionbar_layout , null);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        TextView mTitleTextView = v.findViewById(R.id.action_bar_title);
        mTitleTextView.setText(this.getResources().getString(R.string.app_name));
        mTitleTextView.setTypeface(nexa , Typeface.BOLD);
        // The extras come from BlogMainAdapter: "para" holds HTML text, "head" the title and
        // "image" the row position, defaulting to 0 when missing.
        String para = getIntent().getStringExtra("para");
        String heading = getIntent().getStringExtra("head");
        int position = getIntent().getIntExtra("image" , 0);
        // The position indexes the static BlogMainActivity.imgs array, so an out-of-range position
        // throws here.
        imgv.setImageResource(BlogMainActivity.imgs[position]);
        txthead.setText(heading);
        txtpara.setTextIsSelectable(true);
        // Html.fromHtml turns the stored markup into styled text; making it selectable lets the
        // reader copy passages.
        txtpara.setText(Html.fromHtml(para));
        // The banner is always created and configured, but it is attached to the layout only when
        // a network is connected at this moment, and it loads only when the native request fails.
        adView = new AdView(this);

        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        adView.setAdUnitId(MyApplication.AD_UNIT_ID_BANNER);
        final LinearLayout layout = findViewById(R.id.layoutadd);
        if (isNetworkAvailable()) {
            layout.addView(adView);
        }
        layout.setVisibility(View.VISIBLE);
        layout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

        adView.setAdListener(new AdListener() {
            // INVISIBLE rather than GONE keeps the banner's space reserved after a failure.
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                layout.setVisibility(View.INVISIBLE);
                Log.e(".........ads..........", "failed to load");

            }

            public void onAdOpened() {
                super.onAdOpened();
                layout.setVisibility(View.VISIBLE);
            }

            public void onAdLoaded() {
                super.onAdLoaded();
                layout.setVisibility(View.VISIBLE);
                Log.e(".........ads..........", "adds loaded");

            }
        });

        AdLoader.Builder builder = new AdLoader.Builder(this, MyApplication.AD_UNIT_ID_NATIVEBANNER);

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {

                // A later native load replaces the earlier one, so the previous ad is destroyed
                // first to release it.
                if (nativeAd != null) {


                    nativeAd.destroy();

                }

                nativeAd = unifiedNativeAd;

                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);

                // This local NativeAdView shadows the banner field only inside this callback.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_app_install , null);

                populateAppInstallAdView(unifiedNativeAd, adView);

                frameLayout.setVisibility(View.VISIBLE);

                frameLayout.removeAllViews();

                frameLayout.addView(adView);

                // Once the native ad shows, the banner container is removed from the layout, so
                // the page does not show both.
                layout.setVisibility(View.GONE);

                Log.e("......ads....", "Native banner loaded");

            }

        });

        // The failure callback falls back to the banner, using the static adRequest that Req_Admob
        // built before starting the native load.
        AdLoader loader = builder.withAdListener(new AdListener() {

            public void onAdFailedToLoad(LoadAdError loadAdError) {

                adView.loadAd(adRequest);

            }
        }).build();

        // Kept static so Req_AdmobNative can start the load without a reference to this activity.
        adLoader = loader;

        // Argument 1 also requests the native ad; any other value only rebuilds the request.
        Req_Admob(1);

    }

    private AdSize getAdSize() {

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, the unit the adaptive size expects; for example 1080 px at
        // density 2.75 gives 392 dp after truncation.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads the chosen language from "MyPref" under "languagetoload", defaulting to "en", and
        // wraps the base context with Utils.newchangeLang before anything inflates, so resources
        // load in that language.
        SharedPreferences newprefs = newBase.getApplicationContext().getSharedPreferences("MyPref" , MODE_PRIVATE);
        String language = newprefs.getString("languagetoload" , "en");
        super.attachBaseContext(Utils.newchangeLang(newBase , language));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // The passed configuration is set aside and the application's current resource
        // configuration is applied instead.
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }

    /**
     * Registers the asset views, then fills each optional field: a missing value hides its view,
     * while a present value is set only if the layout has that view. setNativeAd runs last, after
     * every asset view is registered and filled.
     */
    private void populateAppInstallAdView(NativeAd ad, NativeAdView nativeAdView) {
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.appinstall_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.appinstall_stars));
        ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
        // Missing call-to-action, price and rating use INVISIBLE to keep their space, while a
        // missing icon uses GONE and collapses it.
        if (ad.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else if (nativeAdView.getCallToActionView() != null) {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
        }
        if (ad.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else if (nativeAdView.getIconView() != null) {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (ad.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else if (nativeAdView.getPriceView() != null) {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(ad.getPrice());
        }
        if (ad.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else if (nativeAdView.getStarRatingView() != null) {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating((float) ad.getStarRating().doubleValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        nativeAdView.setNativeAd(ad);
    }


    private boolean isNetworkAvailable() {

        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        // True only when an active network exists and reports itself connected; a null result
        // means there is no active network.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();

    }

    /**
     * Depends on adLoader from onCreate and adRequest from Req_Admob having been set, in that
     * order.
     */
    static void Req_AdmobNative() {

        adLoader.loadAd(adRequest);

    }

    static void Req_Admob(int i) {

        // A fresh request is built on every call and replaces the shared one that the banner
        // fallback also uses.
        adRequest = new AdRequest.Builder().build();

        Log.e("AAAAAAAA", "ADS********************_P");

        if (i == 1) {

            Req_AdmobNative();

        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed so it also ends the timed event and gives the
        // interstitial its chance.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    public void onBackPressed() {

        // Closes the timed event opened with logEvent(..., true) when the article was tapped in
        // BlogMainAdapter.
        FlurryAgent.endTimedEvent("Blog");

        Ads_Interstitial.INSTANCE.displayInterstitial(this);

        super.onBackPressed();
    }

    /**
     * Resumes banner refresh and lets Ads_Interstitial react to the return; onPause mirrors both
     * before super.onPause.
     */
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
        // Clears the statics only while they still belong to this instance, so destroying an older
        // page does not drop a newer page's loader.
        if (activity == this) {
            activity = null;
            adLoader = null;
        }
        super.onDestroy();
    }
}
