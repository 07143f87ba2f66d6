/*
 * Binds a mixed list of letter rows, native ad rows and promoted-app rows, choosing the row kind
 * by the class of each mRecyclerViewItems entry and the layout by the collection and full-screen
 * modes copied from Display_Letters in the constructor. A letter bind first styles the text view
 * (background, font, padding, size), then either shows the lock and wires the reward request or
 * wires the numbered actions through setClick. Fonts and backgrounds picked by the user are kept
 * per letter id in chosenFont, chosenBg and chosenBgItem, which styleLetter reads on every bind,
 * so a recycled row shows the same look again. Copy, share and save act on the row's current
 * adapter position and report through trackAction.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelvolin.boyfriend.girlfriend.love.letters.activity.cm_CustomActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Rows of Display_Letters, for its vertical list and for its ViewPager2 (full screen). Each entry
 * of mRecyclerViewItems is a letter (a String), a NativeAd or a more-apps HashMap. The other lists
 * (letter_items, ran_img, fav, msg_id, and bgItems for a collection) are read at the same
 * position: Display_Letters puts a placeholder into each of them beside every ad row.
 * The layouts follow Display_Letters.isCollection and Display_Letters.fullscreen, which are set
 * before the adapter is made. A letter whose MYPREFERENCE flag letter_<id> (collection_<id> in a
 * collection) is not true shows only its lock; tapping it asks Display_Letters for the rewarded
 * video, and the letter opens once the reward has written the flag.
 */
