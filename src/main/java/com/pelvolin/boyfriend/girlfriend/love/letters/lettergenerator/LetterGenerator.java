/*
 * Builds the category list screen for the letter generator. It sets a custom action bar title in a
 * font loaded from assets and starts the Mobile Ads SDK. It then hands four parallel arrays to a
 * GeneratorAdapter on a vertical RecyclerView, where index i gives name[i], img[i], question[i]
 * and hints[i]. The question and hint entries each pack several prompts separated by the literal
 * text "TESTING". Back, pause and resume first call Ads_Interstitial and then the superclass, and
 * the action bar home button goes through onBackPressed.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.lettergenerator;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pelvolin.boyfriend.girlfriend.love.letters.Ads_BannerAndNativeBanner;
import com.pelvolin.boyfriend.girlfriend.love.letters.Ads_Interstitial;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public class LetterGenerator extends AppCompatActivity {
    Context context;
    RecyclerView recyclerView;
    GeneratorAdapter adapter;
    Typeface nexa;
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    /**
     * Each entry holds one category's prompts joined by "TESTING", with six, six and five pieces
     * in order. The question screen splits on this marker and gives piece i to its i-th active
     * prompt view, so the count and order of pieces must match the views it fills.
     */
    String[] question = {
            "Who are you writing this letter to?TESTINGTo Whom you are writingTESTINGDescribe their smileTESTINGDescribe their eyesTESTINGAn adjective to describe themTESTINGFrom",
            "ToTESTINGTheir Nick/pet nameTESTINGDescribe their smileTESTINGDescribe their eyesTESTINGOne thing that you want to tell themTESTINGFrom",
            "ToTESTINGTheir Nick/pet nameTESTINGHow do they make you feel?TESTINGOne thing that you want to tell themTESTINGFrom",
    };

    /**
     * Hint entries use the same "TESTING" marker, with five, six and five pieces. These go to the
     * editable fields by position, so each entry needs at least as many pieces as the fields that
     * receive hints.
     */
    String[] hints = {
            "Enter nameTESTINGText hereTESTINGText hereTESTINGeg. Amazing, LovingTESTINGEnter name",
            "Enter nameTESTINGE.g. my love, babe, baby, gorgeousTESTINGText hereTESTINGText hereTESTINGE.g. You mean the world to meTESTINGEnter name",
            "Enter nameTESTINGE.g. my love, babe, baby, gorgeousTESTINGE.g. Amazing, Incredible, StrongTESTINGE.g. You mean the world to meTESTINGEnter name",
    };

    //Category names and images shown by the adapter
    String[] name = {"Romantic Letters", "Long Distance Letters", "Valentine's Day Letter"};
    /**
     * Must stay the same length and order as name, because both are indexed by the same category
     * position.
     */
    int[] img = {
            R.drawable.romantic_letters,
            R.drawable.long_distance_letters,
            R.drawable.valentine_day_love_letter,

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generator);

        context = this;
        // The font is read from assets on each creation and used only for the bold action bar
        // title below.
        nexa = Typeface.createFromAsset(getAssets(), "fonts/josefinsans.ttf");

        //---------------------------------Custom Action Bar Code------------------------------------------------
        getSupportActionBar().setHomeButtonEnabled(true);
        // An empty built-in title keeps only the custom view's text visible, even with the title
        // shown below.
        getSupportActionBar().setTitle("");
        // The custom bar layout is inflated with no parent and installed as the action bar's
        // custom view, so its title TextView can be set below.
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.custom_actionbar_layout, null);
        getSupportActionBar().setCustomView(customView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        TextView titleTV = customView.findViewById(R.id.action_bar_title);
        titleTV.setText("Love Letter Generator");
        titleTV.setTypeface(nexa, Typeface.BOLD);
        //----------------------------------------------------END-----------------------------------------------------

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty, so nothing on this screen waits for ad
            // initialization to finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        recyclerView = findViewById(R.id.recyclerView);
        // The adapter receives all four category arrays together, so adding a category means
        // adding one entry to each array.
        adapter = new GeneratorAdapter(context, name, img, question,hints);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmer);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        // Ad loading is given the container, the placeholder and the shimmer view from this
        // layout, and it is started after the list is set up.
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, fl_adplaceholder, shimmerLayout);
    }

    @Override
    public void onBackPressed() {
        // This call runs before super.onBackPressed, which finishes the activity, so it happens
        // while the activity is still active.
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        super.onPause();
    }
    @Override
    protected void onResume() {
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow reuses onBackPressed, so it takes the same interstitial path as the
            // hardware back key before the superclass sees the item.
            case android.R.id.home:
                //Handle Back button click here!
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
