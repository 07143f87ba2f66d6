/*
 * Drives the Surprise Me flow under Robolectric. The home grid tile first shows a follow popup and
 * afterwards opens SurpriseHomeActivity. Each of that screen's six closed letters starts
 * SurpriseMeActivity after a 2.5 s animation, carrying a message id and text read from the letters
 * DB. Every test begins with TestSetup.start, which copies the DB and empties the FileProvider
 * cache. Time moves only when a test calls idle, so delayed posts run only when the looper is
 * advanced past them. The helpers home, openLetter and letter chain together, so later tests start
 * from an already opened letter built from the intent a real tap produces.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Surprise Me: the Instagram gate on the home tile, the six closed letters and the opened letter. */
@RunWith(RobolectricTestRunner.class)
public class SurpriseMeTest {

    /**
     * The Robolectric application; every DatabaseHelper, SharedPreferences read and resource
     * string in these tests goes through it, so they all see the same per-test state.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        TestSetup.start(context);
    }

    /**
     * Advances the main looper's clock by millis and runs every task due by then. idle(0) runs
     * only what is already due, which flushes setup work without firing the 2.5 s letter
     * animations.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Ids of every English message, read through a fresh helper on each call; a letter's msgid
     * extra is checked against this list.
     */
    private List<String> englishIds() {
        return new DatabaseHelper(context, context.getString(R.string.dbname), "en").getAllMessagesIds();
    }

    /**
     * Converts stored HTML into the plain text a TextView shows, so DB messages can be compared
     * with on-screen text.
     */
    private String plain(String html) {
        return Html.fromHtml(html).toString();
    }

