/*
 * Fills a RecyclerView grid with one card per letter category, taken from parallel arrays of
 * names, images, questions and hints indexed by adapter position. Each card shows the category
 * image and name in the josefinsans font. Tapping the image logs an analytics event and opens
 * LetterGeneratorQuestion with that category's name, question, hint and a 1-based id. The item
 * count comes from name alone, so img, questions and hints must be at least as long as name.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.lettergenerator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvolin.boyfriend.girlfriend.love.letters.MyApplication;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public class GeneratorAdapter extends RecyclerView.Adapter<GeneratorAdapter.ViewHolder> {

    Context context;
    String[] name;
    int[] img;
    String[] questions;
    String[] hints;
    /**
     * Loaded once in the constructor so that every bind reuses the same Typeface.
     */
    Typeface nexa;

    public GeneratorAdapter(Context context, String[] name, int[] img, String[] questions, String[] hints) {

        this.context = context;
        this.name = name;
        this.img = img;
        this.questions = questions;
        this.hints = hints;
        nexa = Typeface.createFromAsset(context.getAssets(), "fonts/josefinsans.ttf");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.griditems, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.image.setImageResource(img[position]);
        holder.title.setText(name[position]);
        // The "new" badge is hidden on every card but still takes its layout space.
        holder.newicon.setVisibility(View.INVISIBLE);
        holder.title.setTypeface(nexa);

        // A new listener is set on each bind and replaces the old one, capturing the position of
        // this bind.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eventAnalytics.trackEvent("New_Generator_Category", "category", name[position], false, false);
                Intent intent = new Intent(context, LetterGeneratorQuestion.class);
                Bundle b = new Bundle();
                b.putString("catname", name[position]);
                // The id is 1-based, so the first card sends catid 1.
                b.putInt("catid", position + 1);
                b.putString("question", questions[position]);
                b.putString("hint", hints[position]);
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return name.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image, newicon;
        TextView title;
        LinearLayout gridCard;
        RelativeLayout newlayout;

        public ViewHolder(View itemView) {
            super(itemView);
            newicon = itemView.findViewById(R.id.newicon);
            newlayout = itemView.findViewById(R.id.newlayout);
            gridCard = itemView.findViewById(R.id.gridCard);
            image = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
        }
    }
}
