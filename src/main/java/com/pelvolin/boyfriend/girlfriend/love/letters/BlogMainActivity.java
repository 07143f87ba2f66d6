package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The list of love and relationship articles from the blog database, one row per paragraph row,
 * with a button to the collections and the ad strip of the other screens.
 */
public class BlogMainActivity extends AppCompatActivity {

    /**
     * One image per article, in the order of the rows (paragraph order by cid). BlogSecondActivity
     * reads the image of the tapped row from here by position, so the table must not hold more
     * rows than this array.
     */
    public static int[] imgs = {R.drawable.blog_1, R.drawable.blog_2, R.drawable.blog_3, R.drawable.blog_4,
            R.drawable.blog_5};

    Typeface nexa;
    RecyclerView rclview;
    Button takeToCollection;
    private Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blog_main);
        rclview = findViewById(R.id.rclview);
        takeToCollection = findViewById(R.id.takeToCollection);

        nexa = Typeface.createFromAsset(getAssets(), "fonts/josefinsans.ttf");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.custom_actionbar_layout, null);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        TextView mTitleTextView = v.findViewById(R.id.action_bar_title);
        mTitleTextView.setText(this.getResources().getString(R.string.app_name));
        mTitleTextView.setTypeface(nexa, Typeface.BOLD);

        // The three lists come from separate queries, each ordered by cid, so they line up by
        // position: maincat is the heading, para the short text under it, fullpara the article.
        DataBaseHelperblog dataBaseHelperblog = new DataBaseHelperblog(this);
        ArrayList<String> titles = dataBaseHelperblog.getmaincategory();
        ArrayList<String> subtitles = dataBaseHelperblog.getpara();
        ArrayList<String> paragraphs = dataBaseHelperblog.getfullpara();

        rclview.setLayoutManager(new LinearLayoutManager(this));
        rclview.setAdapter(new BlogMainAdapter(this, titles, subtitles, imgs, paragraphs));

        takeToCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BlogMainActivity.this, CollectionsCategoryActivity.class));
            }
        });

        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, findViewById(R.id.layoutadd),
                findViewById(R.id.fl_adplaceholder), findViewById(R.id.shimmer));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences newprefs = newBase.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        String language = newprefs.getString("languagetoload", "en");
        super.attachBaseContext(Utils.newchangeLang(newBase, language));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onBackPressed() {
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        super.onBackPressed();
    }

    protected void onResume() {
        super.onResume();
        ads_bannerAndNativeBanner.adsOnResume();
        Ads_Interstitial.INSTANCE.adsOnResume(this);
    }

    protected void onPause() {
        ads_bannerAndNativeBanner.adsOnPause();
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        super.onPause();
    }

    protected void onDestroy() {
        ads_bannerAndNativeBanner.adsOnDestroy();
        super.onDestroy();
    }
}
