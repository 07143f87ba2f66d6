/*
 * Tests the letter screens end to end. Display_Letters is opened through real home taps, and the
 * rows are compared against DatabaseHelper and ValentineDBHelper queries. Actions, rewards,
 * favourites and Back presses are followed through the intents and toasts the shadows record. The
 * static helpers home, tap, menuItem and row are shared with the other test classes; row scrolls,
 * then idles the main looper so the holder exists before it is read. The Back tests reset the
 * static SplashActivity.backpress_count they rely on.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.play.core.review.testing.FakeReviewManager;
import com.pelvolin.boyfriend.girlfriend.love.letters.activity.cm_CustomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

/** A category's letters, their lock and actions, favourites, Valentine's week and Back. */
@RunWith(RobolectricTestRunner.class)
public class LettersTest {

    /**
     * The copy action's clipboard text must end with the share1 line, a newline, and this store
     * address.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters";

    /**
     * Runs before each test of this class only; other classes that call home() do not get this
     * setup.
     */
    @Before
    public void shareFromThisTestsFolders() throws Exception {
        TestSetup.start(RuntimeEnvironment.getApplication());
    }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * English database helper, used as the source of expected letters, category ids and favourite
     * flags.
     */
    private final DatabaseHelper db = new DatabaseHelper(context, context.getString(R.string.dbname), "en");

