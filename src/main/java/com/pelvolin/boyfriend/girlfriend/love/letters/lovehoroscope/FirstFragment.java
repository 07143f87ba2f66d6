/*
 * Shows today's love horoscope for the user's zodiac sign. onCreateView reads the day and month
 * from Result.dob, picks the sign and its date range with getUsersZodiacSign, shows them with
 * today's date and a drawable named after the lower-cased sign, then calls fetchLoveHoroscopeData.
 * When a network is up, that method sends a Volley GET for today's JSON file, and on response
 * parseLoveHoroscope pulls out the sign's love text, which is shown as HTML. The sign lives in a
 * static field that SecondFragment also reads.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.lovehoroscope;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.pelvolin.boyfriend.girlfriend.love.letters.MyApplication;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class FirstFragment extends Fragment {

    TextView today;
    TextView sign;
    TextView sign_date;
    TextView result;
    ImageView sign_image;
    ProgressBar progressBar;
    /**
     * Static, so SecondFragment reads whatever the last getUsersZodiacSign call stored; it stays
     * at this lowercase default until one of that method's branches matches.
     */
    static String zodiacSign="aquarius";
    /**
     * Shown under the sign; each matching branch replaces it together with zodiacSign.
     */
    String birthDaterange="Jan 20 - Feb 18";
    RequestQueue queue;
    /**
     * Shared across instances and replaced by every parse in parseLoveHoroscope.
     */
    static JSONObject jsonObj;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for fetchLoveHoroscopeData, which adds its request to this queue.
        queue = MyApplication.getRequestQueue(requireActivity());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_first, container, false);

        // Inflate all the views
        today = view.findViewById(R.id.today);
        sign = view.findViewById(R.id.sign);
        result = view.findViewById(R.id.result);
        sign_date = view.findViewById(R.id.date);
        sign_image = view.findViewById(R.id.sign_image);

        // Getting the formatted current date
        Calendar c = Calendar.getInstance();
        // Uses the device locale, so the day number, full month name and full weekday name shown
        // follow the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMMM, EEEE", Locale.getDefault());

        String strDate = simpleDateFormat.format(c.getTime());
        today.setText(strDate);

        // getting the month and date from the DOB
        int date = Integer.parseInt(Result.dob.substring(0, 2));
        // Like the line above, this reads Result.dob by position: characters 0-1 are the day and
        // 3-4 the month, so "07" and "11" give 7 and 11; a shorter or non-numeric dob throws here.
        int month = Integer.parseInt(Result.dob.substring(3, 5));

        // getting the user_zodiac sign
        getUsersZodiacSign(month, date);

        // zodiacSign has just been set by getUsersZodiacSign; the fetch, the labels and the
        // drawable lookup below all read it, so that call must stay above them.
        Log.e("sign",zodiacSign);
        fetchLoveHoroscopeData(zodiacSign);

        sign.setText(zodiacSign);
        sign_date.setText(birthDaterange);

        // setting the zodiac sign image
        sign_image.setBackgroundResource(getResources().getIdentifier(zodiacSign.toLowerCase(), "drawable", getActivity().getPackageName()));

        return view;
    }

    /**
     * Every if is tested in turn with no else, so a date matching no branch leaves zodiacSign and
     * birthDaterange as they were. Example: month 11, date 7 fails each test until Scorpio, whose
     * clause month == 11 && date <= 21 holds, giving "Scorpio" and "Oct 24 - Nov 21"; Sagittarius
     * then needs date >= 22 and Capricorn month 12 or 1, so both are skipped.
     */
    private void getUsersZodiacSign(int month, int date) {
        if ((month >= 1 && month <= 2) && ((month == 1 && date >= 20) || (month == 2 && date <= 18))) {
            zodiacSign = "Aquarius";
            birthDaterange = "Jan 20 - Feb 18";
        }
        if ((month >= 2 && month <= 3) && ((month == 2 && (date >= 19)) || month == 3 && (date <= 20))) {
            zodiacSign = "Pisces";
            birthDaterange = "Feb 19 - Mar 20";
        }
        if ((month >= 3 && month <= 4 && (month == 3 && date >= 21) || (month == 4 && date <= 19))) {
            zodiacSign = "Aries";
            birthDaterange = "Mar 21 - Apr 19";
        }
        if ((month >= 4 && month <= 5 && (month == 4 && date >= 20) || (month == 5 && date <= 20))) {
            zodiacSign = "Taurus";
            birthDaterange = "Apr 20 - May 20";
        }
        if ((month >= 5 && month <= 6 && (month == 5 && date >= 21) || (month == 6 && date <= 21))) {
            zodiacSign = "Gemini";
            birthDaterange = "May 21 - Jun 21";
        }
        if ((month == 6 || month == 7) && ((month == 6 && date >= 22) || (month == 7 && date <= 22))) {
            zodiacSign = "Cancer";
            birthDaterange = "Jun 22 - Jul 22";
        }
        if ((month >= 7 && month <= 8) && ((month == 7 && date >= 23) || (month == 8 && date <= 22))) {
            zodiacSign = "Leo";
            birthDaterange = "Jul 23 - Aug 22";
        }
        if ((month >= 8 && month <= 9) && ((month == 8 && date >= 23) || (month == 9 && date <= 22))) {
            zodiacSign = "Virgo";
            birthDaterange = "Aug 23 - Sep 22";
        }
        if ((month >= 9 && month <= 10) && ((month == 9 && date >= 23) || (month == 10 && date <= 23))) {
            zodiacSign = "Libra";
            birthDaterange = "Sep 23 - Oct 23";
        }
        if ((month >= 10 && month <= 11) && ((month == 10 && date >= 24) || (month == 11 && date <= 21))) {
            zodiacSign = "Scorpio";
            birthDaterange = "Oct 24 - Nov 21";
        }
        if ((month >= 11 && month <= 12) && ((month == 11 && date >= 22) || (month == 12 && date <= 21))) {
            zodiacSign = "Sagittarius";
            birthDaterange = "Nov 22 - Dec 21";
        }
        if ((month == 12 || month == 1) && ((month == 12 && date >= 22) || (month == 1 && date <= 19))) {
            zodiacSign = "Capricorn";
            birthDaterange = "Dec 22 - Jan 19";
        }
    }

    /**
     * The file path is year/month/full date, e.g. today formatted as dd-MM-yyyy becomes
     * yyyy/MM/dd-MM-yyyy.json. The split below depends on the "-" separators in this pattern.
     * The date is written with ASCII digits whatever the device language.
     */
    private void fetchLoveHoroscopeData(String zodiacSign) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String strDate = simpleDateFormat.format(c.getTime());

        if(isNetworkAvailable()) {
            String[] parts = strDate.split("-"); // day, month and year
            String month = parts[1];
            String year = parts[2];
            // The parts come from the dd-MM-yyyy string, so the month keeps its leading zero in
            // the path.
            String url = "https://s3-us-west-2.amazonaws.com/idz-horoscopes/" + year + "/" + month + "/" + strDate + ".json";
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.GET,
                    url,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("Response", response.toString());
                            // The object is turned back into text and parsed again inside
                            // parseLoveHoroscope; Volley calls this listener on the main thread,
                            // so the view can be set directly.
                            String res = parseLoveHoroscope(response.toString(), zodiacSign);
                            // An empty string covers both a sign missing from the file and any
                            // parse failure, because parseLoveHoroscope catches all exceptions.
                            if (res != null && !res.isEmpty()) {
                                result.setText(Html.fromHtml(res));
                            } else {
                                result.setText(Html.fromHtml("<h3>Check the date</h3>"));
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Errors are only logged, so the result view keeps whatever text it
                            // had.
                            Log.e("Respone", "Respones error");
                        }
                    }

            );

            // Volley sends the request off the main thread and later calls one of the two
            // listeners above.
            queue.add(request);
        }else {
            result.setText(Html.fromHtml("<h3>Check Internet Connection</h3>"));
        }
    }

    /**
     * True only when an active network exists and reports itself connected; requireActivity throws
     * if the fragment is detached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Walks the daily_horoscope array and, for each entry whose name equals the sign ignoring
     * case, takes its sign.love text; a later match replaces an earlier one. Any exception, such
     * as a missing key or malformed JSON, is caught and the text found so far is returned, so the
     * caller gets "" when nothing matched.
     */
    private static String parseLoveHoroscope(String response, String zodiacSign) {
        String res = "";
        try {
            jsonObj = new JSONObject(response);
            // Getting response from the jsonObj
            JSONArray result = jsonObj.getJSONArray("daily_horoscope");
            for (int i = 0; i < result.length(); i++) {
                JSONObject c = result.getJSONObject(i);
                String sign = c.getString("name");
                if (sign == null) {
                    return res;
                }
                if (sign.equalsIgnoreCase(zodiacSign)) {
                    JSONObject val = c.getJSONObject("sign");
                    res = val.getString("love");
                }
            }
        } catch (Exception e) {
        }
        return res;
    }
}
