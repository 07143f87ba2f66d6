/*
 * Shows filter preview thumbnails with their names and marks the selected one with a check
 * overlay. The check follows the static selectedBgFilterIndex on cm_CustomFeature, so it is shared
 * with code outside the adapter. A tap calls the callback with the item's filter when the tap is
 * not on the last clicked item, then stores the tapped index and rebinds every row.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;
import com.pelvolin.boyfriend.girlfriend.love.letters.cm_CustomFeature;
import com.pelvolin.boyfriend.girlfriend.love.letters.utils.ThumbnailCallback;
import com.pelvolin.boyfriend.girlfriend.love.letters.utils.ThumbnailItem;

import java.util.ArrayList;
import java.util.List;

public class cm_ThumbnailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "THUMBNAILS_ADAPTER";
    /**
     * A value of -1 means no thumbnail has been clicked yet.
     */
    private int lastPosition = -1;
    /**
     * dataSet and filterNames are parallel by position, so filterNames needs at least
     * dataSet.size() entries.
     */
    private List<ThumbnailItem> dataSet;
    private ThumbnailCallback thumbnailCallback;
    private ArrayList<String> filterNames;

    public cm_ThumbnailsAdapter(List<ThumbnailItem> dataSet, ThumbnailCallback thumbnailCallback,ArrayList<String> filterNames) {

        Log.v(TAG, "Thumbnails Adapter has " + dataSet.size() + " items");
        this.dataSet = dataSet;
        this.thumbnailCallback = thumbnailCallback;
        this.filterNames = filterNames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Log.v(TAG, "On Create View Holder Called");

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cm_list_thumbnail_item, parent, false);
        return new ThumbnailsViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ThumbnailItem thumbnailItem = dataSet.get(position);

        Log.v(TAG, "On Bind View Called");

        // The cast holds because onCreateViewHolder only ever makes ThumbnailsViewHolder
        // instances.
        final ThumbnailsViewHolder thumbnailsViewHolder = (ThumbnailsViewHolder) holder;
        // The check is set in both branches, so recycled holders never keep an old check mark.
        if(cm_CustomFeature.selectedBgFilterIndex==position){
            thumbnailsViewHolder.checkRelative.setVisibility(View.VISIBLE);
        }
        else{
            thumbnailsViewHolder.checkRelative.setVisibility(View.INVISIBLE);
        }
        thumbnailsViewHolder.thumbnail.setImageBitmap(thumbnailItem.image);
        // FIT_START scales the preview to fit and pins it to the top-left of the view.
        thumbnailsViewHolder.thumbnail.setScaleType(ImageView.ScaleType.FIT_START);
        thumbnailsViewHolder.filterName.setText(filterNames.get(position));
        thumbnailsViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Apply the filter only when a different thumbnail is picked
                if (lastPosition != position) {
                    thumbnailCallback.onThumbnailClick(thumbnailItem.filter);
                    lastPosition = position;
                }

                // Stored even when the filter was not reapplied, so the check mark always follows
                // the latest tap.
                cm_CustomFeature.selectedBgFilterIndex = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Static nested class, so it holds no reference to the adapter. Its fields are looked up once
     * per inflated item view.
     */
    public static class ThumbnailsViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        TextView filterName;
        RelativeLayout checkRelative;

        public ThumbnailsViewHolder(View v) {
            super(v);

            thumbnail = v.findViewById(R.id.thumbnail);
            filterName = v.findViewById(R.id.filterName);
            checkRelative= v.findViewById(R.id.checkRel);
        }
    }
}
