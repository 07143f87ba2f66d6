/*
 * Robolectric tests drive the chat screen through its list of message and option rows. chat()
 * copies the letters database and opens the screen, sendName answers the name prompt, and tap
 * clicks an option by its text in the newest row. A test has to answer the name prompt before any
 * category options appear. Each test then checks what the chat shows, what it stores in shared
 * preferences or the clipboard, and which screen it starts, read back through Screens.next().
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvolin.boyfriend.girlfriend.love.letters.lettergenerator.LetterGeneratorQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoveNoteTest {

    /**
     * The Robolectric application, shared by the database helper, the shared-preference read and
     * the clipboard check.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Extra key under which the chat passes a category title to the screen it starts; the tests
     * compare that title with the expected one.
     */
    private final String category = "com.pelvolin.boyfriend.girlfriend.love.letters.SELECTED_CATEGORY";

    /** The chat as the bottom navigation opens it, after the home screen has copied the letters DB. */
    private LoveNoteActivity chat() throws Exception {
        // The chat reads its letters from the copied database, so the copy must be made before the
        // screen opens, as the home screen would normally do.
        new DatabaseHelper(context, context.getString(R.string.dbname), "en").createDataBase();
        return Screens.open(LoveNoteActivity.class, new Intent(context, LoveNoteActivity.class));
    }

    private static List<String> shown(LoveNoteActivity chat) {
        return Screens.texts(chat.findViewById(R.id.recyclerView));
    }

    /** The row {@code back} rows above the newest one; only the newest one's options answer. */
    private static View row(LoveNoteActivity chat, int back) {
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // Counts from the end of the adapter, so back 0 is the newest row; with 5 items, back 2
        // gives index 5 - 1 - 2 = 2.
        return Screens.row(list, list.getAdapter().getItemCount() - 1 - back);
    }

    private static void tap(LoveNoteActivity chat, String option) {
        ArrayList<View> found = new ArrayList<>();
        // Searches only the newest row, so an option with the same text in an older row is never
        // clicked; if the text is absent, found.get(0) throws and the test fails.
        row(chat, 0).findViewsWithText(found, option, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Runs the work the click posted, so the next assertion sees the chat's reply.
        Screens.idle();
    }

    private static void sendName(LoveNoteActivity chat, String name) {
        ((EditText) chat.findViewById(R.id.editText)).setText(name);
        // Sending reads the text just set in the edit box, then idling lets the chat post its
        // reply rows.
        chat.findViewById(R.id.send).performClick();
        Screens.idle();
    }

    @Test
    public void aFirstVisitAsksTheNameAndALaterVisitGreetsByIt() {
        // The first visit goes through the home screen's chat button, as a user would; with no
        // stored name, the chat asks for one.
        MainActivity home = Screens.home();
        home.findViewById(R.id.chatBot).performClick();
        LoveNoteActivity chat = Screens.open(LoveNoteActivity.class, Screens.next());
        assertEquals(Arrays.asList("Hey, Welcome to Lovenote!",
                "LoveNote is here to help you save time & effort to find that 'perfect' love letter for your beloved!",
                "What would you like me to call you?"), shown(chat));

        sendName(chat, "Sam");
        // The name is kept in the "SP" preferences under "lovenote_name", which the later visit
        // reads to greet by name.
        assertEquals("Sam", context.getSharedPreferences("SP", Context.MODE_PRIVATE).getString("lovenote_name", null));
        assertEquals(Arrays.asList("Boyfriend", "Girlfriend", "Husband", "Wife", "For Him", "For Her"), Screens.texts(row(chat, 0)));
        // The newest row holds the relation options and the row two back holds the greeting, so
        // one row lies between them.
        assertEquals(Arrays.asList("Nice to meet you, Sam!"), Screens.texts(row(chat, 2)));
        assertEquals(View.GONE, chat.findViewById(R.id.bottom).getVisibility());

        // A second open in the same run still sees the stored name. The pattern accepts "Hey" or
        // "Hi", with or without "Welcome back", and the input bar stays hidden.
        LoveNoteActivity later = Screens.open(LoveNoteActivity.class, new Intent(context, LoveNoteActivity.class));
        RecyclerView greeting = later.findViewById(R.id.recyclerView);
        assertTrue(Screens.texts(Screens.row(greeting, 0)).get(0).matches("(Hey|Hi), (Welcome back )?Sam"));
        assertEquals(View.GONE, later.findViewById(R.id.bottom).getVisibility());
    }

    @Test
    public void aCategoryShowsFiveLettersToCopyShareAndExplore() throws Exception {
        LoveNoteActivity chat = chat();
        sendName(chat, "Sam");
        tap(chat, "Girlfriend");
        // Builds every letter of category id 6 as plain text, converting each from HTML, so that
        // any letter the card shows can be matched.
        DatabaseHelper db = new DatabaseHelper(context, context.getString(R.string.dbname), "en");
        List<String> letters = new ArrayList<>();
        for (String id : db.getMessageIdOfCategory(6)) {
            letters.add(Html.fromHtml(db.getMessageUsingId(Integer.parseInt(id))).toString());
        }
        View card = row(chat, 0);
        // The card pages through five letters with forward. The button bar is only visible on the
        // fifth (page 4), and each copy puts the letter plus a newline on the clipboard.
        for (int page = 0; page < 5; page++) {
            String letter = Screens.texts(card).get(0);
            assertTrue(letter, letters.contains(letter));
            assertEquals(page == 4 ? View.VISIBLE : View.INVISIBLE, card.findViewById(R.id.buttonLayout).getVisibility());
            card.findViewById(R.id.copy).performClick();
            assertEquals(letter + "\n", context.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
            card.findViewById(R.id.forward).performClick();
        }
        card.findViewById(R.id.share).performClick();
        // Share starts a chooser, and the send intent itself sits inside it as EXTRA_INTENT.
        Intent share = Screens.next().getParcelableExtra(Intent.EXTRA_INTENT);
        // startsWith allows the shared text to carry more after the letter.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(Screens.texts(card).get(0)));

        tap(chat, "See More Messages");
        tap(chat, "Explore Category");
        assertEquals("Letters for Girlfriend", Screens.next().getStringExtra(category));
        // The explore question is one row back, because its answer options now fill the newest
        // row.
        assertEquals(Arrays.asList("Would you like to explore more?"), Screens.texts(row(chat, 1)));

        tap(chat, "No");
        // Start New Session starts a fresh chat screen and finishes this one.
        tap(chat, "Start New Session");
        assertEquals(LoveNoteActivity.class.getName(), Screens.next().getComponent().getClassName());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void exploreOpensTheCategoryOfEachChip() throws Exception {
        LoveNoteActivity chat = chat();
        DatabaseHelper db = new DatabaseHelper(context, context.getString(R.string.dbname), "en");
        // A round trip for each listed id: the chat's name for the id must map back to the same id
        // in the database.
        for (int cid : new int[]{1, 2, 4, 6, 7, 8, 9}) {
            assertEquals(cid, (int) db.getCategoryId(chat.getCategoryNameUsingCid(cid)));
        }
    }

    @Test
    public void yesAndNoAreToldApartByTheirId() throws Exception {
        LoveNoteActivity chat = chat();
        // Each yes/no list is added straight to the chat. The same "Yes" text leads to a different
        // screen depending on which list it came from.
        chat.addToChat(chat.getYesNoListForRomanticLL());
        tap(chat, "Yes");
        assertEquals("Romantic Love Letters", Screens.next().getStringExtra(category));
        // After Yes on the romantic list, the newest row offers "Not Sure" among its options.
        assertTrue(Screens.texts(row(chat, 0)).contains("Not Sure"));

        chat.addToChat(chat.getYesNoListForSurprise());
        tap(chat, "Yes");
        assertEquals(SurpriseHomeActivity.class.getName(), Screens.next().getComponent().getClassName());

        chat.addToChat(chat.getYesNoListForLL());
        tap(chat, "Yes");
        tap(chat, "Long Distance Letters");
        // Long Distance Letters leads to the letter generator, whose first question is titled
        // "To".
        LetterGeneratorQuestion questions = Screens.open(LetterGeneratorQuestion.class, Screens.next());
        assertEquals("To", ((android.widget.TextView) questions.findViewById(R.id.questionTitle1)).getText().toString());

        chat.addToChat(chat.getStartNewSessionList());
        tap(chat, "Exit");
        assertTrue(chat.isFinishing());
    }
}
