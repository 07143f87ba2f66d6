/*
 * Sets up the editor in onCreate. It resets the shared options in cm_CustomFeature, fills the
 * message views from the intent extras, starts a rewarded-ad load, and builds a custom action bar
 * and a one-row grid of five tabs. It then shows the background options first. The views and
 * preferences are put in static fields so the option fragments, adapters and cm_CustomFeature can
 * reach them without holding the activity. A picture picked on the device comes back through
 * onActivityResult, is shrunk by decodePicture and becomes the edited background, which the filter
 * thumbnails then reapply onto.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pelvolin.boyfriend.girlfriend.love.letters.Ads_Interstitial;
import com.pelvolin.boyfriend.girlfriend.love.letters.Display_Letters;
import com.pelvolin.boyfriend.girlfriend.love.letters.MyApplication;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;
import com.pelvolin.boyfriend.girlfriend.love.letters.RewardLockAds;
import com.pelvolin.boyfriend.girlfriend.love.letters.SplashActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.Utils;
import com.pelvolin.boyfriend.girlfriend.love.letters.adapters.cm_FontColorAdapter;
import com.pelvolin.boyfriend.girlfriend.love.letters.adapters.cm_TabAdapter;
import com.pelvolin.boyfriend.girlfriend.love.letters.cm_CustomFeature;
import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.CmActionbarDoneBinding;
import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.CmActivityCustomtabBinding;
import com.pelvolin.boyfriend.girlfriend.love.letters.fragment.cm_BgChangeFragment;
import com.pelvolin.boyfriend.girlfriend.love.letters.fragment.cm_BgFilterFragment;
import com.pelvolin.boyfriend.girlfriend.love.letters.fragment.cm_BorderColorFragment;
import com.pelvolin.boyfriend.girlfriend.love.letters.fragment.cm_FontColorFragment;
import com.pelvolin.boyfriend.girlfriend.love.letters.fragment.cm_FontStyleFragment;
import com.pelvolin.boyfriend.girlfriend.love.letters.utils.Filter;
import com.pelvolin.boyfriend.girlfriend.love.letters.utils.ThumbnailCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The custom message editor: the message on its background, with option tabs below (background,
 * filter, font style, font colour, border) whose fragments change the views kept in the static fields.
 * Expects the extras "msg", "catname", "image" (PNG bytes of the background) and "fontColor"; the
 * typeface comes from Display_Letters.myMsgTypeface. "Done" opens cm_FinalActivity with the result.
 */
public class cm_CustomActivity extends AppCompatActivity implements ThumbnailCallback {

    /**
     * These fields are static, so each new editor overwrites them, and they keep pointing at the
     * last editor's views after it closes; only activity is cleared in onDestroy.
     */
    public static ImageView messageBgImageView;
    public static RelativeLayout OuterRelative, InnerRelative;
    /**
     * The "MYPREFERENCE" file, where RewardLockAds stores the background unlocks ("lock" + index).
     */
    public static SharedPreferences sp;
    public static TextView messageTextView;
    public static EditText editMessagesTextview;
    /**
     * Holds the colour from the "fontColor" extra, and black when that extra is absent.
     */
    public static int fontcolor;
    /**
     * The open editor. cm_CustomFeature.OpenSelectImage starts the picture chooser from it.
     */
    public static AppCompatActivity activity;

    CmActivityCustomtabBinding binding;
    /**
     * Sent as the label of the analytics event when Done is pressed.
     */
    String catname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CmActivityCustomtabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set before the fragments are created, since cm_CustomFeature.OpenSelectImage may read it
        // as soon as a tab is shown.
        activity = this;

        sp = getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
        messageBgImageView = binding.fbimg;
        OuterRelative = binding.MessageRelative;
        InnerRelative = binding.InnerRelative;
        messageTextView = binding.lblLetterText;
        editMessagesTextview = binding.editmessagePersonalize;
        // The edit box starts hidden, and finishEditing copies its text back only while it is
        // visible.
        editMessagesTextview.setVisibility(View.INVISIBLE);

