// Stand-in for com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils (the open-source image editor
// library's bitmap helpers): decodes an image file scaled down to about the size it will be shown.
package com.xinlan.imageeditlibrary.editimage.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * Decodes the file at filePath with the largest power-of-two inSampleSize that still leaves the
     * image at least reqWidth x reqHeight. Returns null when the file cannot be decoded.
     */
    public static Bitmap getSampledBitmap(String filePath, int reqWidth, int reqHeight, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    // Example: a 4000x3000 image for a 540x960 target gives 2 (2000x1500); 4 would give
    // 1000x750, under the target height.
    private static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        while (reqWidth > 0 && reqHeight > 0
                && (width / (inSampleSize * 2)) >= reqWidth && (height / (inSampleSize * 2)) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
