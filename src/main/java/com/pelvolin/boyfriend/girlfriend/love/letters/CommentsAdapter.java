/*
 * Turns two caller-owned lists into comment rows: onCreateViewHolder inflates comment_item,
 * ViewHolder looks up its two text views once, and onBindViewHolder fills them by position from
 * comments and ids.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.CommentModel;

import java.util.ArrayList;

/**
 * Rows of the comments sheet. Comments carry no author, so each row is labelled with the number
 * the caller gives it (1001, 1002, ...); ids must be at least as long as comments.
 */
public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {

    Context context;
    ArrayList<CommentModel> comments;
    /**
     * Read by the same position as comments; if it is shorter, binding a row past its end throws
     * IndexOutOfBoundsException.
     */
    ArrayList<Integer> ids;

    public CommentsAdapter(Context context, ArrayList<CommentModel> comments, ArrayList<Integer> ids) {
        this.context = context;
        // The lists are kept by reference, so a caller that changes them must also notify this
        // adapter.
        this.comments = comments;
        this.ids = ids;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.comment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.username.setText("User " + ids.get(position));
        holder.comment.setText(comments.get(position).getComment());
    }

    @Override
    public int getItemCount() {
        // The row count follows comments alone; ids is not consulted here.
        return comments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView username, comment;

        public ViewHolder(View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.username);
            comment = itemView.findViewById(R.id.comments);
        }
    }
}
