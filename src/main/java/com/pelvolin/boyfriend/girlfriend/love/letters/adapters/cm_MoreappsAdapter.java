/*
 * Lists promoted apps with an icon, a name and a description, and each row opens that app's store
 * link when tapped. Five parallel lists hold the app data, and moreappIndex maps each adapter
 * position to an index in them. The row count comes from totalCount rather than from any list.
 * Icons are read from files in the app's private files directory, and a successful load shows a
 * shared heading on cm_FinalActivity. Each link gets a tracking referrer added once, and a tap
 * logs an analytics event.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelvolin.boyfriend.girlfriend.love.letters.MyApplication;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;
import com.pelvolin.boyfriend.girlfriend.love.letters.activity.cm_FinalActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class cm_MoreappsAdapter extends RecyclerView.Adapter<cm_MoreappsAdapter.Holder> {
    /**
     * appName, appDesc, appLink, campaignName and iconName are parallel: entry i in each describes
     * the same app.
     */
    private final ArrayList<String> appName;
    private final ArrayList<String> appDesc;
    private final ArrayList<String> appLink;
    private final ArrayList<String> campaignName;
    private final ArrayList<String> iconName;
    private final Context mContext;
    /**
     * Must not exceed moreappIndex.size(), because each bound position reads
     * moreappIndex.get(position).
     */
    Integer totalCount;
    ArrayList<Integer> moreappIndex;

    public cm_MoreappsAdapter(Context mContext, Integer TotalCount, ArrayList<String> appName, ArrayList<String> appDesc,ArrayList<String> iconName,ArrayList<Integer> moreappIndex,ArrayList<String> appLink,ArrayList<String> campaignName) {
        this.iconName = iconName;
        this.totalCount = TotalCount;
        this.appName = appName;
        this.appDesc = appDesc;
        this.mContext = mContext;
        this.moreappIndex = moreappIndex;
        this.appLink = appLink;
        this.campaignName = campaignName;

    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView moreappsText,moreappsDesc;
        ImageView moreappsImage;
        RelativeLayout moreappsRelative;

        public Holder(View itemView) {
            super(itemView);
            moreappsText = itemView.findViewById(R.id.text_moreappname);
            moreappsDesc = itemView.findViewById(R.id.text_moreappdesc);

            moreappsImage =itemView.findViewById(R.id.img_moreapp);
            moreappsRelative = itemView.findViewById(R.id.moreapps_rel);

        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cm_moreappitem, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        try {
            // The icon file is named by iconName and sits in the files directory, so for position
            // 0 with moreappIndex [4, …] it reads iconName.get(4).
            final File iconFile = new File(mContext.getFilesDir().getAbsolutePath(), iconName.get(moreappIndex.get(position)));
            FileInputStream iconStream = new FileInputStream(iconFile);
            Bitmap image = BitmapFactory.decodeStream(iconStream);
            // The stream is closed right after decoding because the decoded Bitmap no longer needs
            // it.
            iconStream.close();
            Glide.with(mContext).load(image).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                    // Returning false in both callbacks lets Glide go on and set or clear the
                    // image itself.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // On a successful load, the shared heading on cm_FinalActivity is shown if the
                    // file exists and hidden otherwise.
                    if(iconFile.exists()){
                        cm_FinalActivity.moreAppText.setVisibility(View.VISIBLE);
                    }
                    else{
                        cm_FinalActivity.moreAppText.setVisibility(View.GONE);
                    }

                    return false;
                }
            }).into(holder.moreappsImage);

        }
        catch (FileNotFoundException e){
            // A missing icon file only skips the icon, and the row is still filled below with
            // text, link and click handler.
            e.printStackTrace();
        }
        catch (IndexOutOfBoundsException e){
            e.printStackTrace();
            // A bad index or any other failure leaves the row unbound, so a recycled holder keeps
            // whatever it showed before.
            return;
        }
        catch (Exception e){
            e.printStackTrace();
            return;
        }

        holder.moreappsRelative.setVisibility(View.VISIBLE);
        holder.moreappsText.setText(appName.get(moreappIndex.get(position)));
        holder.moreappsDesc.setText(appDesc.get(moreappIndex.get(position)));
        holder.moreappsRelative.setBackground(ContextCompat.getDrawable(mContext,R.drawable.cm_black_border));

        // Text sizes in sp by screen size class: 22/16 on xlarge, 16/12 on large, and 14/10
        // otherwise, for name and description.
        if((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE){
            holder.moreappsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            holder.moreappsDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        }
        else if((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==
                Configuration.SCREENLAYOUT_SIZE_LARGE){
            holder.moreappsText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            holder.moreappsDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        }
        else {
            holder.moreappsText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            holder.moreappsDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        }
        // Appends an encoded referrer with utm_source, utm_medium, utm_content and utm_campaign.
        // The campaign name plus "_Icon" is used for both content and campaign. The result is
        // written back into appLink, which the click handler reads, so a row bound again keeps
        // the one referrer it already has.
        if (!appLink.get(moreappIndex.get(position)).contains("&referrer=")) {
            // Both utm_content and utm_campaign take the campaign name of the app at this index
            // with "_Icon" added.
            appLink.set(moreappIndex.get(position),appLink.get(moreappIndex.get(position))+"&referrer=utm_source%3DLove_Poems%26utm_medium%3DMoreapps_AppIcons%26utm_content%3D"+
                    campaignName.get(moreappIndex.get(position))+"_Icon%26utm_campaign%3D"+ campaignName.get(moreappIndex.get(position))+"_Icon");
        }


        holder.moreappsRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logs the app's name under the MoreApps category before leaving the app.
                MyApplication.eventAnalytics.trackEvent("MoreApps", "customized_greeting", appName.get(moreappIndex.get(position)), true, false);
                Uri uri = Uri.parse(appLink.get(moreappIndex.get(position)));
                // ACTION_VIEW with the stored link lets the system choose the handler, and the
                // link already carries the referrer set during bind.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // totalCount is fixed at construction and is not tied to the list sizes.
        return totalCount;
    }


}
