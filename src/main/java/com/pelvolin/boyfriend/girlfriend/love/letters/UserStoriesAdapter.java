/*
 * Shows each user story as a list row with its title, like and comment counts, a text cut to 100
 * characters that expands on tap, and buttons to like, share and open comments. Stories and their
 * like states come in as two lists matched by position. Likes are changed on screen and in
 * preferences at once, and the server request's result goes to the callback passed in. Opening
 * comments builds a bottom sheet whose views are kept in shared fields, so the server replies for
 * loading and posting comments update the sheet opened last.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.ApiGetCallback;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.ApiGetComments;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.ApiPostCallback;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.ApiPostComments;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.ApiPostLikes;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.CommentModel;
import com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.StoryModel;

import java.util.ArrayList;

/**
 * Answers its own comment load and post requests; the like requests send their results to the
 * callback given to the constructor instead.
 */
public class UserStoriesAdapter extends RecyclerView.Adapter<UserStoriesAdapter.ViewHolder> implements ApiGetCallback, ApiPostCallback {
     Context context;
     ArrayList<StoryModel> story;
     /**
      * Indexed like story, so both lists need an entry for every position that gets bound.
      */
     ArrayList<com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.Post> posts;
     /**
      * The bottom-sheet views below are filled in again each time a sheet opens, and both comment
      * callbacks write into them.
      */
     CommentsAdapter commentsAdapter;
     RecyclerView commentsrecycler;
     EditText editText;
     TextView no_comment;
     RelativeLayout post;
     /**
      * Gets the results of like requests; this adapter is not registered for them.
      */
     ApiPostCallback callback;
    /**
     * Handed to ApiGetComments on every load and added to after each successful post, so it is
     * shared across all stories' sheets.
     */
    ArrayList<CommentModel> comment ;
    /**
     * Holds one number per comment, starting at 1001, and is rebuilt whenever the comments list is
     * shown.
     */
    ArrayList<Integer> count;
     /**
      * One field for every row, so each bind overwrites it.
      */
     boolean isLiked;


    public UserStoriesAdapter(Context context, ArrayList<StoryModel> story, ArrayList<com.pelvolin.boyfriend.girlfriend.love.letters.serverutils.Post> posts, ApiPostCallback callback) {
        this.context=context;
        this.story=story;
        this.posts=posts;
        this.callback=callback;

        comment=new ArrayList<CommentModel>();
        count=new ArrayList<Integer>();
    }

