/*
 * Turns the finished card into a picture and lets the user keep or send it. The editor's Done
 * calls showFinal, which draws the card view into one PNG in the app's external pictures folder
 * and starts this screen with that file's path. onCreate decodes that file once into finalBitmap.
 * The save button writes finalBitmap to the public gallery, and the share button sends the file
 * itself through a FileProvider URI. Below the picture, showMoreApps writes each built-in app icon
 * to a file and hands parallel lists to cm_MoreappsAdapter, and the ad helpers are told about
 * resume, pause, destroy and back.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolin.boyfriend.girlfriend.love.letters.Ads_BannerAndNativeBanner;
import com.pelvolin.boyfriend.girlfriend.love.letters.Ads_Interstitial;
import com.pelvolin.boyfriend.girlfriend.love.letters.DefaultMoreApp;
import com.pelvolin.boyfriend.girlfriend.love.letters.MainActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.MyApplication;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;
import com.pelvolin.boyfriend.girlfriend.love.letters.SplashActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.Utils;
import com.pelvolin.boyfriend.girlfriend.love.letters.adapters.cm_MoreappsAdapter;
import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.CmActivityFinalBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Shows the finished message picture (extra "imagePath", written by showFinal), saves it to the
 * gallery or shares it, and lists the built-in more-apps entries below it.
 */
public class cm_FinalActivity extends AppCompatActivity {

    /**
     * The "more apps" heading; cm_MoreappsAdapter shows it once an icon has loaded.
     */
    public static TextView moreAppText;

