/*
 * Shows the letters of one category, collection, top list or translated set, either as a vertical
 * list or, in fullscreen mode, as a swipeable pager, and mixes native ads and promotion rows into
 * those letters. onCreate picks an image pool and a data source from the intent extras and the
 * device language. It fills parallel lists of messages, favorites, ids and items, and writes a
 * reward-lock flag per letter to shared preferences. insertAdsInMenuItems then computes the ad and
 * promotion slots, starts the native ad load and calls loadQuotes, which builds the adapter over
 * those lists. Ads and promotion rows arrive later and are inserted at the precomputed slots into
 * every parallel list at once, so each list stays index-aligned with the adapter rows.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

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
import com.moreappslibrary.MoreappsData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The activity stores itself, its context and several flags in static fields. The static reward,
 * timer and request helpers below therefore act on whichever instance was created most recently.
 */
public class Display_Letters extends AppCompatActivity {
    ValentineDBHelper valentineDBHelper;
    DatabaseHelper databaseHelper;
    public static String trans;
    public static String valentine;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;
    /**
     * Holds one entry per adapter row. At each native ad or promotion slot it holds an empty
     * placeholder Letter_Item, so its indexes match mRecyclerViewItems.
     */
    private List<Letter_Item> letter_items;
    /**
     * Message ids as strings, index-aligned with letter_items. They form the reward-lock
     * preference keys, "letter_" plus id or "collection_" plus id. Native ad rows hold "0" and
     * promotion rows hold an empty string.
     */
    private ArrayList<String> mid;
    /**
     * Pool of drawable resource ids chosen in onCreate: 24 theme images, 15 love images or 25
     * valentine images. loadQuotes shuffles this pool to give each row a background.
     */
    int[] imgname;
    public static String selected_category;
    private static Context context;
    private RecyclerView recyclerView1;
    /**
     * Filled only for collections. It holds one style per row, cycled from the collection's style
     * list in loadQuotes, plus a fixed style at each ad and promotion slot.
     */
    private ArrayList<BgItem1> bgImagesCollection;
    public static boolean isCollection = false;
    private CollectionCategoryModel catModel;
    ViewPager2 viewPager2;
    /**
     * The first visible position seen by the pager's previous scroll event. Comparing the current
     * position against it decides whether the heading slides away or comes back.
     */
    private int lastVisibleItemPosition = 0;
    /**
     * The latest ViewPager2 scroll state, recorded by the page-change callback. The scroll
     * listener uses it to react only while the user drags or the pager settles.
     */
    private int scrollState = 0;
    private final int SCROLL_UP_THRESHOLD = 20;

    /**
     * Shared with other classes through the class itself. onCreate assigns it the font bundled in
     * the assets.
     */
    public static Typeface myMsgTypeface;
    // fullscreen bg
    public static Boolean fullscreen = false;
    /**
     * Set outside this class after a rewarded ad. onResume then stores the unlock for
     * letterID_toshow and clears the flag.
     */
    public static boolean show_letter = false;
    public static boolean rewardads_letter = false;
    /**
     * Recorded by showRewardedVideoAd or showRewardedVideoAdCollection, then read in onResume to
     * unlock that letter.
     */
    private static int letterID_toshow;
    public static SharedPreferences sharedPreferencesRemoteConfig,sharedPreferencesAds;
    public static SharedPreferences.Editor editorRemoteConfig,editorAds;

    /**
     * Adapter rows of mixed types. Each letter has a String placeholder "ListView Item ***5***#i",
     * each native slot a NativeAd, and each promotion slot a HashMap of app details. The size of
     * this list sets how many rows the adapter shows.
     */
    public List<Object> mRecyclerViewItems = new ArrayList<>();
    /**
     * A shuffled copy of the imgname pool, rebuilt in loadQuotes.
     */
    ArrayList<Integer> numbers = new ArrayList<Integer>();
    /**
     * Background resource id per row, index-aligned with mid. Ad and promotion rows get 0.
     */
    ArrayList<Integer> ran_img = new ArrayList<Integer>();
    ArrayList<String> Message_List;
    ArrayList<String> Fav_List;

    /**
     * How many native ads one request asks for. insertAdsInMenu cycles through however many
     * actually arrive.
     */
    public static final int NUMBER_OF_ADS = 5;
    protected static AdLoader adLoader=null;
    MyAdapter myAdapter;
    /**
     * Every branch of onCreate's data loading sets this to true. It gates the reward-lock pass and
     * is also passed to the adapter.
     */
    boolean checkNew = false;

    static AdRequest adRequest;
    static Dialog dialogR;

    Typeface nexa;

    static Activity activity;
    /**
     * Built in loadNativeAds and used by Req_NativeAd. The load callbacks check isLoading on it to
     * know when the batch has finished.
     */
    static AdLoader nativeLoader;

    /**
     * Every native ad delivered by the loader, in arrival order.
     */
    private final List<NativeAd> mNativeAds = new ArrayList<>();
    private boolean nativeAdsDisplaying = false;
    /**
     * Works together with nativeAdsDisplaying: it goes from 0 to 1 on the first placement and then
     * stays there. While it is 0, ads are inserted as new rows; after that, the existing ad rows
     * are only replaced.
     */
    private int cntNativeAds = 0;
    /**
     * Counts letters whose unlock flag was already true before onCreate rewrote the flags.
     */
    private int reward_loadcnt;
    private static final String Native_ad_id = MyApplication.PLACEMENT_ID_NATIVE_AD;