        // Every visit starts with a fresh set of options
        cm_CustomFeature.isBgImgFromDevice = false;
        cm_CustomFeature.bgFolderPath = "square";
        cm_CustomFeature.selectedBgImageIndex = 0;
        cm_CustomFeature.editedBgImg = null;
        cm_CustomFeature.selectedStyle = "regular";
        cm_CustomFeature.selectedBorderColorIndex = -1;
        cm_CustomFeature.selectedFontColorIndex = -1;
        cm_CustomFeature.selectedBgFilterIndex = 0;
        // Static fields outlive the activity, so the font colour adapter's column is reset here
        // too, or it would carry over from the previous visit.
        cm_FontColorAdapter.selectedColumn = 1;

        Intent intent = getIntent();
        catname = intent.getStringExtra("catname");
        // The message is HTML, so its tags render as formatting rather than showing as text.
        messageTextView.setText(Html.fromHtml(intent.getStringExtra("msg")));
        fontcolor = intent.getIntExtra("fontColor", Color.BLACK);
        messageTextView.setTextColor(fontcolor);
        if (Display_Letters.myMsgTypeface != null) {
            messageTextView.setTypeface(Display_Letters.myMsgTypeface);
        }
        byte[] image = intent.getByteArrayExtra("image");
        // Without an "image" extra the background is null, setImageBitmap(null) leaves the view
        // empty, and onThumbnailClick does nothing until a device picture is picked.
        cm_CustomFeature.selectedbgimg = image == null ? null : BitmapFactory.decodeByteArray(image, 0, image.length);
        messageBgImageView.setImageBitmap(cm_CustomFeature.selectedbgimg);

        // The background locks offer a rewarded ad; this makes sure there is a loader to ask
        if (SplashActivity.rewardAd == null) {
            SplashActivity.rewardAd = new RewardLockAds();
        }
        // This load is requested on every editor start, even when the loader already existed.
        SplashActivity.rewardAd.loadRewardedAd(this);

