/*
 * Turns the intent extras into a finished poem picture and lets the user save or share it.
 * onCreate reads the extras and starts a Glide load of the template; when the bitmap arrives,
 * drawPoem builds the text from poemLines (database lookups through helper), places it inside
 * poemBox, and keeps the result in poemBitmap for the ImageView. savePoem and sharePoem both
 * depend on poemBitmap being set and both write through writeJpeg, which closes the stream it is
 * given. The ad helper is created at the end of onCreate and then follows the activity's resume,
 * pause and destroy calls.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.namepoem;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvolin.boyfriend.girlfriend.love.letters.Ads_BannerAndNativeBanner;
import com.pelvolin.boyfriend.girlfriend.love.letters.FavoriteAdapter;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;
import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.ActivityBottomResultBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Shows the name poem: one line for each letter of "name", taken from the poem lines of the
 * template's category ("dbcategory", else "category"), drawn on the template image "bgimg" in
 * "color" ("black" or "white") at the place "margin" names. The picture can be saved to
 * Pictures/<app_name> and shared.
 * margin25 / margin35 / margin355: the poem starts 25 / 35 / 35.5 % down the image.
 * bottom50 / bottom60 / bottom70 / bottom: the poem is centred in the band from 50 / 60 / 70 / 50 %
 * down to the bottom. center: centred on the image. left / right: left-aligned in the left or
 * right half.
 * BottomResultActivity, CenterResultActivity and NamePoemResultactivity are this screen under the
 * names NamePoemSecondActivity starts; the margin extra carries the placement.
 */
public class ResultActivity extends AppCompatActivity {
    ActivityBottomResultBinding binding;
    String name, category, dbcategory, bgimg, color, margin;
    /**
     * Stays null until the template has loaded and been drawn on; save and share check it, so a
     * tap before then only shows the wait toast.
     */
    Bitmap poemBitmap;
    Typeface face;
    DatabaseHelperNamePoem helper;
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBottomResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        View v = LayoutInflater.from(this).inflate(R.layout.titleview, null);
        TextView title = v.findViewById(R.id.titletxt);
        title.setText(getResources().getString(R.string.namepoem_title));
        title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/josefinsans.ttf"), Typeface.BOLD);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        category = intent.getStringExtra("category");
        dbcategory = intent.getStringExtra("dbcategory");
        bgimg = intent.getStringExtra("bgimg");
        color = intent.getStringExtra("color");
        margin = intent.getStringExtra("margin");
        // An empty name gives no poem lines, so drawPoem hands back the untouched template copy.
        if (name == null) {
            name = "";
        }
        // margin is later used in a string switch and in equals calls, so it must not stay null;
        // "center" leads to the default box.
        if (margin == null) {
            margin = "center";
        }

        // Both paints in drawPoem share this typeface; it is set before the Glide load starts, so
        // it is ready when the callback draws.
        face = Typeface.createFromAsset(getAssets(), "fonts/caveatbold.ttf");
        helper = new DatabaseHelperNamePoem(this);

