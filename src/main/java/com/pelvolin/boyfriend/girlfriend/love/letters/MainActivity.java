/*
 * Runs the app's home screen, which shows a category grid, a featured story card and promo tiles.
 * onCreate builds the static lists pgtitle, pgtitleeng and mRecyclerViewItems in index-aligned
 * order and hands them to ImageAdapter through insertAdsInMenuItems and loadCategoryMenu. The same
 * method starts the network fetch of the most-liked story; its callbacks fill the card and enable
 * the like, comment and share actions. On resume, a Handler poll waits for the more-apps parser,
 * and DisplayPopupAds then inserts HashMap promo tiles into the same three lists. The poll state
 * lives in static fields that mCloseParser resets on stop, destroy, back and favourites.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationBarView;
import com.moreappslibrary.MoreappsData;
import com.pelvolin.boyfriend.girlfriend.love.letters.lovehoroscope.Result;
import com.pelvolin.boyfriend.girlfriend.love.letters.lovehoroscope.UserData;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.ApiGetCallback;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.ApiGetComments;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.ApiGettTask;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.ApiPostCallback;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.ApiPostComments;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.ApiPostLikes;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.CommentModel;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.StoryModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Receives the story and comment GET callbacks and the like and comment POST callbacks, passing
 * itself as the callback to every Api task it creates.
 */
public class MainActivity extends AppCompatActivity implements ApiGetCallback, ApiPostCallback {
    /**
     * Backing list for the category grid. In non-Hindi locales index 0 holds Integer 0, the other
     * category slots hold placeholder strings, and promo tiles are HashMaps. It is static so the
     * static DisplayPopupAds can insert into it.
     */
    public static List<Object> mRecyclerViewItems = new ArrayList<>();
    /**
     * Static, so each showPopup call replaces the dialog held in dialogR.
     */
    static Dialog dialog, dialogR;
    RecyclerView recView;
    GifDataBaseHelper gifbasehelper;
    Subscribe subscribe;
    LinearLayout bannerLayout;
    RecyclerView commentsrecycler;
    RelativeLayout post;
    EditText editText;
    /**
     * Holds one id per comment, starting at 1001, and is passed to CommentsAdapter together with
     * the comment list.
     */
    ArrayList<Integer> count;
    ArrayList<CommentModel> comments;
    CommentsAdapter commentsAdapter;
    TextView no_comment;
    public final static String SELECTED_CATEGORY = "com.pelvolin.boyfriend.girlfriend.love.letters.SELECTED_CATEGORY";
    public static final int MY_PERMISSIONS_REQUEST_POST_NOTIFICATION = 101;
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 111;
    /**
     * Runs the more-apps poll; stopRunnableMoreapps removes the pending callback from this
     * handler.
     */
    public static Handler handler = new Handler();
    public static String selectedCategory;
    /**
     * MYPREFERENCE holds the per-story like flags, the category flags and LandR; ABtesting holds
     * the remote-config values and the unlock flags.
     */
    public static SharedPreferences sharedPreferences, sharedPreferencesRemoteConfig;
    public static SharedPreferences.Editor editor, editorRemoteConfig;
    /**
     * exitbool is set on back press, and onResume then skips starting the more-apps poll. Because
     * the field is static, the value lasts as long as the process.
     */
    public static boolean startbool = false, exitbool = false;
    public static String newkey = "lockkey";
    /**
     * Locale string from the configuration, for example "en_US". The checks use contains in some
     * places and contentEquals in others, so only an exact "en" passes the latter.
     */
    public static String trans = "";
    Intent alarmIntent;
    public AlarmManager alarmManager;
    PendingIntent pi;
    /**
     * Display titles and English titles for each grid slot. Both lists are kept index-aligned with
     * mRecyclerViewItems, and promo slots hold "0".
     */
    static ArrayList<String> pgtitle, pgtitleeng;
    /**
     * Static references to the last created MainActivity, which the static popup and more-apps
     * methods use.
     */
    static Activity activity;
    static Context context;
    static AdRequest adRequest;

    /**
     * nexa is loaded from assets in onCreate. typeface is applied in showPopup, but it is assigned
     * nowhere in this class.
     */
    static Typeface nexa, typeface;
    /**
     * Static, so onResume and DisplayPopupAds can refresh the grid after its list changes.
     */
    static ImageAdapter imageAdapter;
    SharedPreferences.Editor editor2;
    SharedPreferences sp2;
    boolean isFavclicked = false;
    TextView likes, price, stories, title, comm, head, head2, content;
    ImageView fav, share, comment;
    ArrayList<StoryModel> story;
    CardView checkNow, horoscope, valentines;
    boolean isLiked;
    DatabaseHelper databaseHelper;
    BottomNavigationView bottomNavigationView;
    ValentineDBHelper valentineDBHelper;
    DataBaseHelperblog helper;
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;
    FrameLayout nativeLayout;
    ShimmerFrameLayout shimmerFrameLayout;

    //----------moreapps
    // Moreapps_XML
    private final String URL = "https://moreapps.example/android/popupbanner_xml/loveletters.xml";
    /**
     * Grid positions for promo tiles. The array is empty until insertAdsInMenuItems chooses {5,
     * 12} or {5, 10, 17}.
     */
    private static int[] MORE_APPS;
    private static final Handler mHandler = new Handler();
    private static boolean startboolMoreapps = false;
    /**
     * These lists run in parallel, so index i describes one promoted app in each of them.
     * MoreAppsMethod copies them from the parser.
     */
    private static ArrayList<String> app_name = new ArrayList<String>();
    private static ArrayList<String> icon_name = new ArrayList<String>();
    private static ArrayList<String> btn_text = new ArrayList<String>();
    private static ArrayList<String> bigbanner1_name = new ArrayList<String>();
    private static ArrayList<String> app_link = new ArrayList<String>();
    private static ArrayList<String> campaign_name = new ArrayList<String>();
    private static ArrayList<String> short_dec = new ArrayList<String>();
    private static ArrayList<String> long_dec = new ArrayList<String>();
    private static ArrayList<String> install_btncolor = new ArrayList<String>();
    private static ArrayList<String> install_textcolor = new ArrayList<String>();
    // source
    // This is a parameter which shows through which medium app is being promoted
    private static String source = "love_letters";
    //---popup banner
    //---medium is popupbanner for home screen popup
    private static String mediumpopupbanner = "Moreapps_PopupBanner";

    /**
     * The parser created by startRunnableMoreapps. The poll reads it, mCloseParser closes it, and
     * the image checks ask it to download again.
     */
    private static MoreappsData parser;

