/*
 * Posts a new letter as JSON over HttpURLConnection on an AsyncTask and hands the reply text to
 * ApiPostCallback. executeTask starts a fresh task with this object's callback and arms a 15000 ms
 * timer. doInBackground sends username, email, title and letter, and returns either the body or an
 * "Error: " string, which onPostExecute passes on. If the timer finds the task still running, it
 * cancels it, hides LoveStories_Input.load and shows a toast; then the callback is not called.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.serverutils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pelvolin.boyfriend.girlfriend.love.letters.LoveStories_Input;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiPostTask extends AsyncTask<String, Void, String> {
    private Context context;
    private Activity activity;
    ApiPostCallback callback;

    public ApiPostTask(Activity activity, Context context, ApiPostCallback callback) {
        this.activity = activity;
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Arguments must come in this order: url, username, email, title, letter. Fewer than five
        // throws ArrayIndexOutOfBoundsException before any connection is made.
        String postUrl = strings[0];
        String username = strings[1];
        String email = strings[2];
        String title = strings[3];
        String letter = strings[4];

        HttpURLConnection connection = null;
        try {
            URL url = new URL(postUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            // Required before getOutputStream can be used to write the POST body.
            connection.setDoOutput(true);

            JSONObject jsonBody = new JSONObject();
            jsonBody.put("username", username);
            jsonBody.put("email", email);
            jsonBody.put("title", title);
            jsonBody.put("letter", letter);

            String jsonInputString = jsonBody.toString();

            DataOutputStream os = new DataOutputStream(connection.getOutputStream());
            // The body is sent as UTF-8 bytes, matching the application/json content type set
            // above.
            byte[] input = jsonInputString.getBytes("utf-8");
            os.write(input);
            os.flush();
            os.close();

            int responseCode = connection.getResponseCode();
            // Only 200 counts as success: a 201 or 404 returns "Error: 201" or "Error: 404", and
            // the body is not read.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                StringBuilder response = new StringBuilder();
                String line;
                // readLine drops line breaks, so a reply of "a\nb" comes back as "ab".
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                reader.close();
                return response.toString();
            } else {
                return "Error: " + responseCode;
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // Network and JSON failures become the same "Error: " text the callback gets for bad
            // status codes.
            return "Error: " + e.getMessage();
        } finally {
            if (connection != null) {
                // Runs after every return above, releasing the connection on success, bad status
                // and exception alike.
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // AsyncTask runs this on the UI thread after doInBackground, and skips it if the task was
        // cancelled, so a timed-out post never reaches the callback.
        Log.d("Post Request Response", result);

        if (callback != null) {
            callback.onApiPostRequestComplete(result);
        }
    }

    public void executeTask(Context context, Activity activity, String url, String username, String email, String title, String message) {
        // A new task is created each time because an AsyncTask instance can execute only once;
        // this instance's callback is carried over.
        ApiPostTask postTask = new ApiPostTask(activity, context, callback);
        postTask.execute(url, username, email, title, message);

        // new Handler() binds to the calling thread's Looper, so executeTask must be called from a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Status stays RUNNING until onPostExecute has finished, so a post that completed
                // within 15000 ms is left alone; cancel(true) also interrupts the worker thread.
                if (postTask.getStatus() == AsyncTask.Status.RUNNING) {
                    postTask.cancel(true);
                    LoveStories_Input.load.setVisibility(View.GONE);
                    Toast.makeText(context, "Check your internet connection and try again later", Toast.LENGTH_SHORT).show();
                }
            }
        }, 15000);
    }

}
