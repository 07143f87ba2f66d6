/*
 * Collects a love story (name, email, title, text) and posts it to a server, then confirms with a
 * popup. Validation runs in the button listener, in order: all fields filled, email well-formed,
 * then the "lovestory" preference in MainActivity. After the first successful post sets that
 * preference, later submissions go through a rewarded-ad dialog instead of posting directly. A
 * true showStory on resume triggers the post of the current field values. Results come back
 * through the ApiPostCallback methods, which hide the loading GIF and either record success or
 * show an error toast.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.ApiPostCallback;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.ApiPostTask;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.StoryModel;

public class LoveStories_Input extends AppCompatActivity implements ApiPostCallback {

    /*
    rewarded video ad to post story if already submit one story
     */

    EditText name, email, title, story;
    /**
     * Loading indicator, shown while a post is in flight and hidden in both outcomes of
     * onApiPostRequestComplete.
     */
    public static ImageView load;
    /**
     * The static context and activity are set to the latest instance in onCreate. onResume, the
     * click listener and showRewardedAdDialog's finishing check use them.
     */
    static Context context;
    static Activity activity;
    RelativeLayout btn;
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;
    TextView story_textView, title_textView;
    /**
     * When true at onResume, the current form contents are posted once. It is static, so code
     * outside this instance can set it.
     */
    public static boolean showStory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lovestories_input);
        context = this;
        activity = this;

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_layout, null);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        TextView mTitleTextView = mCustomView.findViewById(R.id.action_bar_title);
        mTitleTextView.setText("Love Stories");
        Typeface nexa = Typeface.createFromAsset(getAssets(), "fonts/josefinsans.ttf");
        mTitleTextView.setTypeface(nexa, Typeface.BOLD);

        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        FrameLayout adplaceholder = findViewById(R.id.fl_adplaceholder);
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmer);

        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        // Fills the ads area in adsLayout and adplaceholder, with the shimmer view passed in
        // alongside.
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, adplaceholder, shimmer);

        load = findViewById(R.id.load);
        Glide.with(context).asGif().load(R.drawable.load).into(load);

        name = findViewById(R.id.edit_name);
        email = findViewById(R.id.edit_email);
        title = findViewById(R.id.edit_title);
        story = findViewById(R.id.edit_story);
        btn = findViewById(R.id.btn);

        title_textView = findViewById(R.id.title_textView);
        story_textView = findViewById(R.id.story_textView);

        title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a live character count against 20. The count is displayed only; this code
                // does not block longer input.
                int length = s != null ? s.length() : 0;
                title_textView.setText(length + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        story.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s != null ? s.length() : 0;
                // Same running count for the story, shown out of 300.
                story_textView.setText(length + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any empty field stops here before the email check, so isValidEmail never sees an
                // empty string from this path.
                if (name.getText().toString().isEmpty() || email.getText().toString().isEmpty() ||
                        title.getText().toString().isEmpty() || story.getText().toString().isEmpty()) {
                    Toast.makeText(LoveStories_Input.this, "Please fill all the fields", Toast.LENGTH_SHORT).show();
                } else {
                    if (isValidEmail(email.getText().toString())) {
                        // A stored true means a story was already accepted. This submission then
                        // needs the rewarded-ad dialog first.
                        if (MainActivity.sharedPreferences.getBoolean("lovestory", false)) {
                            showRewardedAdDialog(context);
                        } else
                            submitStory(context, activity,
                                    name.getText().toString(), email.getText().toString(), title.getText().toString(), story.getText().toString());
                    } else
                        Toast.makeText(LoveStories_Input.this, "Please enter a valid email", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Returning true shows the inflated menu. The language item is made visible explicitly for
        // this screen.
        inflater.inflate(R.menu.favorite_resource, menu);
        MenuItem lang = menu.findItem(R.id.action_lang);
        lang.setVisible(true);
        return true;
    }

    public void favclick() {
        Intent i = new Intent(this, FavoriteActivity.class);
        // The empty "valentine" extra matches what LanguageChooser sends when opening
        // Display_Letters.
        i.putExtra("valentine", "");
        startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_fav:
                favclick();
                return true;
            case R.id.action_lang:
                Intent i = new Intent(this, LanguageChooser.class);
                // SINGLE_TOP reuses an existing LanguageChooser at the top of the stack instead of
                // stacking another copy.
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // The flag is cleared before posting, so a later resume does not submit the same story
        // again.
        if (showStory) {
            showStory = false;
            submitStory(context, activity,
                    name.getText().toString(), email.getText().toString(), title.getText().toString(), story.getText().toString());
        }
        super.onResume();
    }

    private void submitStory(Context context, Activity activity, String name, String email, String title, String msg) {
        boolean network = isNetworkAvailable();
        // Without an active connection only a toast appears. No task is created and the loader
        // stays hidden.
        if (!network) {
            Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        } else {
            load.setVisibility(View.VISIBLE);
            ApiPostTask postTask = new ApiPostTask(activity, context,this);
            // This activity is passed as the callback, so the server reply arrives in
            // onApiPostRequestComplete.
            postTask.executeTask(context, this, "https://letters.example/letterfiles/store_letters.php", name, email, title, msg);
        }
    }

    public Boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // False when no active network exists or the active one is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onApiPostRequestComplete(String json) {
        // Success is a substring test on the raw reply, e.g. any reply containing "Success"
        // counts.
        if (json.contains("Success")) {
            load.setVisibility(View.GONE);
            // Recording the first accepted story makes later submissions go through
            // showRewardedAdDialog.
            MainActivity.editor.putBoolean("lovestory", true).commit();
            submitPopup(context, activity);
        } else {
            load.setVisibility(View.GONE);
            Toast.makeText(context, "Something went wrong please try again later", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onApiCommentPostRequestComplete(String json, StoryModel storyModel, TextView comment_textview) {

    }

    private void submitPopup(Context context, Activity activity) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.submit_popup);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancellable, so the user must tap the button, which closes the dialog and leaves the
        // screen.
        dialog.setCancelable(false);

        RelativeLayout okay = dialog.findViewById(R.id.btn);
        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                onBackPressed();
            }
        });

        // Showing a dialog for a finishing activity throws a bad-token error, so the show is
        // skipped then.
        if (!activity.isFinishing())
            dialog.show();
    }

    private void showRewardedAdDialog(Context context) {
        View dialogView = View.inflate(context, R.layout.userstories_dialog, null);
        final Dialog finalDialog = new Dialog(context);
        finalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        finalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        finalDialog.setContentView(dialogView);
        // Not cancellable: only the cancel icon or the ad button closes it.
        finalDialog.setCancelable(false);

        RelativeLayout btn = dialogView.findViewById(R.id.btn);
        ImageView cancel = dialogView.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
                // The cast requires context to be an Activity. The "lovestory" tag is passed to
                // the rewarded-ad helper along with two empty strings.
                SplashActivity.rewardAd.showRewardedAd((Activity) context, "lovestory", "", "");
            }
        });

        // The finishing check uses the static activity field, not the context parameter.
        if (!activity.isFinishing()) {
            finalDialog.show();
        }
    }

    public boolean isValidEmail(String target) {
        // The whole string must match Android's email pattern; a partial match fails.
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
