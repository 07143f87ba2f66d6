/*
 * Lists font files from assets, drawing each row's sample text in its own typeface. Tapping a row
 * applies that typeface to msg_TextView with the style named in cm_CustomFeature.selectedStyle.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;
import com.pelvolin.boyfriend.girlfriend.love.letters.cm_CustomFeature;

public class cm_FontStyleListAdapter extends RecyclerView.Adapter<cm_FontStyleListAdapter.ViewHolder> {


     Context mContext;
    /**
     * Asset paths handed to Typeface.createFromAsset; the array length is the row count.
     */
    String[] textStyles;
     String style_text;
     TextView msg_TextView;

    public cm_FontStyleListAdapter(Context context, String[] styles,TextView textView,String style) {
        mContext = context;
        textStyles = styles;
        msg_TextView=textView;
        style_text=style;
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cm_fontitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The typeface is built from assets on each bind and captured by the click listener, so a
        // tap applies the same face the row displays.
        Typeface currentface = Typeface.createFromAsset(mContext.getAssets(), textStyles[position]);
        Typeface tface = Typeface.createFromAsset(mContext.getAssets(), textStyles[position]);
        holder.sampleText.setTypeface(currentface);
        Log.e("text", "onBindViewHolder: "+currentface+","+tface );

        holder.sampleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply the chosen font with the currently selected style
                switch (cm_CustomFeature.selectedStyle) {
                    // Regular first derives a NORMAL typeface from the font, then sets it with the
                    // NORMAL style.
                    case "regular":
                        msg_TextView.setTypeface(Typeface.create(currentface, Typeface.NORMAL),  Typeface.NORMAL);
                        break;
                    case "bold":
                        // Bold, italic and bold_italic pass the font together with the matching
                        // style constant.
                        msg_TextView.setTypeface(currentface, Typeface.BOLD);
                        break;
                    case "italic":
                        msg_TextView.setTypeface(currentface, Typeface.ITALIC);
                        break;
                    case "bold_italic":
                        msg_TextView.setTypeface(currentface, Typeface.BOLD_ITALIC);
                        break;
                    default:
                        // Any other style string applies the font with no style argument.
                        msg_TextView.setTypeface(currentface);
                        break;
                }
            }


        });
    }

    @Override
    public int getItemCount() {
        // One row per font path.
        return textStyles.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView sampleText;

        public ViewHolder(View itemView) {
            super(itemView);

            sampleText=itemView.findViewById(R.id.sampleText);

        }
    }
}