    CmActivityFinalBinding binding;
    /**
     * The PNG written by showFinal; sharing sends this file, not a new copy.
     */
    File imageFile;
    /**
     * Decoded once in onCreate; saveImage compresses this bitmap again rather than copying the
     * file.
     */
    Bitmap finalBitmap;
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    /**
     * Draws the laid-out message view into a PNG in the app's pictures folder (the folder the
     * FileProvider shares) and opens this screen with it. Does nothing before the view has a size.
     */
    public static void showFinal(Activity activity, View messageView) {
        // A view with no layout yet has zero size, and createBitmap rejects a zero width or
        // height, so nothing is written and no screen opens.
        if (messageView.getWidth() == 0 || messageView.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(messageView.getWidth(), messageView.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view and all its children, text and slot photos included, at the view's pixel
        // size.
        messageView.draw(new Canvas(bitmap));
        // The same name is used on every call, so each Done overwrites the previous card.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "cm_message.png");
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A write failure is logged and the final screen is not opened.
            return;
        }
        Intent intent = new Intent(activity, cm_FinalActivity.class);
        intent.putExtra("imagePath", file.getAbsolutePath());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CmActivityFinalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setTitle(getString(R.string.cm_final_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // showFinal starts this screen only after the file has been written.
        imageFile = new File(getIntent().getStringExtra("imagePath"));
        finalBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        binding.finalImage.setImageBitmap(finalBitmap);

        binding.saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkPermission shows its dialog instead, nothing is saved on this tap.
                if (checkPermission(cm_FinalActivity.this)) {
                    MyApplication.eventAnalytics.trackEvent("Customized_Greetings", "final", "save", false, true);
                    saveImage();
                }
            }
        });
        binding.shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("Customized_Greetings", "final", "share", false, true);
                shareImage();
            }
        });

        // Stored in the static field so the adapter can reveal the heading; it stays hidden until
        // then.
        moreAppText = binding.moreappsText;
        moreAppText.setVisibility(View.GONE);
        showMoreApps();

        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, binding.layoutadd, binding.flAdplaceholder, binding.shimmer);
    }

    // Below Android 10 the public Pictures folder needs the storage permission
    private void saveImage() {
        // The timestamp makes each name unique, so repeated saves add new pictures instead of
        // replacing one.
        String fileName = getString(R.string.app_name) + System.currentTimeMillis() + ".png";
        String relativeLocation = Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name);
        try {
            // From Android 10 the picture goes through MediaStore into Pictures/<app name> without
            // a permission. A null URI or stream is turned into an IOException so it reaches the
            // failure toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (uri == null) {
                    throw new IOException("No gallery entry for " + fileName);
                }
                OutputStream stream = getContentResolver().openOutputStream(uri);
                if (stream == null) {
                    throw new IOException("Cannot write " + uri);
                }
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.close();
            } else {
                // Older versions write the file directly into the public folder; mkdirs also
                // returns false when the folder already exists, so its result is not used.
                File dir = Environment.getExternalStoragePublicDirectory(relativeLocation);
                dir.mkdirs();
                File image = new File(dir, fileName);
                FileOutputStream stream = new FileOutputStream(image);
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.close();
                // Asks the media scanner to index the new file so it shows up in gallery apps.
                MediaScannerConnection.scanFile(this, new String[]{image.getAbsolutePath()}, null, null);
            }
            Toast.makeText(this, getString(R.string.imagesaved), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.cm_save_failed), Toast.LENGTH_LONG).show();
        }
    }

    private void shareImage() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        try {
            // The authority must match the provider declared for the app. A file outside the
            // provider's paths makes getUriForFile throw IllegalArgumentException, and the share
            // then goes ahead with the text only.
            Uri pictureUri = FileProvider.getUriForFile(this, "com.pelvolin.boyfriend.girlfriend.love.letters.provider", imageFile);
            share.putExtra(Intent.EXTRA_STREAM, pictureUri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // Joins the share message and the store link with <br>; fromHtml turns that into a line
        // break, and toString drops any markup.
        share.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(getString(R.string.share1) + "<br>" + "https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters").toString());
        try {
            // The chooser lets the user pick the target app; when none can handle it, the
            // exception is only logged.
            startActivity(Intent.createChooser(share, getString(R.string.cm_share_via)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The built-in more-apps list (the same entries SplashActivity shows). cm_MoreappsAdapter reads
     * icons from files in the app's files folder, so each icon is written there first.
     */
    private void showMoreApps() {
        // Builds parallel lists in which position i describes the same app in every list; the
        // adapter receives the shared length as its count.
        ArrayList<DefaultMoreApp> defaultMoreApps = SplashActivity.defaultMoreApps();

        ArrayList<String> appName = new ArrayList<>();
        ArrayList<String> appDesc = new ArrayList<>();
        ArrayList<String> iconName = new ArrayList<>();
        ArrayList<Integer> moreappIndex = new ArrayList<>();
        ArrayList<String> appLink = new ArrayList<>();
        ArrayList<String> campaignName = new ArrayList<>();
        for (int i = 0; i < defaultMoreApps.size(); i++) {
            DefaultMoreApp app = defaultMoreApps.get(i);
            // Icons are named by position, for example cm_moreapp_0.png for the first entry. The
            // same name goes into iconName so the adapter finds the file, and the files are
            // rewritten each time the screen opens.
            String fileName = "cm_moreapp_" + i + ".png";
            writeIcon(app.getIcon(), new File(getFilesDir(), fileName));
            appName.add(app.getName());
            appDesc.add(getString(R.string.cm_moreapps_desc));
            iconName.add(fileName);
            moreappIndex.add(i);
            appLink.add(app.getAppLink());
            // Example: an app named "Love Quotes" gets the campaign name "Love_Quotes".
            campaignName.add(app.getName().replace(" ", "_"));
        }
        binding.moreappsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.moreappsRecycler.setAdapter(new cm_MoreappsAdapter(this, defaultMoreApps.size(), appName, appDesc, iconName, moreappIndex, appLink, campaignName));
    }

    /**
     * Renders a drawable resource into a PNG file. Drawables with no intrinsic size, such as plain
     * colours, which report -1, are drawn at 96 by 96 pixels. A write error is only logged, so
     * that entry's icon file may be absent.
     */
    private void writeIcon(int drawableId, File file) {
        Drawable drawable = ContextCompat.getDrawable(this, drawableId);
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 96;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 96;
        Bitmap icon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            icon.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * True when saving may go ahead. Below Android 10 without the permission it explains why and
     * asks; the user taps save again once it is granted.
     */
    public static boolean checkPermission(Context context) {
        // The MediaStore route in saveImage needs no storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.permissionrequest);
        builder.setMessage(context.getString(R.string.permissiondialogtext));
        builder.setCancelable(false)
                .setPositiveButton(context.getString(R.string.okaybtn), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The cast requires context to be an Activity. The grant result goes to
                        // that activity under MainActivity's request code; nothing here saves
                        // after the grant.
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MainActivity.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                    }
                })
                .setNegativeButton(context.getString(R.string.cancelbtn), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.create().show();
        // Returns false while the dialog is up, so the caller does not save on this tap.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow reuses onBackPressed, so it also triggers the interstitial call.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The ad helper is called before the normal back handling finishes this screen.
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        // The banner helper is created in onCreate, which runs before onResume, so it exists here.
        ads_bannerAndNativeBanner.adsOnResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        ads_bannerAndNativeBanner.adsOnPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Lets the banner helper release its ads before the screen is destroyed.
        ads_bannerAndNativeBanner.adsOnDestroy();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the language saved under "languagetoload" in "MyPref", English by default,
        // before any resource is read.
        SharedPreferences shared = newBase.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        String lang = shared.getString("languagetoload", "en");
        super.attachBaseContext(Utils.newchangeLang(newBase, lang));
    }
}
