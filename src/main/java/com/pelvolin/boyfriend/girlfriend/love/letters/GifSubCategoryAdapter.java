/*
 * Binds the activity's parallel lists to rows that show the trimmed title. On a tap it logs the
 * raw subcategory name to Flurry and to the app's analytics, then opens GifViewActivity with that
 * name, the title, the new/old flag and a "LoadActivity" marker. The row count comes from the
 * subcategory list alone, so title and gifNew must be at least as long. The typeface is loaded
 * once in the constructor and applied to both text views as each holder is created.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class GifSubCategoryAdapter extends RecyclerView.Adapter<GifSubCategoryAdapter.SubCategoryViewHolder> {
    ArrayList<String> subcategory, title;
    ArrayList<Integer> gifNew;
    Context mContext;
    Typeface typeface;

    public GifSubCategoryAdapter(Context mContext, ArrayList<String> subcategory, ArrayList<String> title, ArrayList<Integer> gifNew) {
        this.subcategory = subcategory;
        this.mContext = mContext;
        this.title = title;
        this.gifNew = gifNew;
        // Requires a non-null context with the font asset present, because it is loaded
        // immediately.
        typeface= Typeface.createFromAsset(this.mContext.getAssets(), "fonts/josefinsans.ttf");
    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gifsubcategory_view, parent, false);
        return new SubCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubCategoryViewHolder holder, final int position) {
        // The row shows the title without "Gifs", while the click handler below logs and forwards
        // the full subcategory name.
        holder.subcategory_textView.setText(title.get(position));
        holder.subcategory_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> articleParams = new HashMap<>();
                // position is captured as final at bind time, so the click reads all three lists
                // at that index when the row is tapped.
                articleParams.put("Subcategory", subcategory.get(position));
                FlurryAgent.logEvent("Gif_Subcategory_Selected", articleParams);
                MyApplication.eventAnalytics.trackEvent("New_Gifs","subcategory",subcategory.get(position),false,false);
                Intent gifviewIntent = new Intent(mContext, GifViewActivity.class);
                // SINGLE_TOP reuses a GifViewActivity already at the top of the task instead of
                // stacking a second one.
                gifviewIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                gifviewIntent.putExtra("subcategory", subcategory.get(position));
                gifviewIntent.putExtra("title", title.get(position));
                gifviewIntent.putExtra("gifnew", gifNew.get(position));
                gifviewIntent.putExtra("LoadActivity", "Loadgifs");
                mContext.startActivity(gifviewIntent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return subcategory.size();
    }

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView subcategory_textView, subcategorycount_textView;

        public SubCategoryViewHolder(View itemView) {
            super(itemView);
            subcategory_textView = (TextView) itemView.findViewById(R.id.subcategory_textview);
            // The count view only receives the typeface here, and no text is set on it in this
            // adapter.
            subcategorycount_textView = (TextView) itemView.findViewById(R.id.subcategorycount_textview);
            subcategory_textView.setTypeface(typeface);
            subcategorycount_textView.setTypeface(typeface);
        }
    }
}
