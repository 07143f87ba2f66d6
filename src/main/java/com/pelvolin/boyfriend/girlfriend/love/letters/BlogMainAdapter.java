/*
 * Binds parallel lists of blog titles, subtitles, image resources and paragraph texts to rows of
 * the blog_list layout, one row per title. Every list is read at the adapter position, so each
 * must hold at least as many entries as titles, in the same order. Tapping a row starts a timed
 * analytics event and opens BlogSecondActivity with that row's paragraph, title and position as
 * intent extras.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BlogMainAdapter extends RecyclerView.Adapter<BlogMainAdapter.ViewHolder>
{

    public class ViewHolder extends RecyclerView.ViewHolder
    {

        TextView subtitle;
        ImageView imgview;

        TextView title;
            LinearLayout root;

        public ViewHolder(View itemView) {

            super(itemView);

            imgview = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.txttitle);
            subtitle = itemView.findViewById(R.id.txttitle2);
            root = itemView.findViewById(R.id.root);
        }
    }


    Context context;

    int[] images;

    ArrayList<String> paragraphs;

    ArrayList<String> subtitles;

    ArrayList<String> titles;

    public BlogMainAdapter(Context context, ArrayList<String> titles, ArrayList<String> subtitles, int[] images, ArrayList<String> paragraphs) {

        this.context = context;
        this.titles = titles;
        this.subtitles = subtitles;
        this.images = images;
        this.paragraphs = paragraphs;
    }


    public BlogMainAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.blog_list , parent, false);

        return new ViewHolder(v);

    }


    public void onBindViewHolder(BlogMainAdapter.ViewHolder holder, final int position) {

        // position comes straight from RecyclerView, so every array and list must have an entry at
        // this index or the bind throws.
        holder.imgview.setImageResource(images[position]);

        holder.title.setTypeface(Typeface.createFromAsset(context.getAssets() , "fonts/NotoSans-Bold.ttf"));

        holder.subtitle.setTypeface(Typeface.createFromAsset(context.getAssets() , "fonts/NotoSans-Regular.ttf"));

        holder.title.setText(titles.get(position));

        holder.subtitle.setText(subtitles.get(position));

        Log.e("text3size" , String.valueOf(paragraphs.size()));

        Log.e("text 3 " , String.valueOf(paragraphs));

        // The listener captures the position at bind time; each bind replaces it, so a recycled
        // row opens the item it currently shows.
        holder.root.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                String para = paragraphs.get(position);

                String title = titles.get(position);

                Map<String, String> articleParams = new HashMap<>();

                articleParams.put("article", title);

                // The trailing true starts a timed event, which BlogSecondActivity ends with
                // endTimedEvent under the same "Blog" name when the user leaves.
                FlurryAgent.logEvent("Blog", articleParams, true);

                MyApplication.eventAnalytics.trackEvent("New_Blog" , "clicked" , title , true , false);

                Intent intent = new Intent(context, BlogSecondActivity.class);

                intent.putExtra("para", para);

                intent.putExtra("head", title);

                // The detail screen uses this position to index BlogMainActivity.imgs, so that
                // array must list images in the same order as the one given here.
                intent.putExtra("image", position);

                context.startActivity(intent);
            }
        });
    }

    public int getItemCount() {

        // The row count follows titles alone; the other lists are not checked against it.
        return titles.size();

    }

}
