// Stand-in for com.xinlan.imageeditlibrary.editimage.EditImageActivity (the open-source image editor
// library's editor screen). A plain stand-in for the whole photo editor: it shows the picked image
// with a "Done" button, and on Done saves the image, as edited (no tools here, so unchanged), as a
// PNG to the output path and returns RESULT_OK to the caller.
package com.xinlan.imageeditlibrary.editimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils;

import java.io.FileOutputStream;
import java.io.IOException;

public class EditImageActivity extends Activity {
    private static final String EXTRA_INPUT_PATH = "edit_image_input_path";
    private static final String EXTRA_OUTPUT_PATH = "edit_image_output_path";

    private Bitmap bitmap;
    private String outputPath;

    /** Opens the editor on the image at inPath; the result comes back to onActivityResult with requestCode. */
    public static void start(Activity activity, String inPath, String outPath, int requestCode) {
        Intent intent = new Intent(activity, EditImageActivity.class);
        intent.putExtra(EXTRA_INPUT_PATH, inPath);
        intent.putExtra(EXTRA_OUTPUT_PATH, outPath);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinlan_edit_image);
        outputPath = getIntent().getStringExtra(EXTRA_OUTPUT_PATH);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        bitmap = BitmapUtils.getSampledBitmap(getIntent().getStringExtra(EXTRA_INPUT_PATH), metrics.widthPixels, metrics.heightPixels, this);
        // An image that cannot be read leaves nothing to edit.
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ImageView imageView = findViewById(R.id.xinlan_edit_image);
        imageView.setImageBitmap(bitmap);
        Button doneButton = findViewById(R.id.xinlan_edit_done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndFinish();
            }
        });
    }

    private void saveAndFinish() {
        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            setResult(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? RESULT_OK : RESULT_CANCELED);
        } catch (IOException e) {
            Log.e("EditImageActivity", "could not save " + outputPath, e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
