package com.tz.photo.collage.filter.editor.shape;

import com.tz.photo.collage.filter.editor.R;

/**
 * Narrows or widens the waist: a band a little below the middle of the image.
 */
public class WaistActivity extends ShapeBandActivity {

    @Override
    float[] band() {
        return new float[]{.4f, .65f};
    }

    @Override
    boolean tapered() {
        return true;
    }

    @Override
    int title() {
        return R.string.shape_waist;
    }
}