    /**
     * Becomes true once the poll sees the parser data loaded. onResume then draws from that data
     * instead of starting a new fetch.
     */
    private static boolean showPopupAds = false;

    /**
     * True once appOrder holds a shuffled order; mCloseParser resets it.
     */
    public static Boolean s_popupads = false;
    /**
     * Cursor into appOrder that advances by one each time promo tiles are added.
     */
    public static int cnt = 0;
    /**
     * A shuffled list of indices into the more-apps lists; DisplayPopupAds uses its first
     * MORE_APPS.length entries.
     */
    static ArrayList<Integer> appOrder = new ArrayList<Integer>();

    /**
     * The app index that appOrder held at the cursor during the last insertion.
     */
    static int ran = 0;

    /**
     * Builds the screen in this order: preferences, action bar, horoscope card, featured story
     * card and its actions, database copies, ads, the category lists, the notification alarm, the
     * grid and the bottom navigation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The horoscope card below uses contains("en"), so "en_US" keeps it visible. The
        // valentines card uses contentEquals("en"), so "en_US" hides it.
        trans = String.valueOf(getResources().getConfiguration().locale);
        Log.e("Device Locale", "" + trans);

        // Cleared so the first onResume starts a fresh more-apps poll rather than drawing stale
        // data.
        showPopupAds = false;

        activity = this;
        sharedPreferences = getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        subscribe = new Subscribe();
        count = new ArrayList<>();
        sharedPreferencesRemoteConfig = getSharedPreferences("ABtesting", Context.MODE_PRIVATE);
        editorRemoteConfig = sharedPreferencesRemoteConfig.edit();

        nexa = Typeface.createFromAsset(getAssets(), "fonts/josefinsans.ttf");
        horoscope = findViewById(R.id.horocope);

        if (!trans.contains("en")) {
            horoscope.setVisibility(View.GONE);
        }

        mRecyclerViewItems = new ArrayList<>();
        mRecyclerViewItems.clear();

        // Empty until insertAdsInMenuItems picks the positions, so a DisplayPopupAds call made
        // earlier inserts no tiles.
        MORE_APPS = new int[]{};
        context = MainActivity.this;
        // Rebuilt as 0..n-1 from app_name as it currently stands. Because app_name is static, it
        // may still hold a list parsed while an earlier instance was running.
        moreapps = new ArrayList<>();
        moreapps.clear();
        for (int i = 0; i < app_name.size(); i++) {
            moreapps.add(i);
        }

        // Replaces the title with the custom layout inflated below, whose title text uses the bold
        // nexa font.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.custom_actionbar_layout, null);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        TextView action_bar_title = v.findViewById(R.id.action_bar_title);
        action_bar_title.setText(getResources().getString(R.string.app_name));
        action_bar_title.setTypeface(nexa, Typeface.BOLD);

        title = findViewById(R.id.title);
        stories = findViewById(R.id.story);
        likes = findViewById(R.id.likes);
        comm = findViewById(R.id.comments);
        fav = findViewById(R.id.fav);
        share = findViewById(R.id.share);
        comment = findViewById(R.id.comment);
        head = findViewById(R.id.text1);
        head2 = findViewById(R.id.head2);
        content = findViewById(R.id.text2);
        price = findViewById(R.id.text3);
        checkNow = findViewById(R.id.btn);

        // MyPrefs holds the horoscope purchase flag and the user's name, date of birth and gender.
        sp2 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        editor2 = sp2.edit();

        String getData = sp2.getString("username", "");

        // A buyer sees a greeting with the stored name, and the price line is hidden. Everyone
        // else sees the price taken from MyApplication.price.
        if (sp2.getBoolean("isHoroscopePurchased", false)) {
            head.setText("Hey " + getData + ",");
            head2.setText("Check Today’s Love Horoscope");
            content.setText("Today's love horoscope reveals what to expect in your romantic relationships.");
            price.setVisibility(View.GONE);
            // The cast needs checkNow's parent to be a RelativeLayout. The top margin of 25 is in
            // pixels.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) checkNow.getLayoutParams();
            params.topMargin = 25;
            checkNow.setLayoutParams(params);

        } else {
            head2.setVisibility(View.GONE);
            price.setText("At " + MyApplication.price + "/- only");

        }
        // The action icons and the comments count read story.get(0), which exists only after the
        // fetch returns. They stay disabled until onApiRequestComplete enables them.
        fav.setClickable(false);
        fav.setEnabled(false);
        comment.setClickable(false);
        comment.setEnabled(false);
        comm.setEnabled(false);
        share.setClickable(false);
        share.setEnabled(false);
        // Offline, the card shows a message and its actions stay disabled, because the fetch is
        // never started.
        if (isNetworkAvailable()) {
            getMostLikedStories();
        } else {
            stories.setText("Check your internet connection and try again later");
            title.setText("");
        }
        // Opens Result with the stored name, dob and gender only when the horoscope is purchased
        // and a username exists. Otherwise it opens UserData to collect the details.
        checkNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sp2.getBoolean("isHoroscopePurchased", false)) {
                    Bundle data = new Bundle();
                    data.putString("name", sp2.getString("username", ""));
                    data.putString("dob", sp2.getString("dob", ""));
                    data.putString("gender", sp2.getString("gender", ""));

                    String username = sp2.getString("username", "");
                    if (username.equals("")) {
                        Intent intent = new Intent(context, UserData.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, Result.class);
                        intent.putExtras(data);
                        startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(context, UserData.class);
                    startActivity(intent);
                }
            }
        });

        // Both the count text and the comment icon open the same bottom sheet. Each opening
        // rebinds editText, post, no_comment and commentsrecycler to the new sheet, and the
        // comment callbacks write to those fields.
        comm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
                View bsView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet,
                        (RelativeLayout) view.findViewById(R.id.bottomSheetContainer));
                bottomSheetDialog.setContentView(bsView);


                editText = bsView.findViewById(R.id.edittext);
                post = bsView.findViewById(R.id.post);
                no_comment = bsView.findViewById(R.id.nocom);
                commentsrecycler = bsView.findViewById(R.id.recycler);
                // design_bottom_sheet is the Material frame that wraps the content. A 2000 px tall
                // screen caps the sheet at 1400 px, and the sheet opens fully expanded.
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                BottomSheetBehavior bottomSheetbehaviour = BottomSheetBehavior.from(bottomSheet);
                bottomSheetbehaviour.setMaxHeight((int) (screenHeight * 0.7));
                bottomSheetbehaviour.setState(bottomSheetbehaviour.STATE_EXPANDED);
                if (isNetworkAvailable()) {
                    // Loads the list asynchronously; onApiCommentRequestComplete then fills the
                    // recycler or shows the empty label.
                    getComments(context, story.get(0).getId());
                } else {
                    Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                }

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // An empty or whitespace-only field hides Post; the text is sent
                        // trimmed.
                        if (editable != null && !editable.toString().trim().isEmpty()) {
                            post.setVisibility(View.VISIBLE);
                        } else {
                            post.setVisibility(View.GONE);
                        }
                    }
                });

                // Sends the trimmed text of the current editText; onApiCommentPostRequestComplete
                // handles the reply.
                post.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isNetworkAvailable()) {
                            postComments(context, story.get(0), comm);
                        } else {
                            Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                bottomSheetDialog.show();
            }
        });

        // Same sheet as the count text's handler, so any change to one needs to be made to the
        // other.
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
                View bsView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet,
                        (RelativeLayout) view.findViewById(R.id.bottomSheetContainer));
                bottomSheetDialog.setContentView(bsView);


                editText = bsView.findViewById(R.id.edittext);
                post = bsView.findViewById(R.id.post);
                no_comment = bsView.findViewById(R.id.nocom);
                commentsrecycler = bsView.findViewById(R.id.recycler);
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                BottomSheetBehavior bottomSheetbehaviour = BottomSheetBehavior.from(bottomSheet);
                bottomSheetbehaviour.setMaxHeight((int) (screenHeight * 0.7));
                bottomSheetbehaviour.setState(bottomSheetbehaviour.STATE_EXPANDED);
                if (isNetworkAvailable()) {
                    getComments(context, story.get(0).getId());
                } else {
                    Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                }

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (editable != null && !editable.toString().trim().isEmpty()) {
                            post.setVisibility(View.VISIBLE);
                        } else {
                            post.setVisibility(View.GONE);
                        }
                    }
                });

                post.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isNetworkAvailable()) {
                            postComments(context, story.get(0), comm);
                        } else {
                            Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                bottomSheetDialog.show();
            }
        });

        // Toggles the like locally before the server answers. If story/0 was not liked, it sends
        // +1; if it was, it sends -1. isFavclicked blocks further taps until
        // onApiPostRequestComplete.
        fav.setOnClickListener(view -> {
            if (isNetworkAvailable() && !isFavclicked && story != null) {
                isFavclicked = true;
                String id = story.get(0).getId();
                // isLiked is read here from the post_<id> flag, and the code below decides the
                // icon and the new flag from it.
                int likeStatus = (isLiked = sharedPreferences.getBoolean("post_" + story.get(0).getId(), false)) ? -1 : 1;
                ApiPostLikes apiPostLikes = new ApiPostLikes(this);
                String url = "https://letters.example/letterfiles/update-likes.php";
                apiPostLikes.executeTask(context, url, id, String.valueOf(likeStatus));
                // Example: stored likes "12" and not liked gives likeStatus 1, so "13 Likes" is
                // shown and post_<id> becomes true. parseInt throws if the server sent a
                // non-numeric count.
                int likes = Integer.parseInt(story.get(0).getLikes());
                likes += likeStatus;

                story.get(0).setLikes(String.valueOf(likes));
                // commit writes synchronously, so the flag is on disk before the icon changes.
                editor.putBoolean("post_" + id, !isLiked).commit();

                if (!isLiked) {
                    fav.setBackgroundResource(R.drawable.favvalred);
                } else {
                    fav.setBackgroundResource(R.drawable.faval);
                }
                // A count of "0" clears the label instead of showing "0 Likes".
                String s = story.get(0).getLikes().equals("0") ? "" : story.get(0).getLikes() + " Likes";
                this.likes.setText(s);

            } else if (!isNetworkAvailable()) {
                // A tap while a like request is still pending is ignored.
                Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });

        // Shares the story's title and text with each <br> turned into a newline, followed by the
        // share1 text and the store link, through the system chooser.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (story != null) {

                    // The TextView is never shown. Html.fromHtml turns the markup into text, and
                    // concatenating getText() with the string produces the plain characters.
                    TextView t = new TextView(context);
                    String s = "https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters";

                    t.setText(Html.fromHtml(context.getResources().getString(R.string.share1) +
                            "<br>" + s));

                    String s1 = story.get(0).getTitle() + "\n" + story.get(0).getStory() + "\n";
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                    share.putExtra(Intent.EXTRA_TEXT, s1.replaceAll("<br>", "\n") + t.getText());
                    context.startActivity(Intent.createChooser(share, "Share via"));
                }
            }
        });

        // Each helper's createDataBase runs in one try block, so an IOException from one skips
        // every helper after it.
        databaseHelper = new DatabaseHelper(activity, getResources().getString(R.string.dbname), trans);
        gifbasehelper = new GifDataBaseHelper(getApplicationContext());
        helper = new DataBaseHelperblog(getApplicationContext());
        valentineDBHelper = new ValentineDBHelper(getApplicationContext());

        try {
            databaseHelper.createDataBase();
            gifbasehelper.createDataBase();
            helper.createDataBase();
            valentineDBHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The completion listener is empty, so nothing here waits for the ad SDK to finish
        // starting.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        Ads_Interstitial.INSTANCE.startRunnable(this);


        recView = findViewById(R.id.categorygrid);
        valentines = findViewById(R.id.valentines);
        bottomNavigationView = findViewById(R.id.bottomNav);
        // Needs the locale string to be exactly "en".
        if (!trans.contentEquals("en")) {
            valentines.setVisibility(View.GONE);

        }

        valentines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LoveStories_Show.class);
                startActivity(intent);

            }
        });
        pgtitle = new ArrayList<String>();
        pgtitleeng = new ArrayList<String>();

        // Replaces the empty list created just above with the database's category titles.
        pgtitle = databaseHelper.getCategory();

        // English layout: the fixed titles are inserted one at a time, and each insert shifts
        // everything after it. The insert at 9, for example, counts the "Love Gifs" entry already
        // placed at 6.
        if (trans.contentEquals("en")) {
            bottomNavigationView.setVisibility(View.VISIBLE);
            pgtitle.add(6, "Love Gifs");
            pgtitle.add(9, "PIP Collage");
            pgtitle.add(11, "Love Name Poem");
            pgtitle.add(13, "Photo Collage");
            int countLandR = sharedPreferences.getInt("LandR", 0);
            pgtitle.add(3, "Love Letter Generator");
            // With showval set, Valentine's takes slot 0 and Surprise Me slot 1; without it,
            // Surprise Me takes slot 0. Every database category therefore moves down by two or by
            // one.
            if (sharedPreferencesRemoteConfig.getBoolean("showval", false)) {
                pgtitle.add(0, "Valentine's");
                pgtitle.add(1, "Surprise Me");
            } else {
                pgtitle.add(0, "Surprise Me");
            }

            // A second getCategory call, so pgtitleeng is a separate list that receives the same
            // fixed inserts in the same order.
            pgtitleeng = databaseHelper.getCategory();
            pgtitleeng.add(6, "Love Gifs");
            pgtitleeng.add(9, "PIP Collage");
            pgtitleeng.add(11, "Love Name Poem");
            pgtitleeng.add(13, "Photo Collage");

            // Appended before the inserts at 3 and 0, so it ends up last. pgtitle gets no matching
            // entry, so pgtitleeng is one longer in this case.
            if (sharedPreferences.getInt("LandR", 0) <= 1)
                pgtitleeng.add("Love & Relationship Advice And Tips");
            pgtitleeng.add(3, "Love Letter Generator");
            if (sharedPreferencesRemoteConfig.getBoolean("showval", false)) {
                pgtitleeng.add(0, "Valentine's");
                pgtitleeng.add(1, "Surprise Me");
            } else {
                pgtitleeng.add(0, "Surprise Me");
            }
            // Flagged titles get a true preference under the title itself the first time they are
            // seen. The default of true means a missing key is written, while a stored false is
            // left alone.
            for (int i = 0; i < pgtitle.size(); i++) {
                if (pgtitle.get(i).equals("Valentine's") ||
                        pgtitle.get(i).equals("Love Letter Generator") ||
                        pgtitle.get(i).equals("Love & Relationship Advice And Tips") ||
                        pgtitle.get(i).equals("Love Name Poem") || pgtitle.get(i).equals("Love Stickers")) {
                    if (!sharedPreferences.getBoolean(pgtitle.get(i), true)) {

                    } else {

                        editor.putBoolean(pgtitle.get(i), true);
                        Log.e("newkey", "onCreate: " + newkey + i);
                        editor.commit();
                    }
                }

            }
        } else {
            // Other locales take English names from getCategoryEng. Surprise Me is added at 0 to
            // both lists except in Hindi, where no extra slot is added and the bottom bar is
            // hidden.
            pgtitleeng = databaseHelper.getCategoryEng();
            if (!trans.contains("hi")) {
                pgtitle.add(0, context.getString(R.string.surprise_me));
                pgtitleeng.add(0, "Surprise Me");
            }
            bottomNavigationView.setVisibility(View.GONE);
        }

        // specifying span and direction
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(getApplicationContext(), 2);

        recView.setLayoutManager(gridLayoutManager);

        // Before API 33 posting notifications needs no runtime permission. From API 33 the alarm
        // is set only once the permission is held, either now or after a grant in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Set_Notification_Alarm();
        } else {
            if (checkNotificationPermissionFor33AndAbove()) {
                Set_Notification_Alarm();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, MY_PERMISSIONS_REQUEST_POST_NOTIFICATION);
            }
        }


        // Needs pgtitle and the grid's layout manager to be ready. It rebuilds mRecyclerViewItems
        // and attaches the adapter.
        insertAdsInMenuItems();
        // initialize ad containers
        bannerLayout = findViewById(R.id.adsLayout);
        nativeLayout = findViewById(R.id.fl_adplaceholder);
        shimmerFrameLayout = findViewById(R.id.shimmer);

        // The banner or native ad is loaded into these containers; the shimmer view is passed with
        // them.
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, bannerLayout, nativeLayout, shimmerFrameLayout);

        // Home does nothing. The other two items open their screens with no transition animation.
        // Returning true lets the bar mark the tapped item as selected.
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.home) {
                } else if (item.getItemId() == R.id.chatBot) {
                    MyApplication.eventAnalytics.trackEvent("New_Main_Category", "category_" + trans, "LoveNote", true, false);
                    Intent intent = new Intent(activity, LoveNoteActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } else if (item.getItemId() == R.id.blog) {
                    Intent intent = new Intent(activity, CollectionsCategoryActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
                return true;
            }
        });

    }

    /**
     * Posts the trimmed comment for the story. The reply comes back with the same StoryModel and
     * count TextView, so the callback can update both.
     */
    private void postComments(Context context, StoryModel storyModel, TextView comm) {
        String id = storyModel.getId();
        new ApiPostComments(context, storyModel, comm,this).executeTask("https://letters.example/letterfiles/newcomment.php", id, editText.getText().toString().trim());
    }

