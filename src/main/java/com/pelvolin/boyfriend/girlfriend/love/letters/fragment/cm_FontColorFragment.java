/*
 * Shows a horizontal list of font colors for the message text. onCreateView takes the message
 * TextView from cm_CustomActivity and passes it, along with the two color arrays from
 * cm_CustomFeature, to a new adapter.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;
import com.pelvolin.boyfriend.girlfriend.love.letters.activity.cm_CustomActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.adapters.cm_FontColorAdapter;
import com.pelvolin.boyfriend.girlfriend.love.letters.cm_CustomFeature;

public class cm_FontColorFragment extends Fragment {
    DisplayMetrics displayMetrics;

    Context mContext;
    int screenWidth, screenHeight;
    /**
     * Both fields are static, so they refer to the most recently built view and adapter and can be
     * reached without this instance.
     */
    public static TextView messageTextView;
    public static cm_FontColorAdapter cmFontColorAdapter;

    public cm_FontColorFragment() {

    }


    public static cm_FontColorFragment newInstance() {
        Bundle args = new Bundle();
        cm_FontColorFragment fragment = new cm_FontColorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cm_fragment_fontcolor, container, false);
        // Read from the activity's static field, so the activity must set it before this view is
        // inflated.
        messageTextView = cm_CustomActivity.messageTextView;

        // Each call to onCreateView builds a new adapter and replaces the static one.
        cmFontColorAdapter = new cm_FontColorAdapter(mContext, cm_CustomFeature.colorArray1, cm_CustomFeature.colorArray2, messageTextView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        RecyclerView colorRecycler = view.findViewById(R.id.fontColorReycler);
        colorRecycler.setLayoutManager(layoutManager);
        colorRecycler.setAdapter(cmFontColorAdapter);

        return view;

    }

}
