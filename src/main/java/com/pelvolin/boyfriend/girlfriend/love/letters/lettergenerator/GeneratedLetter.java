/*
 * Shows a generated love letter drawn onto a randomly chosen background image and lets the user
 * regenerate, copy, share or save it. onCreate reads the category name, the letter templates, the
 * answers and a first letter from the intent extras. It turns literal backslash-n sequences into
 * newlines and renders the letter into bmp with drawTextToBitmap, choosing the background by
 * letter length. The refresh handler fills a random template through generateLoveLetter and
 * redraws. Share and save compress whatever bmp holds at click time, once CheckPermission passes.
 * The "tutorial" and "refresh" flags in the shared preferences control the first-run popup and the
 * one-time refresh analytics event.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.lettergenerator;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.pelvolin.boyfriend.girlfriend.love.letters.Ads_Interstitial;
import com.pelvolin.boyfriend.girlfriend.love.letters.MainActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.MyApplication;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GeneratedLetter extends AppCompatActivity {
    ImageView imageView;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Typeface nexa;
    Context context;
    LinearLayout shareBtn, copyBtn, 
            saveBtn, refreshBtn;
    String title, generatedLetter;
    /**
     * The most recently rendered letter image; refresh replaces it, and the share and save
     * handlers read it when clicked.
     */
    Bitmap bmp;
    File shareFile;
    /**
     * The refresh tutorial popup, kept in a field so its OK handler can cancel it.
     */
    Dialog dialogR;
    /**
     * Drawable id of the background that sits behind the current letter.
     */
    int myImage;
    /**
     * Backgrounds for letters shorter than 500 characters.
     */
    int[] imagelist =
            {R.drawable.ll_image
                    , R.drawable.ll_image1
                    , R.drawable.ll_image2
                    , R.drawable.ll_image3
                    , R.drawable.ll_image4
                    , R.drawable.ll_image5
                    , R.drawable.ll_image6
                    , R.drawable.ll_image7
                    , R.drawable.ll_image8
                    };
    /**
     * Backgrounds for letters of 500 characters or more; every entry also appears in imagelist.
     */
    int[] imagelist2 =
            {R.drawable.ll_image
                    , R.drawable.ll_image1
                    , R.drawable.ll_image2
                    , R.drawable.ll_image3
                    , R.drawable.ll_image8
                    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = GeneratedLetter.this;
        setContentView(R.layout.generatored_love_letter);
        getSupportActionBar().hide();

        // The extras are read without checks: loveLetters and generatedLetter are used right away,
        // and answerList is used on the first refresh, so the caller must supply all of them.
        Bundle b = getIntent().getExtras();
        title = b.getString("catname");
        ArrayList<String> loveLetters = b.getStringArrayList("loveLetters");
        ArrayList<String> answerList = b.getStringArrayList("answerList");
        generatedLetter = b.getString("generatedLetter");

        ImageView backBtn = findViewById(R.id.backBtn);
        shareBtn = findViewById(R.id.shareBtn);
        copyBtn = findViewById(R.id.copyBtn);
        saveBtn = findViewById(R.id.saveBtn);
        refreshBtn = findViewById(R.id.refreshBtn);
        imageView = findViewById(R.id.imageView);
        
        sharedPreferences = getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        nexa = Typeface.createFromAsset(GeneratedLetter.this.getAssets(), "fonts/josefinsans.ttf");
        
        // The templates are converted only here, so each refresh reuses the already converted
        // strings and the layout breaks lines at real newlines.
        for (int i = 0; i < loveLetters.size(); i++) {
            loveLetters.set(i, loveLetters.get(i).replace("\\n", "\n"));
        }
        generatedLetter = generatedLetter.replace("\\n", "\n");
        
        final Random rand = new Random();
        
        // Length is counted after newline conversion. For example, a 520-character letter draws
        // one of the 5 imagelist2 backgrounds, and a 300-character letter draws one of the 9 in
        // imagelist.
        if (generatedLetter.length() >= 500) {
            myImage = imagelist2[rand.nextInt(imagelist2.length)];
        } else {
            myImage = imagelist[rand.nextInt(imagelist.length)];
        }
        
        bmp = drawTextToBitmap(myImage, generatedLetter);
        imageView.setImageBitmap(bmp);

        // The popup appears on every launch until its OK button stores tutorial=true.
        if (!sharedPreferences.getBoolean("tutorial", false)) {
            Refresh_DIALOG();
        }
        
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                final Random rand = new Random();
                // The event is sent only on the first refresh after the flag was last cleared, and
                // onBackPressed clears it. It logs the letter being replaced, because
                // generatedLetter is reassigned below.
                if (!sharedPreferences.getBoolean("refresh", false)) {
                    
                    MyApplication.eventAnalytics.trackEvent("New_Generator_Category", "refresh", title + "_" + generatedLetter, false, false);
                
                }
                
                editor.putBoolean("refresh", true);
                editor.commit();
                
                // The index falls in [0, size), so the same template can come up twice in a row;
                // an empty loveLetters list would make nextInt throw.
                final int i = rand.nextInt(loveLetters.size());
                generatedLetter = generateLoveLetter(loveLetters.get(i), answerList);
                
                // The same length rule as in onCreate, applied to the new letter.
                if (generatedLetter.length() >= 500) {
                    myImage = imagelist2[rand.nextInt(imagelist2.length)];
                } else {
                    myImage = imagelist[rand.nextInt(imagelist.length)];
                }
                bmp = drawTextToBitmap(myImage, generatedLetter);
                imageView.setImageBitmap(bmp);
            }
        });
        
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                MyApplication.eventAnalytics.trackEvent("New_Generator_Category", "copy", title + "_" + generatedLetter, false, false);
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The letter is parsed as HTML, its newlines kept as <br>, followed by two line
                // breaks, the share1 string and the store link.
                ClipData clip = ClipData.newPlainText("label", Html.fromHtml(generatedLetter.replace("\n", "<br>") + "<br><br>") + context.getResources().getString(R.string.share1) + "\n" + "https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.copiedtoclipboard), Toast.LENGTH_LONG).show();
            }
        });
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if ((CheckPermission(context))) {
                    MyApplication.eventAnalytics.trackEvent("New_Generator_Category", "share", title + "_" + generatedLetter, false, false);
                    OutputStream outputStream = null;
                    // The image goes to the app-specific external pictures directory under a fixed
                    // name and is exposed through the FileProvider authority below.
                    shareFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyImage.jpg");
                    // Any exception while writing reaches the outer catch, which returns so the
                    // share intent is never built.
                    try {
                        try {
                            outputStream = new FileOutputStream(shareFile); // overwrites this image every time
                        } catch (FileNotFoundException | SecurityException e) {
                            e.printStackTrace();
                        }
                        Log.e("DisplayLetterActivity", "ShareImg - FileOutputStream: " + outputStream);
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        try {
                            outputStream.flush();
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    Intent share = new Intent(Intent.ACTION_SEND);
                    try {
                        // getUriForFile throws IllegalArgumentException if the provider's paths do
                        // not cover this file; in that case the chooser below still opens, with an
                        // intent that carries no image.
                        Uri pictureUri = FileProvider.getUriForFile(context, "com.pelvolin.boyfriend.girlfriend.love.letters.provider", shareFile);
                        share.setType("image/*");
                        final TextView shareTextView = new TextView(GeneratedLetter.this.context);
                        // Html.fromHtml turns the br tag into a line break, so EXTRA_TEXT carries
                        // share1 on one line and the store link on the next.
                        shareTextView.setText(Html.fromHtml(context.getResources().getString(R.string.share1) + "<br>" + "https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters"));
                        share.putExtra(Intent.EXTRA_STREAM, pictureUri);
                        share.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                        share.putExtra(Intent.EXTRA_TEXT, shareTextView.getText().toString().replaceAll("<br>", "\n"));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    try {
                        context.startActivity(Intent.createChooser(share, "Select a sharing option"));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (CheckPermission(context)) {
                    MyApplication.eventAnalytics.trackEvent("New_Generator_Category", "save", title + "_" + generatedLetter, false, false);
                    try {
                        // The target folder is Pictures/<app name>; on Q and later it is passed as
                        // the MediaStore RELATIVE_PATH.
                        final String relativeLocation = Environment.DIRECTORY_PICTURES + "/" + context.getResources().getString(R.string.app_name);
                        final Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        final ContentResolver resolver = context.getContentResolver();
                        OutputStream stream = null;
                        Uri uri = null;
                        // Because the name is fixed, each save before Q overwrites the previously
                        // saved file.
                        String  fileName = "MyImage1.jpg";
                        // From Q on, MediaStore insert needs no storage permission, which matches
                        // CheckPermission returning true there.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            try {
                                final ContentValues contentValues = new ContentValues();
                                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
                                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                                // A null uri, a null stream or a failed compress each becomes an
                                // IOException, so the success toast is skipped and the error is
                                // only logged.
                                if (uri == null)
                                    throw new IOException("Failed .............");

                                stream = resolver.openOutputStream(uri);

                                if (stream == null)
                                    throw new IOException("Failed ............");

                                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 95, stream))
                                    throw new IOException("Failed ............");
                                stream.close();

                                Toast.makeText(context, context.getString(R.string.imagesaved), Toast.LENGTH_LONG).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The public directory for relativeLocation gets the app name appended
                            // once more, which gives Pictures/<app name>/<app name>.
                            final String imagesDir = Environment.getExternalStoragePublicDirectory(relativeLocation).getAbsolutePath() + "/" + context.getResources().getString(R.string.app_name);
                            final File file = new File(imagesDir);
                            try {
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                            } catch (Exception e) {
                                Toast.makeText(context, context.getString(R.string.go_to_settings),Toast.LENGTH_SHORT).show();
                            }
                            final File image = new File(imagesDir, fileName);
                            FileOutputStream outputStream = null;
                            try {
                                outputStream = new FileOutputStream(image);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                return;
                            }
                            stream = outputStream;
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            // If close throws, the outer catch handles it and the success toast is
                            // not shown.
                            stream.close();
                            Toast.makeText(context, context.getString(R.string.imagesaved), Toast.LENGTH_LONG).show();
                            // The scan makes the new file visible to gallery apps; the completion
                            // callback does nothing.
                            MediaScannerConnection.scanFile(context,
                                    new String[]{image.getAbsolutePath()}, null,
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        public void onScanCompleted(String path, Uri uri) {
                                        }
                                    });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        
        // Asks Ads_Interstitial to show an interstitial before leaving, then clears "refresh" so
        // that the next visit logs its first refresh again.
        Ads_Interstitial.INSTANCE.displayInterstitial(GeneratedLetter.this);
        editor.putBoolean("refresh", false);
        editor.commit();
        
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        
        // The ad pause and resume hooks run before the superclass lifecycle calls.
        Ads_Interstitial.INSTANCE.adsOnPause(GeneratedLetter.this);
        
        super.onPause();
    }

    @Override
    protected void onResume() {
        
        Ads_Interstitial.INSTANCE.adsOnResume(GeneratedLetter.this);
        
        super.onResume();
    }

    // Replaces the numbered placeholders (__1, __2, ...) with the matching answers
    public String generateLoveLetter(String loveLetter, List<String> answerList) {
        // Placeholder i+1 takes answerList index i, and every occurrence is replaced. For example,
        // with answers [A, B] the text "__1 loves __2" becomes "A loves B". Placeholders numbered
        // above the list size stay in the text.
        for (int i = 0; i < answerList.size(); i++) {
            if (loveLetter.contains("__" + (i + 1))) {
                loveLetter = loveLetter.replace("__" + (i + 1), answerList.get(i));
            }
        }
        return loveLetter;
    }

    /**
     * Returns a mutable copy of the background with the letter drawn on it, or null on any
     * exception.
     */
    public Bitmap drawTextToBitmap(int myImage, String lovelettertext) {
        Bitmap bitmap = null;
        try {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float screenHeight = outMetrics.heightPixels;
            float screenWidth = outMetrics.widthPixels;
            // Text size is a fraction of the screen width: 9% on large and xlarge screens and 14%
            // otherwise. On a screen 1080 px wide that gives about 97 px or 151 px.
            float letterfont = (float) (0.14 * screenWidth);
            try {
                if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
                    letterfont = (float) (0.09 * screenWidth);
                else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
                    letterfont = (float) (0.09 * screenWidth);
                else
                    letterfont = (float) (0.14 * screenWidth);
            } catch (Exception e) {
                return null;
            }
            try {
                // decodeResource returns an immutable bitmap, and a Canvas needs a mutable one, so
                // the bitmap is copied as ARGB_8888 with mutable set to true.
                bitmap = BitmapFactory.decodeResource(getResources(), myImage);
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.BLACK);
                paint.setTextSize(letterfont);
                paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Karla-Regular.ttf"));
                paint.setShadowLayer(1f, 0, 1, Color.DKGRAY);

                TextPaint textPaint = new TextPaint(paint);
                // The wrap width is the bitmap width minus 30% of the screen width, so it depends
                // on the background's pixel size. For example, a 1080 px bitmap on a 1080 px
                // screen wraps at 756 px.
                StaticLayout mTextLayout = new StaticLayout(lovelettertext, textPaint, (int) (canvas.getWidth() - screenWidth * 0.3), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

                canvas.save();
                // Text starts 80 px from the left and 30% of the screen height down, for example
                // 576 px on a 1920 px tall screen. The save/restore pair undoes the translate.
                canvas.translate(80, (float) (screenHeight * 0.3));
                mTextLayout.draw(canvas);
                canvas.restore();
            } catch (Exception e) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        return bitmap;
    }

    public static boolean CheckPermission(Context context) {
        // On Q and later it returns true without asking; save then writes through MediaStore in
        // its Q branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The dialog can't be cancelled by back, and its OK button requests the permission with
        // the context cast to Activity, so the caller must pass an Activity.
        if (result != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.permissionrequest);
            builder.setMessage(context.getString(R.string.permissiondialogtext));
            builder.setCancelable(false).setPositiveButton(context.getString(R.string.okaybtn),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MainActivity.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                        }
                    }).setNegativeButton(context.getString(R.string.cancelbtn), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.create().show();
        }
        // Neither show() nor requestPermissions blocks, so after the dialog appears this recheck
        // returns false. The user has to tap share or save again once the permission is granted.
        result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }
    
    /**
     * Builds the refresh hint popup from refresh_popup. Back and outside taps don't dismiss it;
     * only OK does, and OK stores tutorial=true so that onCreate skips the popup on later
     * launches.
     */
    public void Refresh_DIALOG() {
        LayoutInflater layoutInflater = (LayoutInflater) GeneratedLetter.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.refresh_popup, null);

        dialogR = new Dialog(GeneratedLetter.this);

        dialogR.getWindow();
        dialogR.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogR.setContentView(popupView);
        dialogR.setCancelable(false);

        TextView txt = dialogR.findViewById(R.id.text);
        txt.setTextColor(Color.BLACK);
        Button okButton = dialogR.findViewById(R.id.btnok);

        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putBoolean("tutorial", true);
                editor.commit();
                dialogR.cancel();
            }
        });

        // Sets text sizes in sp by screen size: 30 on xlarge, 26 on large and 18 otherwise,
        // applied to both the message and the button.
        int screenLayout = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);

        if ((screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE)) {
            txt.setTextSize(30);
            okButton.setTextSize(30);
        } else if ((screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE)) {
            txt.setTextSize(26);
            okButton.setTextSize(26);
        } else {
            txt.setTextSize(18);
            okButton.setTextSize(18);
        }
        // show() is skipped while the activity is finishing, because showing a dialog on a closing
        // window can fail.
        if (!isFinishing()) {
            dialogR.show();
        }
    }
}
