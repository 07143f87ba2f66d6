/*
 * Lets the user pick the app language and ask for one that is not offered. onCreate fills the
 * parallel cname list, wires the send button and binds LanguageAdapter to the list. Each row click
 * stores the chosen code under "languagetoload" in the "MyPref" preferences and restarts the app
 * flow. attachBaseContext reads that same key on every start of this screen, so the saved choice
 * decides the resources shown here. The static SplashActivity.firsttime flag decides whether a
 * click continues first-run setup or restarts from the splash screen.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageChooser extends AppCompatActivity {

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Boolean langfound = false;
    EditText edit;
    Button send;
    Typeface nexa;
    ListView listView;
    Context context;
    LanguageAdapter adapter;
    /**
     * Display names. Position i here must match langcode[i] (English/en … Turkish/tr), because the
     * adapter uses the row position to index langcode.
     */
    ArrayList<String> cname = new ArrayList<>();
    public int[] mThumbIds = {R.drawable.usflag, R.drawable.turkeyflag, R.drawable.french, R.drawable.german, R.drawable.italian, R.drawable.arabic, R.drawable.spanish, R.drawable.portuguese, R.drawable.russian, R.drawable.hindi};
    /**
     * Language codes in the same order as cname. The click handler saves langcode[position], and
     * getView compares it with the current locale to place the tick.
     */
    String[] langcode = {"en", "fr", "hi", "ar", "es", "pt", "it", "de", "ru", "tr"};
    /**
     * Holds the code from the most recent row click. It is static, so every instance shares it and
     * it outlives this activity.
     */
    public static String languageToLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_language_chooser);
        nexa = Typeface.createFromAsset(getAssets(), "fonts/josefinsans.ttf");
        // The editor is kept as a field so the adapter's click listener can write the chosen
        // language into the same "MyPref" file that attachBaseContext reads.
        sharedPreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_layout, null);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        TextView mTitleTextView = mCustomView.findViewById(R.id.action_bar_title);
        mTitleTextView.setText(getResources().getString(R.string.app_name));
        mTitleTextView.setTypeface(nexa, Typeface.BOLD);
        cname.add("English");
        cname.add("French");
        cname.add("Hindi");
        cname.add("Arabic");
        cname.add("Spanish");
        cname.add("Portuguese");
        cname.add("Italian");
        cname.add("German");
        cname.add("Russian");
        cname.add("Turkish");

        send = findViewById(R.id.btn);
        edit = findViewById(R.id.edit);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = edit.getText().toString();
                // An empty entry only shows a prompt; nothing is matched or sent.
                if (string == null || edit.getText().toString().equals("")) {
                    Toast.makeText(context, context.getResources().getString(R.string.plsenterlang), Toast.LENGTH_SHORT).show();
                } else {
                    // The match ignores case and surrounding spaces, so " french " counts as
                    // French. The loop runs over every name without stopping early.
                    for (int i = 0; i < cname.size(); i++) {
                        if (edit.getText().toString().trim().equalsIgnoreCase(cname.get(i)))
                            langfound = true;
                    }
                    // The requested name is not offered, so an email draft opens with the user's
                    // text as its body.
                    if (langfound != true) {
                        langfound = false;
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        String address = "support@letters.example";
                        String subject = "Language is not available in Love Letters Google Play";
                        // The body is URI-encoded so spaces or '&' in the user's text cannot break
                        // the mailto query string.
                        String encodedBody = Uri.encode(edit.getText().toString());
                        Uri uri = Uri.parse("mailto:" + address + "?subject=" + subject + "&body=" + encodedBody);
                        emailIntent.setData(uri);
                        try {
                            startActivity(emailIntent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(context, "Error to open email app", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // langfound is reset in both branches, so every click starts a fresh
                        // search.
                        langfound = false;
                        Toast.makeText(context, context.getResources().getString(R.string.presentlang), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        listView = findViewById(R.id.listview1);
        // The adapter takes mThumbIds, but getView hides the flag view, so the images never
        // appear.
        adapter = new LanguageAdapter(this, cname, mThumbIds);
        listView.setAdapter(adapter);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The activity's own preferences cannot be read before its base context is attached, so
        // the preferences are read through newBase's application context. The default "en" applies
        // until a language has been saved.
        SharedPreferences sharedPreferences = newBase.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        super.attachBaseContext(Utils.newchangeLang(
                newBase, sharedPreferences.getString("languagetoload", "en")));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // The incoming configuration is replaced by the application context's current
        // configuration before it is passed on.
        super.applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar home button acts as back. The code then falls through to the
            // superclass result.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds one card per language name, ticks the current language and turns taps into a language
     * change.
     */
    public class LanguageAdapter extends BaseAdapter {
        public Context cont;
        ArrayList<String> country;
        int[] imge;
        LayoutInflater inflater;
        ViewHolder holder;
        int hh;

        public class ViewHolder {
            ImageView cflag, selected;
            TextView cname;
            CardView card_view;
        }

        LanguageAdapter(Context c, ArrayList<String> n, int[] imge) {
            this.cont = c;
            this.country = n;
            this.imge = imge;
            // The inflater comes from the outer activity's application context, not from the
            // Context passed in.
            this.inflater = (LayoutInflater) LanguageChooser.this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return this.country.size();
        }

        /**
         * Returns the boxed position rather than a list entry.
         */
        public Object getItem(int position) {
            return Integer.valueOf(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so the shared holder
            // field always points at the last row built.
            View gridView = inflater.inflate(R.layout.countrycard, null);
            this.holder = new ViewHolder();
            // The tick appears only when the configuration locale's string form is exactly the
            // code, e.g. "fr".
            String locale = String.valueOf(this.cont.getResources().getConfiguration().locale);
            holder.cflag = gridView.findViewById(R.id.cflag);
            holder.selected = gridView.findViewById(R.id.selected);
            holder.cflag.setVisibility(View.GONE);
            holder.cname = gridView.findViewById(R.id.cname);
            holder.cname.setText(this.country.get(position));
            holder.cname.setTypeface(nexa, Typeface.BOLD);
            holder.card_view = gridView.findViewById(R.id.card_view);
            // On first run no tick is drawn, even if a code matches the locale.
            if (!SplashActivity.firsttime)
                if (langcode[position].equals(locale)) {
                    holder.selected.setImageResource(R.drawable.cm_ic_check);
                }

            holder.card_view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    languageToLoad = langcode[position];
                    editor.putString("languagetoload", languageToLoad);
                    // commit writes synchronously, so the new code is on disk before the next
                    // screen's attachBaseContext reads it.
                    editor.commit();
                    Locale locale = new Locale(languageToLoad);
                    // Sets the JVM-wide default locale too, so Locale-dependent formatting follows
                    // the choice at once.
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    // The wrapper built for the new language serves as the Context for the Intent
                    // that starts the next screen.
                    ContextWrapper contextWrapper = Utils.newchangeLang(cont, languageToLoad);
                    // First run: clears firsttime, sets firstback, then continues into the app
                    // instead of returning to the splash screen.
                    if (SplashActivity.firsttime) {
                        SplashActivity.firsttime = false;
                        SplashActivity.firstback = true;
                        // Turkish goes straight to Display_Letters in a new task with an empty
                        // "valentine" extra. Every other code goes to MainActivity.
                        if (languageToLoad.contentEquals("tr")) {
                            Intent i = new Intent(contextWrapper,Display_Letters.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.putExtra("valentine", "");
                            startActivity(i);
                        } else {
                            Intent i = new Intent(contextWrapper, MainActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                    } else {
                        // A later change restarts from SplashActivity, clearing activities above
                        // it, so every screen is rebuilt in the new language.
                        Intent i = new Intent(contextWrapper, SplashActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                }
            });
            return gridView;
        }
    }
}
