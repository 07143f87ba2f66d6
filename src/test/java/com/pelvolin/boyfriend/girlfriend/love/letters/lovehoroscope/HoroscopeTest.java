/*
 * Robolectric tests drive the love-horoscope flow through its real screens: MainActivity's card,
 * the UserData form, and the Result screen with its two tabs. Purchases go through MyApplication's
 * static billingClient and availableProducts fields. A test sets these fields when it needs a
 * connected store, and the @After method clears them. The outcome of a purchase is read back from
 * the "MyPrefs" preferences and from the intents the screens start. Tests that need the horoscope
 * server first wait for a socket to its host. They then pump the main looper through waitFor until
 * a view shows the text they expect.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.lovehoroscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.*;
import com.google.android.material.tabs.TabLayout;
import com.pelvolin.boyfriend.girlfriend.love.letters.MainActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.MyApplication;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

/** The love horoscope: the home card, the details and the purchase, today's horoscope and the love report. */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {
    /**
     * The application is cast to MyApplication so that tests can feed billing results straight
     * into its onPurchasesUpdated, as Play would.
     */
    final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    /**
     * This is the same preference file the app writes. The tests check its keys
     * "isHoroscopePurchased", "username", "dob" and "gender".
     */
    final SharedPreferences prefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

    /**
     * Both fields are static, so they outlive a test in the same JVM. Without this reset, a
     * TestStore left by one test would make the next test see a connected store and a known
     * product.
     */
    @After
    public void forgetTestStore() {
        MyApplication.availableProducts = null;
        MyApplication.billingClient = null;
    }

    @Test
    public void unpaidCardShowsThePriceAndOpensTheDetails() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // For an unpaid user, head2 stays hidden and text3 shows the price, whose text ends with
        // "/- only".
        assertEquals(View.GONE, home.findViewById(R.id.head2).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.text3).getVisibility());
        assertTrue(text(home, R.id.text3).endsWith("/- only"));

        home.findViewById(R.id.btn).performClick();
        assertEquals(UserData.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsStartThePurchaseAndResultOpensWhenItArrives() throws Exception {
        UserData form = fill("Anna", "05/11/98", R.id.femaleRadioBtn);
        form.findViewById(R.id.btn).performClick();
        // Play Billing here never connects: nothing is bought, nothing opens.
        assertEquals("Check your internet connection and try again later", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(prefs.getBoolean("isHoroscopePurchased", false));

        // TestStore answers launchBillingFlow by calling onPurchasesUpdated on the same thread. So
        // by the time performClick returns, the flag, the stored details and the started Result
        // are all in place.
        TestStore store = new TestStore();
        MyApplication.billingClient = store;
        MyApplication.availableProducts = List.of(horoscopeDetails());
        form.findViewById(R.id.btn).performClick();
        // One click must launch exactly one billing flow.
        assertEquals(1, store.flows);
        assertTrue(prefs.getBoolean("isHoroscopePurchased", false));
        assertEquals("Anna 05/11/98 Female", prefs.getString("username", "") + " " + prefs.getString("dob", "") + " " + prefs.getString("gender", ""));
        // Result is started from the application context, so its intent is taken from
        // shadowOf(app) and not from the form.
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(Result.class.getName(), shown.getComponent().getClassName());
        assertEquals("Anna", shown.getStringExtra("name"));
        assertEquals("05/11/98", shown.getStringExtra("dob"));
    }

    @Test
    public void resultShowsTodaysHoroscopeAndTheLoveReport() throws Exception {
        Result result = annasHoroscope();
        TabLayout tabs = result.findViewById(R.id.tab_layout);
        assertEquals("Horoscope", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_text)).getText().toString());
        assertEquals("Love Report", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_text)).getText().toString());
        // The expected date is formatted with Locale.ENGLISH, because the screen's text is
        // compared against English day and month names.
        assertEquals(new SimpleDateFormat("d MMMM, EEEE", Locale.ENGLISH).format(new Date()), text(result, R.id.today));
        assertEquals("Scorpio", text(result, R.id.sign));
        assertEquals("Oct 24 - Nov 21", text(result, R.id.date));
        // getCreatedFromResId shows that the sign image's background was loaded from the scorpio
        // drawable.
        assertEquals(R.drawable.scorpio, shadowOf(result.findViewById(R.id.sign_image).getBackground()).getCreatedFromResId());

        // The report views are created only after the second tab is chosen. That is why the wait
        // checks for null before it reads the text.
        tabs.getTabAt(1).view.performClick();
        waitFor(() -> result.findViewById(R.id.dayans) != null && !text(result, R.id.dayans).isEmpty());
        assertTrue(text(result, R.id.profileans).startsWith("Scorpio loves with intensity"));
        assertTrue(text(result, R.id.monthans).startsWith("Born in November"));
        assertTrue(text(result, R.id.dateans).startsWith("Number 5:"));
        assertTrue(text(result, R.id.dayans).startsWith("Born on a Thursday"));
    }

    /** The result screen of Anna, a Scorpio born on 5 November 1998, once it shows the server's horoscope of today. */
    private Result annasHoroscope() throws Exception {
        // The server must be reachable before the activity is built, because Result starts its
        // fetch during setup.
        waitForServer();
        // Anna is born on 05/11/98, which falls between Oct 24 and Nov 21, so her sign is Scorpio.
        Intent intent = new Intent(app, Result.class).putExtra("name", "Anna").putExtra("dob", "05/11/98").putExtra("gender", "Female");
        Result result = Robolectric.buildActivity(Result.class, intent).setup().get();
        // The server answers only a path yyyy/MM/dd-MM-yyyy.json of one date, with texts that turn with the day
        // (Scorpio is its eighth sign).
        String love = new JSONArray(Files.readString(Path.of("stubs/server/horoscope.json")))
                .getJSONObject((LocalDate.now().getDayOfYear() + 7) % 7).getString("love");
        // The wait polls until the result text equals the picked "love" entry. For example, on day
        // 100 of the year the index is (100 + 7) % 7 = 2.
        waitFor(() -> result.findViewById(R.id.result) != null && text(result, R.id.result).equals(love));
        return result;
    }

    @Test
    public void aDeviceInArabicGetsTheSameHoroscopeAndReport() throws Exception {
        // The default locale is process-wide. The finally block restores it so that later tests do
        // not run in Arabic.
        Locale english = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            Result result = annasHoroscope();
            ((TabLayout) result.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
            waitFor(() -> result.findViewById(R.id.dayans) != null && !text(result, R.id.dayans).isEmpty());
            // The month and weekday texts must still start in English, so the report's month and
            // day lookup must not follow the device's locale.
            assertTrue(text(result, R.id.monthans).startsWith("Born in November"));
            assertTrue(text(result, R.id.dayans).startsWith("Born on a Thursday"));
        } finally {
            Locale.setDefault(english);
        }
    }

    /**
     * Passes only if no exception is thrown. The report's background read finishes after the
     * activity is destroyed, and its result reaches the main looper.
     */
    @Test
    public void leavingBeforeTheReportIsReadDoesNotCrash() {
        // With no active network, Result takes its offline path instead of reaching the server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        List<Runnable> reads = new ArrayList<>();
        // AsyncTask work is collected here instead of being run. This lets the test hold the
        // report read until after the activity has gone.
        ShadowPausedAsyncTask.overrideExecutor(reads::add);
        ActivityController<Result> controller = Robolectric.buildActivity(Result.class, new Intent(app, Result.class)
                .putExtra("name", "Anna").putExtra("dob", "05/11/98").putExtra("gender", "Female")).setup();
        ((TabLayout) controller.get().findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        // The loop waits until tapping the report tab has queued at least one task.
        waitFor(() -> !reads.isEmpty());
        controller.pause().stop().destroy();
        // The held reads run only now, after destroy, and idling the looper then delivers their
        // results to the dead activity.
        reads.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signsChangeAtTheEdgesOfTheirDates() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Each pair of entries is the last day of one sign and the first day of the next. The list
        // wraps from Capricorn on 19/01 round to Capricorn on 22/12.
        String[] edges = {"19/01/90 Capricorn", "20/01/90 Aquarius", "18/02/90 Aquarius", "19/02/90 Pisces",
                "20/03/90 Pisces", "21/03/90 Aries", "19/04/90 Aries", "20/04/90 Taurus", "20/05/90 Taurus",
                "21/05/90 Gemini", "21/06/90 Gemini", "22/06/90 Cancer", "22/07/90 Cancer", "23/07/90 Leo",
                "22/08/90 Leo", "23/08/90 Virgo", "22/09/90 Virgo", "23/09/90 Libra", "23/10/90 Libra",
                "24/10/90 Scorpio", "21/11/90 Scorpio", "22/11/90 Sagittarius", "21/12/90 Sagittarius",
                "22/12/90 Capricorn"};
        for (String edge : edges) {
            // Each entry splits on its one space into the date at index 0 and the expected sign at
            // index 1.
            String[] dobAndSign = edge.split(" ");
            Result result = Robolectric.buildActivity(Result.class, new Intent(app, Result.class)
                    .putExtra("name", "Anna").putExtra("dob", dobAndSign[0]).putExtra("gender", "Female")).setup().get();
            waitFor(() -> result.findViewById(R.id.sign) != null);
            // The edge string is the assertion message, so a failure names the date that was read
            // wrongly.
            assertEquals(edge, dobAndSign[1], text(result, R.id.sign));
            // With no network, the result view shows the offline message instead of a horoscope.
            assertEquals("Check Internet Connection", text(result, R.id.result));
        }
    }

    @Test
    public void cardGreetsByTheStoredNameOnceBoughtAndAsksForDetailsWithoutOne() throws Exception {
        // Bought before: Play answers "already owned" with an acknowledged purchase; no details are stored.
        app.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED).build(),
                List.of(purchase(true)));
        // Once owned, the card hides the price text3. Its button still opens the details form
        // while no name is stored.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.text3).getVisibility());
        home.findViewById(R.id.btn).performClick();
        assertEquals(UserData.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        UserData form = fill("Anna", "05/11/98", R.id.femaleRadioBtn);
        form.findViewById(R.id.btn).performClick();
        // Now that the product is owned, the form opens Result itself, with no billing flow, so
        // the intent is on the form's shadow.
        assertEquals(Result.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // A fresh card reads the name saved by the form. It greets the user with it and goes
        // straight to Result with all three stored details.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Hey Anna,", text(home, R.id.text1));
        home.findViewById(R.id.btn).performClick();
        Intent shown = shadowOf(home).getNextStartedActivity();
        assertEquals(Result.class.getName(), shown.getComponent().getClassName());
        assertEquals("Anna 05/11/98 Female", shown.getStringExtra("name") + " " + shown.getStringExtra("dob") + " " + shown.getStringExtra("gender"));
    }

    @Test
    public void detailsRefuseAnEmptyNameABadDateAndNoGender() {
        // A name of only spaces counts as empty.
        UserData form = fill("  ", "05/11/98", R.id.maleRadioBtn);
        form.findViewById(R.id.btn).performClick();
        assertEquals("Field is Empty", String.valueOf(((EditText) form.findViewById(R.id.nametext)).getError()));

        // The three bad dates are an impossible day (31 February), a one-digit day, and dashes
        // instead of slashes. Each must set the same error on the birth field.
        for (String bad : new String[]{"31/02/98", "5/11/98", "05-11-98"}) {
            form = fill("Anna", bad, R.id.maleRadioBtn);
            form.findViewById(R.id.btn).performClick();
            assertEquals(bad, "Enter date as dd/mm/yy", String.valueOf(((EditText) form.findViewById(R.id.birth)).getError()));
        }

        // A gender of 0 clicks no radio button, so the form must refuse with a toast and start
        // nothing.
        form = fill("Anna", "05/11/98", 0);
        form.findViewById(R.id.btn).performClick();
        assertEquals("Please select your gender", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** UserData as the card opens it, filled in as a user does; gender 0 leaves the choice open. */
    UserData fill(String name, String dob, int gender) {
        UserData form = Robolectric.buildActivity(UserData.class, new Intent(app, UserData.class)).setup().get();
        ((EditText) form.findViewById(R.id.nametext)).setText(name);
        ((EditText) form.findViewById(R.id.birth)).setText(dob);
        if (gender != 0) {
            form.findViewById(gender).performClick();
        }
        return form;
    }

    static String text(Activity activity, int id) {
        // The text is trimmed, so padding in the layout's strings does not break equality checks.
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    /**
     * Each round advances the main looper by 100 ms of looper time and then tests the condition.
     * Between rounds it sleeps 50 ms of real time, so network and background threads can progress.
     * The condition is checked before the deadline, so a condition met on the last round still
     * passes. After 20 seconds of real time, the wait fails with "timed out".
     */
    static void waitFor(Supplier<Boolean> shown) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (shown.get()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The method tries up to 300 connections, 100 ms apart. It returns quietly even if none
     * succeeds, which leaves the failure to the waitFor that follows.
     */
    static void waitForServer() throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            try (Socket socket = new Socket("s3-us-west-2.amazonaws.com", 443)) {
                return;
            } catch (java.io.IOException e) {
                Thread.sleep(100);
            }
        }
    }

    /**
     * Purchase is built from the JSON that the billing library parses. The product id is
     * MyApplication.horoscope_iap, so the app treats it as the horoscope, and the caller chooses
     * whether it is already acknowledged.
     */
    static Purchase purchase(boolean acknowledged) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"" + MyApplication.horoscope_iap + "\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-1\",\"acknowledged\":" + acknowledged + "}", "signature");
    }

    static ProductDetails horoscopeDetails() throws Exception {
        // ProductDetails has no public constructor. Reflection opens its String constructor so a
        // product with a $0.99 one-time offer can be built from JSON.
        Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
        c.setAccessible(true);
        return c.newInstance("{\"productId\":\"" + MyApplication.horoscope_iap + "\",\"type\":\"inapp\",\"title\":\"Love Horoscope\","
                + "\"name\":\"Love Horoscope\",\"description\":\"\",\"oneTimePurchaseOfferDetails\":"
                + "{\"priceAmountMicros\":990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$0.99\"}}");
    }

    /** Play Billing as a connected store: a launched flow ends in a purchase that it acknowledges. */
    class TestStore extends BillingClient {
        /**
         * One OK result is shared by every call that reports a result.
         */
        final BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
        /**
         * flows counts launchBillingFlow calls, and the purchase test checks it.
         */
        int flows;

        @Override public boolean isReady() { return true; }
        @Override public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) {
            flows++;
            try {
                // The purchase passed here is unacknowledged, so the app goes on to acknowledge
                // it. acknowledgePurchase below answers OK at once, on the same thread.
                app.onPurchasesUpdated(ok, List.of(purchase(false)));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return ok;
        }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { l.onAcknowledgePurchaseResponse(ok); }
        /**
         * The store always reports itself ready and connected. startConnection never calls its
         * listener, so no test relies on a connection callback.
         */
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public BillingResult isFeatureSupported(String f) { return ok; }
        @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { return ok; }
        @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { return ok; }
        @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { return ok; }
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { }
        @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { }
        @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { }
        @Override public void endConnection() { }
        @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { }
        @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { }
        @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { }
        @Override public void queryProductDetailsAsync(QueryProductDetailsParams p, ProductDetailsResponseListener l) { }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchaseHistoryAsync(String t, PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchasesAsync(QueryPurchasesParams p, PurchasesResponseListener l) { }
        @Override public void queryPurchasesAsync(String t, PurchasesResponseListener l) { }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { }
        @Override public void startConnection(BillingClientStateListener l) { }
    }
}