public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType: ad and more-apps rows are found by their class, and
     * every other entry is a letter.
     */
    private static final int LETTER_TYPE = 0;
    private static final int NATIVE_AD_TYPE = 1;
    private static final int MORE_APPS_TYPE = 2;
    /**
     * Store address added to copied and shared text.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters";

    private List<Letter_Item> letter_items;
    /**
     * Drawable id of each row's default background, used until a background is chosen for that
     * letter id.
     */
    private ArrayList<Integer> ran_img;
    private Activity activity;
    private Context context;
    /**
     * Screen width as passed in; only the side padding of collection letters uses it, as pixels.
     */
    private int sw;
    /**
     * Both hold numbers as strings per position: fav is "0" for unmarked, msg_id is the letter id,
     * parsed to int for the DB and reward calls.
     */
    private ArrayList<String> fav, msg_id;
    /**
     * When false, isLocked returns false for every letter, so no row is locked.
     */
    private boolean checkNew;
    /**
     * Language code, checked with contains for the edit button, button text size and analytics
     * labels.
     */
    private String trans;
    private String selected_category;
    private List<Object> mRecyclerViewItems;
    private ArrayList<BgItem1> bgItems;

    /**
     * Copied from Display_Letters in the constructor, so later changes there do not reach an
     * adapter that already exists.
     */
    private boolean isCollection, fullscreen, valentine;
    /**
     * Top margin of the full-screen options, in pixels as in FavoriteAdapter: 150 while the
     * heading of Display_Letters shows, 50 while it is hidden.
     */
    private int marginInDp = 150;
    DatabaseHelper databaseHelper;
    ValentineDBHelper valentineDBHelper;
    /**
     * The eight fonts the font button cycles through, in the order added below; nexa serves only
     * button labels and more-apps text.
     */
    List<Typeface> typefaceList = new ArrayList<>();
    Typeface nexa;
    int[] imgname;
    /**
     * The backgrounds of the collection, each once, in the order of bgItems.
     */
    ArrayList<BgItem1> collectionBgs = new ArrayList<>();
    /**
     * Font and background of each letter id: a random font at first, then the ones picked with
     * the font and background buttons, so that a rebind keeps them.
     */
    HashMap<String, Typeface> chosenFont = new HashMap<>();
    /**
     * chosenBg holds a drawable id for plain letters, chosenBgItem a whole background style for
     * collection letters.
     */
    HashMap<String, Integer> chosenBg = new HashMap<>();
    HashMap<String, BgItem1> chosenBgItem = new HashMap<>();
    Random random = new Random();

    public MyAdapter(List<Letter_Item> letter_items, ArrayList<Integer> ran_img, Activity activity, Context context, int sw, ArrayList<String> fav, ArrayList<String> msg_id, boolean checkNew, String trans, String selected_category, List<Object> mRecyclerViewItems, ArrayList<BgItem1> bgItems) {
        this.letter_items = letter_items;
        this.ran_img = ran_img;
        this.activity = activity;
        this.context = context;
        this.sw = sw;
        this.fav = fav;
        this.msg_id = msg_id;
        this.checkNew = checkNew;
        this.trans = trans;
        this.selected_category = selected_category;
        this.mRecyclerViewItems = mRecyclerViewItems;
        this.bgItems = bgItems;

        isCollection = Display_Letters.isCollection;
        fullscreen = Display_Letters.fullscreen;
        // Any non-empty valentine name sends favourites to ValentineDBHelper instead of
        // DatabaseHelper.
        valentine = !Display_Letters.valentine.equals("");

        databaseHelper = new DatabaseHelper(context, context.getResources().getString(R.string.dbname), trans);
        valentineDBHelper = new ValentineDBHelper(context);

        // Fonts are loaded once here, so every row shares the same Typeface objects, and nextFont
        // can find the current one with indexOf over this list.
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/courgette.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/kaushanscript.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/rancho.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/DancingScript-Regular.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/nunito.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/oswald.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/charm.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(), "fonts/flamenco.ttf"));
        nexa = Typeface.createFromAsset(context.getAssets(), "fonts/josefinsans.ttf");

        // The background set Display_Letters picked (valentine, full-screen themes or list
        // backgrounds); the background button cycles through it.
        imgname = ((Display_Letters) activity).imgname;

        // Keeps the first appearance of each background in order, using BgItem1.equals; for
        // example bgItems A, B, A, C gives collectionBgs A, B, C.
        for (int i = 0; i < bgItems.size(); i++) {
            if (!collectionBgs.contains(bgItems.get(i))) {
                collectionBgs.add(bgItems.get(i));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mRecyclerViewItems.get(position);
        if (item instanceof NativeAd) {
            return NATIVE_AD_TYPE;
        } else if (item instanceof HashMap) {
            return MORE_APPS_TYPE;
        }
        return LETTER_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case NATIVE_AD_TYPE:
                // Ad and more-apps rows each have a list layout and a full-screen one, picked by
                // the fullscreen mode.
                return new NativeAdViewHolder(inflater.inflate(fullscreen ? R.layout.ad_unified_fullscreen : R.layout.ad_unified, parent, false));
            case MORE_APPS_TYPE:
                return new MoreAppsViewHolder(inflater.inflate(fullscreen ? R.layout.moreapps_unit_fullscreen : R.layout.moreapps_unit, parent, false));
        }
        int layout;
        // Four letter layouts: collection or not, each as list row or full screen;
        // LetterViewHolder copes with the views each one lacks.
        if (isCollection) {
            layout = fullscreen ? R.layout.collection_letter_fullscreen : R.layout.collection_msg_layout;
        } else {
            layout = fullscreen ? R.layout.love_letter_fullscreen : R.layout.love_letter;
        }
        return new LetterViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case NATIVE_AD_TYPE:
                // Ad rows reuse GifViewAdapter's filler, so both ad layouts need the asset ids it
                // looks up.
                GifViewAdapter.populateNativeAdView((NativeAd) mRecyclerViewItems.get(position), ((NativeAdViewHolder) holder).adView);
                break;
            case MORE_APPS_TYPE:
                // Any HashMap entry is read as a map of strings; a value of another type would
                // throw where it is used as a String.
                bindMoreApps((MoreAppsViewHolder) holder, (HashMap<String, String>) mRecyclerViewItems.get(position));
                break;
            default:
                bindLetter((LetterViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    /**
     * Stores the top margin of the full-screen rows and rebinds them 100 ms later, outside the
     * scroll callback that calls this.
     */
    public void setMargin(int margin) {
        // The new margin reaches rows only through the rebind below, since bindLetter reads
        // marginInDp.
        this.marginInDp = margin;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rebinds every row, not just the visible full-screen one.
                notifyDataSetChanged();
            }
        }, 100);
    }

    private void bindLetter(final LetterViewHolder holder, int position) {
        // Every per-row list is read at this position, so each must be at least as long as the
        // item list.
        final Letter_Item letter_item = letter_items.get(position);
        final String id = msg_id.get(position);
        // Decided once per bind; a reward written later shows only after the row is bound again.
        final boolean locked = isLocked(id);

        // Styling comes before the lock check, so a locked letter still gets its background.
        styleLetter(holder, position, id);
        // A locked letter keeps its background but shows no text until it is unlocked.
        holder.textView.setText(locked ? "" : Html.fromHtml(letter_item.getLetter_desc()));

        // The lock stays in the layout as INVISIBLE, while the edit views below become GONE and
        // give up their space.
        holder.lock.setVisibility(locked ? View.VISIBLE : View.INVISIBLE);
        int actions = locked ? View.INVISIBLE : View.VISIBLE;
        // setVisibility skips null views, so layouts lacking some of these buttons need no special
        // case.
        setVisibility(actions, holder.copy, holder.shareText, holder.shareImage, holder.save, holder.favBtn, holder.favimg, holder.fontch, holder.imgch);
        // Personalising is not offered for Arabic.
        int edit = (locked || trans.contains("ar")) ? View.GONE : View.VISIBLE;
        setVisibility(edit, holder.edit, holder.editbg);

        if (locked) {
            // Both the lock icon and the blank text area start the reward flow, so the letter area
            // answers a tap.
            View.OnClickListener unlock = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRewardedVideo(id);
                }
            };
            holder.lock.setOnClickListener(unlock);
            holder.textView.setOnClickListener(unlock);
            // Returns before any action listener is set; the action views are INVISIBLE or GONE
            // and so take no taps.
            return;
        }
        // Clears the unlock listeners a recycled holder may carry from a locked row;
        // setOnClickListener makes the view clickable even when given null, so setClickable(false)
        // follows.
        holder.lock.setOnClickListener(null);
        holder.textView.setOnClickListener(null);
        holder.textView.setClickable(false);

        // Only full-screen layouts have topOptions; the margin follows whether Display_Letters'
        // heading shows.
        if (fullscreen && holder.topOptions != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.topOptions.getLayoutParams();
            layoutParams.topMargin = marginInDp;
            holder.topOptions.setLayoutParams(layoutParams);
        }

        // Only layouts with labelled buttons have copybtn, and it stands in for all four labels.
        if (holder.copybtn != null) {
            holder.copybtn.setTypeface(nexa, Typeface.BOLD);
            holder.sharetextbtn.setTypeface(nexa, Typeface.BOLD);
            holder.shareimgbtn.setTypeface(nexa, Typeface.BOLD);
            holder.savebtn.setTypeface(nexa, Typeface.BOLD);
            if (trans.contains("ru") || trans.contains("fr") || trans.contains("es") || trans.contains("pt") || trans.contains("it")) {
                // ru gives 9 sp and fr, es, pt or it give 11 sp, so the longer labels fit; other
                // languages keep the layout's size.
                int size = trans.contains("ru") ? 9 : 11;
                holder.copybtn.setTextSize(size);
                holder.sharetextbtn.setTextSize(size);
                holder.shareimgbtn.setTextSize(size);
                holder.savebtn.setTextSize(size);
            }
        }

        // When fav is shorter than the item list, the heart keeps whatever icon the view already
        // has.
        if (holder.favimg != null && fav.size() > position) {
            holder.favimg.setImageResource(favIcon(Integer.parseInt(fav.get(position)) != 0));
        }

        // A layout with favBtn takes the tap there; otherwise the heart image itself is the
        // button, and the heart image is updated either way.
        View favTarget = holder.favBtn != null ? holder.favBtn : holder.favimg;
        if (favTarget != null) {
            favTarget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        toggleFavorite(holder.favimg, pos);
                    }
                }
            });
        }
        // setClick ignores views the layout lacks, so each of these calls is safe on every layout.
        setClick(holder.copy, holder, 1);
        setClick(holder.shareText, holder, 2);
        setClick(holder.shareImage, holder, 3);
        setClick(holder.save, holder, 4);
        setClick(holder.edit, holder, 5);
        setClick(holder.fontch, holder, 6);
        setClick(holder.imgch, holder, 7);
        if (isCollection && !fullscreen) {
            // The collection list has no font or background buttons: tapping the letter changes
            // both.
            setClick(holder.textView, holder, 8);
        }
    }

    /**
     * Actions of a letter row, by number: 1 copy, 2 share text, 3 share image, 4 save image,
     * 5 personalise, 6 next font, 7 next background, 8 next font and background.
     */
    private void setClick(View view, final LetterViewHolder holder, final int action) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, as rows may have moved; NO_POSITION means the
                // row is leaving and the tap is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                switch (action) {
                    case 1:
                        copyText(position);
                        break;
                    case 2:
                        shareText(position);
                        break;
                    case 3:
                        shareImage(position, holder.letterLayout);
                        break;
                    case 4:
                        saveImage(position, holder.letterLayout);
                        break;
                    case 5:
                        personalise(holder, position);
                        break;
                    case 6:
                        nextFont(holder, position);
                        break;
                    case 7:
                        nextBackground(holder, position);
                        break;
                    // nextFont runs first and records its pick in chosenFont, which the
                    // styleLetter inside nextBackground then keeps instead of the new background's
                    // own font.
                    case 8:
                        nextFont(holder, position);
                        nextBackground(holder, position);
                        break;
                }
            }
        });
    }

    private static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * A letter is locked when Display_Letters has run its lock pass (checkNew) and the letter's
     * flag is not true. Display_Letters writes the flags: true for all but every fourth letter,
     * and true for a fourth one once its rewarded video has been watched.
     */
    private boolean isLocked(String id) {
        if (!checkNew) {
            return false;
        }
        // For example id 42 reads collection_42 in a collection and letter_42 otherwise; a missing
        // key counts as locked.
        String key = (isCollection ? "collection_" : "letter_") + id;
        return !Display_Letters.sharedPreferences.getBoolean(key, false);
    }

    /**
     * rewardads_letter tells RewardLockAds that the reward is for this letter; Display_Letters
     * keeps the id and redraws the list in onResume.
     */
    private void showRewardedVideo(String id) {
        // Set before the ad call, so the flag is in place when the reward arrives.
        Display_Letters.rewardads_letter = true;
        if (isCollection) {
            // msg_id holds strings, so the id is parsed here; the collection and the plain letters
            // each have their own reward entry point.
            Display_Letters.showRewardedVideoAdCollection(activity, Integer.parseInt(id));
        } else {
            Display_Letters.showRewardedVideoAd(activity, Integer.parseInt(id));
        }
    }

    /**
     * Background, font, padding and text size of a letter.
     */
    private void styleLetter(LetterViewHolder holder, int position, String id) {
        // The length is of the stored text, HTML tags included, not of what is shown.
        int length = letter_items.get(position).getLetter_desc().length();
        if (!isCollection) {
            holder.textView.setBackgroundResource(backgroundOf(position, id));
            holder.textView.setTypeface(fontOf(id));

            // Shorter letters get more room above and below, and a larger text on small and
            // normal screens.
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the cast rounds to the nearest pixel; at density 2 a 400-character
            // letter gets (int)(50*2+0.5) = 100 px above and below and 30 px at the sides.
            int vertical = (int) ((length < 550 ? 50 : 30) * scale + 0.5f);
            int horizontal = (int) (15 * scale + 0.5f);
            holder.textView.setPadding(horizontal, vertical, horizontal, vertical);
            if (screenSize() != Configuration.SCREENLAYOUT_SIZE_LARGE && screenSize() != Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                // For example 400 characters give 19 sp, 600 give 17 and 900 give 15; large and
                // xlarge screens keep the layout's size.
                holder.textView.setTextSize(length < 550 ? 19 : length < 850 ? 17 : 15);
            }
        } else {
            BgItem1 bgItem = collectionBgOf(position, id);
            holder.textView.setBackgroundResource(bgItem.getBg());
            // A font picked with the font button or action 8 wins over the background's own font.
            if (chosenFont.containsKey(id)) {
                holder.textView.setTypeface(chosenFont.get(id));
            } else {
                holder.textView.setTypeface(ResourcesCompat.getFont(context, bgItem.getFont()));
            }
            // The background's text colour must be in a form Color.parseColor accepts, or it
            // throws IllegalArgumentException here.
            holder.textView.setTextColor(Color.parseColor(bgItem.getTextColor()));
            holder.textView.setTextAlignment(bgItem.getTextAlignment());
            // The padding is a share of the screen: height for top and bottom, width for the sides.
            int top = (int) (Display_Letters.sh * bgItem.getTop() / 100f);
            int bottom = (int) (Display_Letters.sh * bgItem.getBottom() / 100f);
            // For example sw 1080 and left 5 give 1080*5/100f = 54 px; the float division keeps
            // fractions until the cast truncates them.
            int left = (int) (sw * bgItem.getLeft() / 100f);
            int right = (int) (sw * bgItem.getRight() / 100f);
            holder.textView.setPadding(left, top, right, bottom);
            holder.textView.setGravity(bgItem.getTextLayoutGravity());
            holder.textView.setTextSize(collectionTextSize(length));
        }
    }

    private int screenSize() {
        // Keeps only the size bits of screenLayout, so it can be compared with the SIZE constants.
        return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    /**
     * Text size in sp of a collection letter, by screen size and by the length of the raw letter:
     * under 150, up to 450, up to 750, longer.
     */
    private float collectionTextSize(int length) {
        // For example a 300-character letter falls in tier 1: 18 sp on a normal screen, 24 on
        // large, 32 on xlarge.
        int tier = length < 150 ? 0 : length <= 450 ? 1 : length <= 750 ? 2 : 3;
        if (screenSize() == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            return new int[]{33, 32, 30, 30}[tier];
        } else if (screenSize() == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return new int[]{27, 24, 23, 22}[tier];
        }
        // Small, normal and undefined screen sizes all use this set.
        return new int[]{20, 18, 16, 14}[tier];
    }

    private int backgroundOf(int position, String id) {
        if (chosenBg.containsKey(id)) {
            return chosenBg.get(id);
        }
        return ran_img.get(position);
    }

    private BgItem1 collectionBgOf(int position, String id) {
        if (chosenBgItem.containsKey(id)) {
            return chosenBgItem.get(id);
        }
        return bgItems.get(position);
    }

    private Typeface fontOf(String id) {
        // A random font is drawn once per letter id and stored, so the same adapter shows that
        // font on every rebind.
        if (!chosenFont.containsKey(id)) {
            chosenFont.put(id, typefaceList.get(random.nextInt(typefaceList.size())));
        }
        return chosenFont.get(id);
    }

    private void nextFont(LetterViewHolder holder, int position) {
        // indexOf gives -1 for a font not in typefaceList, such as a collection background's own
        // font; (-1 + 1) % 8 then picks the first font.
        int current = typefaceList.indexOf(holder.textView.getTypeface());
        Typeface next = typefaceList.get((current + 1) % typefaceList.size());
        // Stored by letter id, not by position, so the pick follows the letter while rows move.
        chosenFont.put(msg_id.get(position), next);
        holder.textView.setTypeface(next);
    }

    /**
     * A collection letter moves to the next background of its collection (with that background's
     * colour and padding); any other letter to the next background of Display_Letters' set.
     */
    private void nextBackground(LetterViewHolder holder, int position) {
        String id = msg_id.get(position);
        if (isCollection) {
            // With no backgrounds the tap does nothing; the modulo below needs a non-empty list.
            if (collectionBgs.isEmpty()) {
                return;
            }
            // A background not found gives -1, so the next one is the first of the collection.
            int current = collectionBgs.indexOf(collectionBgOf(position, id));
            chosenBgItem.put(id, collectionBgs.get((current + 1) % collectionBgs.size()));
        } else {
            int currentBg = backgroundOf(position, id);
            int current = -1;
            // Finds the current background in the set; when it is absent, current stays -1 and the
            // first entry is chosen, and after the last entry the index wraps to 0.
            for (int i = 0; i < imgname.length; i++) {
                if (imgname[i] == currentBg) {
                    current = i;
                }
            }
            chosenBg.put(id, imgname[(current + 1) % imgname.length]);
        }
        // Restyling applies the new background and, in a collection, its colour, alignment and
        // padding too.
        styleLetter(holder, position, id);
    }

    private int favIcon(boolean marked) {
        // Full screen, plain list and collection list each have their own pair of heart icons.
        if (fullscreen) {
            return marked ? R.drawable.new_favred : R.drawable.new_fav;
        } else if (!isCollection) {
            return marked ? R.drawable.fav_red : R.drawable.fav_black;
        }
        return marked ? R.drawable.ic_favorite_black_24dp : R.drawable.ic_favorite_border_black_24dp;
    }

    /**
     * Marks or unmarks the letter in its table: valentine_msg for a valentine day, collection_msgs
     * for a collection, messages otherwise.
     */
    private void toggleFavorite(ImageView img, int position) {
        // "0" becomes 1 and any other value 0.
        int marked = Integer.parseInt(fav.get(position)) == 0 ? 1 : 0;
        int id = Integer.parseInt(msg_id.get(position));
        // A valentine day takes precedence over the collection mode when choosing the table.
        if (valentine) {
            valentineDBHelper.updateFavorite(marked, id);
        } else if (isCollection) {
            databaseHelper.updateCollectionFavorite(marked, id);
        } else {
            databaseHelper.updateFavorite(marked, id);
        }
        // Updating the list keeps later rebinds of this row showing the new state.
        fav.set(position, String.valueOf(marked));
        img.setImageResource(favIcon(marked == 1));
        Toast.makeText(context, context.getResources().getString(marked == 1 ? R.string.markedfav : R.string.unmarkedfav), Toast.LENGTH_SHORT).show();
    }

    private void copyText(int position) {
        ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // fromHtml turns the br tags into line breaks; the result is joined as a String with the
        // share line and the store link.
        myClipboard.setPrimaryClip(ClipData.newPlainText("label", Html.fromHtml(letter_items.get(position).getLetter_desc() + "<br><br>") + context.getResources().getString(R.string.share1) + "\n" + STORE_LINK));
        // The application context lets the toast outlive the activity.
        Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.copiedtoclipboard), Toast.LENGTH_LONG).show();
        trackAction("Text Copy Clicked", "New_Copy_Message", "copytext", position);
    }

    private String shareLine() {
        return Html.fromHtml(context.getResources().getString(R.string.share1) + "<br>" + STORE_LINK).toString();
    }

    private void shareText(int position) {
        // The letter's HTML is turned into plain text, then three line breaks separate it from the
        // share line.
        String finText = Html.fromHtml(letter_items.get(position).getLetter_desc()).toString() + "\n\n\n" + shareLine();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, finText);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
        trackAction("Share Text Clicked", "New_Share_Message", "sharetext", position);
    }

    /**
     * Draws the letter into getExternalFilesDir(Pictures)/<app_name><id>.jpg and shares it
     * through the app's FileProvider, with the share line and the store link as text.
     */
    private void shareImage(int position, RelativeLayout letterLayout) {
        // When FavoriteAdapter.CheckPermission returns false nothing is drawn or shared.
        if (!FavoriteAdapter.CheckPermission(activity)) {
            return;
        }
        // For example letter 42 becomes <app_name>42.jpg; sharing it again overwrites that file.
        File shfile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), context.getResources().getString(R.string.app_name) + msg_id.get(position) + ".jpg");
        try {
            // The bitmap is drawn from the on-screen layout, so the chosen font and background
            // appear in the image; writeJpeg closes the stream.
            writeJpeg(FavoriteAdapter.loadBitmapFromView(letterLayout), new FileOutputStream(shfile));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getResources().getString(R.string.go_to_settings) + " " + context.getResources().getString(R.string.app_name), Toast.LENGTH_LONG).show();
            return;
        }
        // Same authority as GifViewAdapter.PROVIDER.
        Uri bmpUri = FileProvider.getUriForFile(context, "com.pelvolin.boyfriend.girlfriend.love.letters.provider", shfile);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, bmpUri);
        share.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, shareLine());
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, "Share Letter"));
        trackAction("Share Image Clicked", "New_Share_Image", "shareimage", position);
    }

    /**
     * Saves the letter as <id>.jpg in Pictures/<app_name>: through MediaStore from Android 10,
     * as a file plus a media scan before.
     */
    private void saveImage(int position, RelativeLayout letterLayout) {
        if (!FavoriteAdapter.CheckPermission(activity)) {
            return;
        }
        try {
            // Drawn from the current on-screen layout, so the saved image matches what the user
            // sees.
            Bitmap bitmap = FavoriteAdapter.loadBitmapFromView(letterLayout);
            String descriptionString = msg_id.get(position) + ".jpg";
            String imagePath = Environment.DIRECTORY_PICTURES + "/" + context.getResources().getString(R.string.app_name);
            // From Android 10 the image goes in through MediaStore with RELATIVE_PATH; older
            // versions write the file directly and then ask the media scanner to index it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues imageValues = new ContentValues();
                imageValues.put(MediaStore.MediaColumns.DISPLAY_NAME, descriptionString);
                imageValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                imageValues.put(MediaStore.MediaColumns.RELATIVE_PATH, imagePath);
                ContentResolver resolver = context.getContentResolver();
                Uri imageContentUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues);
                if (imageContentUri == null) {
                    throw new IOException("No MediaStore entry for " + descriptionString);
                }
                // writeJpeg turns a null stream into an IOException, which ends in the catch
                // below.
                writeJpeg(bitmap, resolver.openOutputStream(imageContentUri));
            } else {
                // The public directory call takes the whole Pictures/<app_name> path, giving the
                // same folder as RELATIVE_PATH above.
                File myDir = Environment.getExternalStoragePublicDirectory(imagePath);
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }
                File file = new File(myDir, descriptionString);
                writeJpeg(bitmap, new FileOutputStream(file));
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
            }
            // The toast and the tracking follow only a finished save; a failure is only logged.
            Toast.makeText(context, context.getString(R.string.imagesaved), Toast.LENGTH_LONG).show();
            trackAction("Save Image Clicked", "New_Save_Image", "saveimage", position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void writeJpeg(Bitmap bitmap, OutputStream fos) throws IOException {
        // Callers may pass the nullable result of openOutputStream, so null becomes an IOException
        // here.
        if (fos == null) {
            throw new IOException("No output stream");
        }
        try {
            // compress returns false when it could not write the image, which becomes an
            // IOException; quality 100 is the highest JPEG quality.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("JPEG compression failed");
            }
        } finally {
            // Closed in finally, also when compression fails.
            fos.close();
        }
    }

    /**
     * Opens the editor with the letter, its background (PNG bytes), its font and its text colour,
     * as FavoriteAdapter does. The Typeface itself goes through Display_Letters.myMsgTypeface.
     */
    private void personalise(LetterViewHolder holder, int position) {
        // English is tracked as clicked_1; other languages carry the language code in the label.
        if (trans.contains("en")) {
            MyApplication.eventAnalytics.trackEvent("New_Personalize", "clicked_1", msg_id.get(position), false, false);
        } else {
            MyApplication.eventAnalytics.trackEvent("New_Personalize_otherlang", "clicked_" + trans, msg_id.get(position), true, false);
        }
        Intent intent = new Intent(activity, cm_CustomActivity.class);
        // The cast needs the text background to be a BitmapDrawable, such as a bitmap resource set
        // by styleLetter.
        Bitmap bitmap = ((BitmapDrawable) holder.textView.getBackground()).getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value; the bytes go into the intent below.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

        Typeface mytype = holder.textView.getTypeface();
        // Typeface cannot be put into an Intent, so the font object itself travels through this
        // static field.
        Display_Letters.myMsgTypeface = mytype;

        intent.putExtra("msg", letter_items.get(position).getLetter_desc());
        intent.putExtra("catname", selected_category);
        intent.putExtra("image", stream.toByteArray());
        intent.putExtra("typeface", mytype.toString());
        intent.putExtra("typeface_position", 0);
        intent.putExtra("fontColor", holder.textView.getCurrentTextColor());
        activity.startActivity(intent);
    }

    /**
     * English logs event_1 (Collection_Message in a collection), other languages
     * event_otherlang with the language in the label; Flurry gets the category.
     */
    private void trackAction(String flurryEvent, String event, String label, int position) {
        // For example a shared text in fr logs New_Share_Message_otherlang with the label
        // sharetext_fr.
        if (trans.contains("en")) {
            if (!isCollection) {
                MyApplication.eventAnalytics.trackEvent(event, label + "_1", msg_id.get(position), false, false);
            } else {
                MyApplication.eventAnalytics.trackEvent("Collection_Message", label, msg_id.get(position), false, false);
            }
        } else {
            MyApplication.eventAnalytics.trackEvent(event + "_otherlang", label + "_" + trans, msg_id.get(position), true, false);
        }
        // Flurry gets the event name as both name and parameter key, with the category as its
        // value.
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put(flurryEvent, selected_category);
        FlurryAgent.logEvent(flurryEvent, articleParams);
    }

    /**
     * A promoted app, with the keys Display_Letters.DisplayPopupAds puts in the map. The banner
     * and icon are files the more-apps parser saved in getFilesDir(). A tap opens AppLink.
     */
    private void bindMoreApps(MoreAppsViewHolder holder, final HashMap<String, String> hashMap) {
        holder.moreAppsName.setTypeface(nexa, Typeface.BOLD);
        holder.moreAppsName.setText(hashMap.get("AppName"));
        holder.moreAppsShortDesc.setTypeface(nexa);
        holder.moreAppsShortDesc.setText(hashMap.get("AppShortDesc"));

        // decodeFile returns null for a missing or unreadable file; the image then keeps whatever
        // it already shows.
        Bitmap banner = BitmapFactory.decodeFile(new File(context.getFilesDir(), hashMap.get("AppBigBanName")).getAbsolutePath());
        if (banner != null) {
            holder.moreappsImage.setImageBitmap(banner);
        }
        Bitmap icon = BitmapFactory.decodeFile(new File(context.getFilesDir(), hashMap.get("AppIconNames")).getAbsolutePath());
        if (icon != null) {
            holder.moreAppsIcon.setImageBitmap(icon);
        }
        // A missing or malformed colour leaves the button's current colours and is only logged.
        try {
            holder.moreappsBtn.setBackgroundColor(Color.parseColor(hashMap.get("AppBtnColor")));
            holder.moreappsBtn.setTextColor(Color.parseColor(hashMap.get("AppBtnTextColor")));
        } catch (IllegalArgumentException | NullPointerException e) {
            Log.e("MyAdapter", "more apps colours: " + e);
        }

        View.OnClickListener openApp = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting the activity can fail, for example when no app handles the link; the
                // tap is then dropped.
                try {
                    MyApplication.eventAnalytics.trackEvent("New_MoreApps", "between_letters", hashMap.get("AppCampName"), false, false);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(hashMap.get("AppLink"))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The whole row, the banner and the button all open the same link.
        holder.itemView.setOnClickListener(openApp);
        holder.moreappsImage.setOnClickListener(openApp);
        holder.moreappsBtn.setOnClickListener(openApp);
    }

    /**
     * Views of the four letter layouts. A view a layout lacks stays null: love_letter and
     * love_letter_fullscreen have copytext, sharetext, shareimg and saveimg (buttons with labels
     * in the list, icons in full screen); collection_letter_fullscreen has no sharetext;
     * collection_msg_layout has copyBtn, shareBtn, saveBtn and favBtn instead.
     */
    static class LetterViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        RelativeLayout letterLayout;
        View lock, topOptions, editbg;
        View copy, shareText, shareImage, save, favBtn;
        ImageView favimg, edit, fontch, imgch;
        TextView copybtn, sharetextbtn, shareimgbtn, savebtn;

        LetterViewHolder(View v) {
            super(v);
            textView = v.findViewById(R.id.lblLetterText);
            letterLayout = v.findViewById(R.id.linearLetterLayout);
            lock = v.findViewById(R.id.myImage_lock);
            topOptions = v.findViewById(R.id.topOptions);
            editbg = v.findViewById(R.id.editbg);

            favBtn = v.findViewById(R.id.favBtn);
            // favBtn is found only in the collection list layout; there the share button fills
            // shareImage and shareText stays null.
            if (favBtn != null) {
                copy = v.findViewById(R.id.copyBtn);
                shareImage = v.findViewById(R.id.shareBtn);
                save = v.findViewById(R.id.saveBtn);
            } else {
                copy = v.findViewById(R.id.copytext);
                shareText = v.findViewById(R.id.sharetext);
                shareImage = v.findViewById(R.id.shareimg);
                save = v.findViewById(R.id.saveimg);
            }
            favimg = v.findViewById(R.id.favimg);
            edit = v.findViewById(R.id.edit);
            fontch = v.findViewById(R.id.fontch);
            imgch = v.findViewById(R.id.imgch);

            // Only layouts with labelled buttons have these labels; in the others they stay null
            // and bindLetter skips them.
            copybtn = v.findViewById(R.id.copybtn);
            sharetextbtn = v.findViewById(R.id.sharetextbtn);
            shareimgbtn = v.findViewById(R.id.shareimgbtn);
            savebtn = v.findViewById(R.id.savebtn);
        }
    }

    /**
     * ad_unified / ad_unified_fullscreen: the NativeAdView (ad_view) and its asset views, which
     * are registered with it once.
     */
    static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        NativeAdView adView;

        NativeAdViewHolder(View v) {
            super(v);
            // The NativeAdView is looked up by id inside the inflated row, so both ad layouts need
            // ad_view.
            adView = v.findViewById(R.id.ad_view);
        }
    }

    /**
     * moreapps_unit / moreapps_unit_fullscreen.
     */
    static class MoreAppsViewHolder extends RecyclerView.ViewHolder {
        TextView moreAppsName, moreAppsShortDesc;
        ImageView moreappsImage, moreAppsIcon;
        Button moreappsBtn;

        MoreAppsViewHolder(View v) {
            super(v);
            moreAppsName = v.findViewById(R.id.moreAppsName);
            moreAppsShortDesc = v.findViewById(R.id.moreAppsShortDesc);
            moreappsImage = v.findViewById(R.id.moreappsImage);
            moreAppsIcon = v.findViewById(R.id.moreAppsIcon);
            moreappsBtn = v.findViewById(R.id.moreappsBtn);
        }
    }
}
