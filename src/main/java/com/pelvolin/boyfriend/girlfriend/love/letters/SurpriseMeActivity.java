/*
 * Shows a love message handed in through the launching intent, and lets the user swap it for a
 * random one from the database with any of three buttons. The user can also copy the text, share
 * it as an image or save it as an image. onCreate wires everything together. The click lambdas
 * capture trans (the language code), msgIds (the ids for that language) and the AtomicReference
 * msgid, so each new pick changes the id that later analytics events report. Share and save both
 * render messageViewLayout2 through getBitmap, and below Android 10 they first pass
 * checkPermission.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

public class SurpriseMeActivity extends AppCompatActivity {
    Typeface nexa;
    DatabaseHelper databaseHelper;
    ImageView s1, s2, s3, animation;
    RelativeLayout animationLayout, messageViewLayout2;
    FrameLayout frameLayout;
    LinearLayout copyBtn, saveBtn, shareBtn;
    Context context;
    File shfile;
    /**
     * trans holds the device language code read in onCreate, and the contains("en") checks below
     * branch on it. black and white are hex strings that Color.parseColor turns into text colours
     * for BgItem entries.
     */
    String trans = "", black = "#000000", white = "#ffffff";
    /**
     * Filled once in onCreate and read by every random background pick.
     */
    ArrayList<BgItem> bgItems;
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surprise_me);


        // A code such as "en" sends every lookup and event below down the English branch. Any code
        // that does not contain "en", for example "fr", uses the translated-message queries and
        // the *_otherlang events.
        trans = Locale.getDefault().getLanguage();
        Log.i("MyTag11",trans);
        nexa = Typeface.createFromAsset(getAssets(), "fonts/josefinsans.ttf");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_layout, null);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        TextView textTitle = mCustomView.findViewById(R.id.action_bar_title);
        textTitle.setText(getString(R.string.surprise_me));
        textTitle.setTypeface(nexa, Typeface.BOLD);

        // Random picks are weighted by entry count, and some drawables are listed twice. love17
        // appears at two of the 19 entries, so it is drawn with chance 2/19, while love4 gets
        // 1/19.
        bgItems = new ArrayList<>();
        bgItems.add(new BgItem(R.drawable.love5, white, 17));
        bgItems.add(new BgItem(R.drawable.love112, white, 17));
        bgItems.add(new BgItem(R.drawable.love7, white, 17));
        bgItems.add(new BgItem(R.drawable.love4, black, 17));
        bgItems.add(new BgItem(R.drawable.love5, white, 17));
        bgItems.add(new BgItem(R.drawable.love17, black, 17));
        bgItems.add(new BgItem(R.drawable.love7, white, 17));
        bgItems.add(new BgItem(R.drawable.love20, black, 17));
        bgItems.add(new BgItem(R.drawable.love9, black, 17));
        bgItems.add(new BgItem(R.drawable.love18, black, 17));
        bgItems.add(new BgItem(R.drawable.love11, black, 17));
        bgItems.add(new BgItem(R.drawable.love12, black, 17));
        bgItems.add(new BgItem(R.drawable.love13, black, 17));
        bgItems.add(new BgItem(R.drawable.love14, black, 17));
        bgItems.add(new BgItem(R.drawable.love15, black, 17));
        bgItems.add(new BgItem(R.drawable.love16, black, 17));
        bgItems.add(new BgItem(R.drawable.love17, black, 17));
        bgItems.add(new BgItem(R.drawable.love18, black, 17));
        bgItems.add(new BgItem(R.drawable.love20, black, 17));


        context = this;
        String message = getIntent().getStringExtra("msg");
        // An AtomicReference is used so the lambdas below can replace the current id, since
        // captured locals must be effectively final. AtomicReference.toString returns its current
        // value, so "msgid_" + msgid reports the latest pick.
        AtomicReference<String> msgid = new AtomicReference<>(getIntent().getStringExtra("msgid"));

        animation = findViewById(R.id.animation);
        s1 = findViewById(R.id.s1);
        s2 = findViewById(R.id.s2);
        s3 = findViewById(R.id.s3);
        frameLayout = findViewById(R.id.frameLayout);

        animationLayout = findViewById(R.id.animationLayout);
        copyBtn = findViewById(R.id.copyBtn);
        saveBtn = findViewById(R.id.saveBtn);
        shareBtn = findViewById(R.id.shareBtn);
        messageViewLayout2 = findViewById(R.id.message_view_layout2);

        // The id list is loaded once here and reused for every later pick. It must be non-empty,
        // because Random.nextInt(0) throws IllegalArgumentException.
        databaseHelper = new DatabaseHelper(this, getResources().getString(R.string.dbname), trans);
        ArrayList<String> msgIds;
        if(trans.contains("en")) {
            msgIds = databaseHelper.getAllMessagesIds();
        }else {
            msgIds = databaseHelper.getTransMessageId();
        }

        TextView msgTextView = findViewById(R.id.msg_textView);
        Glide.with(this).asGif().load(R.drawable.surprise_loading).into(animation);
        // The incoming text is treated as HTML, so tags in stored messages become styling rather
        // than literal characters.
        msgTextView.setText(Html.fromHtml(message));

        //adding analytics when message opened
        if(trans.contains("en")){
            MyApplication.eventAnalytics.trackEvent("Surprise_Me_New",
                    "message_open",
                    "msgid_" + msgid, false,
                    false);
        }
        else{
            MyApplication.eventAnalytics.trackEvent("Surprise_Me_New",
                    "message_open_otherlang",
                    "msgid_" + msgid + "_" + trans, false,
                    false);
        }


        // nextInt(size) returns 0 to size-1, so any index is valid. Tapping the message text
        // re-rolls only the background and colour, not the message.
        BgItem newItem = bgItems.get(new Random().nextInt(bgItems.size()));
        msgTextView.setBackgroundResource(newItem.getBg());
        msgTextView.setTextColor(Color.parseColor(newItem.getTextColor()));
        msgTextView.setOnClickListener(view -> {
            BgItem newItem1 = bgItems.get(new Random().nextInt(bgItems.size()));
            msgTextView.setBackgroundResource(newItem1.getBg());
            msgTextView.setTextColor(Color.parseColor(newItem1.getTextColor()));
        });


        // The delay shows the loading animation for 2500 ms before swapping the message. During
        // that time the tapped button is disabled and the other two lose clickability, so no
        // second pick can start overlapping.
        s1.setOnClickListener(v -> {
            frameLayout.setVisibility(View.GONE);
            animationLayout.setVisibility(View.VISIBLE);
            s1.setEnabled(false);
            s2.setClickable(false);
            s3.setClickable(false);
            // A Handler built with no arguments posts to the looper of the thread it is created
            // on, here the UI thread, so the view changes inside the delayed runnable run on that
            // thread.
            new Handler().postDelayed(() -> {
                frameLayout.setVisibility(View.VISIBLE);
                animationLayout.setVisibility(View.GONE);

                // Ids are stored as strings and must parse with Integer.parseInt. The same id can
                // come up twice in a row, because nothing excludes the current one.
                String sId = msgIds.get(new Random().nextInt(msgIds.size()));
                msgid.set(sId);
                String message1;
                if (trans.contains("en")) {
                    message1 = databaseHelper.getMessageUsingId(Integer.parseInt(sId));
                } else {
                    message1 = databaseHelper.getTransMessageUsingId(Integer.parseInt(sId));
                }
                if (trans.contains("en")) {
                    MyApplication.eventAnalytics.trackEvent("Surprise_Me_New",
                            "choose_another",
                            "msgid_" + msgid, false,
                            false);
                } else {
                    MyApplication.eventAnalytics.trackEvent("Surprise_Me_New",
                            "choose_another_otherlang",
                            "msgid_" + msgid + "_" + trans, false,
                            false);
                }

                msgTextView.setText(Html.fromHtml(message1));
                BgItem newItem1 = bgItems.get(new Random().nextInt(bgItems.size()));
                msgTextView.setBackgroundResource(newItem1.getBg());
                msgTextView.setTextColor(Color.parseColor(newItem1.getTextColor()));
                // Restores exactly the flags cleared before the delay: enabled on this button and
                // clickable on the other two.
                s1.setEnabled(true);
                s2.setClickable(true);
                s3.setClickable(true);
            }, 2500);
        });
        // Repeats the s1 flow with the roles swapped, but logs no choose_another event.
        s2.setOnClickListener(v -> {
            frameLayout.setVisibility(View.GONE);
            animationLayout.setVisibility(View.VISIBLE);
            s2.setEnabled(false);
            s1.setClickable(false);
            s3.setClickable(false);
            new Handler().postDelayed(() -> {
                frameLayout.setVisibility(View.VISIBLE);
                animationLayout.setVisibility(View.GONE);

                String sId = msgIds.get(new Random().nextInt(msgIds.size()));
                msgid.set(sId);
                String message1;
                if (trans.contains("en")) {
                    message1 = databaseHelper.getMessageUsingId(Integer.parseInt(sId));
                } else {
                    message1 = databaseHelper.getTransMessageUsingId(Integer.parseInt(sId));
                }
                msgTextView.setText(Html.fromHtml(message1));
                BgItem newItem1 = bgItems.get(new Random().nextInt(bgItems.size()));
                msgTextView.setBackgroundResource(newItem1.getBg());
                msgTextView.setTextColor(Color.parseColor(newItem1.getTextColor()));

                s2.setEnabled(true);
                s1.setClickable(true);
                s3.setClickable(true);
            }, 2500);
        });
        // Same flow as s2, with s3 as the disabled button.
        s3.setOnClickListener(v -> {
            frameLayout.setVisibility(View.GONE);
            animationLayout.setVisibility(View.VISIBLE);
            s3.setEnabled(false);
            s2.setClickable(false);
            s1.setClickable(false);
            new Handler().postDelayed(() -> {
                frameLayout.setVisibility(View.VISIBLE);
                animationLayout.setVisibility(View.GONE);

                String sId = msgIds.get(new Random().nextInt(msgIds.size()));
                msgid.set(sId);
                String message1;
                if (trans.contains("en")) {
                    message1 = databaseHelper.getMessageUsingId(Integer.parseInt(sId));
                } else {
                    message1 = databaseHelper.getTransMessageUsingId(Integer.parseInt(sId));
                }
                msgTextView.setText(Html.fromHtml(message1));
                BgItem newItem1 = bgItems.get(new Random().nextInt(bgItems.size()));
                msgTextView.setBackgroundResource(newItem1.getBg());
                msgTextView.setTextColor(Color.parseColor(newItem1.getTextColor()));

                s3.setEnabled(true);
                s2.setClickable(true);
                s1.setClickable(true);
            }, 2500);
        });

        // The event is logged before copying, so a failure in the clipboard call still leaves the
        // copytext event recorded.
        copyBtn.setOnClickListener(v -> {
            if (trans.contains("en")) {
                MyApplication.eventAnalytics.trackEvent("Surprise_Me_New",
                        "copytext",
                        "msgid_" + msgid, false,
                        false);
            } else {
                MyApplication.eventAnalytics.trackEvent("Surprise_Me_New",
                        "copytext_otherlang",
                        "msgid_" + msgid + "_" + trans, false,
                        false);
            }
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The clipboard gets the visible text as plain text, then a blank line, the share1
            // string and the store listing URL.
            ClipData clip = ClipData.newPlainText("label", msgTextView.getText() + "\n\n" + getResources().getString(R.string.share1) + "\n" + "https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters");
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, getResources().getString(R.string.copiedtoclipboard), Toast.LENGTH_LONG).show();


        });

        // If checkPermission returns false, the click does nothing. Below Android 10 the user has
        // to tap again once the permission is granted.
        shareBtn.setOnClickListener(v -> {
            if (checkPermission(context)) {
                Bitmap viewBitmap = getBitmap();
                FileOutputStream shfos = null;
                // The app-specific external Pictures directory is used, and each share overwrites
                // the same MyImage.jpg.
                File shdir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                shfile = new File(shdir, "MyImage.jpg");

                // If the stream cannot be opened, shfos stays null. The resulting null dereference
                // lands in the outer catch, which returns without sharing.
                try {
                    try {
                        shfos = new FileOutputStream(shfile);
                    } catch (FileNotFoundException | SecurityException e) {
                        e.printStackTrace();
                    }
                    Log.e("DisplayLetterActivity", "ShareImg - FileOutputStream: " + shfos);
                    viewBitmap.compress(Bitmap.CompressFormat.JPEG, 100, shfos);
                    try {
                        shfos.flush();
                        shfos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }


                Intent shareimg = new Intent(Intent.ACTION_SEND);
                try {
                    // The authority must match a FileProvider declared for the app, otherwise
                    // getUriForFile throws IllegalArgumentException. That case is caught, and the
                    // chooser still opens with an intent that has no stream.
                    Uri uri = FileProvider.getUriForFile(context, "com.pelvolin.boyfriend.girlfriend.love.letters.provider", shfile);
                    shareimg.setType("image/*");

                    TextView shareText = new TextView(context);
                    // Html.fromHtml already turns the <br> into a line break, so the string handed
                    // to EXTRA_TEXT ends up as plain text on two lines.
                    shareText.setText(Html.fromHtml(context.getResources().getString(R.string.share1) + "<br>" + "https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters"));
                    shareimg.putExtra(Intent.EXTRA_STREAM, uri);
                    shareimg.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                    shareimg.putExtra(Intent.EXTRA_TEXT, shareText.getText().toString().replaceAll("<br>", "\n"));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

                try {
                    if (trans.contains("en")) {
                        MyApplication.eventAnalytics.trackEvent("Surprise_Me_New",
                                "share",
                                "msgid_" + msgid, false,
                                false);
                    } else {
                        MyApplication.eventAnalytics.trackEvent("Surprise_Me_New",
                                "share_otherlang",
                                "msgid_" + msgid + "_" + trans, false,
                                false);
                    }
                    context.startActivity(Intent.createChooser(shareimg, "Select a sharing option"));
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Saves the rendered message as MyImage1.jpg in a public Pictures subfolder named after
        // the app, by one of two paths chosen by Android version.
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkPermission(context)) {

                    try {
                        Bitmap bitmap = getBitmap();
                        String relativelocation;
                        OutputStream fos = null;


                        // With an app name such as "Letters", this is "Pictures/Letters". Both
                        // branches start from this value.
                        relativelocation = Environment.DIRECTORY_PICTURES + "/" + context.getResources().getString(R.string.app_name);
                        Uri imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "MyImage1.jpg");
                        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativelocation);
                        ContentResolver resolver = context.getContentResolver();

                        // From Android 10 the image goes through MediaStore, with RELATIVE_PATH
                        // placing it. No storage permission is needed there, which matches
                        // checkPermission returning true on Q and above.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            try {
                                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                                // A null from insert or openOutputStream, or a false return from
                                // compress, is turned into an IOException. This skips the success
                                // toast and the save event, and finally still closes any opened
                                // stream.
                                if (imageUri == null)
                                    throw new IOException("Failed .............");
                                fos = resolver.openOutputStream(imageUri);

                                if (fos == null)
                                    throw new IOException("Failed ............");

                                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos))
                                    throw new IOException("Failed ............");

                                Toast.makeText(context, context.getString(R.string.imagesaved), Toast.LENGTH_LONG).show();

                                if (trans.contains("en")) {
                                    MyApplication.eventAnalytics.trackEvent("Surprise_Me_New",
                                            "save",
                                            "msgid_" + msgid, false,
                                            false);
                                } else {
                                    MyApplication.eventAnalytics.trackEvent("Surprise_Me_New",
                                            "save_otherlang",
                                            "msgid_" + msgid + "_" + trans, false,
                                            false);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (fos != null)
                                    fos.close();
                            }
                        } else {
                            // Builds the path from the public directory for relativelocation plus
                            // the app name again. For "Letters" that is
                            // <external>/Pictures/Letters/Letters.
                            String imagesDir = Environment.getExternalStoragePublicDirectory(relativelocation).getAbsolutePath() + "/" + context.getResources().getString(R.string.app_name);
                            File file = new File(imagesDir);


                            try {
                                // mkdirs creates any missing parent folders. Its boolean result is
                                // not checked, so a failure shows up only when FileOutputStream
                                // throws below.
                                if (!file.exists()) {
                                    file.mkdirs();

                                }
                            } catch (Exception E) {
                                Toast.makeText(context, context.getString(R.string.go_to_settings), Toast.LENGTH_SHORT).show();
                            }
                            File image = new File(imagesDir, "MyImage1.jpg");

                            try {
                                // Opening a FileOutputStream truncates any existing MyImage1.jpg,
                                // so each save on this path replaces the previous one.
                                fos = new FileOutputStream(image);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            }
                            Toast.makeText(context, context.getString(R.string.imagesaved), Toast.LENGTH_LONG).show();
                            // Scanning the written file registers it with the media store so
                            // gallery apps can list it. The completion callback does nothing.
                            MediaScannerConnection.scanFile(context, new String[]{image.getAbsolutePath()}, null,
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        @Override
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

        //loading ads
        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        ShimmerFrameLayout shimmerFrame = findViewById(R.id.shimmer);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(SurpriseMeActivity.this,
                adsLayout,fl_adplaceholder,shimmerFrame);
    }

    /**
     * Returns true at once on Android 10 and later. Below that, when the permission is missing it
     * shows a dialog that can only trigger an asynchronous request. The final check then still
     * returns false, and the caller's action is skipped for this tap.
     */
    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.permissionrequest);
            builder.setMessage(context.getString(R.string.permissiondialogtext));
            builder.setCancelable(false)
                    .setPositiveButton(context.getString(R.string.okaybtn), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Casting context to Activity requires that checkPermission is called
                            // with an Activity, as it is from this class.
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MainActivity.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                        }
                    })
                    .setNegativeButton(context.getString(R.string.cancelbtn), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Draws the current look of messageViewLayout2 into a new ARGB_8888 bitmap of the same size.
     * The view must be laid out, because Bitmap.createBitmap throws IllegalArgumentException for a
     * width or height of zero.
     */
    private Bitmap getBitmap() {
        messageViewLayout2.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(messageViewLayout2.getWidth(), messageViewLayout2.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(b);
        messageViewLayout2.draw(canvas);
        return b;
    }

    @Override
    public void onBackPressed() {
        // The interstitial call runs before super.onBackPressed, which finishes the activity.
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through onBackPressed, so it takes the same interstitial path as
            // the system back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the stored language choice ("languagetoload" in "MyPref",
        // defaulting to "en") is applied to the context that resources are later read from.
        SharedPreferences shared = newBase.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        String lang = shared.getString("languagetoload", "en");
        Log.e("Checking", "attachBaseContext: " + lang);
        super.attachBaseContext(Utils.newchangeLang(newBase, lang));
    }

}