    /**
     * Searches only the children the RecyclerView has laid out, so the tile must be on screen. The
     * click goes to the image view inside the tile, and a missing title fails the test instead of
     * passing silently.
     */
    private static void clickTile(Activity main, String title) {
        RecyclerView grid = main.findViewById(R.id.categorygrid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (title.equals(((TextView) tile.findViewById(R.id.title)).getText().toString())) {
                tile.findViewById(R.id.img).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /** Opens the closed letter s(n) on the Surprise Me screen and returns the intent it starts. */
    private static Intent openLetter(Activity home, int n) {
        // The array maps n from 0..5 to s1..s6; any other n throws ArrayIndexOutOfBoundsException.
        home.findViewById(new int[]{R.id.s1, R.id.s2, R.id.s3, R.id.s4, R.id.s5, R.id.s6}[n]).performClick();
        // 2500 ms covers the opening animation; aClosedLetterOpensAfterTheAnimation... pins the
        // start between 2400 and 2500 ms.
        idle(2500);
        // Null when the click started nothing, for example when the tap was ignored.
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Builds the Surprise home screen straight from an intent, so the tile's follow popup is
     * skipped, then runs posts that are already due.
     */
    private ActivityController<SurpriseHomeActivity> home() {
        ActivityController<SurpriseHomeActivity> home = Robolectric.buildActivity(SurpriseHomeActivity.class,
                new Intent(context, SurpriseHomeActivity.class)).setup();
        idle(0);
        return home;
    }

    private SurpriseMeActivity letter() {
        // Chains home and openLetter(0), so the letter screen receives the exact intent a real tap
        // produces, with its msgid and msg extras.
        SurpriseMeActivity letter = Robolectric.buildActivity(SurpriseMeActivity.class, openLetter(home().get(), 0)).setup().get();
        idle(0);
        return letter;
    }

    /**
     * The screen size decides which tiles the grid lays out, and clickTile finds only tiles that
     * are laid out.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void tileAsksToFollowOnInstagramThenOpensSixDifferentLettersFromTheDb() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        // Drops whatever MainActivity started while it was set up, so the assertNull below checks
        // only the tile click.
        shadowOf(main).clearNextStartedActivities();

        clickTile(main, "Surprise Me");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(context.getString(R.string.insta_text), ((TextView) popup.findViewById(R.id.textView)).getText().toString());
        // Before following, the tile only shows the popup and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        popup.findViewById(R.id.followBtn).performClick();
        assertFalse(popup.isShowing());
        assertEquals(Uri.parse("https://www.instagram.com/sample_insta"), shadowOf(main).getNextStartedActivity().getData());
        // The follow click stores insta_unlock in the ABtesting preferences; after that, the
        // second tile click below opens the home screen with no popup.
        assertTrue(context.getSharedPreferences("ABtesting", 0).getBoolean("insta_unlock", false));

        clickTile(main, "Surprise Me");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SurpriseHomeActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<SurpriseHomeActivity> home = Robolectric.buildActivity(SurpriseHomeActivity.class, intent).setup();
        List<String> ids = englishIds();
        DatabaseHelper db = new DatabaseHelper(context, context.getString(R.string.dbname), "en");
        Set<String> opened = new HashSet<>();
        for (int n = 0; n < 6; n++) {
            Intent open = openLetter(home.get(), n);
            assertEquals(SurpriseMeActivity.class.getName(), open.getComponent().getClassName());
            String id = open.getStringExtra("msgid");
            assertTrue(ids.contains(id));
            // The msg extra must equal the DB text for that same id, so the id and the text are
            // checked to come from one row.
            assertEquals(db.getMessageUsingId(Integer.parseInt(id)), open.getStringExtra("msg"));
            opened.add(id);
            // A tap disables the other letters, as the animation test shows. Pausing and then
            // resuming mimics coming back from the opened letter, so the next openLetter tap can
            // respond.
            home.pause().resume();
        }
        // Six taps must give six distinct ids; any repeated id would shrink the set below 6.
        assertEquals(6, opened.size());
    }

    @Test
    public void inAnotherLanguageTheLettersComeFromTheTranslatedList() {
        // commit writes the preference synchronously, so it is in place before home() builds the
        // screen that reads it.
        context.getSharedPreferences("MyPref", 0).edit().putString("languagetoload", "fr").commit();
        DatabaseHelper db = new DatabaseHelper(context, context.getString(R.string.dbname), "fr");
        // Opens s6 (index 5). In French the msgid must come from the translated id list, not the
        // English one.
        Intent open = openLetter(home().get(), 5);
        String id = open.getStringExtra("msgid");
        assertTrue(db.getTransMessageId().contains(id));
        assertEquals(db.getTransMessageUsingId(Integer.parseInt(id)), open.getStringExtra("msg"));

        SurpriseMeActivity letter = Robolectric.buildActivity(SurpriseMeActivity.class, open).setup().get();
        // On the opened letter, s2 is a roll button. After the 2500 ms animation, the shown text
        // must still be one of the translated messages.
        letter.findViewById(R.id.s2).performClick();
        idle(2500);
        List<String> translated = new ArrayList<>();
        for (String each : db.getTransMessages()) {
            translated.add(plain(each));
        }
        assertTrue(translated.contains(((TextView) letter.findViewById(R.id.msg_textView)).getText().toString()));
    }

    @Test
    public void aClosedLetterOpensAfterTheAnimationOnABackgroundThatATapChanges() {
        SurpriseHomeActivity home = home().get();
        home.findViewById(R.id.s4).performClick();
        // A tap on s4 disables s1 at once, before any animation time has passed.
        assertFalse(home.findViewById(R.id.s1).isEnabled());
        idle(2400);
        // At 2400 ms nothing has started, and at 2500 ms the letter has, which bounds the delay
        // between the two.
        assertNull(shadowOf(home).getNextStartedActivity());
        idle(100);
        Intent open = shadowOf(home).getNextStartedActivity();

        SurpriseMeActivity letter = Robolectric.buildActivity(SurpriseMeActivity.class, open).setup().get();
        TextView text = letter.findViewById(R.id.msg_textView);
        String shown = text.getText().toString();
        assertEquals(plain(open.getStringExtra("msg")), shown);
        // getCreatedFromResId gives the drawable resource the background was loaded from; 0 would
        // mean the background has no resource.
        int background = shadowOf(text.getBackground()).getCreatedFromResId();
        assertTrue(background != 0);

        int changed = background;
        // A tap may land on the same background again, so it taps up to 50 times and stops at the
        // first change.
        for (int tap = 0; tap < 50 && changed == background; tap++) {
            text.performClick();
            changed = shadowOf(text.getBackground()).getCreatedFromResId();
        }
        assertNotEquals(background, changed);
        // Changing the background leaves the letter text as it was.
        assertEquals(shown, text.getText().toString());
    }

    @Test
    public void aLetterTappedJustBeforeBackDoesNotOpen() {
        ActivityController<SurpriseHomeActivity> home = home();
        home.get().findViewById(R.id.s2).performClick();
        // Pressing back and destroying the screen before 2500 ms must leave nothing started once
        // the looper runs past the delay.
        home.get().onBackPressed();
        home.pause().stop().destroy();
        idle(2500);
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void eachOfTheThreeButtonsRollsAnotherLetterAfterTheAnimation() {
        SurpriseMeActivity letter = letter();
        TextView text = letter.findViewById(R.id.msg_textView);
        List<String> messages = new ArrayList<>();
        DatabaseHelper db = new DatabaseHelper(context, context.getString(R.string.dbname), "en");
        // The plain text of every English message; every roll must show one of these.
        for (String id : englishIds()) {
            messages.add(plain(db.getMessageUsingId(Integer.parseInt(id))));
        }
        // On the letter screen, s1, s2 and s3 are the three roll buttons.
        for (int button : new int[]{R.id.s1, R.id.s2, R.id.s3}) {
            Set<String> shown = new HashSet<>();
            for (int roll = 0; roll < 8; roll++) {
                letter.findViewById(button).performClick();
                // While the animation plays, the letter frame is hidden and the animation layout
                // is shown; after 2500 ms they swap back and the button is enabled again.
                assertEquals(View.GONE, letter.findViewById(R.id.frameLayout).getVisibility());
                assertEquals(View.VISIBLE, letter.findViewById(R.id.animationLayout).getVisibility());
                idle(2500);
                assertEquals(View.VISIBLE, letter.findViewById(R.id.frameLayout).getVisibility());
                assertEquals(View.GONE, letter.findViewById(R.id.animationLayout).getVisibility());
                assertTrue(letter.findViewById(button).isEnabled());
                assertTrue(messages.contains(text.getText().toString()));
                shown.add(text.getText().toString());
            }
            // Eight rolls per button must show at least two different messages, so a button that
            // keeps the same letter fails.
            assertTrue(shown.size() > 1);
        }
    }

    @Test
    public void copySharesAndSavesTheOpenedLetter() throws Exception {
        SurpriseMeActivity letter = letter();
        String shown = ((TextView) letter.findViewById(R.id.msg_textView)).getText().toString();
        // The copied text ends with share1 and the store link built from the app's own package
        // name.
        String tail = context.getString(R.string.share1) + "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName();

        letter.findViewById(R.id.copyBtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the shown text, then a blank line, then the tail.
        assertEquals(shown + "\n\n" + tail, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(context.getString(R.string.copiedtoclipboard), ShadowToast.getTextOfLatestToast());

        letter.findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(letter).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri must use the app's FileProvider authority, which is the package name plus
        // ".provider".
        assertEquals(context.getPackageName() + ".provider", image.getAuthority());
        // Sharing first writes the picture to MyImage.jpg in the app's external Pictures folder.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyImage.jpg");
        assertTrue(file.length() > 0);

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Routes writes on the first row the shadow resolver hands out on insert (id 1) into
        // saved, so the written bytes can be inspected.
        shadowOf(context.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        letter.findViewById(R.id.saveBtn).performClick();
        ShadowContentResolver.InsertStatement insert = shadowOf(context.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        // The MediaStore row is named MyImage1.jpg and lives under Pictures/ followed by the app
        // name.
        assertEquals("MyImage1.jpg", insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertEquals(Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name),
                insert.getContentValues().getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        // Exactly one JPEG start marker means one picture was written, not two appended together.
        assertEquals(1, jpegs(saved.toByteArray()));
        assertEquals(context.getString(R.string.imagesaved), ShadowToast.getTextOfLatestToast());
    }

    /** How many JPEG start markers the bytes hold. */
    static int jpegs(byte[] bytes) {
        // Counts every position where 0xFF is followed by 0xD8, the JPEG start-of-image marker.
        // The i + 1 bound stops before the last byte, so the pair never reads past the end. For
        // example, {FF, D8, FF, E0} gives 1, and an empty or one-byte array gives 0.
        int n = 0;
        for (int i = 0; i + 1 < bytes.length; i++) {
            // The (byte) casts are needed because Java bytes are signed: the int 0xFF is 255,
            // which no byte equals, while (byte) 0xFF is -1.
            if (bytes[i] == (byte) 0xFF && bytes[i + 1] == (byte) 0xD8) {
                n++;
            }
        }
        return n;
    }
}
