/*
 * Shows a list of GIF subcategories read from GifDataBaseHelper, and each tapped row opens
 * GifViewActivity through GifSubCategoryAdapter. onCreate builds three lists that share one index:
 * the raw subcategory names, display titles with the word "Gifs" removed, and the per-row new/old
 * flag that decided which database lookup supplied the name. The action bar gets a custom title
 * view whose text size follows the screen size class. Ads are loaded at the end of onCreate and
 * then paused, resumed and destroyed from the matching lifecycle methods. The UI language is taken
 * from the "languagetoload" preference in attachBaseContext, before any view exists.
 */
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
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Locale;

public class GifSubCategoryActivity extends AppCompatActivity {
    /**
     * subcategories and title are parallel by index: title holds the display form of the name at
     * the same position in subcategories.
     */
    private ArrayList<String> subcategories, title;
    /**
     * subcatid and gifnew come from separate database queries, and position j in one is read
     * together with position j in the other.
     */
    private ArrayList<Integer> subcatid, gifnew;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private GifDataBaseHelper db;
    private String category = "birthday";
    Typeface nexa;
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    String trans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gifsubcategory);
        Locale locale = Locale.getDefault();
        // Two-letter language code of the device default locale, such as "en".
        trans = locale.getLanguage();

        nexa = Typeface.createFromAsset(GifSubCategoryActivity.this.getAssets(), "fonts/josefinsans.ttf");

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.titleview, null);
        TextView mTitleTextView = mCustomView.findViewById(R.id.titletxt);
        mTitleTextView.setText("Love GIFs");
        mTitleTextView.setTypeface(nexa, Typeface.BOLD);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        db = new GifDataBaseHelper(GifSubCategoryActivity.this);
        gifnew = new ArrayList<Integer>();
        subcatid = new ArrayList<Integer>();
        subcategories = new ArrayList<String>();
        title = new ArrayList<String>();

        // The loop below is bounded by gifnew.size() and indexes subcatid with the same j, so
        // subcatid must have at least as many entries as gifnew.
        subcatid = db.GetAllGifCatIDs();

        gifnew = db.GetAllGifNew();

        for (int j = 0; j < gifnew.size(); j++) {
            String subcat;
            // A flag of 0 reads the name through the old-GIF lookup, and any other value reads it
            // through the new-GIF lookup.
            if (gifnew.get(j) == 0) {
                ArrayList<String> getSubCat;
                getSubCat = db.GetOldGifCatText(subcatid.get(j));
                // Only the first returned name is used, and an empty result list throws
                // IndexOutOfBoundsException here.
                subcat = getSubCat.get(0);
            } else {
                ArrayList<String> getSubCat;
                getSubCat = db.GetNewGifCatText(subcatid.get(j));

                subcat = getSubCat.get(0);
            }

            // The displayed title is the subcategory name without the word "Gifs"
            // Splits on single spaces and drops any word equal to "Gifs" in any case. "Romantic
            // Love GIFS" becomes "Romantic Love ", keeping a trailing space.
            String[] arrOfStr_trans = subcat.split(" ");
            StringBuffer sb = new StringBuffer();
            for (int k = 0; k < arrOfStr_trans.length; k++) {
                if (!arrOfStr_trans[k].equalsIgnoreCase("Gifs")) {
                    sb.append(arrOfStr_trans[k]).append(" ");
                }


            }
            String titlesub = sb.toString();
            // title and subcategories are appended in the same iteration, so both stay aligned
            // with gifnew for the adapter.
            title.add(titlesub);
            subcategories.add(subcat);

        }

        recyclerView = findViewById(R.id.subcategory_recyclerview);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter receives these same list objects, including gifnew, and uses position to
        // read all three together.
        mAdapter = new GifSubCategoryAdapter(GifSubCategoryActivity.this, subcategories, title, gifnew);
        recyclerView.setAdapter(mAdapter);

        // Scale the title text to the screen size
        int screenSize = (this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
        //XLARGE Screen Size
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // The int is taken as scaled pixels (sp), so 42 on an extra-large screen still follows
            // the user's font scale.
            mTitleTextView.setTextSize(42);

        }
        //LARGE Screen Size
        else if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            mTitleTextView.setTextSize(35);

        }
        //NORMAL, SMALL and any other screen sizes
        else {
            mTitleTextView.setTextSize(23);

        }

        // Banner and native banner ads
        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        ShimmerFrameLayout adsShimmerLayout = findViewById(R.id.shimmer);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        // The field is assigned just before loading, so the null checks in onResume, onPause and
        // onDestroy only skip their calls if onCreate never reached this line.
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, fl_adplaceholder,adsShimmerLayout);

    }


    @Override
    protected void attachBaseContext(Context base) {
        // This runs before onCreate, so the preference is read through the base context's
        // application context. Without a saved value the language falls back to "en".
        SharedPreferences pref = base.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        String lang = pref.getString("languagetoload", "en");
        super.attachBaseContext(Utils.newchangeLang(base, lang));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // The given override is not passed on; the application context's current configuration is
        // applied in its place.
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to dp for the adaptive banner, for example 1080 px at density 2.625
        // gives 411 dp after truncation.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.favorite_resource, menu);
        // Returning true makes the inflated menu appear in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_fav:
                Intent intent = new Intent(GifSubCategoryActivity.this, GifFavoriteActivity.class);
                // The same "LoadActivity" value the adapter sends to GifViewActivity.
                intent.putExtra("LoadActivity", "Loadgifs");
                startActivity(intent);
                return true;
            case android.R.id.home:
                onBackPressed();


            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before super.onBackPressed() finishes the activity.
        Ads_Interstitial.INSTANCE.displayInterstitial(GifSubCategoryActivity.this);
        super.onBackPressed();

    }

    @Override
    protected void onStop() {
        // Ends the Flurry session that onStart opened, so each start/stop pair brackets one
        // visible period.
        FlurryAgent.onEndSession(this);
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The agent is built with the app key on every start, before the session is opened and the
        // launch event is logged.
        new FlurryAgent.Builder()
                .build(this, MyApplication.Flurry_APIKEY);
        FlurryAgent.onStartSession(this);
        String event = "GifSubCategory Activity launched";
        FlurryAgent.logEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();


        // The interstitial helper is notified on every resume, and the banner helper only if it
        // was created in onCreate.
        Ads_Interstitial.INSTANCE.adsOnResume(GifSubCategoryActivity.this);
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnResume();
        }

    }

    @Override
    protected void onPause() {
        // Ads are paused before super.onPause(), the reverse of onResume, where they resume after
        // super.
        Ads_Interstitial.INSTANCE.adsOnPause(GifSubCategoryActivity.this);
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnPause();
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnDestroy();
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network (null) or when the active one is not
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
