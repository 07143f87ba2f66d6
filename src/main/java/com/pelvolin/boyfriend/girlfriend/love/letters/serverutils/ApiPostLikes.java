/*
 * Posts a like for one letter as JSON with Volley and reports back through
 * onApiPostRequestComplete. Only the callback is stored. The context comes with each call and is
 * used for the request queue and the error toasts. Success passes the reply JSON as text, while
 * failure shows a toast and passes text beginning with "Error: ".
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.serverutils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.pelvolin.boyfriend.girlfriend.love.letters.MyApplication;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiPostLikes {

    ApiPostCallback callback;

    public ApiPostLikes(ApiPostCallback callback){
        this.callback = callback;
    }

    public void executeTask(Context context, String postUrl, String letterId, String like) {

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("letterid", letterId);
            // The like value is sent as the string given, not as a number or boolean; org.json
            // drops a key whose value is null.
            jsonBody.put("like", like);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestQueue requestQueue = MyApplication.getRequestQueue(context);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, postUrl, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The reply is passed on as JSON text, not parsed here, so the callback
                        // must read any status from it.
                        String responseBody = response.toString();
                        Log.d("Post Request Response", responseBody);
                        if (callback != null) {
                            callback.onApiPostRequestComplete(responseBody);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String responseBody = "Error: ";
                // The server's error body is used first; with no response, the exception message
                // is used instead, which may give "Error: null".
                if (error.networkResponse != null && error.networkResponse.data != null) {
                    try {
                        responseBody += new String(error.networkResponse.data, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    responseBody += error.getMessage();
                }

                // A timeout, reached only after the one retry, gets a connectivity hint; anything
                // else gets the generic toast.
                if (error instanceof TimeoutError) {
                    Toast.makeText(context, "Check your internet connection and try again later", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Error fetching data", Toast.LENGTH_SHORT).show();
                }

                Log.e("Post Request Error", responseBody);

                // Called after the toast on failure too, with the "Error: " text, so either
                // listener ends the request by notifying the callback.
                if (callback != null) {
                    callback.onApiPostRequestComplete(responseBody);
                }
            }
        });

        // 15000 ms per first attempt and one retry of 30000 ms, since the default backoff
        // multiplier of 1 doubles the timeout.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(jsonObjectRequest);
    }
}