    /**
     * Starts with a new list on each call, which ApiGetComments fills before calling
     * onApiCommentRequestComplete. The story id is appended as the id query parameter.
     */
    private void getComments(Context context, String storyId) {
        comments = new ArrayList<>();

        String str = "https://letters.example/letterfiles/get_comments.php?id=" + storyId;
        new ApiGetComments((Activity) context, comments, this).fetchComment(str);
    }

    /**
     * Rebuilds the grid list from pgtitle and picks the promo positions, but inserts no promo
     * tiles itself; DisplayPopupAds adds them later. It returns early if the activity is
     * finishing.
     */
    private void insertAdsInMenuItems() {
        if (activity.isFinishing()) {
            return;
        }

        if (mRecyclerViewItems.size() > 0) {
            mRecyclerViewItems.clear();
        }


        for (int i = 0; i < pgtitle.size(); i++) {
            // Index 0 gets Integer 0 except in Hindi. Every other slot gets a placeholder string
            // carrying its index, for example "ListView Item ***5***#4" at index 4.
            if (i == 0 && !trans.contains("hi")) {
                mRecyclerViewItems.add(0, 0);
            } else {

                mRecyclerViewItems.add(i, "ListView Item ***" + 5 + "***#" + i);

            }
        }

        // Add more apps in list ========
        if (sharedPreferences.getInt("LandR", 0) > 1) {
            MORE_APPS = new int[]{5, 12};
        } else {
            MORE_APPS = new int[]{5, 10, 17};
        }

        Log.e("AAAAAAA", "recycler size " + mRecyclerViewItems.size());
        Log.e("MORE_APPS length", "" + MORE_APPS.length);

        for (int i = 0; i < MORE_APPS.length; i++) {
            Log.e("MORE_APPS Position", "" + MORE_APPS[i]);
        }


        Log.e("Display", "*************************No Native No More Apps*************************");
        // Attaches the adapter. Because the list was just filled, loadCategoryMenu skips its own
        // rebuild.
        loadCategoryMenu();
    }

