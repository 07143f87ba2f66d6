/*
 * Binds two parallel lists to RecyclerView rows. onCreateViewHolder inflates one layout binding
 * per holder, and onBindViewHolder fills a recycled holder's text and image from the same index of
 * both lists.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolin.boyfriend.girlfriend.love.letters.databinding.LayoutListitemBinding;

import java.util.ArrayList;

/**
 * Rows of layout_listitem: a name with its image, one row per entry of names and images, which
 * must have the same length. Used by SplashActivity.initRecyclerView.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<String> mNames;
    private ArrayList<Integer> mImages;

    public RecyclerViewAdapter(Context context, ArrayList<String> names, ArrayList<Integer> images) {
        this.mContext = context;
        // The lists are kept by reference, not copied, so later changes to them show only after
        // the adapter is notified.
        this.mNames = names;
        this.mImages = images;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The last argument is false because RecyclerView attaches the row itself, and it rejects
        // a holder whose view already has a parent.
        return new ViewHolder(LayoutListitemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.name.setText(mNames.get(position));
        holder.binding.imageView.setImageResource(mImages.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count comes from the names alone, so an images list shorter than it makes
        // onBindViewHolder throw IndexOutOfBoundsException at the first missing position.
        return mNames.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutListitemBinding binding;

        public ViewHolder(LayoutListitemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
