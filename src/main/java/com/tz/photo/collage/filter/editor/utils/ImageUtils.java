package com.tz.photo.collage.filter.editor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    // Where collages, scrap book pages and edited photos are saved: a folder in the shared
    // Pictures directory. An app may write its own images there by path up to Android 9 (with
    // WRITE_EXTERNAL_STORAGE) and from Android 11 on; Android 10 allows it only with legacy
    // external storage.
    public static final String OUTPUT_COLLAGE_FOLDER = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo Collage").getAbsolutePath();

    /**
     * Decodes the image file at path, halving its size while both sides stay at least reqSize.
     * Returns null when the file cannot be decoded.
     */
    public static Bitmap decodeSampled(String path, int reqSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqSize && options.outHeight / (sample * 2) >= reqSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Saves the bitmap as a PNG named after the current date and time in OUTPUT_COLLAGE_FOLDER,
     * has it scanned for the gallery, and returns the file.
     */
    public static File saveCollage(Context context, Bitmap bitmap) throws IOException {
        File folder = new File(OUTPUT_COLLAGE_FOLDER);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String fileName = DateTimeUtils.getCurrentDateTime().replaceAll(":", "-").concat(".png");
        File file = new File(folder, fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Could not write " + file);
            }
        } finally {
            out.close();
        }
        Utils.mediaScanner(context, OUTPUT_COLLAGE_FOLDER + "/", fileName);
        return file;
    }
}
