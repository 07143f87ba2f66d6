/*
 * Collects answers for one letter category and fills a randomly chosen template with them.
 * onCreate reads the catname, catid, question and hint extras and splits the question and hint
 * strings on "TESTING". It then uses catid to choose which prompt TextViews and EditTexts are
 * shown and active, and pairs the split pieces with those views by position. Templates for that
 * catid are loaded from DatabaseHelper for the device language. The Generate click checks every
 * active field and builds answerList, with the radio choice first for catid 1. It fills a random
 * template through generateLoveLetter and starts GeneratedLetter with the result, all templates,
 * the answers and the category name.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.lettergenerator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pelvolin.boyfriend.girlfriend.love.letters.Ads_BannerAndNativeBanner;
import com.pelvolin.boyfriend.girlfriend.love.letters.Ads_Interstitial;
import com.pelvolin.boyfriend.girlfriend.love.letters.DatabaseHelper;
import com.pelvolin.boyfriend.girlfriend.love.letters.MyApplication;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class LetterGeneratorQuestion extends AppCompatActivity {

    Context context;
    Typeface nexa;
    TextView questionTitle1, questionTitle2, questionTitle3, questionTitle4, questionTitle5, questionTitle6;
    EditText editText1, editText2, editText3, editText4, editText5, editText6;
    LinearLayout radioLayout, questionLayout;
    TextView radioQuestionTitle1;
    RadioButton gfRadioBtn, bfRadioBtn, husbandRadioBtn, wifeRadioBtn, notRadioBtn;
    Button generateBtn;
    /**
     * This field is static, so each creation of this screen overwrites it, and the Generate click
     * reads the latest value for analytics.
     */
    public static String title;
    /**
     * This word is used when no radio button is tapped, and it is added to the answers only when
     * catid is 1.
     */
    String radioAnswer = "Girlfriend";
    /**
     * These are the prompt views and fields actually used for the current catid; their positions
     * decide which split question and hint piece each one receives.
     */
    ArrayList<TextView> activeTextViews;
    ArrayList<EditText> activeEditTexts;
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;
    String trans;
    DatabaseHelper databaseHelper;
    /**
     * These hold all six fields and titles in order, and for catid 2 they serve directly as the
     * active lists.
     */
    ArrayList<EditText> questionEditTexts;
    ArrayList<TextView> questionTextViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generator_question);

        context = this;
        nexa = Typeface.createFromAsset(getAssets(), "fonts/josefinsans.ttf");

        Bundle bundle = getIntent().getExtras();
        // getExtras must return a bundle that holds all four keys, because the split calls below
        // dereference the question and hint strings.
        title = bundle.getString("catname");
        int catid = bundle.getInt("catid");
        String questions = bundle.getString("question");
        String hints = bundle.getString("hint");

        // String.split drops trailing empty pieces, so "ToTESTINGFrom" gives ["To", "From"], and a
        // marker at the end adds no extra piece.
        String q[] = questions.split("TESTING");
        String h[] = hints.split("TESTING");

        ArrayList<String> answerList = new ArrayList<>();
        ArrayList<String> loveLetters = new ArrayList<>();
        // The language code, such as "en", is passed to DatabaseHelper together with the database
        // name from resources.
        trans = Locale.getDefault().getLanguage();
        databaseHelper = new DatabaseHelper(this, getResources().getString(R.string.dbname), trans);

        //---------------------------------Custom Action Bar Code------------------------------------------------
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.custom_actionbar_layout, null);
        getSupportActionBar().setCustomView(customView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        TextView titleTV = customView.findViewById(R.id.action_bar_title);
        titleTV.setText(title);
        titleTV.setTypeface(nexa, Typeface.BOLD);
        //----------------------------------------------------End-----------------------------------------------------

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        radioLayout = findViewById(R.id.radioLayout);
        questionLayout = findViewById(R.id.questionLayout);

        editText1 = findViewById(R.id.editText1);
        editText2 = findViewById(R.id.editText2);
        editText3 = findViewById(R.id.editText3);
        editText4 = findViewById(R.id.editText4);
        editText5 = findViewById(R.id.editText5);
        editText6 = findViewById(R.id.editText6);

        questionTitle1 = findViewById(R.id.questionTitle1);
        questionTitle2 = findViewById(R.id.questionTitle2);
        // Lookup order has no effect, because the lists below are built in an explicit 1 to 6
        // order.
        questionTitle4 = findViewById(R.id.questionTitle4);
        questionTitle3 = findViewById(R.id.questionTitle3);
        questionTitle5 = findViewById(R.id.questionTitle5);
        questionTitle6 = findViewById(R.id.questionTitle6);

        radioQuestionTitle1 = findViewById(R.id.radioQuestionTitle1);

        questionTextViews=new ArrayList<>();
        questionTextViews.add(questionTitle1);
        questionTextViews.add(questionTitle2);
        questionTextViews.add(questionTitle3);
        questionTextViews.add(questionTitle4);
        questionTextViews.add(questionTitle5);
        questionTextViews.add(questionTitle6);

        questionEditTexts=new ArrayList<>();

        questionEditTexts.add(editText1);
        questionEditTexts.add(editText2);
        questionEditTexts.add(editText3);
        questionEditTexts.add(editText4);
        questionEditTexts.add(editText5);
        questionEditTexts.add(editText6);


        gfRadioBtn = findViewById(R.id.gfRadioBtn);
        bfRadioBtn = findViewById(R.id.bfRadioBtn);
        wifeRadioBtn = findViewById(R.id.wifeRadioBtn);
        husbandRadioBtn = findViewById(R.id.husbandRadioBtn);
        notRadioBtn = findViewById(R.id.notRadioBtn);

        generateBtn = findViewById(R.id.generateBtn);

        // The radio group is shown only for catid 1; every other catid shows the question layout
        // instead.
        if (catid == 1) {
            radioLayout.setVisibility(View.VISIBLE);
            questionLayout.setVisibility(View.GONE);
        } else {
            radioLayout.setVisibility(View.GONE);
            questionLayout.setVisibility(View.VISIBLE);
        }
        // ......................for invisible..................
        if (catid == 3 || catid == 1) {
            editText1.setVisibility(View.GONE);
            questionTitle1.setVisibility(View.GONE);
        } else {
            editText1.setVisibility(View.VISIBLE);
            questionTitle1.setVisibility(View.VISIBLE);
        }

        activeEditTexts = new ArrayList<>();
        if (catid == 2) {
            // For catid 2 the fifth field allows up to 35 characters. activeEditTexts then becomes
            // the same list object as questionEditTexts, and the empty list made above is dropped.
            editText5.setFilters(new InputFilter[]{new InputFilter.LengthFilter(35)});
            activeEditTexts=questionEditTexts;
        } else {
            activeEditTexts.add(editText2);
            activeEditTexts.add(editText3);
            activeEditTexts.add(editText4);
            // Every other catid limits the fifth field to 15 characters, and its five active
            // fields are editText2 to editText6.
            editText5.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            activeEditTexts.add(editText5);
            activeEditTexts.add(editText6);
        }

        activeTextViews = new ArrayList<>();
        // For catid 1 the radio title takes q[0] and titles 2 to 6 take q[1] to q[5], so six
        // pieces are needed. For catid 3, titles 2 to 6 take q[0] to q[4].
        if (catid == 1) {
            activeTextViews.add(radioQuestionTitle1);
            activeTextViews.add(questionTitle2);
            activeTextViews.add(questionTitle3);
            activeTextViews.add(questionTitle4);
            activeTextViews.add(questionTitle5);
            activeTextViews.add(questionTitle6);
        } else if (catid == 2) {
            activeTextViews=questionTextViews;

        } else {
            activeTextViews.add(questionTitle2);
            activeTextViews.add(questionTitle3);
            activeTextViews.add(questionTitle4);
            activeTextViews.add(questionTitle5);
            activeTextViews.add(questionTitle6);
        }

        // .....................setting questions..................
        if (activeTextViews != null) {
            // If q has fewer pieces than there are active views, this loop throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < activeTextViews.size(); i++) {
                activeTextViews.get(i).setText(q[i]);
            }
        }

        if (activeEditTexts != null) {
            for (int i = 0; i < activeEditTexts.size(); i++) {
                // Hints are assigned by position. For catid 1 or 3 with five hint pieces,
                // editText2 gets h[0] and editText6 gets h[4].
                activeEditTexts.get(i).setHint(h[i]);
            }
        }


        // Only templates for this category are loaded. If there are none, nextInt(0) in the Generate
        // click throws.
        loveLetters.addAll(databaseHelper.getGeneratorMsgs(catid));
        // The whole list of templates for this category is written to the error log under the tag
        // "MYMSGS".
        Log.e("MYMSGS",loveLetters.toString());

        //------------------radio button-----------------------------
        bfRadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each radio listener records its word and unchecks the other four buttons by
                // hand, so only the last tapped button stays checked.
                radioAnswer = "Boyfriend";
                gfRadioBtn.setChecked(false);
                wifeRadioBtn.setChecked(false);
                husbandRadioBtn.setChecked(false);
                notRadioBtn.setChecked(false);
            }
        });

        gfRadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioAnswer = "Girlfriend";
                bfRadioBtn.setChecked(false);
                wifeRadioBtn.setChecked(false);
                husbandRadioBtn.setChecked(false);
                notRadioBtn.setChecked(false);
            }
        });

        husbandRadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioAnswer = "Husband";
                bfRadioBtn.setChecked(false);
                wifeRadioBtn.setChecked(false);
                gfRadioBtn.setChecked(false);
                notRadioBtn.setChecked(false);
            }
        });

        wifeRadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioAnswer = "Wife";
                bfRadioBtn.setChecked(false);
                gfRadioBtn.setChecked(false);
                husbandRadioBtn.setChecked(false);
                notRadioBtn.setChecked(false);
            }
        });

        notRadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notRadioBtn stores "Love", which becomes the first answer for catid 1.
                radioAnswer = "Love";
                bfRadioBtn.setChecked(false);
                wifeRadioBtn.setChecked(false);
                husbandRadioBtn.setChecked(false);
                gfRadioBtn.setChecked(false);
            }
        });

        //........generate btn click...................
        generateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing at the start keeps repeated taps from piling up answers from earlier
                // attempts.
                answerList.clear();
                if (catid == 1) {
                    // The radio word goes first so it fills __1, and the field answers then fill
                    // __2 onward.
                    answerList.add(radioAnswer);
                }

                for (int i = 0; i < activeEditTexts.size(); i++) {

                    // The trimmed text is tested, so a field of just spaces counts as empty.
                    if (activeEditTexts.get(i) != null && !activeEditTexts.get(i).getText().toString().trim().isEmpty()) {

                        // The trimmed value is stored, so spaces at either end never reach the
                        // letter.
                        answerList.add(activeEditTexts.get(i).getText().toString().trim());

                    } else {
                        // At the first empty field the partial answers are dropped, an error is
                        // shown on that field and nothing is generated. Later fields are not
                        // checked until the next tap.
                        answerList.clear();
                        activeEditTexts.get(i).setError("Field is Empty");
                        return;
                    }
                }

                Log.e("answer list", answerList.toString());
                // nextInt returns a value from 0 to size minus 1, so every loaded template can be
                // chosen.
                int idx = new Random().nextInt(loveLetters.size());

                // For example, the template "Dear __1, your __2 smile" with answers ["Wife",
                // "bright"] becomes "Dear Wife, your bright smile".
                String generatedLetter = generateLoveLetter(loveLetters.get(idx), answerList);

                Bundle bundle = new Bundle();

                // One event is logged for each successful generation, labelled with the category
                // title.
                MyApplication.eventAnalytics.trackEvent("New_Generator_Category", "generate_letter", title, false, false);
                // The recipient event depends on an exact match with the title text from the
                // extras, not on catid.
                if (title.equals("Romantic Letters")) {
                    MyApplication.eventAnalytics.trackEvent("New_Generator_Category", "writing _to", radioAnswer, false, false);
                }

                bundle.putString("generatedLetter", generatedLetter);
                // The full template list and the answers are passed along with the generated
                // letter, so the next screen has them as well.
                bundle.putStringArrayList("loveLetters", loveLetters);
                bundle.putStringArrayList("answerList", answerList);
                bundle.putString("catname", title);

                Intent intent = new Intent(context, GeneratedLetter.class);
                intent.putExtras(bundle);
                // This activity does not finish, so back returns here with the entered answers
                // still in place.
                context.startActivity(intent);
            }
        });

        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmer);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, fl_adplaceholder, shimmerLayout);
    }

    @Override
    public void onBackPressed() {
        // As on the list screen, the interstitial call comes before super.onBackPressed finishes
        // the activity.
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        super.onResume();
    }

    // Replaces the placeholders __1, __2, ... with the matching answers
    public String generateLoveLetter(String loveLetter, List<String> answers) {
        // Answer i replaces every occurrence of "__" followed by i+1. At most six answers are
        // built here, so "__1" never matches the start of a two-digit placeholder. Placeholders
        // with no matching answer stay in the text as they are.
        for (int i = 0; i < answers.size(); i++) {
            if (loveLetter.contains("__" + (i + 1))) {
                loveLetter = loveLetter.replace("__" + (i + 1), answers.get(i));
            }
        }

        return loveLetter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow goes through onBackPressed, so it takes the same interstitial path as
            // the back key.
            case android.R.id.home:
                //Handle Back button click here!
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
