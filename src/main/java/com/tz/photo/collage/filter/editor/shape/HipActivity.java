package com.tz.photo.collage.filter.editor.shape;

import com.tz.photo.collage.filter.editor.R;

/**
 * Narrows or widens the hips: a band in the lower part of the image.
 */
public class HipActivity extends ShapeBandActivity {

    @Override
    float[] band() {
        return new float[]{.55f, .8f};
    }

    @Override
    boolean tapered() {
        return true;
    }

    @Override
    int title() {
        return R.string.shape_hip;
    }
}
