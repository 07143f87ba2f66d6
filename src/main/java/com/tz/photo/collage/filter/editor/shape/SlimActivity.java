package com.tz.photo.collage.filter.editor.shape;

import com.tz.photo.collage.filter.editor.R;

/**
 * Narrows or widens the whole figure: every row, across the whole width, without tapering.
 */
public class SlimActivity extends ShapeBandActivity {

    @Override
    float[] band() {
        return new float[]{0, 1};
    }

    @Override
    boolean tapered() {
        return false;
    }

    @Override
    int title() {
        return R.string.shape_slim;
    }
}
