/*
 * Shows a list of cards, each with an image, a name and a February day. A tap on a card logs an
 * analytics event and opens Display_Letters for that name, with a "valentine" marker. The three
 * lists are matched by position, and the number of rows comes from the image array.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ValentineAdapter extends RecyclerView.Adapter<ValentineAdapter.SubCategoryViewHolder> {

    ArrayList<String> subcategory;
    Context mContext;
    ArrayList<Integer> dates;
    /**
     * Decides the row count, so subcategory and dates need at least as many entries as it has.
     */
    int[] images;


    public ValentineAdapter(Context context, ArrayList<String> subcategory_data, ArrayList<Integer> subcategory_dates, int[] subcategory_images) {
        subcategory = subcategory_data;
        mContext = context;
        dates = subcategory_dates;
        images = subcategory_images;
    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.valentine_subcat, viewGroup, false);
        return new SubCategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SubCategoryViewHolder viewHolder, final int i) {

        // loading the image
        Glide.with(mContext)
                .load(images[i])
                .into(viewHolder.imageView);

        viewHolder.subcategory_textView.setText(subcategory.get(i));
        // The day number is followed by " February", so 14 shows as "14 February".
        viewHolder.subcategorycount_date.setText(dates.get(i).toString() + " February");

        viewHolder.card_view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logs the tapped card's name under the "New_Main_Category" event.
                        MyApplication.eventAnalytics.trackEvent("New_Main_Category", "category", subcategory.get(i),false,false);
                        Intent intent = new Intent(mContext.getApplicationContext(), Display_Letters.class);
                        // SINGLE_TOP reuses a Display_Letters instance that is already on top
                        // instead of stacking a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("valentine","valentine");
                        // The name goes under the full-package SELECTED_CATEGORY key, next to a
                        // "valentine" extra that marks where the screen was opened from.
                        intent.putExtra("com.pelvolin.boyfriend.girlfriend.love.letters.SELECTED_CATEGORY",subcategory.get(i));
                        mContext.startActivity(intent);

                    }
                }
         );
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView subcategory_textView, subcategorycount_date;
        ImageView imageView;
        CardView card_view;

        public SubCategoryViewHolder(View view) {
            super(view);
            subcategory_textView = view.findViewById(R.id.catname);
            subcategorycount_date = view.findViewById(R.id.date);
            card_view = view.findViewById(R.id.card_view);
            imageView = view.findViewById(R.id.imageview);

        }
    }
}
