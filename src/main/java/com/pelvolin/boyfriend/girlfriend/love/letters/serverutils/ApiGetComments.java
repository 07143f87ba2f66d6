/*
 * Fetches comments with a Volley GET and refills a caller-owned list with them. fetchComment
 * builds a request whose success listener clears the list, hides LoveStories_Show.load, checks the
 * "response" field and turns each row of "data" into a CommentModel before handing the list to the
 * callback. The error listener hides the same view and shows a toast. The activity is held weakly,
 * and the request is queued only while it is still reachable.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.serverutils;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.pelvolin.boyfriend.girlfriend.love.letters.LoveStories_Show;
import com.pelvolin.boyfriend.girlfriend.love.letters.MyApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches comments into a list the caller owns. All instances share one request queue, made on
 * first use, so each fetch starts no new threads.
 */
public class ApiGetComments {
    /**
     * Taken from MyApplication at construction and reused for every fetch made by this instance.
     */
    private RequestQueue requestQueue;
    /**
     * The caller's list itself, not a copy: it is cleared and refilled in place, so the caller's
     * reference sees the new comments.
     */
    private ArrayList<CommentModel> commentModels;
    private ApiGetCallback callback;
    /**
     * Weak, so this object alone does not keep the activity alive; if it has been collected by the
     * time fetchComment runs, nothing is requested and no callback fires.
     */
    private WeakReference<Activity> activityRef;

    public ApiGetComments(Activity activity, ArrayList<CommentModel> commentModelList,  ApiGetCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.commentModels = commentModelList;
        this.callback = callback;
        requestQueue = MyApplication.getRequestQueue(activity);
    }

    public void fetchComment(String url) {
        Activity activity = activityRef.get();
        if (activity != null) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Cleared on every reply before the result is checked, so an
                            // unsuccessful or "No data found" reply leaves the list empty rather
                            // than holding the previous comments.
                            commentModels.clear();
                            // A shared static view, so it is null-checked; it is hidden whatever
                            // the reply says.
                            if (LoveStories_Show.load != null) {
                                LoveStories_Show.load.setVisibility(View.GONE);
                            }
                            try {
                                String result = response.getString("response");

                                // Only the exact text "Success" parses rows; "Success" with
                                // anything added falls through to the later branches.
                                if (result.equals("Success")) {
                                    JSONArray rows = response.getJSONArray("data");

                                    for (int i = 0; i < rows.length(); i++) {
                                        JSONObject obj = rows.getJSONObject(i);
                                        // Each row needs both "letterid" and "comment"; with three
                                        // rows where the second lacks "comment", only the first is
                                        // added before the catch runs.
                                        commentModels.add(new CommentModel(obj.getString("letterid"), obj.getString("comment")));
                                    }

                                    if (callback != null) {
                                        callback.onApiCommentRequestComplete(commentModels);
                                    }

                                } else if (result.contains("No data found")) {
                                    // Any result containing "No data found" counts as an empty
                                    // result: the list was just cleared, so the callback gets zero
                                    // comments.
                                    if (callback != null) {
                                        callback.onApiCommentRequestComplete(commentModels);
                                    }
                                } else {
                                    Toast.makeText(activity, "Response not successful", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                // A missing key or bad row stops parsing. Rows added so far stay
                                // in the list and no callback fires; the user is told as for an
                                // unsuccessful response.
                                e.printStackTrace();
                                Toast.makeText(activity, "Response not successful", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override

                public void onErrorResponse(VolleyError error) {
                    if (LoveStories_Show.load != null) {
                        LoveStories_Show.load.setVisibility(View.GONE);
                    }
                    // A timeout is reported only after the retry below has also run out; every
                    // other Volley error gets the generic message.
                    if (error instanceof TimeoutError) {
                        Toast.makeText(activity, "Check your internet connection and try again later", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "Error fetching data", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // 15000 ms for the first attempt plus one retry; with DEFAULT_BACKOFF_MULT of 1 the
            // retry may wait 30000 ms, so a dead connection reports a timeout after about 45
            // seconds.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            requestQueue.add(jsonObjectRequest);

        }
    }
}
