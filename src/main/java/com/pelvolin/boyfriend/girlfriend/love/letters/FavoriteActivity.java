/*
 * Shows the user's favorite letters, picking one of three sources from the launch intent and the
 * device language: the valentine database, favorites saved from collections, or the main database.
 * onCreate builds parallel lists of message text, message ids and, for collections, background
 * items. It hands them to one FavoriteAdapter, shown either in a vertical RecyclerView or, in
 * fullscreen mode, in a ViewPager2 whose heading hides and reappears as pages change. Static
 * fields hold this activity, its context, its preferences and the review manager, so the public
 * static helpers RateAndReview and AddRateClicks work only after onCreate has set them. Back
 * presses and a stored counter drive the in-app review flow, a custom rate dialog and an
 * interstitial, while lifecycle callbacks forward to the ad helpers.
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
import com.google.android.gms.ads.AdRequest;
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
import java.util.List;
import java.util.Locale;

public class FavoriteActivity extends AppCompatActivity {
    private static final String FILE_NAME = "file_lang";
    private static final String KEY_LANG = "key_lang";

    DatabaseHelper databaseHelper;
    ValentineDBHelper valentineDBHelper;
    /**
     * Both preference handles are static and are reassigned on every onCreate. MYPREFERENCE holds
     * per-letter read flags and the rating counters, and ABtesting holds the fullscreen switch.
     */
    public static SharedPreferences sharedPreferences, sharedPreferencesRemoteConfig;
    public static SharedPreferences.Editor editor, editorRemoteConfig;
    /**
     * Chooses between the pager and the list. It starts from the stored remote-config flag and is
     * forced to true for collections.
     */
    public static Boolean fullscreen = false;
    public static boolean isCollection;
    public static boolean rewardads_letter = false;
    /**
     * When this is true at onResume, the letter in letterID_toshow is marked read and the flag is
     * cleared, so each setting causes one write.
     */
    public static boolean show_letter = false;

    ArrayList<BgItem1> bgItems;
    private FavoriteAdapter adapter;
    ArrayList<String> Fav_List;
    ArrayList<String> Message_List;
    TextView Favorite_Empty;
    /**
     * Static reference to the current instance, used by the static review and dialog helpers to
     * launch flows, show dialogs and finish the screen.
     */
    private static Activity activity;
    static Typeface nexa;
    private RecyclerView recyclerView;
    private List<Letter_Item> letter_items;


    /**
     * Read from the launching intent. Any non-empty value selects the valentine database, both for
     * the letters and for their favorite flags.
     */
    public static String valentine;
    /**
     * Message ids kept index-aligned with Fav_List. The adapter receives both, and the unread
     * check reads mid at the same index as the letter.
     */
    private ArrayList<String> mid;
     /**
      * Gets one true per letter only in the Turkish main-database branch and stays empty in the
      * others.
      */
     private ArrayList<Boolean> checkNew;
     Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    String trans;
    ViewPager2 viewPager2;


    private static int letterID_toshow;
    static Dialog dialogR;
    /**
     * First visible page seen at the previous scroll callback. Comparing it with the current one
     * tells the direction of paging.
     */
    private int lastVisibleItemPosition = 0;
    /**
     * Holds the last state reported by the ViewPager2 callback. The scroll listener reacts only
     * while this is dragging or settling.
     */
    private int scrollState = 0; // 0 for IDLE, 1 for DRAGGING, 2 for SETTLING


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        // This is the device language, not the language stored for attachBaseContext. It decides
        // the Turkish branch and is passed to the database helper and the adapter.
        trans = Locale.getDefault().getLanguage();
        activity = this;
        context=this;
        sharedPreferences = getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        sharedPreferencesRemoteConfig = getSharedPreferences("ABtesting", Context.MODE_PRIVATE);
        editorRemoteConfig = sharedPreferencesRemoteConfig.edit();
        //initialize admob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //get width & height
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Screen size in pixels, stored in static fields shared across the class.
        sw = displayMetrics.widthPixels;
        sh = displayMetrics.heightPixels;

        //rate & review
        if (SplashActivity.backpress_count < 3) {
            requestReviewInfo(getApplicationContext());
        }

        valentineDBHelper = new ValentineDBHelper(context);

        databaseHelper = new DatabaseHelper(this, getResources().getString(R.string.dbname), trans);
        nexa = Typeface.createFromAsset(getAssets(), "fonts/josefinsans.ttf");

        //Init Main Resource:
        Favorite_Empty = findViewById(R.id.lblFavoriteEmpty);
        Message_List = new ArrayList<>();
        bgItems = new ArrayList<>();

        // The custom action bar view carries the title so it can use the bold font loaded above.
        // The plain title is set to empty so only the custom text shows.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        LayoutInflater mInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_layout, null);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        TextView mTitleTextView = mCustomView.findViewById(R.id.action_bar_title);
        mTitleTextView.setTypeface(nexa, Typeface.BOLD);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        fullscreen = sharedPreferencesRemoteConfig.getBoolean("fullscreen", false);
        Intent intent = getIntent();
        valentine = intent.getStringExtra("valentine");
        isCollection=intent.getBooleanExtra("is_collection",false);
        // Collections always open in fullscreen, whatever the remote-config flag says.
        if(isCollection) fullscreen = true;



        recyclerView = findViewById(R.id.fav_recyclerView);
        viewPager2 = findViewById(R.id.viewPager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        letter_items = new ArrayList<>();

        mid = new ArrayList<>();
        checkNew = new ArrayList<>();

        // Counts favorites whose read flag is not set. Only the Turkish branch increments it, so
        // in the other branches it stays 0.
        int unReadCount = 0;

        // The branch order decides the source. Turkish locale reads the main database unless a
        // valentine or collection extra is present, so the favorite flags given to the adapter
        // below come from the same database. Only this branch fills checkNew and counts unread
        // letters.
        if (trans.contentEquals("tr") && valentine.equals("") && !isCollection) {
            Fav_List = databaseHelper.getOnlyFavMessage();
            mid = databaseHelper.getFavMessageId();
            for (int i = 0; i < Fav_List.size(); i++) {
                Letter_Item letter_item = new Letter_Item(Fav_List.get(i));
                Log.e("Fav_List", "" + Fav_List.size());
                letter_items.add(letter_item);
                checkNew.add(true);

                // The read flag for each letter is stored as "letter_" plus its id. For example, 5
                // favorites of which 2 were opened give an unread count of 3.
                if (!sharedPreferences.getBoolean("letter_" + mid.get(i), false)) {
                    ++unReadCount;
                }

            }


        } else if (!valentine.equals("")) {
            Fav_List = valentineDBHelper.getOnlyFavMessage();
            mid = valentineDBHelper.getFavMessageId();
            for (int i = 0; i < Fav_List.size(); i++) {
                Letter_Item letter_item = new Letter_Item(Fav_List.get(i));
                Log.e("Fav_List", "" + Fav_List.size());
                letter_items.add(letter_item);
            }
            mTitleTextView.setText("Valentine's Favorites");
        } else if(isCollection){ //for favorites from collection

            ArrayList<CollectionMsgModel> favOnlyCollectionMsg = databaseHelper.getFavOnlyCollectionMsg();
            Fav_List = new ArrayList<>();
            mid=new ArrayList<>();
            // Text, id and background are taken from the same model at each index, so Fav_List,
            // mid and bgItems stay aligned. bgItems is filled only in this branch and stays empty
            // in the others.
            for(int i=0;i<favOnlyCollectionMsg.size();i++){
                Fav_List.add(favOnlyCollectionMsg.get(i).getMsg());
                mid.add(String.valueOf(favOnlyCollectionMsg.get(i).getMsg_id()));
                BgItem1 bgItemUsingId = GetImagesAndFonts.INSTANCE.getBgItemUsingId(favOnlyCollectionMsg.get(i).getMsg_id());
                bgItems.add(bgItemUsingId);
            }
            for (int i = 0; i < Fav_List.size(); i++) {
                Letter_Item letter_item = new Letter_Item(Fav_List.get(i));
                Log.e("Fav_List", "" + Fav_List.size());
                letter_items.add(letter_item);
            }
            mTitleTextView.setText("Your Favorites from Collections");
        }
        else {
            mTitleTextView.setText(R.string.fav);
            Fav_List = databaseHelper.getOnlyFavMessage();
            mid = databaseHelper.getFavMessageId();
            for (int i = 0; i < Fav_List.size(); i++) {
                Letter_Item letter_item = new Letter_Item(Fav_List.get(i));
                Log.e("Fav_List", "" + Fav_List.size());
                letter_items.add(letter_item);
            }

        }
        Favorite_Empty.setTypeface(nexa, Typeface.BOLD);
        // The empty-state label is shown whenever no favorites loaded, whatever the source.
        if (letter_items.size() == 0) {
            Favorite_Empty.setVisibility(View.VISIBLE);
        } else {
            Favorite_Empty.setVisibility(View.INVISIBLE);
        }
        // The favorite-flag list must come from the same source as the letters so that indexes
        // match. That is why the valentine source uses its own helper here.
        if (!valentine.equals("")) {
        adapter = new FavoriteAdapter(letter_items, FavoriteActivity.this, valentineDBHelper.getOnlyFavCol(), mid, checkNew, trans, bgItems);
        } else if(isCollection){
            // Every message returned by getFavOnlyCollectionMsg is a favorite, so each row gets
            // the flag "1", one for each item.
            ArrayList<String> fav_list_new=new ArrayList<>();
            for(int i=0;i<Fav_List.size();i++){
                fav_list_new.add("1");
            }
            adapter = new FavoriteAdapter(letter_items, FavoriteActivity.this, fav_list_new, mid, checkNew, trans, bgItems);
        }
        else {
        adapter = new FavoriteAdapter(letter_items, FavoriteActivity.this, databaseHelper.getOnlyFavCol(), mid, checkNew, trans, bgItems);
        }

        // The same adapter instance backs either view. Only the chosen view is made visible and
        // given the adapter.
        if (fullscreen) {
            viewPager2.setVisibility(View.VISIBLE);
            viewPager2.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(adapter);
        }

        // Req_Admob is reached only when unReadCount is above 0, which can happen only in the
        // Turkish main-database branch.
        if (unReadCount > 0) {
            Req_Admob(1, FavoriteActivity.this);
        }

        LinearLayout adsLayout=findViewById(R.id.adsLayout);
        FrameLayout fl_adPlaceHolder=findViewById(R.id.fl_adplaceholder);
        ShimmerFrameLayout shimmerLayout=findViewById(R.id.shimmer);
        ads_bannerAndNativeBanner=new Ads_BannerAndNativeBanner();
        // The banner and native ad helper is created after the content is set up. onResume,
        // onPause and onDestroy check it for null before forwarding.
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this,adsLayout,fl_adPlaceHolder,shimmerLayout);

        if(fullscreen){
            // In fullscreen the action bar is hidden and replaced by the in-layout heading, whose
            // back arrow goes through onBackPressed like the home button does.
            getSupportActionBar().hide();
            TextView mTitleTextView1 = findViewById(R.id.title);
            ImageView mback = findViewById(R.id.back);
            RelativeLayout heading = findViewById(R.id.heading);

            heading.setVisibility(View.VISIBLE);
            mTitleTextView1.setVisibility(View.VISIBLE);
            mback.setVisibility(View.VISIBLE);

            if(isCollection){
                mTitleTextView1.setText("Your Favorites from Collections");
            }else{
                mTitleTextView1.setText(R.string.fav);
            }

            mback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });


            // Keeps scrollState current so the scroll listener below can ignore callbacks that
            // arrive while the pager is idle.
            viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    scrollState = state;
                }
            });

            // ViewPager2's first child is its internal RecyclerView, so listening to its scrolls
            // gives the first visible page position.
            RecyclerView child = (RecyclerView) viewPager2.getChildAt(0);

            child.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int currentFirstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    // Example: paging from position 2 to 3 while dragging hides the heading and
                    // sets the margin to 50, and going back from 3 to 2 shows the heading again
                    // and sets it to 150. Equal positions change nothing.
                    if (scrollState == ViewPager2.SCROLL_STATE_DRAGGING || scrollState == ViewPager2.SCROLL_STATE_SETTLING) {
                        if (currentFirstVisibleItemPosition > lastVisibleItemPosition) {
                            // Scrolling downwards: hide the heading
                            Log.e("scrolling","Scrolling downwards");

                            // Slides the heading up by its own height and fades it out over 500
                            // ms. It is made invisible only when the animation ends.
                            heading.animate().translationY(-heading.getHeight())
                                    .alpha(0.0f)
                                    .setDuration(500)
                                    .withEndAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            heading.setVisibility(View.INVISIBLE);
                                        }
                                    });

                            // Gives the adapter a smaller margin while the heading is hidden and a
                            // larger one when it is visible, so page content follows the heading.
                            adapter.setMargin(50);

                        } else if (currentFirstVisibleItemPosition < lastVisibleItemPosition) {
                            // Scrolling upwards: show the heading again
                            Log.e("scrolling","Scrolling upwards with a threshold");

                            heading.animate()
                                    .translationY(0)
                                    .alpha(1.0f)
                                    .setDuration(500)
                                    .withStartAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            heading.setVisibility(View.VISIBLE);
                                        }
                                    });

                            adapter.setMargin(150);

                        }
                    }

                    // The baseline is updated on every callback, including idle ones, so the next
                    // direction check compares against the latest position.
                    lastVisibleItemPosition = currentFirstVisibleItemPosition;
                }
            });

        }


    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The language comes from the "MyPref" file under "languagetoload" and defaults to "en".
        // This file is separate from MYPREFERENCE used elsewhere.
        String currentLanguage = newBase.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).getString("languagetoload", "en");
        Context context = Utils.newchangeLang(newBase, currentLanguage);
        super.attachBaseContext(context);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // The passed configuration is ignored. The application's current resource configuration is
        // applied instead.
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }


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

    @Override
    public void onResume() {
        super.onResume();
        // The interstitial helper is resumed on every resume. The banner helper is resumed only if
        // onCreate has already created it.
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        if(ads_bannerAndNativeBanner!=null){
            ads_bannerAndNativeBanner.adsOnResume();
        }

        // The read flag is written with commit, which saves synchronously before the adapter
        // redraws.
        if (show_letter) {
            editor.putBoolean("letter_" + letterID_toshow, true);
            editor.commit();

            adapter.notifyDataSetChanged();
            show_letter = false;
        }
        // Rebuilds the favorites from the same source onCreate chose, so the empty label reflects
        // changes made while the screen was away. For collections only the message text is
        // reloaded here.
        letter_items = new ArrayList<>();

        if (!valentine.equals("")) {
        Fav_List = valentineDBHelper.getOnlyFavMessage();
        }
        else if(isCollection){
            ArrayList<CollectionMsgModel> favOnlyCollectionMsg = databaseHelper.getFavOnlyCollectionMsg();
            Fav_List = new ArrayList<>();
            for(int i=0;i<favOnlyCollectionMsg.size();i++){
                Fav_List.add(favOnlyCollectionMsg.get(i).getMsg());
            }
        }        else {
            Fav_List = databaseHelper.getOnlyFavMessage();
        }
        for (int i = 0; i < Fav_List.size(); i++) {
            Letter_Item letter_item = new Letter_Item(Fav_List.get(i));
            Log.e("Fav_List", "" + Fav_List.size());
            letter_items.add(letter_item);
        }
        Favorite_Empty.setTypeface(nexa, Typeface.BOLD);

        if (letter_items.size() == 0) {
            Favorite_Empty.setVisibility(View.VISIBLE);
        } else {
            Favorite_Empty.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public void onPause() {
        // Ads are paused before the superclass call, and destroyed before it in onDestroy.
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        if(ads_bannerAndNativeBanner!=null){
            ads_bannerAndNativeBanner.adsOnPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (ads_bannerAndNativeBanner!=null){
            ads_bannerAndNativeBanner.adsOnDestroy();
        }
        super.onDestroy();
    }


    /**
     * Static copy of this activity as a Context, used by AddRateClicks and RATE_DIALOG to build
     * the dialog and request review info.
     */
    private static Context context;

    static int sh, sw;

    static ReviewManager manager;
    static ReviewInfo reviewInfo;

    static Boolean fromBack = false;

    /**
     * Caches both the manager and the result in static fields. reviewInfo is assigned only on
     * success, so after a failure it keeps its earlier value, possibly null.
     */
    static void requestReviewInfo(final Context applicationContext) {

        manager = ReviewManagerFactory.create(applicationContext);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    reviewInfo = task.getResult();
                    Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL");
                } else {
                    Log.e("inapp reivew", "In-app REVIEW ERROR or FAILED or LIMIT COMPLETED");
                }
            }
        });
    }

    /**
     * When no ReviewInfo is cached, a back press closes the activity at once. When the flow
     * finishes after a back press, the activity is closed.
     */
    public static void RateAndReview() {


        try {
            // With no manager nothing happens, and the screen is not closed even when the call
            // came from a back press.
            if (manager != null) {
                if (reviewInfo != null) {
                    Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // The flow has finished. The API does not indicate whether the user
                            // reviewed or not, or even whether the review dialog was shown. Thus, no
                            // matter the result, we continue our app flow.

                            Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL");

                            // fromBack is cleared before finishing, so one back press closes the
                            // screen at most once.
                            if (fromBack) {
                                fromBack = false;
                                activity.finish();
                            }
                        }
                    });
                } else {
                    Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL NULL");
                    if (fromBack) {
                        fromBack = false;
                        activity.finish();
                    }
                }
            } else {
                Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL NULL");
            }

        } catch (Exception e) {
            // Any exception from launching the flow is logged and swallowed, so the caller
            // continues.
            Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL ERROR");
        }

    }

    @Override
    public void onBackPressed() {

        // backpress_count lives in SplashActivity and only grows. The first two back presses try
        // the review flow, and the screen closes when that flow completes, or at once when no
        // review is ready. From the third press on, an interstitial is shown and normal back
        // handling follows.
        SplashActivity.backpress_count++;

        if (SplashActivity.backpress_count < 3) {
            fromBack = true;
            RateAndReview();
        } else {
            Ads_Interstitial.INSTANCE.displayInterstitial(this);
            super.onBackPressed();

        }

    }

    private static void RATE_DIALOG() {
        // Only a stored 0 is raised to 1. Later calls leave applaunched unchanged.
        if (sharedPreferences.getInt("applaunched", 0) == 0) {
            int launch = sharedPreferences.getInt("applaunched", 0);
            editor.putInt("applaunched", launch + 1);
            editor.commit();
        }
        View widget = View.inflate(context, R.layout.rateus_dialog, null);
        // The dialog is built on the static context, which is this activity, and is stored in
        // dialogR so the button listeners can cancel it.
        dialogR = new Dialog(context);
        dialogR.getWindow();
        dialogR.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogR.setContentView(widget);
        // The dialog cannot be dismissed by back or an outside tap, so only its two buttons close
        // it.
        dialogR.setCancelable(false);
        TextView displayads_text = dialogR.findViewById(R.id.displayads_text);
        displayads_text.setTextColor(Color.BLACK);
        displayads_text.setText(context.getResources().getString(R.string.rate_us));
        displayads_text.setTypeface(nexa);

        Button btnrateus = dialogR.findViewById(R.id.btnrateus);
        Button btnlater = dialogR.findViewById(R.id.btnlater);
        btnrateus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HashMap<String, String> map = new HashMap();
                map.put("Rate", "Yes I will Clicked");
                FlurryAgent.logEvent("Rate", map);
                MyApplication.eventAnalytics.trackEvent("New_Rate", "rate", "Yes_I_will", true, false);
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(goToMarket);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                dialogR.cancel();
                // Both buttons store rateagain as 1, so either choice is recorded the same way.
                editor.putInt("rateagain", 1);
                editor.commit();
            }
        });

        btnlater.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HashMap<String, String> map = new HashMap();
                map.put("Rate", "Rate Later Clicked");
                FlurryAgent.logEvent("Rate", map);
                MyApplication.eventAnalytics.trackEvent("New_Rate", "rate", "Rate_Later", true, false);
                editor.putInt("rateagain", 1);
                editor.commit();
                dialogR.cancel();
            }
        });

        displayads_text.setTypeface(nexa);
        btnrateus.setTypeface(nexa);
        btnlater.setTypeface(nexa);

        // Text size follows the screen size class: 30 on extra-large, 26 on large, 18 otherwise.
        if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
            displayads_text.setTextSize(30);
            btnrateus.setTextSize(30);
            btnlater.setTextSize(30);
        }
        else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
            displayads_text.setTextSize(26);
            btnrateus.setTextSize(26);
            btnlater.setTextSize(26);
        }
        else {
            displayads_text.setTextSize(18);
            btnrateus.setTextSize(18);
            btnlater.setTextSize(18);
        }

        // Showing the dialog is skipped while the activity is finishing.
        if (!activity.isFinishing()) {
            dialogR.show();
        }
    }


    public static void AddRateClicks() {
        // REVIEW AND RATE DIALOG
        editor.putInt("counter", sharedPreferences.getInt("counter", 0) + 1);
        editor.commit();
        if (sharedPreferences.getInt("counter", 0) == 1) {
            requestReviewInfo(context);
            RateAndReview();
        } else {
            // An empty statement handles counts that are 0 or not a multiple of 4, leaving
            // RATE_DIALOG for the multiples of 4.
            if (sharedPreferences.getInt("counter", 0) == 0 || sharedPreferences.getInt("counter", 0) % 4 != 0)
                ;
            else {

                RATE_DIALOG();
            }
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes through onBackPressed, so it is counted and can start the review
        // flow just like the system back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A Flurry agent is built with the application key on every start before the session
        // begins.
        new FlurryAgent.Builder()
                .build(this, MyApplication.Flurry_APIKEY);
        // controlling for session duration
        FlurryAgent.onStartSession(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    static AdRequest adRequest;

    static void Req_Admob(int IS_Rate, Context context) {

        adRequest = new AdRequest.Builder().build();

        Log.e("AAAAAAAA","ADS********************_P");

    }




}
