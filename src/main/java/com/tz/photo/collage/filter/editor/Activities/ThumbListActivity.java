/*
 * Shows every frame of one kind as a drawn thumbnail. The tapped frame's photo count goes to the
 * gallery, and the returned photos are rendered into that frame at 1080 pixels on a background
 * task. The same compose methods draw thumbnails (null photos, THUMB_SIZE) and collages (real
 * photos, OUTPUT_SIZE), so each layout is defined once, in GRID_FRAMES or PIP_FRAMES. chosenFrame
 * carries the tapped frame across the gallery round trip and is saved in the instance state. isPip
 * is set once in onCreate and decides which table every method reads.
 */
package com.tz.photo.collage.filter.editor.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tz.photo.collage.filter.editor.CreationActivity;
import com.tz.photo.collage.filter.editor.R;
import com.tz.photo.collage.filter.editor.gallery.CustomGalleryActivity;
import com.tz.photo.collage.filter.editor.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the frames as thumbnails. Picking one asks the gallery for as many photos as the frame
 * holds, draws them into the frame and saves the collage in ImageUtils.OUTPUT_COLLAGE_FOLDER.
 * StartActivity's collage maker sends "frameImage" (grid frames); StartActivity.pipMaker sends
 * "methodType" 2 and the app's "PIP Collage" tile sends nothing: both get the picture-in-picture
 * frames, one photo in a frame over a blurred copy of itself.
 */
public class ThumbListActivity extends AppCompatActivity {
    private static final int REQUEST_PHOTOS = 301;
    private static final int OUTPUT_SIZE = 1080;
    private static final int THUMB_SIZE = 240;

    // The photo cells of each grid frame, as {left, top, right, bottom} fractions of the page.
    private static final float[][][] GRID_FRAMES = {
            {{0, 0, .5f, 1}, {.5f, 0, 1, 1}},
            {{0, 0, 1, .5f}, {0, .5f, 1, 1}},
            {{0, 0, .5f, 1}, {.5f, 0, 1, .5f}, {.5f, .5f, 1, 1}},
            {{0, 0, 1, .5f}, {0, .5f, .5f, 1}, {.5f, .5f, 1, 1}},
            {{0, 0, 1 / 3f, 1}, {1 / 3f, 0, 2 / 3f, 1}, {2 / 3f, 0, 1, 1}},
            {{0, 0, .5f, .5f}, {.5f, 0, 1, .5f}, {0, .5f, .5f, 1}, {.5f, .5f, 1, 1}},
            {{0, 0, 1, .6f}, {0, .6f, 1 / 3f, 1}, {1 / 3f, .6f, 2 / 3f, 1}, {2 / 3f, .6f, 1, 1}},
            {{0, 0, .5f, .5f}, {.5f, 0, 1, .5f}, {0, .5f, 1 / 3f, 1}, {1 / 3f, .5f, 2 / 3f, 1}, {2 / 3f, .5f, 1, 1}},
            {{0, 0, 1 / 3f, .5f}, {1 / 3f, 0, 2 / 3f, .5f}, {2 / 3f, 0, 1, .5f},
                    {0, .5f, 1 / 3f, 1}, {1 / 3f, .5f, 2 / 3f, 1}, {2 / 3f, .5f, 1, 1}},
            {{0, 0, 1 / 3f, 1 / 3f}, {1 / 3f, 0, 2 / 3f, 1 / 3f}, {2 / 3f, 0, 1, 1 / 3f},
                    {0, 1 / 3f, 1 / 3f, 2 / 3f}, {1 / 3f, 1 / 3f, 2 / 3f, 2 / 3f}, {2 / 3f, 1 / 3f, 1, 2 / 3f},
                    {0, 2 / 3f, 1 / 3f, 1}, {1 / 3f, 2 / 3f, 2 / 3f, 1}, {2 / 3f, 2 / 3f, 1, 1}},
    };

    // The window of each picture-in-picture frame, {left, top, right, bottom} fractions of the
    // page, and its shape (0 rectangle, 1 oval); PIP_COLORS holds the colour of its border.
    private static final float[][] PIP_FRAMES = {
            {.2f, .12f, .8f, .88f, 0},
            {.15f, .15f, .85f, .85f, 0},
            {.08f, .28f, .92f, .72f, 0},
            {.18f, .1f, .82f, .9f, 1},
            {.2f, .2f, .8f, .8f, 1},
    };
    /**
     * Indexed by frame number, so it must have as many entries as PIP_FRAMES.
     */
    private static final int[] PIP_COLORS = {Color.WHITE, 0xFFE91E63, 0xFFFFC107, Color.WHITE, 0xFFE91E63};