        ActionBar actionBar = getSupportActionBar();
        CmActionbarDoneBinding actionbarBinding = CmActionbarDoneBinding.inflate(getLayoutInflater());
        actionbarBinding.actionBarTitle.setText(getString(R.string.cm_customize_title));
        actionbarBinding.doneButton.setText(getString(R.string.cm_done));
        actionbarBinding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishEditing();
            }
        });
        // The built-in title is turned off because the custom view carries its own. The up arrow
        // reaches onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionbarBinding.getRoot(), new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // One tab per option screen, in the order ChangeOptionScreen numbers them
        Integer[] tabIcons = {android.R.drawable.ic_menu_gallery, android.R.drawable.ic_menu_slideshow,
                android.R.drawable.ic_menu_edit, android.R.drawable.ic_menu_view, android.R.drawable.ic_menu_crop};
        ArrayList<String> tabText = new ArrayList<>(Arrays.asList(getString(R.string.cm_tab_background),
                getString(R.string.cm_tab_filter), getString(R.string.cm_tab_fontstyle), getString(R.string.cm_tab_fontcolor),
                getString(R.string.cm_tab_border)));
        // The span count equals the number of icons, so all five tabs sit in a single row.
        binding.recycler.setLayoutManager(new GridLayoutManager(this, tabIcons.length));
        binding.recycler.setAdapter(new cm_TabAdapter(this, tabIcons, tabText));

        // Only on a fresh start: after recreation the fragment manager restores the option
        // fragment that was shown, and replacing it here would drop that state.
        if (savedInstanceState == null) {
            ChangeOptionScreen(this, 0);
        }
    }

    /**
     * Shows the option screen of the tapped tab: 0 background, 1 filter, 2 font style, 3 font colour,
     * 4 border colour.
     */
    public static void ChangeOptionScreen(AppCompatActivity activity, int position) {
        Fragment fragment;
        switch (position) {
            case 1:
                fragment = cm_BgFilterFragment.newInstance();
                break;
            case 2:
                fragment = cm_FontStyleFragment.newInstance();
                break;
            case 3:
                fragment = cm_FontColorFragment.newInstance();
                break;
            case 4:
                fragment = cm_BorderColorFragment.newInstance();
                break;
            // Any position outside 1 to 4, including 0, falls back to the background screen.
            default:
                fragment = cm_BgChangeFragment.newInstance();
                break;
        }
        // replace removes whatever fragment is in optionframe, so only one option screen shows at
        // a time. Nothing is added to the back stack, so Back leaves the editor instead of
        // returning to the previous tab.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.optionframe, fragment).commit();
    }

    // Filters always start from the unfiltered background, so they do not pile up
    @Override
    public void onThumbnailClick(Filter filter) {
        // Prefers the picture picked from the device over the background that came with the
        // intent.
        Bitmap src = cm_CustomFeature.editedBgImg == null ? cm_CustomFeature.selectedbgimg : cm_CustomFeature.editedBgImg;
        if (src != null) {
            messageBgImageView.setImageBitmap(filter.processFilter(src));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results that carry no URI.
        if (requestCode != cm_CustomFeature.SELECT_IMAGE_REQUEST || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = decodePicture(this, data.getData());
        // A null result means the picture could not be opened or decoded, and the current
        // background is kept.
        if (bitmap == null) {
            return;
        }
        cm_CustomFeature.isBgImgFromDevice = true;
        // editedBgImg is set before the fragment is told, so the fragment and later filter taps
        // both see the new picture.
        cm_CustomFeature.editedBgImg = bitmap;
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.optionframe);
        // instanceof is false when optionframe is empty or shows another tab; the picture is then
        // shown directly and the other options are reset.
        if (fragment instanceof cm_BgChangeFragment) {
            ((cm_BgChangeFragment) fragment).ChangeSelectedRadio(bitmap);
        } else {
            messageBgImageView.setImageBitmap(bitmap);
            cm_CustomFeature.ResetAllFeature(this);
        }
    }

    /**
     * Reads the picked picture, sampled down so that its longer side is at most about the
     * screen's longer side.
     */
    static Bitmap decodePicture(Context context, Uri uri) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, a 1080x2400 screen gives maxSide 2400.
        int maxSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size, without pixels, so even a very large picture
            // costs no bitmap memory here. If the size can't be read, outWidth and outHeight are
            // -1 and the sample size stays 1.
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            // Doubles the sample size while one more halving still leaves the longer side at least
            // maxSide. For a 6000x4000 picture and maxSide 2400: 6000/2 = 3000 ≥ 2400 gives 2,
            // then 6000/4 = 1500 < 2400 stops. The result is decoded at about 3000x2000.
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSide) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Takes an open text edit over, then hands the finished message, with its border, to cm_FinalActivity
    private void finishEditing() {
        // Only a visible edit box holds a pending edit, and an empty one keeps the previous
        // message text.
        if (editMessagesTextview.getVisibility() == View.VISIBLE) {
            String text = editMessagesTextview.getText().toString();
            if (!text.isEmpty()) {
                messageTextView.setText(text);
            }
            editMessagesTextview.setVisibility(View.INVISIBLE);
            messageTextView.setVisibility(View.VISIBLE);
        }
        MyApplication.eventAnalytics.trackEvent("Customized_Greetings", "done", catname, false, true);
        // Runs after the text swap, so the view handed over already shows the edited text.
        cm_FinalActivity.showFinal(this, OuterRelative);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sending the up arrow to onBackPressed makes it show the interstitial just as the Back
        // key does.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before the superclass call finishes the activity.
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Ads_Interstitial is told of each pause and resume of the editor.
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // If an older editor is destroyed after a newer one has started, it must not clear the
        // newer editor's reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the saved language applies to every resource the editor loads,
        // with "en" when none is saved. It reads the application's "MyPref" file, not the
        // "MYPREFERENCE" file kept in sp.
        SharedPreferences shared = newBase.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        String lang = shared.getString("languagetoload", "en");
        super.attachBaseContext(Utils.newchangeLang(newBase, lang));
    }
}
