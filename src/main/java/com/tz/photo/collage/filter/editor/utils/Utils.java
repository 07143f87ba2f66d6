package com.tz.photo.collage.filter.editor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;

public class Utils {
    // The image being reshaped: StartActivity puts it here, BodyShapeEditor and the shape screens
    // read it and put their result back.
    public static Bitmap mBitmap;

    /**
     * Asks the media scanner to index the file dir/name, so gallery apps see it.
     */
    public static void mediaScanner(Context context, String dir, String name) {
        MediaScannerConnection.scanFile(context, new String[]{new File(dir, name).getAbsolutePath()}, null, null);
    }
}
