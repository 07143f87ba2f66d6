/*
 * Offers six tappable letter images, each tied to one of six messages drawn at random from the
 * database when the screen is created. onCreate picks the message source by the device language,
 * shuffles the ids and fills randomSixMsg and randomSixMsgId in the same order, so image sN opens
 * entry N-1. A tap disables all six images, plays a loading GIF and, 2.5 seconds later, opens
 * SurpriseMeActivity with that message and its id. onResume restores the images and re-enables
 * them. Banner and interstitial ads are tied into the create, resume, pause and back steps.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class SurpriseHomeActivity extends AppCompatActivity {
    DatabaseHelper databaseHelper;
    ArrayList<String> msgIds;
    /**
     * Parallel lists: index i holds the message text in randomSixMsg and its id in randomSixMsgId,
     * both for image i.
     */
    ArrayList<String> randomSixMsg;
    ArrayList<String> randomSixMsgId;
    Typeface nexa;
    ImageView s1, s2, s3, s4, s5, s6;
    String trans = "";
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;
    /**
     * Runs the delayed screen openings on the main thread; onDestroy clears anything still
     * pending.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surprise_home);
        // Language code of the default locale, such as en; it chooses the database queries below
        // and is also passed to DatabaseHelper.
        trans = Locale.getDefault().getLanguage();

        Log.i("MyTag11", trans);
        nexa = Typeface.createFromAsset(getAssets(),
                "fonts/josefinsans.ttf");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        LayoutInflater mInflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the action bar attaches it as its custom view.
        @SuppressLint("InflateParams") View mCustomView = mInflater.inflate(R.layout.custom_actionbar_layout, null);

        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        TextView mTitleTextView = mCustomView.findViewById(R.id.action_bar_title);
        mTitleTextView.setText(getString(R.string.surprise_me));

        mTitleTextView.setTypeface(nexa, Typeface.BOLD);


        s1 = findViewById(R.id.s1);
        s2 = findViewById(R.id.s2);
        s3 = findViewById(R.id.s3);
        s4 = findViewById(R.id.s4);
        s5 = findViewById(R.id.s5);
        s6 = findViewById(R.id.s6);

        databaseHelper = new DatabaseHelper(this,getResources().getString(R.string.dbname),trans);


        msgIds = new ArrayList<>();
        randomSixMsg = new ArrayList<>();
        randomSixMsgId = new ArrayList<>();
        // Because contains is used, any code containing the letters en follows the English
        // queries; every other code uses the translated ones.
        if (trans.contains("en")) {
            msgIds = databaseHelper.getAllMessagesIds();
        }else {
            msgIds = databaseHelper.getTransMessageId();
        }

        // Shuffling the full id list and taking the first six gives six distinct ids if the list
        // has no repeats. The list needs at least six entries, or get(i) throws.
        Collections.shuffle(msgIds);
        for (int i = 0; i < 6; i++) {
            randomSixMsgId.add(msgIds.get(i));
            String msgId = msgIds.get(i);
            String msg;
            if (trans.contains("en")) {
                // Ids are stored as strings and parsed to int for the lookup; a non-numeric id
                // throws NumberFormatException.
                msg = databaseHelper.getMessageUsingId(Integer.parseInt(msgId));
            }else {
                msg = databaseHelper.getTransMessageUsingId(Integer.parseInt(msgId));
            }
            randomSixMsg.add(msg);
        }

        // Each of the six images follows the same steps with its own index, 0 to 5.
        s1.setOnClickListener(view -> {
            // Disabling all six first keeps a second tap from queueing another opening during the
            // 2.5 s wait.
            makeBtnDisable();
            Glide.with(SurpriseHomeActivity.this)
                    .asGif()
                    .load(R.drawable.surprise_loading)
                    .into(s1);

            // The 2500 ms delay lets the loading GIF play before the next screen opens.
            handler.postDelayed(() -> toSurpriseActivity(0), 2500);
        });
        s2.setOnClickListener(view -> {
            makeBtnDisable();
            Glide.with(SurpriseHomeActivity.this)
                    .asGif()
                    .load(R.drawable.surprise_loading)
                    .into(s2);
            handler.postDelayed(() -> toSurpriseActivity(1), 2500);
        });
        s3.setOnClickListener(view -> {
            makeBtnDisable();
            Glide.with(SurpriseHomeActivity.this)
                    .asGif()
                    .load(R.drawable.surprise_loading)
                    .into(s3);
            handler.postDelayed(() -> toSurpriseActivity(2), 2500);
        });
        s4.setOnClickListener(view -> {
            makeBtnDisable();
            Glide.with(SurpriseHomeActivity.this)
                    .asGif()
                    .load(R.drawable.surprise_loading)
                    .into(s4);
            handler.postDelayed(() -> toSurpriseActivity(3), 2500);
        });
        s5.setOnClickListener(view -> {
            makeBtnDisable();
            Glide.with(SurpriseHomeActivity.this)
                    .asGif()
                    .load(R.drawable.surprise_loading)
                    .into(s5);
            handler.postDelayed(() -> toSurpriseActivity(4), 2500);
        });
        s6.setOnClickListener(view -> {
            makeBtnDisable();
            Glide.with(SurpriseHomeActivity.this)
                    .asGif()
                    .load(R.drawable.surprise_loading)
                    .into(s6);
            handler.postDelayed(() -> toSurpriseActivity(5), 2500);
        });

        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        FrameLayout adPlaceholder = findViewById(R.id.fl_adplaceholder);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer);

         ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, adPlaceholder, shimmerFrameLayout);

    }

    private void makeBtnDisable() {
        s1.setEnabled(false);
        s2.setEnabled(false);
        s3.setEnabled(false);
        s4.setEnabled(false);
        s5.setEnabled(false);
        s6.setEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from SurpriseMeActivity lands here, which swaps the loading GIF back for the
        // letter image and re-enables taps. The six messages stay the same, because they are drawn
        // only in onCreate.
        Glide.with(SurpriseHomeActivity.this)
                .load(R.drawable.surprise_letter)
                .into(s1);
        Glide.with(SurpriseHomeActivity.this)
                .load(R.drawable.surprise_letter)
                .into(s2);
        Glide.with(SurpriseHomeActivity.this)
                .load(R.drawable.surprise_letter)
                .into(s3);
        Glide.with(SurpriseHomeActivity.this)
                .load(R.drawable.surprise_letter)
                .into(s4);
        Glide.with(SurpriseHomeActivity.this)
                .load(R.drawable.surprise_letter)
                .into(s5);
        Glide.with(SurpriseHomeActivity.this)
                .load(R.drawable.surprise_letter)
                .into(s6);
        s1.setEnabled(true);
        s2.setEnabled(true);
        s3.setEnabled(true);
        s4.setEnabled(true);
        s5.setEnabled(true);
        s6.setEnabled(true);
        Ads_Interstitial.INSTANCE.adsOnResume(this);
    }

    /**
     * i must be 0 to 5, the indices filled in onCreate.
     */
    private void toSurpriseActivity(int i) {
        Intent intent = new Intent(SurpriseHomeActivity.this, SurpriseMeActivity.class);
        intent.putExtra("msg", randomSixMsg.get(i));
        intent.putExtra("msgid", randomSixMsgId.get(i));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Asks for the interstitial before super.onBackPressed finishes the screen.
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Paired with the adsOnResume call in onResume.
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A letter tapped just before leaving no longer opens once the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow behaves like the back key, including its interstitial.
        if (id == android.R.id.home) {
            onBackPressed();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads the same language preference as SettingsActivity, logs it and applies it to the
        // base context.
        String lang = newBase.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("languagetoload", "en");
        Log.e("Checking", "attachBaseContext: " + lang);
        super.attachBaseContext(Utils.newchangeLang(newBase, lang));

    }
}
