/*
 * Home screen that routes each tile to a feature screen and gates the photo collage tile behind a
 * rewarded ad. Each feature first checks storage permissions, a check skipped from Android Q on.
 * It then opens a screen either directly through AdManager or through a gallery pick whose result
 * comes back in onActivityResult. The lock overlay shows while the "locked" preference is not
 * false. Tapping the overlay opens a dialog whose button plays the ad through Rewards, and the
 * reward callback there sets photoUnlocked, which onResume turns into hiding the overlay and
 * opening the collage maker. Shape editing decodes the picked image on a background task before
 * opening its editor.
 */
package com.tz.photo.collage.filter.editor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tz.photo.collage.filter.editor.Activities.ScrapBookActivity;
import com.tz.photo.collage.filter.editor.Activities.ThumbListActivity;
import com.tz.photo.collage.filter.editor.gallery.CustomGalleryActivity;
import com.tz.photo.collage.filter.editor.shape.BodyShapeEditor;
import com.tz.photo.collage.filter.editor.utils.AdManager;
import com.tz.photo.collage.filter.editor.utils.DateTimeUtils;
import com.tz.photo.collage.filter.editor.utils.ImageUtils;
import com.tz.photo.collage.filter.editor.utils.Utils;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    public static Boolean fromStart;
    /**
     * Same "MYPREFERENCE1" file that Rewards writes the unlock flag to; the names must match for
     * the lock state to carry over.
     */
    static SharedPreferences sharedPreferences;
    static SharedPreferences.Editor editor;
    /**
     * Used both as the preference key for the collage lock and, by its value, as the string
     * Rewards compares with the literal "locked" before setting photoUnlocked. Changing it would
     * stop the overlay being hidden right after a reward.
     */
    public static String photoislocked = "locked";
    RelativeLayout lock1;
    public static int rewarded_position;
    public static boolean photoUnlocked;

    RelativeLayout clgMakerBtn, photoEditBtn, scrapBtn, albumBtn, shapeBtn;
    int perRequest = 1;
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Request codes: onActivityResult tells results apart by 1001 for the photo editor pick, this
     * one for the editor, and shapeRequest, so they must stay distinct.
     */
    private int ACTION_REQUEST_EDITIMAGE = 9;
    int shapeRequest = 101;
    boolean doubleBackToExitPressedOnce = false;
    /**
     * The last image load started; loadImage cancels it before starting another.
     */
    LoadImageTask mLoadImageTask;
    int imageWidth, imageHeight;
    String fileName;
    Activity activity;
    /**
     * The reward dialog, kept in a field so onResume can close it.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        activity = this;
        getSupportActionBar().setTitle(getString(R.string.photo_collage));
        lock1 = findViewById(R.id.lock1);
        lock1.setOnClickListener(this);
        clgMakerBtn = findViewById(R.id.clgMakerBtn);
        clgMakerBtn.setOnClickListener(this);
        photoEditBtn = findViewById(R.id.photoEditBtn);
        photoEditBtn.setOnClickListener(this);
        scrapBtn = findViewById(R.id.scrapBtn);
        scrapBtn.setOnClickListener(this);
        albumBtn = findViewById(R.id.albumBtn);
        albumBtn.setOnClickListener(this);
        shapeBtn = findViewById(R.id.shapeBtn);
        shapeBtn.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            scrapBtn.setVisibility(View.GONE);
            albumBtn.setVisibility(View.GONE);
        }
        AdManager.initAd(this);
        sharedPreferences = getSharedPreferences("MYPREFERENCE1", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Starts loading a rewarded ad early so one may be ready when the lock is tapped; calls
        // made while an ad is held are ignored.
        Rewards.loadRewardedAd(this);
        // The default is true: until Rewards writes false under this key, the overlay covers the
        // collage tile.
        if (sharedPreferences.getBoolean(photoislocked, true)) {
            lock1.setVisibility(View.VISIBLE);
        } else {
            lock1.setVisibility(View.GONE);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lock1) {
            // Any exception while building or showing the dialog is swallowed, leaving the screen
            // as it was.
            try {
                showRewardAdPopUpDialog(photoislocked);
            } catch (Exception e) {

            }
        } else if (id == R.id.clgMakerBtn) {
            collageMaker();
        } else if (id == R.id.photoEditBtn) {
            photoEditor();
        } else if (id == R.id.shapeBtn) {
            shapeEditor();
        } else if (id == R.id.scrapBtn) {
            scrapBook();
        } else if (id == R.id.albumBtn) {
            gotoCreation();
        }
    }

    /**
     * Returns true when any permission is still missing, not when all are held, and callers
     * request permissions on true. From Q on it returns false, so features open without a storage
     * request; a null array also gives false.
     */
    public boolean hasPermissions(String... perms) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return false;
        if (perms != null) {
            for (String permission : perms) {
                if (ContextCompat.checkSelfPermission(this, permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Photo Editor
     */
    public void photoEditor() {
        // When permissions are missing, this call only requests them and does not open the
        // gallery.
        if (hasPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, perRequest);
        } else {
            CustomGalleryActivity.isScrap = false;
            Intent intent = new Intent(this, CustomGalleryActivity.class);
            // Limits the pick to one image; onActivityResult uses only element 0 of the returned
            // list.
            intent.putExtra(CustomGalleryActivity.KEY_LIMIT_MAX_IMAGE, 1);
            intent.putExtra(CustomGalleryActivity.KEY_LIMIT_MIN_IMAGE, 1);
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result for the photo editor: the picked image goes to EditImageActivity along
        // with an output path in the collage folder.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            try {
                ArrayList<String> mResults = data.getStringArrayListExtra("result");
                // Colons in the date-time are replaced so the string is usable as a file name,
                // e.g. "10:15:30" becomes "10-15-30" before ".png" is appended.
                fileName = DateTimeUtils.getCurrentDateTime().replaceAll(":", "-").concat(".png");
                File mFolder = new File(ImageUtils.OUTPUT_COLLAGE_FOLDER);
                // The output folder is created on first use so the editor has a place to write.
                if (!mFolder.exists()) {
                    mFolder.mkdirs();
                }
                File file = new File(mFolder, fileName);
                EditImageActivity.start(StartActivity.this, mResults.get(0), file.getAbsolutePath(), ACTION_REQUEST_EDITIMAGE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == ACTION_REQUEST_EDITIMAGE && resultCode == RESULT_OK) {
            handleEditorImage(data);
        } else if (requestCode == shapeRequest && resultCode == RESULT_OK) {
            try {
                // Shape editor pick: the single path is decoded in the background by loadImage.
                ArrayList<String> mResults = data.getStringArrayListExtra("result");
                loadImage(mResults.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void loadImage(String filePath) {
        DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
        // The target size is half the screen in each direction, e.g. 1080 x 2340 pixels gives 540
        // x 1170 for the sampled decode.
        imageWidth = mDisplayMetrics.widthPixels / 2;
        imageHeight = mDisplayMetrics.heightPixels / 2;
        // Cancelling a pending load keeps an older pick from opening the shape editor after a
        // newer one.
        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }
        mLoadImageTask = new LoadImageTask();
        mLoadImageTask.execute(filePath);
    }


    /**
     * Confirms that the edited image was saved.
     *
     * @param data
     */

    private void handleEditorImage(Intent data) {
        Toast.makeText(this, "Saved Successfully...", Toast.LENGTH_LONG).show();
    }


    /**
     * Collage Maker
     */
    public void collageMaker() {
        if (hasPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, perRequest);
        } else {
            fromStart = true;
            CustomGalleryActivity.isScrap = false;
            Intent mIntent = new Intent(this, ThumbListActivity.class);
            mIntent.putExtra("frameImage", true);
            openScreen(mIntent);
        }
    }

    /**
     * PIP Collage Maker
     */
    public void pipMaker() {
        if (hasPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, perRequest);
        } else {
            CustomGalleryActivity.isScrap = false;
            Intent mIntent = new Intent(this, ThumbListActivity.class);
            mIntent.putExtra("methodType", 2);
            openScreen(mIntent);
        }
    }

    /**
     * Shape Editor Maker
     */
    public void shapeEditor() {
        if (hasPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, perRequest);
        } else {
            CustomGalleryActivity.isScrap = false;
            Intent intent = new Intent(this, CustomGalleryActivity.class);
            intent.putExtra(CustomGalleryActivity.KEY_LIMIT_MAX_IMAGE, 1);
            intent.putExtra(CustomGalleryActivity.KEY_LIMIT_MIN_IMAGE, 1);
            startActivityForResult(intent, shapeRequest);
        }
    }

    /**
     * Edit Book page Mode
     */
    public void scrapBook() {
        if (hasPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, perRequest);
        } else {
            // isScrap is a static flag on the gallery, so every feature method sets it before
            // opening a screen; only this one sets it to true.
            CustomGalleryActivity.isScrap = true;
            Intent mIntent = new Intent(this, ScrapBookActivity.class);
            mIntent.putExtra("methodType", 1);
            openScreen(mIntent);
        }
    }

    /**
     * Opens the saved creations
     */
    public void gotoCreation() {
        if (hasPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, perRequest);
        } else {
            CustomGalleryActivity.isScrap = false;
            Intent mIntent = new Intent(this, CreationActivity.class);
            openScreen(mIntent);
        }
    }

    /**
     * Both branches count the opening in AdManager.adCounter, but the intent is started only when
     * isloadFbAd is false; otherwise this call opens nothing.
     */
    void openScreen(Intent intent) {
        if (!AdManager.isloadFbAd) {
            AdManager.adCounter++;
            AdManager.startTheActivity(StartActivity.this, intent);
        } else {
            AdManager.adCounter++;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the reward dialog, which the watch button leaves open while the ad plays.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // photoUnlocked is set by Rewards when the reward is earned for the "locked" key. It is cleared
        // straight away so the collage maker opens only once per reward.
        if (photoUnlocked) {
            lock1.setVisibility(View.GONE);
            photoUnlocked = false;
            collageMaker();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow behaves like the back button; the event still goes on to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    private final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

        Dialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is this task's own field, separate from the activity's reward
            // dialog.
            dialog = ProgressDialog.show(StartActivity.this, getString(R.string.app_name), "Loading...");
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            // Decodes the path using the imageWidth and imageHeight that loadImage set before
            // executing the task.
            return (BitmapUtils.getSampledBitmap(strings[0], imageWidth, imageHeight, getApplicationContext()));
        }

        @Override
        protected void onPostExecute(final Bitmap mBitmap) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (mBitmap != null) {
                // The bitmap reaches the next screen through the static Utils.mBitmap rather than
                // the intent, and the screen opens through openScreen like the other features.
                Utils.mBitmap = mBitmap;
                Intent intent = new Intent(StartActivity.this, BodyShapeEditor.class);
                openScreen(intent);
            } else {
                // A null bitmap shows an error toast and opens nothing.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Error Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    private void showRewardAdPopUpDialog(String lockKey) {
        String title;
        String message;

        // Only the photoislocked key gets the collage text; any other key gets the PIP text.
        if (lockKey.equals(photoislocked)) {
            title = "Unlock Photo Collage!";
            message = "Watch a small ad to unlock your power of creating an aesthetic and beautiful photo collage of your memories.";
        } else {
            title = "Unlock PIP Collage!";
            message = "Watch a small ad to unlock the fun of creating stunning Pip collages, with creative frames and layouts for every occasion or just for fun!";
        }


        Button watchAdBtn;
        TextView title_main, sub_title;
        LinearLayout closeLayoutBtn;

        // Each tap builds a new dialog and overwrites the field, so onResume dismisses only the
        // latest one.
        dialog = new Dialog(activity);
        View v = View.inflate(activity, R.layout.reward_ad_popup_dialog, null);
        dialog.setContentView(v);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        watchAdBtn = v.findViewById(R.id.btn_watchAd);
        title_main = v.findViewById(R.id.title);
        sub_title = v.findViewById(R.id.subTitle);
        closeLayoutBtn = v.findViewById(R.id.closeBtn);

        sub_title.setText(message);
        title_main.setText(title);

        closeLayoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The reward itself is handled in Rewards; this click only starts the ad.
        watchAdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lockKey is passed on as the preference key that the reward clears.
                Rewards.showRewardedAd(activity, "Premium_Message", lockKey);
            }
        });
        dialog.show();
    }
}
