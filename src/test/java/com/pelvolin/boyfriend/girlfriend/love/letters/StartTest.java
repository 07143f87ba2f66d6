/*
 * Walks a first launch end to end: a splash built with no intent, Start to LanguageChooser, a tap
 * on the English row to MainActivity, then the first 17 titles of the home grid. Each step's
 * intent is popped from the activity before it and used to build the next one, so the chain
 * follows the intents the app itself starts. titles is shared with StoriesTest, which uses it to
 * find a tile by its title.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The first launch: splash, consent, Start, the language chooser, English, the home grid. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchChoosesALanguageAndOpensTheHomeGrid() {
        // Robolectric gives each test fresh preferences, so this splash has no earlier launch on
        // record.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View start = splash.findViewById(R.id.startbtn);
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageChooser.class.getName(), next.getComponent().getClassName());

        LanguageChooser chooser = Robolectric.buildActivity(LanguageChooser.class, next).setup().get();
        ListView languages = chooser.findViewById(R.id.listview1);
        // getView(i, null, languages) inflates a new row for each position outside the list's own
        // layout. Clicking its card_view runs that row's click handler. The loop does not stop, so
        // every row named English would be clicked.
        for (int i = 0; i < languages.getAdapter().getCount(); i++) {
            View row = languages.getAdapter().getView(i, null, languages);
            if (((TextView) row.findViewById(R.id.cname)).getText().toString().equals("English")) {
                row.findViewById(R.id.card_view).performClick();
            }
        }
        next = shadowOf(chooser).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Only the first 17 tiles are compared, in grid order; tiles after them are not checked.
        assertEquals(Arrays.asList("Valentine's", "Surprise Me", "Short Love Letters", "Love Letters for Him", "Romantic Love Letters",
                "Love Letter Generator", "Love Letters for Her", "Love Letters", "Letters for Girlfriend", "Love Gifs",
                "Letters for Boyfriend", "Letters for Husband", "PIP Collage", "Letters for Wife", "Love Name Poem",
                "Top 25", "Photo Collage"), titles(home.findViewById(R.id.categorygrid)).subList(0, 17));
    }

    /** The titles of a grid's tiles, as the home screen shows them. */
    static List<String> titles(RecyclerView grid) {
        // Lets the grid lay out, so that the tiles have view holders.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for a tile that is not laid out, and
            // the assertion then fails naming that tile's index, so every tile must be laid out at
            // once.
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            assertNotNull("tile " + i, holder);
            titles.add(((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }
}