        Glide.with(this).asBitmap().load(bgimg).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Drawing happens on arrival; poemBitmap and the shown image are the same
                // decorated copy.
                poemBitmap = drawPoem(resource);
                binding.bgimg.setImageBitmap(poemBitmap);
            }

            // Nothing to release here: the view shows drawPoem's copy, not Glide's own bitmap.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure poemBitmap stays null, so save and share keep answering with the wait
                // toast.
                Toast.makeText(ResultActivity.this, getResources().getString(R.string.namepoem_not_loaded), Toast.LENGTH_LONG).show();
            }
        });

        binding.savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePoem();
            }
        });

        binding.sharebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePoem();
            }
        });

        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, binding.adsLayout, binding.flAdplaceholder, binding.shimmer);
    }

    /**
     * One line per letter of the name. A letter that repeats takes the next line for it, if the
     * category has more than one; a character without lines stands alone.
     */
    ArrayList<String> poemLines() {
        // dbcategory wins over category; with neither extra present the "love" lines are used.
        String poemCategory = dbcategory != null ? dbcategory : (category != null ? category : "love");
        ArrayList<String> lines = new ArrayList<>();
        // Counts, per upper-cased letter, how many of its lines have been handed out so far.
        Map<String, Integer> used = new HashMap<>();
        for (int i = 0; i < name.length(); i++) {
            // Locale.ENGLISH keeps the lookup key the same whatever the device language, so a
            // lower-case i becomes I.
            String letter = String.valueOf(name.charAt(i)).toUpperCase(Locale.ENGLISH);
            ArrayList<String> options = helper.getPoemLines(poemCategory, letter);
            if (options.isEmpty()) {
                lines.add(letter);
                continue;
            }
            int n = used.containsKey(letter) ? used.get(letter) : 0;
            lines.add(options.get(n % options.size()));
            used.put(letter, n + 1);
        }
        return lines;
    }

    /**
     * The part of a w x h template that holds the poem, as the margin extra names it.
     */
    RectF poemBox(int w, int h) {
        // Any unrecognised value falls to the default box, the same as "center".
        switch (margin) {
            case "margin25":
                // For a 1000 x 1500 template this box is (80, 375, 920, 1425).
                return new RectF(w * 0.08f, h * 0.25f, w * 0.92f, h * 0.95f);
            case "margin35":
                return new RectF(w * 0.08f, h * 0.35f, w * 0.92f, h * 0.95f);
            case "margin355":
                return new RectF(w * 0.08f, h * 0.355f, w * 0.92f, h * 0.95f);
            case "bottom50":
            case "bottom":
                return new RectF(w * 0.08f, h * 0.50f, w * 0.92f, h * 0.95f);
            case "bottom60":
                return new RectF(w * 0.08f, h * 0.60f, w * 0.92f, h * 0.95f);
            case "bottom70":
                return new RectF(w * 0.08f, h * 0.70f, w * 0.92f, h * 0.95f);
            case "left":
                return new RectF(w * 0.06f, h * 0.10f, w * 0.50f, h * 0.90f);
            case "right":
                return new RectF(w * 0.50f, h * 0.10f, w * 0.94f, h * 0.90f);
            default:
                return new RectF(w * 0.10f, h * 0.20f, w * 0.90f, h * 0.80f);
        }
    }

    /**
     * Draws the poem on a copy of the template. Each line's first letter is drawn larger. The text
     * size fills the box but is capped at a fourteenth of the image height, then shrunk until the
     * widest line fits.
     */
    Bitmap drawPoem(Bitmap template) {
        // A mutable ARGB_8888 copy is needed for the Canvas; the bitmap Glide delivered is not
        // drawn on.
        Bitmap result = template.copy(Bitmap.Config.ARGB_8888, true);
        ArrayList<String> lines = poemLines();
        if (lines.isEmpty()) {
            return result;
        }
        Canvas canvas = new Canvas(result);
        int w = result.getWidth();
        int h = result.getHeight();
        RectF box = poemBox(w, h);
        // Only left and right start lines at the box's left edge; every other placement centres
        // each line horizontally.
        boolean alignLeft = margin.equals("left") || margin.equals("right");
        // Only the margin* placements start at the box top; bottom*, center and the default centre
        // the block vertically.
        boolean fromTop = margin.startsWith("margin");

        // The shadow is the opposite shade of the text, so the letters stay readable on light or
        // dark backgrounds.
        int textColor = "white".equals(color) ? Color.WHITE : Color.BLACK;
        int shadowColor = "white".equals(color) ? Color.argb(160, 0, 0, 0) : Color.argb(160, 255, 255, 255);
        Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        letterPaint.setTypeface(face);
        textPaint.setTypeface(face);
        letterPaint.setColor(textColor);
        textPaint.setColor(textColor);

        // bottom60 on 1000 x 1500 with 5 lines: box height 525, 525 / 6.5 = 80.8, below the cap
        // 1500 / 14 = 107.1, so size = 80.8.
        float size = Math.min(box.height() / (lines.size() * 1.3f), h / 14f);
        setSizes(letterPaint, textPaint, size);
        float widest = 0;
        for (String line : lines) {
            widest = Math.max(widest, lineWidth(letterPaint, textPaint, line));
        }
        // Text width grows roughly in proportion to text size, so one proportional shrink brings
        // the widest line to about the box width.
        if (widest > box.width()) {
            size = size * box.width() / widest;
            setSizes(letterPaint, textPaint, size);
        }
        // The shadow radius follows the final size, so it is set only after the fit check.
        letterPaint.setShadowLayer(size / 10f, 1f, 1f, shadowColor);
        textPaint.setShadowLayer(size / 10f, 1f, 1f, shadowColor);

        // The 1.3 pitch matches the divisor used for size, so an uncapped block fills the box
        // exactly: 80.8 × 1.3 = 105, 5 lines = 525.
        float lineHeight = size * 1.3f;
        float blockHeight = lineHeight * lines.size();
        // In the bottom60 example the box runs 900 to 1425 with centre 1162.5, so top = 1162.5 −
        // 262.5 = 900.
        float top = fromTop ? box.top : box.centerY() - blockHeight / 2f;
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            // The first character is drawn with letterPaint at 1.3 times the size; the rest uses
            // textPaint.
            String first = line.substring(0, 1);
            String rest = line.substring(1);
            float x = alignLeft ? box.left : box.centerX() - lineWidth(letterPaint, textPaint, line) / 2f;
            // Each baseline sits 1.1 × size below the top of the line's slot.
            float baseline = top + lineHeight * i + size * 1.1f;
            canvas.drawText(first, x, baseline, letterPaint);
            // The rest of the line starts exactly where the enlarged first letter ends, which is
            // also what lineWidth adds up.
            canvas.drawText(rest, x + letterPaint.measureText(first), baseline, textPaint);
        }
        return result;
    }

    /**
     * Keeps the 1.3 ratio between first letter and the rest; called once for the first guess and
     * again after shrinking.
     */
    private void setSizes(Paint letterPaint, Paint textPaint, float size) {
        letterPaint.setTextSize(size * 1.3f);
        textPaint.setTextSize(size);
    }

    /**
     * Uses the same split and paints as the drawing loop, so fitting and centring match what is
     * drawn.
     */
    private float lineWidth(Paint letterPaint, Paint textPaint, String line) {
        return letterPaint.measureText(line.substring(0, 1)) + textPaint.measureText(line.substring(1));
    }

    /**
     * Saves the picture to Pictures/<app_name>: through MediaStore from Android 10, in the public
     * Pictures folder before that (after the storage permission is granted).
     */
    void savePoem() {
        if (poemBitmap == null) {
            Toast.makeText(this, getResources().getString(R.string.namepoem_wait), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!FavoriteAdapter.CheckPermission(this)) {
            return;
        }
        // The millisecond timestamp gives every save its own file name, so earlier saves are not
        // overwritten.
        String fileName = "NamePoem" + System.currentTimeMillis() + ".jpg";
        String appName = getResources().getString(R.string.app_name);
        try {
            // From Android 10 the file goes through MediaStore with RELATIVE_PATH instead of a
            // direct path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + appName);
                ContentResolver resolver = getContentResolver();
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A null from insert or openOutputStream is turned into an IOException so it
                // reaches the same error toast.
                if (uri == null) {
                    throw new IOException("MediaStore insert failed");
                }
                OutputStream fos = resolver.openOutputStream(uri);
                if (fos == null) {
                    throw new IOException("MediaStore stream failed");
                }
                writeJpeg(fos);
            } else {
                // On older versions the public Pictures folder is written directly; if the folder
                // cannot be made, FileOutputStream throws FileNotFoundException, an IOException.
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appName);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                writeJpeg(new FileOutputStream(file));
                // Scanning makes the new file visible to gallery apps.
                MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
            }
            Toast.makeText(this, getResources().getString(R.string.imagesaved), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.go_to_settings), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Writes the picture to getExternalFilesDir(Pictures)/NamePoem.jpg and offers it to other apps
     * through the FileProvider.
     */
    void sharePoem() {
        if (poemBitmap == null) {
            Toast.makeText(this, getResources().getString(R.string.namepoem_wait), Toast.LENGTH_SHORT).show();
            return;
        }
        Context context = ResultActivity.this;
        // A fixed name in the app's own folder: each share overwrites the previous file.
        File shfile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "NamePoem.jpg");
        try {
            writeJpeg(new FileOutputStream(shfile));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, getResources().getString(R.string.go_to_settings), Toast.LENGTH_LONG).show();
            return;
        }
        // The authority has to match the FileProvider declared for the app, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(context, "com.pelvolin.boyfriend.girlfriend.love.letters.provider", shfile);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(getResources().getString(R.string.share1) + "<br>" + "https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters").toString());
        // Lets the receiving app read the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, getResources().getString(R.string.namepoem_share_via)));
    }

    /**
     * Takes ownership of the stream: it is closed in every case, including a failed compress.
     */
    private void writeJpeg(OutputStream fos) throws IOException {
        try {
            // JPEG at quality 95; a false return from compress becomes an IOException for the
            // caller's catch.
            if (!poemBitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
        } finally {
            fos.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ads_bannerAndNativeBanner.adsOnResume();
    }

    @Override
    protected void onPause() {
        // Ads are paused before the activity itself pauses, and destroyed before it is destroyed.
        ads_bannerAndNativeBanner.adsOnPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ads_bannerAndNativeBanner.adsOnDestroy();
        super.onDestroy();
    }
}
