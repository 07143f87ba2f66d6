/*
 * Drives the splash screen under Robolectric through each way it can lead on: consent deciding
 * whether Start and the gear show, Start's routing by launch count and language, a push "category"
 * extra, the more-apps tiles and the exit panel. Every test starts the splash through splash().
 * That helper seeds the two preference files the splash reads and launches it with the package's
 * launcher intent. Outcomes are read from the activity's queue of started intents. Static flags on
 * MainActivity, Display_Letters and SplashActivity outlive each activity, so clearFlags resets
 * them before each test.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.moreappslibrary.MoreappsData;

import com.pelvolin.boyfriend.girlfriend.love.letters.lettergenerator.LetterGenerator;
import com.pelvolin.boyfriend.girlfriend.love.letters.namepoem.NamePoemSecondActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.ump.GoogleMobileAdsConsentManager;
import com.tz.photo.collage.filter.editor.Activities.ThumbListActivity;
import com.tz.photo.collage.filter.editor.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The splash screen: consent, the start's routing, push categories and the exit panel. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * The application context; preferences written through it are the same files the activities
     * read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Static fields keep their values from one test to the next in the same process, so a flag
     * left set by one test could change what the next splash shows or where it routes.
     */
    @Before
    public void clearFlags() {
        MainActivity.exitbool = false;
        Display_Letters.exitbool = false;
        SplashActivity.firsttime = false;
        SplashActivity.firstback = false;
        SplashActivity.backpress_count = 0;
    }

    /** Starts the splash as the launcher does, in the given language, with launches launches on record. */
    private ActivityController<SplashActivity> splash(String language, Integer launches, String category) {
        // The language goes under "languagetoload" in "MyPref". The launch count goes under
        // "applaunched" in "MYPREFERENCE". When launches is null the count is left as earlier runs
        // left it, which the routing test relies on.
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("languagetoload", language).commit();
        if (launches != null) {
            context.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE).edit().putInt("applaunched", launches).commit();
        }
        // The launcher intent gives the splash the same intent a real start does. A category, when
        // given, is added as the extra a push would carry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (category != null) {
            launch.putExtra("category", category);
        }
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Lets callbacks posted during start-up, such as the consent result, run before the caller
        // checks the screen.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static View view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A first launch shows Start and hides the progress bar and the gear. Once the consent manager
     * reports that privacy options are required, the gear shows and opens SettingsActivity.
     */
    @Test
    public void consentShowsStartAndTheGearOnlyWhenPrivacyOptionsAreRequired() {
        SplashActivity activity = splash("en", 1, null).get();
        assertEquals(View.VISIBLE, view(activity, R.id.startbtn).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.progressBar).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.settingsbtn).getVisibility());

        ((MutableLiveData<Boolean>) GoogleMobileAdsConsentManager.Companion.getInstance(activity)
                .isPrivacyOptionRequiredLiveData()).setValue(true);
        // LiveData.setValue delivers to active observers on the calling main thread, so the gear
        // is visible without an idle.
        assertEquals(View.VISIBLE, view(activity, R.id.settingsbtn).getVisibility());
        view(activity, R.id.settingsbtn).performClick();
        assertEquals(SettingsActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void theStartRoutesByLaunchCountAndLanguage() {
        // Clearing MYPREFERENCE makes the first run a first launch. The runs then go in order,
        // each leaving the count the next one sees: English first goes to LanguageChooser, later
        // English and French runs go to MainActivity, and Turkish goes to Display_Letters.
        context.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE).edit().clear().commit();
        String[][] runs = {{"en", LanguageChooser.class.getName()}, {"en", MainActivity.class.getName()},
                {"fr", MainActivity.class.getName()}, {"tr", Display_Letters.class.getName()}};
        for (String[] run : runs) {
            SplashActivity activity = splash(run[0], null, null).get();
            view(activity, R.id.startbtn).performClick();
            Intent started = next(activity);
            // The language is the failure message, so a failed run names itself.
            assertEquals(run[0], run[1], started.getComponent().getClassName());
            if (run[1].equals(Display_Letters.class.getName())) {
                // Display_Letters is started with an empty "valentine" extra rather than none.
                assertEquals("", started.getStringExtra("valentine"));
            }
        }
    }

    @Test
    public void aPushCategoryOpensItsScreen() {
        // The extra under which Display_Letters receives the pushed category.
        String selected = "com.pelvolin.boyfriend.girlfriend.love.letters.SELECTED_CATEGORY";
        // Each pair is a pushed category and the screen it must open. The lower-case "love gifs"
        // goes to MainActivity and not to GifSubCategoryActivity, so matching is case-sensitive.
        String[][] routes = {{"Romantic Love Letters", Display_Letters.class.getName()},
                {"Love GIFs", GifSubCategoryActivity.class.getName()},
                {"Love Name Poem", NamePoemSecondActivity.class.getName()},
                {"Photo Collage", StartActivity.class.getName()},
                {"PIP Collage", ThumbListActivity.class.getName()},
                {"Love Letter Generator", LetterGenerator.class.getName()},
                {"love gifs", MainActivity.class.getName()}};
        for (String[] route : routes) {
            // The splash starts the pushed category's screen during setup, with no Start tap, so
            // the intent is already queued.
            Intent started = next(splash("en", 3, route[0]).get());
            assertEquals(route[0], route[1], started.getComponent().getClassName());
            if (route[1].equals(Display_Letters.class.getName())) {
                assertEquals(route[0], started.getStringExtra(selected));
                assertEquals("", started.getStringExtra("valentine"));
                // getFlags must equal SINGLE_TOP exactly, so no other flag may be set on this
                // intent.
                assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, started.getFlags());
            }
        }
        // A category with no route, "Love Stickers", starts no screen at all.
        assertNull(next(splash("en", 3, "Love Stickers").get()));
    }

    /**
     * The more-apps list is filled by hand with three apps, and the private MoreAppsMethod is then
     * called as a finished fetch would call it. The panel must show, and the first tile must open
     * its own app's link with a referrer appended.
     */
    @Test
    public void threeFetchedAppsShowAndOpenTheirOwnLinks() throws Exception {
        SplashActivity activity = splash("en", 2, null).get();
        Field field = SplashActivity.class.getDeclaredField("parser");
        field.setAccessible(true);
        // get(null) reads a static field; the apps are added to the very parser instance the
        // splash reads from.
        MoreappsData parser = (MoreappsData) field.get(null);
        for (int i = 0; i < 3; i++) {
            // Each icon is written as a 4×4 PNG under the files directory, by the file name the
            // parser lists, so each listed icon exists on disk.
            try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), "icon" + i + ".png"))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            parser.getAppName().add("App " + i);
            parser.getIcon().add("icon" + i + ".png");
            parser.getAppLink().add("https://apps.example/app" + i);
            parser.getCampaignName().add("C" + i);
        }
        // MoreAppsMethod is private, so it is reached through reflection and invoked on this
        // activity.
        Method fetched = SplashActivity.class.getDeclaredMethod("MoreAppsMethod");
        fetched.setAccessible(true);
        fetched.invoke(activity);
        assertEquals(View.VISIBLE, view(activity, R.id.moreappsview).getVisibility());
        // The test does not fix which app lands in the first tile; it reads the name back instead.
        String name = ((TextView) view(activity, R.id.text1)).getText().toString();
        view(activity, R.id.img1).performClick();
        // substring(4) of "App N" is N, so for "App 2" the link must start with the app2 link
        // followed by "&referrer=".
        assertTrue(next(activity).getDataString().startsWith("https://apps.example/app" + name.substring(4) + "&referrer="));
    }

    /**
     * With nothing fetched, the six tiles show defaultMoreApps in order. Back shows the exit panel
     * and hides Start. No reverses that. Rate opens the app's Play Store page without finishing.
     * Yes finishes the splash.
     */
    @Test
    public void backShowsTheExitPanel() {
        SplashActivity activity = splash("en", 2, null).get();
        for (int i = 0; i < 6; i++) {
            // Index i pairs text1 to text6 with defaultMoreApps entries 0 to 5.
            assertEquals(activity.defaultMoreApps.get(i).name,
                    ((TextView) view(activity, new int[]{R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6}[i])).getText().toString());
        }
        view(activity, R.id.img3).performClick();
        // img3 is the third tile, so it opens entry 2's link unchanged.
        assertEquals(activity.defaultMoreApps.get(2).appLink, next(activity).getDataString());

        activity.onBackPressed();
        assertEquals(View.VISIBLE, view(activity, R.id.exitlayout).getVisibility());
        assertEquals(View.INVISIBLE, view(activity, R.id.startbtn).getVisibility());
        view(activity, R.id.nobtn).performClick();
        assertEquals(View.INVISIBLE, view(activity, R.id.exitlayout).getVisibility());
        assertEquals(View.VISIBLE, view(activity, R.id.startbtn).getVisibility());
        assertEquals(View.VISIBLE, view(activity, R.id.moreappsview).getVisibility());

        // No hid the panel, so a second Back shows it again before Rate and Yes are tried.
        activity.onBackPressed();
        view(activity, R.id.ratebtn).performClick();
        Intent rate = next(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters", rate.getDataString());
        // Rating leaves the splash running; only Yes finishes it.
        assertFalse(activity.isFinishing());
        view(activity, R.id.yesbtn).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * For each language, Start leads to a home screen. That screen's Back, or for Turkish the flag
     * Display_Letters' Back sets, marks an exit. When the splash comes back, it shows the exit
     * panel with Start and the more-apps tiles hidden, and No clears the marks.
     */
    @Test
    public void returningFromTheHomeScreenShowsTheExitPanelInEachLanguage() {
        for (String language : new String[]{"en", "fr", "tr"}) {
            ActivityController<SplashActivity> controller = splash(language, 2, null);
            SplashActivity activity = controller.get();
            view(activity, R.id.startbtn).performClick();
            Intent home = next(activity);
            // Stopping the splash, as when another screen covers it, lets
            // restart().start().resume() below go through the return path that reads the flags.
            controller.pause().stop();
            if (language.equals("tr")) {
                // Display_Letters' Back, past its review presses, does this in Turkish and finishes.
                Display_Letters.exitbool = true;
            } else {
                // The home screen is built from the very intent Start produced.
                MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
                main.onBackPressed();
                // Back on the home screen finishes it; the test checks only that it is finishing.
                assertTrue(main.isFinishing());
            }
            controller.restart().start().resume();
            // Lets work the splash posted while resuming run before the panel is checked.
            ShadowLooper.idleMainLooper();
            assertEquals(language, View.VISIBLE, view(activity, R.id.exitlayout).getVisibility());
            assertEquals(language, View.INVISIBLE, view(activity, R.id.startbtn).getVisibility());
            assertEquals(language, View.INVISIBLE, view(activity, R.id.moreappsview).getVisibility());
            // The exit native ad gets no fill: its slot stays empty.
            assertEquals(0, ((FrameLayout) view(activity, R.id.fl_adplaceholder345)).getChildCount());
            view(activity, R.id.nobtn).performClick();
            // No leaves neither flag set, whichever one this language used.
            assertFalse(language, MainActivity.exitbool || Display_Letters.exitbool);
        }
    }

    /**
     * After the first language pick, Back on the home screen starts a new splash with CLEAR_TOP.
     * That splash opens on the exit panel, and No on it brings Start back.
     */
    @Test
    public void backAfterTheFirstLanguagePickShowsTheExitPanelOnANewSplash() {
        for (String language : new String[]{"en", "fr"}) {
            // The controller is dropped; this first launch's splash only runs its consent
            // start-up.
            splash(language, 1, null); // the first launch's splash, which gathers consent
            SplashActivity.firstback = true; // as the first language pick sets it
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.onBackPressed();
            Intent back = next(main);
            // With firstback set, Back starts the splash with exactly FLAG_ACTIVITY_CLEAR_TOP and
            // no other flag.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
            // the standard launch mode: CLEAR_TOP finishes the old splash and creates a new one
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, back).setup().get();
            // Lets the new splash's posted start-up work run before the panel is checked.
            ShadowLooper.idleMainLooper();
            assertEquals(language, View.VISIBLE, view(activity, R.id.exitlayout).getVisibility());
            // isShown is false unless the view and each of its ancestors is VISIBLE and attached,
            // so Start is hidden one way or another while the panel is up.
            assertFalse(language, view(activity, R.id.startbtn).isShown());
            view(activity, R.id.nobtn).performClick();
            assertEquals(language, View.VISIBLE, view(activity, R.id.startbtn).getVisibility());
        }
    }
}
