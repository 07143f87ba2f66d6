/*
 * Shows a scrollable list of GIFs for one subcategory, read from a local database, with native ads
 * placed between the entries and a lock flag for each GIF kept in preferences. onCreate fills
 * parallel lists of text, id, URL, favorite and lock values and sets which GIFs are unlocked.
 * insertAdsInMenuItems then plans the ad positions, starts an asynchronous native-ad load and
 * hands the lists to a GifViewAdapter through loadQuotes. When the ad batch finishes,
 * insertAdsInMenu splices the ads into those lists and refreshes the adapter. Static fields hold
 * the activity, preferences and review state, so the static helpers AddRateClicks, RateAndReview
 * and showRewardedVideoAd depend on onCreate having run first.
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
import android.view.Menu;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GifViewActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * Copied from the launching Intent's extras in onCreate. subcategory names the database
     * subcategory whose GIFs are listed, and title is shown in the custom action bar view.
     */
    public static String title, subcategory;
    String trans;
    /**
     * Parallel lists indexed by row: entry i of messages, url, mid and favorite describe the same
     * row. insertAdsInMenu inserts blank entries into these four at each ad position so they stay
     * aligned with mRecyclerViewItems.
     */
    private ArrayList<String> messages;
    private ArrayList<String> url;
    private ArrayList<Integer> mid;
    private ArrayList<Integer> favorite;
    /**
     * One lock value per GIF. In the gifnew path it comes from the database; otherwise every entry
     * is 0.
     */
    private ArrayList<Integer> lock;
    /**
     * A value of 1 selects the love-GIF tables and the first URL scheme. Any other value selects
     * the subcategory tables.
     */
    private Integer gifnew = 0;
    /**
     * Id of the GIF whose rewarded ad was last requested. onResume unlocks it when show_gif is
     * true.
     */
    private static int gifID_toshow = 0;
    private GifDataBaseHelper db;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    String category;
    String urldb;
    /**
     * Counts the GIFs whose stored unlock flag was false before onCreate's second loop rewrote the
     * flags.
     */
    private int reward_loadcnt;
    public static boolean show_gif = false, rewardads_gif = false;
    /**
     * Set by onBackPressed so that the review-flow completion in RateAndReview finishes the
     * activity. It is cleared once used.
     */
    static Boolean fromBack = false;

    private static Typeface typeface;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;
    /**
     * Holds one boolean per GIF under the key gif_<id>, where true means unlocked.
     */
    protected static SharedPreferences sharedPreferencesgif;
    protected static SharedPreferences.Editor editorgif;
    static Activity activity;


    static ReviewManager manager;
    static ReviewInfo reviewInfo;

    /**
     * Passed unchanged to the adapter and to the favorites activity.
     */
    private String LoadActivity = "";

    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gifview);

        trans = Locale.getDefault().getLanguage();
        // These static references let the static rating and review helpers reach this activity
        // without an instance argument.
        GifViewActivity.context = GifViewActivity.this;
        activity = GifViewActivity.this;

        typeface = Typeface.createFromAsset(getAssets(), "fonts/josefinsans.ttf");

        final LayoutInflater inflater = LayoutInflater.from(this);
        final View v = inflater.inflate(R.layout.titleview, null);
        final TextView tv = v.findViewById(R.id.titletxt);
        tv.setTypeface(typeface, Typeface.BOLD);


        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        MobileAds.initialize(GifViewActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        sharedPreferencesgif = getSharedPreferences("MYPREFERENCE_GIF", MODE_PRIVATE);
        editorgif = sharedPreferencesgif.edit();


        sharedPreferences = getSharedPreferences("MYPREFERENCE", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Prefetches a ReviewInfo only while the back-press count is below 3. That is the same
        // range in which onBackPressed launches the review flow.
        if (SplashActivity.backpress_count < 3) {
            requestReviewInfo(getApplicationContext());
        }

        Bundle b = getIntent().getExtras();
        subcategory = b.getString("subcategory");
        title = b.getString("title");
        gifnew = b.getInt("gifnew");
        LoadActivity = b.getString("LoadActivity");

        tv.setText(title);
        db = new GifDataBaseHelper(this);
        if (gifnew == 1) {
            db = new GifDataBaseHelper(this);
            int scid = db.GetLoveGifCategoryId(subcategory);

            //Fill the toonylist with data
            messages = new ArrayList<>();
            url = new ArrayList<String>();
            mid = new ArrayList<>();
            favorite = new ArrayList<>();
            lock = new ArrayList<>();

            mid = db.GetLoveGifIDs(scid);
            favorite = db.GetLoveFavorite(scid);
            lock = db.GetNewLock();

            // Each love GIF gets a blank message and a URL built from its id. A lock value of 0
            // forces the stored flag to unlocked. For a locked GIF, a flag already set true is
            // kept, so earlier unlocks persist.
            for (int i = 0; i < mid.size(); i++) {
                messages.add(" ");
                url.add("https://gifs.example/toonygifs/" + String.valueOf(mid.get(i)) + ".gif");

                boolean show = sharedPreferencesgif.getBoolean("gif_" + String.valueOf(mid.get(i)), false);
                if (lock.get(i) == 0) {
                    editorgif.putBoolean("gif_" + String.valueOf(mid.get(i)), true);
                    editorgif.commit();
                } else if (!show) {
                    editorgif.putBoolean("gif_" + String.valueOf(mid.get(i)), false);
                    editorgif.commit();
                }
            }

        } else {
            db = new GifDataBaseHelper(this);
            int scid = db.GetSubCategoryId(subcategory);

            //Fill the toonylist with data
            messages = new ArrayList<>();
            lock = new ArrayList<>();
            url = new ArrayList<String>();
            mid = new ArrayList<>();
            favorite = new ArrayList<>();

            messages = db.GetAllGifText(scid);
            mid = db.GetAllGifID(scid);
            favorite = db.GetAllFavoriteGif(scid);
            urldb = db.GetURL(scid);
            category = db.GetCategoryIdForURL(scid);
            reward_loadcnt = 0;

            // Every fourth GIF stays locked. (i + 1) % 4 == 0 holds for i = 3, 7, 11, so the 4th,
            // 8th and 12th rows keep a false flag unless already unlocked, and all other rows are
            // written true. reward_loadcnt reads the flag before these writes, so it also counts
            // rows that this loop unlocks.
            for (int i = 0; i < mid.size(); i++) {
                lock.add(0);
                // The URL joins the category and a per-subcategory suffix from the database with
                // the GIF id. For example, id 57 ends in uploads/57-<suffix>.gif.
                url.add("https://www.greetings.example/" + category + "/uploads/" + String.valueOf(mid.get(i)) + "-" + urldb + ".gif");
                boolean show = sharedPreferencesgif.getBoolean("gif_" + String.valueOf(mid.get(i)), false);
                if (!show) {
                    reward_loadcnt++;
                }
                if ((i + 1) % 4 == 0) {
                    if (!show) {
                        editorgif.putBoolean("gif_" + String.valueOf(mid.get(i)), false);
                        editorgif.commit();
                    }
                } else {
                    editorgif.putBoolean("gif_" + String.valueOf(mid.get(i)), true);
                    editorgif.commit();
                }
            }
        }

        //Define a new recyclerview to show the love qoutes
        recyclerView = findViewById(R.id.gifview_recyclerview);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Must run after the lists are filled, because it sizes the placeholders and ad slots from
        // messages and finally builds the adapter.
        insertAdsInMenuItems();


        // Change the font size of the title depending on the Screen Size
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            tv.setTextSize(42);
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            tv.setTextSize(35);
        } else {
            tv.setTextSize(23);
        }


        LinearLayout ll_parent = findViewById(R.id.adsLayout);
        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmer);

        // Banner and native-banner ads load into the separate bottom layout, independent of the
        // ads placed in the list.
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(GifViewActivity.this, ll_parent, fl_adplaceholder, shimmer);
    }


    /**
     * One entry per adapter row. It holds a placeholder String for each GIF and, once ads arrive,
     * NativeAd objects at the AD_NATIVE positions.
     */
    public List<Object> mRecyclerViewItems = new ArrayList<>();
    private final List<NativeAd> mNativeAds = new ArrayList<>();
    /**
     * cntNativeAds is 0 until the first batch of ads is inserted and then stays at 1. That
     * switches insertAdsInMenu from inserting rows to replacing them; nativeAdsDisplaying ensures
     * the increment happens only once.
     */
    private boolean nativeAdsDisplaying = false;
    private int cntNativeAds = 0;

    //insert menu items with insertion point
    private int[] AD_NATIVE;

    /**
     * Rebuilds the placeholder rows and the ad slot plan, starts the native-ad load, then attaches
     * the adapter through loadQuotes. It returns without doing anything if the activity is
     * finishing.
     */
    private void insertAdsInMenuItems() {
        if (activity.isFinishing()) {
            return;
        }

        if (mRecyclerViewItems.size() > 0) {
            mRecyclerViewItems.clear();
        }

        int cntAdd = 0;
        // Lists of three or fewer GIFs get no ad slots, so insertAdsInMenu loops over nothing.
        if (messages.size() <= 3) {
            AD_NATIVE = new int[0];

            for (int i = 0; i < messages.size(); i++) {
                mRecyclerViewItems.add(i, "ListView Item " + "***" + NUMBER_OF_ADS + "***" + "#" + i);


            }
        } else {

            // cntAdd counts the nonzero multiples of 12 below the list size, plus one for the slot
            // at 2. For 30 GIFs, i = 12 and 24 give 2, and adding 1 gives 3, so AD_NATIVE becomes
            // {2, 12, 24}.
            for (int i = 0; i < messages.size(); i++) {
                mRecyclerViewItems.add(i, "ListView Item " + "***" + NUMBER_OF_ADS + "***" + "#" + i);
                if ((i != 0) && (i % 12 == 0)) {
                    cntAdd++;
                }
            }
            Log.e("JJJjjjJJJ", "*****VALUE--->" + (cntAdd));
            Log.e("JJJjjjQQQ", "*****VALUE--->" + (messages.size()));

            cntAdd = cntAdd + 1;
            AD_NATIVE = new int[cntAdd];

            int c = 0;
            // The ii = 0 pass fills slot 0 with position 2. Later multiples of 12 fill the
            // remaining slots in order, so c ends equal to AD_NATIVE.length.
            for (int ii = 0; ii < messages.size(); ii++) {
                if (c == 0) {
                    AD_NATIVE[c] = 2;
                    Log.e("if  ad index", "**** value   " + ii + "    " + AD_NATIVE[c] + "    " + c);
                    c++;
                } else if (ii % 12 == 0) {
                    AD_NATIVE[c] = ii;
                    Log.e("else ad index", "**** value   " + ii + "    " + AD_NATIVE[c] + "    " + c);
                    c++;
                }
            }
        }


        // Starts an asynchronous load. The ads are spliced in later by insertAdsInMenu, after
        // loadQuotes has already attached the adapter.
        loadNativeAds();

        Log.e("AAAAAAA", "recycler size " + mRecyclerViewItems.size());

        Log.e("? length", "" + (AD_NATIVE.length));
        for (int i = 0; i < AD_NATIVE.length; i++) {
            Log.e("AD_NATIVE Position", "" + AD_NATIVE[i]);
        }

        Log.e("Display", " *************************No Native No More Apps*************************");
        for (int i = 0; i < mRecyclerViewItems.size(); i++) {
            Log.e("*********", "New**************");
            Log.e("Message text", "" + messages.get(i));
            Log.e("Message id", "" + String.valueOf(mid.get(i)));
            Log.e("favorite Name", "" + String.valueOf(favorite.get(i)));
            Log.e("Image Name", "" + url.get(i));
            Log.e("mRecyclerViewItems Name", "" + mRecyclerViewItems.get(i));
        }

        loadQuotes();
    }

    /**
     * Shared by loadNativeAds and Req_Admob. The listeners read nativeLoader's loading state to
     * detect the end of a batch.
     */
    static AdLoader nativeLoader;
    static AdRequest adRequest;

    private static final String Native_ad_id = MyApplication.PLACEMENT_ID_NATIVE_AD;

    /**
     * Places loaded ads at the AD_NATIVE indexes and cycles through mNativeAds when there are
     * fewer ads than slots. With 2 ads and 3 slots, the rows get ad 0, ad 1, ad 0.
     */
    private void insertAdsInMenu() {
        if (mNativeAds.size() <= 0) {
            return;
        }

        int index = 0;
        for (int i = 0; i < AD_NATIVE.length; i++) {
            NativeAd ad = mNativeAds.get(index);
            // The first display inserts new rows plus matching blank entries in messages, mid, url
            // and favorite. Inserts run in ascending slot order, so each later index already
            // counts the ads inserted before it. Later calls only replace the ads already at those
            // indexes.
            if (cntNativeAds == 0) {
                mRecyclerViewItems.add(AD_NATIVE[i], ad);
                messages.add(AD_NATIVE[i], "");
                mid.add(AD_NATIVE[i], 0);
                url.add(AD_NATIVE[i], "");
                favorite.add(AD_NATIVE[i], 0);

            } else {
                mRecyclerViewItems.set(AD_NATIVE[i], ad);

            }

            index = index + 1;
            if (index >= mNativeAds.size()) {
                index = 0;
            }
        }

        if (!nativeAdsDisplaying) {
            cntNativeAds++;
        }
        nativeAdsDisplaying = true;
        // adapter is still null if this runs before loadQuotes has attached one.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Builds the loader before Req_Admob starts it, because Req_Admob calls loadAds on
     * nativeLoader. One batch of NUMBER_OF_ADS ads is requested.
     */
    public void loadNativeAds() {
        nativeLoader =
                new AdLoader.Builder(this, Native_ad_id)
                        .forNativeAd(
                                new NativeAd.OnNativeAdLoadedListener() {
                                    @Override
                                    public void onNativeAdLoaded(NativeAd ad) {
                                        mNativeAds.add(ad);
                                        // isLoading turns false once the whole batch has finished,
                                        // so ads are inserted once per batch rather than once per
                                        // ad.
                                        if (!nativeLoader.isLoading()) {
                                            Log.e("messageLL", "The previous native ad failed to load. Attempting to load another.");
                                            insertAdsInMenu();
                                        }
                                    }
                                })
                        .withAdListener(
                                new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        // Log the failure and show whatever ads did load
                                        Log.e("messageFF", "The previous native ad failed to load. Attempting to load another.");
                                        // A failure that ends the batch still inserts whatever ads
                                        // did arrive. insertAdsInMenu returns at once if none did.
                                        if (!nativeLoader.isLoading()) {
                                            insertAdsInMenu();
                                        }
                                    }
                                })
                        .build();

        Req_Admob(3, this);
    }


    /**
     * Adds placeholders only when the item list is empty. It then builds a new GifViewAdapter over
     * the current lists and attaches it, replacing any earlier adapter.
     */
    public void loadQuotes() {
        //Second load for quotes
        if (activity.isFinishing()) {
            return;
        }
        if (mRecyclerViewItems.size() == 0) {
            for (int i = 0; i < messages.size(); i++) {
                mRecyclerViewItems.add(i, "ListView Item " + "***" + NUMBER_OF_ADS + "***" + "#" + i);
            }
        }

        Log.e("Display", " *************************only load quotes*************************");
        for (int i = 0; i < mRecyclerViewItems.size(); i++) {
            Log.e("*********", "New**************");
            Log.e("Message text", "" + messages.get(i));
            Log.e("Message id", "" + String.valueOf(mid.get(i)));
            Log.e("favorite Name", "" + url.get(i));
            Log.e("Image Name", "" + String.valueOf(favorite.get(i)));
            Log.e("mRecyclerViewItems Name", "" + mRecyclerViewItems.get(i));
        }


        Log.e("Message count", "" + messages.size());
        Log.e("Id count", "" + mid.size());
        Log.e("Favorite count", "" + url.size());
        Log.e("Author count", "" + favorite.size());
        Log.e("mRecyclerView count", "" + mRecyclerViewItems.size());

        //Now update the adapter with the inserted menu items
        adapter = new GifViewAdapter(this, messages, url, mid, favorite, LoadActivity, gifnew, mRecyclerViewItems, lock);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.favorite_resource, menu);

        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads the saved language code from the MyPref preferences before the activity has its
        // own context, defaulting to en. It then wraps the base context so that resources resolve
        // in that language.
        SharedPreferences pref = newBase.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        String lang = pref.getString("languagetoload", "en");

        super.attachBaseContext(Utils.newchangeLang(newBase, lang));

    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Discards the configuration passed in and applies the application context's current
        // configuration instead.
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }

    /**
     * Converts the display width to density-independent pixels for an anchored adaptive banner.
     * For example, 1080 px at density 2.625 gives 411.4, which is truncated to 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_fav:
                Intent favIntent = new Intent(GifViewActivity.this, GifFavoriteActivity.class);
                favIntent.putExtra("LoadActivity", LoadActivity);
                startActivity(favIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Requests a ReviewInfo asynchronously and caches it in the static reviewInfo on success.
     * RateAndReview can launch the review flow only after this has completed.
     */
    static void requestReviewInfo(Context context) {


        manager = ReviewManagerFactory.create(context);

        manager.requestReviewFlow().addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {

                    reviewInfo = task.getResult();
                    Log.e("inapp reivew", "In-app REVIEWINFO SUCCESSFUL");
                } else {
                    Log.e("inapp reivew", "In-app REVIEWINFO FAILED");

                }
            }
        });
    }

    /**
     * Launches the in-app review flow with the cached manager and ReviewInfo, and only logs if
     * either is missing. When the flow completes and the call came from a back press, the activity
     * is finished there.
     */
    public static void RateAndReview() {
        try {
            if (manager != null && reviewInfo != null) {
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL");
                        if (fromBack) {
                            fromBack = false;
                            activity.finish();
                        }
                    }
                });
            } else {
                Log.e("inapp reivew", "In-app REVIEW  NULL");
            }
        } catch (Exception e) {
            Log.e("inapp reivew", "In-app REVIEW catch ERROR");
        }
    }


    /**
     * The shared count is incremented first, so it includes this press. Presses that bring it to 1
     * or 2 try the review flow and close only when that flow completes; if no ReviewInfo is
     * cached, the activity stays open. From the third press on, an interstitial is requested and
     * the normal back action runs.
     */
    @Override
    public void onBackPressed() {
        SplashActivity.backpress_count = SplashActivity.backpress_count + 1;

        if (SplashActivity.backpress_count < 3) {
            fromBack = true;
            RateAndReview();
        } else {
            Ads_Interstitial.INSTANCE.displayInterstitial(this);
            super.onBackPressed();
        }
    }

    static Dialog dialogR;

    /**
     * Builds a non-cancelable rating dialog from the static context, so AddRateClicks can trigger
     * it without an instance. The rate button logs an event and opens the app's store listing. The
     * later button logs an event and only closes the dialog.
     */
    private static void RATE_DIALOG() {

        LayoutInflater li = LayoutInflater.from(context);
        View rv = li.inflate(R.layout.rateus_dialog, null);
        dialogR = new Dialog(context);

        dialogR.getWindow();
        dialogR.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogR.setContentView(rv);
        dialogR.setCancelable(false);


        final TextView display_tv = dialogR.findViewById(R.id.displayads_text);
        display_tv.setTextColor(Color.BLACK);
        display_tv.setText(context.getResources().getString(R.string.rate_us));
        display_tv.setTypeface(typeface);

        final Button rate_btn = dialogR.findViewById(R.id.btnrateus);
        final Button later_btn = dialogR.findViewById(R.id.btnlater);

        rate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("New_Rate", "rate", "Yes_I_will", true, false);


                String url = "https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters";
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(i);

                dialogR.cancel();
            }
        });

        later_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("New_Rate", "rate", "Rate_Later", true, false);

                dialogR.cancel();
            }
        });

        display_tv.setTypeface(typeface);
        rate_btn.setTypeface(typeface);
        later_btn.setTypeface(typeface);
        // Dialog text and button sizes follow the same three screen-size steps as the title in
        // onCreate.
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            display_tv.setTextSize(30);
            rate_btn.setTextSize(30);
            later_btn.setTextSize(30);
        } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            display_tv.setTextSize(26);
            rate_btn.setTextSize(26);
            later_btn.setTextSize(26);
        } else {
            display_tv.setTextSize(18);
            rate_btn.setTextSize(18);
            later_btn.setTextSize(18);
        }
        if (!activity.isFinishing()) {
            dialogR.show();
        }
    }

    @Override
    protected void onStop() {
        // Ends the analytics session that onStart opens, so each visible period is one session.
        FlurryAgent.onEndSession(this);
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Initialises the analytics agent with the app key before starting the session and logging
        // the launch event.
        new FlurryAgent.Builder().build(this, MyApplication.Flurry_APIKEY);

        FlurryAgent.onStartSession(this);
        FlurryAgent.logEvent("GifView Activity launched");
    }

    @Override
    protected void onResume() {
        super.onResume();

        Ads_Interstitial.INSTANCE.adsOnResume(this);
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnResume();
        }

        // show_gif marks a rewarded ad earned for gifID_toshow. Its unlock flag is written and
        // show_gif is reset, so one reward unlocks one GIF.
        if (show_gif) {
            editorgif.putBoolean("gif_" + gifID_toshow, true);
            editorgif.commit();
            adapter.notifyDataSetChanged();
            show_gif = false;
        }

        // Redraws every row on each resume, whether or not a reward was applied.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnPause();
        }
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (ads_bannerAndNativeBanner != null) {
            ads_bannerAndNativeBanner.adsOnDestroy();
        }
        super.onDestroy();
    }


    /**
     * Returns true only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    private static Context context;


    /**
     * Counts calls in the counter preference. The first call requests a ReviewInfo and tries the
     * review flow at once; because the request completes asynchronously, that launch can only use
     * a ReviewInfo cached earlier. Counts 4, 8, 12 and so on open the custom rating dialog, and
     * other counts do nothing more.
     */
    public static void AddRateClicks() {
        int count = sharedPreferences.getInt("counter", 0);

        editor.putInt("counter", count + 1);
        editor.commit();

        if (sharedPreferences.getInt("counter", 0) == 1) {
            requestReviewInfo(context);
            RateAndReview();

        } else if (sharedPreferences.getInt("counter", 0) != 0 && sharedPreferences.getInt("counter", 0) % 4 == 0) {
            RATE_DIALOG();
        }
    }

    /**
     * Always builds a fresh static adRequest. Only loading_check 3 starts the native loader, which
     * must already be built, for NUMBER_OF_ADS ads.
     */
    static void Req_Admob(int loading_check, Context context) {
        adRequest = new AdRequest.Builder().build();
        if (loading_check == 3) {
            nativeLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);
        }
    }


    /**
     * Batch size for native ad requests. It is also embedded in each placeholder row string.
     */
    public static final int NUMBER_OF_ADS = 5;


    /**
     * Records the GIF id so that onResume can unlock it once show_gif is true. The ad is shown
     * with the giflock tag only if SplashActivity already holds a rewarded ad.
     */
    public static void showRewardedVideoAd(Activity activity, int gifID) {
        gifID_toshow = gifID;
        if (SplashActivity.rewardAd != null) {
            SplashActivity.rewardAd.showRewardedAd(activity, "giflock", String.valueOf(gifID), "");
        }

    }


}
