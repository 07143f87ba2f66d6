/*
 * Robolectric tests for the love GIF section: the subcategory list, each subcategory's GIF list,
 * sharing and saving, reward-unlocked GIFs, the favourites screen, and rating prompts. `gifs`
 * waits for a server on local port 443, which the GIFs load from, opens the subcategory screen,
 * taps a row and builds the GIF list from the intent it started. The row helpers read
 * `gifview_recyclerview`, which the GIF list and the favourites screen both use. Unlocks are kept
 * in preferences `MYPREFERENCE_GIF` as keys like `gif_105`. Before each test, the GIF database is
 * copied afresh and the static review, back-press and ad fields are reset.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Love GIFs: the subcategories, the GIF list and its actions, the lock and its reward, the favourites. */
@RunWith(RobolectricTestRunner.class)
public class GifsTest {

    /**
     * Application context from Robolectric, used for preferences, strings, files and the content
     * resolver.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The unlock flags per GIF id; the screens write them and the tests read them back.
     */
    private final SharedPreferences unlocked = context.getSharedPreferences("MYPREFERENCE_GIF", 0);

    /** The home screen copies the GIF DB on every start; the process-wide flags start as on a fresh launch. */
    @Before
    public void copyTheGifDb() throws Exception {
        TestSetup.start(context);
        // Copying the database anew gives each test its own favourite and lock columns.
        new GifDataBaseHelper(context).createDataBase();
        // These static fields survive across activities. Resetting them stops back-press counts,
        // review objects and `fromBack` flags from carrying over between tests.
        SplashActivity.backpress_count = 0;
        SplashActivity.rewardAd = null;
        RewardLockAds.counter_reward = 5;
        GifViewActivity.reviewInfo = null;
        GifViewActivity.fromBack = false;
        GifFavoriteActivity.reviewInfo = null;
        GifFavoriteActivity.fromBack = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the stand-in server's answers reach the main looper until the condition holds. */
    private static void await(BooleanSupplier condition) throws Exception {
        // The condition is checked first, then the deadline. Each idle delivers posted results,
        // and the loop's update step sleeps 50 ms.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.gifview_recyclerview);
        list.scrollToPosition(position);
        idle();
        // The row must be bound after the scroll and idle; an unbound row makes this throw
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.gifview_recyclerview)).getAdapter().getItemCount();
    }

    private static boolean locked(Activity screen, int position) {
        return row(screen, position).findViewById(R.id.gif_lock).getVisibility() == View.VISIBLE;
    }

    private static void awaitGif(Activity screen, int position) throws Exception {
        // Glide puts a GifDrawable in the row only once the animated file has loaded; a locked row
        // never reaches this state.
        await(() -> ((ImageView) row(screen, position).findViewById(R.id.gif_imageview)).getDrawable() instanceof GifDrawable);
    }

    private static void tap(Activity screen, int position, int view) {
        row(screen, position).findViewById(view).performClick();
        idle();
    }

    private ActivityController<GifSubCategoryActivity> subcategories() {
        // The title extra is passed exactly as the subcategory screen receives it here.
        Intent intent = new Intent(context, GifSubCategoryActivity.class).putExtra("title", "LOve GIFs");
        return Robolectric.buildActivity(GifSubCategoryActivity.class, intent).setup();
    }

    /** Opens the subcategory at this row, as a tap does, and returns the GIF list it starts. */
    private ActivityController<GifViewActivity> gifs(int subcategory) throws Exception {
        // An endless loop with a 20 second deadline: each failed connect is caught and retried
        // after a 200 ms sleep, and a successful one breaks out.
        for (long end = System.currentTimeMillis() + 20000; ; Thread.sleep(200)) {
            try (Socket server = new Socket("127.0.0.1", 443)) {
                break; // the stand-in server that the GIFs come from is up
            } catch (IOException e) {
                assertTrue("no stand-in server", System.currentTimeMillis() < end);
            }
        }
        GifSubCategoryActivity screen = subcategories().get();
        RecyclerView list = screen.findViewById(R.id.subcategory_recyclerview);
        // The row is clicked without scrolling, so this relies on the short subcategory list being
        // laid out in full.
        list.findViewHolderForAdapterPosition(subcategory).itemView.findViewById(R.id.subcategory_textview).performClick();
        ActivityController<GifViewActivity> gifs = Robolectric.buildActivity(GifViewActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        idle();
        return gifs;
    }

    /** Picks the item from the screen's own options menu. */
    private static Intent menu(Activity screen, int item) {
        // A fresh MenuBuilder is filled by the screen's own `onCreateOptionsMenu` and then handed
        // to `onOptionsItemSelected`. The started intent is returned, or null if the item starts
        // nothing.
        Menu menu = new MenuBuilder(screen);
        screen.onCreateOptionsMenu(menu);
        screen.onOptionsItemSelected(menu.findItem(item));
        return shadowOf(screen).getNextStartedActivity();
    }

    private static List<Integer> lockedRows(Activity screen) {
        List<Integer> positions = new ArrayList<>();
        // Checks every row in turn, scrolling each into view, and lists the positions whose lock
        // is visible.
        for (int i = 0; i < rows(screen); i++) {
            if (locked(screen, i)) {
                positions.add(i);
            }
        }
        return positions;
    }

    @Test
    public void theTileAndTheNotificationOpenTheSubcategoriesNamedWithoutGifs() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView grid = home.findViewById(R.id.categorygrid);
        // Only children that are laid out get checked. The tile whose title is "Love Gifs" is
        // tapped on its image.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString().equals("Love Gifs")) {
                grid.getChildAt(i).findViewById(R.id.img).performClick();
            }
        }
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(GifSubCategoryActivity.class.getName(), intent.getComponent().getClassName());

        GifSubCategoryActivity screen = Robolectric.buildActivity(GifSubCategoryActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.subcategory_recyclerview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.subcategory_textview)).getText().toString());
        }
        // The names come back with trailing spaces.
        assertEquals(Arrays.asList("Romantic Love ", "Hugs And Kisses ", "Cute Couple ", "Miss You "), names);
        assertEquals("Love GIFs", ((TextView) screen.getSupportActionBar().getCustomView().findViewById(R.id.titletxt)).getText().toString());

        // A splash start that carries a category extra forwards straight to the subcategory
        // screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(context, SplashActivity.class).putExtra("category", "Love GIFs")).setup().get();
        assertEquals(GifSubCategoryActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSubcategoryShowsItsGifsWithEveryFourthOldOneAndTheDbLockedNewOnesLocked() throws Exception {
        GifViewActivity romantic = gifs(0).get();
        assertEquals("Romantic Love ", ((TextView) romantic.getSupportActionBar().getCustomView().findViewById(R.id.titletxt)).getText().toString());
        assertEquals(6, rows(romantic));
        // Of six GIFs, only position 3 is locked, and its image stays empty while the others load.
        assertEquals(Arrays.asList(3), lockedRows(romantic));
        awaitGif(romantic, 0);
        awaitGif(romantic, 5);
        assertNull(((ImageView) row(romantic, 3).findViewById(R.id.gif_imageview)).getDrawable());

        GifViewActivity couple = gifs(2).get();
        assertEquals(5, rows(couple));
        // In the couple subcategory, positions 2 and 4 are locked out of five.
        assertEquals(Arrays.asList(2, 4), lockedRows(couple));
        awaitGif(couple, 3);
        // Each default is the opposite of the expected value, so every key must actually be
        // stored. For example, ids 101, 102 and 104 are stored true, while 103 and 105 are stored
        // false and match the locked positions 2 and 4.
        assertEquals(Arrays.asList(true, true, false, true, false), Arrays.asList(unlocked.getBoolean("gif_101", false),
                unlocked.getBoolean("gif_102", false), unlocked.getBoolean("gif_103", true), unlocked.getBoolean("gif_104", false),
                unlocked.getBoolean("gif_105", true)));
    }

    @Test
    public void aGifIsMarkedAndUnmarkedSharedAndDownloaded() throws Exception {
        GifViewActivity romantic = gifs(0).get();
        GifDataBaseHelper db = new GifDataBaseHelper(context);
        tap(romantic, 1, R.id.gif_favorite);
        // `GetAllFavoriteGif(1)` returns one flag per GIF in order, so only index 1 turns to 1 and
        // a second tap clears it again.
        assertEquals(Arrays.asList(0, 1, 0, 0, 0, 0), db.GetAllFavoriteGif(1));
        assertEquals(R.drawable.ic_favorite_black_24dp, shadowOf(((ImageView) row(romantic, 1).findViewById(R.id.gif_favorite)).getDrawable()).getCreatedFromResId());
        tap(romantic, 1, R.id.gif_favorite);
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0), db.GetAllFavoriteGif(1));

        tap(romantic, 1, R.id.gif_share);
        // Sharing writes the file before the chooser starts, so the test waits for the start.
        await(() -> shadowOf(romantic).peekNextStartedActivity() != null);
        Intent share = shadowOf(romantic).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/gif", share.getType());
        Uri gif = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(context.getPackageName() + ".provider", gif.getAuthority());
        // The GIF at position 1 is written as `LoveGif2.gif` in the app's external pictures
        // folder, and its first four bytes must be the GIF header "GIF8".
        File shared = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "LoveGif2.gif");
        assertEquals("GIF8", new String(Files.readAllBytes(shared.toPath()), 0, 4));

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Output for the URI the first insert gets is captured here, so the test can read the
        // saved bytes.
        shadowOf(context.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        tap(romantic, 1, R.id.gif_download);
        await(() -> context.getString(R.string.imagesaved).equals(ShadowToast.getTextOfLatestToast()));
        ShadowContentResolver.InsertStatement insert = shadowOf(context.getContentResolver()).getInsertStatements().get(0);
        assertEquals("LoveGif2.gif", insert.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("image/gif", insert.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // The MediaStore row carries the file name, GIF MIME type and a Pictures subfolder as its
        // relative path.
        assertEquals("Pictures/Love Letters", insert.getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("GIF8", saved.toString("ISO-8859-1").substring(0, 4));
    }

    @Test
    public void aLockedGifAsksForAVideoAndTheRewardOpensExactlyThatGifForGood() throws Exception {
        ActivityController<GifViewActivity> couple = gifs(2);
        // With no ad ready, tapping the lock only shows the try-again toast, and sharing a locked
        // GIF starts nothing.
        tap(couple.get(), 4, R.id.gif_lock);
        assertEquals(context.getString(R.string.tryagain), ShadowToast.getTextOfLatestToast());
        tap(couple.get(), 4, R.id.gif_share);
        assertNull(shadowOf(couple.get()).getNextStartedActivity());
        assertEquals(Arrays.asList(2, 4), lockedRows(couple.get()));

        Rewards.fillOne();
        tap(couple.get(), 4, R.id.gif_lock);
        // The pause and resume stand for the video screen covering the list; afterwards only row 4
        // is unlocked and its GIF loads.
        couple.pause().resume();
        assertEquals(Arrays.asList(2), lockedRows(couple.get()));
        awaitGif(couple.get(), 4);
        // Row 4's flag, `gif_105`, is now true, and a new list of the same subcategory still shows
        // only row 2 locked.
        assertTrue(unlocked.getBoolean("gif_105", false));

        assertEquals(Arrays.asList(2), lockedRows(gifs(2).get()));
    }

    @Test
    public void theFavouritesOfBothMenusShowTheMarkedGifsUnlockAndUnmarkThem() throws Exception {
        GifSubCategoryActivity screen = subcategories().get();
        Intent intent = menu(screen, R.id.action_fav);
        // The options menu opens the favourites screen with `LoadActivity` "Loadgifs". With
        // nothing marked, it lists no rows and shows the empty label.
        assertEquals("Loadgifs", intent.getStringExtra("LoadActivity"));
        GifFavoriteActivity none = Robolectric.buildActivity(GifFavoriteActivity.class, intent).setup().get();
        assertEquals(0, rows(none));
        assertEquals(View.VISIBLE, none.findViewById(R.id.lblgifFavoriteEmpty).getVisibility());

        GifViewActivity romantic = gifs(0).get();
        // Marking one open GIF and one locked GIF (couple row 4, id 105) gives the favourites
        // screen two rows, one of them locked.
        tap(romantic, 0, R.id.gif_favorite);
        GifViewActivity couple = gifs(2).get();
        tap(couple, 4, R.id.gif_favorite);
        ActivityController<GifFavoriteActivity> favourites = Robolectric.buildActivity(GifFavoriteActivity.class,
                menu(couple, R.id.action_fav)).setup();
        GifFavoriteActivity shown = favourites.get();
        assertEquals(2, rows(shown));
        assertEquals(View.INVISIBLE, shown.findViewById(R.id.lblgifFavoriteEmpty).getVisibility());
        // The locked favourite shows at position 0 and the open one at position 1.
        assertEquals(Arrays.asList(0), lockedRows(shown));
        awaitGif(shown, 1);

        // Tapping a locked favourite's image also asks for a video first.
        tap(shown, 0, R.id.gif_imageview);
        assertEquals(context.getString(R.string.tryagain), ShadowToast.getTextOfLatestToast());
        Rewards.fillOne();
        tap(shown, 0, R.id.gif_lock);
        favourites.pause().resume();
        assertEquals(Arrays.asList(), lockedRows(shown));
        assertTrue(unlocked.getBoolean("gif_105", false));
        // Unlocking from the favourites opens `gif_105` only; `gif_103` stays locked.
        assertFalse(unlocked.getBoolean("gif_103", false));

        // Unmarking row 0 removes it, so the other favourite moves up to row 0, and the second tap
        // unmarks it too.
        tap(shown, 0, R.id.gif_favorite);
        tap(shown, 0, R.id.gif_favorite);
        assertEquals(0, rows(shown));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.lblgifFavoriteEmpty).getVisibility());
        GifDataBaseHelper db = new GifDataBaseHelper(context);
        // Both id queries must come back empty once every mark is removed.
        assertTrue(db.GetFavoriteLoveGifIDs().isEmpty() && db.GetAllFavoriteGifID().isEmpty());
    }

    @Test
    public void backWithNoReviewReadyAsksForARatingAndALaterReviewLeavesTheFavouritesOpen() {
        GifFavoriteActivity favourites = Robolectric.buildActivity(GifFavoriteActivity.class,
                menu(subcategories().get(), R.id.action_fav)).setup().get();
        // With no review object ready, back shows a rating dialog, and "later" closes it without
        // finishing the screen.
        favourites.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnlater).performClick();
        assertFalse(favourites.isFinishing());
        FakeReviewManager review = new FakeReviewManager(context);
        GifFavoriteActivity.manager = review;
        GifFavoriteActivity.reviewInfo = review.requestReviewFlow().getResult();
        // With a review object in place, starting the review flow must still leave the favourites
        // screen open.
        GifFavoriteActivity.RateAndReview(); // as the first rated action starts it
        idle();
        assertFalse(favourites.isFinishing());
    }

    @Test
    public void everyFourthActionAsksForARatingAndBackWaitsForTheReviewThenShowsTheInterstitial() throws Exception {
        ActivityController<GifViewActivity> romantic = gifs(0);
        // Three favourite taps show no dialog. The fourth raises the stored `counter` to 4 and
        // shows the rate-us dialog.
        for (int i = 0; i < 3; i++) {
            tap(romantic.get(), 0, R.id.gif_favorite);
        }
        assertNull(ShadowDialog.getLatestDialog());
        tap(romantic.get(), 0, R.id.gif_favorite);
        assertEquals(4, context.getSharedPreferences("MYPREFERENCE", 0).getInt("counter", 0));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.rate_us), ((TextView) rate.findViewById(R.id.displayads_text)).getText().toString());
        // Rate-us closes the dialog and opens the app's Play Store page.
        rate.findViewById(R.id.btnrateus).performClick();
        assertFalse(rate.isShowing());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()),
                shadowOf(romantic.get()).getNextStartedActivity().getData());

        // With no review object, back must not finish the list.
        romantic.get().onBackPressed();
        idle();
        assertFalse(romantic.get().isFinishing());
        FakeReviewManager review = new FakeReviewManager(context);
        GifViewActivity.manager = review;
        GifViewActivity.reviewInfo = review.requestReviewFlow().getResult();
        // Once a review object is set, back finishes the list.
        romantic.get().onBackPressed();
        idle();
        assertTrue(romantic.get().isFinishing());

        GifViewActivity again = gifs(0).get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        // The count covers all three back presses, 711, 717 and 722, including the one that did
        // not finish the list.
        assertEquals(3, SplashActivity.backpress_count);
    }
}
