package com.tz.photo.collage.filter.editor.shape;

import com.tz.photo.collage.filter.editor.R;

/**
 * Narrows or widens the face: the upper band of the image.
 */
public class FaceActivity extends ShapeBandActivity {

    @Override
    float[] band() {
        return new float[]{0, .35f};
    }

    @Override
    boolean tapered() {
        return true;
    }

    @Override
    int title() {
        return R.string.shape_face;
    }
}