    /** The home screen, as the app opens it after the start. */
    static MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(home).clearNextStartedActivities(); // the notification permission request
        return home;
    }

    /** Taps the home tile with this title and returns the intent it sends. */
    static Intent tap(MainActivity home, String title) {
        RecyclerView grid = home.findViewById(R.id.categorygrid);
        // indexOf gives -1 for an unknown title; row then gets a null holder and throws, so a
        // misspelled title fails here.
        row(grid, StartTest.titles(grid).indexOf(title)).findViewById(R.id.img).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** A menu item of the screen's own options menu. */
    static MenuItem menuItem(Activity screen, int id) {
        // A fresh MenuBuilder filled by the screen's onCreateOptionsMenu gives real items with the
        // screen's ids, without showing any menu.
        Menu menu = new MenuBuilder(screen);
        screen.onCreateOptionsMenu(menu);
        return menu.findItem(id);
    }

    /**
     * Scrolling and then idling lets layout run; without it the holder lookup returns null for
     * positions off screen.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * ViewPager2's first child is its internal RecyclerView, so a page is read as that list's row;
     * smooth scroll is off so the page is set at once.
     */
    private static View page(ViewPager2 pager, int position) {
        pager.setCurrentItem(position, false);
        return row((RecyclerView) pager.getChildAt(0), position);
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.lblLetterText)).getText().toString();
    }

    /**
     * Letters are stored as HTML and rows show the parsed text, so expected values are parsed the
     * same way.
     */
    private static String html(String letter) {
        return Html.fromHtml(letter).toString();
    }

    private static ActivityController<Display_Letters> letters(Intent intent) {
        return Robolectric.buildActivity(Display_Letters.class, intent).setup();
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /**
     * Each row except index 3 shows its letter and copy button; index 3 shows the lock with empty
     * text and hidden copy. The loop allows no other locked row, however long the list is.
     */
    @Test
    public void aCategoryShowsItsLettersWithEveryFourthLocked() {
        ActivityController<Display_Letters> screen = letters(tap(home(), "Romantic Love Letters"));
        TextView title = screen.get().getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title);
        assertEquals("Romantic Love Letters", title.getText().toString());
        List<String> letters = db.getMessages(db.getCategoryId("Romantic Love Letters"));
        RecyclerView list = list(screen.get());
        assertEquals(letters.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < letters.size(); i++) {
            View row = row(list, i);
            boolean locked = i == 3;
            assertEquals(locked ? "" : html(letters.get(i)), text(row));
            assertEquals(locked ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.myImage_lock).getVisibility());
            assertEquals(locked ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.copytext).getVisibility());
        }

        // The ad stand-in has no video: the user is asked to try again, and the letter stays locked.
        row(list, 3).findViewById(R.id.myImage_lock).performClick();
        assertEquals(context.getString(R.string.tryagain), ShadowToast.getTextOfLatestToast());
        // After a pause/resume cycle, the same path a reward goes through, row 3 must still be
        // empty.
        screen.pause().resume();
        assertEquals("", text(row(list, 3)));
    }

    /**
     * Rewards.fillOne runs after the idle, so a reward is ready when the lock is tapped; row 3
     * must then show the fourth letter and its copy button.
     */
    @Test
    public void aRewardOpensTheLockedLetter() throws Exception {
        ActivityController<Display_Letters> screen = letters(tap(home(), "Romantic Love Letters"));
        RecyclerView list = list(screen.get());
        shadowOf(Looper.getMainLooper()).idle(); // the stand-in's "no fill" arrives first
        Rewards.fillOne();
        row(list, 3).findViewById(R.id.myImage_lock).performClick();
        screen.pause().resume(); // the ad covered the screen

        String fourth = html(db.getMessages(db.getCategoryId("Romantic Love Letters")).get(3));
        assertEquals(fourth, text(row(list, 3)));
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.copytext).getVisibility());
        // A second pause/resume shows the unlock holds beyond the first resume.
        screen.pause().resume();
        assertEquals(fourth, text(row(list, 3)));
    }

    @Test
    public void top25LocksItsOwnFourthLetter() {
        // Letter 22 is the second of "Love Letters", which unlocks it there, and the fourth of Top 25.
        MainActivity home = home();
        // Only opening this category matters; its controller is not kept or inspected.
        letters(tap(home, "Love Letters"));
        RecyclerView top = list(letters(tap(home, "Top 25")).get());
        List<String> letters = db.gettopMessages();
        assertEquals(letters.size(), top.getAdapter().getItemCount());
        assertEquals(html(letters.get(0)), text(row(top, 0)));
        // Row 3 of Top 25 stays empty, so showing that letter in Love Letters did not unlock it
        // here.
        assertEquals("", text(row(top, 3)));
    }

    /**
     * With Turkish stored and only an empty "valentine" extra, the screen is titled app_name and
     * lists getTransMessages; row 12 is reached by scrolling.
     */
    @Test
    public void theTurkishStartShowsEveryLetter() {
        context.getSharedPreferences("MyPref", 0).edit().putString("languagetoload", "tr").commit();
        Display_Letters screen = letters(new Intent(context, Display_Letters.class).putExtra("valentine", "")).get();
        TextView title = screen.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title);
        assertEquals(context.getString(R.string.app_name), title.getText().toString());
        assertEquals(db.getTransMessages().size(), list(screen).getAdapter().getItemCount());
        assertEquals(html(db.getTransMessages().get(12)), text(row(list(screen), 12)));
    }

    /**
     * Walks one row's actions in order: heart, copy, text share, image share, save, edit, then
     * font and background changes.
     */
    @Test
    public void aLettersActionsWork() {
        Display_Letters screen = letters(tap(home(), "Romantic Love Letters")).get();
        int category = db.getCategoryId("Romantic Love Letters");
        String letter = html(db.getMessages(category).get(0));
        View row = row(list(screen), 0);
        ImageView heart = row.findViewById(R.id.favimg);
        heart.performClick();
        // getFav returns strings, so the heart's flag is compared as "1" after marking and "0"
        // after unmarking.
        assertEquals("1", db.getFav(category).get(0));
        assertEquals(R.drawable.fav_red, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        assertEquals("0", db.getFav(category).get(0));
        assertEquals(R.drawable.fav_black, shadowOf(heart.getDrawable()).getCreatedFromResId());

        row.findViewById(R.id.copytext).performClick();
        String copied = context.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.startsWith(letter));
        assertTrue(copied.endsWith(context.getString(R.string.share1) + "\n" + STORE));

        row.findViewById(R.id.sharetext).performClick();
        // The started intent is a chooser; the real share intent is read from its EXTRA_INTENT.
        Intent shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith(letter));

        row.findViewById(R.id.shareimg).performClick();
        shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI must use the app's file provider, and its last segment must name a non-empty
        // file in the external pictures directory.
        assertEquals("com.pelvolin.boyfriend.girlfriend.love.letters.provider", image.getAuthority());
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), image.getLastPathSegment());
        assertTrue(file.length() > 0);

        row.findViewById(R.id.saveimg).performClick();
        assertEquals(context.getString(R.string.imagesaved), ShadowToast.getTextOfLatestToast());

        TextView text = row.findViewById(R.id.lblLetterText);
        row.findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(cm_CustomActivity.class.getName(), edit.getComponent().getClassName());
        // msg is the raw database string, HTML included, not the parsed text the row shows.
        assertEquals(db.getMessages(category).get(0), edit.getStringExtra("msg"));
        assertEquals("Romantic Love Letters", edit.getStringExtra("catname"));
        assertTrue(edit.getByteArrayExtra("image").length > 0);
        assertEquals(text.getTypeface().toString(), edit.getStringExtra("typeface"));
        // Position 0 means the first font; the -1 default would show the extra was missing.
        assertEquals(0, edit.getIntExtra("typeface_position", -1));
        assertEquals(text.getCurrentTextColor(), edit.getIntExtra("fontColor", 0));

        // Font and background are checked only for changing: a different Typeface object and a
        // different background resource id.
        Typeface font = text.getTypeface();
        row.findViewById(R.id.fontch).performClick();
        assertNotSame(font, text.getTypeface());
        int background = shadowOf(text.getBackground()).getCreatedFromResId();
        row.findViewById(R.id.imgch).performClick();
        assertNotEquals(background, shadowOf(text.getBackground()).getCreatedFromResId());
    }

    /**
     * Marks row 1, opens favourites from the letters screen's menu, and expects exactly that
     * letter with the empty label hidden.
     */
    @Test
    public void favouritesListTheMarkedLetters() {
        Display_Letters screen = letters(tap(home(), "Romantic Love Letters")).get();
        String letter = text(row(list(screen), 1));
        row(list(screen), 1).findViewById(R.id.favimg).performClick();
        screen.onOptionsItemSelected(menuItem(screen, R.id.action_fav));
        ActivityController<FavoriteActivity> favourites = Robolectric.buildActivity(FavoriteActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        View empty = favourites.get().findViewById(R.id.lblFavoriteEmpty);
        RecyclerView list = favourites.get().findViewById(R.id.fav_recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(letter, text(row(list, 0)));
        assertEquals(View.INVISIBLE, empty.getVisibility());

        row(list, 0).findViewById(R.id.copytext).performClick();
        assertTrue(context.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString().startsWith(letter));
        row(list, 0).findViewById(R.id.edit).performClick();
        // Edits launched from favourites carry "favorite" as their category name.
        assertEquals("favorite", shadowOf(favourites.get()).getNextStartedActivity().getStringExtra("catname"));

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Registering a stream for the first images URI captures what save writes;
        // SurpriseMeTest.jpegs must then count one image in those bytes.
        shadowOf(context.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        row(list, 0).findViewById(R.id.saveimg).performClick();
        assertEquals(1, SurpriseMeTest.jpegs(saved.toByteArray()));

        row(list, 0).findViewById(R.id.favimg).performClick();
        assertTrue(db.getFavMessageId().isEmpty());
        assertEquals(context.getString(R.string.unmarkedfav), ShadowToast.getTextOfLatestToast());
        // The empty label is checked only after a pause/resume cycle following the unmark.
        favourites.pause().resume();
        assertEquals(View.VISIBLE, empty.getVisibility());

        SplashActivity.backpress_count = 0; // no review is ready, so Back leaves at once
        favourites.get().onBackPressed();
        assertTrue(favourites.get().isFinishing());
    }

    @Test
    public void inTurkishTheValentineFavouritesShowTheValentineLetters() {
        home(); // copies the databases
        ValentineDBHelper valentine = new ValentineDBHelper(context);
        int day = valentine.getCategoryId(valentine.getmaincategory().get(0));
        // getMessageId returns ids as strings, parsed here; 1 marks the first letter of the first
        // day as a favourite.
        valentine.updateFavorite(1, Integer.parseInt(valentine.getMessageId(day).get(0)));
        context.getSharedPreferences("MyPref", 0).edit().putString("languagetoload", "tr").commit();
        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class,
                new Intent(context, FavoriteActivity.class).putExtra("valentine", "valentine")).setup().get();
        RecyclerView list = favourites.findViewById(R.id.fav_recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(html(valentine.getMessages(day).get(0)), text(row(list, 0)));
    }

    /**
     * After the idle, the Valentine's tile opens 15 day cards; the first card opens that day's
     * letters, and a heart there must show in the week's favourites.
     */
    @Test
    public void valentinesWeekOpensADayAndItsFavourites() {
        shadowOf(Looper.getMainLooper()).idle(); // the start's Remote Config fetch answers: Valentine's week is on
        Valentine_Subcat week = Robolectric.buildActivity(Valentine_Subcat.class, tap(home(), "Valentine's")).setup().get();
        ValentineDBHelper valentine = new ValentineDBHelper(context);
        List<String> days = valentine.getmaincategory();
        List<Integer> dates = valentine.getdate();
        RecyclerView grid = week.findViewById(R.id.subcategory_recyclerview);
        assertEquals(15, grid.getAdapter().getItemCount());
        for (int i = 0; i < 15; i++) {
            View card = row(grid, i);
            assertEquals(days.get(i), ((TextView) card.findViewById(R.id.catname)).getText().toString());
            // Each card shows its getdate value before " February"; a date of 7 reads "7
            // February".
            assertEquals(dates.get(i) + " February", ((TextView) card.findViewById(R.id.date)).getText().toString());
        }

        row(grid, 0).findViewById(R.id.card_view).performClick();
        Display_Letters day = letters(shadowOf(week).getNextStartedActivity()).get();
        List<String> letters = valentine.getMessages(valentine.getCategoryId(days.get(0)));
        assertEquals(letters.size(), list(day).getAdapter().getItemCount());
        assertEquals(html(letters.get(0)), text(row(list(day), 0)));
        row(list(day), 0).findViewById(R.id.favimg).performClick();

        week.onOptionsItemSelected(menuItem(week, R.id.action_fav));
        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class, shadowOf(week).getNextStartedActivity()).setup().get();
        TextView title = favourites.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title);
        assertEquals("Valentine's Favorites", title.getText().toString());
        RecyclerView list = favourites.findViewById(R.id.fav_recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(html(letters.get(0)), text(row(list, 0)));
    }

    /**
     * The blog button opens collections; the card at position 2 opens a paged view whose page 3 is
     * locked until a reward opens it.
     */
    @Test
    public void aCollectionPagesItsLettersAndItsRewardOpensOnlyThatLetter() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.blog).performClick();
        Activity collections = Robolectric.buildActivity(CollectionsCategoryActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        row(collections.findViewById(R.id.recyclerView), 2).findViewById(R.id.cardView).performClick();
        ActivityController<Display_Letters> screen = letters(shadowOf(collections).getNextStartedActivity());
        assertEquals("Say it with love: Why do I love you love letters", ((TextView) screen.get().findViewById(R.id.title)).getText().toString());
        ViewPager2 pager = screen.get().findViewById(R.id.viewPager);
        // The card at position 2 is matched against collection id 0 in the database.
        List<CollectionMsgModel> letters = db.getCollectionMsgUsingCid(0);
        assertEquals(letters.size(), pager.getAdapter().getItemCount());
        assertEquals(html(letters.get(0).getMsg()), text(page(pager, 0)));
        assertEquals("", text(page(pager, 3)));

        shadowOf(Looper.getMainLooper()).idle(); // the stand-in's "no fill" arrives first
        Rewards.fillOne();
        page(pager, 3).findViewById(R.id.myImage_lock).performClick();
        screen.pause().resume();
        assertEquals(html(letters.get(3).getMsg()), text(page(pager, 3)));
        // The letters DB has its own letter of that id; the collection's reward leaves it locked.
        assertFalse(context.getSharedPreferences("MYPREFERENCE", 0).getBoolean("letter_" + letters.get(3).getMsg_id(), false));

        // A heart on page 0 must make that letter the only entry in the collections favourites.
        page(pager, 0).findViewById(R.id.favimg).performClick();
        collections.onOptionsItemSelected(menuItem(collections, R.id.action_fav));
        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class, shadowOf(collections).getNextStartedActivity()).setup().get();
        assertEquals("Your Favorites from Collections", ((TextView) favourites.findViewById(R.id.title)).getText().toString());
        ViewPager2 favouritePager = favourites.findViewById(R.id.viewPager);
        assertEquals(1, favouritePager.getAdapter().getItemCount());
        assertEquals(html(letters.get(0).getMsg()), text(page(favouritePager, 0)));
    }

    /**
     * Three Back presses on three fresh screens must each finish the screen; only the second is
     * given a review flow.
     */
    @Test
    public void backAsksForAReviewTwiceThenLeaves() {
        SplashActivity.backpress_count = 0;
        MainActivity home = home();
        Display_Letters screen = letters(tap(home, "Short Love Letters")).get();
        screen.onBackPressed(); // no review is ready: the screen leaves at once
        assertTrue(screen.isFinishing());
        screen = letters(tap(home, "Short Love Letters")).get();
        FakeReviewManager review = new FakeReviewManager(context);
        // Injecting the fake manager and a ready review info gives the second press a review to
        // show.
        screen.manager = review;
        screen.reviewInfo = review.requestReviewFlow().getResult();
        screen.onBackPressed();
        // Idling lets any callback posted by the review flow run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        screen = letters(tap(home, "Short Love Letters")).get();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // The static counter rose once per press across the three screens, ending at 3.
        assertEquals(3, SplashActivity.backpress_count);
    }
}
