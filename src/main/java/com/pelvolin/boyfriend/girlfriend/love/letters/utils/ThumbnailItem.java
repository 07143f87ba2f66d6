package com.pelvolin.boyfriend.girlfriend.love.letters.utils;

import android.graphics.Bitmap;

/**
 * One cell of the filter grid: the picture to show and the filter it stands for.
 */
public class ThumbnailItem {

    public Bitmap image;
    public Filter filter;

    public ThumbnailItem() {
    }
}