    @Override
    public UserStoriesAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.userstory_item, viewGroup, false);
        return new UserStoriesAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Likes and comments are count strings; "0" leaves the label empty rather than showing "0
        // Likes".
        final StoryModel data=story.get(i);

        viewHolder.title_text.setText(data.getTitle());
        if(data.getLikes().equals("0")){
            viewHolder.likes.setText("");
        }else{
        viewHolder.likes.setText(data.getLikes()+" Likes");}
        if(data.getComments().equals("0")){
            viewHolder.comments.setText("");
        }else{
            viewHolder.comments.setText(data.getComments()+" Comments");
        }
        final String longText=data.getStory();

        // Long stories are cut to 100 characters with a tappable "... more" that shows the full text
        if (longText.length() > 100) {
            String longTextLine;
            if (longText.length() > 100) {
                longTextLine = longText.substring(0, 100) + "... more";
            } else {
                longTextLine = longText;
            }
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Swaps in the plain full text with no spans, so after one tap the row stays
                    // expanded until it is bound again.
                    viewHolder.story_text.setText(longText);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            SpannableStringBuilder spanText = new SpannableStringBuilder(longTextLine);

            // The cut text always ends with "... more", so for a 300-character story the link runs
            // from index 100 to 108.
            int indexOfLink = longTextLine.indexOf("... more");
            if (indexOfLink < 0) {
                indexOfLink = 1;
            }
            spanText.setSpan(clickableSpan, indexOfLink, longTextLine
                    .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The link part is drawn light and the story part black, split at the same index as
            // the clickable span.
            spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lightwhite)),
                    indexOfLink, longTextLine
                            .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)),
                    0, indexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            viewHolder.story_text.setMaxLines(Integer.MAX_VALUE);
            viewHolder.story_text.setText(spanText);
            // ClickableSpan only gets taps when the TextView has a link movement method.
            viewHolder.story_text.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            viewHolder.story_text.setText(longText);
        }
        // The heart is set from posts at bind time; a click reads posts again because isLiked may
        // by then belong to another row.
        isLiked=posts.get(i).isLiked;
        if(isLiked){
            viewHolder.fav.setBackgroundResource(R.drawable.favvalred);
        }else{ viewHolder.fav.setBackgroundResource(R.drawable.faval);}
        viewHolder.fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag lets only one like request through; LoveStories_Show clears it
                // when the answer arrives.
                if (isNetworkAvailable(context) && LoveStories_Show.isFavclicked == false) {
                    LoveStories_Show.isFavclicked = true;
                    String id = data.getId();
                    isLiked=posts.get(i).isLiked;
                    if (isLiked==true) {
                        // The delta sent is "-1" or "1". The count on screen changes right away,
                        // without waiting for the server's answer. For example, likes "5" that are
                        // already liked become "4".
                        new ApiPostLikes(callback).executeTask(context, "https://letters-server.example/letterfiles/update-likes.php", id, "-1");
                        // parseInt throws if the likes string isn't a whole number.
                        data.setLikes(String.valueOf(Integer.parseInt(data.getLikes()) - 1));
                        posts.get(i).setLiked(false);
                        viewHolder.likes.setText(data.getLikes().equals("0")?"":data.getLikes()+" Likes");
                        if(posts.get(i).isLiked){
                            viewHolder.fav.setBackgroundResource(R.drawable.favvalred);
                        }else{ viewHolder.fav.setBackgroundResource(R.drawable.faval);}
                        // Stores the new like state under "post_" plus the story id. commit writes
                        // it synchronously, so it is saved before the handler returns.
                        LoveStories_Show.editor.putBoolean("post_" + id, posts.get(i).isLiked).commit();
                    } else {
                        new ApiPostLikes(callback).executeTask(context, "https://letters-server.example/letterfiles/update-likes.php", id, "1");
                        data.setLikes(String.valueOf(Integer.parseInt(data.getLikes()) + 1));
                        posts.get(i).setLiked(true);
                        viewHolder.likes.setText(data.getLikes()+" Likes");
                        if(posts.get(i).isLiked){
                            viewHolder.fav.setBackgroundResource(R.drawable.favvalred);
                        }else{ viewHolder.fav.setBackgroundResource(R.drawable.faval);}
                        // Saves the liked state under the same "post_" key the unlike path uses.
                        LoveStories_Show.editor.putBoolean("post_" + id, posts.get(i).isLiked).commit();
                    }


                }else if (!isNetworkAvailable(context)){
                    // A tap while a like request is still pending is ignored.
                    Toast.makeText(context,"Please check your internet connection",Toast.LENGTH_SHORT).show();
                }

            }
        });
        viewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView text = new TextView(context);
                // The footer is built as HTML and turned into styled text through a TextView that
                // is never shown, so its <br> becomes a line break.
                text.setText(Html.fromHtml(context.getResources().getString(R.string.share1) + "<br>" + "https://play.google.com/store/apps/details?id="+ "com.pelvolin.boyfriend.girlfriend.love.letters"));
                // The title and story are plain text, shared as written, followed by the share1
                // string and the store link.
                CharSequence shareContent = data.getTitle() + "\n" + data.getStory() + "\n";
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                // Any <br> in the title or story is also turned into a newline before the footer
                // is appended.
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareContent.toString().replaceAll("<br>", "\n") + text.getText());
                context.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        viewHolder.comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the comment sheet from the comment-count label; the icon handler further
                // down builds the same sheet.
                final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
                View sheetView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet, (RelativeLayout)v.findViewById(R.id.bottomSheetContainer));
                mBottomSheetDialog.setContentView(sheetView);
                BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from((FrameLayout)mBottomSheetDialog.findViewById(R.id.design_bottom_sheet));
                // Caps the sheet at 70% of the screen height, for example 1400 px on a 2000 px
                // display, and opens it fully expanded.
                mBottomSheetBehavior.setMaxHeight((int) (context.getResources().getDisplayMetrics().heightPixels * 0.7));
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // Overwrites the shared sheet fields, so a reply from an earlier request lands in
                // this newest sheet.
                editText=sheetView.findViewById(R.id.edittext);
                post=sheetView.findViewById(R.id.post);
                no_comment=sheetView.findViewById(R.id.nocom);
                commentsrecycler=sheetView.findViewById(R.id.recycler);
                if (isNetworkAvailable(context)) {
                    // Loading starts before the sheet is shown, and the reply fills
                    // commentsrecycler or no_comment.
                    getComments(context,data.getId());
                }else{
                    Toast.makeText(context,"Please check your internet connection",Toast.LENGTH_SHORT).show();
                }
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Empty or whitespace-only text hides the post button. The text that gets
                        // posted is trimmed first.
                        if(s!=null && !s.toString().trim().isEmpty()){
                            post.setVisibility(View.VISIBLE);
                        }else{
                            post.setVisibility(View.GONE);
                        }
                    }
                });
                post.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isNetworkAvailable(context)) {
                        // Passes the row's count label so the reply handler can raise the number
                        // shown there.
                        postComments(context,data,viewHolder.comments);
                        }else{
                            Toast.makeText(context,"Please check your internet connection",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                mBottomSheetDialog.show();

            }
        });
        // Same steps as the count label handler, started from the comment icon.
        viewHolder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
                View sheetView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet, (RelativeLayout)v.findViewById(R.id.bottomSheetContainer));
                mBottomSheetDialog.setContentView(sheetView);
                BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from((FrameLayout)mBottomSheetDialog.findViewById(R.id.design_bottom_sheet));
                mBottomSheetBehavior.setMaxHeight((int) (context.getResources().getDisplayMetrics().heightPixels * 0.7));
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                editText=sheetView.findViewById(R.id.edittext);
                post=sheetView.findViewById(R.id.post);
                no_comment=sheetView.findViewById(R.id.nocom);
                commentsrecycler=sheetView.findViewById(R.id.recycler);
                if (isNetworkAvailable(context)) {
                    getComments(context,data.getId());
                }else{
                    Toast.makeText(context,"Please check your internet connection",Toast.LENGTH_SHORT).show();
                }
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        if(s!=null && !s.toString().trim().isEmpty()){
                            post.setVisibility(View.VISIBLE);
                        }else{
                            post.setVisibility(View.GONE);
                        }
                    }
                });
                post.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isNetworkAvailable(context)) {
                            postComments(context,data,viewHolder.comments);
                        }else{
                            Toast.makeText(context,"Please check your internet connection",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                mBottomSheetDialog.show();

            }
        });
    }

    /**
     * Needs ctx to be an Activity with a focused view, since the window token comes from
     * getCurrentFocus.
     */
    private void hideKeyboard(Context ctx) {
        InputMethodManager inputManager = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        Activity act = (Activity) ctx;
        if(inputManager != null) {
            inputManager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 0);
        }
    }
    private void postComments(Context context, StoryModel data, TextView comments) {
        String id = data.getId();
        // The trimmed text is read when the request starts; the reply handler reads editText again
        // to build the local comment.
        new ApiPostComments(context,data,comments,this).executeTask("https://letters-server.example/letterfiles/newcomment.php",id,editText.getText().toString().trim());
    }

    private void getComments(Context context, String id) {
        // The story id goes into the query string unchanged.
        String url = "https://letters-server.example/letterfiles/get_comments.php"+"?id="+id;
        // The cast means context has to be an Activity. The shared comment list is passed on
        // together with this adapter as the callback.
        new ApiGetComments((Activity) context, comment, UserStoriesAdapter.this).fetchComment(url);
    }
    @Override
    public int getItemCount() {
        // Row count comes from story alone; posts is expected to be at least as long.
        return story.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title_text,likes,comments;
        public TextView story_text;
        ImageView fav,comment,share;
        public ViewHolder(View view) {
            super(view);


            title_text = view.findViewById(R.id.title);
            story_text = view.findViewById(R.id.story);
            fav = view.findViewById(R.id.fav);
            comment = view.findViewById(R.id.comment);
            share = view.findViewById(R.id.share);
            likes = view.findViewById(R.id.likes);
            comments = view.findViewById(R.id.comments);

        }

    }
    /**
     * True only if there is an active network and it reports itself connected.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Part of ApiGetCallback; story lists aren't handled by this adapter.
     */
    @Override
    public void onApiRequestComplete(ArrayList<StoryModel> stories) {

    }

    @Override
    public void onApiCommentRequestComplete(ArrayList<CommentModel> comment) {
        if (comment.size() > 0) {
            commentsrecycler.setVisibility(View.VISIBLE);
            no_comment.setVisibility(View.GONE);
            count.clear();
            // Numbers each comment from 1001 upward; three comments give 1001, 1002 and 1003.
            int k=1000;
            for (int i = 0; i < comment.size(); i++) {
                k=k+1;
                count.add(k);
            }
            final LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
            commentsrecycler.setLayoutManager(layoutmanager);
            // A new adapter and layout manager are set each time instead of updating the old
            // adapter.
            commentsAdapter = new CommentsAdapter(context, comment,count);
            commentsrecycler.setAdapter(commentsAdapter);
        } else {
            commentsrecycler.setVisibility(View.GONE);
            no_comment.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onApiPostRequestComplete(String response) {
        if (response.contains("Success")) {
        }
    }


    @Override
    public void onApiCommentPostRequestComplete(String response, StoryModel storyModel, TextView comments) {
        // Nothing changes unless the reply contains "Success", so failed posts leave the text in
        // the box.
        if (response.contains("Success")) {
            // The new comment has to be built before the box is cleared on the next line, or it
            // would be empty.
            comment.add(new CommentModel(storyModel.getId(),editText.getText().toString().trim()));
            editText.setText("");
            // The count goes up from the stored string, for example "2" to "3 Comments", and is
            // written back to the story so a rebind shows it.
            int commentCount = Integer.parseInt(storyModel.getComments());
            commentCount++;
            storyModel.setComments(String.valueOf(commentCount));
            comments.setText(String.valueOf(commentCount)+" Comments");
            count.clear();
            int k=1000;
            // Rebuilds the numbering over the shared list, which now includes the new comment.
            for (int i = 0; i < comment.size(); i++) {
                k=k+1;
                count.add(k);
            }
            commentsrecycler.setVisibility(View.VISIBLE);
            no_comment.setVisibility(View.GONE);

            final LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
            commentsrecycler.setLayoutManager(layoutmanager);
            commentsAdapter = new CommentsAdapter(context, comment,count);
            commentsrecycler.setAdapter(commentsAdapter);
            Toast.makeText(context,"Comment posted",Toast.LENGTH_SHORT).show();
        }
    }

}
