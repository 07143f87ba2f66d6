/*
 * Shows a list of approved stories fetched from a server, each paired with a favorite flag kept in
 * preferences. onCreate builds the views, a loading animation, the ad area and a custom action
 * bar. Only when a network is connected does it start an ApiGettTask; its results arrive in
 * onApiRequestComplete, which builds the favorite flags and swaps in a new adapter. The static
 * posts list and preferences are public, so other classes can reach the same favorite state. Menu
 * items open the favorites screen or the language chooser.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.ApiGetCallback;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.ApiGettTask;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.ApiPostCallback;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.CommentModel;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.Post;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.StoryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoveStories_Show extends AppCompatActivity implements ApiGetCallback, ApiPostCallback {
    RecyclerView recyclerView;
    UserStoriesAdapter adapter;
    /**
     * Cleared whenever a post request completes, whether it succeeded or not; public and static,
     * so it is visible outside this activity.
     */
    public static boolean isFavclicked;
    public static ImageView load;
    RelativeLayout btn;
    /**
     * Favorite flags live here under keys of the form "post_" plus the story id, and are read back
     * in onApiRequestComplete.
     */
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;
    /**
     * Holds one Post per fetched story, appended in response order, so entry i matches story i in
     * the list handed to the adapter.
     */
    public static ArrayList<Post> posts;
    /**
     * Passed to ApiGettTask and to the first, empty adapter; the adapter built later uses the
     * response list instead.
     */
    ArrayList<StoryModel> story;
    private static Map<String, List<String>> resultMap2;
    Context context;
    Activity activity;
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lovestories_show);
        context = this;
        activity = this;
        recyclerView = findViewById(R.id.recycler);
        load = findViewById(R.id.load);
        Glide.with(context)
                .asGif().load(R.drawable.load).into(load);
        load.setVisibility(View.VISIBLE);
        story = new ArrayList<>();


        btn = findViewById(R.id.btn);

        // Named "MYPREFERENCE", a different file from the "MyPref" and "MyPrefs" files
        // MyApplication uses.
        sharedPreferences = getSharedPreferences("MYPREFERENCE", MODE_PRIVATE);

        editor = sharedPreferences.edit();
        posts = new ArrayList<>();


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(context, LoveStories_Input.class);
                startActivity(intent);

            }
        });


        // The completion callback is empty, so nothing here waits for ad SDK setup before ads are
        // requested below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        getSupportActionBar().setHomeButtonEnabled(true);
        // The plain title is blanked, and a custom view carries the visible title text and font.
        getSupportActionBar().setTitle("");
        //Toolbar Custom View
        LayoutInflater inflator = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.custom_actionbar_layout, null);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        TextView textview = v.findViewById(R.id.action_bar_title);
        textview.setText("Love Stories");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/josefinsans.ttf");
        textview.setTypeface(typeface, Typeface.BOLD);


        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        FrameLayout nativeAdLayout_fl = findViewById(R.id.fl_adplaceholder);
        ShimmerFrameLayout nativeAdLayout_shimerad = findViewById(R.id.shimmer);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();

        // Ads fill the banner layout and the native frame, with the shimmer view passed along as
        // the placeholder.
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, nativeAdLayout_fl, nativeAdLayout_shimerad);


//RETRIEVE STORIES
        if (isNetworkAvailable()) {
            getApprovedStories();

        } else {
            Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }


        // An adapter over the still-empty lists is attached now, so the RecyclerView has one
        // before the fetch returns; onApiRequestComplete replaces it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new UserStoriesAdapter(context, story, posts, this);
        recyclerView.setAdapter(adapter);


    }

    /**
     * True only when an active network exists and reports itself connected; no active network
     * gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void getApprovedStories() {
        // The activity is passed as both context and callback, so results come back through
        // onApiRequestComplete.
        ApiGettTask apiGettTask = new ApiGettTask(this, story, this);
        apiGettTask.fetchData("https://stories-host.example/letterfiles/get_approved_letters.php");

    }


    /**
     * Each story's flag is read with false as the default, so a story never marked gets an
     * unmarked Post; for example, a story with id 12 reads the key "post_12". A fresh layout
     * manager and an adapter over the response list then replace the ones set in onCreate.
     */
    @Override
    public void onApiRequestComplete(ArrayList<StoryModel> response) {
        // Handle the retrieved data
        for (int i = 0; i < response.size(); i++) {
            StoryModel storyModel = response.get(i);
            boolean fav = sharedPreferences.getBoolean("post_" + storyModel.getId(), false);
            posts.add(new Post(fav));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new UserStoriesAdapter(context, response, posts, this);
        recyclerView.setAdapter(adapter);


    }

    /**
     * The flag is cleared before the check, so it resets even on failure; any response containing
     * "Success" counts as done, and anything else shows a toast.
     */
    @Override
    public void onApiPostRequestComplete(String response) {
        isFavclicked = false;
        if (!response.contains("Success")) {
            Toast.makeText(context, "Something went wrong please try again later", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Required by the callback interfaces but unused on this screen.
     */
    @Override
    public void onApiCommentRequestComplete(ArrayList<CommentModel> response) {

    }

    @Override
    public void onApiCommentPostRequestComplete(String response, StoryModel storyModel, TextView noComments) {

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.favorite_resource, menu);
        // The language item is forced visible, whatever the menu resource sets.
        menu.findItem(R.id.action_lang).setVisible(true);
        return true;
    }

    /**
     * Opens the favorites screen with a "valentine" extra whose value is empty.
     */
    public void favclick() {
        Intent intent = new Intent(this, FavoriteActivity.class);
        intent.putExtra("valentine", "");
        startActivity(intent);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_fav:
                favclick();
                return true;
            case android.R.id.home:
                onBackPressed();
                return super.onOptionsItemSelected(item);
            case R.id.action_lang:
                Intent intent = new Intent(this, LanguageChooser.class);
                // With CLEAR_TOP, if a LanguageChooser is already in the back stack, the
                // activities above it are closed and it comes to the front.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
