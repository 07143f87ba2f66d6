/*
 * Fills four text views with love readings drawn from a JSON asset bundled with the app. onCreate
 * turns Result.dob into a weekday name, month name and day number, then starts LoadJsonTask, which
 * reads and parses the asset off the main thread. onPostExecute walks four arrays in the parsed
 * object, pairing data and dataKey by index, and writes each matching entry's text into the views
 * that onCreateView looked up. The zodiac match uses FirstFragment's static zodiacSign.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.lovehoroscope;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.pelvolin.boyfriend.girlfriend.love.letters.MyApplication;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecondFragment extends Fragment {

    TextView profileans, monthans, dateans, dayans;
    String  dates;
    String birthDaterange = "Jan 20 - Feb 18";
    RequestQueue queue;
    /**
     * Paired by index with dataKey: lovezodiacprofile is matched on its sign field, birthmonth on
     * month, birthdatemeaning on number and dayofbirth on day.
     */
    List<String> data = Arrays.asList("lovezodiacprofile", "birthmonth", "birthdatemeaning", "dayofbirth");
    List<String> dataKey = Arrays.asList("sign", "month", "number", "day");

    private JSONObject jsonResult;

    /**
     * Each holds the text of the last entry that matched, which is also what its view shows.
     */
    String profileResult, monthResult, dateResult, dayResult;
    String dayOfWeek;
    String month;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queue = MyApplication.getRequestQueue(requireActivity());

        // getting the day, month and date in which person born using their DOB
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        Date birthDate = null;
        try {
            // dob is read as day/month/two-digit year; a value that does not fit makes parse
            // throw, and that is rethrown out of onCreate as a RuntimeException.
            birthDate = inputFormat.parse(Result.dob);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(birthDate);
            // Weekday and month names are English whatever the device language, so they match the
            // JSON keys, ignoring case, e.g. "Monday" or "November".
            dayOfWeek = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);
            month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH);
            // Day of month without a leading zero, e.g. "07" becomes "7", compared as text with
            // the number field.
            dates = String.valueOf(calendar.get(Calendar.DATE));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        // Started from each onCreate; the parsed object arrives later on the main thread in
        // onPostExecute.
        new LoadJsonTask().execute("CompleteAstorology_IOS.json");
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_second, container, false);

        // Inflating All TextViews
        profileans = view.findViewById(R.id.profileans);
        monthans = view.findViewById(R.id.monthans);
        dateans = view.findViewById(R.id.dateans);
        dayans = view.findViewById(R.id.dayans);

        return view;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private class LoadJsonTask extends AsyncTask<String, Void, JSONObject> {
        // Taken when the task is made in onCreate, while the fragment is still attached.
        final AssetManager assetManager = requireContext().getAssets();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(String... jsonPaths) {
            JSONObject jsonObject = null;

            try {
                // The whole asset is read into one buffer, decoded as UTF-8 and parsed.
                InputStream inputStream = assetManager.open(jsonPaths[0]);
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                String json = new String(buffer, StandardCharsets.UTF_8);
                jsonObject = new JSONObject(json);
            } catch (IOException | JSONException e) {
                // On a read or parse error the task returns null.
                e.printStackTrace();
            }

            return jsonObject;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            jsonResult = result;

            try {
                // Every entry of each array is checked, so when several entries match, the last
                // one's text stays in the view.
                for (int i = 0; i < data.size(); i++) {
                    JSONArray jsonArray = jsonResult.getJSONArray(data.get(i));
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        String key = jsonObject.getString(dataKey.get(i));

                        // Index 0 takes its text from result.gn, and the other three indexes take
                        // it from loveLifeValue.gn.
                        if (i == 0) {
                            // zodiacSign is whatever FirstFragment last stored; its default
                            // "aquarius" applies if no sign has been picked yet.
                            if (key.equalsIgnoreCase(FirstFragment.zodiacSign)) {
                                JSONObject val = jsonObject.getJSONObject("result");
                                profileResult = val.getString("gn");
                                Log.e("test", profileResult);
                                profileans.setText(profileResult);
                            }
                        } else if (i == 1) {
                            if (key.equalsIgnoreCase(month)) {
                                JSONObject val = jsonObject.getJSONObject("loveLifeValue");
                                monthResult = val.getString("gn");
                                Log.e("test", monthResult);
                                monthans.setText(monthResult);
                            }
                        } else if (i == 2) {
                            if (key.equalsIgnoreCase(dates)) {
                                JSONObject val = jsonObject.getJSONObject("loveLifeValue");
                                dateResult = val.getString("gn");
                                Log.e("test", dateResult);
                                dateans.setText(dateResult);
                            }
                        } else {
                            if (key.equalsIgnoreCase(dayOfWeek)) {
                                JSONObject val = jsonObject.getJSONObject("loveLifeValue");
                                dayResult = val.getString("gn");
                                Log.e("test", dayResult);
                                dayans.setText(dayResult);
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                // A missing array or key in the asset is rethrown as a RuntimeException, so the
                // lookups stop at the first gap.
                throw new RuntimeException(e);
            }
        }
    }
}
