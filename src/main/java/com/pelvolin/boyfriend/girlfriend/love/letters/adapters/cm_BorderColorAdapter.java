/*
 * Shows color swatches from the resource ids in colorIds. Tapping a swatch paints msgBorderCard in
 * that color, stores the position in static cm_CustomFeature.selectedBorderColorIndex and rebinds
 * all rows so the check mark follows the selection.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;
import com.pelvolin.boyfriend.girlfriend.love.letters.cm_CustomFeature;

public class cm_BorderColorAdapter extends RecyclerView.Adapter<cm_BorderColorAdapter.ViewHolder> {

    Context mContext;
    /**
     * Color resource ids, resolved with ContextCompat on each bind and tap; the array length is
     * the row count.
     */
    Integer[] colorIds;
    RelativeLayout msgBorderCard;

    public cm_BorderColorAdapter(Context context,Integer[] Colors,RelativeLayout relativeLayout) {
        mContext = context;
       colorIds=Colors;
        msgBorderCard=relativeLayout;
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cm_bordercoloritem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.colorImageView.setBackgroundColor(ContextCompat.getColor(mContext,colorIds[position]));

        // Only the row whose position equals the stored index shows its check; INVISIBLE keeps the
        // check's layout space.
        if (cm_CustomFeature.selectedBorderColorIndex==position) {
            holder.checkRelative.setVisibility(View.VISIBLE);
        } else {
            holder.checkRelative.setVisibility(View.INVISIBLE);
        }

        holder.colorImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgBorderCard.setBackgroundColor(ContextCompat.getColor(mContext,colorIds[position]));
                cm_CustomFeature.selectedBorderColorIndex=position;
                // Every row is rebound because the previous index is not kept, e.g. tapping swatch
                // 4 after swatch 2 clears the check on 2.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return colorIds.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView colorImageView;
        RelativeLayout checkRelative;

        public ViewHolder(View itemView) {
            super(itemView);

            colorImageView = itemView.findViewById(R.id.borderImage);
            checkRelative = itemView.findViewById(R.id.checkRel);

        }
    }
}
