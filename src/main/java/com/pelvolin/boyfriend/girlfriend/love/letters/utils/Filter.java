package com.pelvolin.boyfriend.girlfriend.love.letters.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * A named colour filter. It redraws a bitmap through its ColorMatrix; the source is left as it is.
 */
public class Filter {

    private String name;
    private ColorMatrix colorMatrix;

    public Filter(String name, ColorMatrix colorMatrix) {
        this.name = name;
        this.colorMatrix = colorMatrix;
    }

    public String getName() {
        return name;
    }

    // Returns a new ARGB_8888 bitmap of the same size with the matrix applied to every pixel
    public Bitmap processFilter(Bitmap src) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(src, 0, 0, paint);
        return out;
    }
}
