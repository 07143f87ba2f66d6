/*
 * Shows the user's favourite GIFs in a vertical list, merging two kinds of saved items from the
 * GIF database: love GIFs, whose URL is built from the ID alone, and greeting GIFs, whose URL is
 * built from category, ID and stored name. onCreate fills five index-aligned lists (messages, url,
 * mid, favorite, gifnew) with love entries first, then greeting entries, and hands them to the
 * adapter together with the empty-state label. Static fields hold the latest activity, preferences
 * and review state so the static helpers RateAndReview, RATE_DIALOG, AddRateClicks and
 * showRewardedVideoAd work without an instance. Back presses feed a counter shared with
 * SplashActivity that chooses between a review prompt and leaving with an interstitial, and an
 * unlocked GIF is recorded in onResume through show_gifF and gifID_toshow.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GifFavoriteActivity extends AppCompatActivity {
    /**
     * Static and reassigned in every onCreate, so the static dialog and review helpers always act
     * on the most recently created instance of this screen.
     */
    static Context context;
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ArrayList<String> messages;
    private ArrayList<String> url;
    /**
     * Holds love IDs followed by greeting IDs, in the same order as url and messages.
     */
    private ArrayList<Integer> mid;
    private ArrayList<Integer> favorite;
    private String subcategory;
    /**
     * 1 marks a love GIF row and 0 a greeting GIF row, index-aligned with url.
     */
    private ArrayList<Integer> gifnew;
    private GifDataBaseHelper db;

    private String LoadActivity = "";
    private static Typeface typeface;
    static Activity activity;
    /**
     * Set only when the review prompt comes from onBackPressed, so the review completion listener
     * knows it should finish the activity.
     */
    static Boolean fromBack = false;
    /**
     * Backs the "gif_<id>" flags written in onResume once a GIF has been unlocked.
     */
    public static SharedPreferences.Editor editorgif;
    public static SharedPreferences sharedPreferencesgif;
    private static SharedPreferences.Editor editor;
    private static SharedPreferences sharedPreferences;
    static Dialog dialogR;
    TextView noFavoriteText;

    /**
     * When true at onResume, gifID_toshow is marked as unlocked and this flag is cleared again.
     */
    public static boolean show_gifF = false;
    public static boolean rewardads_gifF = false;
    /**
     * Remembered by showRewardedVideoAd until onResume records it.
     */
    private static int gifID_toshow;
    static ReviewManager manager;
    static ReviewInfo reviewInfo;
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giffavorite);
        context = this;
        activity = this;

        // Cached in a static field because RATE_DIALOG, which is static, styles its text with it.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/josefinsans.ttf");

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater inflator = LayoutInflater.from(GifFavoriteActivity.this);
        View v = inflator.inflate(R.layout.titleview, null);
        TextView title = v.findViewById(R.id.titletxt);
        title.setText(getResources().getString(R.string.favHtxt));
        title.setTypeface(typeface, Typeface.BOLD);

        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        sharedPreferencesgif = getSharedPreferences("MYPREFERENCE_GIF", MODE_PRIVATE);
        editorgif = sharedPreferencesgif.edit();

        sharedPreferences = getSharedPreferences("MYPREFERENCE", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Prefetches ReviewInfo only while the shared back-press count is under 3, the same
        // threshold onBackPressed uses, so RateAndReview can find it ready.
        if (SplashActivity.backpress_count < 3) {
            requestReviewInfo(getApplicationContext());
        }

        // The screen size bucket picks the title size in scaled pixels: 42 for xlarge, 35 for
        // large, 23 otherwise.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            title.setTextSize(42);
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            title.setTextSize(35);
        } else {
            title.setTextSize(23);
        }

        // Requires the launching intent to carry extras; if there are none, getExtras() returns
        // null and this line throws a NullPointerException.
        LoadActivity = getIntent().getExtras().getString("LoadActivity");

        db = new GifDataBaseHelper(GifFavoriteActivity.this);

        messages = new ArrayList<>();
        url = new ArrayList<>();
        mid = new ArrayList<>();
        favorite = new ArrayList<>();
        gifnew = new ArrayList<>();


        ArrayList<Integer> loveIDs = db.GetFavoriteLoveGifIDs();
        // mid becomes the same list object as loveIDs, so the love loop below must run before
        // greeting IDs are appended to mid, or it would also walk the greeting IDs.
        mid = loveIDs;
        favorite = db.GetFavoriteLoveFavorite();


        // Each love entry gets a blank text placeholder, a URL built from its ID (ID 12 gives a
        // URL ending in 12.gif) and a gifnew value of 1.
        for (int i = 0; i < loveIDs.size(); i++) {
            messages.add(" ");
            url.add("https://gifs.example/toonygifs/" + loveIDs.get(i) + ".gif");
            gifnew.add(1);
        }


        // Greeting texts come after the love placeholders so that index i means the same item in
        // every list; the greeting queries are expected to return their rows in one shared order.
        messages.addAll(db.GetAllFavoriteGifText());
        ArrayList<Integer> greetingGifIds = db.GetAllFavoriteGifID();
        mid.addAll(greetingGifIds);
        favorite.addAll(db.GetAllFavoriteGifF());


        ArrayList<String> gifNames = db.GetAllFavoriteURL();

        // Read by the same index as greetingGifIds, so this list and gifNames need at least as
        // many entries as greetingGifIds.
        ArrayList<String> catID = db.GetCategoryIdForFavoriteURL();


        for (int i = 0; i < greetingGifIds.size(); i++) {
            gifnew.add(0);
            // For category 3, ID 40 and name "rose", the path ends in 3/uploads/40-rose.gif.
            url.add("https://www.greetings.example/" + catID.get(i) + "/uploads/" + greetingGifIds.get(i) + "-" + gifNames.get(i) + ".gif");
        }


        noFavoriteText = findViewById(R.id.lblgifFavoriteEmpty);
        noFavoriteText.setTypeface(typeface, Typeface.BOLD);
        // favorite covers both kinds of entry, so the label shows only when neither kind has any
        // favourites; the label is also passed to the adapter.
        if (favorite.size() == 0) {
            noFavoriteText.setVisibility(View.VISIBLE);

        } else {
            noFavoriteText.setVisibility(View.INVISIBLE);

        }

        recyclerView = findViewById(R.id.gifview_recyclerview);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        Log.i("MyTag", String.valueOf(mid.size()));
        adapter = new GifFavoriteViewAdapter(this, messages, url, mid, favorite, LoadActivity, gifnew, noFavoriteText);


        recyclerView.setAdapter(adapter);


        // The completion listener is empty, so the ad loading below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        LinearLayout nativeAdContainer = findViewById(R.id.adsLayout);
        FrameLayout adFrameLayout = findViewById(R.id.fl_adplaceholder);
        ShimmerFrameLayout shimmerViewContainer = findViewById(R.id.shimmer);

        // Kept in a field so that onResume, onPause and onDestroy can forward lifecycle events to
        // it; those calls check it for null first.
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, nativeAdContainer, adFrameLayout, shimmerViewContainer);

    }

    /**
     * Asynchronous: a fresh manager is created, and on success the static reviewInfo is replaced;
     * on failure the previous value stays, null if no request has succeeded, and RateAndReview
     * then falls back to the custom dialog.
     */
    static void requestReviewInfo(Context cont) {
        manager = ReviewManagerFactory.create(cont);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    reviewInfo = task.getResult();
                    Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL");

                } else {
                    Log.e("inapp reivew", "In-app REVIEW ERROR or FAILED or LIMIT COMPLETED");
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button goes through onBackPressed so that it counts toward the shared back-press
        // counter as well.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The counter is incremented before the check: starting from 0, the first and second
        // presses give 1 and 2 and show a review prompt, while the third press and later ones show
        // an interstitial and leave.
        SplashActivity.backpress_count = SplashActivity.backpress_count + 1;
        if (SplashActivity.backpress_count < 3) {
            fromBack = true;
            // The activity is not closed here; it finishes in the review completion listener when
            // fromBack is still set.
            RateAndReview();
        } else {
            Ads_Interstitial.INSTANCE.displayInterstitial(GifFavoriteActivity.this);
            super.onBackPressed();
        }

    }

    /**
     * Uses the ReviewInfo fetched earlier by requestReviewInfo. If it has not arrived yet, or
     * launching throws, the custom rate dialog is shown instead.
     */
    public static void RateAndReview() {
        try {
            if (manager != null && reviewInfo != null) {

                // Uses the static activity from the latest onCreate as the host of the review
                // flow.
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL");

                        // The listener runs when the flow completes, whatever the user chose, and
                        // finishes the screen only when the prompt came from a back press.
                        if (fromBack) {
                            fromBack = false;
                            activity.finish();
                        }
                    }
                });
            } else {
                // Clearing fromBack means the dialog fallback never closes the activity; the user
                // stays on this screen after dismissing it.
                fromBack = false;
                RATE_DIALOG();
                Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL NULL");
            }
        } catch (Exception e) {
            Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL ERROR");
            fromBack = false;
            RATE_DIALOG();
        }
    }

    @Override

    protected void onStop() {

        // Ends the analytics session that onStart opens, so every start is paired with a stop.
        FlurryAgent.onEndSession(this);
        super.onStop();

    }

    /**
     * Converts the screen width from pixels to density-independent pixels for an adaptive banner,
     * e.g. 1080 px at density 2.75 gives 392 dp after truncation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.

        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();

        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Determine the adaptive ad width from the screen width.

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    @Override

    protected void onStart() {

        super.onStart();

        // The agent is built with the application key and a session is started on every onStart.
        new FlurryAgent.Builder()
                .build(this, MyApplication.Flurry_APIKEY);
        FlurryAgent.onStartSession(this);
        FlurryAgent.logEvent("GifFavorite Activity launched");


    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context in the saved language (default "en") before attaching, so this
        // activity's resources resolve in that locale.
        SharedPreferences sp = base.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        String languageToLoad = sp.getString("languagetoload", "en");
        Context ctx = Utils.newchangeLang(base, languageToLoad);

        super.attachBaseContext(ctx);

    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // always apply the application's configuration, which carries the selected locale
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }

    @Override
    protected void onResume() {
        super.onResume();

        Ads_Interstitial.INSTANCE.adsOnResume(GifFavoriteActivity.this);
        if(ads_bannerAndNativeBanner!=null) ads_bannerAndNativeBanner.adsOnResume();

        // Runs once per unlock: it persists gif_<id> = true, redraws all rows and clears the flag
        // so that later resumes do nothing.
        if (show_gifF) {
            editorgif.putBoolean("gif_" + gifID_toshow, true);
            editorgif.commit();

            adapter.notifyDataSetChanged();

            show_gifF = false;
        }
    }

    @Override
    protected void onPause() {
        // Ad pause hooks run before super.onPause.
        Ads_Interstitial.INSTANCE.adsOnPause(GifFavoriteActivity.this);
        if(ads_bannerAndNativeBanner!=null) ads_bannerAndNativeBanner.adsOnPause();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (ads_bannerAndNativeBanner != null) ads_bannerAndNativeBanner.adsOnDestroy();

        super.onDestroy();
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo() returns null
     * in that case.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Persists a click counter: on the first click it requests review info and tries the in-app
     * review; at 4, 8, 12 and later multiples of 4 it shows the custom dialog; other counts do
     * nothing.
     */
    public static void AddRateClicks() {

        editor.putInt("counter", sharedPreferences.getInt("counter", 0) + 1);
        editor.commit();

        if (sharedPreferences.getInt("counter", 0) == 1) {
            requestReviewInfo(context);
            RateAndReview();
        } else if ((sharedPreferences.getInt("counter", 0) != 0) && (sharedPreferences.getInt("counter", 0) % 4 == 0)) {
            RATE_DIALOG();
        }
    }

    private static void RATE_DIALOG() {
        // applaunched only moves from 0 to 1 here; once it is nonzero this block is skipped.
        if (sharedPreferences.getInt("applaunched", 0) == 0) {
            int current = sharedPreferences.getInt("applaunched", 0);
            editor.putInt("applaunched", (current + 1));
            editor.commit();
        }
        View layoutView = View.inflate(context, R.layout.rateus_dialog, null);
        dialogR = new Dialog(context);
        dialogR.getWindow();
        dialogR.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogR.setContentView(layoutView);
        // Not cancelable, so the dialog closes only through its two buttons.
        dialogR.setCancelable(false);
        TextView textMessage = dialogR.findViewById(R.id.displayads_text);
        textMessage.setTextColor(Color.BLACK);
        String msg = context.getResources().getString(R.string.rate_us);
        textMessage.setText(msg);
        textMessage.setTypeface(typeface);
        Button btnrateus;
        Button btnlater;
        btnrateus = dialogR.findViewById(R.id.btnrateus);
        btnlater = dialogR.findViewById(R.id.btnlater);

        btnrateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> rateview = new HashMap<String, String>();
                rateview.put("Rate", "Yes I will Clicked");
                //Log event with parameter(s)
                FlurryAgent.logEvent("Rate", rateview);
                MyApplication.eventAnalytics.trackEvent("New_Rate", "rate", "Yes_I_will", true, false);
                // Opens this app's store page through any handler for ACTION_VIEW.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters");
                Intent goToMarketintent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(goToMarketintent);
                dialogR.cancel();
                // Both buttons store rateagain = 1, so a later reader of that key sees the same
                // value whichever button was chosen.
                editor.putInt("rateagain", 1);
                editor.commit();
            }
        });

        btnlater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> rateclick = new HashMap<String, String>();
                rateclick.put("Rate", "Rate Later Clicked");
                //Log event with parameter(s)
                FlurryAgent.logEvent("Rate", rateclick);

                MyApplication.eventAnalytics.trackEvent("New_Rate", "rate", "Rate_Later", true, false);
                editor.putInt("rateagain", 1);
                editor.commit();
                dialogR.cancel();
            }
        });

        textMessage.setTypeface(typeface);
        btnrateus.setTypeface(typeface);
        btnlater.setTypeface(typeface);

        // The dialog text and buttons are sized by the same screen buckets as the title: 30, 26 or
        // 18 scaled pixels.
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            textMessage.setTextSize(30);
            btnrateus.setTextSize(30);
            btnlater.setTextSize(30);
        } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            textMessage.setTextSize(26);
            btnrateus.setTextSize(26);
            btnlater.setTextSize(26);
        } else {
            textMessage.setTextSize(18);
            btnrateus.setTextSize(18);
            btnlater.setTextSize(18);
        }

        // The dialog is built on the static context, so it is shown only while that activity is
        // not finishing.
        if (!activity.isFinishing())
            dialogR.show();
    }

    /**
     * Stores the GIF ID before showing the ad so that onResume can mark that GIF as unlocked;
     * "giffavlock" and the ID are passed to the shared rewarded ad helper.
     */
    public static void showRewardedVideoAd(Activity activity, int gifID) {
        gifID_toshow = gifID;


        SplashActivity.rewardAd.showRewardedAd(activity, "giffavlock", String.valueOf(gifID), "");

    }

}
