/*
 * Checks the settings screen's two rows under Robolectric. The Privacy Policy row starts a browser
 * view of the policy page. The consent row opens the UMP privacy options form, which here closes
 * at once with no toast and no started activity. The activity is built straight from an explicit
 * intent, and the main looper is idled so that the list has laid out its rows before they are
 * read.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, as the splash screen's gear opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void privacyPolicyOpensTheBrowserAndConsentItsForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        // setup() runs create, start, resume and the first layout; the idle after it lets posted
        // work finish, so that getChildAt(0) and getChildAt(1) exist.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = settings.findViewById(R.id.recycler_view);
        // Rows are read by child index, which matches adapter position only while the list is
        // unscrolled, so child 0 is the policy row and child 1 the consent row.
        TextView policy = rows.getChildAt(0).findViewById(R.id.textsettings);
        TextView consent = rows.getChildAt(1).findViewById(R.id.textsettings);
        assertEquals("Privacy Policy", policy.getText().toString());
        assertEquals("Update Consent Status", consent.getText().toString());

        policy.performClick();
        // getNextStartedActivity pops the latest started intent from the activity's queue, so each
        // later check sees only what later clicks started.
        Intent browser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.appmaker.example/privacy/", browser.getDataString());

        // UMP has no privacy options to show here: the form closes at once, with no error toast.
        consent.performClick();
        // Lets the consent form's callback run before the checks, so a toast or a started activity
        // would already be on record.
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());
        // The policy's intent was popped above, so null here means the consent click started
        // nothing.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
