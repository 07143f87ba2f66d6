/*
 * Drives the home screen under Robolectric and checks which screen each grid tile, menu item and
 * bottom button opens, by reading the intents the shadow activity records. Screens come from
 * LettersTest.home, and tiles are tapped by title through LettersTest.tap, so the titles that
 * StartTest.titles reads are what tie a test to a tile. One test binds ImageAdapter directly: one
 * banner is written to disk, the other is absent, and rebinding the same holder must clear the
 * image. The language tests commit a code under the "MyPref" preferences before building the home
 * screen, so the grid is built for that language.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvolin.boyfriend.girlfriend.love.letters.lettergenerator.LetterGenerator;
import com.pelvolin.boyfriend.girlfriend.love.letters.namepoem.NamePoemSecondActivity;
import com.tz.photo.collage.filter.editor.Activities.ThumbListActivity;
import com.tz.photo.collage.filter.editor.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The home grid: its tiles in order, what each opens, the menu and the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {

    /**
     * Application context from Robolectric, used to write the language preference and to open the
     * French category database.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Class name of the component an explicit intent targets; a tap that started nothing gives a
     * null intent, and this then throws.
     */
    private static String opened(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Writes a 4 by 4 PNG under the first entry's banner name and nothing under the second, then
     * binds one holder to position 0 and reuses it for position 1; a holder that kept the first
     * bitmap fails the final null check.
     */
    @Test
    public void aMoreAppsTileWhoseBannerIsMissingShowsNoEarlierBanner() throws Exception {
        MainActivity home = LettersTest.home();
        // The try-with-resources block closes the stream before binding, so the PNG on disk is
        // complete when the adapter reads it.
        try (FileOutputStream out = new FileOutputStream(new File(home.getFilesDir(), "banner_a.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<Object> items = new ArrayList<>();
        // Two more-apps entries: index 0 has a file in the files directory, index 1 has none.
        for (String banner : new String[]{"banner_a.png", "banner_missing.png"}) {
            HashMap<String, String> app = new HashMap<>();
            app.put("AppName", banner);
            app.put("AppBigBanName", banner);
            items.add(app);
        }
        ImageAdapter adapter = new ImageAdapter(home, home, new ArrayList<>(), items, new ArrayList<>(), "en");
        // The holder is created once with position 0's view type and rebound, as a recycled row
        // would be.
        RecyclerView.ViewHolder tile = adapter.createViewHolder(new FrameLayout(home), adapter.getItemViewType(0));
        ImageView banner = tile.itemView.findViewById(R.id.img);
        adapter.bindViewHolder((ImageAdapter.ViewHolder) tile, 0);
        assertTrue(((BitmapDrawable) banner.getDrawable()).getBitmap() != null);
        adapter.bindViewHolder((ImageAdapter.ViewHolder) tile, 1);
        assertNull(((BitmapDrawable) banner.getDrawable()).getBitmap());
    }

    @Test
    public void eachTileOpensItsScreen() {
        MainActivity home = LettersTest.home();
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("Romantic Love Letters", Display_Letters.class);
        screens.put("Top 25", Display_Letters.class);
        screens.put("Love Gifs", GifSubCategoryActivity.class);
        screens.put("Love Letter Generator", LetterGenerator.class);
        screens.put("Love Name Poem", NamePoemSecondActivity.class);
        screens.put("Photo Collage", StartActivity.class);
        screens.put("PIP Collage", ThumbListActivity.class);
        screens.put("Love & Relationship Advice And Tips", BlogMainActivity.class);
        for (Map.Entry<String, Class<?>> screen : screens.entrySet()) {
            Intent intent = LettersTest.tap(home, screen.getKey());
            assertEquals(screen.getKey(), screen.getValue().getName(), opened(intent));
            // Only the letter categories are also checked for extras: the tile title as the
            // selected category and an empty "valentine" value.
            if (screen.getValue() == Display_Letters.class) {
                assertEquals(screen.getKey(), intent.getStringExtra(MainActivity.SELECTED_CATEGORY));
                assertEquals("", intent.getStringExtra("valentine"));
            }
        }

        // This tile starts nothing and shows a subscribe dialog instead, which
        // ShadowDialog.getLatestDialog returns.
        assertNull(LettersTest.tap(home, "Special Love Letters"));
        Dialog subscribe = ShadowDialog.getLatestDialog();
        ((EditText) subscribe.findViewById(R.id.emailEt)).setText("reader@example.com");
        subscribe.findViewById(R.id.subscribeBtn).performClick();
        assertEquals("Get Special Love Letter on your e-mail", ShadowToast.getTextOfLatestToast());

        // Surprise Me asks the user to follow the app's profile first, then opens.
        assertNull(LettersTest.tap(home, "Surprise Me"));
        ShadowDialog.getLatestDialog().findViewById(R.id.followBtn).performClick();
        // The first activity started after the follow click is a view intent, not the surprise
        // screen; only the second tap opens SurpriseHomeActivity.
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        assertEquals(SurpriseHomeActivity.class.getName(), opened(LettersTest.tap(home, "Surprise Me")));

        // LettersTest.menuItem fills a MenuBuilder from the activity's own options menu, and the
        // item goes through onOptionsItemSelected as a real menu tap would.
        home.onOptionsItemSelected(LettersTest.menuItem(home, R.id.action_fav));
        Intent favourites = shadowOf(home).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), opened(favourites));
        // Favourites opened from home carry the same empty "valentine" extra as the letter
        // categories.
        assertEquals("", favourites.getStringExtra("valentine"));
        home.onOptionsItemSelected(LettersTest.menuItem(home, R.id.action_lang));
        assertEquals(LanguageChooser.class.getName(), opened(shadowOf(home).getNextStartedActivity()));
        // The two bottom navigation buttons open the note screen and the collections screen.
        home.findViewById(R.id.chatBot).performClick();
        assertEquals(LoveNoteActivity.class.getName(), opened(shadowOf(home).getNextStartedActivity()));
        home.findViewById(R.id.blog).performClick();
        assertEquals(CollectionsCategoryActivity.class.getName(), opened(shadowOf(home).getNextStartedActivity()));
    }

    /**
     * Expects the 19 English titles in this exact order, with Valentine's first once the looper is
     * idled, then rebuilds home in French.
     */
    @Test
    public void theGridFollowsTheCategoriesInEnglishAndInAnotherLanguage() {
        shadowOf(Looper.getMainLooper()).idle(); // the start's Remote Config fetch answers: Valentine's week is on
        assertEquals(Arrays.asList("Valentine's", "Surprise Me", "Short Love Letters", "Love Letters for Him",
                "Romantic Love Letters", "Love Letter Generator", "Love Letters for Her", "Love Letters",
                "Letters for Girlfriend", "Love Gifs", "Letters for Boyfriend", "Letters for Husband", "PIP Collage",
                "Letters for Wife", "Love Name Poem", "Top 25", "Photo Collage", "Special Love Letters",
                "Love & Relationship Advice And Tips"), StartTest.titles(LettersTest.home().findViewById(R.id.categorygrid)));

        // commit writes synchronously, so the second home build already reads "fr".
        context.getSharedPreferences("MyPref", 0).edit().putString("languagetoload", "fr").commit();
        MainActivity home = LettersTest.home();
        List<String> french = new ArrayList<>();
        french.add(home.getString(R.string.surprise_me));
        // In French the grid must be exactly Surprise Me followed by the French database's
        // categories, with no Valentine's or feature tiles.
        french.addAll(new DatabaseHelper(context, context.getString(R.string.dbname), "fr").getCategory());
        assertEquals(french, StartTest.titles(home.findViewById(R.id.categorygrid)));
    }

    /**
     * The qualifiers give a 360 by 640 dp screen, so visibility and the touch point are measured
     * against a real size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void inAnotherLanguageTheGridIsOnScreenAndATileTapOpensIt() {
        context.getSharedPreferences("MyPref", 0).edit().putString("languagetoload", "fr").commit();
        MainActivity home = LettersTest.home();
        RecyclerView grid = home.findViewById(R.id.categorygrid);
        View image = LettersTest.row(grid, 1).findViewById(R.id.img); // the first letters category
        Rect shown = new Rect();
        // getGlobalVisibleRect is true when any part shows; comparing heights also requires the
        // whole image height to be on screen.
        assertTrue(image.getGlobalVisibleRect(shown));
        assertEquals(image.getHeight(), shown.height());

        // Touches the image at its centre, half its width and half its height.
        Screens.touch(image, image.getWidth() / 2f, image.getHeight() / 2f);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Display_Letters.class.getName(), opened(intent));
        // The category extra must equal the tapped tile's own title as the grid shows it.
        assertEquals(StartTest.titles(grid).get(1), intent.getStringExtra(MainActivity.SELECTED_CATEGORY));
    }
}
