/*
 * Shows two columns of font color swatches per row, from colorIds1 and colorIds2. Tapping either
 * swatch sets msg_TextView's text color and records the choice in
 * cm_CustomFeature.selectedFontColorIndex, with second-column choices stored as position plus 14.
 * It also sets static selectedColumn so binding knows which column holds the check. Each tap
 * rebinds every row, and the row count comes from colorIds1, so colorIds2 needs at least as many
 * entries.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;
import com.pelvolin.boyfriend.girlfriend.love.letters.cm_CustomFeature;

public class cm_FontColorAdapter extends RecyclerView.Adapter<cm_FontColorAdapter.ViewHolder> {
    /**
     * A value of 1 means the first column holds the selection and 0 means the second; being
     * static, it outlives the adapter and starts at 1.
     */
    public static int selectedColumn = 1;

    Context mContext;
    Integer[] colorIds1;
    Integer[] colorIds2;
    Integer[] colorIds;

    TextView msg_TextView;

    public cm_FontColorAdapter(Context context, Integer[] colors1, Integer[] colors2, TextView textView) {
        mContext = context;
        colorIds1 = colors1;
        colorIds2 = colors2;
        msg_TextView=textView;
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cm_fontcolor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both columns are indexed by the same position, so row 2 shows colorIds1[2] and
        // colorIds2[2].
        holder.colorImageView.setBackgroundColor(ContextCompat.getColor(mContext,colorIds1[position]));
        holder.colorImageview2.setBackgroundColor(ContextCompat.getColor(mContext,colorIds2[position]));
        // Only one check mark shows across both columns: selectedColumn picks the column, and the other
        // column's check is always hidden.
        if (selectedColumn==1) {
            holder.checkRelative2.setVisibility(View.INVISIBLE);
            if (cm_CustomFeature.selectedFontColorIndex==position) {
                holder.checkRelative.setVisibility(View.VISIBLE);
            } else {
                holder.checkRelative.setVisibility(View.INVISIBLE);
            }
        }else {
            holder.checkRelative.setVisibility(View.INVISIBLE);

            // Colors of the second column are stored with an offset of 14
            if (cm_CustomFeature.selectedFontColorIndex==position+14) {
                // E.g. a stored index of 17 puts the check on row 3 of the second column.
                holder.checkRelative2.setVisibility(View.VISIBLE);
            } else {
                holder.checkRelative2.setVisibility(View.INVISIBLE);
            }
        }

        holder.colorImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msg_TextView.setTextColor(mContext.getResources().getColor(colorIds1[position]));
                // A first-column tap stores the plain position, e.g. row 5 stores 5.
                cm_CustomFeature.selectedFontColorIndex=position;
                 selectedColumn=1;
                 // Rebinding all rows also clears the check in the column that lost the selection.
                 notifyDataSetChanged();
            }
        });
        holder.colorImageview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msg_TextView.setTextColor(mContext.getResources().getColor(colorIds2[position]));
                // A second-column tap adds 14, e.g. row 2 stores 16, matching the offset checked
                // during binding.
                cm_CustomFeature.selectedFontColorIndex=position+14;
                 selectedColumn=0;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the first column only.
        return colorIds1.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView colorImageView,colorImageview2;
        RelativeLayout checkRelative, checkRelative2 ;

        public ViewHolder(View itemView) {
            super(itemView);

            colorImageView = itemView.findViewById(R.id.bgImage_color);
            colorImageview2 = itemView.findViewById(R.id.bgImage_color2);
            checkRelative = itemView.findViewById(R.id.checkRel_color);
            checkRelative2 = itemView.findViewById(R.id.checkRel_color2);

        }
    }
}
