/*
 * Shows the valentine categories as a two-column grid, with each category's name and date read
 * from ValentineDBHelper and a fixed table of drawables passed to ValentineAdapter. onCreate sets
 * up a custom action bar title, the grid, ad SDK initialization, the data and adapter, and the
 * banner/native ad area, in that order. The favorites menu item opens FavoriteActivity. Leaving
 * through the back key or the home arrow goes through onBackPressed, which shows an interstitial
 * first. The resume, pause and destroy callbacks forward to the interstitial singleton and the
 * banner object.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class Valentine_Subcat extends AppCompatActivity {

    //SQLite database handler class
    ValentineDBHelper helper;

    Context context;

    Typeface nexa;

    private RecyclerView recyclerView;

    private GridLayoutManager layoutManager;

    ArrayList<String> category;
    ArrayList<Integer> dates;

    ValentineAdapter adapter;

    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    /**
     * Fifteen drawables in a fixed order, handed to the adapter alongside the category and date
     * lists.
     */
    int[] images = {R.drawable.rose, R.drawable.propose, R.drawable.chocolate, R.drawable.teddy, R.drawable.promise, R.drawable.hug, R.drawable.kiss, R.drawable.valen, R.drawable.slap, R.drawable.kick, R.drawable.perfume, R.drawable.flirting, R.drawable.confession, R.drawable.missing, R.drawable.breakup};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gifsubcategory);

        context = Valentine_Subcat.this;

        // Font loaded from assets and applied to the custom title below.
        nexa = Typeface.createFromAsset(getAssets(), "fonts/josefinsans.ttf");

        // Initializing Toolbar
        getSupportActionBar().setHomeButtonEnabled(true);
        // The standard title is blanked so only the custom view's text shows.
        getSupportActionBar().setTitle("");
        LayoutInflater mInflater = LayoutInflater.from(this);
        // The custom layout is inflated without a parent, installed as the action bar view, and
        // made visible by setDisplayShowCustomEnabled below.
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_layout, null);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Toolbar Title
        TextView title = mCustomView.findViewById(R.id.action_bar_title);
        title.setText("Happy Valentine's Week");
        title.setTypeface(nexa, Typeface.BOLD);

        recyclerView = findViewById(R.id.subcategory_recyclerview);
        // Span count 2 lays the categories out two per row.
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        // Initialization runs asynchronously with a listener that does nothing; the ad loading at
        // the end of onCreate doesn't wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        category = new ArrayList<String>();
        dates = new ArrayList<Integer>();

        helper = new ValentineDBHelper(context);

        // The category_name is taken into array list & is shown one by one in recycler view
        category = helper.getmaincategory();
        // Dates come in the same c_id order as the names, so position i in both lists refers to
        // one category.
        dates = helper.getdate();

        adapter = new ValentineAdapter(context, category, dates, images);
        recyclerView.setAdapter(adapter);

        LinearLayout mAdsContainer = findViewById(R.id.adsLayout);
        FrameLayout flPlaceHolder = findViewById(R.id.fl_adplaceholder);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer);

        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        // Passes the ad container, placeholder frame and shimmer view to the ad loader.
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(Valentine_Subcat.this, mAdsContainer, flPlaceHolder, shimmerFrameLayout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.favorite_resource, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home arrow is routed through onBackPressed, so it shows the same interstitial as the
        // back key.
        if(id == android.R.id.home){
            this.onBackPressed();
        }

        if(id == R.id.action_fav){
            Intent i = new Intent(Valentine_Subcat.this,FavoriteActivity.class);
            // FavoriteActivity receives the extra key "valentine" with the value "valentine".
            i.putExtra("valentine", "valentine");
            startActivity(i);
        }
        // Every item, handled or not, still goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before super.onBackPressed finishes the activity.
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        // The banner object is assigned last in onCreate, so the null check covers a create that
        // stopped earlier.
        if (ads_bannerAndNativeBanner != null)
        {
            ads_bannerAndNativeBanner.adsOnResume();
        }
    }

    @Override
    protected void onPause() {
        // Ads are paused before super.onPause, mirroring onResume, which resumes them after
        // super.onResume.
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        if (ads_bannerAndNativeBanner != null)
        {
            ads_bannerAndNativeBanner.adsOnPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ads_bannerAndNativeBanner != null)
        {
            ads_bannerAndNativeBanner.adsOnDestroy();
        }
    }
}
