package com.tz.photo.collage.filter.editor.shape;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tz.photo.collage.filter.editor.R;
import com.tz.photo.collage.filter.editor.utils.Utils;

/**
 * The screen shared by the body-shape tools: it narrows or widens one horizontal band of
 * Utils.mBitmap with a seek bar. The middle of each row in the band is scaled while the left and
 * right edges stay where they are; a tapered band fades the change out towards its top and bottom
 * rows. Done puts the result in Utils.mBitmap and returns RESULT_OK, which BodyShapeEditor reads.
 */
public abstract class ShapeBandActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    // The seek bar runs 0..60 with 30 in the middle: a width of 70% to 130%.
    private static final int MIDDLE = 30;

    Bitmap original, shaped;
    ImageView imageView;
    TextView valueText;

    /**
     * The band as {top, bottom} fractions of the image height.
     */
    abstract float[] band();

    abstract boolean tapered();

    abstract int title();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Utils.mBitmap == null) {
            finish();
            return;
        }
        setContentView(R.layout.shape_reshape);
        getSupportActionBar().setTitle(title());
        original = Utils.mBitmap;
        shaped = original;

        imageView = findViewById(R.id.shapeImage);
        valueText = findViewById(R.id.shapeValue);
        SeekBar seekBar = findViewById(R.id.shapeSeek);
        seekBar.setMax(2 * MIDDLE);
        seekBar.setProgress(MIDDLE);
        seekBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.shapeDone).setOnClickListener(this);
        findViewById(R.id.shapeCancel).setOnClickListener(this);
        imageView.setImageBitmap(shaped);
        valueText.setText(getString(R.string.shape_width, 100));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int percent = 100 + progress - MIDDLE;
        float[] band = band();
        shaped = percent == 100 ? original : reshape(original, band[0], band[1], tapered(), percent / 100f);
        imageView.setImageBitmap(shaped);
        valueText.setText(getString(R.string.shape_width, percent));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.shapeDone) {
            Utils.mBitmap = shaped;
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Returns a copy of src whose rows from top to bottom (fractions of the height) have their
     * middle scaled by factor (below 1 narrower, above 1 wider). A pixel at d (-1 at the left edge,
     * 1 at the right) is taken from d * (1 + a * (1 - |d|)) with a = (1 / factor - 1) * weight,
     * so the edges stay put and the centre is scaled by factor; weight is 1, or with tapered a
     * sine that is 0 at the band's top and bottom. For factor above 0.5 the mapping keeps its
     * order, so nothing folds over.
     */
    static Bitmap reshape(Bitmap src, float top, float bottom, boolean tapered, float factor) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] in = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        int[] out = in.clone();
        int y0 = Math.max(0, Math.round(top * h));
        int y1 = Math.min(h, Math.round(bottom * h));
        float half = w / 2f;
        for (int y = y0; y < y1; y++) {
            float weight = tapered ? (float) Math.sin(Math.PI * (y - y0 + 0.5f) / (y1 - y0)) : 1f;
            float a = (1f / factor - 1f) * weight;
            int row = y * w;
            for (int x = 0; x < w; x++) {
                float d = (x + 0.5f - half) / half;
                float sd = d * (1 + a * (1 - Math.abs(d)));
                float sx = sd * half + half - 0.5f;
                int x0 = (int) Math.floor(sx);
                float fx = sx - x0;
                if (x0 < 0) {
                    x0 = 0;
                    fx = 0;
                } else if (x0 >= w - 1) {
                    x0 = w - 1;
                    fx = 0;
                }
                int x1 = Math.min(x0 + 1, w - 1);
                out[row + x] = mix(in[row + x0], in[row + x1], fx);
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Blends two ARGB colours, channel by channel: t = 0 gives c0, t = 1 gives c1.
     */
    static int mix(int c0, int c1, float t) {
        if (t == 0) {
            return c0;
        }
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int v0 = (c0 >>> shift) & 0xFF;
            int v1 = (c1 >>> shift) & 0xFF;
            result |= Math.round(v0 + (v1 - v0) * t) << shift;
        }
        return result;
    }
}
