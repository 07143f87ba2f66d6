package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.Toast;

import com.pelvolin.boyfriend.girlfriend.love.letters.activity.cm_CustomActivity;

/**
 * State of the custom message editor, shared by cm_CustomActivity, its fragments and their
 * adapters: the bitmap cache, the chosen background and the selected options.
 */
public class cm_CustomFeature {

    public static final int SELECT_IMAGE_REQUEST = 501;

    /**
     * Cache of downloaded backgrounds keyed by URL, limited to an eighth of the heap (in KB).
     */
    private static final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount() / 1024;
        }
    };

    /**
     * True while the background is a picture the user picked from the device (held in
     * editedBgImg); false for a downloaded or passed-in background (held in selectedbgimg).
     */
    public static boolean isBgImgFromDevice = false;
    // "square", "portrait" or "landscape"; always one of these literals
    public static String bgFolderPath = "square";
    // Index of the chosen tile in the background list; 0 (the gallery tile) means none is checked
    public static int selectedBgImageIndex = 0;
    public static Bitmap selectedbgimg;
    public static Bitmap editedBgImg;
    public static String selectedStyle = "regular";
    public static int selectedBorderColorIndex = -1;
    public static int selectedFontColorIndex = -1;
    public static int selectedBgFilterIndex = 0;

    /**
     * Font colours, two per row of the colour list. The second column is stored with an offset of
     * 14, so each array holds 14 entries.
     */
    public static Integer[] colorArray1 = {R.color.cm_color1, R.color.cm_color2, R.color.cm_color3, R.color.cm_color4,
            R.color.cm_color5, R.color.cm_color6, R.color.cm_color7, R.color.cm_color8, R.color.cm_color9,
            R.color.cm_color10, R.color.cm_color11, R.color.cm_color12, R.color.cm_color13, R.color.cm_color14};
    public static Integer[] colorArray2 = {R.color.cm_color15, R.color.cm_color16, R.color.cm_color17, R.color.cm_color18,
            R.color.cm_color19, R.color.cm_color20, R.color.cm_color21, R.color.cm_color22, R.color.cm_color23,
            R.color.cm_color24, R.color.cm_color25, R.color.cm_color26, R.color.cm_color27, R.color.cm_color28};

    public static Bitmap getBitmapFromMemCache(String key) {
        return memoryCache.get(key);
    }

    public static void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (getBitmapFromMemCache(key) == null) {
            memoryCache.put(key, bitmap);
        }
    }

    /**
     * Called whenever a new background has been set: the filter chosen for the old one no longer
     * applies. A downloaded background also drops the device picture, so the filters start from
     * selectedbgimg again.
     */
    public static void ResetAllFeature(Context context) {
        selectedBgFilterIndex = 0;
        if (!isBgImgFromDevice) {
            editedBgImg = null;
        }
    }

    /**
     * Asks the device for a picture. The open cm_CustomActivity receives it in onActivityResult.
     */
    public static void OpenSelectImage() {
        if (cm_CustomActivity.activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            cm_CustomActivity.activity.startActivityForResult(intent, SELECT_IMAGE_REQUEST);
        } catch (ActivityNotFoundException e) {
            MyApplication.inGallery = false;
            Toast.makeText(cm_CustomActivity.activity, R.string.cm_no_gallery, Toast.LENGTH_SHORT).show();
        }
    }
}
