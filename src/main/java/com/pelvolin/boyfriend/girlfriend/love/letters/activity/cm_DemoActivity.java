/*
 * Lets the user personalise a greeting card: the message sits over a template picture, up to two
 * draggable photo slots sit above it, and a bottom toolbar restyles the text. onCreate reads the
 * intent extras, shows the message, posts slot placement until the card has a size, wires the
 * upload button and then calls setupTextTools, which ends with applyStyle. The style state lives
 * in the bold, italic, underline and family fields, and applyStyle rebuilds the whole look from
 * them, so each tool only changes its own field. onResume reloads the template unless the static
 * change_bg says the user's picture replaced it, and onActivityResult puts a picked picture into a
 * slot or the background. Done closes any open edit first and then has cm_FinalActivity.showFinal
 * draw the card view.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.pelvolin.boyfriend.girlfriend.love.letters.Ads_Interstitial;
import com.pelvolin.boyfriend.girlfriend.love.letters.MyApplication;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;
import com.pelvolin.boyfriend.girlfriend.love.letters.Utils;
import com.pelvolin.boyfriend.girlfriend.love.letters.cm_CustomFeature;
import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.CmActionbarDoneBinding;
import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.CmActivityDemoBinding;

/**
 * The message on the greeting template chosen in cm_SelectGreetingActivity. Extras (from
 * cm_GreetingAdapter): "msg", "ImageUrl" (the template), "txtcolor" ("white"/"black"),
 * "textalign", "images" ("yes" when the template has photo slots), "imgalign" and "imgcount".
 * The text can be edited, styled, aligned, resized, recoloured (btn1..btn28) and given another
 * font (txt1..txt18); photos can be put in the slots, or replace the background when there are
 * none. "Done" opens cm_FinalActivity with the card (view "rel").
 */
public class cm_DemoActivity extends AppCompatActivity {

    /**
     * True once the user has put a picture of their own in place of the template. cm_GreetingAdapter
     * clears it for every newly opened template.
     */
    public static boolean change_bg = false;
    /**
     * Request code matched in onActivityResult; results under any other code are ignored there.
     */
    static final int PICK_PHOTO_REQUEST = 502;

    /**
     * Asset paths matched to the font buttons by index (fontButtons[i] gets fonts[i]), so there
     * must be at least as many paths as font buttons, which is 18 here.
     */
    String[] fonts = new String[]{
            "fonts/custom_fonts/Allura-Regular.ttf", "fonts/custom_fonts/ArchitectsDaughter.ttf",
            "fonts/custom_fonts/BubblegumSans-Regular.ttf", "fonts/custom_fonts/Calligraffitti-Regular.ttf",
            "fonts/custom_fonts/Cookie-Regular.ttf", "fonts/custom_fonts/Courgette-Regular.ttf",
            "fonts/custom_fonts/DancingScript-Regular.ttf", "fonts/custom_fonts/Dynalight-Regular.ttf",
            "fonts/custom_fonts/GreatVibes-Regular.ttf", "fonts/custom_fonts/JosefinSans-Regular.ttf",
            "fonts/custom_fonts/JosefinSlab-Regular.ttf", "fonts/custom_fonts/Lobster-Regular.ttf",
            "fonts/custom_fonts/Neucha.ttf", "fonts/custom_fonts/OpenSansCondensed-Light.ttf",
            "fonts/custom_fonts/Quicksand-Regular.ttf", "fonts/custom_fonts/RobotoSlab-Regular.ttf",
            "fonts/custom_fonts/Rochester-Regular.ttf", "fonts/custom_fonts/ShadowsIntoLight.ttf"
    };

    CmActivityDemoBinding binding;
    /**
     * imageUrl is the template source, used both as the cache key and for the Glide load in
     * onResume; imgalign only decides the top or bottom band in placeSlots.
     */
    String imageUrl, imgalign;
    /**
     * hasImages is true only when the template has photo slots and a positive count; the three
     * style flags start false and are read only by applyStyle.
     */
    boolean hasImages, bold, italic, underline;
    /**
     * imgcount is the slot count from the intent, of which at most two are used; nextSlot is the
     * slot index (0 or 1) that the next picked picture fills.
     */
    int imgcount, nextSlot = 0;
    /**
     * The font from the last font button; applyStyle combines it with the bold and italic flags on
     * every call.
     */
    Typeface family = Typeface.DEFAULT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CmActivityDemoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A recreated screen has lost the user's picture, so it shows the template again
        if (savedInstanceState != null) {
            change_bg = false;
        }

