/*
 * Lets the user type a name and pick one of the love-poem backgrounds shown in a grid, then opens
 * a result screen for that template. onCreate reads template names from DatabaseHelperNamePoem and
 * builds thumbnail and full-size image URLs from them. It also fills two lookup tables keyed by
 * full-size URL: one for text color and one for text placement. Tapping a cell only prepares an
 * Intent, picking the result activity and its color and margin extras from those tables. The
 * generate button then adds the name and starts it, or falls back to the first template when no
 * cell was tapped. The activity also records which templates start locked in shared preferences
 * and forwards lifecycle calls to the banner and native ads.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.namepoem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pelvolin.boyfriend.girlfriend.love.letters.Ads_BannerAndNativeBanner;
import com.pelvolin.boyfriend.girlfriend.love.letters.MyApplication;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NamePoemSecondActivity extends AppCompatActivity {
    static int bfcount = 1;
    static int bftempcount = 1;
    static int couplecount = 1;
    static int coupletempcount = 1;
    static int lovecount = 1;
    static int lovetempcount = 1;
    /**
     * Static, so every instance shares the one handle opened in onCreate on the "MYPREFERENCE"
     * file.
     */
    static SharedPreferences sharedPreferences;
    /**
     * Public and static: each onCreate overwrites these with the current display size in pixels.
     */
    public static DisplayMetrics displayMetrics;
    public static int height, width;
    Button gen_poem_btn;
    EditText nametxt;
    GridView bggrid;
    Bundle b;
    String category, color, dbcategory, img, flurryimgname;
    TextView actionbartext, txtname, selectbg;
    NamePoemSecondGridAdapter secondGridAdapter;
    /**
     * Prefix of the lock keys; a key is this prefix plus the grid index, for example
     * "lockedPoem3".
     */
    public static String islocked = "lockedPoem";
    public static int rewarded_position_namepoem;
    DatabaseHelperNamePoem helper;
    Typeface nexa, face, face2;

    RelativeLayout locklayout;
    Integer[] loveimg;
    /**
     * Grid indices of templates that start locked. The list is static and each onCreate appends
     * the same indices again; duplicates do not change the contains checks.
     */
    public static ArrayList<Integer> Locks = new ArrayList<>();

    /**
     * Template names in grid order; grid position i, templates.get(i) and thumbnail.get(i) all
     * refer to the same name.
     */
    ArrayList<String> poem_url;
    /**
     * Stays false until a grid cell is tapped; the button uses it to choose between the prepared
     * Intent and the default first template.
     */
    Boolean bgimgselected = false;
    /**
     * pos is the one-based index of the tapped cell and stays 0 until a tap; scaleimageid is the
     * zero-based index, sent as "bgimagescale".
     */
    int pos, scaleimageid = 0;
    /**
     * Built by the grid tap and completed and started by the button, so it carries the selection
     * between the two listeners.
     */
    Intent intent;
    Activity activity;
    SharedPreferences.Editor editor;
    //banner-ad
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;
    public AdView adView;
    public AdLoader adLoader;

    /**
     * Full-size image URLs, one per name in poem_url; they are the keys of textColors and
     * check_margin.
     */
    public ArrayList<String> templates;
    ArrayList<String> thumbnail;
    /**
     * 1 means the poem text is drawn black, 0 means white.
     */
    Map<String, Integer> textColors = new HashMap<String, Integer>();
    /**
     * Placement tag per template; the click handler uses it to choose the result activity and its
     * "margin" extra.
     */
    Map<String, String> check_margin = new HashMap<String, String>();

    /**
     * Wires the views, loads the template list and lookup tables, sets up the action bar, lock
     * flags and ads, and installs the grid and button listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_poem_second);
        activity = this;
        category = "love";

        // Starts the mobile ads SDK; the completion callback is empty, so nothing waits for it.
        MobileAds.initialize(NamePoemSecondActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        gen_poem_btn = findViewById(R.id.resultbtn);
        nametxt = findViewById(R.id.editname);
        locklayout = findViewById(R.id.locklayout);
        bggrid = findViewById(R.id.bggrid);
        txtname = findViewById(R.id.txtname);
        selectbg = findViewById(R.id.selectbg);

        txtname.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/RobotoSlab-Bold.ttf"));
        selectbg.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/RobotoSlab-Regular.ttf"));
        gen_poem_btn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/RobotoSlab-Bold.ttf"));

        sharedPreferences = getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
        // One editor is kept and reused by the lock loop below.
        editor = sharedPreferences.edit();

        displayMetrics = new DisplayMetrics();
        // Fills the static metrics; height and width are copied out right after.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        helper = new DatabaseHelperNamePoem(this);
        // If createDatabase throws, the trace is printed and geturl still runs against whatever
        // database is already present.
        try {
            helper.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        poem_url = new ArrayList<>();
        // The empty list created on the line above is replaced by the helper's own result.
        poem_url = helper.geturl();
        Log.e("***url", "onCreate: " + poem_url);
        thumbnail = new ArrayList<>();
        // Builds one thumbnail URL per name. The names "love9" and "love10" borrow the thumbnails
        // of the names at index 35 and 34. Whenever either appears, the list must hold at least 36
        // names.
        for (int i = 0; i < poem_url.size(); i++) {
            if (poem_url.get(i).equals("love9")) {
                thumbnail.add("https://images.example/namepoem/thumbs/" + poem_url.get(35) + ".jpg");
            } else if (poem_url.get(i).equals("love10")) {
                thumbnail.add("https://images.example/namepoem/thumbs/" + poem_url.get(34) + ".jpg");
            } else {
                thumbnail.add("https://images.example/namepoem/thumbs/" + poem_url.get(i) + ".jpg");
            }
            Log.e("***NamePoem", "onCreate: " + thumbnail.get(i));
        }
        Log.e("thumbnail size", "onCreate: " + thumbnail.size());
        templates = new ArrayList<>();
        // Full-size URLs use each name unchanged, so the order matches the grid.
        for (int i = 0; i < poem_url.size(); i++) {
            templates.add("https://images.example/namepoem/templates/" + poem_url.get(i) + ".jpg");
            Log.e("***", "onCreate: " + templates.get(i));
        }
        Log.e("templates size", "onCreate: " + templates.size());

        // Indices 0 to 49 are read directly, so fewer than 50 templates makes get throw
        // IndexOutOfBoundsException and the activity fails to start. The click handler turns 1
        // into "black" and 0 into "white".
        textColors.put(templates.get(0), 1);
        textColors.put(templates.get(1), 1);
        textColors.put(templates.get(2), 1);
        textColors.put(templates.get(3), 1);
        textColors.put(templates.get(4), 1);
        textColors.put(templates.get(5), 1);
        textColors.put(templates.get(6), 1);
        textColors.put(templates.get(7), 1);
        textColors.put(templates.get(8), 1);
        textColors.put(templates.get(9), 1);
        textColors.put(templates.get(10), 0);
        textColors.put(templates.get(11), 1);
        textColors.put(templates.get(12), 0);
        textColors.put(templates.get(13), 1);
        textColors.put(templates.get(14), 1);
        textColors.put(templates.get(15), 1);

        textColors.put(templates.get(16), 0);
        textColors.put(templates.get(17), 0);
        textColors.put(templates.get(18), 0);
        textColors.put(templates.get(19), 1);
        textColors.put(templates.get(20), 1);
        textColors.put(templates.get(21), 0);
        textColors.put(templates.get(22), 0);
        textColors.put(templates.get(23), 0);
        textColors.put(templates.get(24), 1);
        textColors.put(templates.get(25), 0);
        textColors.put(templates.get(26), 1);
        textColors.put(templates.get(27), 1);
        textColors.put(templates.get(28), 1);
        textColors.put(templates.get(29), 0);
        textColors.put(templates.get(30), 1);
        textColors.put(templates.get(31), 0);
        textColors.put(templates.get(32), 1);
        textColors.put(templates.get(33), 0);
        textColors.put(templates.get(34), 0);
        textColors.put(templates.get(35), 1);

        textColors.put(templates.get(36), 1);
        textColors.put(templates.get(37), 1);
        textColors.put(templates.get(38), 1);
        textColors.put(templates.get(39), 0);
        textColors.put(templates.get(40), 1);
        textColors.put(templates.get(41), 0);
        textColors.put(templates.get(42), 0);
        textColors.put(templates.get(43), 1);
        textColors.put(templates.get(44), 1);
        textColors.put(templates.get(45), 1);
        textColors.put(templates.get(46), 1);
        textColors.put(templates.get(47), 1);
        textColors.put(templates.get(48), 1);
        textColors.put(templates.get(49), 1);

        // A tag's suffix is the value sent as "margin" for bottom placements, for example
        // "bottom70". The "left" and "right" tags decide the margin only for indices 28 to 35.
        check_margin.put(templates.get(0), "bottom70");
        check_margin.put(templates.get(1), "bottom70");
        check_margin.put(templates.get(2), "bottom70");
        check_margin.put(templates.get(3), "bottom70");
        check_margin.put(templates.get(4), "bottom70");
        check_margin.put(templates.get(5), "bottom70");
        check_margin.put(templates.get(6), "bottom70");
        check_margin.put(templates.get(7), "bottom70");
        check_margin.put(templates.get(8), "bottom70");
        check_margin.put(templates.get(9), "left");
        check_margin.put(templates.get(10), "left");
        check_margin.put(templates.get(11), "left");
        check_margin.put(templates.get(12), "left");
        check_margin.put(templates.get(13), "center");
        check_margin.put(templates.get(14), "bottom70");
        check_margin.put(templates.get(15), "bottom70");

        check_margin.put(templates.get(16), "top35");
        check_margin.put(templates.get(17), "top25");
        check_margin.put(templates.get(18), "bottom50");
        check_margin.put(templates.get(19), "top25");
        check_margin.put(templates.get(20), "bottom60");
        check_margin.put(templates.get(21), "bottom60");
        check_margin.put(templates.get(22), "bottom60");
        check_margin.put(templates.get(23), "bottom60");
        check_margin.put(templates.get(24), "bottom70");
        check_margin.put(templates.get(25), "bottom70");
        check_margin.put(templates.get(26), "bottom70");
        check_margin.put(templates.get(27), "bottom70");
        check_margin.put(templates.get(28), "left");
        check_margin.put(templates.get(29), "right");
        check_margin.put(templates.get(30), "left");
        check_margin.put(templates.get(31), "left");
        check_margin.put(templates.get(32), "left");
        check_margin.put(templates.get(33), "right");
        check_margin.put(templates.get(34), "left");
        check_margin.put(templates.get(35), "left");

        check_margin.put(templates.get(36), "bottom70");
        check_margin.put(templates.get(37), "bottom70");
        check_margin.put(templates.get(38), "bottom70");
        check_margin.put(templates.get(39), "bottom70");
        check_margin.put(templates.get(40), "bottom70");
        check_margin.put(templates.get(41), "bottom50");
        check_margin.put(templates.get(42), "bottom50");
        check_margin.put(templates.get(43), "bottom70");
        check_margin.put(templates.get(44), "bottom50");
        check_margin.put(templates.get(45), "center");
        check_margin.put(templates.get(46), "bottom70");
        check_margin.put(templates.get(47), "bottom70");
        check_margin.put(templates.get(48), "bottom70");
        check_margin.put(templates.get(49), "bottom60");

        face = Typeface.createFromAsset(getAssets(), "fonts/roboto_light.ttf");
        face2 = Typeface.createFromAsset(getAssets(), "fonts/caveatbold.ttf");
        nexa = Typeface.createFromAsset(getAssets(), "fonts/josefinsans.ttf");

        // The custom title view is inflated with no parent and attached through setCustomView;
        // keeping it on screen stops the display from sleeping here.
        LayoutInflater inflator = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.titleview, null);
        v.setKeepScreenOn(true);

        TextView title = v.findViewById(R.id.titletxt);
        title.setText("Love Name Poem");
        title.setTypeface(nexa, Typeface.BOLD);

        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        Locks.add(3);
        Locks.add(5);
        Locks.add(6);
        Locks.add(7);
        Locks.add(10);
        Locks.add(11);
        Locks.add(13);
        Locks.add(17);
        Locks.add(22);
        Locks.add(26);
        Locks.add(28);
        Locks.add(31);
        Locks.add(32);
        Locks.add(33);

        // Only locked indices keep a stored state. For every other index, false is written again
        // on each start.
        for (int i = 0; i < templates.size(); i++) {
            if (Locks.contains(i)) {
                // Defaults to true when nothing is stored. Nothing is written for a locked index,
                // so a false value saved elsewhere is kept, and the commit has no pending edits.
                if (sharedPreferences.getBoolean(islocked + i, true)) {
                    Log.e("cake value", "" + i);
                    editor.commit();
                }
            } else {
                // Commits after each put, so one disk write per unlocked index.
                editor.putBoolean(islocked + i, false);
                editor.commit();
            }
        }

        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        // The ad helper gets the container, placeholder and shimmer views; the lifecycle methods
        // below forward to the same helper.
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(NamePoemSecondActivity.this, adsLayout, frameLayout, shimmerFrameLayout);

        // The adapter gets the thumbnail URLs, so the cell order matches templates and poem_url.
        secondGridAdapter = new NamePoemSecondGridAdapter(this, thumbnail, activity);
        bggrid.setAdapter(secondGridAdapter);
        bggrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // For example, tapping the fifth cell gives i = 4, pos = 5 and flurryimgname
                // "love5".
                pos = i + 1;
                flurryimgname = category + pos;
                Log.e("category", "onItemClick: " + category + pos);

                bgimgselected = true;
                scaleimageid = i;
                // Default target; most branches below replace it with a more specific result
                // activity.
                intent = new Intent(NamePoemSecondActivity.this, ResultActivity.class);

                // category is set to "love" in onCreate, so this check always passes here.
                if (category.replaceAll(" ", "").toLowerCase().contains("love")) {
                    // Passes only for indices 17 to 35. Indices 0 to 16 and 36 to 49 go to the
                    // branch at the final else.
                    if (i > 16 && i != 36 && i != 37 && i != 38 && i != 39 && i != 40 && i != 41 && i != 42 && i != 43 && i != 44 && i != 45 && i != 46 && i != 47 && i != 48 && i != 49) {
                        // Indices 17 to 19, labelled "couple".
                        if (i <= 19) {
                            intent.putExtra("bgimg", templates.get(i));
                            intent.putExtra("category", "couple");
                            img = templates.get(i);
                            Log.e("cat", "onItemClick: couple");
                            // The scan finds the single entry equal to this template's URL. It
                            // sets both the extra and the color field, and that field must be set
                            // before the margin loop copies it into a replacement Intent.
                            for (Map.Entry<String, Integer> entry : textColors.entrySet()) {
                                if (entry.getKey().equals(templates.get(i))) {
                                    if (entry.getValue().equals(1)) {
                                        intent.putExtra("color", "black");
                                        color = "black";
                                    } else {
                                        intent.putExtra("color", "white");
                                        color = "white";
                                    }
                                }
                            }
                            // Of indices 17 to 19, 17 and 19 are tagged top25 and stay on
                            // ResultActivity with "margin25". Index 18 is tagged bottom50 and
                            // reaches the last branch.
                            for (Map.Entry<String, String> entry : check_margin.entrySet()) {
                                if (entry.getKey().equals(templates.get(i))) {
                                    if (entry.getValue().equals("top25")) {
                                        intent.putExtra("margin", "margin25");
                                    } else if (entry.getValue().equals("top355")) {
                                        intent.putExtra("margin", "margin355");
                                    } else if (entry.getValue().equals("bottom60")) {
                                        // A new Intent drops every extra put so far, so bgimg and
                                        // color are put again from img and the color field. The
                                        // category is not put again, but the button adds it.
                                        intent = new Intent(NamePoemSecondActivity.this, BottomResultActivity.class);
                                        intent.putExtra("margin", "bottom60");
                                        intent.putExtra("color", color);
                                        intent.putExtra("bgimg", img);
                                    } else {
                                        intent = new Intent(NamePoemSecondActivity.this, BottomResultActivity.class);
                                        intent.putExtra("margin", "bottom50");
                                        intent.putExtra("color", color);
                                        intent.putExtra("bgimg", img);
                                    }
                                }
                            }
                        } else if (i <= 27) {
                            // Indices 20 to 27, all tagged bottom60 or bottom70 in the table.
                            intent.putExtra("bgimg", templates.get(i));
                            intent.putExtra("category", "love");
                            img = templates.get(i);
                            Log.e("cat", "onItemClick: love");
                            for (Map.Entry<String, Integer> entry : textColors.entrySet()) {
                                if (entry.getKey().equals(templates.get(i))) {
                                    if (entry.getValue().equals(1)) {
                                        intent.putExtra("color", "black");
                                        color = "black";
                                    } else {
                                        intent.putExtra("color", "white");
                                        color = "white";
                                    }
                                }
                            }
                            for (Map.Entry<String, String> entry : check_margin.entrySet()) {
                                if (entry.getKey().equals(templates.get(i))) {
                                    if (entry.getValue().equals("top25")) {
                                        intent.putExtra("margin", "margin25");
                                    } else {
                                        // Indices 20–27 hold "bottom60" or "bottom70", sent as is.
                                        intent = new Intent(NamePoemSecondActivity.this, BottomResultActivity.class);
                                        intent.putExtra("margin", entry.getValue());
                                        intent.putExtra("color", color);
                                        intent.putExtra("bgimg", img);
                                    }
                                }
                            }
                        } else {
                            // Indices 28 to 35 go to NamePoemResultactivity. The color field is
                            // not updated on this path.
                            intent = new Intent(NamePoemSecondActivity.this, NamePoemResultactivity.class);
                            intent.putExtra("bgimg", templates.get(i));
                            for (Map.Entry<String, Integer> entry : textColors.entrySet()) {
                                if (entry.getKey().equals(templates.get(i))) {
                                    if (entry.getValue().equals(0)) {
                                        intent.putExtra("color", "white");
                                    } else {
                                        intent.putExtra("color", "black");
                                    }
                                }
                            }
                            // A "left" tag stays "left", and any other tag becomes "right". For
                            // example, index 29 (right) gives "right" and index 30 (left) gives
                            // "left".
                            for (Map.Entry<String, String> entry : check_margin.entrySet()) {
                                if (entry.getKey().equals(templates.get(i))) {
                                    if (entry.getValue().equals("left")) {
                                        intent.putExtra("margin", "left");
                                    } else {
                                        intent.putExtra("margin", "right");
                                    }
                                }
                            }

                            // The raw tag is sent a second time as "imgname".
                            for (Map.Entry<String, String> entry : check_margin.entrySet()) {
                                if (entry.getKey().equals(templates.get(i))) {
                                    intent.putExtra("imgname", entry.getValue());
                                }
                            }
                        }
                    } else {
                        // Indices 0 to 16 and 36 to 49.
                        intent.putExtra("bgimg", templates.get(i));
                        intent.putExtra("category", "love");
                        Log.e("cat", "onItemClick: love");
                        img = templates.get(i);
                        for (Map.Entry<String, Integer> entry : textColors.entrySet()) {
                            if (entry.getKey().equals(templates.get(i))) {
                                if (entry.getValue().equals(1)) {
                                    intent.putExtra("color", "black");
                                    color = "black";
                                } else {
                                    intent.putExtra("color", "white");
                                    color = "white";
                                }
                            }
                        }
                        // Index 16 (top35) stays on ResultActivity with "margin35". Indices 13 and
                        // 45 go to CenterResultActivity, index 49 to bottom60, and 41, 42 and 44
                        // to bottom50. No entry uses "bottom". All other tags, including "left" at
                        // indices 9 to 12, end as bottom70.
                        for (Map.Entry<String, String> entry : check_margin.entrySet()) {
                            if (entry.getKey().equals(templates.get(i))) {
                                if (entry.getValue().equals("top35")) {
                                    intent.putExtra("margin", "margin35");
                                } else if (entry.getValue().equals("center")) {
                                    intent = new Intent(NamePoemSecondActivity.this, CenterResultActivity.class);
                                    // Only the center case adds flurryimgname during the tap; the
                                    // button adds it for every selection.
                                    intent.putExtra("flurryimgname", flurryimgname);
                                    intent.putExtra("margin", "center");
                                    intent.putExtra("color", color);
                                    intent.putExtra("bgimg", img);
                                } else if (entry.getValue().equals("bottom60")) {
                                    intent = new Intent(NamePoemSecondActivity.this, BottomResultActivity.class);
                                    intent.putExtra("margin", "bottom60");
                                    intent.putExtra("color", color);
                                    intent.putExtra("bgimg", img);
                                } else if (entry.getValue().equals("bottom50")) {
                                    intent = new Intent(NamePoemSecondActivity.this, BottomResultActivity.class);
                                    intent.putExtra("margin", "bottom50");
                                    intent.putExtra("color", color);
                                    intent.putExtra("bgimg", img);
                                } else if (entry.getValue().equals("bottom")) {
                                    intent = new Intent(NamePoemSecondActivity.this, BottomResultActivity.class);
                                    intent.putExtra("margin", "bottom");
                                    intent.putExtra("color", color);
                                    intent.putExtra("bgimg", img);
                                } else {
                                    intent = new Intent(NamePoemSecondActivity.this, BottomResultActivity.class);
                                    intent.putExtra("margin", "bottom70");
                                    intent.putExtra("color", color);
                                    intent.putExtra("bgimg", img);
                                }
                            }
                        }
                    }
                    // Looked up on each tap and sent by the button. It remains null if no cell has
                    // been tapped.
                    dbcategory = helper.getCategory(i);
                }
            }
        });

        // Starts the prepared or default result screen once a name has been entered.
        gen_poem_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged before the name is checked, so the event fires even when the field is
                // empty; the id is "Template_Id0" if no cell was tapped.
                MyApplication.eventAnalytics.trackEvent("New_Name_Poem", "clicked", "Template_Id" + pos, false, false);
                // matches("") is true only for a completely empty field.
                if (nametxt.getText().toString().matches("")) {
                    Toast.makeText(getApplicationContext(), "Please enter your name.", Toast.LENGTH_LONG).show();
                } else {
                    if (!bgimgselected) {
                        flurryimgname = category + 1;
                        // Since category is "love", this Intent is replaced just below.
                        intent = new Intent(NamePoemSecondActivity.this, ResultActivity.class);
                        if (category.replaceAll(" ", "").toLowerCase().contains("love")) {
                            intent = new Intent(NamePoemSecondActivity.this, BottomResultActivity.class);
                            // These defaults match the table entries for index 0 (black,
                            // bottom70).
                            intent.putExtra("bgimg", templates.get(0));
                            intent.putExtra("color", "black");
                            intent.putExtra("margin", "bottom70");
                        }
                        // All spaces are removed, for example "Ann Lee" becomes "AnnLee".
                        intent.putExtra("name", nametxt.getText().toString().replaceAll(" ", ""));
                        intent.putExtra("category", "love");
                        intent.putExtra("dbcategory", dbcategory);
                        intent.putExtra("flurryimgname", flurryimgname);
                        startActivity(intent);
                    } else {
                        // Adds the name and tracking data to the Intent prepared by the last tap.
                        // Any exception from startActivity is printed and the screen stays open.
                        try {
                            intent.putExtra("name", nametxt.getText().toString().replaceAll(" ", ""));
                            intent.putExtra("category", "love");
                            intent.putExtra("dbcategory", dbcategory);
                            // "bgimagescale" is sent only when a cell was tapped.
                            intent.putExtra("bgimagescale", scaleimageid);
                            intent.putExtra("flurryimgname", flurryimgname);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Converts the screen width from pixels to dp for an adaptive banner. For example, 1080 px at
     * density 2.625 gives 411 dp after the cast truncates.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Return adaptive banner ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The action bar's up button acts like the back key and consumes the event; any other item
     * goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Resumes the ads, then makes the grid rebind every cell each time the screen returns to
        // the foreground.
        super.onResume();
        ads_bannerAndNativeBanner.adsOnResume();
        secondGridAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        // Ads are paused before the superclass pauses the activity.
        ads_bannerAndNativeBanner.adsOnPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Ad resources are released before the activity is destroyed.
        ads_bannerAndNativeBanner.adsOnDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * True only when an active network exists and reports connected; a null active network gives
     * false.
     */
    public Boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
