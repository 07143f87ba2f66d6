/*
 * Fetches stories with a Volley GET and appends them to a caller-owned list. fetchData queues a
 * request whose success listener hides LoveStories_Show.load and checks the "response" field. On
 * "Success" it builds a StoryModel from each row of "data" and passes the list to the callback.
 * Any other result, a parse failure or a network error only shows a toast. The list is never
 * cleared here, so each call adds to what earlier calls put in it.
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
 * Fetches stories into a caller-owned list and passes that same list back. All instances share
 * one request queue, made on first use, so each fetch starts no new threads.
 */
public class ApiGettTask {
    private RequestQueue requestQueue;
    /**
     * The caller's list, used in place; two successful fetches of ten rows each leave twenty
     * entries in it.
     */
    private ArrayList<StoryModel> storyModels;
    private ApiGetCallback callback;
    /**
     * Held weakly; if the activity has been collected when fetchData is called, nothing is
     * requested and no callback fires.
     */
    private WeakReference<Activity> activityRef;

    public ApiGettTask(Activity activity, ArrayList<StoryModel> storyModelList,  ApiGetCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.storyModels = storyModelList;
        this.callback = callback;
        requestQueue = MyApplication.getRequestQueue(activity);
    }

        public void fetchData(String url) {
            Activity activity = activityRef.get();
            if (activity != null) {
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // Hidden before parsing, so the loading view disappears on every
                                // reply, successful or not.
                                if (LoveStories_Show.load != null) {
                                    LoveStories_Show.load.setVisibility(View.GONE);
                                }
                                try {
                                    String result = response.getString("response");

                                    // Only an exact "Success" builds rows. There is no empty-data
                                    // branch, so any other text, such as one reporting no data,
                                    // skips the callback and shows the failure toast.
                                    if (result.equals("Success")) {
                                        JSONArray rows = response.getJSONArray("data");

                                        for (int i = 0; i < rows.length(); i++) {
                                            JSONObject obj = rows.getJSONObject(i);
                                            // All five fields are read with getString, so numeric
                                            // likes or comment counts arrive as text; a row
                                            // missing any of the keys throws, and later rows are
                                            // not read.
                                            storyModels.add(new StoryModel(obj.getString("id"), obj.getString("title"), obj.getString("letter"), obj.getString("likes"), obj.getString("comments")));
                                        }

                                        if (callback != null) {
                                            callback.onApiRequestComplete(storyModels);
                                        }

                                    } else {
                                        Toast.makeText(activity, "Response not successful", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    // Rows added before the failure remain, and the callback is
                                    // skipped; the user is told as for an unsuccessful response.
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
                        // TimeoutError comes only once the single retry has also timed out; other
                        // errors, such as an HTTP error status, get the generic toast.
                        if (error instanceof TimeoutError) {
                            Toast.makeText(activity, "Check your internet connection and try again later", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "Error fetching data", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Each first attempt may wait 15000 ms. The one retry waits 30000 ms, because
                // DEFAULT_BACKOFF_MULT adds the current timeout times 1.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                // Queued only inside the live-activity check; the listeners later use that same
                // activity for their toasts.
                requestQueue.add(jsonObjectRequest);

            }
        }
    }
