/*
 * Collects a user's details for the love horoscope and either shows the result or starts the
 * purchase. onCreate sets a custom title, binds the fields and keeps radioAnswer equal to the
 * label of the checked gender button. The button checks the name, the date and the gender, in that
 * order. It then branches on the isHoroscopePurchased flag in MyPrefs: when set, it stores the
 * details and opens Result with them as extras; otherwise purchaseHoroscope finds the product
 * details and launches the billing flow.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.lovehoroscope;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.pelvolin.boyfriend.girlfriend.love.letters.MyApplication;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Asks for name, date of birth (dd/MM/yy) and gender before the horoscope. Once the horoscope is
 * bought the details go to MyPrefs and Result opens; otherwise the button starts the purchase, and
 * MyApplication reads the static fields below when the purchase is acknowledged.
 */
public class UserData extends AppCompatActivity {

    /**
     * These are static and reassigned on every onCreate, so they always refer to the views and
     * answer of the most recently created instance.
     */
    public static EditText name, dob;
    public static String radioAnswer;
    Context context;
    Typeface typeface;
    SharedPreferences sp2;
    RadioGroup radioGroup;
    CardView btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_data);
        context = this;
        typeface = Typeface.createFromAsset(getAssets(), "fonts/josefinsans.ttf");

        // The default title is switched off further down, so only the custom TextView shows in the
        // bar.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        View customview = LayoutInflater.from(this).inflate(R.layout.titleview, null);
        TextView textView = customview.findViewById(R.id.titletxt);
        textView.setText("Love Horoscope");
        textView.setTypeface(typeface, Typeface.BOLD);
        getSupportActionBar().setCustomView(customview);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        sp2 = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        name = findViewById(R.id.nametext);
        dob = findViewById(R.id.birth);
        radioGroup = findViewById(R.id.radioGroup);
        btn = findViewById(R.id.btn);

        // The answer is the label of the checked button; nothing checked leaves it null.
        radioAnswer = null;
        // This reads the button the layout starts with checked, because the listener below only
        // reports later changes. With none checked the id is -1 and findViewById returns null.
        RadioButton checked = findViewById(radioGroup.getCheckedRadioButtonId());
        if (checked != null) {
            radioAnswer = checked.getText().toString();
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // After clearCheck the id is -1, findViewById returns null and the answer goes
                // back to null, so the gender check blocks again.
                RadioButton radioButton = findViewById(checkedId);
                radioAnswer = radioButton != null ? radioButton.getText().toString() : null;
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a name of only spaces count as empty and lets " 05/11/98 " pass
                // the date check.
                String username = name.getText().toString().trim();
                String birth = dob.getText().toString().trim();
                // Each failed check shows its message and returns, so the user sees only the first
                // problem.
                if (username.isEmpty()) {
                    name.setError("Field is Empty");
                    return;
                }
                if (!isValidDob(birth)) {
                    dob.setError("Enter date as dd/mm/yy");
                    return;
                }
                if (radioAnswer == null) {
                    Toast.makeText(context, "Please select your gender", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A missing key reads as false, which means not purchased.
                if (sp2.getBoolean("isHoroscopePurchased", false)) {
                    SharedPreferences.Editor editor2 = sp2.edit();
                    editor2.putString("username", username);
                    editor2.putString("dob", birth);
                    editor2.putString("gender", radioAnswer);
                    // commit writes synchronously, so the details are stored before Result starts.
                    editor2.commit();
                    // The name goes into the extras under "name", while the prefs key above is
                    // "username".
                    Bundle data = new Bundle();
                    data.putString("name", username);
                    data.putString("dob", birth);
                    data.putString("gender", radioAnswer);
                    Intent intent = new Intent(context, Result.class);
                    intent.putExtras(data);
                    startActivity(intent);
                } else {
                    // On this path nothing is saved, and the details are kept only in the static
                    // fields.
                    purchaseHoroscope();
                }
            }
        });
    }

    /**
     * Result's fragments cut the day and month out of fixed positions, so only a real date written
     * as two digits each way is accepted, e.g. 05/11/98.
     */
    private boolean isValidDob(String birth) {
        // The pattern rejects 5/11/98 or 05/11/1998 before parsing. The non-lenient parse then
        // rejects dates that do not exist, e.g. 31/02/98, which a lenient format would roll over
        // to 03/03/98.
        if (!birth.matches("\\d{2}/\\d{2}/\\d{2}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        format.setLenient(false);
        try {
            format.parse(birth);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Uses the client and product details MyApplication loaded at start. Without them (offline at
     * start, or the details not back yet) nothing can be bought and a toast says so.
     */
    private void purchaseHoroscope() {
        // If the product list is null or has no matching id, horoscopeDetails stays null and the
        // check below shows the toast. With duplicate ids the last match wins.
        ProductDetails horoscopeDetails = null;
        if (MyApplication.availableProducts != null) {
            for (ProductDetails productDetails : MyApplication.availableProducts) {
                if (productDetails.getProductId().equals(MyApplication.horoscope_iap)) {
                    horoscopeDetails = productDetails;
                }
            }
        }
        // Any one of the three failures stops the purchase before launchBillingFlow is reached.
        if (MyApplication.billingClient == null || !MyApplication.billingClient.isReady() || horoscopeDetails == null) {
            Toast.makeText(context, "Check your internet connection and try again later", Toast.LENGTH_SHORT).show();
            return;
        }
        // The flow carries exactly one product, the horoscope.
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(horoscopeDetails)
                .build());
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();
        // The result arrives in MyApplication.onPurchasesUpdated.
        MyApplication.billingClient.launchBillingFlow(this, billingFlowParams);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts like back, and the result of super is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
