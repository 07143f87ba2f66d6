/*
 * Opens LanguageChooser as the home menu does and checks the check marks on its rows. Picking a
 * row must store that row's code under "languagetoload" in "MyPref" and restart through
 * SplashActivity, which then runs in that language. The tests also cover the two-argument
 * updateLanguage helper and the three outcomes of the field for requesting a language.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The language chooser, as the home screen's menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageChooserTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the chooser with the reorder flag the menu uses, then idles the main looper so any
     * work posted during setup has run before rows are read.
     */
    private LanguageChooser open() {
        SplashActivity.firsttime = false;
        Intent intent = new Intent(context, LanguageChooser.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        LanguageChooser chooser = Robolectric.buildActivity(LanguageChooser.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return chooser;
    }

    /**
     * getChildAt counts visible children, which match adapter positions here because the list is
     * never scrolled and only rows 0 and 1 are read.
     */
    private static ImageView checkMark(LanguageChooser chooser, int row) {
        return ((ListView) chooser.findViewById(R.id.listview1)).getChildAt(row).findViewById(R.id.selected);
    }

    /**
     * With nothing stored, row 0 starts checked; tapping row 1 must store "fr", restart the app,
     * and leave row 1 checked when the chooser is reopened.
     */
    @Test
    public void pickingALanguageStoresItAndRestartsTheAppInIt() {
        LanguageChooser chooser = open();
        assertNotNull(checkMark(chooser, 0).getDrawable());
        assertNull(checkMark(chooser, 1).getDrawable());

        ((ListView) chooser.findViewById(R.id.listview1)).getChildAt(1).performClick();
        assertEquals("fr", context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("languagetoload", null));
        Intent restart = shadowOf(chooser).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // An exact match on the flag sum means the restart intent may carry no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());

        // A splash built from the captured intent shows that the stored code is applied to
        // resources at start.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        assertEquals("fr", String.valueOf(splash.getResources().getConfiguration().locale));
        chooser = open();
        assertNull(checkMark(chooser, 0).getDrawable());
        assertNotNull(checkMark(chooser, 1).getDrawable());
    }

    /**
     * The JVM default locale is restored in finally, so any change the helper makes to it cannot
     * leak into later tests.
     */
    @Test
    public void theTwoArgumentLanguageUpdateChangesTheGivenContext() {
        LanguageChooser chooser = open();
        Locale before = Locale.getDefault();
        try {
            MyApplication.updateLanguage(chooser, "fr");
            assertEquals("fr", chooser.getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }

    /**
     * Empty input gives the plsenterlang toast; " french " still matches despite spaces and case,
     * giving presentlang and starting nothing; an unknown language opens a mailto compose intent
     * with the typed text as body.
     */
    @Test
    public void requestingALanguage() {
        LanguageChooser chooser = open();
        EditText edit = chooser.findViewById(R.id.edit);
        chooser.findViewById(R.id.btn).performClick();
        assertEquals(context.getString(R.string.plsenterlang), ShadowToast.getTextOfLatestToast());

        edit.setText(" french ");
        chooser.findViewById(R.id.btn).performClick();
        assertEquals(context.getString(R.string.presentlang), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chooser).getNextStartedActivity());

        edit.setText("Klingon");
        chooser.findViewById(R.id.btn).performClick();
        Intent mail = shadowOf(chooser).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@letters.example?subject=Language is not available in Love Letters Google Play&body=Klingon",
                mail.getDataString());
    }
}