        ActionBar actionBar = getSupportActionBar();
        CmActionbarDoneBinding actionbarBinding = CmActionbarDoneBinding.inflate(getLayoutInflater());
        actionbarBinding.actionBarTitle.setText(getString(R.string.cm_demo_title));
        actionbarBinding.doneButton.setText(getString(R.string.cm_done));
        actionbarBinding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While editing, txtmsg is hidden and the edit field is shown, so without this the
                // card would be drawn with the edit field and without the typed text.
                closeEditor();
                MyApplication.eventAnalytics.trackEvent("Personalised_Greetings", "done", imageUrl, false, true);
                // showFinal returns without doing anything while the card has no size, so a tap
                // before the first layout has no effect.
                cm_FinalActivity.showFinal(cm_DemoActivity.this, binding.rel);
            }
        });
        // Hides the default title and shows the inflated bar, stretched to the full action bar,
        // with its own title and Done button; the up arrow is handled in onOptionsItemSelected.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionbarBinding.getRoot(), new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("ImageUrl");
        imgalign = intent.getStringExtra("imgalign");
        imgcount = intent.getIntExtra("imgcount", 0);
        // Example: images "yes" with imgcount 0 gives false, so both slots stay hidden and a
        // picked picture replaces the background instead.
        hasImages = "yes".equals(intent.getStringExtra("images")) && imgcount > 0;

        binding.txtmsg.setText(Html.fromHtml(intent.getStringExtra("msg")));
        // Any txtcolor value other than "white", including a missing one, gives black text.
        binding.txtmsg.setTextColor("white".equals(intent.getStringExtra("txtcolor")) ? Color.WHITE : Color.BLACK);
        binding.txtmsg.setGravity(textGravity(intent.getStringExtra("textalign")));
        binding.editmsg.setVisibility(View.GONE);

        binding.movableimg1.setVisibility(hasImages ? View.VISIBLE : View.GONE);
        // The second slot is shown only for two or more slots; a larger count still uses just
        // these two views.
        binding.movableimg2.setVisibility(hasImages && imgcount > 1 ? View.VISIBLE : View.GONE);
        makeMovable(binding.movableimg1);
        makeMovable(binding.movableimg2);
        // Posting runs placeSlots after the first layout pass, when the card and the slots have
        // real sizes; called directly here, every size would be zero and each slot would land at
        // the card's top-left corner.
        binding.rel.post(new Runnable() {
            @Override
            public void run() {
                placeSlots();
            }
        });

        binding.uploadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                pick.addCategory(Intent.CATEGORY_OPENABLE);
                // Set before the picker starts and cleared if no picker app exists; onResume
                // clears it again when the user comes back.
                MyApplication.inGallery = true;
                try {
                    startActivityForResult(pick, PICK_PHOTO_REQUEST);
                } catch (ActivityNotFoundException e) {
                    MyApplication.inGallery = false;
                    Toast.makeText(cm_DemoActivity.this, R.string.cm_no_gallery, Toast.LENGTH_SHORT).show();
                }
            }
        });

        setupTextTools();
    }

    @Override
    protected void onResume() {
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        super.onResume();
        MyApplication.inGallery = false;
        // The template is shown unless the user's own picture has replaced it
        if (!change_bg) {
            // Uses the bitmap the selection screen cached for this URL when there is one;
            // otherwise Glide loads it and shows the loading drawable until it arrives.
            Bitmap cached = cm_SelectGreetingActivity.getBitmapFromMemCache(imageUrl);
            if (cached != null) {
                binding.bg.setImageBitmap(cached);
            } else {
                Glide.with(this).load(imageUrl).placeholder(R.drawable.cm_bgloading).into(binding.bg);
            }
        }
    }

    /**
     * Maps the template's textalign extra to a gravity: left and right keep the text vertically
     * centred, top and bottom keep it horizontally centred, and null or any other value centres it
     * both ways.
     */
    static int textGravity(String align) {
        if ("left".equals(align)) {
            return Gravity.START | Gravity.CENTER_VERTICAL;
        } else if ("right".equals(align)) {
            return Gravity.END | Gravity.CENTER_VERTICAL;
        } else if ("top".equals(align)) {
            return Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        } else if ("bottom".equals(align)) {
            return Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        }
        return Gravity.CENTER;
    }

    /**
     * Puts the photo slots in the band that imgalign names ("top" or "bottom"), side by side when
     * there are two. The user can drag them afterwards.
     */
    void placeSlots() {
        if (!hasImages) {
            return;
        }
        int width = binding.rel.getWidth();
        int height = binding.rel.getHeight();
        ImageView[] slots = {binding.movableimg1, binding.movableimg2};
        // Only two slot views exist, so an imgcount of three or more still places two.
        int count = Math.min(imgcount, slots.length);
        for (int i = 0; i < count; i++) {
            ImageView slot = slots[i];
            // "bottom" puts the slot's lower edge 8% above the card's bottom; any other value,
            // null included, puts its top 8% below the card's top. Example: card height 1000 and
            // slot height 200 give y 720 for bottom, 80 otherwise.
            float y = "bottom".equals(imgalign) ? height * 0.92f - slot.getHeight() : height * 0.08f;
            // Spreads the slot centres evenly across the width, then subtracts half the slot width
            // so the centre lands there. Example: width 900 gives centres at 300 and 600 for two
            // slots, 450 for one.
            slot.setX(width * (i + 1) / (count + 1f) - slot.getWidth() / 2f);
            slot.setY(y);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    void makeMovable(final View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            float dX, dY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = v.getX() - event.getRawX();
                        dY = v.getY() - event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        v.setX(event.getRawX() + dX);
                        v.setY(event.getRawY() + dY);
                        return true;
                    // Lifting the finger is not consumed; the view simply stays where the last
                    // move left it.
                    default:
                        return false;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and a result without a content URI.
        if (requestCode != PICK_PHOTO_REQUEST || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // A null bitmap, meaning the picture could not be decoded, leaves the card unchanged.
        Bitmap bitmap = cm_CustomActivity.decodePicture(this, data.getData());
        if (bitmap == null) {
            return;
        }
        if (hasImages) {
            // Fills the slots in turn, then starts again with the first
            ImageView slot = nextSlot == 0 ? binding.movableimg1 : binding.movableimg2;
            slot.setImageBitmap(bitmap);
            // Cycles through the slots: with two, 0, 1, 0 and so on; with one, % 1 keeps it at 0,
            // so each new picture replaces the first. hasImages guarantees imgcount is at least 1,
            // so the modulus is never zero.
            nextSlot = (nextSlot + 1) % Math.min(imgcount, 2);
        } else {
            // onResume runs after this result is delivered; the flag stops it from loading the
            // template over the user's picture.
            change_bg = true;
            binding.bg.setImageBitmap(bitmap);
        }
    }

    /**
     * Wires each bottom-bar tool to txtmsg. Style toggles flip a flag and call applyStyle,
     * alignment replaces only the horizontal gravity, the edit button swaps txtmsg for the editmsg
     * field and back, and the seek bar, colour and font buttons are built in loops.
     */
    void setupTextTools() {
        binding.bold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bold = !bold;
                applyStyle();
            }
        });
        binding.italic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                italic = !italic;
                applyStyle();
            }
        });
        binding.underline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                underline = !underline;
                applyStyle();
            }
        });
        binding.leftalign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alignText(Gravity.START);
            }
        });
        binding.centeralign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alignText(Gravity.CENTER_HORIZONTAL);
            }
        });
        binding.rightalign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alignText(Gravity.END);
            }
        });
        binding.edittxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the edit button closes the editor and keeps the typed text.
                if (binding.editmsg.getVisibility() == View.VISIBLE) {
                    closeEditor();
                } else {
                    // The field starts from the message text. INVISIBLE, unlike GONE, keeps
                    // txtmsg's space in the layout while the field is shown.
                    binding.editmsg.setText(binding.txtmsg.getText());
                    binding.editmsg.setVisibility(View.VISIBLE);
                    binding.txtmsg.setVisibility(View.INVISIBLE);
                    binding.editmsg.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(binding.editmsg, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }
        });

        // Text size 12 to 42 sp, starting at 18
        binding.txtmsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // The listener is attached after setProgress, so this starting position does not trigger
        // it; the size set above must match progress 6 (12 + 6 = 18).
        binding.seekbar.setMax(30);
        binding.seekbar.setProgress(6);
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so any progress change resizes the text. Example:
                // progress 30 gives 42 sp.
                binding.txtmsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The 28 colour buttons take the two font colour columns of the custom editor, in order
        Button[] colorButtons = {binding.btn1, binding.btn2, binding.btn3, binding.btn4, binding.btn5, binding.btn6,
                binding.btn7, binding.btn8, binding.btn9, binding.btn10, binding.btn11, binding.btn12, binding.btn13,
                binding.btn14, binding.btn15, binding.btn16, binding.btn17, binding.btn18, binding.btn19, binding.btn20,
                binding.btn21, binding.btn22, binding.btn23, binding.btn24, binding.btn25, binding.btn26, binding.btn27,
                binding.btn28};
        // Buttons below index first take colorArray1 in order and the rest continue from the start
        // of colorArray2. Example: if colorArray1 had 14 entries, index 14 would take
        // colorArray2[0]. Together the two arrays must cover all 28 buttons.
        int first = cm_CustomFeature.colorArray1.length;
        for (int i = 0; i < colorButtons.length; i++) {
            // The colour is resolved once here and captured by the listener, so a tap only sets
            // it.
            final int color = ContextCompat.getColor(this, i < first ? cm_CustomFeature.colorArray1[i] : cm_CustomFeature.colorArray2[i - first]);
            colorButtons[i].setText("");
            colorButtons[i].setBackgroundColor(color);
            colorButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.txtmsg.setTextColor(color);
                }
            });
        }

        // Each font button is shown in its own font
        TextView[] fontButtons = {binding.txt1, binding.txt2, binding.txt3, binding.txt4, binding.txt5, binding.txt6,
                binding.txt7, binding.txt8, binding.txt9, binding.txt10, binding.txt11, binding.txt12, binding.txt13,
                binding.txt14, binding.txt15, binding.txt16, binding.txt17, binding.txt18};
        for (int i = 0; i < fontButtons.length; i++) {
            // Each typeface is loaded from assets once and shared by the button's own look and by
            // the listener, which makes it the family.
            final Typeface typeface = Typeface.createFromAsset(getAssets(), fonts[i]);
            fontButtons[i].setTypeface(typeface);
            fontButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    family = typeface;
                    applyStyle();
                }
            });
        }
        // Applies the all-off starting state: default typeface, no underline, and all three style
        // buttons faded.
        applyStyle();
    }

    // Font, bold/italic and underline together; a tool that is off is drawn faded
    void applyStyle() {
        // Example: bold and italic both on give BOLD | ITALIC, the bold-italic style; both off
        // give 0, the normal style.
        int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        // Starts from family each time, not from the current typeface, so turning bold off does
        // remove it.
        binding.txtmsg.setTypeface(Typeface.create(family, style));
        if (underline) {
            // Underline is a paint flag, separate from the typeface, so it is set or cleared by
            // bit mask and the other paint flags are left as they are.
            binding.txtmsg.setPaintFlags(binding.txtmsg.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            binding.txtmsg.setPaintFlags(binding.txtmsg.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
        binding.bold.setAlpha(bold ? 1f : 0.5f);
        binding.italic.setAlpha(italic ? 1f : 0.5f);
        binding.underline.setAlpha(underline ? 1f : 0.5f);
    }

    /**
     * Keeps the vertical part of the current gravity, for example the top or bottom that
     * textGravity set. Example: TOP | CENTER_HORIZONTAL followed by the left button becomes TOP |
     * START.
     */
    void alignText(int horizontal) {
        int vertical = binding.txtmsg.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        binding.txtmsg.setGravity(horizontal | vertical);
    }

    // Copies an open edit back into the message; an emptied field keeps the old text
    void closeEditor() {
        // Returns at once when no edit is open, so Done can call it every time.
        if (binding.editmsg.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = binding.editmsg.getText().toString();
        // A field holding only whitespace counts as empty. The text is set as a plain String, so
        // any HTML styling from the intent message is dropped once an edit is applied.
        if (!text.trim().isEmpty()) {
            binding.txtmsg.setText(text);
        }
        binding.editmsg.setVisibility(View.GONE);
        binding.txtmsg.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.editmsg.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through onBackPressed, so it reaches the same interstitial call as
            // the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The ad helper is called before the normal back handling finishes the screen.
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        super.onPause();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the language saved under "languagetoload" in "MyPref", English
        // when none is saved, before any resource is read, so this screen's strings use that
        // language.
        SharedPreferences shared = newBase.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        String lang = shared.getString("languagetoload", "en");
        super.attachBaseContext(Utils.newchangeLang(newBase, lang));
    }
}
