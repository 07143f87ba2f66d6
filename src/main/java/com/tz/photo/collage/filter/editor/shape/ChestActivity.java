package com.tz.photo.collage.filter.editor.shape;

import com.tz.photo.collage.filter.editor.R;

/**
 * Narrows or widens the chest: a band in the upper middle of the image.
 */
public class ChestActivity extends ShapeBandActivity {

    @Override
    float[] band() {
        return new float[]{.25f, .5f};
    }

    @Override
    boolean tapered() {
        return true;
    }

    @Override
    int title() {
        return R.string.shape_chest;
    }
}
