/*
 * Builds a grid of category tiles from three lists that share positions. The type of each element
 * in mRecyclerViewItems_v decides whether a row is a promoted app (a HashMap) or a content
 * category. pgtitle supplies the titles shown on tiles, and pgtitleeng supplies English titles for
 * drawable lookup and some routing when trans is not "en". onCreateViewHolder inflates one layout
 * for both kinds of row. onBindViewHolder fills promoted rows from a banner file and content rows
 * from drawables, then attaches a click listener that routes by title to a screen, a store page,
 * an email dialog or an unlock popup. Badges and unlock flags come from MainActivity's static
 * preferences, and first taps write them.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.flurry.android.FlurryAgent;
import com.pelvolin.boyfriend.girlfriend.love.letters.lettergenerator.LetterGenerator;
import com.pelvolin.boyfriend.girlfriend.love.letters.namepoem.NamePoemSecondActivity;
import com.tz.photo.collage.filter.editor.Activities.ThumbListActivity;
import com.tz.photo.collage.filter.editor.StartActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    /**
     * Display titles in the active language, read at every position. They also serve as preference
     * keys for the "new" badge and as the keys the click chain matches on.
     */
    ArrayList<String> pgtitle;
    /**
     * English titles, aligned by position with pgtitle. They give drawable names outside English,
     * decide the Surprise Me branch in every language, and give the analytics label in the default
     * branch.
     */
    ArrayList<String> pgtitleeng;
    ViewHolder viewHolder;
     /**
      * Drawable id found during the last bind. It is a shared field, so each bind overwrites it
      * before it is read in the same call.
      */
     int resID;
     private Context context;
    public static String selectedCategory;
    /**
     * Intent extra key under which the tapped category title is passed to Display_Letters in the
     * default click branch.
     */
    public static final String SELECTED_CATEGORY = "com.pelvolin.boyfriend.girlfriend.love.letters.SELECTED_CATEGORY";
    /**
     * Loaded once per adapter in the constructor and applied to every tile title and promoted app
     * name.
     */
    public Typeface nexa;

    /**
     * View types: a HashMap element in mRecyclerViewItems_v maps to AD_TYPE, and everything else
     * maps to CONTENT_TYPE.
     */
    private static final int AD_TYPE = 1;
    private static final int CONTENT_TYPE = 0;
    private static final int SURPRISE = 2;
    /**
     * Only the runtime type of each element matters for content rows. HashMap elements are read by
     * the keys "AppBigBanName", "AppName", "AppCampName" and "AppLink".
     */
    private final List<Object> mRecyclerViewItems_v;
    /**
     * Language code. "en" versus anything else changes drawable naming, the fixed images, badge
     * visibility, the item count and the position-0 unlock rule.
     */
    String trans;
    /**
     * Host passed to MainActivity.showPopup for the unlock popups. The context field is used for
     * everything else.
     */
    Activity activity;
    /**
     * Keeps references to the given lists, so later changes to them show up in the grid. Creates
     * the font from assets, which needs a live context at construction.
     */
    public ImageAdapter(Activity activity,Context context, ArrayList<String> pgtitle,List<Object> mRecyclerViewItems_v, ArrayList<String> pgtitleeng,String trans) {

        this.mRecyclerViewItems_v = mRecyclerViewItems_v;
        this.context = context;
        this.pgtitle = pgtitle;
        this.pgtitleeng = pgtitleeng;
        nexa = Typeface.createFromAsset(context.getAssets(), "fonts/josefinsans.ttf");
        this.trans = trans;
        this.activity = activity;
    }

    // Determines the view type for the given position.
    @Override
    public int getItemViewType(int position) {
        // The check relies only on instanceof HashMap, so a promoted app entry stored as any other
        // Map type would bind as a content tile.
        return mRecyclerViewItems_v.get(position) instanceof HashMap?AD_TYPE:CONTENT_TYPE;
    }

    /**
     * Both view types inflate the same griditems layout. Only the holder class differs, so
     * onBindViewHolder can cast AD_TYPE holders to MoreAppsViewHolder. Any other view type falls
     * through to a plain ViewHolder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {

            case AD_TYPE:
                view = LayoutInflater.from(context).inflate(R.layout.griditems, parent, false);
                return new MoreAppsViewHolder(view);
        }

        view = LayoutInflater.from(context).inflate(R.layout.griditems, parent, false);
        return new ViewHolder(view);
    }

    // Replaces the content in the views that make up the RecyclerView item.
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The type is recomputed from the list rather than from the holder. This only matches the
        // holder class while the list has not changed since onCreateViewHolder.
        int viewType = getItemViewType(position);

        switch (viewType)
        {
            case SURPRISE:
                SurpriseViewHolder surpriseViewHolder =(SurpriseViewHolder) holder;
                surpriseViewHolder.surprise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String,String>map=new HashMap<>();
                        map.put("category", pgtitle.get(position));
                        FlurryAgent.logEvent("Category Selected",map);
                        MyApplication.eventAnalytics.trackEvent("New_Main_Category","category_" + trans, "Surprise Me", false, false);
                        context.startActivity(new Intent(context, SurpriseHomeActivity.class));
                    }
                });
                return;

            case AD_TYPE:
                // Promoted app rows never show the "new" badge.
                holder.newicon.setVisibility(View.GONE);
                Log.e("position More Apps: ", "++++++++++" + position);
                final MoreAppsViewHolder moreAppsHolder = (MoreAppsViewHolder) holder;
                final HashMap<String, String> hashMap = (HashMap<String, String>) mRecyclerViewItems_v.get(position);
                try {

                    // The banner file name comes from the map and is resolved inside the app's
                    // internal files directory. The file is decoded on the calling thread on every
                    // bind.
                    File f = new File(context.getFilesDir().getAbsolutePath(),  hashMap.get("AppBigBanName"));
                    FileInputStream in = new FileInputStream(f);
                    Bitmap b = BitmapFactory.decodeStream(in);
                    moreAppsHolder.moreappsImage.setImageBitmap(b);
                    in.close();
                } catch (FileNotFoundException e) {
                    // A missing banner clears the image, so a recycled holder does not keep the
                    // previous row's bitmap. An IOException can only come from close, after the
                    // bitmap is already set.
                    e.printStackTrace();
                    moreAppsHolder.moreappsImage.setImageBitmap(null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                moreAppsHolder.moreAppsName.setTypeface(nexa);
                moreAppsHolder.moreAppsName.setText(hashMap.get("AppName"));
                moreAppsHolder.moreappsImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Tracks the campaign name, then opens AppLink with ACTION_VIEW. Any
                            // exception, such as no app to handle the link, is printed and
                            // dropped, so the tap does nothing.
                            MyApplication.eventAnalytics.trackEvent("New_MoreApps", "between_categories", hashMap.get("AppCampName"), false, false);
                            Uri uri = Uri.parse(hashMap.get("AppLink"));
                            Intent i = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Returning here keeps promoted rows out of the content binding below.
                return;
        }


        // Get the menu item image resource.
        holder.title.setText(pgtitle.get(position));
        // The drawable name is the title with spaces turned into underscores and then lowercased;
        // for example, "Love Quotes" becomes "love_quotes". getIdentifier returns 0 when no such
        // drawable exists. Outside English the English title is used, so localized tiles map to
        // the same drawables.
        holder.title.setTypeface(nexa);
        if (trans.contentEquals("en")) {
            String drawableName = pgtitle.get(position).replace(" ", "_");
            drawableName = drawableName.toLowerCase();
            resID = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
        } else {
            String drawableName = pgtitleeng.get(position).replace(" ", "_");
            drawableName = drawableName.toLowerCase();
            resID = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
        }

        // In English, four titles load fixed drawables instead of the name lookup. "Love GIFs" is
        // loaded as an animated GIF, and the advice tile matches by contains rather than equality.
        // Every other case loads resID as a still bitmap.
        if (pgtitle.get(position).equalsIgnoreCase("Love GIFs") && trans.contentEquals("en")) {
            Glide.with(context).asGif().load(R.drawable.love_gifs).into(holder.iv);
        } else if (pgtitle.get(position).contains("Love & Relationship Advice") && trans.contentEquals("en")) {
            Glide.with(context).asBitmap().load(R.drawable.blog).into(holder.iv);
        } else if (pgtitle.get(position).equalsIgnoreCase("Love Letter Generator") && trans.contentEquals("en")) {
            Glide.with(context).load(R.drawable.love_letter_generator).into(holder.iv);
        }else if(pgtitle.get(position).equals("Valentine's") && trans.contentEquals("en")) {
            Glide.with(context).load(R.drawable.valencat).into(holder.iv);
        }else {
            Glide.with(context).asBitmap().load(resID).into(holder.iv);
        }

        // The badge preference is keyed by the title and read with a default of false. True shows
        // the badge. False or a missing key makes it INVISIBLE, which keeps its layout space.
        // Outside English it is GONE.
        if (trans.contentEquals("en")) {
            if (!MainActivity.sharedPreferences.getBoolean(pgtitle.get(position), false)) {
                Log.e("newkey", "onBindViewHolder: " + MainActivity.newkey + position);
                holder.newicon.setVisibility(View.INVISIBLE);
            } else {
                holder.newicon.setVisibility(View.VISIBLE);
            }
        } else {
            holder.newicon.setVisibility(View.GONE);
        }
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                System.gc();
                // Only the Love Name Poem branch fills this bundle.
                Bundle b = new Bundle();
                // Titles are tested in order and the first match wins. The position-based unlock
                // checks further down run only when no title matched. For example, a "Valentine's"
                // tile at position 1 opens the Valentine screen even while tiktok is locked.
                if (pgtitle.get(position).equalsIgnoreCase("Love GIFs")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Category", pgtitle.get(position));
                    FlurryAgent.logEvent("Category Selected", map);
                    FlurryAgent.logEvent(pgtitle.get(position));
                    MyApplication.eventAnalytics.trackEvent("New_Main_Category","category", pgtitle.get(position), false, false);
                    Intent intent = new Intent(context.getApplicationContext(), GifSubCategoryActivity.class);
                    intent.putExtra("title", "LOve GIFs");
                    context.startActivity(intent);
                } else if (pgtitle.get(position).equalsIgnoreCase("Play Now")) {
                    MyApplication.eventAnalytics.trackEvent("New_MoreApps", "between_categories", "Love_Chat_Story_Games", true, false);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.tz.love.story.chat.stories.texting.game.romantic.games.interactive.addictive.thriller.mystery&referrer=utm_source%3DLoveLetter_Category%26utm_medium%3DLoveLetter_Category%26utm_term%3DLoveLetter_Category%26utm_content%3DLoveLetter_Category%26utm_campaign%3DLoveLetter_Category"));
                    context.startActivity(intent);
                } else if (pgtitle.get(position).equalsIgnoreCase("Download Now")) {
                    MyApplication.eventAnalytics.trackEvent("New_MoreApps", "between_categories", "BF_Messages", true, false);
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.waf.lovemessageforbf&referrer=utm_source%3DLoveLetter_Category%26utm_medium%3DLoveLetter_Category%26utm_term%3DLoveLetter_Category%26utm_content%3DLoveLetter_Category%26utm_campaign%3DLoveLetter_Category");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (pgtitle.get(position).equalsIgnoreCase("Install Now")) {
                    MyApplication.eventAnalytics.trackEvent("New_MoreApps", "between_categories", "GF_Messages", true, false);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.waf.lovemessageforgf&referrer=utm_source%3DLoveLetter_Category%26utm_medium%3DLoveLetter_Category%26utm_term%3DLoveLetter_Category%26utm_content%3DLoveLetter_Category%26utm_campaign%3DLoveLetter_Category"));
                    context.startActivity(intent);
                } else if (pgtitleeng.get(position).equalsIgnoreCase("Surprise Me")) {

                    if (!MainActivity.sharedPreferencesRemoteConfig.getBoolean("insta_unlock", false)) {

                        MainActivity.showPopup(activity, "instagram");
                    } else {
                        MainActivity.editor.putBoolean("clickedval", true).commit();

                        HashMap<String, String> map = new HashMap<>();
                        map.put("category", pgtitle.get(position));
                        FlurryAgent.logEvent("Category Selected", map);
                        MyApplication.eventAnalytics.trackEvent("New_Main_Category", "category_" + trans, "Surprise Me", false, false);
                        context.startActivity(new Intent(context, SurpriseHomeActivity.class));
                    }
                } else if (pgtitle.get(position).equalsIgnoreCase("Love Name Poem")) {
                    try {
                        // This read defaults to true, while the badge check in bind defaults to
                        // false. A title with no stored key is therefore written false on its
                        // first tap. The badge is hidden on this holder at once, without waiting
                        // for a rebind.
                        if (MainActivity.sharedPreferences.getBoolean(pgtitle.get(position), true)) {
                            MainActivity.editor.putBoolean(pgtitle.get(position), false);
                            MainActivity.editor.commit();
                            holder.newicon.setVisibility(View.GONE);
                        }
                        Intent intent = new Intent(context.getApplicationContext(), NamePoemSecondActivity.class);
                        b.putString("activity", "Name Poem");
                        intent.putExtras(b);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else if(pgtitle.get(position).equalsIgnoreCase("Photo Collage") || pgtitle.get(position).equalsIgnoreCase("collage de photos"))
                {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("category", pgtitle.get(position));
                    FlurryAgent.logEvent("Category Selected", map);
                    MyApplication.eventAnalytics.trackEvent("New_Main_Category","category", pgtitle.get(position), false, false);

                    Intent intent = new Intent(context.getApplicationContext(), StartActivity.class);
                    context.startActivity(intent);
                }else if(pgtitle.get(position).equalsIgnoreCase("PIP Collage"))
                {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("category", pgtitle.get(position));
                    FlurryAgent.logEvent("Category Selected", map);
                    MyApplication.eventAnalytics.trackEvent("New_Main_Category","category", pgtitle.get(position), false, false);

                    Intent intent = new Intent(context.getApplicationContext(), ThumbListActivity.class);
                    context.startActivity(intent);
                }else if (pgtitle.get(position).equalsIgnoreCase("Love Letter Generator")) {
                    if (MainActivity.sharedPreferences.getBoolean(pgtitle.get(position), true)) {
                        MainActivity.editor.putBoolean(pgtitle.get(position), false);
                        MainActivity.editor.commit();
                        holder.newicon.setVisibility(View.GONE);
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("category", pgtitle.get(position));
                    FlurryAgent.logEvent("Category Selected", map);
                    MyApplication.eventAnalytics.trackEvent("New_Main_Category", "category", pgtitle.get(position), false, false);
                    Intent intent = new Intent(context.getApplicationContext(), LetterGenerator.class);

                    context.startActivity(intent);

                } else if (pgtitle.get(position).equalsIgnoreCase("Valentine's")) {
                    if (MainActivity.sharedPreferences.getBoolean(pgtitle.get(position), true)) {
                        MainActivity.editor.putBoolean(pgtitle.get(position), false);
                        MainActivity.editor.commit();
                        holder.newicon.setVisibility(View.GONE);
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("category", pgtitle.get(position));
                    FlurryAgent.logEvent("Category Selected", map);
                    MyApplication.eventAnalytics.trackEvent("New_Main_Category", "category_" + trans, "Valentine's", false, false);
                    context.startActivity(new Intent(context, Valentine_Subcat.class));
                } else if (pgtitle.get(position).equalsIgnoreCase("Special Love Letters")) {
                    // A new Subscribe and dialog are created on every tap. The window is sized to
                    // 90% of the screen width and 80% of its height; for example, 1080x1920 pixels
                    // gives 972x1536. ADJUST_RESIZE lets the window shrink above the keyboard.
                    Subscribe sub = new Subscribe();
                    final Dialog dialog = new Dialog(context);
                    LayoutInflater li = LayoutInflater.from(context);
                    View dialogView = li.inflate(R.layout.edialog, null);
                    dialog.setContentView(dialogView);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    double width = context.getResources().getDisplayMetrics().widthPixels * 0.90;
                    double height = context.getResources().getDisplayMetrics().heightPixels * 0.80;
                    dialog.getWindow().setLayout((int) width, (int) height);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    MyApplication.eventAnalytics.trackEvent("New_Main_Category","category", pgtitle.get(position), false, false);

                    LinearLayout back = dialog.findViewById(R.id.closeBtn);
                    final EditText emailEt = dialog.findViewById(R.id.emailEt);
                    Button subscribeBtn = dialog.findViewById(R.id.subscribeBtn);
                    // A trimmed email must be non-empty and match the platform email pattern
                    // before it goes to subscribeObject. Empty and malformed input both show the
                    // same toast. The field is cleared in every case, and the dialog stays open
                    // until the close button cancels it.
                    subscribeBtn.setOnClickListener(view -> {
                        String email = emailEt.getText().toString().trim();
                        if (!email.isEmpty()) {
                            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                sub.subscribeObject(email, context);
                                Toast.makeText(context, "Get Special Love Letter on your e-mail", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "Enter Valid Email Address", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "Enter Valid Email Address", Toast.LENGTH_SHORT).show();
                        }
                        emailEt.setText("");
                    });
                    back.setOnClickListener(view -> dialog.cancel());
                    dialog.show();
                } else if (pgtitle.get(position).equalsIgnoreCase("Love & Relationship advice and Tips")) {

                    HashMap<String, String> map = new HashMap<>();
                    map.put("category", pgtitle.get(position));
                    FlurryAgent.logEvent("Category Selected", map);
                    MyApplication.eventAnalytics.trackEvent("New_Main_Category", "category", pgtitle.get(position), false, false);

                    if (MainActivity.sharedPreferences.getBoolean(pgtitle.get(position), true)) {
                        MainActivity.editor.putBoolean(pgtitle.get(position), false);
                        MainActivity.editor.commit();
                        holder.newicon.setVisibility(View.GONE);
                    }

                    // Counts opens of the advice screen under "LandR". It writes through a fresh
                    // editor with apply, which saves asynchronously, unlike the commit calls on
                    // MainActivity.editor.
                    int landrcount = MainActivity.sharedPreferences.getInt("LandR", 0);
                    MainActivity.sharedPreferences.edit().putInt("LandR", landrcount + 1).apply();

                    Intent i = new Intent(context.getApplicationContext(), BlogMainActivity.class);
                    // SINGLE_TOP reuses the blog screen if it is already at the top of the task
                    // instead of stacking a second copy.
                    i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(i);

                } else if (!trans.equals("en") && position == 0
                        && !MainActivity.sharedPreferencesRemoteConfig.getBoolean("insta_unlock", false)) {
                    MainActivity.showPopup(activity, "instagram");
                } else if (position == 1
                        && !MainActivity.sharedPreferencesRemoteConfig.getBoolean("tiktok_unlock", false)
                        && MainActivity.sharedPreferencesRemoteConfig.getBoolean("show_tiktok", false)) {
                    MainActivity.showPopup(activity, "tiktok");
                } else {
                    // Default route. It logs the displayed title to Flurry and the English title
                    // to analytics, then opens Display_Letters with the title under
                    // SELECTED_CATEGORY and an empty "valentine" extra.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("category", pgtitle.get(position));
                    FlurryAgent.logEvent("Category Selected", map);
                    MyApplication.eventAnalytics.trackEvent("New_Main_Category", "category_" + trans, pgtitleeng.get(position), true, false);

                    Log.e("Checking: ", "cat " + pgtitle.get(position));
                    Intent intent = new Intent(context.getApplicationContext(), Display_Letters.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("valentine", "");
                    intent.putExtra(SELECTED_CATEGORY, pgtitle.get(position));
                    context.startActivity(intent);
                }
            }
        });
    }


    @Override
    public int getItemCount() {

        // The count comes from pgtitle in English and from pgtitleeng otherwise. Binding reads
        // pgtitle, pgtitleeng and mRecyclerViewItems_v at every position, so all three must be at
        // least this long.
        if (trans.contentEquals("en")) {
            return pgtitle.size();
        }
        return pgtitleeng.size();

    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the views of one griditems tile; iv is the tap target and newicon is the "new" badge.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv, newicon;
        TextView title;
        RelativeLayout newlayout;
       LinearLayout gridCard;

        public ViewHolder(View itemView) {
            super(itemView);

            newicon = itemView.findViewById(R.id.newicon);
            newlayout = itemView.findViewById(R.id.newlayout);
            gridCard = itemView.findViewById(R.id.gridCard);
            iv = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
        }
    }



    /**
     * Adds a lookup of R.id.surprise to the base lookups. onBindViewHolder casts to this class
     * only in its SURPRISE case.
     */
    public class SurpriseViewHolder extends ViewHolder {
        LinearLayout surprise;
        public SurpriseViewHolder(View itemView) {
            super(itemView);

            surprise = itemView.findViewById(R.id.surprise);
        }
    }


    /**
     * moreAppsName and moreappsImage look up the same title and img views as the base holder's
     * title and iv, so both names refer to one view.
     */
    public class MoreAppsViewHolder extends ViewHolder {
        TextView moreAppsName;
        ImageView moreappsImage, ad_app_img;
        public MoreAppsViewHolder(View itemView) {
            super(itemView);
            moreAppsName = itemView.findViewById(R.id.title);
            moreappsImage = itemView.findViewById(R.id.img);
        }
    }
}
