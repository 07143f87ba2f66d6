/*
 * Runs once per process before any screen and sets up app-wide state. This covers the AppLovin SDK
 * and analytics, remote config values copied into the "ABtesting" preferences, ad unit statics,
 * the app open manager, a preloaded rewarded ad and the stored app language. It also holds the
 * shared Volley queue and the Play Billing client, created only when a network is connected at
 * startup. A successful billing connection leads to loading the horoscope product's price and
 * querying owned purchases. Those purchases, and new ones reported to onPurchasesUpdated, end in
 * handlePurchase, which records ownership in the "MyPrefs" preferences and, after a fresh
 * acknowledgement, opens the horoscope result screen.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.pelvolin.boyfriend.girlfriend.love.letters.lovehoroscope.Result;
import com.pelvolin.boyfriend.girlfriend.love.letters.lovehoroscope.UserData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application implements PurchasesUpdatedListener {
    /**
     * Remote config state, public and static, so other classes can read fetched values or the
     * copies stored in the "ABtesting" file.
     */
    public static FirebaseRemoteConfig mFirebaseRemoteConfig;
    public static SharedPreferences sharedPreferencesRemoteConfig;
    public static SharedPreferences.Editor editorRemoteConfig;
    public static FirebaseRemoteConfigSettings configSettings;
    public static AppOpenManager appOpenManager;
    static final String icon_URL = "https://moreapps-bucket.example/android/icon_xml/loveletters.xml";
    static final String native_URL = "https://moreapps-bucket.example/android/nativestyle_xml/loveletters.xml";
    public static final String popup_URL = "https://moreapps-bucket.example/android/popupbanner_xml/loveletters.xml";
    static final String privacyPolicy = "https://privacy-site.example/privacy/";
    public static final String appurl = "https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters";
    /**
     * Product id of the one in-app purchase this class queries and recognises in handlePurchase.
     */
    public static final String horoscope_iap = "com.internetdesignzone.loveletters.unlock.love.horoscope";
    Context context;
    /**
     * The "MyPref" file, which updateLanguage also reads for the saved language.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    static String AD_UNIT_ID_NATIVEBANNER;
    static String AD_UNIT_ID_INTER_EXIT;
    static String PLACEMENT_ID_NATIVE;
    /**
     * Filled from the product details response; null until that response arrives.
     */
    public static List<ProductDetails> availableProducts;
    public static BillingClient billingClient;

    /**
     * Empty until the product details response supplies the horoscope product's formatted price.
     */
    public static String price = "";
    private static RequestQueue requestQueue;

    /**
     * The app's one Volley queue, made on first use, so no screen or server call starts threads of
     * its own.
     */
    public static RequestQueue getRequestQueue(Context context) {
        // Built from the application context, so the queue keeps that context rather than a
        // passed-in activity.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        AppLovinSdk.initializeSdk(this);
        context = this;
        sharedPreferencesRemoteConfig = getSharedPreferences("ABtesting", MODE_PRIVATE);
        editorRemoteConfig = sharedPreferencesRemoteConfig.edit();
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // With a minimum fetch interval of 3600 seconds, a fetchAndActivate within an hour of the
        // last successful fetch is served from cache instead of the server.
        configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        Map<String, Object> remoteConfigDefaultsMap = new HashMap<>();


        // These defaults apply until fetched values are activated: the valentine flag is false,
        // and the social-names JSON has TikTok hidden.
        remoteConfigDefaultsMap.put("lovelettergp_showvalentine", false);
        remoteConfigDefaultsMap.put("Name_TikTok_Insta", "{\"ShowTiktok\":\"false\",\"insta\":\"sample_insta\",\"tiktok\":\"@sample_tiktok\"}");

        mFirebaseRemoteConfig.setDefaultsAsync(remoteConfigDefaultsMap);


        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // Values are copied to "ABtesting" only on success; on failure the
                        // previously stored copies stay as they were.
                        if (task.isSuccessful()) {

                            boolean showVal = mFirebaseRemoteConfig.getBoolean("lovelettergp_showvalentine");
                            String socialNamesJson = mFirebaseRemoteConfig.getString("Name_TikTok_Insta");
                            editorRemoteConfig.putBoolean("showval", showVal);
                            editorRemoteConfig.commit();
                            JSONObject json = null;
                            try {
                                // A parse error or a missing key throws and skips the remaining
                                // puts, though "showval" has already been committed above.
                                json = new JSONObject(socialNamesJson);
                                String insta = json.getString("insta");
                                String tiktok = json.getString("tiktok");
                                // ShowTiktok holds the string "false" or "true";
                                // JSONObject.getBoolean also accepts those strings, so it parses
                                // to a boolean.
                                boolean showTiktok = json.getBoolean("ShowTiktok");
                                editorRemoteConfig.putString("instaname", insta).commit();
                                editorRemoteConfig.putString("tiktokname", tiktok).commit();
                                editorRemoteConfig.putBoolean("show_tiktok", showTiktok).commit();


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
        // Billing is set up only if a network is connected at this moment; otherwise this method
        // does not create the client.
        if (isNetworkAvailable()) {
            setupBillingClient(this);
        }
        // The ad unit and key statics are assigned here, before the analytics, app open and
        // rewarded ad objects below are constructed.
        ADMOBADS_APP_ID = "YOUR_ADMOB_APP_ID";
        AD_UNIT_ID_INTER = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        AD_UNIT_ID_INTER_EXIT = "YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID";
        AD_UNIT_ID_BANNER = "YOUR_BANNER_AD_UNIT_ID";
        AD_UNIT_ID_NATIVEBANNER = "YOUR_NATIVE_BANNER_AD_UNIT_ID";
        PLACEMENT_ID_NATIVE = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
        PLACEMENT_ID_NATIVE_AD_exit = "YOUR_EXIT_NATIVE_AD_UNIT_ID";
        AD_UNIT_ID_OPEN_AD = "YOUR_APP_OPEN_AD_UNIT_ID";
        PLACEMENT_ID_NATIVE_AD = "YOUR_NATIVE_AD_UNIT_ID";
        AD_UNIT_ID_REWARDS = "YOUR_REWARDED_AD_UNIT_ID";

        Flurry_APIKEY = "YOUR_FLURRY_API_KEY";
        eventAnalytics = new EventAnalytics(getApplicationContext());
        appOpenManager = new AppOpenManager(this);
        // A rewarded ad is created at launch and starts loading into SplashActivity's static
        // field.
        SplashActivity.rewardAd = new RewardLockAds();
        SplashActivity.rewardAd.loadRewardedAd(this);

        // The stored app language is applied at startup, and again on every configuration change
        // below.
        updateLanguage(getApplicationContext());

    }

    static String ADMOBADS_APP_ID;
    public static String AD_UNIT_ID_OPEN_AD;

    public static String PLACEMENT_ID_NATIVE_AD;

    static String AD_UNIT_ID_INTER;
    static String AD_UNIT_ID_BANNER;
    public static String AD_UNIT_ID_REWARDS;
    public static String PLACEMENT_ID_NATIVE_AD_exit;


    public static String Flurry_APIKEY;

    public static boolean inGallery = false;
    public static EventAnalytics eventAnalytics;


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // A configuration change, such as the device locale changing, resets resources, so the
        // saved language is applied again.
        super.onConfigurationChanged(newConfig);

        updateLanguage(getApplicationContext());
    }

    /**
     * Same connectivity test as the stories screen: true only for an active, connected network.
     */
    public Boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();


    }


    private void setupBillingClient(Context context) {
        // This class is the purchases listener, so purchases made later arrive in
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Products and owned purchases are queried only after a successful connection; a
                // disconnect is ignored, and nothing reconnects here.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllProducts();
                    getPurchaseDetails(context);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }


    // Check the language in device and change the app language accordingly.
    public static void updateLanguage(Context ctx) {
        // On the first run the device language is saved as "languagetoload" and a done flag is
        // set, so this method does not overwrite that choice on later runs. Both branches then
        // read the saved value and differ only in the default used if it is absent: the device
        // language when that contains "tr", otherwise "en". For example, if the app is first
        // launched with the device in "fr", it keeps loading "fr" after the device switches to
        // "de".
        Log.e("Checking", "Inside Update Language");

        SharedPreferences sharedPreferences = ctx.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String language;
        Log.e("Checking", "Inside Update Language" + Locale.getDefault().getLanguage().toString() + "      s = " + sharedPreferences.getString("languagetoload", "en"));

        if (!sharedPreferences.getBoolean("languagetoloadoncedone", false)) {
            editor.putString("languagetoload", Locale.getDefault().getLanguage().toString());
            editor.commit();

            editor.putBoolean("languagetoloadoncedone", true);
            editor.commit();
        }

        if (Locale.getDefault().getLanguage().toString().contains("tr")) {
            language = sharedPreferences.getString("languagetoload", Locale.getDefault().getLanguage().toString());
            Log.e("Checking", "if  " + Locale.getDefault().getLanguage().toString() + "      s = " + sharedPreferences.getString("languagetoload", "en"));

        } else {
            language = sharedPreferences.getString("languagetoload", "en");
            Log.e("Checking", "else  " + Locale.getDefault().getLanguage().toString() + "      s = " + sharedPreferences.getString("languagetoload", "en"));


        }
        // The chosen language code is handed to Utils.newchangeLang to apply.
        Utils.newchangeLang(ctx, language);
    }

    /**
     * Sets the JVM default locale and writes a new Configuration holding that locale into the
     * resources. resources is read from the context as passed in, so the update below reaches that
     * context's resources even after ctx is reassigned on N and later.
     */
    public static void updateLanguage(Context ctx, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = ctx.getResources();
        Configuration configuration = new Configuration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            ctx = ctx.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } else {
            ctx.getResources().updateConfiguration(configuration, ctx.getResources().getDisplayMetrics());
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex loads the secondary dex files here, before onCreate runs code that may live in
        // them.
        MultiDex.install(this);

    }

    /**
     * An OK result with a list, or ITEM_ALREADY_OWNED with a list, sends each purchase to
     * handlePurchase; a user cancel or any other code does nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Log.d("inmyapp", "");
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);

            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            if (list != null) {
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            }
        }
    }

    private void loadAllProducts() {
        // The query covers only the horoscope product; when the client is not ready, a message is
        // printed and price stays as it was.
        if (billingClient.isReady()) {
            List<QueryProductDetailsParams.Product> products = new ArrayList<>();
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(horoscope_iap)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build());
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(products)
                            .build();
            billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                            // The list is stored as returned, and the matching product's one-time
                            // offer supplies the formatted price.
                            availableProducts = list;

                            for (int i = 0; i < availableProducts.size(); i++) {
                                if (availableProducts.get(i).getProductId().equals(horoscope_iap)) {
                                    price = Objects.requireNonNull(availableProducts.get(i).getOneTimePurchaseOfferDetails()).getFormattedPrice();

                                }


                            }

                        }
                    }
            );

        } else {
            System.out.println("Billing Client not ready");
        }

    }

    /**
     * Asks for the in-app purchases the account already owns; only those in the PURCHASED state
     * are passed on, so pending ones are skipped.
     */
    private void getPurchaseDetails(Context applicationContext) {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {

                // A non-OK result skips the list entirely.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (Purchase purchase : list) {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            handlePurchase(purchase);

                        }
                    }
                }
            }
        });


    }

    /**
     * Acts only on PURCHASED purchases that include the horoscope product id. An already
     * acknowledged one just sets "isHoroscopePurchased" in "MyPrefs", so acknowledged purchases
     * found at startup set the flag without opening any screen. An unacknowledged one is
     * acknowledged first. On OK the flag is set, the user's form data is saved and the result
     * screen opens; on ERROR only a failure event is logged; other codes do nothing.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            Log.d("is this sku", purchase.getProducts().get(0));

            // Every product id on the purchase is checked, not only the first one logged above.
            List<String> skus = purchase.getSkus();
            for (int i = 0; i < skus.size(); i++) {
                if (skus.get(i).equals(horoscope_iap)) {
                    Log.d("new iap","from horoscope iap ");
                    SharedPreferences sp2 = getSharedPreferences("MyPrefs",MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = sp2.edit();
                    if (purchase.isAcknowledged()) {
                        editor2.putBoolean("isHoroscopePurchased", true).commit();
                    } else {
                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    MyApplication.eventAnalytics.trackEvent("HoroscopePurchased", "purchase_status", "success", false, false);
                                    editor2.putBoolean("isHoroscopePurchased", true).commit();
                                    // Name and date of birth come from UserData's static views and
                                    // gender from its static answer, so those must still be set
                                    // when acknowledgement succeeds.
                                    editor2.putString("username",UserData.name.getText().toString()).commit();
                                    editor2.putString("dob",UserData.dob.getText().toString()).commit();
                                    editor2.putString("gender",UserData.radioAnswer).commit();
                                    Bundle bundle = new Bundle();
                                    // The bundle reads the values back from the file just
                                    // committed, so it carries exactly what was saved.
                                    bundle.putString("name",sp2.getString("username",""));
                                    bundle.putString("dob",sp2.getString("dob",""));
                                    bundle.putString("gender",sp2.getString("gender",""));
                                    Intent intent = new Intent(context, Result.class);
                                    intent.putExtras(bundle);
                                    // Started from the application context, so a new task is required
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ERROR) {
                                    MyApplication.eventAnalytics.trackEvent("HoroscopePurchased", "purchase_status", "failed", false, false);

                                }
                            }
                        });
                    }
                }
            }
        }
    }

}
