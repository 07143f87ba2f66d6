/*
 * Shows a list of saved letters as styled cards, each with copy, share-as-text, share-as-image,
 * save-as-image, personalize and favorite actions. The static flags FavoriteActivity.isCollection,
 * fullscreen and valentine choose the layout, the background set and which views exist. The
 * constructor loads the fonts and picks the background set. onCreateViewHolder inflates a layout
 * and builds per-position background and font lists, which onBindViewHolder reads by position as
 * it styles the text and attaches listeners. Those listeners call copyText, shareImage and
 * saveImage, write favorite flags through the database helpers, and step the adapter-wide font and
 * background cursors.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;
import com.pelvolin.boyfriend.girlfriend.love.letters.activity.cm_CustomActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Every list handed in (letter_items, fav, msg_id, bgItems) is indexed by the same adapter
 * position, so they must stay aligned. The static FavoriteActivity flags are read again in the
 * constructor, the ViewHolder, onCreateViewHolder and onBindViewHolder, so they must keep the same
 * values for the adapter's whole life. Otherwise a holder inflated for one mode would be bound as
 * another.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ViewHolder> {

    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    /**
     * Supplies both the row count and each row's HTML text; position p in every other list refers
     * to letter_items.get(p).
     */
    private List<Letter_Item> letter_items;
    private Context context;
    /**
     * fav holds "0" or "1" per position and is parsed with Integer.parseInt on every bind and tap,
     * so any other text throws NumberFormatException. msg_id holds numeric ids as strings: they
     * are parsed to int for database writes and used as they stand in file names and analytics
     * labels.
     */
    private ArrayList<String> fav, msg_id;
    /**
     * Holds the file most recently written by shareImage; each share replaces it.
     */
    File shfile;
    /**
     * Top margin in pixels for the fullscreen topOptions bar, applied on every bind and changed
     * through setMargin.
     */
    private int marginPx = 150;
    /**
     * Receives favorite writes whenever FavoriteActivity.valentine is empty; valentineDBHelper
     * takes them otherwise.
     */
    DatabaseHelper databaseHelper;
    ValentineDBHelper valentineDBHelper;
    /**
     * Language code tested with contains(): "ar" hides the edit button, "ru" and four other codes
     * shrink the button labels, and "en" selects the English analytics event names.
     */
    String trans;
    private ArrayList<Integer> img_id = new ArrayList<>();

    /**
     * Scratch list that holds a shuffled copy of imgname while ran_img is being built.
     */
    ArrayList<Integer> numbers = new ArrayList<Integer>();

    /**
     * Background drawable per position, read by onBindViewHolder in non-collection mode.
     */
    ArrayList<Integer> ran_img = new ArrayList<Integer>();

    /**
     * Per-position style records (background, font, alignment, percentage padding, gravity) used
     * only in collection mode.
     */
    ArrayList<BgItem1> bgItems = new ArrayList<BgItem1>();

    ArrayList<Integer> numberstypeface = new ArrayList<Integer>();

    ArrayList<Typeface> ran_typeface = new ArrayList<Typeface>();

    /**
     * Adapter-wide cursors into imgname and typefaceList, shared by every row. A tap on one card
     * continues from wherever a tap on another card left them.
     */
    private int currentImage = 0;
    private int currentFont = 0;
    /**
     * The eight asset fonts in the order added in the constructor; the font-cycling taps index
     * into this list.
     */
    List<Typeface> typefaceList = new ArrayList<>();
    Typeface caladea, nexa, niconne, himalaya, linotte, courgette;
    Bitmap bitmap;

    /**
     * Per-position font list. It starts as the eight fonts of typefaceList in order and grows by
     * one random font per message each time onCreateViewHolder runs.
     */
    List<Typeface> typefacecopy;
    /**
     * Background drawable ids for the current mode, set once in the constructor.
     */
    int[] imgname;
    ArrayList<Boolean> checkNew;

    /**
     * The list arguments are stored as references, not copied, so fav changes made by the favorite
     * taps are seen by the caller's list as well.
     */
    public FavoriteAdapter(List<Letter_Item> letter_items, Context context, ArrayList<String> fav, ArrayList<String> msg_id, ArrayList<Boolean> checkNew, String trans, ArrayList<BgItem1> bgItems) {
        this.letter_items = letter_items;
        this.context = context;
        this.fav = fav;
        this.bgItems = bgItems;
        this.msg_id = msg_id;
        this.checkNew = checkNew;
        this.trans = trans;
        databaseHelper = new DatabaseHelper(context, context.getResources().getString(R.string.dbname), trans);
        valentineDBHelper = new ValentineDBHelper(context);

        // The order of these adds fixes the indices used later. Index 0 is courgette and index 7
        // is flamenco, which the cycling taps and the first eight typefacecopy entries rely on.
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/courgette.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/kaushanscript.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/rancho.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/DancingScript-Regular.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/nunito.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/oswald.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/charm.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/flamenco.ttf"));
        // nexa is applied in bold to the four labelled buttons of the non-fullscreen layout.
        nexa = Typeface.createFromAsset(context.getAssets(), "fonts/josefinsans.ttf");
        courgette = Typeface.createFromAsset(context.getAssets(), "fonts/courgette.ttf");
        // Copies the eight fonts so positions 0 to 7 get them in list order, while later positions
        // get the random picks appended in onCreateViewHolder.
        typefacecopy = new ArrayList<>(typefaceList);

        // The valentine test comes first, so a non-empty valentine value picks the 25 valen
        // drawables even in fullscreen mode. Fullscreen alone picks the 24 theme drawables, and
        // otherwise the 15 love drawables are used.
        if (!FavoriteActivity.valentine.equals("")) {
            imgname = new int[]{R.drawable.valen1, R.drawable.valen2, R.drawable.valen3, R.drawable.valen4, R.drawable.valen5, R.drawable.valen6, R.drawable.valen7, R.drawable.valen8, R.drawable.valen9, R.drawable.valen10, R.drawable.valen11, R.drawable.valen12, R.drawable.valen13, R.drawable.valen14, R.drawable.valen15, R.drawable.valen16, R.drawable.valen17, R.drawable.valen18, R.drawable.valen19, R.drawable.valen20, R.drawable.valen21, R.drawable.valen22, R.drawable.valen23, R.drawable.valen24, R.drawable.valen25};
        } else if (FavoriteActivity.fullscreen) {
            imgname = new int[]{R.drawable.theme1, R.drawable.theme2, R.drawable.theme3, R.drawable.theme4, R.drawable.theme5, R.drawable.theme6, R.drawable.theme7, R.drawable.theme8,
                    R.drawable.theme9, R.drawable.theme10, R.drawable.theme11, R.drawable.theme12, R.drawable.theme13, R.drawable.theme14, R.drawable.theme15, R.drawable.theme16, R.drawable.theme17, R.drawable.theme18,
                    R.drawable.theme19, R.drawable.theme20, R.drawable.theme21, R.drawable.theme22, R.drawable.theme23, R.drawable.theme24};

        } else {

            imgname = new int[]{R.drawable.love112, R.drawable.love4, R.drawable.love5, R.drawable.love7, R.drawable.love9, R.drawable.love11, R.drawable.love12, R.drawable.love13, R.drawable.love14, R.drawable.love15, R.drawable.love16, R.drawable.love17, R.drawable.love18, R.drawable.love19, R.drawable.love20};
        }
    }

    /**
     * Holds the views of one card. Which action views get looked up depends on the static flags at
     * construction time, and the ones for other modes stay null, so binding must branch on the
     * same flags.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView imageView;
        public LinearLayout copyBtn, shareBtn, saveBtn, favBtn;
        public TextView shareimgbtn, sharetextbtn, copybtn, savebtn;
        public ImageView sharetext1, copytext1, saveimg1, shareimg1;
        public RelativeLayout gif_lock;
        public RelativeLayout sharetext, shareimg, copytext, saveimg, topOptions;
        public ImageView edit, fontch, imgch;
        public ImageView btnFav;
        public LinearLayout love_letter;
        RelativeLayout letterLayout, editbg;

        public ViewHolder(View v) {

            super(v);

            // fullscreen is tested before isCollection, so a holder made with both flags true gets
            // the fullscreen ids, even though onCreateViewHolder inflates the collection layout in
            // that case.
            if (FavoriteActivity.fullscreen) {
                shareimg1 = v.findViewById(R.id.shareimg);
                copytext1 = v.findViewById(R.id.copytext);
                saveimg1 = v.findViewById(R.id.saveimg);
                topOptions = v.findViewById(R.id.topOptions);
                sharetext1 = v.findViewById(R.id.sharetext);
                editbg = v.findViewById(R.id.editbg);
            } else if (!FavoriteActivity.isCollection) {
                // Non-fullscreen, non-collection layout: clickable RelativeLayout areas plus the
                // TextView labels that onBindViewHolder restyles.
                shareimg = v.findViewById(R.id.shareimg);
                copytext = v.findViewById(R.id.copytext);
                saveimg = v.findViewById(R.id.saveimg);
                sharetext = v.findViewById(R.id.sharetext);
                sharetextbtn = v.findViewById(R.id.sharetextbtn);
                shareimgbtn = v.findViewById(R.id.shareimgbtn);
                copybtn = v.findViewById(R.id.copybtn);
                savebtn = v.findViewById(R.id.savebtn);
            } else {
                // Collection layout without fullscreen: four LinearLayout buttons, with favBtn
                // wrapping the favimg icon.
                copyBtn = v.findViewById(R.id.copyBtn);
                shareBtn = v.findViewById(R.id.shareBtn);
                saveBtn = v.findViewById(R.id.saveBtn);
                favBtn = v.findViewById(R.id.favBtn);
            }
            // These ids are looked up in every mode; findViewById returns null for an id the
            // inflated layout lacks.
            textView = v.findViewById(R.id.lblLetterText);
            btnFav = v.findViewById(R.id.favimg);
            love_letter = v.findViewById(R.id.love_letter);
            gif_lock = v.findViewById(R.id.myImage_lock);

            // Personalize, next-font and next-background controls, wired in onBindViewHolder.
            edit = v.findViewById(R.id.edit);
            fontch = v.findViewById(R.id.fontch);
            imgch = v.findViewById(R.id.imgch);

            // The area drawn into a bitmap by saveImage and shareImage, so whatever it contains is
            // what ends up in the picture.
            letterLayout = v.findViewById(R.id.linearLetterLayout);

        }
    }

    /**
     * Inflates the layout for the current mode and rebuilds the per-position background and font
     * lists. Because those lists are rebuilt here rather than in the constructor, they are
     * refreshed each time RecyclerView creates a new holder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // isCollection is tested before fullscreen here, the reverse of the ViewHolder order.
        if (FavoriteActivity.isCollection) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_letter_fullscreen, parent, false);
        } else if (FavoriteActivity.fullscreen) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.love_letter_fullscreen, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.love_letter, parent, false);

        }

        // shuffle the backgrounds and assign one to each message
        numbers.removeAll(numbers);
        ran_img.removeAll(numbers);
        // numbers was just emptied, so one pass appends every drawable id in order and the shuffle
        // randomizes them. After that pass the size equals imgname.length, so the loop body runs
        // once.
        do {
            for (int i = 0; i < imgname.length; i++) {
                numbers.add(i, imgname[i]);
            }
            Collections.shuffle(numbers);
        } while (numbers.size() < imgname.length);
        int index = 0;
        // Fills ran_img from the shuffled ids until it has one entry per message. onBindViewHolder
        // reads ran_img.get(position), so this list must reach the item count.
        while (ran_img.size() < msg_id.size()) {
            if (index >= imgname.length) {
                index = 1;
            }
            ran_img.add(index, numbers.get(index));
            index++;
        }

        // pick a random font for each message
        Random random = new Random();
        // Appends one random font from the eight per message. With 20 messages, typefacecopy grows
        // from 8 to 28 on this call, and positions 8 to 19 read entries 8 to 19.
        for (int i = 0; i < msg_id.size(); i++) {
            typefacecopy.add(typefaceList.get(random.nextInt(typefaceList.size())));
        }
        // The holder's constructor reads the same static flags, so it looks up views for the mode
        // in force right now.
        return new ViewHolder(v);

    }

    /**
     * Styles one card by mode and text length, sets the favorite icon, and attaches every click
     * listener. The listeners capture position and holder, so they act on the position given at
     * bind time.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Letter_Item letter_item = letter_items.get(position);
        // The letter is stored as HTML; fromHtml turns tags such as <br> into formatted text.
        holder.textView.setText(Html.fromHtml(letter_item.getLetter_desc()));

        if (!FavoriteActivity.isCollection) {
            // Non-collection mode takes the background and font chosen in onCreateViewHolder. For
            // example, position 2 gets rancho.ttf, from the untouched first eight entries of
            // typefacecopy.
            holder.textView.setBackgroundResource(ran_img.get(position));
            holder.textView.setTypeface(typefacecopy.get(position));
            Log.e("Typeface", "" + typefacecopy.get(position));
        } else {

            // Collection mode takes its whole look from the bgItems record at this position, with
            // the font as a resource id loaded through ResourcesCompat.
            holder.textView.setBackgroundResource(bgItems.get(position).getBg());
            Typeface myTypeFace = ResourcesCompat.getFont(context, bgItems.get(position).getFont());
            holder.textView.setTypeface(myTypeFace);
            holder.textView.setTextAlignment(bgItems.get(position).getTextAlignment());
            // Padding is stored as percentages of the screen size held in FavoriteActivity.sh and
            // sw. With sh 1920 and getTop() 5, top is (int)(1920 * 5 / 100f), which is 96 px.
            int top = (int) (FavoriteActivity.sh * bgItems.get(position).getTop() / 100f);
            int bottom = (int) (FavoriteActivity.sh * bgItems.get(position).getBottom() / 100f);
            int left = (int) (FavoriteActivity.sw * bgItems.get(position).getLeft() / 100f);
            int right = (int) (FavoriteActivity.sw * bgItems.get(position).getRight() / 100f);
            holder.textView.setPadding(left, top, right, bottom);
            holder.textView.setGravity(bgItems.get(position).getTextLayoutGravity());

            Log.i("MyTag0", position + " " + letter_item.getLetter_desc().length());
            // Text size buckets use the raw HTML length, tags included: under 150, 150 to 450, 451
            // to 750, and over 750 characters.
            if (letter_item.getLetter_desc().length() < 150) {

                // The screen-size class comes from the configuration's screenLayout bits.
                // setTextSize(float) takes sp, so 37 - 4 sets 33 sp.
                if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    holder.textView.setTextSize(37 - 4);
                    // Checked after the base size, so this background overrides it. On an xlarge
                    // screen a short letter on iloveyou_4 ends at 36 sp instead of 33.
                    if (bgItems.get(position).getBg() == R.drawable.iloveyou_4) {
                        holder.textView.setTextSize(36);
                    }
                } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    holder.textView.setTextSize(31 - 4);
                    if (bgItems.get(position).getBg() == R.drawable.iloveyou_4) {
                        holder.textView.setTextSize(30);
                    }
                } else {
                    holder.textView.setTextSize(23 - 3);
                    if (bgItems.get(position).getBg() == R.drawable.iloveyou_4) {
                        holder.textView.setTextSize(23);
                    }
                }
            } else if (letter_item.getLetter_desc().length() >= 150 && letter_item.getLetter_desc().length() <= 450) {

                // Example for a 300-character letter on a normal screen: 18 sp by default, 16 sp
                // on hs_2, ld_5 or whydo_5, and 21 sp on iloveyou_4. The iloveyou_4 test runs
                // last, so it wins.
                if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    holder.textView.setTextSize(36 - 4);
                    if (bgItems.get(position).getBg() == R.drawable.hs_2 || bgItems.get(position).getBg() == R.drawable.ld_5 || bgItems.get(position).getBg() == R.drawable.whydo_5) {
                        holder.textView.setTextSize(34 - 4);
                    }
                    if (bgItems.get(position).getBg() == R.drawable.iloveyou_4) {
                        holder.textView.setTextSize(36);
                    }
                } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    holder.textView.setTextSize(28 - 4);
                    if (bgItems.get(position).getBg() == R.drawable.hs_2 || bgItems.get(position).getBg() == R.drawable.ld_5 || bgItems.get(position).getBg() == R.drawable.whydo_5) {
                        holder.textView.setTextSize(26 - 4);
                    }
                    if (bgItems.get(position).getBg() == R.drawable.iloveyou_4) {
                        holder.textView.setTextSize(32 - 4);
                    }
                } else {
                    holder.textView.setTextSize(22 - 4);
                    if (bgItems.get(position).getBg() == R.drawable.hs_2 || bgItems.get(position).getBg() == R.drawable.ld_5 || bgItems.get(position).getBg() == R.drawable.whydo_5) {
                        holder.textView.setTextSize(20 - 4);
                    }
                    if (bgItems.get(position).getBg() == R.drawable.iloveyou_4) {
                        holder.textView.setTextSize(25 - 4);
                    }
                }
            } else if (letter_item.getLetter_desc().length() > 450 && letter_item.getLetter_desc().length() <= 750) {

                // For 451 to 750 characters, only hs_2 gets a smaller size, 2 sp below the others
                // on xlarge and 1 sp below on large.
                if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    holder.textView.setTextSize(34 - 4);
                    if (bgItems.get(position).getBg() == R.drawable.hs_2) {
                        holder.textView.setTextSize(32 - 4);
                    }
                } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    holder.textView.setTextSize(27 - 4);
                    if (bgItems.get(position).getBg() == R.drawable.hs_2) {
                        holder.textView.setTextSize(26 - 4);
                    }
                } else {
                    // Normal and small screens: 16 sp, or 14 sp on hs_2.
                    holder.textView.setTextSize(16);
                    if (bgItems.get(position).getBg() == R.drawable.hs_2) {
                        holder.textView.setTextSize(14);
                    }
                }
            } else {

                // Longest letters, over 750 characters; the xlarge sizes match the previous
                // bucket, while large and smaller screens drop further.
                if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    holder.textView.setTextSize(34 - 4);
                    if (bgItems.get(position).getBg() == R.drawable.hs_2) {
                        holder.textView.setTextSize(32 - 4);
                    }
                } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    holder.textView.setTextSize(26 - 4);
                    if (bgItems.get(position).getBg() == R.drawable.hs_2) {
                        holder.textView.setTextSize(25 - 4);
                    }
                } else {
                    holder.textView.setTextSize(18 - 4);
                    if (bgItems.get(position).getBg() == R.drawable.hs_2) {
                        holder.textView.setTextSize(16 - 4);
                    }
                }
            }
        }

        // The substring test also matches any other code that contains "ar". editbg exists only in
        // the fullscreen holder, hence the extra flag check.
        if (trans.contains("ar")) {
            holder.edit.setVisibility(View.GONE);

            if (FavoriteActivity.fullscreen) {
                holder.editbg.setVisibility(View.GONE);
            }
        }

        // Non-collection padding in dp, converted to pixels with the display density and rounded
        // by adding 0.5 before truncation.
        if (!FavoriteActivity.isCollection) {
//        for padding based on string length
            int verticalPadding, horizontalPadding;

            // At density 3.0, 50 dp gives (int)(150.5), which is 150 px, and 15 dp gives 45 px.
            if (letter_item.getLetter_desc().length() < 550) {
                final float scale = context.getResources().getDisplayMetrics().density;
                verticalPadding = (int) (50 * scale + 0.5f);
                horizontalPadding = (int) (15 * scale + 0.5f);
                holder.textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                // Text size is forced only on screens that are neither large nor xlarge; large and
                // xlarge keep the size from the layout.
                if (!(((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) || ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE))) {
                    holder.textView.setTextSize(19);
                }
            } else if (letter_item.getLetter_desc().length() > 550 && letter_item.getLetter_desc().length() < 850) {
                // Letters of 551 to 849 characters get 30 dp vertical padding and 17 sp text on
                // smaller screens.
                final float scale = context.getResources().getDisplayMetrics().density;
                verticalPadding = (int) (30 * scale + 0.5f);
                horizontalPadding = (int) (15 * scale + 0.5f);
                holder.textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                if (!(((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) || ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE))) {
                    holder.textView.setTextSize(17);
                }
            } else {
                // Covers 850 characters and up, and also exactly 550, since 550 is neither below
                // 550 nor above it.
                final float scale = context.getResources().getDisplayMetrics().density;
                verticalPadding = (int) (30 * scale + 0.5f);
                horizontalPadding = (int) (15 * scale + 0.5f);
                holder.textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                if (!(((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) || ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE))) {
                    holder.textView.setTextSize(15);
                }
            }
//        end padding based on length
        }

//        for new message to remove icon
        Log.e("Checking", "checknew " + checkNew + " inside else");

        // Resets the lock overlay and action buttons on every bind, because recycled holders may
        // carry visibility set for an earlier row.
        if (FavoriteActivity.fullscreen) {
            holder.gif_lock.setVisibility(View.INVISIBLE);
            holder.saveimg1.setVisibility(View.VISIBLE);
            holder.shareimg1.setVisibility(View.VISIBLE);
            holder.copytext1.setVisibility(View.VISIBLE);
        } else {
            // These are the non-fullscreen fields, which the ViewHolder looks up only when
            // isCollection is false.
            holder.gif_lock.setVisibility(View.INVISIBLE);
            holder.saveimg.setVisibility(View.VISIBLE);
            holder.sharetext.setVisibility(View.VISIBLE);
            holder.shareimg.setVisibility(View.VISIBLE);
            holder.copytext.setVisibility(View.VISIBLE);

            // Typeface.BOLD with nexa asks for a bold style of that font, synthesized if the asset
            // has no bold face.
            holder.shareimgbtn.setTypeface(nexa, Typeface.BOLD);
            holder.sharetextbtn.setTypeface(nexa, Typeface.BOLD);
            holder.copybtn.setTypeface(nexa, Typeface.BOLD);
            holder.savebtn.setTypeface(nexa, Typeface.BOLD);

            // Smaller labels for longer translations: 9 sp for Russian and 11 sp for French,
            // Spanish, Portuguese and Italian. Other languages keep the layout size.
            if (trans.contains("ru") || trans.contains("fr") || trans.contains("es") || trans.contains("pt") || trans.contains("it")) {
                if (trans.contains("ru")) {
                    holder.shareimgbtn.setTextSize(9);
                    holder.sharetextbtn.setTextSize(9);
                    holder.copybtn.setTextSize(9);
                    holder.savebtn.setTextSize(9);
                } else {
                    holder.shareimgbtn.setTextSize(11);
                    holder.sharetextbtn.setTextSize(11);
                    holder.copybtn.setTextSize(11);
                    holder.savebtn.setTextSize(11);
                }
            }
        }


//        for new message to remove icon end

        if (FavoriteActivity.fullscreen) {
            // topMargin is in pixels, and marginPx is applied as it stands, so 150 means 150 px.
            // topOptions must sit in a FrameLayout or this cast fails.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.topOptions.getLayoutParams();
            layoutParams.topMargin = marginPx;
            holder.topOptions.setLayoutParams(layoutParams);
        }


        // Guards the lookup. When fav is shorter than the list, the icon is left as the layout or
        // a recycled row set it.
        if (fav.size() > position) {

            // The normal branch and the large/xlarge branch pick the same icons. Small screens
            // match neither test, so no favorite icon is set there.
            if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                // 0 means not a favorite. For example, "1" in fullscreen mode shows new_favred,
                // and "1" in collection mode without fullscreen shows ic_favorite_black_24dp.
                if (Integer.parseInt(fav.get(position)) == 0) {
                    if (FavoriteActivity.fullscreen) {
                        holder.btnFav.setImageResource(R.drawable.new_fav);
                    } else if (!FavoriteActivity.isCollection) {
                        holder.btnFav.setImageResource(R.drawable.fav_black);
                    } else {
                        holder.btnFav.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                    }
                } else {
                    if (FavoriteActivity.fullscreen) {
                        holder.btnFav.setImageResource(R.drawable.new_favred);
                    } else if (!FavoriteActivity.isCollection) {
                        holder.btnFav.setImageResource(R.drawable.fav_red);
                    } else {
                        holder.btnFav.setImageResource(R.drawable.ic_favorite_black_24dp);
                    }
                }
            } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE || (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                if (Integer.parseInt(fav.get(position)) == 0) {
                    if (FavoriteActivity.fullscreen) {
                        holder.btnFav.setImageResource(R.drawable.new_fav);
                    } else if (!FavoriteActivity.isCollection) {
                        holder.btnFav.setImageResource(R.drawable.fav_black);
                    } else {
                        holder.btnFav.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                    }
                } else {
                    if (FavoriteActivity.fullscreen) {
                        holder.btnFav.setImageResource(R.drawable.new_favred);
                    } else if (!FavoriteActivity.isCollection) {
                        holder.btnFav.setImageResource(R.drawable.fav_red);
                    } else {
                        holder.btnFav.setImageResource(R.drawable.ic_favorite_black_24dp);
                    }
                }
            }
        }

        // Fullscreen holders have the copytext1, shareimg1 and saveimg1 image buttons, so they get
        // these listeners instead of the labelled areas.
        if (FavoriteActivity.fullscreen) {
            holder.copytext1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyText(position);
                }
            });

            holder.shareimg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareImage(position, holder.letterLayout);
                }
            });

            holder.saveimg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveImage(position, holder.letterLayout);
                }
            });
            // Without this branch, a fullscreen collection card gets no share-text listener.
            if (!FavoriteActivity.isCollection) {
                holder.sharetext1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Two click counters are bumped: the activity's static AddRateClicks here,
                        // and this adapter's AddRateClicks at the end.
                        FavoriteActivity.AddRateClicks();
                        TextView txt1 = new TextView(context);
                        // Html.fromHtml turns the <br> into a line break, so txt1 holds the promo
                        // string and the store link on two lines.
                        txt1.setText(Html.fromHtml(context.getResources().getString(R.string.share1) + "<br>https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters"));

                        // The letter is reduced to plain text first, then three literal <br> tags
                        // and the promo text are appended. The replaceAll below turns those tags
                        // into newlines.
                        String finText = Html.fromHtml(letter_items.get(position).getLetter_desc()).toString() + "<br><br><br>" + txt1.getText().toString();

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                        intent.putExtra(Intent.EXTRA_TEXT, finText.replaceAll("<br>", "\n"));
                        // A chooser always opens, even when one app could handle ACTION_SEND with
                        // text/plain.
                        context.startActivity(Intent.createChooser(intent, "Share via"));
                        Map<String, String> articleParams = new HashMap<String, String>();
                        articleParams.put("Favorite Share Text Clicked", MainActivity.selectedCategory);
                        FlurryAgent.logEvent("Favorite Share Text Clicked", articleParams);
                        // English shares are logged under a fixed label; other languages get a
                        // separate event with the language code in the label and a true flag.
                        if (trans.contains("en")) {
                            MyApplication.eventAnalytics.trackEvent("New_Share_Message", "sharetext_1", msg_id.get(position), false, false);
                        } else {
                            MyApplication.eventAnalytics.trackEvent("New_Share_Message_otherlang", "sharetext_" + trans, msg_id.get(position), true, false);
                        }
                        AddRateClicks();
                    }
                });
            }

        } else {
            // Non-fullscreen, non-collection holders: the clickable RelativeLayout areas.
            if (!FavoriteActivity.isCollection) {
                holder.copytext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copyText(position);
                    }
                });

                holder.shareimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareImage(position, holder.letterLayout);
                    }
                });

                holder.saveimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveImage(position, holder.letterLayout);
                    }
                });

                // Same text-share flow as the fullscreen sharetext1 listener, attached to the
                // non-fullscreen area.
                holder.sharetext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FavoriteActivity.AddRateClicks();
                        TextView txt1 = new TextView(context);
                        txt1.setText(Html.fromHtml(context.getResources().getString(R.string.share1) + "<br>https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters"));

                        String finText = Html.fromHtml(letter_items.get(position).getLetter_desc()).toString() + "<br><br><br>" + txt1.getText().toString();

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                        intent.putExtra(Intent.EXTRA_TEXT, finText.replaceAll("<br>", "\n"));
                        context.startActivity(Intent.createChooser(intent, "Share via"));
                        Map<String, String> articleParams = new HashMap<String, String>();
                        articleParams.put("Favorite Share Text Clicked", MainActivity.selectedCategory);
                        FlurryAgent.logEvent("Favorite Share Text Clicked", articleParams);
                        if (trans.contains("en")) {
                            MyApplication.eventAnalytics.trackEvent("New_Share_Message", "sharetext_1", msg_id.get(position), false, false);
                        } else {
                            MyApplication.eventAnalytics.trackEvent("New_Share_Message_otherlang", "sharetext_" + trans, msg_id.get(position), true, false);
                        }
                        AddRateClicks();
                    }
                });
            } else {
                // Collection mode without fullscreen: the four LinearLayout buttons from the
                // collection holder.
                holder.copyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copyText(position);
                    }
                });

                holder.saveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveImage(position, holder.letterLayout);
                    }
                });

                holder.shareBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareImage(position, holder.letterLayout);
                    }
                });

                // Tapping the text steps both the font and the background back by one with the
                // shared cursors. The change lives only in the view, so the next bind restores the
                // bgItems style.
                holder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        currentFont--;
                        // Adding the size before % keeps the index non-negative, since Java's %
                        // keeps the sign of a negative left side. From 0, currentFont becomes -1,
                        // then (-1 + 8) % 8 = 7, which is flamenco.
                        currentFont = (currentFont + typefaceList.size()) % typefaceList.size();
                        Log.e("Checking", "currentFont" + typefaceList.get(currentFont));
                        holder.textView.setTypeface(typefaceList.get(currentFont));

                        currentImage--;
                        // Same wrap for backgrounds: with 15 love drawables, 0 becomes 14.
                        currentImage = (currentImage + imgname.length) % imgname.length;
                        holder.textView.setBackgroundResource(imgname[currentImage]);

                    }
                });
            }

        }

        // The collection fullscreen card wires the same edit, font, background and favorite
        // controls as the non-collection branch below.
        if (FavoriteActivity.isCollection) {
            if (FavoriteActivity.fullscreen) {
                holder.edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trans.contains("en")) {
                            MyApplication.eventAnalytics.trackEvent("New_Personalize", "clicked_1", msg_id.get(position), false, false);
                        } else {
                            MyApplication.eventAnalytics.trackEvent("New_Personalize_otherlang", "clicked_" + trans, msg_id.get(position), true, false);
                        }
                        // Opens the personalize screen with the letter text, the current
                        // background as PNG bytes, the font and the text color.
                        Intent intent = new Intent(context, cm_CustomActivity.class);
                        // The background must be a BitmapDrawable. Any other drawable type throws
                        // ClassCastException here.
                        Bitmap bitmap = ((BitmapDrawable) holder.textView.getBackground()).getBitmap();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byte[] byteArray = stream.toByteArray();


                        // A Typeface cannot be put in an Intent, so the live object is passed
                        // through the static Display_Letters field. The "typeface" extra carries
                        // only its toString text.
                        Typeface mytype = holder.textView.getTypeface(); // for getting typeface
                        Display_Letters.myMsgTypeface = mytype;

                        intent.putExtra("msg", letter_item.getLetter_desc());
                        intent.putExtra("catname", "favorite");
                        intent.putExtra("image", byteArray);
                        intent.putExtra("typeface", mytype.toString());
                        // typeface_position is always 0 from this screen.
                        intent.putExtra("typeface_position", 0);
                        int fontColor = holder.textView.getCurrentTextColor();
                        intent.putExtra("fontColor", fontColor);

                        Log.e("background", "onClick: " + holder.textView.getBackground().toString());
                        Log.e("Font typeface", "onClick: " + holder.textView.getTypeface().toString());

                        context.startActivity(intent);
                    }
                });

                // Changes only the font, with the same shared cursor and wrap as the text tap.
                holder.fontch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentFont--;
                        currentFont = (currentFont + typefaceList.size()) % typefaceList.size();
                        Log.e("Checking", "currentFont" + typefaceList.get(currentFont));
                        holder.textView.setTypeface(typefaceList.get(currentFont));
                    }
                });

                // Changes only the background, cycling through imgname for the current mode.
                holder.imgch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        currentImage--;
                        currentImage = (currentImage + imgname.length) % imgname.length;
                        holder.textView.setBackgroundResource(imgname[currentImage]);

                    }
                });
                // Toggles the favorite flag for this position in memory, in the database and on
                // the icon, then shows a toast.
                holder.btnFav.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.e("favourite button click", " ");
                                // View.findViewById matches the view itself when the ids agree,
                                // and btnFav was found by R.id.favimg, so img is the tapped
                                // button.
                                ImageView img = v.findViewById(R.id.favimg);
                                int favFlag = Integer.parseInt(fav.get(position));
                                // A small screen matches neither branch, so a tap there changes
                                // nothing. The large/xlarge branch repeats the normal one but does
                                // not call FavoriteActivity.AddRateClicks.
                                if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                                    if (favFlag == 0) {
                                        FavoriteActivity.AddRateClicks();
                                        if (FavoriteActivity.fullscreen) {
                                            img.setImageResource(R.drawable.new_favred);
                                        } else {
                                            img.setImageResource(R.drawable.fav_red);
                                        }
                                        Log.e("FavoriteImg", "" + img);
                                        // Picks where the flag is stored: the valentine helper
                                        // when valentine is non-empty, otherwise the collection or
                                        // the regular table. A non-numeric msg_id throws
                                        // NumberFormatException out of the click.
                                        if (!FavoriteActivity.valentine.equals("")) {
                                            valentineDBHelper.updateFavorite(1, Integer.parseInt(msg_id.get(position)));
                                        } else {
                                            if (FavoriteActivity.isCollection) {
                                                databaseHelper.updateCollectionFavorite(1, Integer.parseInt(msg_id.get(position)));
                                            } else {
                                                databaseHelper.updateFavorite(1, Integer.parseInt(msg_id.get(position)));
                                            }

                                        }
                                        Toast.makeText(context, context.getResources().getString(R.string.markedfav), Toast.LENGTH_SHORT).show();
                                        img.invalidate();
                                        // Updating fav keeps the next tap and the next bind of
                                        // this row consistent with what was just written.
                                        fav.set(position, "1");
                                    } else if (favFlag == 1) {
                                        if (FavoriteActivity.fullscreen) {
                                            img.setImageResource(R.drawable.new_fav);
                                        } else {
                                            img.setImageResource(R.drawable.fav_black);
                                        }
                                        if (!FavoriteActivity.valentine.equals("")) {
                                            valentineDBHelper.updateFavorite(0, Integer.parseInt(msg_id.get(position)));
                                        } else {
                                            if (FavoriteActivity.isCollection) {
                                                databaseHelper.updateCollectionFavorite(0, Integer.parseInt(msg_id.get(position)));
                                            } else {
                                                databaseHelper.updateFavorite(0, Integer.parseInt(msg_id.get(position)));
                                            }
                                        }
                                        Toast.makeText(context, context.getResources().getString(R.string.unmarkedfav), Toast.LENGTH_SHORT).show();
                                        img.invalidate();
                                        fav.set(position, "0");
                                    }
                                } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE || (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                                    // Same toggle as the normal-screen branch, for large and
                                    // xlarge screens.
                                    if (favFlag == 0) {
                                        if (FavoriteActivity.fullscreen) {
                                            img.setImageResource(R.drawable.new_favred);
                                        } else {
                                            img.setImageResource(R.drawable.fav_red);
                                        }
                                        Log.e("FavoriteImg", "" + img);
                                        if (!FavoriteActivity.valentine.equals("")) {
                                            valentineDBHelper.updateFavorite(1, Integer.parseInt(msg_id.get(position)));
                                        } else {
                                            if (FavoriteActivity.isCollection) {
                                                databaseHelper.updateCollectionFavorite(1, Integer.parseInt(msg_id.get(position)));
                                            } else {
                                                databaseHelper.updateFavorite(1, Integer.parseInt(msg_id.get(position)));
                                            }
                                        }
                                        Toast.makeText(context, context.getResources().getString(R.string.markedfav), Toast.LENGTH_SHORT).show();
                                        img.invalidate();
                                        fav.set(position, "1");
                                    } else if (favFlag == 1) {
                                        if (FavoriteActivity.fullscreen) {
                                            img.setImageResource(R.drawable.new_fav);
                                        } else {
                                            img.setImageResource(R.drawable.fav_black);
                                        }
                                        if (!FavoriteActivity.valentine.equals("")) {
                                            valentineDBHelper.updateFavorite(0, Integer.parseInt(msg_id.get(position)));
                                        } else {
                                            if (FavoriteActivity.isCollection) {
                                                databaseHelper.updateCollectionFavorite(0, Integer.parseInt(msg_id.get(position)));
                                            } else {
                                                databaseHelper.updateFavorite(0, Integer.parseInt(msg_id.get(position)));
                                            }
                                        }
                                        Toast.makeText(context, context.getResources().getString(R.string.unmarkedfav), Toast.LENGTH_SHORT).show();
                                        img.invalidate();
                                        fav.set(position, "0");
                                    }
                                }

                            }

                        }
                );
            } else {
                // favBtn is a LinearLayout wrapping the icon, so findViewById searches its
                // children for favimg. This toggle has no screen-size test and runs on every
                // screen class.
                holder.favBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ImageView img = view.findViewById(R.id.favimg);
                        int favFlag = Integer.parseInt(fav.get(position));
                        // Values other than 0 and 1 fall through both branches and change nothing.
                        if (favFlag == 0) {
                            if (FavoriteActivity.fullscreen) {
                                img.setImageResource(R.drawable.new_favred);
                            } else {
                                if (!FavoriteActivity.isCollection) {
                                    img.setImageResource(R.drawable.fav_red);
                                } else {
                                    img.setImageResource(R.drawable.ic_favorite_black_24dp);
                                }

                            }
                            Log.e("FavoriteImg", "" + img);
                            if (!FavoriteActivity.valentine.equals("")) {
                                valentineDBHelper.updateFavorite(1, Integer.parseInt(msg_id.get(position)));
                            } else {
                                if (FavoriteActivity.isCollection) {
                                    databaseHelper.updateCollectionFavorite(1, Integer.parseInt(msg_id.get(position)));
                                } else {
                                    databaseHelper.updateFavorite(1, Integer.parseInt(msg_id.get(position)));
                                }
                            }
                            Toast.makeText(context, context.getResources().getString(R.string.markedfav), Toast.LENGTH_SHORT).show();
                            img.invalidate();
                            fav.set(position, "1");

                        } else if (favFlag == 1) {

                            if (FavoriteActivity.fullscreen) {
                                img.setImageResource(R.drawable.new_fav);
                            } else {
                                if (!FavoriteActivity.isCollection) {
                                    img.setImageResource(R.drawable.fav_black);
                                } else {
                                    img.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                                }

                            }

                            if (!FavoriteActivity.valentine.equals("")) {
                                valentineDBHelper.updateFavorite(0, Integer.parseInt(msg_id.get(position)));
                            } else {

                                if (FavoriteActivity.isCollection) {
                                    databaseHelper.updateCollectionFavorite(0, Integer.parseInt(msg_id.get(position)));
                                } else {
                                    databaseHelper.updateFavorite(0, Integer.parseInt(msg_id.get(position)));
                                }
                            }
                            Toast.makeText(context, context.getResources().getString(R.string.unmarkedfav), Toast.LENGTH_SHORT).show();
                            img.invalidate();

                            fav.set(position, "0");
                        }
                    }
                });

            }

        } else {
            // Non-collection cards: the same personalize handoff as the collection fullscreen
            // card, capturing the background and font the row shows at tap time.
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (trans.contains("en")) {
                        MyApplication.eventAnalytics.trackEvent("New_Personalize", "clicked_1", msg_id.get(position), false, false);
                    } else {
                        MyApplication.eventAnalytics.trackEvent("New_Personalize_otherlang", "clicked_" + trans, msg_id.get(position), true, false);
                    }
                    Intent intent = new Intent(context, cm_CustomActivity.class);
                    // Needs a BitmapDrawable background. The ran_img drawables or a later imgch
                    // tap supply it.
                    Bitmap bitmap = ((BitmapDrawable) holder.textView.getBackground()).getBitmap();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();


                    Typeface mytype = holder.textView.getTypeface(); // for getting typeface
                    Display_Letters.myMsgTypeface = mytype;

                    intent.putExtra("msg", letter_item.getLetter_desc());
                    intent.putExtra("catname", "favorite");
                    intent.putExtra("image", byteArray);
                    intent.putExtra("typeface", mytype.toString());
                    intent.putExtra("typeface_position", 0);
                    int fontColor = holder.textView.getCurrentTextColor();
                    intent.putExtra("fontColor", fontColor);

                    Log.e("background", "onClick: " + holder.textView.getBackground().toString());
                    Log.e("Font typeface", "onClick: " + holder.textView.getTypeface().toString());

                    context.startActivity(intent);
                }
            });

            // Steps the shared font cursor back by one and applies that font to this row only.
            holder.fontch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    currentFont--;
                    currentFont = (currentFont + typefaceList.size()) % typefaceList.size();
                    Log.e("Checking", "currentFont" + typefaceList.get(currentFont));
                    holder.textView.setTypeface(typefaceList.get(currentFont));
                }
            });

            // Steps the shared background cursor back by one, wrapping within imgname.
            holder.imgch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    currentImage--;
                    currentImage = (currentImage + imgname.length) % imgname.length;
                    holder.textView.setBackgroundResource(imgname[currentImage]);

                }
            });

            // The favorite toggle for non-collection cards. The isCollection tests inside resolve
            // to the regular favorite table unless valentine is set.
            holder.btnFav.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     Log.e("favourite button click", " ");
                                                     // img is btnFav itself, found by its own id.
                                                     ImageView img = v.findViewById(R.id.favimg);
                                                     int favFlag = Integer.parseInt(fav.get(position));
                                                     // As in the collection version, small screens match
                                                     // neither branch, so taps there do nothing.
                                                     if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                                                         if (favFlag == 0) {
                                                             FavoriteActivity.AddRateClicks();
                                                             if (FavoriteActivity.fullscreen) {
                                                                 img.setImageResource(R.drawable.new_favred);
                                                             } else {
                                                                 img.setImageResource(R.drawable.fav_red);
                                                             }
                                                             Log.e("FavoriteImg", "" + img);
                                                             if (!FavoriteActivity.valentine.equals("")) {
                                                                 valentineDBHelper.updateFavorite(1, Integer.parseInt(msg_id.get(position)));
                                                             } else {
                                                                 if (FavoriteActivity.isCollection) {
                                                                     databaseHelper.updateCollectionFavorite(1, Integer.parseInt(msg_id.get(position)));
                                                                 } else {
                                                                     databaseHelper.updateFavorite(1, Integer.parseInt(msg_id.get(position)));
                                                                 }

                                                             }
                                                             Toast.makeText(context, context.getResources().getString(R.string.markedfav), Toast.LENGTH_SHORT).show();
                                                             img.invalidate();
                                                             fav.set(position, "1");
                                                         } else if (favFlag == 1) {
                                                             if (FavoriteActivity.fullscreen) {
                                                                 img.setImageResource(R.drawable.new_fav);
                                                             } else {
                                                                 img.setImageResource(R.drawable.fav_black);
                                                             }
                                                             if (!FavoriteActivity.valentine.equals("")) {
                                                                 valentineDBHelper.updateFavorite(0, Integer.parseInt(msg_id.get(position)));
                                                             } else {
                                                                 if (FavoriteActivity.isCollection) {
                                                                     databaseHelper.updateCollectionFavorite(0, Integer.parseInt(msg_id.get(position)));
                                                                 } else {
                                                                     databaseHelper.updateFavorite(0, Integer.parseInt(msg_id.get(position)));
                                                                 }
                                                             }
                                                             Toast.makeText(context, context.getResources().getString(R.string.unmarkedfav), Toast.LENGTH_SHORT).show();
                                                             img.invalidate();
                                                             fav.set(position, "0");
                                                         }
                                                     } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE || (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                                                         if (favFlag == 0) {
                                                             if (FavoriteActivity.fullscreen) {
                                                                 img.setImageResource(R.drawable.new_favred);
                                                             } else {
                                                                 img.setImageResource(R.drawable.fav_red);
                                                             }
                                                             Log.e("FavoriteImg", "" + img);
                                                             if (!FavoriteActivity.valentine.equals("")) {
                                                                 valentineDBHelper.updateFavorite(1, Integer.parseInt(msg_id.get(position)));
                                                             } else {
                                                                 if (FavoriteActivity.isCollection) {
                                                                     databaseHelper.updateCollectionFavorite(1, Integer.parseInt(msg_id.get(position)));
                                                                 } else {
                                                                     databaseHelper.updateFavorite(1, Integer.parseInt(msg_id.get(position)));
                                                                 }
                                                             }
                                                             Toast.makeText(context, context.getResources().getString(R.string.markedfav), Toast.LENGTH_SHORT).show();
                                                             img.invalidate();
                                                             fav.set(position, "1");
                                                         } else if (favFlag == 1) {
                                                             if (FavoriteActivity.fullscreen) {
                                                                 img.setImageResource(R.drawable.new_fav);
                                                             } else {
                                                                 img.setImageResource(R.drawable.fav_black);
                                                             }
                                                             if (!FavoriteActivity.valentine.equals("")) {
                                                                 valentineDBHelper.updateFavorite(0, Integer.parseInt(msg_id.get(position)));
                                                             } else {
                                                                 if (FavoriteActivity.isCollection) {
                                                                     databaseHelper.updateCollectionFavorite(0, Integer.parseInt(msg_id.get(position)));
                                                                 } else {
                                                                     databaseHelper.updateFavorite(0, Integer.parseInt(msg_id.get(position)));
                                                                 }
                                                             }
                                                             Toast.makeText(context, context.getResources().getString(R.string.unmarkedfav), Toast.LENGTH_SHORT).show();
                                                             img.invalidate();
                                                             fav.set(position, "0");
                                                         }
                                                     }

                                                 }

                                             }
            );
        }
    }

    /**
     * Renders letterLayout at its current size into a new bitmap and writes it as msg_id + ".jpg".
     * The layout must already be laid out. A zero width or height makes createBitmap throw, and
     * the outer catch only logs it, with no toast. Runs only when CheckPermission returns true,
     * which it always does on API 29 and up.
     */
    private void saveImage(int position, RelativeLayout letterLayout) {
        // Counted as an engagement click before the permission check, so it counts even when
        // saving is blocked.
        FavoriteActivity.AddRateClicks();
        // Below API 29 this may show a permission dialog and return false, in which case nothing
        // is saved on this tap.
        if (CheckPermission(context)) {
            try {
                // The bitmap below is drawn directly with draw(canvas), so it does not depend on
                // the drawing cache.
                letterLayout.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(letterLayout.getWidth(),
                        letterLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                letterLayout.draw(canvas);

                // saving Image here
                OutputStream fos = null;
                File file = null;
                // The file is named after the message id, so message "42" is saved as 42.jpg.
                String fileName = msg_id.get(position) + ".jpg";

                // A relative path under the shared Pictures folder, such as Pictures/<app name>,
                // which MediaStore needs as RELATIVE_PATH on API 29 and up.
                String imagePath = Environment.DIRECTORY_PICTURES + "/" + context.getResources().getString(R.string.app_name);

                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentValues imageValues = new ContentValues();
                imageValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                imageValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                imageValues.put(MediaStore.MediaColumns.RELATIVE_PATH, imagePath);



                ContentResolver resolver = context.getContentResolver();
                // API 29 and up writes through MediaStore with no storage permission; older
                // versions write a file path directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //Save image for Android 10 and above
                    try {
                        // A null Uri, a null stream or a failed compress is turned into an
                        // IOException, so the success toast is skipped and the inner catch logs
                        // and returns. Each save inserts a new MediaStore row, so saving the same letter
                        // twice gives two entries.
                        Uri imageContentUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues);

                        if (imageContentUri == null) {
                            throw new IOException("Failed .............");
                        }
                        // openOutputStream can return null, so the check below turns that into the
                        // same IOException path.
                        fos = resolver.openOutputStream(imageContentUri);
                        if (fos == null) {
                            throw new IOException("Failed ............");
                        }

                        // JPEG at quality 95 on this path; a false return means nothing usable was
                        // written.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos)) {
                            throw new IOException("Failed ............");
                        }
                        Toast.makeText(context, context.getString(R.string.imagesaved), Toast.LENGTH_LONG).show();

                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    } finally {
                        // The finally block runs after the catch's return too, so the stream is
                        // closed on every path once opened.
                        if (fos != null) {
                            fos.close();
                        }
                    }
                } else {
                    //Save image for SDK below Android 10

                    String root = Environment.getExternalStoragePublicDirectory(imagePath).getAbsolutePath() + "/" + context.getResources().getString(R.string.app_name);
                    // Appends the app name a second time, so a name of X gives .../Pictures/X/X on
                    // external storage.
                    File myDir = new File(root);
                    try {

                        // mkdirs can return false without throwing. In that case the
                        // FileOutputStream below fails, and its catch logs the error and returns.
                        if (!myDir.exists()) {
                            myDir.mkdirs();
                        }
                    } catch (Exception e) {
                        Toast.makeText(context, context.getString(R.string.go_to_settings), Toast.LENGTH_SHORT).show();
                    }

                    // Saving the same letter again on this path overwrites the earlier file of the
                    // same name.
                    file = new File(root, fileName);
                    try {
                        fos = new FileOutputStream(file);
                        // Quality 100 here, and the boolean result of compress is not checked on
                        // this path.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }

                    Toast.makeText(context, context.getString(R.string.imagesaved), Toast.LENGTH_LONG).show();
                    // Asks the media scanner to index the new file so gallery apps can list it;
                    // the completion callback does nothing.
                    MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });

                }


                // A save that failed in either branch has returned above, so the analytics below
                // count only saved images.
                Map<String, String> articleParams = new HashMap<String, String>();
                articleParams.put("Favorite Save Image Clicked", MainActivity.selectedCategory);
                FlurryAgent.logEvent("Favorite Save Image Clicked", articleParams);
                // English saves split into regular and collection events; other languages use one
                // event with the code in the label.
                if (trans.contains("en")) {
                    if (!FavoriteActivity.isCollection) {
                        MyApplication.eventAnalytics.trackEvent("New_Save_Image", "saveimage_1", msg_id.get(position), false, false);
                    } else {
                        MyApplication.eventAnalytics.trackEvent("Collection_Message", "saveimage", msg_id.get(position), false, false);
                    }
                } else {
                    MyApplication.eventAnalytics.trackEvent("New_Save_Image_otherlang", "saveimage_" + trans, msg_id.get(position), true, false);
                }
            } catch (Exception e) {
                // Catches anything thrown in the try, including createBitmap on a zero-sized
                // layout and the finally's close, and only prints the trace.
                e.printStackTrace();
            }
        }

    }

    /**
     * Renders letterLayout through its drawing cache, writes it as a JPEG into the app's external
     * Pictures folder, and shares it through FileProvider with the promo text. When writing fails,
     * it shows a toast and returns without sharing.
     */
    private void shareImage(int position, RelativeLayout letterLayout) {
        FavoriteActivity.AddRateClicks();
        if (CheckPermission(context)) {
            letterLayout.setDrawingCacheEnabled(true);
            // getDrawingCache returns null when the cache cannot be built, for example for a view
            // with no size or one too large for the cache. The compress below then throws into the
            // outer catch, which shows the settings toast and shares nothing.
            Bitmap bitmap = letterLayout.getDrawingCache();
            OutputStream fos = null;
            // getExternalFilesDir is app-specific storage, so the shared image never appears in
            // the gallery.
            File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Named app name plus message id, such as <app name>42.jpg, so sharing the same letter
            // again overwrites the earlier file.
            shfile = new File(picturesDir, context.getResources().getString(R.string.app_name) + msg_id.get(position) + ".jpg");
            try {
                // If opening fails, fos stays null and compress(…, null) then throws, which lands
                // in the outer catch with the settings toast.
                try {
                    fos = new FileOutputStream(shfile);
                } catch (FileNotFoundException | SecurityException e) {
                    e.printStackTrace();
                }
                // Quality 100 JPEG; the boolean result of compress is not checked.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                // The toast uses letterLayout's context, which is where the view was inflated.
                Toast.makeText(letterLayout.getContext(), context.getResources().getString(R.string.go_to_settings) + " " + context.getResources().getString(R.string.app_name), Toast.LENGTH_LONG).show();
                return;
            }
            // The authority must match a FileProvider declared in the app manifest, and shfile
            // must lie under one of its configured paths, or getUriForFile throws.
            Uri bmpUri = FileProvider.getUriForFile(context, "com.pelvolin.boyfriend.girlfriend.love.letters.provider", shfile);
            Intent share = new Intent(Intent.ACTION_SEND);
            // A wildcard image type lets any app that accepts images appear in the chooser.
            share.setType("image/*");

            TextView txt1 = new TextView(context);
            txt1.setText(Html.fromHtml(context.getResources().getString(R.string.share1) + "<br>https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters"));

            // The stream extra carries the image through a content URI; receivers read it under
            // the FileProvider's rules.
            share.putExtra(Intent.EXTRA_STREAM, bmpUri);
            share.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, txt1.getText().toString().replaceAll("<br>", "\n"));
            // The chooser is started from the adapter's context, which is expected to be the
            // hosting activity.
            context.startActivity(Intent.createChooser(share, "Share Letter"));
            Map<String, String> articleParams = new HashMap<String, String>();
            articleParams.put("Favorite Share Image Clicked", MainActivity.selectedCategory);
            FlurryAgent.logEvent("Favorite Share Image Clicked", articleParams);

            // Logs under the same English and other-language event split used by saveImage and
            // copyText.
            if (trans.contains("en")) {
                if (!FavoriteActivity.isCollection) {
                    MyApplication.eventAnalytics.trackEvent("New_Share_Image", "shareimage_1", msg_id.get(position), false, false);
                } else {
                    MyApplication.eventAnalytics.trackEvent("Collection_Message", "shareimage", msg_id.get(position), false, false);
                }
            } else {
                MyApplication.eventAnalytics.trackEvent("New_Share_Image_otherlang", "shareimage_" + trans, msg_id.get(position), true, false);
            }
            // Bumps this adapter's rate counter after the activity's static one was bumped at the
            // top.
            AddRateClicks();
        }
    }

    /**
     * Puts the letter as plain text, followed by the promo line and the store link, on the
     * clipboard, shows a toast and logs the copy.
     */
    private void copyText(int position) {
        FavoriteActivity.AddRateClicks();
        ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // fromHtml runs on the letter plus two <br> tags, so the text ends with line breaks. The
        // Spanned result becomes a String through concatenation before the promo line and link are
        // added.
        myClipboard.setPrimaryClip(ClipData.newPlainText("label", Html.fromHtml(letter_items.get(position).getLetter_desc() + "<br><br>") + context.getResources().getString(R.string.share1) + "\n" + "https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters"));
        // The application context lets the toast outlive the hosting activity.
        Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.copiedtoclipboard), Toast.LENGTH_LONG).show();

        // English copies split into regular and collection events; other languages use one event
        // with the code in the label.
        if (trans.contains("en")) {
            if (!FavoriteActivity.isCollection) {
                MyApplication.eventAnalytics.trackEvent("New_Copy_Message", "copytext_1", msg_id.get(position), false, false);
            } else {
                MyApplication.eventAnalytics.trackEvent("Collection_Message", "copytext", msg_id.get(position), false, false);
            }
        } else {
            MyApplication.eventAnalytics.trackEvent("New_Copy_Message_otherlang", "copytext_" + trans, msg_id.get(position), true, false);
        }
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("Favorite Text Copy Clicked", MainActivity.selectedCategory);
        FlurryAgent.logEvent("Favorite Text Copy Clicked", articleParams);
    }

    /**
     * Raises the stored "rateagain" count by one per call, up to 8. A missing key reads as 8 and
     * is not written. A stored 6 becomes 7; a stored 8 stays 8.
     */
    public void AddRateClicks() {
        int clicks = FavoriteActivity.sharedPreferences.getInt("rateagain", 8);
        if (clicks < 8) {
            clicks++;
            FavoriteActivity.editor.putInt("rateagain", clicks);
            // commit writes synchronously on the calling thread, the UI thread here, and returns
            // whether the write succeeded.
            FavoriteActivity.editor.commit();
            Log.e("clicks ", "" + clicks);
        }

    }

    /**
     * Reports whether the app may write to shared storage, prompting for permission below API 29
     * when it may not.
     */
    public static boolean CheckPermission(final Context context) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        // From API 29 the callers write through MediaStore or app-specific folders, so true is
        // returned without checking anything.
        if (currentapiVersion >= Build.VERSION_CODES.Q) {
            return true;
        } else {
            // When permission is missing, a dialog is shown whose OK button triggers the system
            // permission request.
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                alertBuilder.setTitle(R.string.permissionrequest);
                alertBuilder.setMessage(context.getString(R.string.permissiondialogtext));
                // setCancelable(false) stops back presses and outside taps from closing the
                // dialog, so one of the two buttons must be used.
                alertBuilder.setCancelable(false)
                        .setPositiveButton(context.getString(R.string.okaybtn), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The context must be an Activity for this cast, or tapping OK
                                // throws ClassCastException.
                                ActivityCompat.requestPermissions((Activity) context,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MainActivity.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                            }
                        })
                        .setNegativeButton(context.getString(R.string.cancelbtn), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = alertBuilder.create();
                alert.show();

            }

            // Returns the grant state right away, while the dialog is still open. On the first tap
            // this is false, so the user taps again after granting.
            return ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        }
    }

    /**
     * Draws a RelativeLayout at its current size into a new ARGB_8888 bitmap. Passing any other
     * view type throws ClassCastException on the cast.
     */
    public static Bitmap loadBitmapFromView(View v) {

        final RelativeLayout layout = (RelativeLayout) v;
        // createBitmap throws IllegalArgumentException for a zero width or height, so the view
        // must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);

        layout.draw(new Canvas(bitmap));

        return bitmap;

    }

    /**
     * Returns the size of letter_items. fav is bounds-checked on bind, but msg_id, ran_img,
     * typefacecopy and, in collection mode, bgItems are read at the same positions and need at
     * least this many entries.
     */
    @Override
    public int getItemCount() {
        return letter_items.size();
    }

    /**
     * Changing the margin affects no row until each one is bound again. The posted
     * notifyDataSetChanged below rebinds every visible row, and each bind copies marginPx into the
     * topOptions layout params.
     */
    public void setMargin(int px) {
        this.marginPx = px;
        // Use Handler to delay and notify data set changed
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main looper, where RecyclerView must be notified, even if setMargin
                // was called from another thread.
                notifyDataSetChanged();
            }
        }, 100); // 100ms delay
    }
}
