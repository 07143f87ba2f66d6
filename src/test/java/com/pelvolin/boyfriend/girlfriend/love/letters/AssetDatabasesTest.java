/*
 * Opens the databases shipped as assets through DatabaseHelper and ValentineDBHelper and checks
 * what the screens read from them. It covers the first ten English categories in order, message
 * and id lists of equal length, and a favourite flag that outlasts a second createDataBase. It
 * also expects an IOException when the Valentine copy has nowhere to go, and fifteen Valentine
 * days whose dates never decrease.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** The databases shipped as assets, read through the app's own helpers. */
@RunWith(RobolectricTestRunner.class)
public class AssetDatabasesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new English helper and copies the asset again, so a test that calls it
     * twice checks what survives the copy.
     */
    private DatabaseHelper letters() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(context, context.getString(R.string.dbname), "en");
        helper.createDataBase();
        return helper;
    }

    @Test
    public void lettersDbHoldsTheEnglishCategoriesInViewOrder() throws Exception {
        List<String> categories = letters().getCategory();
        // Checked first so that subList(0, 10) cannot throw; only the first ten names are fixed.
        assertTrue(categories.size() >= 10);
        assertEquals(Arrays.asList("Short Love Letters", "Love Letters for Him", "Romantic Love Letters",
                "Love Letters for Her", "Love Letters", "Letters for Girlfriend", "Letters for Boyfriend",
                "Letters for Husband", "Letters for Wife", "Top 25"), categories.subList(0, 10));
    }

    @Test
    public void aCategoryAndTop25HaveTheirLetters() throws Exception {
        DatabaseHelper helper = letters();
        int id = helper.getCategoryId("Romantic Love Letters");
        assertFalse(helper.getMessages(id).isEmpty());
        // Messages and their ids are parallel lists, so the two sizes must match.
        assertEquals(helper.getMessages(id).size(), helper.getMessageId(id).size());
        assertFalse(helper.gettopMessages().isEmpty());
        assertEquals(helper.gettopMessages().size(), helper.gettopMessagesid().size());
    }

    @Test
    public void aFavouriteSurvivesTheNextCopyOfTheAsset() throws Exception {
        DatabaseHelper helper = letters();
        // Ids come back as strings; the first letter of Love Letters is flagged, then read back
        // after a fresh copy.
        int id = Integer.parseInt(helper.getMessageId(helper.getCategoryId("Love Letters")).get(0));
        helper.updateFavorite(1, id);

        helper = letters();
        assertTrue(helper.getFavMessageId().contains(String.valueOf(id)));

        // Clearing the flag must outlast a copy too.
        helper.updateFavorite(0, id);
        helper = letters();
        assertFalse(helper.getFavMessageId().contains(String.valueOf(id)));
    }

    @Test
    public void aFailedValentineCopyReachesTheCallerAsAnIOException() throws Exception {
        ValentineDBHelper helper = new ValentineDBHelper(context);
        Field path = ValentineDBHelper.class.getDeclaredField("DB_PATH");
        path.setAccessible(true);
        // DB_PATH is static, so it is set without a receiver; the folder it names does not exist.
        path.set(null, context.getFilesDir() + "/no-such-folder/");
        try {
            helper.createDataBase();
            // An AssertionError is not an IOException, so it escapes the catch below and fails the
            // test.
            throw new AssertionError("the copy into a missing folder succeeded");
        } catch (IOException expected) {
            // MainActivity catches it, logs it and goes on
        }
    }

    @Test
    public void valentineDbGivesFifteenDaysInOrder() throws Exception {
        ValentineDBHelper helper = new ValentineDBHelper(context);
        helper.createDataBase();
        List<String> days = helper.getmaincategory();
        List<Integer> dates = helper.getdate();
        assertEquals(15, days.size());
        assertEquals(15, dates.size());
        for (int i = 1; i < dates.size(); i++) {
            assertTrue(dates.get(i - 1) <= dates.get(i));
        }
        assertFalse(helper.getMessages(helper.getCategoryId(days.get(0))).isEmpty());
    }
}