    boolean isPip;
    /**
     * -1 means no frame has been tapped yet. onActivityResult ignores any result until this is
     * set.
     */
    int chosenFrame = -1;
    /**
     * One bitmap per frame, in table order, so a grid position is also a frame index.
     */
    final ArrayList<Bitmap> thumbs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collage_thumb_list);

        boolean frameImage = getIntent().getBooleanExtra("frameImage", false);
        // Defaults to 2, so with no extras the PIP frames are shown.
        int methodType = getIntent().getIntExtra("methodType", 2);
        // frameImage true always gives the grid frames. Without it, any methodType other than 2
        // also gives the grid frames.
        isPip = !frameImage && methodType == 2;
        if (savedInstanceState != null) {
            // Restored so that a result arriving after the activity was recreated still knows
            // which frame it is for.
            chosenFrame = savedInstanceState.getInt("chosenFrame", -1);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(isPip ? R.string.collage_pip_title : R.string.collage_choose_frame);

        int count = isPip ? PIP_FRAMES.length : GRID_FRAMES.length;
        for (int i = 0; i < count; i++) {
            // The thumbnails are drawn synchronously here, each 240 x 240: ten grid bitmaps or
            // five PIP bitmaps.
            thumbs.add(isPip ? composePip(i, null, THUMB_SIZE) : composeGrid(i, null, THUMB_SIZE));
        }

        GridView grid = findViewById(R.id.thumbGrid);
        grid.setAdapter(new ThumbAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chosenFrame = position;
                int photos = photoCount(position);
                // Cleared so the gallery shows the ordinary title rather than the scrap book one.
                CustomGalleryActivity.isScrap = false;
                Intent intent = new Intent(ThumbListActivity.this, CustomGalleryActivity.class);
                // Both limits get the same value, so the user must pick exactly as many photos as
                // the frame has cells. A PIP frame takes one photo.
                intent.putExtra(CustomGalleryActivity.KEY_LIMIT_MAX_IMAGE, photos);
                intent.putExtra(CustomGalleryActivity.KEY_LIMIT_MIN_IMAGE, photos);
                startActivityForResult(intent, REQUEST_PHOTOS);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("chosenFrame", chosenFrame);
    }

    int photoCount(int frame) {
        return isPip ? 1 : GRID_FRAMES[frame].length;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PHOTOS && resultCode == RESULT_OK && data != null && chosenFrame >= 0) {
            ArrayList<String> paths = data.getStringArrayListExtra("result");
            // A result whose count does not match the frame is ignored, with no message.
            if (paths != null && paths.size() == photoCount(chosenFrame)) {
                new MakeCollageTask(chosenFrame).execute(paths.toArray(new String[0]));
            }
        }
    }

    /**
     * Draws grid frame number frame at size x size pixels: each photo fills its cell, cropped
     * about its centre, with white gaps between cells. With null photos the cells are drawn in
     * colour (the thumbnails).
     */
    Bitmap composeGrid(int frame, Bitmap[] photos, int size) {
        float[][] cells = GRID_FRAMES[frame];
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        // Example at size 1080: gap is 12.96 and inner is 1067.04. Cell {0, 0, .5, 1} spans x
        // 12.96 to 533.52, and {.5, 0, 1, 1} spans 546.48 to 1067.04. The outer edges and the seam
        // each get one gap.
        float gap = size * 0.012f;
        float inner = size - gap;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF9575CD);
        for (int i = 0; i < cells.length; i++) {
            // A cell adds the gap only on its left and top. Its right and bottom edges are scaled
            // by inner, which ends one gap short of the page edge.
            RectF cell = new RectF(cells[i][0] * inner + gap, cells[i][1] * inner + gap,
                    cells[i][2] * inner, cells[i][3] * inner);
            if (photos == null) {
                canvas.drawRect(cell, paint);
            } else {
                // Photo i fills cell i, so photos must have at least cells.length entries.
                drawCentreCrop(canvas, photos[i], cell, paint);
            }
        }
        return out;
    }

    /**
     * Draws PIP frame number frame at size x size pixels: a blurred copy of the photo fills the
     * page and the sharp photo sits in the frame's window. With a null photo the page and the
     * window are drawn in colour (the thumbnails).
     */
    Bitmap composePip(int frame, Bitmap photo, int size) {
        float[] f = PIP_FRAMES[frame];
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        RectF page = new RectF(0, 0, size, size);
        if (photo == null) {
            canvas.drawColor(0xFF607D8B);
        } else {
            // The small blurred copy is stretched over the whole page by drawCentreCrop. The
            // translucent black then darkens it behind the window.
            drawCentreCrop(canvas, blur(photo), page, paint);
            canvas.drawColor(0x33000000);
        }

        RectF window = new RectF(f[0] * size, f[1] * size, f[2] * size, f[3] * size);
        // The border is 2% of size: 21.6 pixels at 1080 and 4.8 at thumbnail size.
        float border = size * 0.02f;
        RectF outer = new RectF(window.left - border, window.top - border, window.right + border, window.bottom + border);
        Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setColor(PIP_COLORS[frame]);
        Path clip = new Path();
        // The frame shape is drawn at the outer size, and the photo is clipped to the window
        // inside it. This leaves a band of the border colour around the window, in a rectangle or
        // an oval.
        if (f[4] == 1) {
            canvas.drawOval(outer, framePaint);
            clip.addOval(window, Path.Direction.CW);
        } else {
            canvas.drawRect(outer, framePaint);
            clip.addRect(window, Path.Direction.CW);
        }
        // save and restore remove the clip once the window is filled.
        canvas.save();
        canvas.clipPath(clip);
        if (photo == null) {
            paint.setColor(0xFFB0BEC5);
            canvas.drawRect(window, paint);
        } else {
            drawCentreCrop(canvas, photo, window, paint);
        }
        canvas.restore();
        return out;
    }

    /**
     * A blurred copy: the photo is halved, with filtering, until it is a few dozen pixels wide;
     * drawn back up to the page size it is soft.
     */
    static Bitmap blur(Bitmap photo) {
        Bitmap small = photo;
        // Halving stops as soon as either side is 48 or less. For example, 1080 x 720 becomes 540
        // x 360, then 270 x 180, 135 x 90 and 67 x 45. A photo that is already this small is
        // returned as it is.
        while (small.getWidth() > 48 && small.getHeight() > 48) {
            small = Bitmap.createScaledBitmap(small, small.getWidth() / 2, small.getHeight() / 2, true);
        }
        return small;
    }

    /**
     * Draws the bitmap into dst, scaled to cover it and cropped about its centre.
     */
    static void drawCentreCrop(Canvas canvas, Bitmap bitmap, RectF dst, Paint paint) {
        // The larger ratio is used so both sides of dst are covered. Example: a 400 x 300 bitmap
        // into 200 x 200 gives a scale of 0.667 and a 300 x 300 source region starting at x 50, y
        // 0.
        float scale = Math.max(dst.width() / bitmap.getWidth(), dst.height() / bitmap.getHeight());
        float w = dst.width() / scale;
        float h = dst.height() / scale;
        float left = (bitmap.getWidth() - w) / 2;
        float top = (bitmap.getHeight() - h) / 2;
        Rect src = new Rect(Math.round(left), Math.round(top), Math.round(left + w), Math.round(top + h));
        canvas.drawBitmap(bitmap, src, dst, paint);
    }

    private final class MakeCollageTask extends AsyncTask<String, Void, File> {
        /**
         * Fixed at construction, so the task uses the frame that was chosen when it started.
         */
        final int frame;
        Dialog dialog;
        String errMsg;

        MakeCollageTask(int frame) {
            this.frame = frame;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(ThumbListActivity.this, getString(R.string.app_name), getString(R.string.creating));
        }

        @Override
        protected File doInBackground(String... paths) {
            try {
                // Each photo is decoded at about the size of the cell it fills.
                Bitmap[] photos = new Bitmap[paths.length];
                for (int i = 0; i < paths.length; i++) {
                    int reqSize = OUTPUT_SIZE;
                    if (!isPip) {
                        float[] cell = GRID_FRAMES[frame][i];
                        // Example: a full-height, third-width cell gives max(1/3, 1) * 1080 =
                        // 1080, and a quarter cell gives 540.
                        reqSize = Math.round(Math.max(cell[2] - cell[0], cell[3] - cell[1]) * OUTPUT_SIZE);
                    }
                    photos[i] = ImageUtils.decodeSampled(paths[i], reqSize);
                    if (photos[i] == null) {
                        errMsg = getString(R.string.collage_unreadable, new File(paths[i]).getName());
                        return null;
                    }
                }
                Bitmap collage = isPip ? composePip(frame, photos[0], OUTPUT_SIZE) : composeGrid(frame, photos, OUTPUT_SIZE);
                // Saving also runs off the main thread. Null is returned on any failure, with
                // errMsg set for the toast.
                return ImageUtils.saveCollage(ThumbListActivity.this, collage);
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
                errMsg = String.valueOf(e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (file != null) {
                Toast.makeText(ThumbListActivity.this, getString(R.string.collage_saved, file.getAbsolutePath()), Toast.LENGTH_LONG).show();
                // After a successful save, the album opens.
                startActivity(new Intent(ThumbListActivity.this, CreationActivity.class));
            } else {
                Toast.makeText(ThumbListActivity.this, getString(R.string.collage_failed, errMsg), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class ThumbAdapter extends ArrayAdapter<Bitmap> {
        ThumbAdapter() {
            // The adapter is backed by the thumbs list itself.
            super(ThumbListActivity.this, 0, thumbs);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                // A view is inflated only when the grid has none to reuse.
                view = LayoutInflater.from(ThumbListActivity.this).inflate(R.layout.collage_thumb_item, parent, false);
            }
            ((ImageView) view.findViewById(R.id.thumbImage)).setImageBitmap(thumbs.get(position));
            // The label shows the frame's photo count, using a plural resource.
            int photos = photoCount(position);
            ((TextView) view.findViewById(R.id.thumbLabel)).setText(getResources().getQuantityString(R.plurals.collage_photo_count, photos, photos));
            return view;
        }
    }
}
