package com.pelvolin.boyfriend.girlfriend.love.letters.utils;

import android.content.Context;
import android.graphics.ColorMatrix;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters offered for a background, in display order. The first one leaves the image as it is,
 * so filter index 0 means "no filter".
 */
public class FilterPack {

    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();

        filters.add(new Filter(context.getString(R.string.cm_filter_normal), new ColorMatrix()));

        ColorMatrix grayscale = new ColorMatrix();
        grayscale.setSaturation(0f);
        filters.add(new Filter(context.getString(R.string.cm_filter_grayscale), grayscale));

        // Grey first, then tinted brown by scaling the channels
        ColorMatrix sepia = new ColorMatrix();
        sepia.setSaturation(0f);
        ColorMatrix tint = new ColorMatrix();
        tint.setScale(1f, 0.89f, 0.71f, 1f);
        sepia.postConcat(tint);
        filters.add(new Filter(context.getString(R.string.cm_filter_sepia), sepia));

        filters.add(new Filter(context.getString(R.string.cm_filter_bright), offset(40f, 40f, 40f)));

        // Stretches every channel around the middle grey (128)
        float contrast = 1.4f;
        float shift = (1f - contrast) * 128f;
        filters.add(new Filter(context.getString(R.string.cm_filter_contrast), new ColorMatrix(new float[]{
                contrast, 0, 0, 0, shift,
                0, contrast, 0, 0, shift,
                0, 0, contrast, 0, shift,
                0, 0, 0, 1, 0})));

        filters.add(new Filter(context.getString(R.string.cm_filter_cool), offset(-20f, 0f, 30f)));
        filters.add(new Filter(context.getString(R.string.cm_filter_warm), offset(30f, 10f, -25f)));

        ColorMatrix vivid = new ColorMatrix();
        vivid.setSaturation(1.6f);
        filters.add(new Filter(context.getString(R.string.cm_filter_vivid), vivid));

        filters.add(new Filter(context.getString(R.string.cm_filter_invert), new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0})));

        return filters;
    }

    // Adds a constant to the red, green and blue channels
    private static ColorMatrix offset(float red, float green, float blue) {
        return new ColorMatrix(new float[]{
                1, 0, 0, 0, red,
                0, 1, 0, 0, green,
                0, 0, 1, 0, blue,
                0, 0, 0, 1, 0});
    }
}
