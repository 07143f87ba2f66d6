/*
 * Robolectric tests with native graphics cover the name poem feature. They start from the form
 * screen, whose 50-template grid has some cells locked behind rewarded ads, and follow Generate to
 * the result screens that draw the poem on the chosen template, then save and share it. Template
 * images come from a server on local port 443, so waitForTheServer blocks until it accepts
 * connections, and freshProcess resets the static ad state before each test. The helpers scroll
 * the grid before tapping a cell or reading its lock, return the screen that Generate started, and
 * poll until an image arrives. ink measures where the text pixels lie, so tests can check where
 * the poem is placed.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvolin.boyfriend.girlfriend.love.letters.namepoem.BottomResultActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.namepoem.CenterResultActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.namepoem.NamePoemResultactivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.namepoem.NamePoemSecondActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.namepoem.ResultActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Love Name Poem: the form, its template grid and locks, and the poem drawn on the template, saved and shared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NamePoemTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Base of the expected template image extras; the cell at position p maps to "love" + (p + 1)
     * + ".jpg", so cell 0 gives love1 and cell 3 gives love4.
     */
    private static final String TEMPLATES = "https://images.example/namepoem/templates/";

    @BeforeClass
    public static void waitForTheServer() throws Exception {
        // Tries to connect every 200 ms for up to 60 s; once the deadline has passed, the last
        // connection failure is rethrown.
        for (long end = System.currentTimeMillis() + 60000; ; Thread.sleep(200)) {
            try (Socket socket = new Socket()) {
                // Uses a 500 ms connect timeout per try; the first successful connect ends the
                // wait.
                socket.connect(new InetSocketAddress("127.0.0.1", 443), 500);
                return;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
            }
        }
    }

    @Before
    public void freshProcess() throws Exception {
        // The static ad fields are reset so that every test starts from the same ad state.
        TestSetup.start(RuntimeEnvironment.getApplication());
        SplashActivity.rewardAd = null;
        RewardLockAds.counter_reward = 5;
    }

    private static void idle() {
        // Runs the main-looper tasks due within one simulated second, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A finger's tap on the grid cell at position, scrolled into view first. */
    private static void tap(GridView grid, int position) {
        grid.setSelection(position);
        idle();
        // GridView only keeps child views for visible cells, so the child index is the position
        // minus the first visible one; position 20 with 16 first visible gives child 4.
        View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
        // Touches the centre of the cell, so the click goes through the grid's own touch handling
        // rather than a direct performClick.
        Screens.touch(cell, cell.getWidth() / 2f, cell.getHeight() / 2f);
        idle();
    }

    private static View lock(GridView grid, int position) {
        grid.setSelection(position);
        idle();
        // Uses the same child offset as tap, after scrolling the cell into view.
        return grid.getChildAt(position - grid.getFirstVisiblePosition()).findViewById(R.id.locklayout);
    }

    private ActivityController<NamePoemSecondActivity> form() {
        ActivityController<NamePoemSecondActivity> controller =
                Robolectric.buildActivity(NamePoemSecondActivity.class, new Intent(app, NamePoemSecondActivity.class)).setup();
        idle();
        return controller;
    }

    /** Types the name, presses Generate, and returns the screen it started (null when none). */
    private static Intent generate(NamePoemSecondActivity form, String name) {
        ((EditText) form.findViewById(R.id.editname)).setText(name);
        form.findViewById(R.id.resultbtn).performClick();
        // Returns null when the click started nothing, as with an empty name, and consumes the
        // started intent so the next call sees only later starts.
        return shadowOf(form).getNextStartedActivity();
    }

    private static GridView grid(Activity form) {
        return form.findViewById(R.id.bggrid);
    }

    /** Polls until the image view shows a bitmap that Glide delivered. */
    private static Bitmap shown(ImageView view) {
        // Polls for up to 20 s of real time, idling the looper each round because the image
        // arrives asynchronously on the main thread, with 50 ms between tries.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            idle();
            Drawable drawable = view.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("no image arrived");
    }

    /**
     * Where the pixels of the text colour lie in the picture: left, top, right and bottom as
     * fractions of its size, then the number of bands of rows they form (the lines).
     */
    private static float[] ink(Bitmap picture, int color) {
        int w = picture.getWidth(), h = picture.getHeight();
        int left = w, top = h, right = -1, bottom = -1, bands = 0;
        boolean inBand = false;
        for (int y = 0; y < h; y++) {
            boolean inked = false;
            for (int x = 0; x < w; x++) {
                int p = picture.getPixel(x, y);
                // The distance is the largest difference across the three channels, and a pixel
                // counts as ink when every channel is within 7 of the colour.
                int far = Math.max(Math.abs(Color.red(p) - Color.red(color)),
                        Math.max(Math.abs(Color.green(p) - Color.green(color)), Math.abs(Color.blue(p) - Color.blue(color))));
                if (far < 8) {
                    inked = true;
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
            if (inked) {
                top = Math.min(top, y);
                bottom = y;
                // A band starts at each inked row whose previous row had no ink, so runs of
                // consecutive inked rows count once each.
                if (!inBand) {
                    bands++;
                }
            }
            inBand = inked;
        }
        // Adding 1 to right and bottom turns them into exclusive edges; for example, right 431 in
        // a 480-wide picture gives 432/480 = 0.9. With no ink at all, left is 1, right is 0 and
        // bands is 0.
        return new float[]{left / (float) w, top / (float) h, (right + 1) / (float) w, (bottom + 1) / (float) h, bands};
    }

    @Test
    public void theTileOpensTheFormWithItsTemplates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = main.findViewById(R.id.categorygrid);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = tiles.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binds each position into a fresh view holder, so the tile is found even if the list
            // has not laid it out, and stops at the "Love Name Poem" tile after clicking its
            // image.
            RecyclerView.ViewHolder tile = adapter.createViewHolder(tiles, adapter.getItemViewType(i));
            adapter.bindViewHolder(tile, i);
            TextView title = tile.itemView.findViewById(R.id.title);
            if (title != null && "Love Name Poem".contentEquals(title.getText())) {
                tile.itemView.findViewById(R.id.img).performClick();
                break;
            }
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NamePoemSecondActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Name Poem", intent.getStringExtra("activity"));
        NamePoemSecondActivity form = Robolectric.buildActivity(NamePoemSecondActivity.class, intent).setup().get();
        idle();
        assertEquals(View.VISIBLE, form.findViewById(R.id.editname).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.resultbtn).getVisibility());
        GridView grid = grid(form);
        // The grid offers 50 templates, and the first thumbnail must actually load with a non-zero
        // width.
        assertEquals(50, grid.getAdapter().getCount());
        ImageView thumbnail = grid.getChildAt(0).findViewById(R.id.categoryimg);
        assertTrue(shown(thumbnail).getWidth() > 0);
    }

    @Test
    public void generateAsksForANameThenOpensTheFirstTemplate() {
        NamePoemSecondActivity form = form().get();
        // An empty name starts no screen and only shows a toast.
        assertNull(generate(form, ""));
        assertEquals("Please enter your name.", ShadowToast.getTextOfLatestToast());
        Intent result = generate(form, "Ann Lee");
        assertEquals(BottomResultActivity.class.getName(), result.getComponent().getClassName());
        // The space is removed from the name. With no cell tapped, the first template is used,
        // with black text and the "bottom70" margin.
        assertEquals("AnnLee", result.getStringExtra("name"));
        assertEquals(TEMPLATES + "love1.jpg", result.getStringExtra("bgimg"));
        assertEquals("black", result.getStringExtra("color"));
        assertEquals("bottom70", result.getStringExtra("margin"));
        assertEquals("love", result.getStringExtra("category"));
    }

    @Test
    public void aLockedTemplateOpensAfterARewardedVideoAndStaysOpen() throws Exception {
        ActivityController<NamePoemSecondActivity> controller = form();
        NamePoemSecondActivity form = controller.get();
        GridView grid = grid(form);
        assertEquals(View.GONE, lock(grid, 0).getVisibility());
        // Cell 0 is free and cell 3 is locked. With no ad loaded, tapping cell 3 shows the
        // try-again toast and leaves the first template selected.
        assertEquals(View.VISIBLE, lock(grid, 3).getVisibility());
        tap(grid, 3);
        assertEquals(app.getString(R.string.tryagain), ShadowToast.getTextOfLatestToast());
        assertEquals(TEMPLATES + "love1.jpg", generate(form, "Ann").getStringExtra("bgimg"));

        // Must come after the looper has delivered the earlier "no fill", or the ad would be
        // cleared again.
        Rewards.fillOne();
        tap(grid, 3);
        // The reward writes the key the grid reads; the video's own screen pauses the form.
        assertFalse(app.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE).getBoolean("lockedPoem3", true));
        // Pausing and resuming brings the form back as it would after the ad screen, which is when
        // it rereads the lock keys.
        controller.pause().resume();
        idle();
        assertEquals(View.GONE, lock(grid, 3).getVisibility());
        tap(grid, 3);
        assertEquals(TEMPLATES + "love4.jpg", generate(form, "Ann").getStringExtra("bgimg"));
        // A new form reads the stored key, so cell 3 stays open while cell 5 stays locked.
        GridView again = grid(form().get());
        assertEquals(View.GONE, lock(again, 3).getVisibility());
        assertEquals(View.VISIBLE, lock(again, 5).getVisibility());
    }

    @Test
    public void thePoemIsDrawnOneLineALetterOnTheTemplateAndSavedAndShared() {
        Intent intent = generate(form().get(), "Ann");
        Activity result = Robolectric.buildActivity(BottomResultActivity.class, intent).setup().get();
        Bitmap poem = shown(result.findViewById(R.id.bgimg));
        // The result picture is 480 by 640. "Ann" gives three bands of black rows, one line per
        // letter, starting at 70% of the height or lower, in line with "bottom70".
        assertEquals(480, poem.getWidth());
        assertEquals(640, poem.getHeight());
        float[] black = ink(poem, Color.BLACK);
        assertEquals(3, black[4], 0);
        assertTrue(black[1] >= 0.70f);

        ShadowContentResolver gallery = shadowOf(app.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The saved image is expected at media id 1, and the stream registered for that URI
        // captures the bytes that save writes.
        gallery.setNextDatabaseIdForInserts(0);
        gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        result.findViewById(R.id.savebtn).performClick();
        assertEquals(app.getString(R.string.imagesaved), ShadowToast.getTextOfLatestToast());
        // The image goes to Pictures/Love Letters, and the saved JPEG decodes at the full 640
        // height.
        assertEquals("Pictures/Love Letters", gallery.getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(640, BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()).getHeight());

        result.findViewById(R.id.sharebtn).performClick();
        // Share starts a chooser whose EXTRA_INTENT is the send intent.
        Intent send = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared through the app's own provider authority, and the file behind it,
        // NamePoem.jpg in the external pictures directory, holds the 480-wide picture.
        assertEquals("com.pelvolin.boyfriend.girlfriend.love.letters.provider", stream.getAuthority());
        File shared = new File(result.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "NamePoem.jpg");
        assertEquals(480, BitmapFactory.decodeFile(shared.getPath()).getWidth());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachTemplateFamilyOpensItsScreenWithThePoemInItsPlace() {
        // cell, screen, margin, colour, poem category; then the band the poem lies in (left, top,
        // right, bottom) and whether it starts at the band's top (1) or is centred in it (0).
        Object[][] families = {
                {16, ResultActivity.class, "margin35", "white", "love", new float[]{0.08f, 0.35f, 0.92f, 0.95f, 1}},
                {19, ResultActivity.class, "margin25", "black", "couple", new float[]{0.08f, 0.25f, 0.92f, 0.95f, 1}},
                {18, BottomResultActivity.class, "bottom50", "white", "couple", new float[]{0.08f, 0.50f, 0.92f, 0.95f, 0}},
                {20, BottomResultActivity.class, "bottom60", "black", "love", new float[]{0.08f, 0.60f, 0.92f, 0.95f, 0}},
                {45, CenterResultActivity.class, "center", "black", "love", new float[]{0.10f, 0.20f, 0.90f, 0.80f, 0}},
                {29, NamePoemResultactivity.class, "right", "white", "love", new float[]{0.50f, 0.10f, 0.94f, 0.90f, 0}},
                {30, NamePoemResultactivity.class, "left", "black", "love", new float[]{0.06f, 0.10f, 0.50f, 0.90f, 0}}};
        // All families run on one form: each tap changes the selected template before Generate is
        // pressed with "Ann".
        NamePoemSecondActivity form = form().get();
        for (Object[] family : families) {
            tap(grid(form), (Integer) family[0]);
            Intent intent = generate(form, "Ann");
            String cell = "cell " + family[0];
            assertEquals(cell, ((Class<?>) family[1]).getName(), intent.getComponent().getClassName());
            assertEquals(cell, family[2], intent.getStringExtra("margin"));
            assertEquals(cell, family[3], intent.getStringExtra("color"));
            assertEquals(cell, family[4], intent.getStringExtra("dbcategory"));
            Activity result = Robolectric.buildActivity((Class<? extends Activity>) family[1], intent).setup().get();
            // Ink is measured in the family's own text colour, so the template's other pixels
            // count only when they are close to that colour.
            float[] ink = ink(shown(result.findViewById(R.id.bgimg)), family[3].equals("white") ? Color.WHITE : Color.BLACK);
            float[] band = (float[]) family[5];
            // The poem's ink must stay inside the family's band, with a 0.01 tolerance on each
            // edge.
            assertTrue(cell, ink[0] > band[0] - 0.01f && ink[1] > band[1] - 0.01f && ink[2] < band[2] + 0.01f && ink[3] < band[3] + 0.01f);
            // Top-anchored families compare the ink's top with the band's top, and centred ones
            // compare the centres. For example, the centre family's band 0.20–0.80 has centre
            // 0.50, and ink from 0.40 to 0.58 centres at 0.49, which is 0.01 off and within 0.02.
            float start = band[4] == 1 ? ink[1] - band[1] : (ink[1] + ink[3]) / 2 - (band[1] + band[3]) / 2;
            assertEquals(cell, 0, start, 0.02f);
        }
    }

    @Test
    public void fourteenTemplatesStartLockedAndAStaleLockOnAFreeOneIsCleared() {
        // A stored lock for free cell 0 must not survive: the expectations below require cell 0 to
        // show no lock.
        app.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("lockedPoem0", true).commit();
        GridView grid = grid(form().get());
        // The 14 cells expected to be locked.
        List<Integer> locked = Arrays.asList(3, 5, 6, 7, 10, 11, 13, 17, 22, 26, 28, 31, 32, 33);
        for (int i = 0; i < 50; i++) {
            // getView with no view to reuse builds each cell directly, so all 50 are checked
            // without scrolling.
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals("cell " + i, locked.contains(i) ? View.VISIBLE : View.GONE, cell.findViewById(R.id.locklayout).getVisibility());
        }
    }
}
