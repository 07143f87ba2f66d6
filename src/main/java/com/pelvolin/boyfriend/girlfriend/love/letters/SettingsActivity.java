/*
 * Shows a two-row settings list. The first row opens the privacy policy page in a browser and logs
 * the click; the second reopens the ad consent form through GoogleMobileAdsConsentManager.
 * onCreate builds the row labels, loads the font and screen size, then attaches the inner
 * SettingsAdapter, which reads the outer activity's typeface and activity fields. The screen's
 * language comes from the languagetoload preference applied in attachBaseContext.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;
import com.pelvolin.boyfriend.girlfriend.love.letters.ump.GoogleMobileAdsConsentManager;
import com.pelvolin.boyfriend.girlfriend.love.letters.ump.UmpUtilKt;

import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity {
    Activity activity;
    public ArrayList<String> items;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    String[] publisherIds;
    Typeface typeface;
    int sw, sh;
    private RecyclerView recyclerView;
    private SettingsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        activity = this;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll()
                    .build();
            StrictMode.setThreadPolicy(policy);

        }
        // Row order matters: onBindViewHolder picks the action by position, so index 0 must stay
        // the privacy policy row and index 1 the consent row.
        items = new ArrayList<String>();
        items.add("Privacy Policy");
        items.add("Update Consent Status");
        Log.e("AAAAAAAAAAAA",""+items);
        // Uses the same preference file name that RewardLockAds uses for its unlock flags.
        sharedPreferences = getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Loaded once here and shared by every bound row; if the asset is missing, createFromAsset
        // throws during onCreate.
        typeface = Typeface.createFromAsset(this.getAssets(), "fonts/RobotoSlab-Regular.ttf");

        DisplayMetrics displayMetrics = new DisplayMetrics();

        // Full display size in pixels, stored in sw and sh.
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        sw = displayMetrics.widthPixels;
        sh = displayMetrics.heightPixels;
        publisherIds = new String[]{"pub-0000000000000000"};
        recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new SettingsAdapter(items,activity);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        // Draws a divider between the vertical rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);


    }
    public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.MyViewHolder> {
        GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
        private  ArrayList<String> arrlist;

        public SettingsAdapter(ArrayList<String> arrlist,Activity activity) {
            this.arrlist = arrlist;
            // Fetched once per adapter, and the same manager is handed to the consent form on
            // every click.
            this.googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.Companion.getInstance(activity);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.settings_items, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder , final int position) {
            holder.label.setText(arrlist.get(position));
            // Keeps only the size bits of screenLayout. Extra-large screens get 34sp, large
            // screens 26sp and all others 18sp, each with the shared typeface.
            int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

            if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                holder.label.setTypeface(typeface);
                holder.label.setTextSize(34);
            } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                holder.label.setTypeface(typeface);
                holder.label.setTextSize(26);
            } else {
                holder.label.setTypeface(typeface);
                holder.label.setTextSize(18);
            }
            holder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time to choose which action the row
                    // performs.
                    if (position==0) {
                        Uri uri = Uri.parse("https://www.appmaker.example/privacy/");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // startActivity throws when no app can handle the view intent; the catch
                        // shows a long toast instead, and the events below are logged either way.
                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Your Device Doesn't support browser Go to our official website https://www.appmaker.example/privacy/ ", Toast.LENGTH_LONG).show();
                        }
                        FlurryAgent.logEvent("Privacy Policy Item Clicked");
                        MyApplication.eventAnalytics.trackEvent("New_Settings", "clicked", "Privacy_Policy", true, false);
                    }else if (position==1){
                        FlurryAgent.logEvent("Update Consent Item Clicked");
                        // Passes the stored consent manager to the shared helper that shows the
                        // privacy options form for this activity.
                        UmpUtilKt.showPrivacyForm(activity,googleMobileAdsConsentManager);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            Log.e("AAAAAAAAAAAA",""+arrlist.size());
            return arrlist.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView label;
            public MyViewHolder(View view) {
                super(view);
                label = view.findViewById(R.id.textsettings);

            }
        }
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads the language code from MyPref, defaulting to en, before the activity's resources
        // exist, so every string in the layout follows it.
        super.attachBaseContext(Utils.newchangeLang(newBase, newBase.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("languagetoload", "en")));

    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Ignores the requested configuration and applies the application's current one instead.
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }

}
