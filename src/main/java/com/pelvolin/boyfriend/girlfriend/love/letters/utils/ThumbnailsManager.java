package com.pelvolin.boyfriend.girlfriend.love.letters.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the thumbnails to make, then turns each into a small copy of its image with its filter
 * applied.
 */
public class ThumbnailsManager {

    private static List<ThumbnailItem> filterThumbs = new ArrayList<>();
    private static List<ThumbnailItem> processedThumbs = new ArrayList<>();

    public static void clearThumbs() {
        filterThumbs = new ArrayList<>();
        processedThumbs = new ArrayList<>();
    }

    public static void addThumb(ThumbnailItem thumbnailItem) {
        filterThumbs.add(thumbnailItem);
    }

    /**
     * Scales each image to a third of the screen width (the grid has three columns), keeping its
     * aspect ratio, and applies the item's filter. The list of pending items is emptied.
     */
    public static List<ThumbnailItem> processThumbs(Context context) {
        int thumbWidth = Math.max(1, context.getResources().getDisplayMetrics().widthPixels / 3);
        for (ThumbnailItem thumb : filterThumbs) {
            Bitmap src = thumb.image;
            int thumbHeight = Math.max(1, (int) ((long) src.getHeight() * thumbWidth / Math.max(1, src.getWidth())));
            Bitmap small = Bitmap.createScaledBitmap(src, thumbWidth, thumbHeight, true);
            thumb.image = thumb.filter.processFilter(small);
            processedThumbs.add(thumb);
        }
        filterThumbs = new ArrayList<>();
        return processedThumbs;
    }
}
