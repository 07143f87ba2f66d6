/*
 * Acts as the launcher screen. It first routes a notification's category extra to the matching
 * screen, then starts ad-consent gathering, and its consent-status observer switches between a
 * progress GIF and the start button. An exit panel appears on back press, or on resume when
 * MainActivity or Display_Letters has set its exit flag. That panel's Yes button calls
 * finishAffinity, and its No button restores the main view. A six-slot more-apps strip shows
 * either the built-in default list or data from a MoreappsData parser: startRunnable creates the
 * parser and runs LoadMoreApps, whose completion starts the changeAdBool poll, and that poll hands
 * ready data to MoreAppsMethod and MoreAppsDisplayMethod. The loadDefaultMore preference and the
 * loadDefaultMoreApps field decide which of the two sources the icon taps use, and startbool keeps
 * more than one fetch-and-poll chain from starting.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flurry.android.FlurryAgent;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.messaging.FirebaseMessaging;
import com.moreappslibrary.MoreappsData;
import com.pelvolin.boyfriend.girlfriend.love.letters.lettergenerator.LetterGenerator;
import com.pelvolin.boyfriend.girlfriend.love.letters.namepoem.NamePoemSecondActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.ump.GoogleMobileAdsConsentManager;
import com.pelvolin.boyfriend.girlfriend.love.letters.ump.UmpUtilKt;
import com.tz.photo.collage.filter.editor.Activities.ThumbListActivity;
import com.tz.photo.collage.filter.editor.StartActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * applaunchCount holds the stored launch count read in onCreate before this launch's
     * increment, so it is 0 only on the first launch. The start button then sets firsttime and
     * opens the language chooser.
     */
    public static int backpress_count = 0, applaunchCount = 0;
    public static boolean firsttime = false, firstback = false;

    ImageButton settingsbtn;

    /**
     * Locale string of the current configuration. An exact value of "tr" selects the
     * Display_Letters paths in onClick and onResume, and any other value selects MainActivity. A
     * value with a region part, such as tr_TR, does not equal "tr".
     */
    String trans;

    LinearLayout layoutNative;
    FrameLayout frameLayout;
    /**
     * Fills frameLayout with a native ad when onResume shows the exit panel, and is destroyed in
     * onDestroy.
     */
    ExitNativeAdClass exitNativeAd;

    Activity activity;
    GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    /**
     * Static and null until startRunnable first creates it, which is why each CloseParserMA call
     * is guarded by a null check.
     */
    private static MoreappsData parser;
    /**
     * Six parallel slots. imageView[i] and textView[i] are looked up from img[i] and text[i], and
     * slot i is filled from moreapps.get(i) or defaultMoreApps.get(i).
     */
    ImageView[] imageView = new ImageView[6];
    TextView[] textView = new TextView[6];
    int[] img = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6};
    int[] text = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6};
    TextView titletxt, exittext, moreappstxt;
    public Typeface nexa;
    Typeface typeface;
    Button startbtn, yesbtn, nobtn, rateusbtn;
    LinearLayout exitlayout, moreappsview;
    int sw, sh;
    /**
     * Starts false for each new instance, so the launch counter in onCreate is bumped once per
     * instance. Yes sets it back to false as the task finishes.
     */
    public Boolean applaunched = false;
    /**
     * Mirrors whether the settings button is shown, following the privacy-options observer.
     */
    boolean consent_visible = false;
    String[] publisherIds;

    ImageView progressBar;

    public static RewardLockAds rewardAd;
    /**
     * The only category values a notification may carry. Any other value is replaced with
     * "notfound" and opens MainActivity.
     */
    String[] cats = {"Short Love Letters", "Love Letters for Him", "Romantic Love Letters", "Love Letters for Her", "Love Letters",
            "Letters for Girlfriend", "Letters for Boyfriend", "Letters for Husband", "Letters for Wife"
            , "Top 25", "Love GIFs", "Love Name Poem", "Photo Collage", "PIP Collage", "Love Stickers", "Love Letter Generator"};

    private ArrayList<String> mNames = new ArrayList<>();
    private ArrayList<Integer> mImages = new ArrayList<>();

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    ArrayList<DefaultMoreApp> defaultMoreApps;

    String tag = "notify";

    /**
     * True makes the icon taps open defaultMoreApps links, and false makes them use the parser
     * lists. It is read from the loadDefaultMore preference in onCreate and rewritten whenever
     * either source is displayed.
     */
    private boolean loadDefaultMoreApps = true;
    /**
     * Feed address handed to the parser's getXMLString in LoadMoreApps.
     */
    private String URL = "https://moreapps.example/android/icon_xml/loveletters.xml";
    /**
     * Created during construction on the main thread, so each poll posted by changeAdBool runs on
     * the main thread.
     */
    private Handler mHandler = new Handler();
    /**
     * True only after the parser has reported ready data. It is reset in onCreate and by Yes, and
     * onResume reads it to decide whether a new fetch is needed.
     */
    private static boolean showIconAds;

    /**
     * True while a fetch-and-poll chain is active. startRunnable starts a chain only when this is
     * false, and stopRunnable removes a pending poll only when it is true.
     */
    private boolean startbool = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        trans = String.valueOf(getResources().getConfiguration().locale);
        // Subscribes to the app's messaging topic and requests a token. Only success is logged, so
        // failures pass silently.
        FirebaseMessaging.getInstance().subscribeToTopic("letter_app").addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Log.e(tag, "subscribe success");
            }
        });
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Log.e(tag, "token success");
            }
        });
        // Present only when the launching intent carries a category. The loop checks for an exact,
        // case-sensitive match against cats, while the branches below compare ignoring case.
        // Example: "Letters for Wife" matches and falls through to the final else, which opens
        // Display_Letters with that category. "Birthday" matches nothing, becomes "notfound", and
        // opens MainActivity.
        String value_category = getIntent().getStringExtra("category");
        if (value_category != null) {
            Log.e("firebase notify", value_category);
            boolean result = false;
            for (String str : cats) {
                if (str.equals(value_category)) {
                    result = true;
                    break;
                }
            }
            if (!result) {
                value_category = "notfound";
            }
            Log.e("firebase notify", value_category);
            // None of these branches finishes this activity, so it stays below the opened screen
            // and resumes when the user comes back.
            if (value_category.equalsIgnoreCase("Love GIFs")) {
                Intent intent_l = new Intent(getApplicationContext(), GifSubCategoryActivity.class);
                intent_l.putExtra("title", "LOve GIFs");
                startActivity(intent_l);
            } else if (value_category.equalsIgnoreCase("Love Name Poem")) {
                try {
                    Intent intent = new Intent(getApplicationContext(), NamePoemSecondActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (value_category.equalsIgnoreCase("Photo Collage")) {
                Intent intent = new Intent(getApplicationContext(), StartActivity.class);
                startActivity(intent);
            } else if (value_category.equalsIgnoreCase("PIP Collage")) {
                Intent intent = new Intent(getApplicationContext(), ThumbListActivity.class);
                startActivity(intent);
            } else if (value_category.equalsIgnoreCase("Love Stickers")) {
                // Stickers have no screen to open here
            } else if (value_category.equalsIgnoreCase("Love Letter Generator")) {
                Intent intent = new Intent(getApplicationContext(), LetterGenerator.class);
                startActivity(intent);
            } else if (value_category.equalsIgnoreCase("notfound")) {
                Log.e("from notif", "from notif");
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getApplicationContext(), Display_Letters.class);
                // SINGLE_TOP reuses a Display_Letters instance already at the top of the stack
                // instead of stacking another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("valentine", "");
                intent.putExtra("com.pelvolin.boyfriend.girlfriend.love.letters.SELECTED_CATEGORY", value_category);
                Log.e("notify of", value_category);
                startActivity(intent);
            }
        }
        activity = this;
        // Lifts StrictMode limits on this thread, including disk and network access.
        // MoreAppsDisplayMethod reads icon files on the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Defaults are built before any slot is filled. moreapps starts empty, so the icon taps
        // and the size tests in onResume have a list to check before parser data arrives.
        initializeDefaultMoreApps();
        moreapps = new ArrayList<>();
        layoutNative = findViewById(R.id.layoutNative345);
        frameLayout = findViewById(R.id.fl_adplaceholder345);
        exitNativeAd = new ExitNativeAdClass();
        Log.e("Checking", "Lang" + trans);
        // Reset so that the first onResume of this instance starts a fresh fetch.
        showIconAds = false;
        moreappsview = findViewById(R.id.moreappsview);
        moreappsview.setVisibility(View.INVISIBLE);
        sharedPreferences = getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // After an earlier successful fetch this is false. Until this instance's parser data
        // arrives, moreapps is empty, so a tap on a slot does nothing.
        loadDefaultMoreApps = sharedPreferences.getBoolean("loadDefaultMore", true);
        if (!applaunched) {
            applaunched = true;
            // Example: on a first install the stored value is 0, so applaunchCount is 0 and 1 is
            // written back. The next launch then reads 1.
            applaunchCount = sharedPreferences.getInt("applaunched", 0);
            editor.putInt("applaunched", applaunchCount + 1);
            editor.commit();
            Log.e("interstitial", " Applaunched value ->" + sharedPreferences.getInt("applaunched", 0));
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        sw = dm.widthPixels;
        sh = dm.heightPixels;
        // typeface styles the names under parser-loaded icons, and nexa styles the buttons, the
        // title and the exit and more-apps texts.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoSlab-Regular.ttf");
        nexa = Typeface.createFromAsset(getAssets(), "fonts/josefinsans.ttf");
        settingsbtn = findViewById(R.id.settingsbtn);
        settingsbtn.setOnClickListener(this);
        publisherIds = new String[]{"pub-XXXXXXXXXXXXXXXX"};
        startbtn = findViewById(R.id.startbtn);
        progressBar = findViewById(R.id.progressBar);
        // Animated GIF shown as a progress indicator until the consent observer hides it.
        Glide.with(this).asGif().load(R.drawable.load).into(progressBar);
        startbtn.setOnClickListener(this);
        startbtn.setTypeface(nexa, Typeface.BOLD);    //Style.BOLD
        titletxt = findViewById(R.id.title);
        titletxt.setTypeface(nexa, Typeface.BOLD);    //Style.BOLD
        exittext = findViewById(R.id.exitmsg);
        exittext.setTypeface(nexa);

        moreappstxt = findViewById(R.id.moreappstxt);
        moreappstxt.setTypeface(nexa);

        yesbtn = findViewById(R.id.yesbtn);
        yesbtn.setOnClickListener(this);
        yesbtn.setTypeface(nexa);
        nobtn = findViewById(R.id.nobtn);
        nobtn.setOnClickListener(this);
        nobtn.setTypeface(nexa);
        rateusbtn = findViewById(R.id.ratebtn);
        rateusbtn.setOnClickListener(this);
        rateusbtn.setTypeface(nexa);
        exitlayout = findViewById(R.id.exitlayout);
        // The exit panel and the ad frame start hidden. onBackPressed and onResume reveal the
        // panel.
        exitlayout.setVisibility(View.INVISIBLE);

        frameLayout.setVisibility(View.INVISIBLE);
        // One shared consent manager. The LiveData observers below deliver its current values once
        // they are registered, and again on each later change.
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.Companion.getInstance(activity);
        UmpUtilKt.gatherConsent(activity, googleMobileAdsConsentManager, sharedPreferences);
        // The tag holds the slot index, but onClick dispatches on the view id.
        for (int i = 0; i < 6; i++) {
            imageView[i] = findViewById(img[i]);
            textView[i] = findViewById(text[i]);
            imageView[i].setTag(i);
            imageView[i].setOnClickListener(this);
        }

        // The settings button, which opens SettingsActivity, is shown only while privacy options
        // are required.
        googleMobileAdsConsentManager.isPrivacyOptionRequiredLiveData().observe(this, isPrivacyOptionRequired -> {
            if (isPrivacyOptionRequired) {
                consent_visible = true;
                settingsbtn.setVisibility(View.VISIBLE);
            } else {
                consent_visible = false;
                settingsbtn.setVisibility(View.GONE);
            }
        });

        // NOT_REQUIRED and OBTAINED are handled the same way. If MainActivity's exit flag is set,
        // the flag is cleared and the start button stays hidden, because the exit panel is
        // showing. The error status shows the start button without storing consent. Any other
        // status keeps the progress GIF and hides the start button.
        googleMobileAdsConsentManager.getConsentStatus().observe(this, consentStatus -> {
            if (consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                if (MainActivity.exitbool) {
                    MainActivity.exitbool = false;
                    startbtn.setVisibility(View.GONE);
                } else
                    startbtn.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // commit writes the flag synchronously before the observer returns.
                editor.putBoolean("has_user_consent", true);
                editor.commit();
            } else if (consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                if (MainActivity.exitbool) {
                    MainActivity.exitbool = false;
                    startbtn.setVisibility(View.GONE);
                } else
                    startbtn.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                editor.putBoolean("has_user_consent", true);
                editor.commit();
            } else if (consentStatus == GoogleMobileAdsConsentManager.CONSENT_STATUS_ERROR) {
                // custom status reported by GoogleMobileAdsConsentManager
                startbtn.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            } else {
                startbtn.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
        });

    }

    private void initializeDefaultMoreApps() {
        defaultMoreApps = defaultMoreApps();
    }

    /** The built-in more-apps entries, also shown by the message editor's final screen. */
    public static ArrayList<DefaultMoreApp> defaultMoreApps() {
        // Six entries in a fixed order. displayDefaultMoreApps and the img click cases index
        // positions 0 to 5 directly, so the list needs at least six entries.
        ArrayList<DefaultMoreApp> defaultMoreApps = new ArrayList<>();
        defaultMoreApps.add(new DefaultMoreApp("Love messages for Boyfriend",
                R.drawable.boyfriend_moreapp, "https://play.google.com/store/apps/details?id=com.waf.lovemessageforbf&referrer=utm_source%3Ddefaultmoreapps%26utm_campaign%3DLoveletterappdefaultmoreapps"));
        defaultMoreApps.add(new DefaultMoreApp("Love Messages for Girlfriend",
                R.drawable.girlfriend_moreapp, "https://play.google.com/store/apps/details?id=com.waf.lovemessageforgf&referrer=utm_source%3Ddefaultmoreapps%26utm_campaign%3DLoveletterappdefaultmoreapps"));
        defaultMoreApps.add(new DefaultMoreApp("Love Poems for him & Her",
                R.drawable.lovepoems_moreapp, "https://play.google.com/store/apps/details?id=com.waf.lovepoems&referrer=utm_source%3Ddefaultmoreapps%26utm_campaign%3DLoveletterappdefaultmoreapps"));
        defaultMoreApps.add(new DefaultMoreApp("Poems for all Occasions",
                R.drawable.poemsforall_moreapp, "https://play.google.com/store/apps/details?id=com.exampledev.poems&referrer=utm_source%3Ddefaultmoreapps%26utm_campaign%3DLoveletterappdefaultmoreapps"));
        defaultMoreApps.add(new DefaultMoreApp("Romantic Gifs & Love GIfs Images",
                R.drawable.lovegifs_moreapp, "https://play.google.com/store/apps/details?id=com.tz.love.gifs.images.romantic.video&referrer=utm_source%3Ddefaultmoreapps%26utm_campaign%3DLoveletterappdefaultmoreapps"));
        defaultMoreApps.add(new DefaultMoreApp("Complete Numerology",
                R.drawable.numerology_moreapp, "https://play.google.com/store/apps/details?id=com.exampledev.numerology&referrer=utm_source%3Ddefaultmoreapps%26utm_campaign%3DLoveletterappdefaultmoreapps"));
        return defaultMoreApps;
    }

    /**
     * Loads a native ad into frameLayout. onResume calls it each time it shows the exit panel.
     */
    public void loadNativeAds() {
        exitNativeAd.refreshAd(activity, frameLayout);
    }

    private void initRecyclerView() {
        Log.d("Checking", "initRecyclerView: init recyclerview");
        int numberOfColumns = 3;
        // With horizontal orientation, the span count of 3 is the number of rows, and items run
        // sideways across columns.
        GridLayoutManager manager = new GridLayoutManager(this, numberOfColumns, RecyclerView.HORIZONTAL, false);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(manager);
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this, mNames, mImages);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Reads the stored language from the application context of base, because this activity
        // has no context attached yet. The "MyPref" file differs from the "MYPREFERENCE" file used
        // elsewhere here, and "en" is the default.
        SharedPreferences sharedPreferences = base.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        String lang = sharedPreferences.getString("languagetoload", "en");
        super.attachBaseContext(Utils.newchangeLang(base, lang));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        Context context = getApplicationContext();
        // Discards the incoming override and applies the application context's current
        // configuration in its place.
        overrideConfiguration = context.getResources().getConfiguration();
        super.applyOverrideConfiguration(overrideConfiguration);
    }


    /**
     * Handles the start, settings, exit-panel and rate buttons and the six more-apps slots. Every
     * path that leaves the screen calls stopRunnable so that no poll stays queued.
     */
    @Override
    public void onClick(View v) {
        System.gc();
        switch (v.getId()) {
            case R.id.startbtn:
                System.gc();
                if (parser != null) parser.CloseParserMA();
                stopRunnable();
                // On the first launch the start button goes to the language chooser. Later
                // launches go straight to Display_Letters for the "tr" locale and to MainActivity
                // for any other. This activity is not finished, so pressing back returns here,
                // where onResume checks the exit flags.
                if (applaunchCount == 0) {
                    firsttime = true;
                    Intent intent = new Intent(this, LanguageChooser.class);
                    startActivity(intent);
                } else {
                    if (trans.contentEquals("tr")) {
                        Intent intent = new Intent(this, Display_Letters.class);
                        intent.putExtra("valentine", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.settingsbtn:
                startActivity(new Intent(this, SettingsActivity.class));
                if (parser != null) parser.CloseParserMA();
                stopRunnable();
                break;
            case R.id.nobtn:
                // No clears the exit flag of the screen that matches the locale, hides the exit
                // panel and the ad frame, and shows the start button, the title and the more-apps
                // strip again.
                if (!trans.contentEquals("tr"))
                    MainActivity.exitbool = false;
                else
                    Display_Letters.exitbool = false;
                moreappsview.setVisibility(View.VISIBLE);
                exitlayout.setVisibility(View.INVISIBLE);
                startbtn.setVisibility(View.VISIBLE);
                titletxt.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.INVISIBLE);
                stopRunnable();
                break;
            case R.id.yesbtn:
                if (parser != null) parser.CloseParserMA();
                showIconAds = false;
                stopRunnable();
                // Yes resets the flags of the screen that matches the locale. For "tr" it also
                // stops the static Display_Letters timer before finishAffinity closes this
                // activity and those below it in the task.
                if (!trans.contentEquals("tr")) {
                    MainActivity.startbool = false;
                    MainActivity.exitbool = false;
                } else {
                    Display_Letters.stopbool = true;
                    Display_Letters.startbool = false;
                    Display_Letters.timerPhase = 0;
                    Display_Letters.stopRunnable();
                    Display_Letters.exitbool = false;
                }
                applaunched = false;
                finishAffinity();
                finish();
                System.gc();
                break;
            case R.id.ratebtn:
                FlurryAgent.logEvent("Rate the App Clicked");
                // Logs the rate tap to both analytics services before opening the store page. A
                // failure to start the view intent is caught.
                MyApplication.eventAnalytics.trackEvent("New_Rate", "rate", "Rate_Splash", false, false);
                Uri myAppsUri = Uri.parse("https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters");
                Intent myAppsIntent = new Intent(Intent.ACTION_VIEW, myAppsUri);
                try {
                    startActivity(myAppsIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.gc();
                break;
            case R.id.img1:
                // With parser data, slot 0 maps through the shuffled moreapps to positions in
                // app_name and app_link. That app_link entry already carries the referrer query
                // added in MoreAppsDisplayMethod. With the defaults, the link comes from
                // defaultMoreApps entry 0.
                if (!loadDefaultMoreApps) {
                    if (moreapps.size() > 0) {
                        FlurryAgent.logEvent("MoreApps Clicked");
                        Map<String, String> Moreapps = new HashMap<String, String>();
                        Moreapps.put("moreapps", app_name.get(moreapps.get(0)));
                        FlurryAgent.logEvent("MoreApps Icon Clicked", Moreapps);
                        MyApplication.eventAnalytics.trackEvent("New_MoreApps", "icon", app_name.get(moreapps.get(0)), true, false);
                        Uri uri = Uri.parse(app_link.get(moreapps.get(0)));
                        Intent allappsintent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(allappsintent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    MyApplication.eventAnalytics.trackEvent("Default_MoreApps", "icon", defaultMoreApps.get(0).name, true, false);
                    openUrlLink(Uri.parse(defaultMoreApps.get(0).appLink));
                }
                break;
            case R.id.img2:
                if (!loadDefaultMoreApps) {
                    // Same as img1 for slot 1. The guard needs at least two parser apps, and the
                    // later slots need three, four, five and six.
                    if (1 < moreapps.size()) {
                        FlurryAgent.logEvent("MoreApps Clicked");
                        Map<String, String> Moreapps = new HashMap<String, String>();
                        Moreapps.put("moreapps", app_name.get(moreapps.get(1)));
                        FlurryAgent.logEvent("MoreApps Icon Clicked", Moreapps);
                        MyApplication.eventAnalytics.trackEvent("New_MoreApps", "icon", app_name.get(moreapps.get(1)), true, false);
                        Uri uri = Uri.parse(app_link.get(moreapps.get(1)));
                        Intent allappsintent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(allappsintent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    MyApplication.eventAnalytics.trackEvent("Default_MoreApps", "icon", defaultMoreApps.get(1).name, true, false);
                    openUrlLink(Uri.parse(defaultMoreApps.get(1).appLink));
                }
                break;
            case R.id.img3:
                if (!loadDefaultMoreApps) {
                    if (2 < moreapps.size()) {
                        FlurryAgent.logEvent("MoreApps Clicked");
                        Map<String, String> Moreapps = new HashMap<String, String>();
                        Moreapps.put("moreapps", app_name.get(moreapps.get(2)));
                        MyApplication.eventAnalytics.trackEvent("New_MoreApps", "icon", app_name.get(moreapps.get(2)), true, false);
                        FlurryAgent.logEvent("MoreApps Icon Clicked", Moreapps);
                        Uri uri = Uri.parse(app_link.get(moreapps.get(2)));
                        Intent allappsintent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(allappsintent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    MyApplication.eventAnalytics.trackEvent("Default_MoreApps", "icon", defaultMoreApps.get(2).name, true, false);
                    openUrlLink(Uri.parse(defaultMoreApps.get(2).appLink));
                }
                break;
            case R.id.img4:
                if (!loadDefaultMoreApps) {
                    if (3 < moreapps.size()) {
                        FlurryAgent.logEvent("MoreApps Clicked");
                        Map<String, String> Moreapps = new HashMap<String, String>();
                        Moreapps.put("moreapps", app_name.get(moreapps.get(3)));
                        MyApplication.eventAnalytics.trackEvent("New_MoreApps", "icon", app_name.get(moreapps.get(3)), true, false);
                        FlurryAgent.logEvent("MoreApps Icon Clicked", Moreapps);
                        Uri uri = Uri.parse(app_link.get(moreapps.get(3)));
                        Intent allappsintent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(allappsintent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    MyApplication.eventAnalytics.trackEvent("Default_MoreApps", "icon", defaultMoreApps.get(3).name, true, false);
                    openUrlLink(Uri.parse(defaultMoreApps.get(3).appLink));
                }
                break;
            case R.id.img5:
                if (!loadDefaultMoreApps) {
                    if (4 < moreapps.size()) {
                        FlurryAgent.logEvent("MoreApps Clicked");
                        Map<String, String> Moreapps = new HashMap<String, String>();
                        Moreapps.put("moreapps", app_name.get(moreapps.get(4)));
                        MyApplication.eventAnalytics.trackEvent("New_MoreApps", "icon", app_name.get(moreapps.get(4)), true, false);
                        FlurryAgent.logEvent("MoreApps Icon Clicked", Moreapps);
                        Uri uri = Uri.parse(app_link.get(moreapps.get(4)));
                        Intent allappsintent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(allappsintent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    MyApplication.eventAnalytics.trackEvent("Default_MoreApps", "icon", defaultMoreApps.get(4).name, true, false);
                    openUrlLink(Uri.parse(defaultMoreApps.get(4).appLink));
                }
                break;
            case R.id.img6:
                if (!loadDefaultMoreApps) {
                    // Slot 6 opens only when the parser supplied at least six apps. With five, a
                    // tap here does nothing.
                    if (5 < moreapps.size()) {
                        FlurryAgent.logEvent("MoreApps Clicked");
                        Map<String, String> Moreapps = new HashMap<String, String>();
                        Moreapps.put("moreapps", app_name.get(moreapps.get(5)));
                        MyApplication.eventAnalytics.trackEvent("New_MoreApps", "icon", app_name.get(moreapps.get(5)), true, false);
                        FlurryAgent.logEvent("MoreApps Icon Clicked", Moreapps);
                        Uri uri = Uri.parse(app_link.get(moreapps.get(5)));
                        Intent allappsintent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(allappsintent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    MyApplication.eventAnalytics.trackEvent("Default_MoreApps", "icon", defaultMoreApps.get(5).name, true, false);
                    openUrlLink(Uri.parse(defaultMoreApps.get(5).appLink));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the link in whatever app handles a view intent. A failure to start is caught and
     * printed.
     */
    private void openUrlLink(Uri uri) {
        Intent myAppsIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppsIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        // super is never called, so back never closes this screen directly. It only reveals the
        // exit panel, and unlike onResume it loads no native ad.
        startbtn.setVisibility(View.INVISIBLE);
        titletxt.setVisibility(View.INVISIBLE);
        exitlayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // "tr" pairs with Display_Letters' exit flag and any other locale with MainActivity's.
        // Only the Display_Letters flag is cleared here; MainActivity's flag is cleared by the
        // consent observer, No or Yes.
        if (!trans.contentEquals("tr")) {
            if (MainActivity.exitbool) {
                frameLayout.setVisibility(View.VISIBLE);
                // Loads a new native ad each time the screen resumes with the flag set.
                loadNativeAds();
                startbtn.setVisibility(View.INVISIBLE);
                titletxt.setVisibility(View.GONE);
                exitlayout.setVisibility(View.VISIBLE);
                moreappsview.setVisibility(View.INVISIBLE);
            }
        } else {
            if (Display_Letters.exitbool) {
                frameLayout.setVisibility(View.VISIBLE);
                loadNativeAds();
                startbtn.setVisibility(View.INVISIBLE);
                titletxt.setVisibility(View.INVISIBLE);
                exitlayout.setVisibility(View.VISIBLE);
                moreappsview.setVisibility(View.INVISIBLE);
                Display_Letters.exitbool = false;
            }
        }
        // A fetch starts only when no parser links are held yet and the screen is not already
        // showing parser icons. Example: on the first resume showIconAds is false and app_link is
        // empty, so the defaults are shown if the preference allows and a fetch starts. After a
        // fetch fills app_link, later resumes skip this block.
        if (!(showIconAds && moreapps.size() > 0) && app_link.size() <= 0) {
            if (sharedPreferences.getBoolean("loadDefaultMore", true))
                displayDefaultMoreApps();
            startRunnable();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Builds the Flurry agent on every start, just before the session begins. onStop ends the
        // session.
        new FlurryAgent.Builder().build(this, MyApplication.Flurry_APIKEY);
        FlurryAgent.onStartSession(this);
    }

    @Override
    protected void onDestroy() {
        // Glide requires clearDiskCache to run off the main thread, so it gets its own thread and
        // onDestroy does not wait for it.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(SplashActivity.this).clearDiskCache();
            }
        });
        thread.start();
        exitNativeAd.destroyNativeAd();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        FlurryAgent.onEndSession(this);
        super.onStop();
    }

    //  ==============================  Moreapps  =========================================
    ArrayList<Integer> moreapps;
    /**
     * Parallel lists filled from the parser. moreapps holds indices into them, in shuffled order
     * after display. Entries of app_link are rewritten in place with a referrer query.
     */
    private ArrayList<String> app_name = new ArrayList<String>();
    private ArrayList<String> icon_name = new ArrayList<String>();
    private ArrayList<String> app_link = new ArrayList<String>();
    private ArrayList<String> campaign_name = new ArrayList<String>();
    /**
     * Used as the utm source and medium values in the referrer query built in
     * MoreAppsDisplayMethod.
     */
    private String source = "Love_Poems";
    private String mediumicon = "Moreapps_AppIcons";


    //  Polls the parser until its data is ready, then shows the more-apps icons
    private Runnable changeAdBool = new Runnable() {

        // The first run comes from LoadMoreApps.onPostExecute after the fetch returns, so the
        // parser is set by then. Each run that is not ready reposts itself 200 ms later, until the
        // parser reports ready or stopRunnable removes the pending post.
        @Override
        public void run() {
            if (parser.getVAlBool()) {
                // Clears startbool before the data is used, so a later startRunnable can begin a
                // new chain.
                stopRunnable();
                MoreAppsMethod();
                showIconAds = true;
            } else {
                mHandler.postDelayed(changeAdBool, 200);
                showIconAds = false;
            }
        }
    };

    /**
     * Copies the parser's lists and builds moreapps as the indices 0 to n-1. Example: eight app
     * names give [0..7]. If the copy throws before that point, moreapps keeps its earlier list,
     * which starts empty.
     */
    private void MoreAppsMethod() {
        try {
            app_name = parser.getAppName();
            icon_name = parser.getIcon();
            app_link = parser.getAppLink();
            campaign_name = parser.getCampaignName();
            Log.e("AAAAAA", "" + icon_name);
            Log.e("AAAAAA", "app name = " + app_name);
            moreapps = new ArrayList<Integer>();
            for (int i = 0; i < app_name.size(); i++) {
                moreapps.add(i);
            }
            Log.e("AAAAAA", "app name = " + app_name.size() + "     moreapps = " + moreapps.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (moreapps.size() > 0) {
                MoreAppsDisplayMethod();
            } else {
                // With no apps from the parser, falls back to the defaults and stores that choice
                // for the next launch.
                editor.putBoolean("loadDefaultMore", true).apply();
                displayDefaultMoreApps();
                loadDefaultMoreApps = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks every listed app's icon file before showing anything. One missing or undecodable icon
     * sends all six slots to the defaults instead.
     */
    private void MoreAppsDisplayMethod() {
        int iconsDecoded = 0, iconsMissing = 0;
        for (int i = 0; i < app_name.size(); i++) {
            try {
                File file = null;
                try {
                    // An icon_name list shorter than app_name throws here, and the method switches
                    // to the defaults at once.
                    file = new File(getApplicationContext().getFilesDir().getAbsolutePath(), icon_name.get(i));
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    editor.putBoolean("loadDefaultMore", true).apply();
                    displayDefaultMoreApps();
                    loadDefaultMoreApps = true;
                    return;
                }

                InputStream input = new FileInputStream(file);
                // A file that exists but does not decode to a bitmap counts as neither decoded nor
                // missing. It still fails the completeness check below.
                Bitmap bmp = BitmapFactory.decodeStream(input);
                if (bmp != null) {
                    ++iconsDecoded;
                    Log.e("jjjj", "icon_name " + icon_name.get(i));
                }
                input.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ++iconsMissing;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Any missing icon file asks the parser to fetch the icons again. iconsMissing can never
        // exceed app_name.size(), so only iconsMissing > 0 decides.
        if (iconsMissing <= app_name.size() && iconsMissing > 0) {
            parser.DownloadImageAgain("icon");
            Log.e("AAAAA", "download image again");
        }
        Log.e("jjjj", "cnti " + iconsDecoded + " app_name " + app_name.size());
        // Every listed app must have a decodable icon file. Example: with 6 apps and 5 icons
        // decoded, iconsDecoded is 5, and all six slots fall back to the built-in defaults.
        if (iconsDecoded != app_name.size()) {
            Log.e("AAAAA", "Data incomplete");
            editor.putBoolean("loadDefaultMore", true).apply();
            displayDefaultMoreApps();
            loadDefaultMoreApps = true;
            return;
        }
        try {
            // Shuffling decides which apps fill the six slots. Example: with eight apps, six
            // random ones are shown.
            Collections.shuffle(moreapps);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("AAAAAAAA", "moreapps " + moreapps);
        // Fills up to six slots. With fewer than six apps, moreapps.get(i) throws at the first
        // missing slot and the loop ends there. The remaining slots keep their previous content,
        // and their taps do nothing, as the img click cases check the index against moreapps.
        for (int i = 0; i < 6; i++) {
            // A missing icon file skips the slot's bitmap but still sets its name, link and
            // visibility below. Any exception other than these two leaves the loop and the method,
            // so the preference is not updated.
            try {
                File file = new File(getApplicationContext().getFilesDir().getAbsolutePath(), icon_name.get(moreapps.get(i)));
                InputStream input = new FileInputStream(file);
                Bitmap bmp = BitmapFactory.decodeStream(input);
                imageView[i].setImageBitmap(bmp);
                input.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                break;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            textView[i].setText(app_name.get(moreapps.get(i)));
            textView[i].setTypeface(typeface);
            textView[i].setVisibility(View.VISIBLE);
            // Appends the referrer query to the chosen app's link, only for the slots that get
            // filled. The img click cases later read this extended link.
            app_link.set(moreapps.get(i), app_link.get(moreapps.get(i)) + "&referrer=utm_source%3D" + source + "%26utm_medium%3D" +
                    mediumicon + "%26utm_content%3D" + campaign_name.get(moreapps.get(i)) + "_Icon%26utm_campaign%3D" + campaign_name.get(moreapps.get(i)) + "_Icon");
        }
        // Records that parser icons are shown, so the next onCreate starts with
        // loadDefaultMoreApps false.
        editor.putBoolean("loadDefaultMore", false).apply();
        loadDefaultMoreApps = false;
        if (frameLayout.getVisibility() != View.VISIBLE)
            moreappsview.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the parser's feed download on a background thread. onPostExecute runs on the main
     * thread and starts the poll at once, without waiting the first 200 ms.
     */
    private class LoadMoreApps extends AsyncTask<Context, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Context... contexts) {
            Context context = contexts[0];
            parser.getXMLString(context, URL, "icon", 1, 0, 0, 0);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            changeAdBool.run();
        }
    }

    /**
     * Loads the six default icons through Glide with full disk caching and sets their names.
     * Unlike the parser path, it keeps the text views' current typeface and visibility.
     */
    private void displayDefaultMoreApps() {
        for (int i = 0; i < 6; i++) {
            Glide.with(this)
                    .load(defaultMoreApps.get(i).icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView[i]);
            textView[i].setText(defaultMoreApps.get(i).name);
        }
        // The strip stays hidden while the exit ad frame is visible, so it never shows on top of
        // the exit panel's ad.
        if (frameLayout.getVisibility() != View.VISIBLE)
            moreappsview.setVisibility(View.VISIBLE);
    }

    /**
     * Removes any pending poll and lets the next startRunnable begin again. It does not stop a
     * LoadMoreApps download already running.
     */
    private void stopRunnable() {
        if (startbool) {
            Log.e("AAAAA", "Moreapps getData  stoprunnable   SA");
            mHandler.removeCallbacks(changeAdBool);
            startbool = false;
        }
    }

    /**
     * Each new chain replaces the static parser with a fresh MoreappsData. The LoadMoreApps that
     * this starts is what begins the polling.
     */
    private void startRunnable() {
        if (!startbool) {
            startbool = true;
            parser = new MoreappsData(this);
            new LoadMoreApps().execute(this);
            Log.e("AAAAA", "Moreapps getData startrunnable   SA");
        }
    }
}