    /**
     * A new story list is handed to ApiGettTask, which reports through onApiRequestComplete.
     */
    private void getMostLikedStories() {
        story = new ArrayList<>();
        ApiGettTask api = new ApiGettTask(this, story, this);
        String urlString = "https://letters.example/letterfiles/most_liked.php";
        api.fetchData(urlString);
    }

    /**
     * Enables the card actions and shows the first story. The list needs at least one entry,
     * because every field is read from index 0.
     */
    @Override
    public void onApiRequestComplete(ArrayList<StoryModel> all) {

        fav.setClickable(true);
        fav.setEnabled(true);
        comment.setClickable(true);
        comment.setEnabled(true);
        comm.setEnabled(true);
        share.setClickable(true);
        share.setEnabled(true);
        title.setText(all.get(0).getTitle());
        String shortenedStory;
        String storyText = all.get(0).getStory();
        stories.setText(all.get(0).getStory());
        if (all.get(0).getLikes().equals("0")) {
            likes.setText("");

        } else {
            String s = all.get(0).getLikes() + " Likes";
            likes.setText(s);
        }

        // As with likes, a count of "0" leaves the label empty.
        if (all.get(0).getComments().equals("0")) {
            comm.setText("");

        } else {
            String s = all.get(0).getComments() + " Comments";
            comm.setText(s);
        }

        // Sets isLiked from the stored flag, so the first fav tap knows whether to send +1 or -1.
        if (isLiked = sharedPreferences.getBoolean("post_" + all.get(0).getId(), false)) {
            fav.setBackgroundResource(R.drawable.favvalred);
        } else {
            fav.setBackgroundResource(R.drawable.faval);
        }

        // Stories over 100 characters show only their first 100 characters plus "... more". A
        // 250-character story becomes 108 characters, and characters 100 to 108 form the tappable
        // part.
        if (storyText.length() > 100) {
            if (storyText.length() > 100) {
                shortenedStory = storyText.substring(0, 100) + "... more";
            } else {
                shortenedStory = storyText;
            }
            // A tap replaces the text with the full story and drops the spans. The underline is
            // turned off so the suffix does not look like a link.
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                    stories.setText(storyText);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(shortenedStory);
            // Normally 100. It is smaller only if "... more" already appears within the first 100
            // characters.
            int startIndex = shortenedStory.indexOf("... more");
            if (startIndex < 0) {
                startIndex = 1;
            }

            // The suffix gets the click span and the lightwhite colour, and the body before it is
            // coloured black.
            spannableStringBuilder.setSpan(span, startIndex, shortenedStory.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lightwhite)), startIndex, shortenedStory.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)),0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stories.setText(spannableStringBuilder);
            // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            stories.setMovementMethod(LinkMovementMethod.getInstance());

        } else {
            stories.setText(storyText);
        }
    }

    /**
     * Re-enables fav taps whatever the response says. The count already shown stays as it was set
     * locally.
     */
    @Override
    public void onApiPostRequestComplete(String response) {
        isFavclicked = false;
    }

    /**
     * Acts only when the response contains "Success". The comment is added locally from editText
     * before the field is cleared, so reversing those two steps would store an empty comment.
     */
    @Override
    public void onApiCommentPostRequestComplete(String response, StoryModel storyModel, TextView tv) {
        int value = 0;
        if (response.contains("Success")) {
            comments.add(new CommentModel(storyModel.getId(), editText.getText().toString().trim()));
            editText.setText("");
            // The count is kept as a string on StoryModel. Example: "4" becomes 5, and the label
            // shows "5 Comments".
            value = Integer.parseInt(storyModel.getComments());
            value = value + 1;
            storyModel.setComments(String.valueOf(value));
            tv.setText(String.valueOf(value) + " Comments");
            // Ids are rebuilt for the whole list. Three comments give [1001, 1002, 1003].
            count.clear();
            int j=1000;
            for (int i = 0; i < comments.size(); i++) {
                j++;
                count.add(j);
            }
            commentsrecycler.setVisibility(View.VISIBLE);
            no_comment.setVisibility(View.GONE);
            // Builds a new layout manager and adapter for the updated list instead of notifying
            // the existing adapter.
            commentsrecycler.setLayoutManager(new LinearLayoutManager(context));
            commentsAdapter = new CommentsAdapter(context, comments,count);
            commentsrecycler.setAdapter(commentsAdapter);
            Toast.makeText(context, "Comment posted", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Fetched comments replace the adapter and get ids starting at 1001. An empty list hides the
     * recycler and shows the no-comment label.
     */
    @Override
    public void onApiCommentRequestComplete(ArrayList<CommentModel> all) {
        if (all.size() > 0) {
            commentsrecycler.setVisibility(View.VISIBLE);
            no_comment.setVisibility(View.GONE);
            count.clear();
            int i=1000;

            for (int j = 0; j < all.size(); j++) {
                i++;
                count.add(i);
            }
            LinearLayoutManager manager = new LinearLayoutManager(context);
            commentsrecycler.setLayoutManager(manager);
            commentsAdapter = new CommentsAdapter(context, all,count);
            commentsrecycler.setAdapter(commentsAdapter);
        } else {
            commentsrecycler.setVisibility(View.GONE);
            no_comment.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only the hour is set to 9, so the minutes and seconds stay at the current time. Called at
     * 14:35, it fires first at 09:35 the next day and then daily. Request code 0 means a later
     * call replaces this alarm.
     */
    public void Set_Notification_Alarm() {
        Log.e("Notificaston222", "called");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 9);
        alarmIntent = new Intent(this, AlarmReceiverNotification.class);
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is passed
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            pi = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        else
            pi = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pi);
    }


    /**
     * Fills the list only when it is empty, then attaches a new ImageAdapter over the current
     * lists. Returns early if the activity is finishing.
     */
    public void loadCategoryMenu() {
        if (activity.isFinishing()) {
            return;
        }

        if (mRecyclerViewItems.size() == 0) {
            for (int i = 0; i < pgtitle.size(); i++) {
                if (i == 0 && !trans.contains("hi")) {
                    mRecyclerViewItems.add(0, 0);
                } else {
                    mRecyclerViewItems.add(i, "ListView Item ***" + 5 + "***#" + i);
                }
            }
        }

        Log.e("Display", " *************************only load menu*************************");
        Log.e("mypgtitle", pgtitle.toString());

        imageAdapter = new ImageAdapter(this, this, pgtitle, mRecyclerViewItems, pgtitleeng, trans);

        recView.setAdapter(imageAdapter);
    }


    /**
     * Shared by every showPopup call. The follow button reads these values when tapped, not when
     * the popup is built.
     */
    static String key;
    static String appUrl, webUrl;

    /**
     * Any value other than "instagram" takes the tiktok branch. dialogR, appUrl, webUrl and key are
     * static, so the latest call decides what the button opens and which flag it sets.
     */
    public static void showPopup(final Activity context1, String platform) {
        View popupView = View.inflate(context1, R.layout.unlock_popup, null);
        dialogR = new Dialog(context1);
        Window window = dialogR.getWindow();
        // A window feature has to be requested before any content is set, so this must come before
        // setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialogR.setContentView(popupView);
        dialogR.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialogR.setCancelable(true);

        TextView textview = dialogR.findViewById(R.id.textView);
        Button button = dialogR.findViewById(R.id.followBtn);
        textview.setTextColor(Color.BLACK);
        ImageView cancel = dialogR.findViewById(R.id.cancel);

        // Profile names come from the remote-config preferences, with built-in defaults if no
        // value is stored.
        String instaName = sharedPreferencesRemoteConfig.getString("instaname", "sample_profile");
        String tiktokName = sharedPreferencesRemoteConfig.getString("tiktokname", "@sampleprofile");

        if (platform.equals("instagram")) {
            appUrl = "instagram://user?username=" + instaName;
            webUrl = "https://www.instagram.com/" + instaName;

            textview.setText(context1.getResources().getString(R.string.insta_text));
            key = "insta_unlock";

        } else {
            appUrl = "tiktok://user/" + tiktokName;
            webUrl = "https://www.tiktok.com/" + tiktokName;
            textview.setText(context1.getResources().getString(R.string.tiktok_text));
            key = "tiktok_unlock";
        }
        textview.setTypeface(typeface);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v1) {

                // Tries the app link first; if no activity can handle it, opens the web address
                // instead.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
                if (i.resolveActivity(context1.getPackageManager()) != null) {
                    context1.startActivity(i);
                } else {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
                    context1.startActivity(i);
                }

                dialogR.cancel();

                // The unlock flag is stored as soon as the button is tapped, after the link is
                // opened.
                editorRemoteConfig.putBoolean(key, true).commit();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v1) {

                dialogR.cancel();

            }
        });
        // Picks the text size from the screen-size bucket: 30 for xlarge, 26 for large and 18
        // otherwise. setTextSize with a plain number uses sp units.
        final int screenSize = context1.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        textview.setTypeface(typeface);
        button.setTypeface(typeface);
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            textview.setTextSize(30);
            button.setTextSize(30);
        } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            textview.setTextSize(26);
            button.setTextSize(26);
        } else {
            textview.setTextSize(18);
            button.setTextSize(18);
        }
        // Showing a dialog for an activity that is finishing can fail, so the popup is skipped in
        // that case.
        if (!context1.isFinishing())
            dialogR.show();
    }

    /**
     * Wraps the base context with the language saved under languagetoload in MyPref, defaulting to
     * "en", before any resources load.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils.newchangeLang(
                newBase,
                newBase.getApplicationContext()
                        .getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                        .getString("languagetoload", "en")));
    }

    /**
     * Ignores the configuration passed in and applies the application's current configuration
     * instead.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }

    /**
     * A grant of the notification permission schedules the daily alarm; a refusal or cancellation,
     * which leaves the arrays empty, shows a toast instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_POST_NOTIFICATION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Set_Notification_Alarm();
                } else {
                    Toast.makeText(this, "Notification Permission not granted. Please allow from app settings", Toast.LENGTH_LONG).show();
                }
                return;
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) { }
        }

    }

    /**
     * Used only on API 33 and above, where POST_NOTIFICATIONS is a runtime permission.
     */
    private boolean checkNotificationPermissionFor33AndAbove() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds the Flurry agent and starts a session on every start, then logs the launch event.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // configure Flurry
        new FlurryAgent.Builder()
                .build(this, MyApplication.Flurry_APIKEY);

        // start session
        FlurryAgent.onStartSession(this);
        FlurryAgent.logEvent("Love Letters app launched");
    }

    /**
     * Stops the poll and clears showPopupAds, so the next onResume starts a new more-apps fetch.
     */
    @Override
    protected void onStop() {
        mCloseParser();
        super.onStop();
    }

    /**
     * Resumes the ads. If the parser data is already loaded, the promo tiles are drawn from it;
     * otherwise a poll starts unless the user is exiting. Finally the grid is refreshed and the
     * bar is reset to home.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (ads_bannerAndNativeBanner != null)
            ads_bannerAndNativeBanner.adsOnResume();
        if (showPopupAds) {
            DisplayPopupAds();
            MoreAppsDisplayMethod(context);
        } else {
            if (!exitbool) {
                startRunnableMoreapps();
            }
        }
        if (imageAdapter != null)
            imageAdapter.notifyDataSetChanged();
        // setSelectedItemId also triggers the listener, and its home branch does nothing, so no
        // screen opens.
        bottomNavigationView.setSelectedItemId(R.id.home);
    }

    @Override
    public void onPause() {
        if (ads_bannerAndNativeBanner != null)
            ads_bannerAndNativeBanner.adsOnPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (ads_bannerAndNativeBanner != null)
            ads_bannerAndNativeBanner.adsOnDestroy();
        mCloseParser();
        super.onDestroy();
    }

    /**
     * On the first back press after Splash sets firstback, returns to SplashActivity, clearing the
     * activities above it; later presses finish this screen. Both paths set exitbool and stop the
     * more-apps poll.
     */
    @Override
    public void onBackPressed() {
        if (SplashActivity.firstback) {
            SplashActivity.firstback = false;
            exitbool = true;
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            exitbool = true;
            finish();
        }
        mCloseParser();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.favorite_resource, menu);
        menu.findItem(R.id.action_lang).setVisible(true);
        return true;
    }

    // Opens the FavoriteActivity when the favourites item is selected from the
    // options menu
    public void favclick() {
        Intent i = new Intent(this, FavoriteActivity.class);
        i.putExtra("valentine", "");
        startActivity(i);
    }

    /**
     * The home button calls onBackPressed and still reaches super. The favourites item stops the
     * poll before opening its screen, and the language item brings an existing chooser to the
     * front.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.action_fav) {
            mCloseParser();
            favclick();
            return true;
        } else if (id == R.id.action_lang) {
            Intent intent = new Intent(this, LanguageChooser.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets all more-apps state: the next insertion reshuffles appOrder, the parser is closed,
     * the poll is removed and showPopupAds is cleared. Repeated calls only repeat these resets.
     */
    public void mCloseParser() {
        s_popupads = false;
        if (parser != null) {
            parser.CloseParserMA();
        }
        stopRunnableMoreapps();
        showPopupAds = false;
    }

    // fetch data from arraylist and Create popup
    private void MoreAppsMethod() {

        // Copies the parser's lists into the static fields and rebuilds moreapps as 0..n-1. If any
        // getter throws, the fields keep whatever they held before.
        try {
            app_name = parser.getAppName();
            icon_name = parser.getIcon();
            btn_text = parser.getButtonText();
            bigbanner1_name = parser.getBigBanner1();
            app_link = parser.getAppLink();
            campaign_name = parser.getCampaignName();
            short_dec = parser.getShortDescription();
            long_dec = parser.getLongDescription();
            install_btncolor = parser.getInstallButtonColor();
            install_textcolor = parser.getInstallTextColor();

            Log.e("AAAAAA", "" + icon_name);
            Log.e("AAAAAA", "app name = " + app_name);
            moreapps = new ArrayList<>();
            moreapps.clear();
            for (int i = 0; i < app_name.size(); i++) {
                moreapps.add(i);
            }
            Log.e("AAAAAA", "app name = " + app_name.size() + "     moreapps = " + moreapps.size());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Runs even after a failed copy. The icon shuffle is skipped when there are no apps.
            DisplayPopupAds();
            if (moreapps.size() > 0) {
                MoreAppsDisplayMethod(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Indices into the more-apps lists. MoreAppsDisplayMethod shuffles them once every icon file
     * decodes.
     */
    static ArrayList<Integer> moreapps;

    /**
     * Removes the pending poll callback and clears the flag so that startRunnableMoreapps can
     * start again.
     */
    private void stopRunnableMoreapps() {
        if (startboolMoreapps) {
            Log.e("AAAAA", "Moreapps getData  stoprunnable");
            handler.removeCallbacks(changeAdBoolMoreapps);
            startboolMoreapps = false;
        }
    }

    /**
     * Does nothing while a poll is running. Otherwise it creates a new parser, asks it for the
     * popupbanner XML, and checks the result right away.
     */
    private void startRunnableMoreapps() {

        if (!startboolMoreapps) {

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
                // Replaces the main thread's StrictMode policy with one that permits all
                // operations before the parser starts.
                StrictMode.ThreadPolicy policy = new
                        StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }

            startboolMoreapps = true;

            parser = new MoreappsData(MainActivity.this);
            parser.getXMLString(MainActivity.this, URL, "popupbanner", 1, 0, 1, 0);
            // Running the check once directly means the first test happens now rather than after
            // 200 ms.
            changeAdBoolMoreapps.run();
            Log.e("AAAAA", "Moreapps getData startrunnable");
        }

    }

    // polls every 200 ms until the more-apps data has been loaded
    private Runnable changeAdBoolMoreapps = new Runnable() {
        @Override
        public void run() {

            // Until getVAlBool reports loaded data, the check reposts itself and keeps
            // showPopupAds false. Once it does, the poll stops, the data is copied and shown, and
            // showPopupAds is then set so later resumes reuse the data.
            if (!parser.getVAlBool()) {
                handler.postDelayed(changeAdBoolMoreapps, 200);
                Log.e("mHandlerMoreapps", "200200200200200200200200200");
                showPopupAds = false;
            } else {
                stopRunnableMoreapps();
                MoreAppsMethod();
                showPopupAds = true;
            }

        }
    };

    /**
     * First requires every big banner and every icon to exist and decode in the app's files
     * directory. Missing files trigger a re-download and the method returns. Only then, and only
     * while no HashMap tile exists yet, are promo tiles inserted into the three lists at the
     * MORE_APPS positions.
     */
    public static void DisplayPopupAds() {
        int bigban = 0, bigbanMissing = 0, smallbanMissing = 0;
        int icn = 0;

        //-- for popupbanner only------
        for (int i = 0; i < app_name.size(); i++) {

            try {
                File background_path;
                try {
                    // Each banner file is looked up by name under getFilesDir. If bigbanner1_name
                    // is shorter than app_name, the method returns instead of checking further.
                    background_path = new File(context.getFilesDir().getAbsolutePath(), bigbanner1_name.get(i));

                } catch (IndexOutOfBoundsException exception) {
                    exception.printStackTrace();
                    return;
                }
                Bitmap b;
                FileInputStream in = new FileInputStream(background_path);
                // Only files that decode to a bitmap count. A file that exists but does not decode
                // counts neither as found nor as missing, yet it still fails the completeness
                // check below.
                if ((b = BitmapFactory.decodeStream(in)) != null) {
                    bigban++;
                }
                b = null;
                in.close();
            } catch (FileNotFoundException fe) {
                fe.printStackTrace();
                bigbanMissing++;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError oe) {
                oe.printStackTrace();
                return;
            }
        }
        if (bigbanMissing > 0 && bigbanMissing <= app_name.size()) {
            if (parser != null) {
                parser.DownloadImageAgain("popupbanner");
            }
            Log.e("AAAAA", "download image again - popupbanner");
        }
        // An empty app_name passes, because zero decoded banners equals zero apps.
        if (bigban == app_name.size()) {
            Log.e("AAAAA", "@@@@@@@@@@@@@@@@@@@@@@@@@ reached here" + app_name.size());
        } else {
            Log.e("AAAAA", "Data incomplete - popupbanner");
            return;
        }
        //-------small banner
        for (int i = 0; i < app_name.size(); i++) {

            try {
                File background_path;
                try {
                    background_path = new File(context.getFilesDir().getAbsolutePath(),
                            icon_name.get(i));
                    Log.e("CCCCCC", "@@@@@@@@@@@@@@@@@@@@@@@@@ reached here" + icon_name.get(i));
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    return;
                }

                Bitmap b;
                FileInputStream in = new FileInputStream(background_path);
                if ((b = BitmapFactory.decodeStream(in)) != null) {
                    icn++;
                }
                b = null;
                in.close();
            } catch (FileNotFoundException fe) {
                fe.printStackTrace();
                smallbanMissing++;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (smallbanMissing > 0 && smallbanMissing <= app_name.size()) {
            if (parser != null) {
                parser.DownloadImageAgain("popupbanner");
            }
            Log.e("AAAAA", "download image again - icon");
        }

        // Same completeness rule as for the banners: all icons must decode.
        if (icn != app_name.size()) {
            Log.e("AAAAA", "Data incomplete - icon");
            return;
        }

        // Once set, isDialogOpened makes every later call return here. Nothing in this class
        // resets it.
        if (isDialogOpened) {
            return;
        }
        // While isDialogOpened is false, a showcnt of 0 allows insertion and sets it to 1; any
        // other value steps 1, 2, then back to 0.
        if (showcnt == 0) {
            isDialogOpened = true;
            showcnt = 1;

            // appOrder is cleared right here, so when s_popupads is already true the empty check
            // below refills and reshuffles it anyway.
            appOrder.clear();

            if (!s_popupads) {
                for (int i = 0; i < btn_text.size(); i++) {
                    appOrder.add(i);
                }

                Collections.shuffle(appOrder);
                s_popupads = true;
            }

            if (appOrder.size() == 0 || appOrder == null) {
                for (int i = 0; i < btn_text.size(); i++) {
                    appOrder.add(i);
                }

                Collections.shuffle(appOrder);
                s_popupads = true;
            }

            Log.e("AAAAAA ", " App Name Size: " + app_name.size());
            Log.e("AAAAAA ", "r size    " + appOrder + "    " + appOrder.size());

            // Any HashMap in the list means promo tiles are already present, so they are not
            // inserted twice. insertAdsInMenuItems clears the list, which allows a new insertion.
            boolean checkHashMapExist = false;
            for (int i = 0; i < mRecyclerViewItems.size(); i++) {
                if (mRecyclerViewItems.get(i) instanceof HashMap) {
                    checkHashMapExist = true;
                }
            }

            if (!checkHashMapExist) {
                // Reads appOrder.get(i) for every tile position, so btn_text needs at least
                // MORE_APPS.length entries, or this throws.
                for (int i = 0; i < MORE_APPS.length; i++) {
                    HashMap<String, String> map = new HashMap<>();

                    map.put("AppName", app_name.get(appOrder.get(i)));
                    map.put("AppIconNames", icon_name.get(appOrder.get(i)));
                    map.put("AppBigBanName", bigbanner1_name.get(appOrder.get(i)));
                    map.put("AppShortDesc", short_dec.get(appOrder.get(i)));
                    map.put("AppBtnColor", install_btncolor.get(appOrder.get(i)));
                    map.put("AppBtnTextColor", install_textcolor.get(appOrder.get(i)));
                    // Appends a URL-encoded referrer to the chosen app's stored link, with %3D for
                    // '=' and %26 for '&'. Campaign X gives
                    // &referrer=utm_source%3Dlove_letters%26utm_medium%3DMoreapps_PopupBanner%26utm_content%3DX_Icon%26utm_campaign%3DX_Icon.
                    app_link.set(appOrder.get(i), app_link.get(appOrder.get(i)) + "&referrer=utm_source%3D"
                            + source + "%26utm_medium%3D" + mediumpopupbanner + "%26utm_content%3D"
                            + campaign_name.get(appOrder.get(i)) + "_Icon" + "%26utm_campaign%3D"
                            + campaign_name.get(appOrder.get(i)) + "_Icon");

                    // add link in map
                    map.put("AppLink", app_link.get(appOrder.get(i)));
                    map.put("AppCampName", campaign_name.get(appOrder.get(i)));

                    // Positions are applied one at a time, so each index refers to the list after
                    // the previous tiles went in; an index past the current size is skipped. The
                    // "0" entries keep pgtitle and pgtitleeng index-aligned with
                    // mRecyclerViewItems.
                    if ((MORE_APPS[i] <= mRecyclerViewItems.size()) && (MORE_APPS[i] >= 0)) {
                        mRecyclerViewItems.add(MORE_APPS[i], map);
                        pgtitle.add(MORE_APPS[i], "0");
                        pgtitleeng.add(MORE_APPS[i], "0");
                    }
                    Log.i("SizeOfList", String.valueOf(mRecyclerViewItems.size()));
                    Log.i("SizeOfList", String.valueOf(pgtitle.size()));
                }
                // The adapter already holds these same lists, so a notify is enough to show the
                // new tiles.
                if (imageAdapter != null) {

                    imageAdapter.notifyDataSetChanged();
                }

            }
            Log.e("More Apps Sequence :", "%%%%%%%%%%% Main ");
            Log.e("Display", " *************************More Apps added*************************");
            // Rotating cursor over appOrder: with four entries cnt goes 0, 1, 2, 3, then wraps to 0.
            ran = appOrder.get(cnt);
            if (cnt == appOrder.size() - 1) {
                cnt = 0;
            } else {
                cnt = cnt + 1;
            }
            Log.e("AAAAAA", ran + "   " + appOrder + "    " + cnt);

        } else {
            if (showcnt < 2) {
                showcnt = showcnt + 1;
            } else {
                showcnt = 0;
            }
        }
    }

    /**
     * Reports only whether the active network is connected, not whether the server can be reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager con=(ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=con.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Static state that controls when DisplayPopupAds inserts tiles; see its counter logic.
     */
    static boolean isDialogOpened = false;
    static int showcnt = 0;

    /**
     * Checks that every icon file decodes and asks the parser to download icons again if any are
     * missing. Only when all icons decode is the moreapps order shuffled.
     */
    private static void MoreAppsDisplayMethod(Context c) {
        int ic = 0;
        int smallbanMissing = 0;

        for (int i = 0; i < app_name.size(); i++) {
            try {
                File background_path;
                try {
                    // A missing entry in icon_name ends the check early, so the shuffle is
                    // skipped.
                    background_path = new File(c.getFilesDir().getAbsolutePath(), icon_name.get(i));

                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    return;
                }

                Bitmap b;
                FileInputStream in = new FileInputStream(background_path);
                if ((b = BitmapFactory.decodeStream(in)) != null) {
                    ic++;
                }
                b = null;
                in.close();
            } catch (FileNotFoundException fe) {
                fe.printStackTrace();
                smallbanMissing++;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (smallbanMissing > 0 && smallbanMissing <= app_name.size()) {
            parser.DownloadImageAgain("icon");
            Log.e("AAAAA", "download image again");
        }


        if (ic != app_name.size()) {
            Log.e("AAAAA", "Data incomplete");
            return;
        }

        // randomize the order of the more apps
        try {
            // Changes the order of the static list in place, so every reader of moreapps sees the
            // new order.
            Collections.shuffle(moreapps);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("AAAAAAAA", "moreapps " + moreapps);
    }
}
