/*
 * Hosts a body-reshaping screen that shows the shared bitmap Utils.mBitmap in one ImageView and
 * routes button taps to save, slim, waist, hip, chest and face actions. Each editor is launched
 * for a result with its own request code, and on RESULT_OK the view is reloaded from
 * Utils.mBitmap, so that static field is the state passed between screens. Saving renders the
 * ImageView into a new bitmap and writes it as a PNG on a background task. On Android 10 and later
 * the PNG goes through MediaStore; older versions write it to a folder. onCreate needs
 * Utils.mBitmap to be set, and otherwise opens the start screen instead.
 */
package com.tz.photo.collage.filter.editor.shape;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tz.photo.collage.filter.editor.R;
import com.tz.photo.collage.filter.editor.StartActivity;
import com.tz.photo.collage.filter.editor.utils.DateTimeUtils;
import com.tz.photo.collage.filter.editor.utils.ImageUtils;
import com.tz.photo.collage.filter.editor.utils.PhotoUtils;
import com.tz.photo.collage.filter.editor.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Every button is wired to this activity in onCreate, and onClick dispatches on the view id.
 */
public class BodyShapeEditor extends AppCompatActivity implements View.OnClickListener {

    /**
     * The one image view that is displayed, snapshotted for slimming and rendered for saving; its
     * on-screen pixels, not Utils.mBitmap, are what gets saved.
     */
    ImageView mainIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_shape);
        getSupportActionBar().hide();

        mainIV = findViewById(R.id.imageView1);

        // With no shared bitmap the start screen is opened, but this activity stays on the back
        // stack with no click listeners attached.
        if (Utils.mBitmap == null) {
            startActivity(new Intent(BodyShapeEditor.this, StartActivity.class));
        } else {
            Matrix mat = new Matrix();
            RectF RectBmp = new RectF(0, 0, Utils.mBitmap.getWidth(),
                    Utils.mBitmap.getHeight());
            RectF RectImg = new RectF(0, 0, Utils.mBitmap.getWidth(),
                    Utils.mBitmap.getHeight());
            // Both rectangles have the bitmap's own size, so CENTER fitting yields a matrix that
            // maps the bitmap onto itself without scaling.
            mat.setRectToRect(RectBmp, RectImg, Matrix.ScaleToFit.CENTER);
            // Very large images are cropped before being displayed
            if (Utils.mBitmap.getWidth() > 5000 || Utils.mBitmap.getHeight() > 7000) {
                Bitmap OriginalBmp = null;
                try {
                    // This keeps the top-left region of at most 4500x6000.
                    OriginalBmp = Bitmap.createBitmap(Utils.mBitmap, 0, 0, Math.min(4500, Utils.mBitmap.getWidth()),
                            Math.min(6000, Utils.mBitmap.getHeight()), mat, false);
                    // Only the cropped copy is displayed while Utils.mBitmap keeps its full size,
                    // e.g. a 6000x4000 image shows as 4500x4000. If cropping throws, the view
                    // stays empty but the buttons below are still wired.
                    mainIV.setImageBitmap(OriginalBmp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                findViewById(R.id.btnSlim).setOnClickListener(this);
                findViewById(R.id.btnSave).setOnClickListener(this);
                findViewById(R.id.btnBack).setOnClickListener(this);
                findViewById(R.id.waist).setOnClickListener(this);
                findViewById(R.id.hip).setOnClickListener(this);
                findViewById(R.id.chest).setOnClickListener(this);
                findViewById(R.id.btnFace).setOnClickListener(this);

            } else {
                mainIV.setImageBitmap(Utils.mBitmap);
                findViewById(R.id.btnSlim).setOnClickListener(this);
                findViewById(R.id.btnSave).setOnClickListener(this);
                findViewById(R.id.btnBack).setOnClickListener(this);
                findViewById(R.id.waist).setOnClickListener(this);
                findViewById(R.id.hip).setOnClickListener(this);
                findViewById(R.id.chest).setOnClickListener(this);
                findViewById(R.id.btnFace).setOnClickListener(this);

            }

        }
    }


    public void saveImage() {

        // The capture is at the view's size, not the bitmap's resolution; if the view has zero
        // width or height this is null and the compress call in the background throws, ending in
        // the catch there.
        Bitmap bitmap = mainIVDraw(mainIV, mainIV.getWidth(), mainIV.getHeight());

        // Runs on the thread pool executor, so it is not queued behind other AsyncTasks; the
        // progress dialog opened first is dismissed in onPostExecute.
        new AsyncTask<Void, Void, File>() {
            String errMsg;
            Dialog dialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog = ProgressDialog.show(BodyShapeEditor.this, getString(R.string.app_name), getString(R.string.creating));
            }

            @Override
            protected File doInBackground(Void... voids) {
                try {

                    // Colons in the date-time string become dashes so it can serve as a file name;
                    // both storage paths use this name.
                    String photoFileName = DateTimeUtils.getCurrentDateTime().replaceAll(":", "-");
                    photoFileName += ".png";


                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {

                        String directory = Environment.DIRECTORY_PICTURES + "/" + getResources().getString(R.string.app_name);

                        Uri imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;


                        ContentValues newImageDetails = new ContentValues();
                        newImageDetails.put(MediaStore.Images.Media.DISPLAY_NAME, photoFileName);
                        newImageDetails.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                        newImageDetails.put(MediaStore.Images.Media.RELATIVE_PATH, directory);

                        ContentResolver resolver = getContentResolver();
                        // Insert creates the gallery entry first and returns its content Uri,
                        // which is then opened for writing; a null Uri aborts the save.
                        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newImageDetails);

                        if (imageUri == null) {
                            throw new IOException("Failed .............");
                        }

                        OutputStream nos = null;
                        try {
                            nos = resolver.openOutputStream(imageUri);

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }

                        // A missing stream, whether from the caught exception or a null return,
                        // becomes an IOException so its message reaches errMsg.
                        if (nos == null) {
                            Log.e("Stream", "Stream is null");
                            throw new IOException("Failed .............");

                        }


                        // PNG is lossless, so the quality value has no effect. On failure the
                        // stream is closed and the inserted row deleted, so no empty gallery entry
                        // remains.
                        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 95, nos)) {
                            Log.e("Stream", "reached false");
                            nos.close();
                            resolver.delete(imageUri, null, null);
                            throw new IOException("Failed .............");

                        }
                        nos.close();
                        // The File only wraps the Uri text; onPostExecute just checks it for null.
                        File localfile = new File(String.valueOf(imageUri));
                        Log.e("output File", "" + localfile);
                        return localfile;


                    } else {


                        // If the folder can't be created, opening the output stream below throws
                        // and the catch reports it.
                        File folder = new File(ImageUtils.OUTPUT_COLLAGE_FOLDER);
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        File photoFile;


                        photoFile = new File(folder, photoFileName);
                        FileOutputStream out = new FileOutputStream(photoFile);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.close();

                        // The saved file is added to the gallery and also passed to the media
                        // scanner by folder and name.
                        PhotoUtils.addImageToGallery(photoFile.getAbsolutePath(), BodyShapeEditor.this);

                        Utils.mediaScanner(BodyShapeEditor.this, ImageUtils.OUTPUT_COLLAGE_FOLDER + "/", photoFileName);

                        return photoFile;


                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // Any Exception or OutOfMemoryError ends the task with null and keeps its
                    // message for onPostExecute.
                    errMsg = e.getMessage();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    errMsg = e.getMessage();
                }
                return null;
            }

            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);
                dialog.dismiss();


                // A null result with a null errMsg shows no toast at all.
                if (file != null) {
                    Toast.makeText(BodyShapeEditor.this, "Saved Successfully....", Toast.LENGTH_LONG).show();
                } else if (errMsg != null) {
                    Toast.makeText(BodyShapeEditor.this, errMsg, Toast.LENGTH_LONG).show();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void onClick(View v) {


        // Request codes: waist 10, hip 21, chest 22, face 23 and slim 456, all of which
        // onActivityResult accepts.
        int id = v.getId();
        if (id == R.id.btnBack) {
            onBackPressed();
        } else if (id == R.id.btnSave) {
            saveImage();
        } else if (id == R.id.btnSlim) {
            startSlim();
        } else if (id == R.id.waist) {
            Intent intent = new Intent(BodyShapeEditor.this, WaistActivity.class);
            startActivityForResult(intent, 10);
        } else if (id == R.id.hip) {
            Intent intent = new Intent(BodyShapeEditor.this, HipActivity.class);
            startActivityForResult(intent, 21);
        } else if (id == R.id.chest) {
            Intent intent = new Intent(BodyShapeEditor.this, ChestActivity.class);
            startActivityForResult(intent, 22);
        } else if (id == R.id.btnFace) {
            Intent intent = new Intent(BodyShapeEditor.this, FaceActivity.class);
            startActivityForResult(intent, 23);
        }


    }

    private void startSlim() {

        try {
            // The drawing cache holds what the view shows, so Utils.mBitmap is replaced by the
            // on-screen rendering, including any crop from onCreate, before SlimActivity starts.
            mainIV.setDrawingCacheEnabled(true);
            Utils.mBitmap = Bitmap
                    .createBitmap(mainIV.getDrawingCache());
            mainIV.setDrawingCacheEnabled(false);

            Intent in = new Intent(getApplicationContext(),
                    SlimActivity.class);
            startActivityForResult(in, 456);
        } catch (Exception e) {
            // Any failure here, such as a null drawing cache, closes this screen and returns to
            // the start screen.
            e.printStackTrace();
            finish();
            startActivity(new Intent(BodyShapeEditor.this, StartActivity.class));
        }
    }


    /**
     * Uses 4 bytes per pixel, so a 1080x1500 view needs about 6.5 MB. Returns null when either
     * dimension is zero or negative, as before layout.
     */
    public static Bitmap mainIVDraw(View view, int width, int height) {
        Bitmap returnedBitmap = null;

        if (width > 0 && height > 0) {
            returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            view.draw(canvas);
        }
        return returnedBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with one of these request codes refreshes the view; the edited image
        // comes back through the shared Utils.mBitmap, and the returned Intent is never read.
        if (resultCode == RESULT_OK
                && (requestCode == 456 || requestCode == 123 || requestCode == 213
                || requestCode == 10 || requestCode == 21 || requestCode == 22 || requestCode == 23)) {
            mainIV.setImageBitmap(Utils.mBitmap);
        }
        // The superclass receives every result, whether or not the view was refreshed.
        super.onActivityResult(requestCode, resultCode, data);

    }

}
