/*
 * Shows a row of tool tabs, each with an icon and a label, and keeps one tab highlighted. Tapping
 * an icon tells cm_CustomActivity to switch to that option screen, records the tapped position as
 * the selection and rebinds every row so the highlight moves.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;
import com.pelvolin.boyfriend.girlfriend.love.letters.activity.cm_CustomActivity;

import java.util.ArrayList;

public class cm_TabAdapter extends RecyclerView.Adapter<cm_TabAdapter.ViewHolder>{

    Context mContext;
    Integer[] tabiconIds;
    ArrayList<String> tabText = new ArrayList<>();
    /**
     * Index of the highlighted tab. It starts at 0, so the first tab is highlighted before any
     * tap.
     */
    int row_index=0;
    /**
     * tabText needs at least as many entries as tabiconIds, since the count comes from the icons
     * and each row reads its label by the same position.
     */
    public cm_TabAdapter(Context mContext, Integer[] tabiconIds,ArrayList<String> tabText) {
        this.mContext = mContext;
        this.tabiconIds = tabiconIds;
        this.tabText = tabText;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView tabicon;
        public RelativeLayout tabrel;
        public TextView tabtext;

        public ViewHolder(View itemView) {
            super(itemView);
            tabicon = itemView.findViewById(R.id.tab_icon);
            tabrel = itemView.findViewById(R.id.tabRelative);
            tabtext = itemView.findViewById(R.id.tab_text);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cm_tabitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tabicon.setImageResource(tabiconIds[position]);
        holder.tabtext.setText(tabText.get(position));
        holder.tabicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be an AppCompatActivity, or this cast throws when the tab is
                // tapped.
                cm_CustomActivity.ChangeOptionScreen((AppCompatActivity) mContext, position);
                row_index=position;
                // Rebinds all rows, because the old and the new highlighted tab both need their
                // background set again.
                notifyDataSetChanged();
            }
        });
        // The selected row gets the first color and all other rows the second. Both branches set a
        // color, so a recycled holder never keeps a stale one.
        if(row_index==position){
            holder.tabrel.setBackgroundColor(Color.parseColor("#E5E5E5"));
        }
        else{
            holder.tabrel.setBackgroundColor(Color.parseColor("#D8D8D8"));
        }
    }

    @Override
    public int getItemCount() {
        return tabiconIds.length;

    }
}