    boolean isDialogOpened = false;
    int showcnt = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display__letters);
        // This flag is static, so a value left by an earlier instance would make onResume call
        // DisplayPopupAds before this instance has any promotion data.
        showPopupAds = false;
        // Device language code. The value "tr" switches the whole screen to the translation tables
        // and shows the language controls.
        trans = Locale.getDefault().getLanguage();
        activity = this;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Screen size in pixels, kept in static fields. The width is passed to the adapter in
        // loadQuotes.
        sw = displayMetrics.widthPixels;
        sh = displayMetrics.heightPixels;
        Log.i("MyTag00",  sw + ", "+sh);

        // Starts empty so the slot logic and the logging always have an array.
        // insertAdsInMenuItems keeps this empty array when 10 to 12 letters produce no extra ad
        // slot.
        MORE_APPS = new int[0];

        // count visits for the in-app review
        sharedPreferences = getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Counts opens of this screen, and RateAndReview resets it to 1 once it passes 6. The
        // review info is prefetched below only while the shared backpress_count is under 3, which
        // is the same bound onBackPressed uses to leave through the review flow.
        int visits = sharedPreferences.getInt("inappreview", 0);
        visits++;
        editor.putInt("inappreview", visits).apply();

        // ratereview
        if (SplashActivity.backpress_count < 3)
        { requestReviewInfo(getApplicationContext()); }

        // The completion callback is empty, so nothing here waits for initialization before the ad
        // loads start.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        valentineDBHelper = new ValentineDBHelper(this);

        // The helper receives the language so it can serve the translated tables when the code is
        // "tr".
        databaseHelper = new DatabaseHelper(this,getResources().getString(R.string.dbname),trans);

        if(trans.contentEquals("tr")) {
            try {
                // In Turkish mode the database is created first. Any failure is swallowed, so the
                // later queries run against whatever database already exists.
                databaseHelper.createDataBase();
            }
            catch (Exception e) {

            }
        }

        context = this;
        nexa = Typeface.createFromAsset(getAssets(), "fonts/josefinsans.ttf");

        myMsgTypeface = nexa;

        // A/B config store. Its "fullscreen" flag chooses pager or list layout, unless a
        // collection forces pager mode below.
        sharedPreferencesRemoteConfig = getSharedPreferences("ABtesting",MODE_PRIVATE);
        editorRemoteConfig = sharedPreferencesRemoteConfig.edit();

        Message_List = new ArrayList<>();
        bgImagesCollection = new ArrayList<>();

        // action bar
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");

        LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_layout, null);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        TextView mTitleTextView = mCustomView.findViewById(R.id.action_bar_title);
        myMsgTypeface = nexa;
        mTitleTextView.setTypeface(nexa, Typeface.BOLD);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        /*---fullscreen---*/
        fullscreen = sharedPreferencesRemoteConfig.getBoolean("fullscreen",false);
        /*---collection---*/
        Intent intent = getIntent();
        // Outside Turkish mode this extra must not be null, because it is compared with equals. An
        // empty string means a regular category.
        valentine = intent.getStringExtra("valentine");
        isCollection = intent.getBooleanExtra("is_collection", false);
        if (isCollection) {
            mTitleTextView.setMaxLines(1);
            // Collections always use the fullscreen pager, whatever the remote flag says.
            fullscreen = true;
        }
        if(trans.contentEquals("tr")) {
            mTitleTextView.setText(getResources().getString(R.string.app_name));
            if (fullscreen) {
                imgname = new int[]{
                        R.drawable.theme1, R.drawable.theme2, R.drawable.theme3, R.drawable.theme4, R.drawable.theme5,
                        R.drawable.theme6, R.drawable.theme7, R.drawable.theme8, R.drawable.theme9, R.drawable.theme10,
                        R.drawable.theme11, R.drawable.theme12, R.drawable.theme13, R.drawable.theme14, R.drawable.theme15,
                        R.drawable.theme16, R.drawable.theme17, R.drawable.theme18, R.drawable.theme19, R.drawable.theme20,
                        R.drawable.theme21, R.drawable.theme22, R.drawable.theme23, R.drawable.theme24
                };
            } else {
                imgname = new int[]{
                        R.drawable.love112, R.drawable.love4, R.drawable.love5, R.drawable.love7, R.drawable.love9,
                        R.drawable.love11, R.drawable.love12, R.drawable.love13, R.drawable.love14, R.drawable.love15,
                        R.drawable.love16, R.drawable.love17, R.drawable.love18, R.drawable.love19, R.drawable.love20
                };
            }
        }
        else{
            // Required outside Turkish mode. It is compared with equals below and used for the
            // title and the category lookup.
            selected_category = intent.getStringExtra("com.pelvolin.boyfriend.girlfriend.love.letters.SELECTED_CATEGORY");
            Log.e("notify of", selected_category);

            if (isCollection) {
                // The collection model supplies the heading and the collection id used for both
                // messages and styles.
                catModel = intent.getParcelableExtra("collection_model");
            }
            // The valentine pool is chosen before fullscreen is checked, so valentine categories
            // use it in both layouts.
            if (!(valentine.equals(""))){
                imgname = new int[]{
                        R.drawable.valen1, R.drawable.valen2, R.drawable.valen3, R.drawable.valen4, R.drawable.valen5,
                        R.drawable.valen6, R.drawable.valen7, R.drawable.valen8, R.drawable.valen9, R.drawable.valen10,
                        R.drawable.valen11, R.drawable.valen12, R.drawable.valen13, R.drawable.valen14, R.drawable.valen15,
                        R.drawable.valen16, R.drawable.valen17, R.drawable.valen18, R.drawable.valen19, R.drawable.valen20,
                        R.drawable.valen21, R.drawable.valen22, R.drawable.valen23, R.drawable.valen24, R.drawable.valen25
                };
            }
            else{
                if(fullscreen) {
                    imgname = new int[]{
                            R.drawable.theme1, R.drawable.theme2, R.drawable.theme3, R.drawable.theme4, R.drawable.theme5,
                            R.drawable.theme6, R.drawable.theme7, R.drawable.theme8, R.drawable.theme9, R.drawable.theme10,
                            R.drawable.theme11, R.drawable.theme12, R.drawable.theme13, R.drawable.theme14, R.drawable.theme15,
                            R.drawable.theme16, R.drawable.theme17, R.drawable.theme18, R.drawable.theme19, R.drawable.theme20,
                            R.drawable.theme21, R.drawable.theme22, R.drawable.theme23, R.drawable.theme24
                    };
                }
                else {
                    imgname = new int[]{
                            R.drawable.love112, R.drawable.love4, R.drawable.love5, R.drawable.love7, R.drawable.love9,
                            R.drawable.love11, R.drawable.love12, R.drawable.love13, R.drawable.love14, R.drawable.love15,
                            R.drawable.love16, R.drawable.love17, R.drawable.love18, R.drawable.love19, R.drawable.love20
                    };
                }
            }
            Log.e("Display_Letters ", "onCreate  selected_category " + selected_category);
            if (!isCollection) {
                mTitleTextView.setText(selected_category);
            }
            else {
                mTitleTextView.setText(catModel.getHeading());
            }
        }


        mRecyclerViewItems.clear();

        letter_items = new ArrayList<>();
        mid = new ArrayList<>();

        if(fullscreen) {
            // Fullscreen hides the action bar and shows the in-layout heading with its own back
            // button. The language and favorite buttons are made visible only in Turkish mode.
            getSupportActionBar().hide();
            TextView heading_display = findViewById(R.id.title);
            ImageView back = findViewById(R.id.back);

            ImageView lang = findViewById(R.id.lang);
            ImageView favimg = findViewById(R.id.fav);

            // Kept in a field because the pager scroll listener in loadQuotes animates it.
            heading= findViewById(R.id.heading);

            if (trans.contains("tr")) {
                heading.setVisibility(View.VISIBLE);
                heading_display.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                lang.setVisibility(View.VISIBLE);
                favimg.setVisibility(View.VISIBLE);
                heading_display.setText(getResources().getString(R.string.app_name));
            }
            else {
                heading.setVisibility(View.VISIBLE);
                heading_display.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);

                if (!isCollection)
                    heading_display.setText(selected_category);
                else {
                heading_display.setText(catModel.getHeading());
                heading_display.setMaxLines(1);
                }
            }
            /*---back clickListener---*/
            back.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            /*---favorite clickListener---*/
            favimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    favclick();
                }
            });
            lang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent langIntent=new Intent(context,LanguageChooser.class);
                    startActivity(langIntent);
                }
            });

        }


        // Selects the data source. Turkish reads the translation tables. Otherwise "Top 25" and
        // "Top 10" are tested first, then a non-empty valentine extra, then plain category versus
        // collection. Every branch fills Message_List, Fav_List and mid with one entry per letter,
        // at the same index in each list.
        if(trans.contentEquals("tr")){
            Message_List=databaseHelper.getTransMessages();
            Fav_List = databaseHelper.getTransFavorite();
            mid = databaseHelper.getTransMessageId();
            checkNew=true;
        }
        else {
            int categoryId;
            if(!isCollection) {
                categoryId = databaseHelper.getCategoryId(selected_category);
                Log.e("Display_Letters ", "onCreate  categoryId " + categoryId);
            }
            else
                categoryId = catModel.getCid();

            if(!(selected_category.equals("Top 25")||selected_category.equals("Top 10"))) {
                if (!(valentine.equals(""))) {
                    int valentineCategoryId;
                    // Valentine letters are looked up by category name in their own database, not
                    // by the id from the main database.
                    valentineCategoryId = valentineDBHelper.getCategoryId(selected_category);
                    Message_List = valentineDBHelper.getMessages(valentineCategoryId);
                    Log.e("Display_Letters ", "onCreate  Message_List " + Message_List);
                    Fav_List = valentineDBHelper.getFav(valentineCategoryId);
                    Log.e("Display_Letters ", "onCreate :  Fav_List" + Fav_List);
                    mid = valentineDBHelper.getMessageId(valentineCategoryId);
                } else if (!isCollection) {
                    Message_List = databaseHelper.getMessages(categoryId);
                    Log.e("Display_Letters ", "onCreate  Message_List " + Message_List);
                    Fav_List = databaseHelper.getFav(categoryId);
                    Log.e("Display_Letters ", "onCreate :  Fav_List" + Fav_List);
                    mid = databaseHelper.getMessageId(categoryId);
                }
                else {
                    // Collection rows arrive as model objects and are unpacked into the three
                    // parallel lists. Favorite flags and ids are turned into strings to match the
                    // other sources.
                    ArrayList<CollectionMsgModel> msgModels = databaseHelper.getCollectionMsgUsingCid(categoryId);

                    Message_List.clear();
                    Fav_List = new ArrayList<>();
                    mid.clear();
                    for (int i = 0; i < msgModels.size(); i++) {
                        Message_List.add(msgModels.get(i).getMsg());
                        Fav_List.add(String.valueOf(msgModels.get(i).getFavorite()));
                        mid.add(String.valueOf(msgModels.get(i).getMsg_id()));
                    }
                    checkNew = true;
                }
            }

            else{
                Message_List=databaseHelper.gettopMessages();
                Log.e("Display_Letters ", "onCreate  Message_List " + Message_List);
                Fav_List = databaseHelper.gettopFav();
                Log.e("Display_Letters ", "onCreate :  Fav_List" + Fav_List);
                mid = databaseHelper.gettopMessagesid();
                checkNew = true;
            }

            checkNew = true;
        }

        // Each pass below builds one Letter_Item per message and rewrites that letter's unlock
        // flag. Fav_List and mid must be at least as long as Message_List.
        reward_loadcnt = 0;
        for (int i = 0; i < Message_List.size(); i++) {
            Letter_Item currentMessage = new Letter_Item(Message_List.get(i),Fav_List.get(i));
            Log.e("Fav_List", "" + Fav_List.get(i));
            letter_items.add(currentMessage);

            if (checkNew) {
                if (!isCollection)
                {
                    // Read before the flag is rewritten, so reward_loadcnt reflects the state left
                    // by earlier visits.
                    if (sharedPreferences.getBoolean("letter_"+ mid.get(i), false)) {
                        reward_loadcnt++;
                    }
                    // reward code
                    if (!((i+1)%4==0)) { // rest all images unlocked
                        // Every letter whose 1-based position is not a multiple of 4 is unlocked.
                        // With 8 letters, indexes 0, 1, 2, 4, 5 and 6 are open, while 3 and 7 are
                        // locked.
                        editor.putBoolean("letter_" + mid.get(i),true);
                        editor.commit();
                    }
                    else {  // every 4th image is locked
                        // A fourth-position letter that a reward unlocked earlier is locked again
                        // each time the screen is created. A rewarded unlock therefore lasts only
                        // until the next onCreate.
                        if (sharedPreferences.getBoolean("letter_" + mid.get(i), false)) {
                            editor.putBoolean("letter_" + mid.get(i),false);
                            editor.commit();
                        }
                    }
                }
                else
                {
                    // Collections follow the same rule under the "collection_" prefix. Their keys
                    // stay separate from category letters that share the same id.
                    if (sharedPreferences.getBoolean("collection_"+ mid.get(i), false)) {
                        reward_loadcnt++;
                    }
                    // reward code
                    if (!((i+1)%4==0)) { // rest all images unlocked
                        editor.putBoolean("collection_" + mid.get(i),true);
                        editor.commit();
                    }
                    else {  // every 4th image is locked
                        if (sharedPreferences.getBoolean("collection_" + mid.get(i), false)) {
                            editor.putBoolean("collection_" + mid.get(i),false);
                            editor.commit();
                        }
                    }

                }
            }
        }

        // Must run after all the parallel lists are filled, because it computes the slots from
        // letter_items.size() and finishes by building the adapter.
        insertAdsInMenuItems();

        /*-------ADS-----------*/
        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        ShimmerFrameLayout shimmer_container = findViewById(R.id.shimmer);

        // Loading of the bottom banner or native banner is delegated, with the shimmer layout as a
        // placeholder. The same object receives the onResume, onPause and onDestroy calls.
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(Display_Letters.this, adsLayout, fl_adplaceholder,shimmer_container);

    }

    /**
     * Rebuilds the placeholder rows and computes two slot tables, AD_NATIVE for native ads and
     * MORE_APPS for promotion rows. It then starts the native ad load and builds the adapter.
     */
    private void insertAdsInMenuItems() {

        if (activity.isFinishing()) {
            return;
        }
        if (mRecyclerViewItems.size() > 0)
            mRecyclerViewItems.clear();

        int total_adcnt = 0;

        if (letter_items.size() <= 3) // if message length < 4 then avoid native ads and more apps
        {
            // With 3 or fewer letters both tables are empty, so insertAdsInMenu and
            // DisplayPopupAds add nothing.
            AD_NATIVE = new int[0];
            MORE_APPS = new int[0];

            for (int i = 0; i < letter_items.size(); i++) {
                mRecyclerViewItems.add(i, "ListView Item ***5***#" + i);
            }
        }
        else
        {
            // count the no of ads required based on the items
            for (int i = 0; i < letter_items.size(); i++) {
                mRecyclerViewItems.add(i, "ListView Item ***5***#" + i);
                // Adds one ad per multiple of 12 after row 0, which gives total_adcnt =
                // floor((n-1)/12). For example, 30 letters hit i=12 and i=24, so total_adcnt is 2.
                if (i!=0 && i%12 == 0)
                    total_adcnt++;
            }

            Log.e("JJJjjjJJJ", "*****VALUE--->" + total_adcnt);
            Log.e("JJJjjjQQQ", "*****VALUE--->" + letter_items.size());

            // Three promotion rows need total_adcnt above 2 and at least 24 letters, which means
            // 37 or more letters. Two rows need total_adcnt above 1 and 14 letters, and one row
            // needs total_adcnt of exactly 1. For example, 30 letters give two rows.
            if (letter_items.size() >= 10)
            {
                if (total_adcnt > 2 && letter_items.size() >= 24)
                    MORE_APPS = new int[3];
                else if (total_adcnt > 1 && letter_items.size() >= 14)
                    MORE_APPS = new int[2];
                else if (total_adcnt == 1)
                    MORE_APPS = new int[total_adcnt];
            }
            else
                MORE_APPS = new int[0];

            // One native slot always sits at row 2, plus one slot for each multiple of 12.
            AD_NATIVE = new int[total_adcnt + 1];
            int j = 0;

            // compute the native ad and more apps positions
            for (int i = 0; i < letter_items.size(); i++) {
                // Traced with 30 letters: i=0 sets AD_NATIVE[0]=2 and MORE_APPS[0]=5. Then i=12
                // sets MORE_APPS[1]=17 and AD_NATIVE[1]=12, and i=24 sets only AD_NATIVE[2]=24,
                // because MORE_APPS has length 2. The result is AD_NATIVE {2,12,24} and MORE_APPS
                // {5,17}.
                if (j == 0) {
                    AD_NATIVE[j] = 2;
                    if (j < MORE_APPS.length)
                        MORE_APPS[j] = 5;
                    Log.e("if  ad index", "**** value   " + i + "    " + AD_NATIVE[j] + "    " + j);
                    j++;
                } else {
                    if (i % 12 == 0) {
                        // A promotion slot sits 5 rows after its native slot, and only the second
                        // and third entries are filled here. Every slot index refers to the list
                        // before any insertion.
                        if ((j == 1 || j == 2) && j < MORE_APPS.length ) {
                            MORE_APPS[j] = i + 5;
                        }
                        AD_NATIVE[j] = i;
                        Log.e("else ad index", "**** value   " + i + "    " + AD_NATIVE[j] + "    " + j);
                        j++;
                    }
                }
            }
        }

        // Starts the asynchronous load. The results come back through the callbacks built in
        // loadNativeAds.
        loadNativeAds();

        Log.e("AAAAAAA", "recycler size " + mRecyclerViewItems.size());
        Log.e("MORE_APPS length", "" + MORE_APPS.length);
        for (int i = 0; i < MORE_APPS.length; i++)
            Log.e("MORE_APPS Position", "" + MORE_APPS[i]);

        Log.e("? length", "" + AD_NATIVE.length);
        for (int i = 0; i < AD_NATIVE.length; i++)
            Log.e("AD_NATIVE Position", "" + AD_NATIVE[i]);

        Log.e("Display", " *************************No Native No More Apps*************************");
        // Debug dump. It indexes letter_items, mid and Fav_List by the row count, so those lists
        // must be at least as long as mRecyclerViewItems.
        for (int i = 0; i < mRecyclerViewItems.size(); i++) {
            Log.e("*********", "New**************");
            Log.e("Message text", "" + letter_items.get(i));
            Log.e("Message id", "" + mid.get(i));
            Log.e("favorite Name", "" + Fav_List.get(i));
            Log.e("mRecyclerViewItems Name", "" + mRecyclerViewItems.get(i));
        }

        loadQuotes();
    }

    /**
     * Gives every row a background, builds MyAdapter over the shared lists and attaches it to
     * either the pager or the vertical list.
     */
    public void loadQuotes() {

        if (activity.isFinishing()) {
            return;
        }

        // When the row list is empty, this refills it with one placeholder per letter.
        if(mRecyclerViewItems.size() == 0) {
            for (int i = 0; i < letter_items.size(); i++) {
                mRecyclerViewItems.add(i, "ListView Item ***5***#" + i);
            }
        }

        Log.e("Display", " *************************only load quotes*************************");

        // Emptying numbers lets the loop below refill it with exactly one entry per pool image.
        numbers.removeAll(numbers);
        ran_img.removeAll(numbers);
        // One pass already brings numbers up to imgname.length, so in practice the body runs once:
        // it fills the list and then shuffles it.
        do
        {
            for(int i=0;i<imgname.length;i++){
                numbers.add(i,imgname[i]);
            }
            Collections.shuffle(numbers);
        }while (numbers.size()<imgname.length);
        int j=0;
        // Gives one background to each message id. The first imgname.length values are appended in
        // shuffled order; after that j restarts at 1 and each further value is inserted at index
        // j. For example, with 15 images and 17 ids, 15 values are appended, then numbers[1] and
        // numbers[2] are inserted at indexes 1 and 2.
        while (ran_img.size()<mid.size())
        {
            if(j>=imgname.length)
                j=1;

            ran_img.add(j,numbers.get(j));
            j++;
        }

        // Collections take their styles from GetImagesAndFonts and repeat them in turn to cover
        // every row. For example, 3 styles over 7 rows give 0,1,2,0,1,2,0.
        if (isCollection) {
            ArrayList<BgItem1> bgItemList = GetImagesAndFonts.INSTANCE.getImagesAndFontsForCollection(catModel.getCid());

            int i = 0;
            for (int j1 = 0; j1 < mRecyclerViewItems.size(); j1++) {
                if (i >= bgItemList.size())
                    i = 0;
                bgImagesCollection.add(bgItemList.get(i));
                i++;
            }
        }

        // Later insertions into these lists are followed by notifyDataSetChanged on this adapter
        // rather than by building a new one.
        myAdapter = new MyAdapter(letter_items, ran_img, this, this, sw, Fav_List,mid,checkNew,trans,selected_category,mRecyclerViewItems, bgImagesCollection);

        if(fullscreen) {
            viewPager2 = findViewById(R.id.viewPager);
            viewPager2.setVisibility(View.VISIBLE);
            viewPager2.setAdapter(myAdapter);

            // Only records the state, which the scroll listener below reads.
            viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    scrollState = state;
                }
            });

            // ViewPager2 hosts its pages in an internal RecyclerView that is its first child. The
            // listener is attached there to receive per-position scroll events.
            RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                    // Moving to a higher first-visible index slides the heading up by its own
                    // height and fades it out over 500 ms, then hides it, and sets the adapter
                    // margin to 50. Moving back reverses the animation and sets the margin to 150.
                    if (scrollState == ViewPager2.SCROLL_STATE_DRAGGING || scrollState == ViewPager2.SCROLL_STATE_SETTLING) {
                        if (firstVisibleItemPosition > lastVisibleItemPosition) { // Scrolling downwards
                            Log.e("scrolling", "Scrolling downwards");
                            heading.animate()
                                    .translationY(-heading.getHeight()).alpha(0.0f)
                                    .setDuration(500)
                                    .withEndAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            heading.setVisibility(View.INVISIBLE);
                                        }
                                    });
                            myAdapter.setMargin(50);
                        } else if (firstVisibleItemPosition < lastVisibleItemPosition) { // Scrolling upwards
                            Log.e("scrolling", "Scrolling upwards with a threshold");
                            heading.animate()
                                    .translationY(0).alpha(1.0f)
                                    .setDuration(500)
                                    .withStartAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            heading.setVisibility(View.VISIBLE);
                                        }
                                    });

                            myAdapter.setMargin(150);
                        }
                    }
                    // Updated on every scroll event, including those outside dragging, so the next
                    // comparison starts from the current position.
                    lastVisibleItemPosition = firstVisibleItemPosition;
                }
            });
        }
        else {
            // List mode uses the same adapter under a vertical LinearLayoutManager.
            recyclerView1 = findViewById(R.id.recyclerView);
            // Improve performance if you know that changes in content
            // do not change the layout size of the RecyclerView
            recyclerView1.setHasFixedSize(true);

            // Making the RecyclerView vertical
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView1.setLayoutManager(layoutManager);

            recyclerView1.setVisibility(View.VISIBLE);
            recyclerView1.setAdapter(myAdapter);
        }
    }

    /**
     * Builds the native ad loader, then requests a batch through Req_Admob. The loader has to be
     * stored in nativeLoader first, because the static Req_NativeAd loads through that field.
     */
    public void loadNativeAds() {

        AdLoader.Builder builder = new AdLoader.Builder(this, Native_ad_id);

        nativeLoader = builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    // OnLoadedListener implementation.
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Each arriving ad is stored, but ads are placed only once the loader
                        // stops loading, not on every arrival.
                        mNativeAds.add(nativeAd);
                        if (!nativeLoader.isLoading()) {
                            Log.e("messageLL", "The previous native ad failed to load. Attempting to load another.");
                            insertAdsInMenu();
                        }
                    }
                }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("messageFF", "The previous native ad failed to load. Attempting to load another.");
                // A failure that ends the batch still places whatever ads did arrive.
                // insertAdsInMenu returns at once when none did.
                if (!nativeLoader.isLoading()) {
                    insertAdsInMenu();
                }
            }
        }).build();// Load the Native ads.

        Req_Admob(4, this);
    }

    /**
     * Places the loaded native ads at the AD_NATIVE slots, cycling through mNativeAds when there
     * are fewer ads than slots.
     */
    private void insertAdsInMenu() {
        if ((mNativeAds == null) || mNativeAds.size() <= 0) {
            return;
        }
        int offset = 0;

        // Slots are processed in ascending order on a list that grows with every insert. Each
        // later slot index therefore applies to the list as it stands after the earlier inserts.
        for (int i = 0; i < AD_NATIVE.length; i++) {
            NativeAd nativeAd = mNativeAds.get(offset);
            if (cntNativeAds == 0) {
                // The first placement inserts a row into every parallel list (message, item, id,
                // favorite, background and, for collections, style), so all indexes stay aligned.
                // Later calls only swap the NativeAd in existing rows.
                mRecyclerViewItems.add(AD_NATIVE[i], nativeAd);

                Message_List.add(AD_NATIVE[i],"");
                Letter_Item currentMessage = new Letter_Item("","0");
                letter_items.add(AD_NATIVE[i], currentMessage);
                mid.add(AD_NATIVE[i], "0");
                Fav_List.add(AD_NATIVE[i], "0");
                ran_img.add(AD_NATIVE[i],0);
                if (isCollection) {
                    BgItem1 bgItem = new BgItem1(R.drawable.confession_1, "#000000", R.font.sen_regular, 17, 0.0F, 0.0F, 0.0F, 0.0F, 17);
                    bgImagesCollection.add(AD_NATIVE[i], bgItem);
                }
            }
            else {
                mRecyclerViewItems.set(AD_NATIVE[i], nativeAd);
            }

            // Ads are used in turn. For example, with 2 ads and slots {2,12,24}, the rows get ad
            // 0, ad 1 and ad 0.
            offset = (offset + 1) % mNativeAds.size();
        }

        // Increments only on the first placement, which switches every later call to replacement.
        if (!nativeAdsDisplaying)
            cntNativeAds++;

        nativeAdsDisplaying = true;
        // The null check covers a callback that arrives before loadQuotes has created the adapter.
        if (myAdapter!=null)
            myAdapter.notifyDataSetChanged();

    }

    public static boolean stopbool = false;
    public static Handler handler = new Handler();
    public static boolean startbool = false, exitbool = false, showbool = false;

    /**
     * Removes pending timer posts only when stopbool is set. startRunnable clears stopbool.
     */
    public static void stopRunnable() {
        if (stopbool) {
            Log.e("AAAAaA", "StopRunnnable");
            handler.removeCallbacks(changeAdBool);
        }
    }

    static Boolean fromBack=false;
    /**
     * Unless startbool is set, this starts a timer cycle: the immediate run posts the next step
     * after interstitialTimer ms. Then the phase, showbool and stopbool are reset for the new
     * cycle.
     */
    public static void startRunnable() {
        if (!startbool) {
            changeAdBool.run();
            timerPhase = 0;
            showbool = false;
            stopbool = false;
            Log.e("AAAA","starrunnable");
        }
        else
        {
            Log.e("AAAA","starrunnableelse");
        }
    }

    /**
     * 0 when the next run should post a delayed step, 1 while waiting for the run that sets
     * showbool.
     */
    static int timerPhase = 0;

    /**
     * startRunnable resets timerPhase to 0 right after the first run. The first delayed run therefore only
     * posts again, and showbool turns true on the second one. That is two intervals after start:
     * 60 s with the 30000 ms set in onStart.
     */
    public static Runnable changeAdBool = new Runnable() {
        @Override
        public void run() {
            if (timerPhase == 0) {
                timerPhase++;
                handler.postDelayed(changeAdBool, interstitialTimer);
            } else {
                showbool = true;
                timerPhase = 0;
                stopRunnable();
            }
        }
    };

    /**
     * Set by the polling runnable once the promotion data is ready. onResume then calls
     * DisplayPopupAds again on each resume.
     */
    private static boolean showPopupAds = false;
    /**
     * Delay in milliseconds between timer phases. onStart sets it to 30000 before onResume can
     * start the timer.
     */
    public static int interstitialTimer = 0;

    static int sw,sh;

    // more apps
    private int[] MORE_APPS;
    /**
     * Row indexes for native ads, with promotion rows in MORE_APPS above. Both are computed before
     * any insertion happens.
     */
    private int[] AD_NATIVE;

    /**
     * Posts the 200 ms polls that wait for the promotion data.
     */
    private Handler mHandlerMoreapps = new Handler();
    private boolean startboolMoreapps = false;
    private String URL2 = "https://apps-catalog.example/android/nativestyle_xml/loveletters.xml";
    /**
     * These promotion lists are copied from the parser and share one app index. r picks entries
     * from them by that index.
     */
    private ArrayList<String> sdesc = new ArrayList<>();
    private ArrayList<String> app_name = new ArrayList<>();
    private ArrayList<String> icon_name = new ArrayList<>();
    private ArrayList<String> btn_text = new ArrayList<>();
    private ArrayList<String> bigbanner1_name = new ArrayList<>();
    private ArrayList<String> app_link = new ArrayList<>();
    public ArrayList<String> campaign_name = new ArrayList<>();
    private ArrayList<String> install_btncolor = new ArrayList<>();
    private ArrayList<String> install_textcolor = new ArrayList<>();
    /**
     * Static. True once the promotion order r has been shuffled; it is reset on back navigation
     * and after the review flow.
     */
    public static Boolean s_popupads = false;
    /**
     * Source and medium are written into the referrer appended to each promoted app link.
     */
    private String source = "love_letters";
    private String mediumpopupbanner = "Moreapps_PopupBanner";
    /**
     * Set by requestReviewInfo. RateAndReview launches the review only when both the manager and
     * the info exist.
     */
    ReviewManager manager;
    ReviewInfo reviewInfo;

    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;
    RelativeLayout heading;

    /**
     * Runs once polling sees the data ready. It copies every promotion list from the parser, then
     * tries to insert the promotion rows.
     */
    private void MoreAppsMethod() {
        sdesc = parser1.getShortDescription();
        app_name = parser1.getAppName();
        icon_name = parser1.getIcon();
        btn_text = parser1.getButtonText();
        bigbanner1_name = parser1.getBigBanner1();
        app_link = parser1.getAppLink();
        campaign_name = parser1.getCampaignName();
        install_btncolor = parser1.getInstallButtonColor();
        install_textcolor = parser1.getInstallTextColor();
        Log.e("AAAAAA", "2222222222  " + bigbanner1_name + "\n" + campaign_name);
        DisplayPopupAds();
    }

    /**
     * Cancels the pending poll and clears startboolMoreapps, so a later onResume can start a new
     * fetch.
     */
    private void stopRunnableMoreapps() {
        if(startboolMoreapps) {
            Log.e("AAAAA", "Moreapps getData  stoprunnable");
            mHandlerMoreapps.removeCallbacks(changeAdBoolMoreapps);
            startboolMoreapps = false;
        }
    }

    private void startRunnableMoreapps() {
        // Guarded by startboolMoreapps, so only one fetch-and-poll cycle runs at a time. permitAll
        // lifts the StrictMode thread checks on this thread before the parser is asked for the
        // XML, and the first poll runs immediately.
        if (!startboolMoreapps) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            startboolMoreapps = true;
            parser1 = new MoreappsData(this);
            parser1.getXMLString(this, URL2, "nativestyle", 1, 0, 1, 0);
            changeAdBoolMoreapps.run();
            Log.e("AAAAA", "Moreapps getData startrunnable");
        }
    }

    // polls the parser until the more apps data is ready
    private Runnable changeAdBoolMoreapps = new Runnable() {
        @Override
        public void run() {
            // Polls again every 200 ms while the data is not ready, keeping showPopupAds false so
            // onResume does not try to insert rows in the meantime.
            if (!(parser1.getVAlBool())) {
                mHandlerMoreapps.postDelayed(changeAdBoolMoreapps, 200);
                showPopupAds = false;
            } else {
                stopRunnableMoreapps();
                MoreAppsMethod();
                // Set after the first DisplayPopupAds call, so later resumes retry the insertion,
                // for example once missing images have been downloaded again.
                showPopupAds = true;
            }
        }
    };

    MoreappsData parser1;

    /**
     * Inserts promotion rows only when every app's banner and icon decode from the app's files
     * directory. Otherwise it may ask the parser to download the images again, and it returns.
     */
    public void DisplayPopupAds() {
        int decoded = 0, missing = 0;
        // The first pass checks the banners: decoded counts bitmaps that decode, and missing
        // counts files that do not exist. An index error or an OutOfMemoryError stops the method
        // at once.
        for (int i = 0; i < app_name.size(); i++) {
            try
            {
                File sd = null;
                try {
                    sd = new File(getApplicationContext().getFilesDir().getAbsolutePath(), (bigbanner1_name.get(i)));
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    return;
                }
                // A file that exists but does not decode gives null. It is not counted in decoded, so
                // the method also stops at the size check below.
                FileInputStream in = new FileInputStream(sd);
                Bitmap bmp = BitmapFactory.decodeStream(in);
                in.close();
                if (bmp != null) {
                    decoded = decoded + 1;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                missing = missing + 1;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError evt) {
                evt.printStackTrace();
                return;
            }
        }

        // Any missing file triggers a request to download the images again. The size check below
        // then stops the method until a later call finds every image.
        if (missing <= app_name.size() && missing > 0) {
            if (parser1 != null) {
                parser1.DownloadImageAgain("nativestyle");
            }
            Log.e("AAAAA", "download image again - popupbanner");
        }
        if (decoded != app_name.size()) {
            Log.e("AAAAA", "Data incomplete - popupbanner");
            return;
        }

        Log.e("AAAAA", "@@@@@@@@@@@@@@@@@@@@@@@@@ reached here");
        decoded = 0;
        missing = 0;
        // The second pass applies the same checks to the icons.
        for (int i = 0; i < app_name.size(); i++) {
            try {
                File sd;
                try {
                    sd = new File(getApplicationContext().getFilesDir().getAbsolutePath(), (icon_name.get(i)));
                    Log.e("CCCCCC", "@@@@@@@@@@@@@@@@@@@@@@@@@ reached here" + icon_name.get(i));
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    return;
                }
                FileInputStream in = new FileInputStream(sd);
                Bitmap bmp = BitmapFactory.decodeStream(in);
                in.close();
                if (bmp != null) {
                    decoded = decoded + 1;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                missing = missing + 1;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (missing <= app_name.size() && missing > 0) {
            if (parser1 != null) {
                parser1.DownloadImageAgain("nativestyle");
            }
            Log.e("AAAAA", "download image again - icon");
        }
        if (decoded != app_name.size()) {
            Log.e("AAAAA", "Data incomplete - icon");
            return;
        }

        // Because r is cleared just above, one of the two blocks below always refills it with
        // indexes 0 to btn_text.size()-1 and shuffles it, so each call draws a fresh order.
        r.clear();
        if (!s_popupads) {
            for (int i = 0; i < btn_text.size(); i++) {
                r.add(i);
            }
            Collections.shuffle(r);
            s_popupads = true;

        }
        if(r.size() == 0 || r == null) {
            for (int i = 0; i < btn_text.size(); i++) {
                r.add(i);
            }
            Collections.shuffle(r);
            s_popupads = true;

        }
        Log.e("AAAAAA", ran + "   " + r + "    " + cnt);
        Log.e("AAAAAA ", " App Name Size: " + String.valueOf(app_name.size()));
        Log.e("AAAAAA ", "r size    " + r + "    " + r.size());

        boolean add_more = false;
        // add_more becomes true when a HashMap row already exists, meaning promotion rows were
        // inserted before. A repeated call from onResume then adds nothing.
        for (int i = 0; i < mRecyclerViewItems.size(); i++) {
            if(mRecyclerViewItems.get(i) instanceof HashMap) {
                add_more = true;
            }
        }

        if(!add_more) {
            // Inserts at most MORE_APPS.length rows. For example, MORE_APPS {5,17} with r
            // {3,0,1,2} puts app 3 at row 5 and app 0 at row 17.
            for (int i = 0; i < MORE_APPS.length && i < r.size(); i++) {
                HashMap<String, String> ad_details = new HashMap<String, String>();
                // r.get(i) picks distinct apps, so there are no more rows than parsed apps.
                ad_details.put("AppName", app_name.get(r.get(i)));
                ad_details.put("AppIconNames", icon_name.get(r.get(i)));
                ad_details.put("AppBigBanName", bigbanner1_name.get(r.get(i)));
                ad_details.put("AppShortDesc", sdesc.get(r.get(i)));
                ad_details.put("AppBtnColor", install_btncolor.get(r.get(i)));
                ad_details.put("AppBtnTextColor", install_textcolor.get(r.get(i)));
                // The referrer query with source, medium and campaign is appended to the stored
                // link, and the row then uses that extended link.
                app_link.set(r.get(i), app_link.get(r.get(i)) + "&referrer=utm_source%3D" + source + "%26utm_medium%3D" + mediumpopupbanner + "%26utm_content%3D" + campaign_name.get(r.get(i)) + "_Icon%26utm_campaign%3D" + campaign_name.get(r.get(i)) + "_Icon");
                ad_details.put("AppLink", app_link.get(r.get(i)));
                ad_details.put("AppCampName", campaign_name.get(r.get(i)));
                mRecyclerViewItems.add(MORE_APPS[i], ad_details);

                // Placeholder entries keep every parallel list aligned with the new row. Ids and
                // favorites are empty strings here, where native ad rows use "0".
                Message_List.add(MORE_APPS[i],"");
                Letter_Item currentMessage = new Letter_Item("","");
                letter_items.add(MORE_APPS[i], currentMessage);
                mid.add(MORE_APPS[i], "");
                Fav_List.add(MORE_APPS[i], "");
                ran_img.add(MORE_APPS[i],0);
                if (isCollection) {
                    BgItem1 bgItem = new BgItem1(R.drawable.confession_1, "#000000", R.font.sen_regular, 17, 0.0F, 0.0F, 0.0F, 0.0F, 17);
                    bgImagesCollection.add(MORE_APPS[i], bgItem);
                }
            }

            if (myAdapter!=null)
                myAdapter.notifyDataSetChanged();
        }

        Log.e("More Apps Sequence :", "%%%%%%%%%%% Main ");

        Log.e("Display", " *************************More Apps added*************************");
        for (int i = 0; i < mRecyclerViewItems.size(); i++) {
            Log.e("*********", "New**************");
            Log.e("Message text", "" + Message_List.get(i));
            Log.e("Message id", "" + mid.get(i));
            Log.e("favorite Name", "" + Fav_List.get(i));
            Log.e("mRecyclerViewItems Name", "" + mRecyclerViewItems.get(i));
        }
    }

    // for more apps
    public ArrayList<Integer> r = new ArrayList<>();
    public int cnt = 0;
    int ran = 0;

    /**
     * Computes an adaptive banner width in dp by dividing the width in pixels by the density and
     * truncating. For example, 1080 px at density 2.625 gives 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Fetches review info asynchronously. On success it is stored for RateAndReview; on failure
     * reviewInfo keeps its previous value, and RateAndReview takes its no-review path.
     */
    void requestReviewInfo(Context context) {
        manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = manager .requestReviewFlow();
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
        }) ;
    }

    /**
     * Launches the review flow if it was prepared. When called from back navigation, it finishes
     * the activity from the flow's completion, or immediately when there is nothing to launch.
     * Exceptions are logged and swallowed, which leaves the activity open.
     */
    public void RateAndReview() {
        int visits = sharedPreferences.getInt("inappreview", 0);
        // Once the visit counter passes 6, it restarts at 1.
        if (visits > 6) {
            editor.putInt("inappreview", 1).apply();
        }
        try {
            if (manager != null && reviewInfo != null) {
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                // after showing the dialog
                flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL");
                        // The completion does the same cleanup as the back path, clearing the
                        // promotion state and closing the parser, before the optional finish.
                        s_popupads = false;
                        if (parser1 != null) { // close parser
                            parser1.CloseParserMA();
                        }
                        showPopupAds = false;
                        if (fromBack) {
                            fromBack = false;
                            finish();
                        }
                    }
                });
            }
            else {
                Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL NULL");
                if (fromBack) {
                    fromBack = false;
                    if (parser1 != null) { // close parser
                        parser1.CloseParserMA();
                    }
                    finish();
                }
            }
        }
        catch (Exception e) {
            Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL ERROR");
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the stored language before any resources load:
        // "languagetoload" from "MyPref", defaulting to "en". This screen's strings then follow
        // the user's chosen language.
        SharedPreferences sharedPreferences = newBase.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
       String languagecode = sharedPreferences.getString("languagetoload", "en");
       Log.e("Checking", "attachBaseContext: "+ languagecode);
        super.attachBaseContext(Utils.newchangeLang(newBase, languagecode));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // The override passed in is not used. The application's current resource configuration is
        // applied in its place.
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }

    @Override
    public void onResume() {
        super.onResume();

        Ads_Interstitial.INSTANCE.adsOnResume(Display_Letters.this);

        if (ads_bannerAndNativeBanner != null)
            ads_bannerAndNativeBanner.adsOnResume();

        // Turkish mode starts the interstitial timer on every resume. startRunnable itself skips
        // when startbool is set.
        if (trans.contentEquals("tr")) {
            startRunnable();
        }

        // After a rewarded ad, stores the unlock for the recorded letter under the same prefix the
        // onCreate loop uses, so the adapter shows it open after the refresh.
        if(show_letter) {
            editor.putBoolean((isCollection ? "collection_" : "letter_") + letterID_toshow, true);
            editor.commit();
            myAdapter.notifyDataSetChanged();
            show_letter=false;
        }
        else {
            myAdapter.notifyDataSetChanged();
        }
        myAdapter.notifyDataSetChanged();
        // Retries inserting promotion rows once data is ready. DisplayPopupAds adds nothing when
        // the rows already exist.
        if (showPopupAds) {
            DisplayPopupAds();
        }
        // Starts fetching promotion data only when no links have been copied in yet.
        if(app_link.size()<=0){
            startRunnableMoreapps();
        }
    }

    @Override
    public void onBackPressed() {

        SplashActivity.backpress_count++;

        // backpress_count lives in SplashActivity, so it counts presses across screens. Below 3,
        // leaving goes through the review flow, and finish() is called from its completion
        // callback, or at once when no review is ready.
        if (SplashActivity.backpress_count < 3) {
            fromBack = true;
            RateAndReview(); // and finish activity as well
        }
        else {
            // Once the shared count reaches 3, the promotion state is cleared and polling stops
            // before leaving. Turkish mode sets exitbool and finishes directly; other languages
            // show an interstitial and then go back.
            s_popupads = false;

                    if (parser1 != null) { // close parser
                        parser1.CloseParserMA();
                    }
                    stopRunnableMoreapps();
                    showPopupAds = false;
                    if (trans.contentEquals("tr")) {
                        exitbool = true;
                        finish();
                    } else {
                        Ads_Interstitial.INSTANCE.displayInterstitial(Display_Letters.this);
                        super.onBackPressed();
                    }
        }
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        getMenuInflater().inflate(R.menu.favorite_resource, menu);
        MenuItem langItem = menu.findItem(R.id.action_lang);
        // The language action is shown only in Turkish mode.
        if (trans.contentEquals("tr")) {
            langItem.setVisible(true);
        }
        return true;
    }
    /**
     * Opens favorites with this screen's valentine and collection extras.
     */
    public void favclick(){
        Intent i = new Intent(this, FavoriteActivity.class);
        i.putExtra("valentine",valentine);
        i.putExtra("is_collection", isCollection);
        startActivity(i);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        switch (item.getItemId()) {
            // Both menu actions close the parser and stop polling before leaving. The fullscreen
            // buttons call favclick and open LanguageChooser directly, without this cleanup.
            case R.id.action_fav:
                if (parser1 != null) { // close parser
                    parser1.CloseParserMA();
                }
                stopRunnableMoreapps();
                favclick();
                break;
            case R.id.action_lang:
                if (parser1 != null) { // close parser
                    parser1.CloseParserMA();
                }
                stopRunnableMoreapps();
                Intent langIntent=new Intent(this,LanguageChooser.class);
                startActivity(langIntent);
                break;
            // The action bar home button takes the same path as a back press, including the review
            // and interstitial handling.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Set here, before onResume, so the timer started there waits 30 s per phase.
        interstitialTimer = 30000;

        //Setting up Flurry Analytics.....
        new FlurryAgent.Builder()
                .build(this, MyApplication.Flurry_APIKEY);
        // The analytics session opened here is closed in onStop.
        FlurryAgent.onStartSession(this);
    }

    @Override
    protected void onStop() {
        FlurryAgent.onEndSession(this);
        super.onStop();
    }

    @Override
    protected void onPause() {

        // Banner and interstitial pauses run before the framework pause.
        if (ads_bannerAndNativeBanner != null)
            ads_bannerAndNativeBanner.adsOnPause();

        Ads_Interstitial.INSTANCE.adsOnPause(Display_Letters.this);

        super.onPause();
    }

    @Override
    protected void onDestroy() {

        // Releases the banner or native banner ads before the activity is destroyed.
        if (ads_bannerAndNativeBanner != null)
            ads_bannerAndNativeBanner.adsOnDestroy();

        super.onDestroy();
    }

    public static void showRewardedVideoAd(Activity activity, int id) {
        // Recorded first, so onResume can unlock this letter after the reward flow.
        letterID_toshow = id;
        // MyApplication creates the reward loader; without one, a call only creates it and shows
        // nothing.
        if (SplashActivity.rewardAd == null) {
            SplashActivity.rewardAd = new RewardLockAds();
        } else {
            SplashActivity.rewardAd.showRewardedAd(activity, "lockimg", String.valueOf(id),""); // for messages
        }
    }

    public static void showRewardedVideoAdCollection(Activity activity, int id) {
        // Collection variant. It shows nothing when no reward loader exists, and it does not
        // create one.
        letterID_toshow = id;
        if (SplashActivity.rewardAd != null) {
            SplashActivity.rewardAd.showRewardedAd(activity, "collection", String.valueOf(id),""); // for collection
        }
    }

    /**
     * Builds a shared AdRequest. Only flag 4 triggers a native batch, and that path needs
     * nativeLoader to be built first.
     */
    static void Req_Admob(int flag, Context context) {
        adRequest = new AdRequest.Builder().build();
        if (flag == 4) {
            Req_NativeAd();
        }
    }

    /**
     * Requests NUMBER_OF_ADS native ads in one batch, using a fresh request.
     */
    static void Req_NativeAd() {
        nativeLoader.loadAds(new AdRequest.Builder().build(),NUMBER_OF_ADS);
    }
}
