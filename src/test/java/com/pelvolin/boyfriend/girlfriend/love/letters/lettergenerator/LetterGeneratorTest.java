/*
 * Drives the letter generator under Robolectric, from category tile to question form to
 * GeneratedLetter. It checks the form's rules, the template picked from the DB, and the copy,
 * share, save, refresh and back buttons. The helpers chain in order: questions(n) taps a tile and
 * launches the question screen it started, answerAll fills the visible fields, and generated taps
 * generate and dismisses the tip. filled and shownForm build from the DB every letter the screen
 * may show, so a random pick is checked against the whole set. Category tile n reads DB category
 * id n + 1.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.lettergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvolin.boyfriend.girlfriend.love.letters.DatabaseHelper;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;
import com.pelvolin.boyfriend.girlfriend.love.letters.TestSetup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The Love Letter Generator: categories, questions, the generated letter and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class LetterGeneratorTest {

    /**
     * The six answer fields in screen order; answerAll walks them in this order, so the order
     * decides which answer fills which placeholder.
     */
    private static final int[] FIELDS = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5, R.id.editText6};

    private final Context context = RuntimeEnvironment.getApplication();

    /** What the copy button puts after the letter. */
    private final String tail = context.getString(R.string.share1)
            + "\nhttps://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters";

    @Before
    public void start() throws Exception {
        TestSetup.start(context);
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, and idling the looper
        // afterwards makes sure work posted during setup has run before the test looks.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps category tile n (0..2) on the generator screen and opens its questions. */
    private LetterGeneratorQuestion questions(int n) {
        // Each call builds a fresh generator screen, so questions(n) can be called repeatedly in
        // one test.
        LetterGenerator generator = launch(LetterGenerator.class, new Intent(context, LetterGenerator.class));
        RecyclerView tiles = generator.findViewById(R.id.recyclerView);
        // getChildAt(n) only returns laid-out tiles; the click goes to the tile's image view.
        tiles.getChildAt(n).findViewById(R.id.img).performClick();
        // The question screen is built from the intent the tile click started, so its extras
        // arrive exactly as in the app.
        return launch(LetterGeneratorQuestion.class, shadowOf(generator).getNextStartedActivity());
    }

    /** Answers every visible field with "A1", "A2", ... and returns the answers in field order. */
    private static List<String> answerAll(Activity questions, List<String> answers) {
        for (int id : FIELDS) {
            EditText field = questions.findViewById(id);
            if (field.isShown()) {
                // Answers are numbered from the list's current size. When the list already holds a
                // radio answer, the first field gets A2.
                String answer = "A" + (answers.size() + 1);
                field.setText(answer);
                answers.add(answer);
            }
        }
        return answers;
    }

    /** Answers category n (0..2), generates, and dismisses the first-run tip. */
    private GeneratedLetter generated(int n, List<String> answers) {
        LetterGeneratorQuestion questions = questions(n);
        // With no radio tapped, category 0's first answer is taken to be Girlfriend, so it goes
        // first, ahead of the field answers.
        if (n == 0) {
            answers.add("Girlfriend");
        }
        answerAll(questions, answers);
        questions.findViewById(R.id.generateBtn).performClick();
        GeneratedLetter letter = launch(GeneratedLetter.class, shadowOf(questions).getNextStartedActivity());
        // Taps ok on the latest dialog, the first-run tip, so later taps on the letter screen are
        // not blocked by it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnok).performClick();
        return letter;
    }

    /** Every template of the category in the DB, with answer i in place of __(i+1). */
    private Set<String> filled(int catid, List<String> answers) {
        Set<String> letters = new HashSet<>();
        for (String template : new DatabaseHelper(context, context.getString(R.string.dbname), "en").getGeneratorMsgs(catid)) {
            // Replaces from the highest index down so that __1 cannot eat the front of a longer
            // placeholder: with 12 answers, replacing __1 first would turn __12 into answer 1
            // followed by 2.
            for (int i = answers.size(); i >= 1; i--) {
                template = template.replace("__" + i, answers.get(i - 1));
            }
            letters.add(template);
        }
        return letters;
    }

    /** The letters as the copy button puts them on the clipboard. */
    private Set<String> shownForm(Set<String> letters) {
        Set<String> copied = new HashSet<>();
        for (String letter : letters) {
            // Templates store line breaks as the two characters backslash and n. The copy shows
            // real newlines, then a blank line and the tail.
            copied.add(letter.replace("\\n", "\n") + "\n\n" + tail);
        }
        return copied;
    }

    private static String copied(Activity letter) {
        letter.findViewById(R.id.copyBtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) letter.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first clip item, which is what the copy button just set.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void threeCategoriesOpenTheirQuestionsWithTheirLengthCapsAndRefuseAnEmptyField() {
        // For category n, these hold its screen title, its first question's title, the field
        // generate should flag when all are empty, and the length cap of editText5.
        String[] names = {"Romantic Letters", "Long Distance Letters", "Valentine's Day Letter"};
        String[] titles = {"Who are you writing this letter to?", "To", "To"};
        int[] firstField = {R.id.editText2, R.id.editText1, R.id.editText2};
        int[] cap = {15, 35, 15};
        for (int n = 0; n < 3; n++) {
            LetterGeneratorQuestion questions = questions(n);
            assertEquals(names[n], ((TextView) questions.getSupportActionBar().getCustomView()
                    .findViewById(R.id.action_bar_title)).getText().toString());
            // Only category 0 shows the radio group, and only category 1 shows editText1.
            assertEquals(n == 0 ? View.VISIBLE : View.GONE, questions.findViewById(R.id.radioLayout).getVisibility());
            assertEquals(n == 1, questions.findViewById(R.id.editText1).isShown());
            TextView firstTitle = questions.findViewById(n == 0 ? R.id.radioQuestionTitle1 : n == 1 ? R.id.questionTitle1 : R.id.questionTitle2);
            assertEquals(titles[n], firstTitle.getText().toString());
            assertEquals("From", ((TextView) questions.findViewById(R.id.questionTitle6)).getText().toString());

            EditText five = questions.findViewById(R.id.editText5);
            five.setText("You mean the whole wide world to me, and more.");
            // The 46-character text is cut by setText to the field's cap: 15 for categories 0 and
            // 2, and 35 for category 1.
            assertEquals(cap[n], five.getText().length());

            questions.findViewById(R.id.generateBtn).performClick();
            // With every field empty, the error lands on the first required field and no letter
            // starts.
            assertEquals("Field is Empty", ((EditText) questions.findViewById(firstField[n])).getError().toString());
            assertNull(shadowOf(questions).getNextStartedActivity());
        }
    }

    @Test
    public void onlyTheFirstEmptyFieldIsMarkedAndALetterComesOnceAllAreFilled() {
        LetterGeneratorQuestion questions = questions(1);
        answerAll(questions, new ArrayList<>());
        EditText third = questions.findViewById(R.id.editText3);
        // a field of only spaces is as empty as an empty one
        third.setText("   ");
        ((EditText) questions.findViewById(R.id.editText5)).setText("");
        // Both editText3 and editText5 are empty, but only the first, editText3, is marked.
        questions.findViewById(R.id.generateBtn).performClick();
        for (int id : FIELDS) {
            assertEquals(id == R.id.editText3, ((EditText) questions.findViewById(id)).getError() != null);
        }
        assertNull(shadowOf(questions).getNextStartedActivity());

        third.setText("A3");
        questions.findViewById(R.id.generateBtn).performClick();
        // Once editText3 holds an answer, the next click moves the error to editText5.
        assertEquals("Field is Empty", ((EditText) questions.findViewById(R.id.editText5)).getError().toString());
        assertNull(shadowOf(questions).getNextStartedActivity());

        ((EditText) questions.findViewById(R.id.editText5)).setText("A5");
        questions.findViewById(R.id.generateBtn).performClick();
        assertEquals(GeneratedLetter.class.getName(), shadowOf(questions).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void copyKeepsTheLineBreaksAndSaveWritesOnePictureAndClosesIt() {
        GeneratedLetter letter = generated(1, new ArrayList<>());
        String copied = copied(letter);
        // A comma followed by a real blank line shows that the template's line breaks became
        // newline characters.
        assertTrue(copied, copied.contains(",\n\n"));

        boolean[] closed = {false};
        // close is overridden only to record the call; the written bytes still collect in the
        // buffer.
        ByteArrayOutputStream saved = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        shadowOf(context.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        letter.findViewById(R.id.saveBtn).performClick();
        ByteArrayOutputStream once = new ByteArrayOutputStream();
        // Compressing the screen's bitmap once at JPEG quality 95 gives the size a single save
        // should write. Equal sizes mean the picture was written once, and closed shows the stream
        // was closed.
        letter.bmp.compress(Bitmap.CompressFormat.JPEG, 95, once);
        assertEquals(once.size(), saved.size());
        assertTrue(closed[0]);
        assertEquals(context.getString(R.string.imagesaved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void generateFillsATemplateOfTheCategoryDrawsItAndShowsTheTipUntilDismissed() {
        LetterGeneratorQuestion questions = questions(0);
        // Tapping Husband makes it the first answer, ahead of the field answers.
        questions.findViewById(R.id.husbandRadioBtn).performClick();
        List<String> answers = answerAll(questions, new ArrayList<>(List.of("Husband")));
        questions.findViewById(R.id.generateBtn).performClick();
        Intent intent = shadowOf(questions).getNextStartedActivity();
        String letter = intent.getStringExtra("generatedLetter");
        // Tile 0 reads DB category 1; the extra must equal one of its templates filled with these
        // answers.
        assertTrue(letter, filled(1, answers).contains(letter));

        GeneratedLetter shown = launch(GeneratedLetter.class, intent);
        // The letter is drawn into a bitmap on the image view rather than shown as text.
        BitmapDrawable drawn = (BitmapDrawable) ((ImageView) shown.findViewById(R.id.imageView)).getDrawable();
        assertNotNull(drawn.getBitmap());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.btnok).performClick();
        assertFalse(tip.isShowing());

        launch(GeneratedLetter.class, intent);
        // A second launch adds no new dialog: the latest one is still the tip dismissed above.
        assertEquals(tip, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refreshKeepsTheAnswersAndCopyShareSaveAndBackWork() {
        List<String> answers = new ArrayList<>();
        GeneratedLetter letter = generated(1, answers);
        String first = copied(letter);
        assertTrue(first.endsWith(tail));
        assertEquals(context.getString(R.string.copiedtoclipboard), ShadowToast.getTextOfLatestToast());

        String refreshed = first;
        // Refresh may pick the same template again, so it retries up to 30 times until the copied
        // text differs.
        for (int i = 0; i < 30 && refreshed.equals(first); i++) {
            letter.findViewById(R.id.refreshBtn).performClick();
            refreshed = copied(letter);
        }
        // Refresh keeps the answers: the new letter is one of category 2's templates filled with
        // the same answers.
        assertTrue(shownForm(filled(2, answers)).contains(refreshed));
        assertFalse(first.equals(refreshed));

        letter.findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(letter).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals(context.getPackageName() + ".provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertTrue(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyImage.jpg").length() > 0);

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(context.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        letter.findViewById(R.id.saveBtn).performClick();
        assertEquals("MyImage1.jpg", shadowOf(context.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertTrue(saved.size() > 0);
        assertEquals(context.getString(R.string.imagesaved), ShadowToast.getTextOfLatestToast());

        // The refresh flag is true while the letter is open. Back stores false and finishes the
        // screen.
        assertTrue(context.getSharedPreferences("MYPREFERENCE", 0).getBoolean("refresh", false));
        letter.findViewById(R.id.backBtn).performClick();
        assertTrue(letter.isFinishing());
        assertFalse(context.getSharedPreferences("MYPREFERENCE", 0).getBoolean("refresh", true));
    }

    @Test
    public void refreshDrawsEveryTemplateOfTheCategoryWithEveryPlaceholderFilled() {
        for (int n = 0; n < 3; n++) {
            List<String> answers = new ArrayList<>();
            GeneratedLetter letter = generated(n, answers);
            Set<String> expected = shownForm(filled(n + 1, answers));
            Set<String> refreshed = new HashSet<>();
            // Each category is generated once, then refreshed up to 60 times until every template
            // has been seen. A template never picked, or a letter outside the set, makes the sets
            // differ.
            for (int i = 0; i < 60 && !refreshed.equals(expected); i++) {
                letter.findViewById(R.id.refreshBtn).performClick();
                refreshed.add(copied(letter));
            }
            assertEquals(expected, refreshed);
            for (String text : refreshed) {
                // No "__" left means every placeholder in every template got an answer.
                assertFalse(text, text.contains("__"));
            }
        }
    }

    /**
     * Native graphics mode draws real pixels, so the bitmap can be inspected. The small 360 by 640
     * dp screen leaves little room for a long letter.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLetterOf500CharactersOrMoreIsDrawnWholeAndSoIsItsRefresh() {
        LetterGeneratorQuestion questions = questions(0);
        for (int id : FIELDS) {
            ((EditText) questions.findViewById(id)).setText("the way you light up every room you walk into, even on the greyest and longest of rainy days");
        }
        questions.findViewById(R.id.generateBtn).performClick();
        Intent intent = shadowOf(questions).getNextStartedActivity();
        // Six long answers make the filled letter at least 500 characters long, even after the
        // field caps.
        assertTrue(intent.getStringExtra("generatedLetter").length() >= 500);
        GeneratedLetter letter = launch(GeneratedLetter.class, intent);
        for (int draw = 0; draw < 2; draw++) {
            if (draw == 1) {
                // The second pass checks the drawing made by refresh.
                letter.findViewById(R.id.refreshBtn).performClick();
            }
            // the picture's bottom tenth is plain background: the text ended above it
            Bitmap picture = ((BitmapDrawable) ((ImageView) letter.findViewById(R.id.imageView)).getDrawable()).getBitmap();
            // Holds the bottom tenth of the rows: for a bitmap 1000 pixels high, height / 10 is
            // 100 rows, starting at row 900.
            int[] bottom = new int[picture.getWidth() * (picture.getHeight() / 10)];
            picture.getPixels(bottom, 0, picture.getWidth(), 0, picture.getHeight() - picture.getHeight() / 10, picture.getWidth(), picture.getHeight() / 10);
            for (int pixel : bottom) {
                // Each of those pixels must match the top-left pixel, which is taken as the
                // background colour; text drawn that low would differ.
                assertEquals(picture.getPixel(0, 0), pixel);
            }
        }
    }
}
