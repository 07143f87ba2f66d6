/*
 * Exercises the love stories feature against a running HTTP server, comparing what the screens
 * show with what the server's letters API answers. It covers the most-liked story on the home
 * screen, likes, comments, share texts, the approved list, the story form, the second story gated
 * by a rewarded video, and the email subscription. Helpers such as server, mostLiked, approved and
 * comments query the API directly. Answers arrive asynchronously, so waitFor keeps idling the main
 * looper and polling a check for up to 20 seconds. Titles, comments and addresses carry
 * System.nanoTime so that stories and rows from earlier runs on the same server are not mistaken
 * for them.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

/** The love stories against the running stand-in server: home, likes, comments, share, the list, writing, subscribing. */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {
    /**
     * Longer than 100 characters, so screens that cut at 100 show it as its first 100 characters
     * plus "... more".
     */
    private static final String LONG = "We kept missing each other at the same corner cafe for a whole winter, "
            + "until the barista wrote both our names on one cup and told us to share the table by the window.";
    /**
     * The thank-you popup text for a stored story, used by both the first-story and the
     * rewarded-story tests.
     */
    private static final String THANKS = "Thank you! Your love story has been sent.";

    /**
     * The home card shows the most-liked story: its title, the letter cut at 100 characters, its
     * likes, and its comments count. A tap on "... more" expands the letter in place, while a tap
     * on the title opens the stories list.
     */
    @Test
    public void homeShowsTheMostLikedStoryCutAndExpands() throws Exception {
        JSONObject top = mostLiked();
        MainActivity home = home();
        TextView story = home.findViewById(R.id.story);
        String letter = top.getString("letter");
        assertEquals(top.getString("title"), text(home, R.id.title));
        assertEquals(letter.substring(0, 100) + "... more", story.getText().toString());
        assertEquals(top.getString("likes") + " Likes", text(home, R.id.likes));
        String comments = top.getString("comments");
        // A count of "0" shows as empty text; any other count shows as, for example, "3 Comments".
        assertEquals(comments.equals("0") ? "" : comments + " Comments", text(home, R.id.comments));

        // a finger on "... more" shows the whole story in place; elsewhere on the card opens the list
        shadowOf(home).clearNextStartedActivities(); // the notification permission request
        // Offset 103 is the space between the three dots (offsets 100 to 102) and "more" (104 to
        // 107), inside the part the test expects to be tappable.
        Layout layout = story.getLayout();
        int line = layout.getLineForOffset(103);
        // x adds the left padding to the character's position on the line; y is the middle of that
        // line plus the top padding. Both are in the story view's own coordinates, which touch
        // turns into window coordinates.
        Screens.touch(story, story.getTotalPaddingLeft() + layout.getPrimaryHorizontal(103),
                story.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f);
        assertEquals(letter, story.getText().toString());
        // The tap on "... more" starts no activity; only the expanded text changes.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        View title = home.findViewById(R.id.title);
        Screens.touch(title, title.getWidth() / 2f, title.getHeight() / 2f);
        assertEquals(LoveStories_Show.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void likingAndUnlikingTheHomeStoryMovesBothCounts() throws Exception {
        MainActivity home = home();
        JSONObject top = mostLiked();
        int likes = top.getInt("likes");
        View heart = home.findViewById(R.id.fav);

        heart.performClick();
        // The second tap comes before the first like's answer, so it changes neither the count nor
        // the heart.
        heart.performClick(); // while the first is pending: ignored, without an offline toast
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals((likes + 1) + " Likes", text(home, R.id.likes));
        // getCreatedFromResId names the drawable the heart's background came from: favvalred for a
        // liked story, faval for an unliked one.
        assertEquals(R.drawable.favvalred, shadowOf(heart.getBackground()).getCreatedFromResId());
        // The like is also remembered locally, under "post_" followed by the story's id.
        assertTrue(home.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE).getBoolean("post_" + top.getString("id"), false));
        // The screen updates at once, but the server's count is polled until it catches up.
        waitFor("the server's count", () -> mostLiked().getInt("likes") == likes + 1);

        // a second tap counts once the first one's answer is in
        waitFor("the unlike", () -> {
            heart.performClick();
            return text(home, R.id.likes).equals(likes + " Likes");
        });
        assertEquals(R.drawable.faval, shadowOf(heart.getBackground()).getCreatedFromResId());
        waitFor("the server's count", () -> mostLiked().getInt("likes") == likes);
    }

    @Test
    public void aCommentPostedOnTheHomeStoryIsListedAndOnTheServer() throws Exception {
        MainActivity home = home();
        String id = mostLiked().getString("id");
        // The server's comment count before posting; the new comment should land at index before.
        int before = comments(id).length();
        home.findViewById(R.id.comment).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText field = sheet.findViewById(R.id.edittext);
        View post = sheet.findViewById(R.id.post);
        RecyclerView list = sheet.findViewById(R.id.recycler);
        // The sheet is ready once its list has an adapter or the "no comments" label shows.
        waitFor("the comments", () -> list.getAdapter() != null || sheet.findViewById(R.id.nocom).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, post.getVisibility());
        // Text of only spaces and a line break keeps Post hidden.
        field.setText("  \n ");
        assertEquals(View.GONE, post.getVisibility());

        // nanoTime makes the comment unique, so finding it in the list and on the server proves
        // this post landed.
        String comment = "So sweet " + System.nanoTime();
        // The surrounding spaces are dropped before posting: the list and the server both hold the
        // comment without them.
        field.setText(" " + comment + " ");
        assertEquals(View.VISIBLE, post.getVisibility());
        post.performClick();
        waitFor("the posted comment", () -> "Comment posted".equals(ShadowToast.getTextOfLatestToast()));
        // The home count moves up by one, so 4 before gives "5 Comments".
        assertEquals((before + 1) + " Comments", text(home, R.id.comments));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(comment, lastRow(list));
        // The new comment sits at index before in the server's list, after the ones that were
        // already there.
        assertEquals(comment, comments(id).getJSONObject(before).getString("comment"));
        // After posting, the field is emptied and Post hides again.
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, post.getVisibility());
    }

    @Test
    public void sharingTheHomeStorySendsTitleStoryAndStoreLink() throws Exception {
        MainActivity home = home();
        JSONObject top = mostLiked();
        home.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the title, the letter, the share1 string and the app's Play Store
        // link, each on its own line.
        assertEquals(top.getString("title") + "\n" + top.getString("letter") + "\n" + home.getString(R.string.share1)
                        + "\nhttps://play.google.com/store/apps/details?id=com.pelvolin.boyfriend.girlfriend.love.letters",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * The list holds every approved story, newest first. A row shows the cut story and expands on
     * "... more". Share sends the whole letter. The menu opens favorites, or the language chooser
     * with CLEAR_TOP.
     */
    @Test
    public void theStoriesListShowsTheApprovedStoriesNewestFirstAndItsMenu() throws Exception {
        // A fresh long story is stored first, so row 0 is known to be this one and to need
        // cutting.
        String title = newStory();
        LoveStories_Show stories = stories(home());
        RecyclerView list = stories.findViewById(R.id.recycler);
        waitFor("the stories", () -> list.getAdapter().getItemCount() > 0);
        // The list's row count must equal the number of approved stories the server reports.
        assertEquals(server("get_approved_letters.php", null).getJSONArray("data").length(), list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        TextView story = row.findViewById(R.id.story);
        assertEquals(title, ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(LONG.substring(0, 100) + "... more", story.getText().toString());
        Spanned shown = (Spanned) story.getText();
        // Rather than touching the screen, the first ClickableSpan found from offset 100 to the
        // end, the "... more" part, is clicked directly.
        shown.getSpans(100, shown.length(), ClickableSpan.class)[0].onClick(story);
        assertEquals(LONG, story.getText().toString());

        row.findViewById(R.id.share).performClick();
        Intent send = shadowOf(stories).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(title + "\n" + LONG + "\n" + stories.getString(R.string.share1)));

        // RoboMenuItem calls the menu handler with the given item id, without inflating a menu.
        stories.onOptionsItemSelected(new RoboMenuItem(R.id.action_fav));
        Intent next = shadowOf(stories).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), next.getComponent().getClassName());
        // Favorites is started with an empty "valentine" extra.
        assertEquals("", next.getStringExtra("valentine"));
        stories.onOptionsItemSelected(new RoboMenuItem(R.id.action_lang));
        next = shadowOf(stories).getNextStartedActivity();
        assertEquals(LanguageChooser.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }

    /**
     * A stored story with a line break, "<3" and "&" is shared exactly as it was written.
     */
    @Test
    public void aListStoryIsSharedWithItsLineBreaksAndSigns() throws Exception {
        // The remainder keeps the title short, at most five digits after the text.
        String title = "Us & you " + System.nanoTime() % 100000;
        String letter = "First line.\nSecond line: A <3 B & more.";
        JSONObject story = new JSONObject().put("username", "Bo").put("email", "bo@example.com").put("title", title).put("letter", letter);
        // store_letters.php answers "Success" for a stored story; the story then heads the
        // approved list that the screen shows.
        assertEquals("Success", server("store_letters.php", story.toString()).getString("response"));
        LoveStories_Show stories = stories(home());
        RecyclerView list = stories.findViewById(R.id.recycler);
        waitFor("the stories", () -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.share).performClick();
        Intent send = shadowOf(stories).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(title + "\n" + letter + "\n" + stories.getString(R.string.share1)));
    }

    /**
     * A new story starts with no likes and no comments. It is liked and unliked, and its comment
     * sheet goes from the "no comments" label to a list holding the first comment.
     */
    @Test
    public void aNewStoryInTheListIsLikedAndGetsItsFirstComment() throws Exception {
        newStory();
        LoveStories_Show stories = stories(home());
        RecyclerView list = stories.findViewById(R.id.recycler);
        waitFor("the stories", () -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        String id = server("get_approved_letters.php", null).getJSONArray("data").getJSONObject(0).getString("id");
        // Zero likes show as empty text, not "0 Likes".
        assertEquals("", ((TextView) row.findViewById(R.id.likes)).getText().toString());

        row.findViewById(R.id.fav).performClick();
        row.findViewById(R.id.fav).performClick(); // while the first is pending: ignored, without an offline toast
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals("1 Likes", ((TextView) row.findViewById(R.id.likes)).getText().toString());
        assertEquals(R.drawable.favvalred, shadowOf(row.findViewById(R.id.fav).getBackground()).getCreatedFromResId());
        waitFor("the server's count", () -> approved(id).getInt("likes") == 1);
        // isFavclicked stays true while a like is pending; waiting until it clears makes the next
        // tap count as an unlike.
        waitFor("the like's answer", () -> !LoveStories_Show.isFavclicked);
        row.findViewById(R.id.fav).performClick();
        assertEquals("", ((TextView) row.findViewById(R.id.likes)).getText().toString());
        waitFor("the server's count", () -> approved(id).getInt("likes") == 0);

        row.findViewById(R.id.comment).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView comments = sheet.findViewById(R.id.recycler);
        // With no comments, the label shows and the list stays GONE.
        waitFor("no comments", () -> sheet.findViewById(R.id.nocom).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, comments.getVisibility());
        ((EditText) sheet.findViewById(R.id.edittext)).setText("   ");
        assertEquals(View.GONE, sheet.findViewById(R.id.post).getVisibility());
        ((EditText) sheet.findViewById(R.id.edittext)).setText("First!");
        sheet.findViewById(R.id.post).performClick();
        waitFor("the posted comment", () -> "Comment posted".equals(ShadowToast.getTextOfLatestToast()));
        // The row's count goes from empty text to "1 Comments".
        assertEquals("1 Comments", ((TextView) row.findViewById(R.id.comments)).getText().toString());
        assertEquals(View.GONE, sheet.findViewById(R.id.nocom).getVisibility());
        assertEquals("First!", lastRow(comments));
        assertEquals("First!", comments(id).getJSONObject(0).getString("comment"));
    }

    /**
     * Submit refuses a form with an empty story, then an address with no dot after the at sign.
     * The character counters track the title and story lengths.
     */
    @Test
    public void theStoryFormRefusesAnEmptyFieldAndABadAddress() throws Exception {
        LoveStories_Input form = form(stories(home())).get();
        fill(form, "Ann", "ann@example.com", "Us", "");
        form.findViewById(R.id.btn).performClick();
        assertEquals("Please fill all the fields", ShadowToast.getTextOfLatestToast());
        fill(form, "Ann", "ann@example", "Us", "A short story.");
        form.findViewById(R.id.btn).performClick();
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());
        // Counters show length over limit for the last fill: "Us" gives 2/20, and "A short story."
        // gives 14/300.
        assertEquals("2/20", text(form, R.id.title_textView));
        assertEquals("14/300", text(form, R.id.story_textView));
    }

    @Test
    public void aWrittenStoryIsStoredAndThanked() throws Exception {
        LoveStories_Input form = form(stories(home())).get();
        String title = "Ours " + System.nanoTime() % 100000;
        fill(form, "Ann", "ann@example.com", title, "We met at a wedding.");
        form.findViewById(R.id.btn).performClick();
        // dialogText stays null until a showing dialog has the txt view, so this waits for the
        // popup itself.
        waitFor("the thank-you popup", () -> THANKS.equals(dialogText()));
        Dialog thanks = ShadowDialog.getLatestDialog();
        // The "lovestory" flag records that a story was shared; with it set, the next story needs
        // a video.
        assertTrue(form.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE).getBoolean("lovestory", false));
        // The newest approved story is the one just written.
        assertEquals(title, server("get_approved_letters.php", null).getJSONArray("data").getJSONObject(0).getString("title"));

        thanks.findViewById(R.id.btn).performClick();
        // The popup's button finishes the form.
        assertTrue(form.isFinishing());
    }

    /**
     * With a story already shared, Submit asks for a video. With no video loaded, nothing is
     * posted and "try again" is shown. Once a video grants its reward, the form posts when it
     * resumes.
     */
    @Test
    public void aSecondStoryIsPostedOnlyAfterARewardedVideo() throws Exception {
        MainActivity home = home();
        // The flag is set before the form opens, as an earlier story would have set it.
        home.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("lovestory", true).commit();
        ActivityController<LoveStories_Input> controller = form(stories(home));
        LoveStories_Input form = controller.get();
        String title = "Again " + System.nanoTime() % 100000;
        fill(form, "Ann", "ann@example.com", title, "And then we married.");

        // the stand-in never fills a video: nothing is posted
        watchVideo(form);
        assertEquals(form.getString(R.string.tryagain), ShadowToast.getTextOfLatestToast());
        // Pausing and resuming, as when a video closes, must not leave the loading spinner
        // showing.
        controller.pause().resume();
        assertFalse(form.findViewById(R.id.load).getVisibility() == View.VISIBLE);

        // a video that grants its reward; the form posts when the screen is back
        Field ad = RewardLockAds.class.getDeclaredField("rewardedAd");
        ad.setAccessible(true);
        // An anonymous RewardedAd: show calls onUserEarnedReward with an empty RewardItem and
        // nothing else.
        ad.set(SplashActivity.rewardAd, new RewardedAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity, OnUserEarnedRewardListener listener) {
                listener.onUserEarnedReward(new RewardItem() {
                });
            }
        });
        watchVideo(form);
        // The form posts once it resumes after the reward, so pause and resume play the return
        // from the video.
        controller.pause().resume();
        waitFor("the thank-you popup", () -> THANKS.equals(dialogText()));
        // The post reached the server: the newest approved title is this one.
        assertEquals(title, newest());
    }

    /**
     * The Special Love Letters tile opens a subscribe dialog. An address with no dot is refused
     * and the field cleared. A valid address is confirmed with a toast and recorded on the server.
     */
    @Test
    public void specialLoveLettersSubscribesAValidAddress() throws Exception {
        MainActivity home = home();
        RecyclerView grid = home.findViewById(R.id.categorygrid);
        // The tile is found by its title rather than by a fixed position in the grid.
        int tile = StartTest.titles(grid).indexOf("Special Love Letters");
        grid.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.img).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.emailEt);
        email.setText("love@letters");
        dialog.findViewById(R.id.subscribeBtn).performClick();
        assertEquals("Enter Valid Email Address", ShadowToast.getTextOfLatestToast());
        // The refused address is cleared from the field.
        assertEquals("", email.getText().toString());

        String address = "reader" + System.nanoTime() + "@example.com";
        // The leading space does not reach the server: the file must hold the address without it.
        email.setText(" " + address);
        dialog.findViewById(R.id.subscribeBtn).performClick();
        assertEquals("Get Special Love Letter on your e-mail", ShadowToast.getTextOfLatestToast());
        // The server appends each subscribed address to this file, resolved against the test's
        // working directory.
        Path subscriptions = Path.of("target/stand-in/subscriptions.txt");
        // exists is checked first, so readAllLines is never called before the file is written.
        waitFor("the subscription", () -> Files.exists(subscriptions) && Files.readAllLines(subscriptions).contains(address));
    }

    /**
     * With no network, the home card shows a connection message and an empty title. Back online,
     * the comments count opens no sheet, since there is no story. Offline again, opening the list
     * shows a connection toast.
     */
    @Test
    public void offlineTheHomeAndTheListSayToCheckTheConnection() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept, so it can be put back later in the test.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the connectivity check report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Check your internet connection and try again later", text(home, R.id.story));
        assertEquals("", text(home, R.id.title));
        // back online, the comments count still has no story to open
        shadowOf(connectivity).setActiveNetworkInfo(network);
        View count = home.findViewById(R.id.comments);
        // Scrolls the count fully onto the screen, so the touch reaches it rather than the bar
        // over it.
        count.requestRectangleOnScreen(new Rect(0, 0, count.getWidth(), count.getHeight()), true); // out from under the bottom bar
        Screens.touch(count, count.getWidth() / 2f, count.getHeight() / 2f);
        // No dialog was shown at all, so the tap opened nothing.
        assertEquals(null, ShadowDialog.getLatestDialog());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        stories(home);
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sets the form's four fields: name, email, title and story.
     */
    private static void fill(Activity form, String name, String email, String title, String story) {
        ((EditText) form.findViewById(R.id.edit_name)).setText(name);
        ((EditText) form.findViewById(R.id.edit_email)).setText(email);
        ((EditText) form.findViewById(R.id.edit_title)).setText(title);
        ((EditText) form.findViewById(R.id.edit_story)).setText(story);
    }

    /**
     * The text of the latest dialog's txt view, or null when there is no dialog, it is not
     * showing, or it has no such view.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.txt);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Submit on a form whose story was already shared shows the video offer with this exact text.
     * Its button starts the video, and the idle runs whatever that posts.
     */
    private static void watchVideo(LoveStories_Input form) {
        form.findViewById(R.id.btn).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("You have already shared a story. Watch a short video to share another one.", ((TextView) ask.findViewById(R.id.txt)).getText().toString());
        ask.findViewById(R.id.btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the server, then builds a home screen and waits until its heart is enabled, which
     * happens once the most-liked story has loaded.
     */
    private static MainActivity home() throws Exception {
        awaitServer();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the home story", () -> home.findViewById(R.id.fav).isEnabled());
        return home;
    }

    /** The Love Stories card on the home screen opens the list. */
    private static LoveStories_Show stories(MainActivity home) {
        // The Love Stories card starts LoveStories_Show, and that screen is built from the started
        // intent.
        home.findViewById(R.id.valentines).performClick();
        return Robolectric.buildActivity(LoveStories_Show.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** "Share your love story" in the list opens the form. */
    private static ActivityController<LoveStories_Input> form(LoveStories_Show stories) {
        stories.findViewById(R.id.btn).performClick();
        // Returns the controller rather than the activity, so a caller can pause and resume the
        // form.
        return Robolectric.buildActivity(LoveStories_Input.class, shadowOf(stories).getNextStartedActivity()).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Scrolls the list to its last row, waits until that row has a holder, and returns the text of
     * that row's comments view.
     */
    private static String lastRow(RecyclerView list) throws Exception {
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        waitFor("the last row", () -> list.findViewHolderForAdapterPosition(last) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.comments)).getText().toString();
    }

    /** A story of more than 100 characters, stored (and approved) through the API; its title. */
    private static String newStory() throws Exception {
        // The remainder keeps a short suffix, for example "Cafe 12345".
        String title = "Cafe " + System.nanoTime() % 100000;
        JSONObject story = new JSONObject().put("username", "Bo").put("email", "bo@example.com").put("title", title).put("letter", LONG);
        assertEquals("Success", server("store_letters.php", story.toString()).getString("response"));
        return title;
    }

    /**
     * Title of the first approved story, which is the newest.
     */
    private static String newest() throws Exception {
        return server("get_approved_letters.php", null).getJSONArray("data").getJSONObject(0).getString("title");
    }

    /**
     * The first entry of most_liked.php's data, the story the home card shows.
     */
    private static JSONObject mostLiked() throws Exception {
        return server("most_liked.php", null).getJSONArray("data").getJSONObject(0);
    }

    /**
     * Finds a story by id among the approved ones, failing the test when it is absent.
     */
    private static JSONObject approved(String id) throws Exception {
        JSONArray all = server("get_approved_letters.php", null).getJSONArray("data");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("id").equals(id)) {
                return all.getJSONObject(i);
            }
        }
        throw new AssertionError("no story " + id);
    }

    /**
     * An answer without "data" counts as no comments, giving an empty array.
     */
    private static JSONArray comments(String id) throws Exception {
        JSONObject answer = server("get_comments.php?id=" + id, null);
        return answer.has("data") ? answer.getJSONArray("data") : new JSONArray();
    }

    /**
     * Like BooleanSupplier, but the check may throw, so a check can query the server.
     */
    interface Check {
        boolean shown() throws Exception;
    }

    /** Polls the main looper until the screen shows what the server's answer brings. */
    static void waitFor(String what, Check check) throws Exception {
        // The deadline is 20 seconds from now. Each round idles the main looper, checks, then
        // sleeps 50 ms, which gives about 400 rounds at most. A timeout fails with "waited for"
        // and the thing named.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (check.shown()) {
                return;
            }
            assertTrue("waited for " + what, System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    /**
     * Tries a TCP connection to the stories host on port 443 every 100 ms. Attempts 0 to 199 may
     * fail and be retried; a failure at attempt 200 fails the test, after about 20 seconds.
     */
    static void awaitServer() throws Exception {
        for (int i = 0; ; i++) {
            try (Socket socket = new Socket("letters.example", 443)) {
                return;
            } catch (java.io.IOException e) {
                assertTrue("the stand-in server is not listening", i < 200);
                Thread.sleep(100);
            }
        }
    }

    /** What the stories API answers: a GET, or a POST of a JSON body. */
    static JSONObject server(String path, String body) throws Exception {
        awaitServer();
        // path may carry a query, as in "get_comments.php?id=7", appended under letterfiles.
        HttpURLConnection connection = (HttpURLConnection) new URL("https://letters.example/letterfiles/" + path).openConnection();
        // With no body the request stays a GET; otherwise it becomes a POST of the body's UTF-8
        // bytes.
        if (body != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Reads the whole answer and parses it as one JSON object; HttpURLConnection's
        // getInputStream throws for an error status.
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
