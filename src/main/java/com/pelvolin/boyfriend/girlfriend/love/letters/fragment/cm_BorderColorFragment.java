/*
 * Builds the border colour panel of the custom editor. newInstance gives the fragment an empty
 * argument bundle, and onCreateView inflates the layout and fills borderColorRecycler as one
 * horizontal row. The adapter gets the colours and the frame view straight from static fields,
 * read each time the view is created.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolin.boyfriend.girlfriend.love.letters.activity.cm_CustomActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.adapters.cm_BorderColorAdapter;
import com.pelvolin.boyfriend.girlfriend.love.letters.cm_CustomFeature;
import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.CmFragmentBgblurBinding;

/**
 * Shows the border colours in a horizontal list; a tap colours the frame around the activity's
 * message (cm_CustomActivity.OuterRelative).
 */
public class cm_BorderColorFragment extends Fragment {

    public static cm_BorderColorFragment newInstance() {
        Bundle args = new Bundle();
        cm_BorderColorFragment fragment = new cm_BorderColorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CmFragmentBgblurBinding binding = CmFragmentBgblurBinding.inflate(inflater, container, false);
        binding.borderColorRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Only colorArray1, the first 14 colours, is offered here. The adapter receives whatever
        // cm_CustomActivity.OuterRelative holds at this moment, so that view must already be set
        // when this fragment's view is built.
        binding.borderColorRecycler.setAdapter(new cm_BorderColorAdapter(getContext(), cm_CustomFeature.colorArray1, cm_CustomActivity.OuterRelative));
        return binding.getRoot();
    }
}
