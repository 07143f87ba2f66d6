/*
 * Shows a three-column grid of filter previews for the current background. onCreate picks the
 * source bitmap, makes one thumbnail per FilterPack filter through ThumbnailsManager's shared
 * list, and builds the adapter. onCreateView then attaches that adapter to the grid. The previews
 * show the background as it was when the fragment was created, and a later change is not picked up
 * until the fragment is created again.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;
import com.pelvolin.boyfriend.girlfriend.love.letters.adapters.cm_ThumbnailsAdapter;
import com.pelvolin.boyfriend.girlfriend.love.letters.cm_CustomFeature;
import com.pelvolin.boyfriend.girlfriend.love.letters.utils.Filter;
import com.pelvolin.boyfriend.girlfriend.love.letters.utils.FilterPack;
import com.pelvolin.boyfriend.girlfriend.love.letters.utils.ThumbnailCallback;
import com.pelvolin.boyfriend.girlfriend.love.letters.utils.ThumbnailItem;
import com.pelvolin.boyfriend.girlfriend.love.letters.utils.ThumbnailsManager;

import java.util.ArrayList;
import java.util.List;

public class cm_BgFilterFragment extends Fragment {

    Context mContext;
    cm_ThumbnailsAdapter adapter;
    static Activity activity;

    public cm_BgFilterFragment() {
    }

    public static cm_BgFilterFragment newInstance() {
        Bundle args = new Bundle();
        cm_BgFilterFragment fragment = new cm_BgFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        activity = getActivity();

        // An edited background takes priority over the chosen one. When both are null, no adapter
        // is built and the grid stays empty.
        Bitmap src = cm_CustomFeature.editedBgImg == null?cm_CustomFeature.selectedbgimg:cm_CustomFeature.editedBgImg;

        if (src != null) {
            // The thumbnail list is shared, so it is emptied first; otherwise thumbnails from an
            // earlier visit would remain in it.
            ThumbnailsManager.clearThumbs();
            List<Filter> filters = FilterPack.getFilterPack(mContext);
            ArrayList<String> filter_name_list = new ArrayList<>();

            for (Filter filter : filters) {
                // Names are added in the same order as the filters, so position i of
                // filter_name_list names filters[i].
                filter_name_list.add(filter.getName());
                ThumbnailItem thumbnailItem = new ThumbnailItem();
                thumbnailItem.image = src;
                thumbnailItem.filter = filter;
                ThumbnailsManager.addThumb(thumbnailItem);
            }

            List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(mContext);
            // The host activity is cast to ThumbnailCallback, so it must implement that interface
            // or this line throws ClassCastException.
            adapter = new cm_ThumbnailsAdapter(thumbs, (ThumbnailCallback) activity, filter_name_list);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cm_fragment_bgfilter, container, false);
        RecyclerView filterRecyclerView;


        // Skipped when onCreate found no source bitmap. In that case the recycler in the layout
        // gets no layout manager and no adapter.
        if (adapter != null) {
            GridLayoutManager layoutmanager = new GridLayoutManager(mContext, 3);
            filterRecyclerView = view.findViewById(R.id.filterRecycler);
            filterRecyclerView.setLayoutManager(layoutmanager);
            filterRecyclerView.setAdapter(adapter);
        }

        return view;

    }

}
