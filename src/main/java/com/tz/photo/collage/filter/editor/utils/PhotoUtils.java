package com.tz.photo.collage.filter.editor.utils;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

public class PhotoUtils {

    /**
     * Adds the PNG at filePath to the device's image collection (used before Android 10, where a
     * file written by path is not indexed on its own).
     */
    public static void addImageToGallery(String filePath, Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.DATA, filePath);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
