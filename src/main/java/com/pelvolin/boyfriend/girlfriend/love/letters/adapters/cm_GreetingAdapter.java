/*
 * Shows a grid of greeting templates and opens the chosen one in cm_DemoActivity. Each image comes
 * from the bitmap cache kept in cm_SelectGreetingActivity, and on a cache miss Glide loads it from
 * its URL and adds it to that cache. A lock overlay per position is shown or hidden from that
 * activity's shared preferences, and tapping it asks for a rewarded ad for that position. Tapping
 * an unlocked image looks up layout details in the maps by the 1-based position and passes them as
 * intent extras.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;
import com.pelvolin.boyfriend.girlfriend.love.letters.SplashActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.activity.cm_DemoActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.activity.cm_SelectGreetingActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.MyApplication;

import java.util.ArrayList;
import java.util.Map;

public class cm_GreetingAdapter extends RecyclerView.Adapter<cm_GreetingAdapter.ViewHolder>{

    ArrayList<String> imgUrls;
    String greetMessage, CategoryName;
    /**
     * Screen height in pixels, written by every constructor call into this static field and used
     * to size each image row.
     */
    Activity context;public static int sh;
    /**
     * The maps here and below are keyed by position + 1, so the first row (position 0) reads key
     * 1.
     */
    Map<Integer,String> imgalign;
    Map<Integer,Integer> imgCount;
    Map<Integer, String> textalign;

    public cm_GreetingAdapter(Activity context, ArrayList<String> imgUrls, Map<Integer, String> textalign,
                              Map<Integer, String> imgalign, Map<Integer,Integer> imgCount, String gMessage, String categoryName){
        // The lists and maps are kept as given, so later changes by the caller show up on the next
        // bind.
        this.imgUrls=imgUrls;
        this.context=context;
        this.textalign=textalign;
        this.imgalign=imgalign;
        this.imgCount = imgCount;
        this.greetMessage = gMessage;
        this.CategoryName = categoryName;
        DisplayMetrics displayMetrics=new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        sh = displayMetrics.heightPixels;

    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView categoryimg;
        RelativeLayout lockLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            categoryimg = itemView.findViewById(R.id.categoryimage);
            lockLayout = itemView.findViewById(R.id.locklayout);

        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cm_greetcatitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The cache is keyed by image URL, so the same URL at two positions shares one bitmap.
        final Bitmap bitmap =  cm_SelectGreetingActivity.getBitmapFromMemCache(imgUrls.get(position));
        if (bitmap != null) {
            Glide.with(context).load(bitmap)
                    .placeholder(R.drawable.cm_bgloading)
                    .into(holder.categoryimg);

        } else {

            // The first request fills the view, and the second fetches a plain Bitmap only to
            // store it, so later binds of this URL take the cached branch above.
            Glide.with(context).load(imgUrls.get(position))
                    .placeholder(R.drawable.cm_bgloading)
                    .into(holder.categoryimg);

            // Load the bitmap separately so it can be cached for later binds
            Glide.with(context)
                    .asBitmap()
                    .load(imgUrls.get(position))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            // Position is the one captured at bind time, so the bitmap is stored
                            // under the URL this row had when it was bound.
                            cm_SelectGreetingActivity.addBitmapToMemoryCache(imgUrls.get(position),resource);

                        }
                    });
        }

        // The key is islocked followed by the position, for example islocked + 3 for the fourth
        // row. A missing key counts as true, so a row stays locked until false is stored for it.
        if(!cm_SelectGreetingActivity.sharedPreferences.getBoolean(cm_SelectGreetingActivity.islocked+position, true))
        {
            holder.lockLayout.setVisibility(View.INVISIBLE);

        }
        else {
            holder.lockLayout.setVisibility(View.VISIBLE);
        }

        Log.e("IconUrl", imgUrls.get(position));

        // Image height is a fraction of screen height by size class. With sh = 2000, xlarge gives
        // 900, large gives 800 and every other size gives 700.
        if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE){
            ViewGroup.LayoutParams params =  holder.categoryimg.getLayoutParams();
            params.height = (int)(sh*.45);
        }
        else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==
                Configuration.SCREENLAYOUT_SIZE_LARGE){
            ViewGroup.LayoutParams params =  holder.categoryimg.getLayoutParams();
            params.height = (int)(sh*.40);
        }
        else {
            ViewGroup.LayoutParams params =  holder.categoryimg.getLayoutParams();
            params.height = (int)(sh*.35);
        }


        holder.lockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Passes the row position as a string, so the ad flow knows which row to
                    // unlock.
                    SplashActivity.rewardAd.showRewardedAd(context,"Personalised", String.valueOf(position),"prefs");
                }catch (Exception e){}


            }
        });
        holder.categoryimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sets the shared flag on the selection activity before the demo screen is
                // launched.
                cm_SelectGreetingActivity.gridclicked = true;

                Intent intent = new Intent(context, cm_DemoActivity.class);
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "category", "Personalised_Greetings_" +CategoryName, true, false);
                MyApplication.eventAnalytics.trackEvent("Personalised_Greetings", "clicked", String.valueOf(position+1), false, true);

                // Only the second and third templates (positions 1 and 2) ask for white text. All
                // others ask for black.
                if(position == 1 || position==2 ){
                    intent.putExtra("txtcolor", "white");
                }
                else{
                    intent.putExtra("txtcolor","black");
                }
                // Each scan goes over the whole map and puts the extra only on a key match. If no
                // key matches, the extra is left out and the receiver sees it as absent.
                for(Map.Entry<Integer,String> entry : textalign.entrySet()){
                    if(entry.getKey().equals(position + 1)){
                        intent.putExtra("textalign",entry.getValue());
                    }
                }

                for (Map.Entry<Integer,String> entry : imgalign.entrySet()){
                    if(entry.getKey().equals(position+1)){
                        // The string "null" marks a template without picture slots, so "images"
                        // becomes "no" while "imgalign" still carries that string.
                        if(entry.getValue().equals("null")){
                            intent.putExtra("images","no");
                        }
                        else{
                            intent.putExtra("images","yes");
                        }
                        intent.putExtra("imgalign",entry.getValue());
                    }
                }

                for (Map.Entry<Integer,Integer> entry : imgCount.entrySet()){
                    if(entry.getKey().equals(position+1)){
                        intent.putExtra("imgcount", entry.getValue());
                    }
                }


                intent.putExtra("msg", greetMessage);
                intent.putExtra("ImageUrl",imgUrls.get(position));
                context.startActivity(intent);
                // Reset right after the launch call returns, so the demo screen sees false for
                // this flag.
                cm_DemoActivity.change_bg = false;
            }
        });

}

    @Override
    public int getItemCount() {
        // Row count follows imgUrls, so the three maps need no entry for every row.
        return imgUrls.size();
    }
}
