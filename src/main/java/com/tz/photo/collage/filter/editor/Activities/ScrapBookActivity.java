/*
 * Builds a scrap book page from two to six gallery photos. The gallery opens on first creation,
 * and its result paths go to MakePageTask, which decodes the photos off the main thread and hands
 * them to composePage. The finished bitmap is kept in page and shown. The save button writes page
 * out through ImageUtils.saveCollage and then opens the album; until a page exists, save only
 * shows the minimum-photos message.
 */
package com.tz.photo.collage.filter.editor.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tz.photo.collage.filter.editor.CreationActivity;
import com.tz.photo.collage.filter.editor.R;
import com.tz.photo.collage.filter.editor.gallery.CustomGalleryActivity;
import com.tz.photo.collage.filter.editor.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * A scrap book page: the picked photos are laid on a paper-coloured page as tilted prints with
 * white borders. The page is shown, and saved like the collages.
 */
public class ScrapBookActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int REQUEST_PHOTOS = 401;
    private static final int MIN_PHOTOS = 2;
    private static final int MAX_PHOTOS = 6;
    /**
     * The page is composed at this fixed 3:4 portrait size, whatever the screen size is.
     */
    private static final int PAGE_WIDTH = 1080;
    private static final int PAGE_HEIGHT = 1440;
    private static final int PAGE_COLOR = 0xFFF3E5C8;
    // The tilt of each print, in degrees.
    private static final float[] ANGLES = {-6, 5, -3, 7, -5, 4};

    ImageView pageView;
    /**
     * Stays null until MakePageTask succeeds. Save checks it, and onActivityResult uses it to
     * decide whether a cancelled pick closes the activity.
     */
    Bitmap page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collage_scrap_book);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.collage_scrap_book);

        pageView = findViewById(R.id.scrapPage);
        findViewById(R.id.scrapSave).setOnClickListener(this);
        findViewById(R.id.scrapPick).setOnClickListener(this);
        // Runs only on first creation, so the gallery is not reopened when the activity is
        // recreated.
        if (savedInstanceState == null) {
            pickPhotos();
        }
    }

    void pickPhotos() {
        // The gallery reads this static flag in its onCreate to choose its title, so it must be
        // set before the intent starts.
        CustomGalleryActivity.isScrap = true;
        Intent intent = new Intent(this, CustomGalleryActivity.class);
        intent.putExtra(CustomGalleryActivity.KEY_LIMIT_MAX_IMAGE, MAX_PHOTOS);
        intent.putExtra(CustomGalleryActivity.KEY_LIMIT_MIN_IMAGE, MIN_PHOTOS);
        startActivityForResult(intent, REQUEST_PHOTOS);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.scrapPick) {
            pickPhotos();
        } else if (id == R.id.scrapSave) {
            if (page == null) {
                Toast.makeText(this, getResources().getQuantityString(R.plurals.collage_min_photos, MIN_PHOTOS, MIN_PHOTOS), Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Runs on the main thread. Any exception becomes a failure toast, and the activity
                // stays open.
                File file = ImageUtils.saveCollage(this, page);
                Toast.makeText(this, getString(R.string.collage_saved, file.getAbsolutePath()), Toast.LENGTH_LONG).show();
                startActivity(new Intent(this, CreationActivity.class));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.collage_failed, String.valueOf(e.getMessage())), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PHOTOS) {
            return;
        }
        // A cancelled or empty pick gives null here. If an earlier page exists, it stays on
        // screen.
        ArrayList<String> paths = resultCode == RESULT_OK && data != null ? data.getStringArrayListExtra("result") : null;
        if (paths != null && !paths.isEmpty()) {
            new MakePageTask().execute(paths.toArray(new String[0]));
        } else if (page == null) {
            // Nothing was picked and there is no page yet: nothing to show.
            finish();
        }
    }

    /**
     * Lays the photos out two to a row (a lone last photo centred), each fitted into 80% of its
     * slot, framed as a print with a deeper bottom border and a soft shadow, and tilted.
     */
    static Bitmap composePage(Bitmap[] photos) {
        Bitmap out = Bitmap.createBitmap(PAGE_WIDTH, PAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(PAGE_COLOR);
        // A single photo gets one column, and more photos get two. Example with five photos: rows
        // = (5 + 1) / 2 = 3, so each slot is 540 x 480.
        int cols = photos.length == 1 ? 1 : 2;
        int rows = (photos.length + cols - 1) / cols;
        float slotW = PAGE_WIDTH / (float) cols;
        float slotH = PAGE_HEIGHT / (float) rows;
        Paint photoPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        Paint printPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        printPaint.setColor(0xFFFFFFFF);
        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(0x40000000);
        for (int i = 0; i < photos.length; i++) {
            Bitmap photo = photos[i];
            int row = i / cols;
            // Only the last photo of an odd count in two columns is centred. With five photos,
            // index 4 is on row 2 == rows - 1 and 5 % 2 == 1, so cx is 540.
            boolean alone = row == rows - 1 && photos.length % cols == 1 && cols > 1;
            float cx = alone ? PAGE_WIDTH / 2f : (i % cols + 0.5f) * slotW;
            float cy = (row + 0.5f) * slotH;

            // Example: border = min(540, 480) * 0.04 = 19.2. The print adds one border at the
            // sides and top and three at the bottom. So the scale fits the photo into 80% of the
            // slot less 2 borders of width and 4 of height. A 1000 x 750 photo gets min(393.6 /
            // 1000, 307.2 / 750) = 0.3936, giving 393.6 x 295.2.
            float border = Math.min(slotW, slotH) * 0.04f;
            float scale = Math.min((slotW * 0.8f - 2 * border) / photo.getWidth(),
                    (slotH * 0.8f - 4 * border) / photo.getHeight());
            float w = photo.getWidth() * scale;
            float h = photo.getHeight() * scale;
            // The image is raised by one border so the print is centred on cy. The print runs from
            // cy - h/2 - 2*border to cy + h/2 + 2*border.
            RectF image = new RectF(cx - w / 2, cy - h / 2 - border, cx + w / 2, cy + h / 2 - border);
            RectF print = new RectF(image.left - border, image.top - border, image.right + border, image.bottom + 3 * border);

            // save and restore keep each rotation to one print. The rotation is about the slot
            // centre.
            canvas.save();
            // ANGLES has six entries, one for each photo up to MAX_PHOTOS.
            canvas.rotate(ANGLES[i % ANGLES.length], cx, cy);
            // The shadow is the print rectangle shifted down and right by half a border. It is
            // drawn first, so the white print covers all of it except one edge.
            canvas.drawRect(print.left + border / 2, print.top + border / 2, print.right + border / 2, print.bottom + border / 2, shadowPaint);
            canvas.drawRect(print, printPaint);
            canvas.drawBitmap(photo, null, image, photoPaint);
            canvas.restore();
        }
        return out;
    }

    private final class MakePageTask extends AsyncTask<String, Void, Bitmap> {
        Dialog dialog;
        String errMsg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(ScrapBookActivity.this, getString(R.string.app_name), getString(R.string.creating));
        }

        @Override
        protected Bitmap doInBackground(String... paths) {
            try {
                Bitmap[] photos = new Bitmap[paths.length];
                for (int i = 0; i < paths.length; i++) {
                    // Each photo is requested at PAGE_WIDTH / 2 = 540, the width of a two-column
                    // slot.
                    photos[i] = ImageUtils.decodeSampled(paths[i], PAGE_WIDTH / 2);
                    // The first unreadable file stops the whole page, and its name goes into the
                    // failure toast.
                    if (photos[i] == null) {
                        errMsg = getString(R.string.collage_unreadable, new File(paths[i]).getName());
                        return null;
                    }
                }
                return composePage(photos);
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
                errMsg = String.valueOf(e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (bitmap != null) {
                // Kept for save. The view shows this same bitmap.
                page = bitmap;
                pageView.setImageBitmap(page);
            } else {
                Toast.makeText(ScrapBookActivity.this, getString(R.string.collage_failed, errMsg), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
