/*
 * Robolectric tests that drive the letter personalising editor the way a user does and check what
 * the views show after each tap. A test opens the romantic letters list from a home screen, taps
 * Personalise, and reaches the editor through `next`, which builds whatever activity the previous
 * screen last started, with that intent. `row` scrolls a list so the wanted row gets bound, and
 * `await` keeps idling the main looper while background loads finish. Before each test,
 * `freshProcess` resets static ad fields and waits for a server on local port 443, which the
 * editor's pictures are loaded from. Static caches in `cm_CustomFeature` and the shared preference
 * `MYPREFERENCE` carry state between screens.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolin.boyfriend.girlfriend.love.letters.activity.cm_CustomActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.activity.cm_DemoActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.activity.cm_FinalActivity;
import com.pelvolin.boyfriend.girlfriend.love.letters.activity.cm_SelectGreetingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/** The custom message editor, worked as a user does: personalise, backgrounds, text, filters, save, greetings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomMessageTest {

    /**
     * Robolectric's application context, used for strings, preferences, the cache directory and
     * the content resolver.
     */
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() throws Exception {
        // A fresh app process: no ad loader yet, its retries not spent.
        SplashActivity.rewardAd = null;
        // Static fields outlive a single activity, so each test sets them back to avoid seeing
        // counters left over from an earlier test.
        RewardLockAds.counter_reward = 5;
        // Backgrounds come from the stand-in server, which Maven starts alongside the tests.
        long end = System.currentTimeMillis() + 30000;
        // Polls the port every 200 ms. A refused connection throws and is caught, and the loop
        // gives up once the 30 second deadline has passed.
        while (true) {
            // The probe socket is closed right away by try-with-resources; only a successful
            // connect matters.
            try (Socket socket = new Socket("127.0.0.1", 443)) {
                break;
            } catch (Exception e) {
                // Fails the test with this message once the deadline is reached; otherwise the
                // loop retries after the sleep.
                assertTrue("stand-in server", System.currentTimeMillis() < end);
                Thread.sleep(200);
            }
        }
    }

    /**
     * Runs every task currently queued on the main looper, such as clicks' posted work, layout
     * passes and results posted from other threads.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the screen shows what the condition asks (server answers come from other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The timeout is 20 seconds. The first `idle` lets already-posted work land, so a
        // condition that is met at once costs no sleep.
        long end = System.currentTimeMillis() + 20000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives worker threads time to post their results, and the next `idle`
            // delivers them to the views.
            Thread.sleep(50);
            idle();
        }
    }

    /** Opens the activity that from started last, with the intent it sent. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // Each call removes the recorded intent, so two calls in a row return two different
        // starts. The class check catches a wrong target before it gets built.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // `setup` takes the activity through create, start and resume with the given intent, and
        // the `idle` afterwards runs the work it posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView binds only rows that are laid out, so the list scrolls first and idles so
        // the row exists before its holder is looked up.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // `findViewHolderForAdapterPosition` returns null for a row that isn't bound; the
        // assertion reports the position instead of a later NullPointerException.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static Bitmap shown(ImageView view) {
        // Assumes the ImageView currently holds a BitmapDrawable; any other drawable throws
        // ClassCastException here.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The "Romantic Love Letters" list as the home grid opens it. */
    static Display_Letters letters() {
        // The home screen is built first so the list's intent is created from that context, as a
        // tap on the home grid does.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = new Intent(home, Display_Letters.class);
        intent.putExtra("valentine", "");
        intent.putExtra("com.pelvolin.boyfriend.girlfriend.love.letters.SELECTED_CATEGORY", "Romantic Love Letters");
        // The intent carries the category name under the package-qualified key, plus an empty
        // `valentine` extra.
        Display_Letters letters = Robolectric.buildActivity(Display_Letters.class, intent).setup().get();
        idle();
        return letters;
    }

    /** Taps Personalise on the first letter. */
    static ActivityController<cm_CustomActivity> personalise() {
        Display_Letters letters = letters();
        // Row 0's edit button starts the editor, and `next` then builds it from the intent that
        // the list sent.
        row(letters.findViewById(R.id.recyclerView), 0).findViewById(R.id.edit).performClick();
        return next(letters, cm_CustomActivity.class);
    }

    static void tab(Activity editor, int position) {
        // The tab strip is itself a RecyclerView, and the tab's position picks which options
        // screen gets shown.
        row(editor.findViewById(R.id.recycler), position).findViewById(R.id.tab_icon).performClick();
        idle();
    }

    @Test
    public void personaliseOpensTheEditorWithTheLetterAndTheTabsSwitchItsOptions() {
        Display_Letters letters = letters();
        View letter = row(letters.findViewById(R.id.recyclerView), 0);
        TextView shown = letter.findViewById(R.id.lblLetterText);
        // Marking the first letter as a favourite here is what gives the favourites screen a row 0
        // later in this test.
        letter.findViewById(R.id.favimg).performClick();
        letter.findViewById(R.id.edit).performClick();
        cm_CustomActivity editor = next(letters, cm_CustomActivity.class).get();
        TextView message = text(editor, R.id.lblLetterText);
        assertEquals(shown.getText().toString(), message.getText().toString());
        assertEquals(shown.getCurrentTextColor(), message.getCurrentTextColor());
        assertSame(shown.getTypeface(), message.getTypeface());
        // The editor's background picture must hold the same pixels as the letter's background,
        // compared with `Bitmap.sameAs`.
        assertTrue(((BitmapDrawable) shown.getBackground()).getBitmap().sameAs(shown(editor.findViewById(R.id.fbimg))));

        // Index i of this array is the screen that tab i shows, and the tab count must equal the
        // array length.
        int[] screens = {R.id.bgImgsReycler, R.id.filterRecycler, R.id.fontStyleReycler, R.id.fontColorReycler, R.id.borderColorRecycler};
        assertEquals(screens.length, ((RecyclerView) editor.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // Going from the last tab to the first means tab 0 is checked only after another tab was
        // shown, so the check needs a real switch back to it.
        for (int i = screens.length - 1; i >= 0; i--) {
            tab(editor, i);
            assertTrue(editor.findViewById(screens[i]).isShown());
        }

        // The same from the favourites.
        shadowOf(letters).clickMenuItem(R.id.action_fav);
        FavoriteActivity favorites = next(letters, FavoriteActivity.class).get();
        row(favorites.findViewById(R.id.fav_recyclerView), 0).findViewById(R.id.edit).performClick();
        cm_CustomActivity fromFavorite = next(favorites, cm_CustomActivity.class).get();
        assertEquals(shown.getText().toString(), text(fromFavorite, R.id.lblLetterText).getText().toString());
        // An editor opened from the favourites carries `catname` "favorite" instead of the list's
        // category.
        assertEquals("favorite", fromFavorite.getIntent().getStringExtra("catname"));
    }

    @Test
    public void backgroundTilesSetThePictureOrAPhotoAndLockedOnesOpenAfterARewardedVideo() throws Exception {
        ActivityController<cm_CustomActivity> controller = personalise();
        cm_CustomActivity editor = controller.get();
        ImageView background = editor.findViewById(R.id.fbimg);
        RecyclerView tiles = editor.findViewById(R.id.bgImgsReycler);
        // 26 tiles: tile 0 opens the photo picker and the rest are backgrounds.
        assertEquals(26, tiles.getAdapter().getItemCount());

        row(tiles, 1).findViewById(R.id.bgImage).performClick();
        // The check mark appears only after the picture has loaded from the server, so the test
        // waits for it before reading the size.
        await(() -> row(tiles, 1).findViewById(R.id.checkRel).getVisibility() == View.VISIBLE);
        assertEquals(480, shown(background).getWidth());
        assertEquals(640, shown(background).getHeight());

        // The first tile asks the device for a photo.
        row(tiles, 0).findViewById(R.id.OpenImgRelate).performClick();
        // Tile 0 sends a get-content request for any image type instead of showing a background.
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A 300 by 200 magenta PNG is written to the cache dir, and its file URI is handed back as
        // the picker's result.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.MAGENTA);
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The background swaps to the photo asynchronously; the width reaching 300 marks the swap.
        await(() -> shown(background).getWidth() == 300);
        // The centre pixel (150, 100) of the 300 by 200 photo must be magenta, so the photo is
        // shown without scaling.
        assertEquals(Color.MAGENTA, shown(background).getPixel(150, 100));

        // Locked tiles: the odd ones from 3 on. The ad stand-in never fills, so the first tap only asks to retry.
        for (int i = 0; i < 26; i++) {
            // For example tiles 3, 5, 7 up to 25 are locked (12 tiles), while tiles 0, 1, 2 and
            // every even tile are open.
            boolean locked = i >= 3 && i % 2 == 1;
            assertEquals("tile " + i, locked ? View.VISIBLE : View.GONE, row(tiles, i).findViewById(R.id.lock1).getVisibility());
        }
        View lock = row(tiles, 3).findViewById(R.id.lock1);
        lock.performClick();
        // With no ad ready, the first tap only shows the try-again toast, and the lock stays
        // visible.
        assertEquals(app.getString(R.string.tryagain), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, lock.getVisibility());

        // Idling first lets the failed load's callback run, so it can't cancel the fill that comes
        // next.
        shadowOf(Looper.getMainLooper()).idle(); // the stand-in's "no fill" arrives first
        Rewards.fillOne();
        lock.performClick();
        // The video covers the editor while it plays.
        controller.pause().resume();
        idle();
        assertEquals(View.GONE, row(tiles, 3).findViewById(R.id.lock1).getVisibility());
        // The default is true, so a missing key would fail here too: the unlock must be stored as
        // `lock3` set to false.
        assertFalse(app.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE).getBoolean("lock3", true));

        // It stays open on the next visit; the others stay locked.
        RecyclerView again = personalise().get().findViewById(R.id.bgImgsReycler);
        assertEquals(View.GONE, row(again, 3).findViewById(R.id.lock1).getVisibility());
        assertEquals(View.VISIBLE, row(again, 5).findViewById(R.id.lock1).getVisibility());
    }

    @Test
    public void aTileResizesTheBackgroundToItsShapeFromThePreloadedPicture() throws Exception {
        cm_CustomActivity editor = personalise().get();
        ImageView background = editor.findViewById(R.id.fbimg);
        RecyclerView tiles = editor.findViewById(R.id.bgImgsReycler);
        View parent = editor.findViewById(R.id.MessageRelative);
        int width = parent.getWidth(), height = parent.getHeight();
        // The size table below relies on a frame wider than it is tall.
        assertTrue(width > height);

        // The editor preloads every background; a tile shows the preloaded picture.
        String[] shapes = {"square", "portrait", "landscape"};
        // Square is height by height, portrait is 65% of the width by the height, and landscape is
        // the width by 65% of the height. With a 480 by 320 frame that gives 320x320, 312x320 and
        // 480x208.
        int[][] sizes = {{height, height}, {(int) (0.65 * width), height}, {width, (int) (0.65 * height)}};
        for (int s = 0; s < shapes.length; s++) {
            String url = "https://images.example/custom_messages/" + shapes[s] + "/" + (s + 1) + ".jpg";
            // The editor preloads every background into a memory cache keyed by URL, and the test
            // waits until this shape's picture is cached.
            await(() -> cm_CustomFeature.getBitmapFromMemCache(url) != null);
            // `bgFolderPath` is static, so setting it picks the shape the next tile uses.
            cm_CustomFeature.bgFolderPath = shapes[s];
            // Tile positions start at 1 because tile 0 is the photo picker, so shape s goes with
            // tile s + 1 and picture s + 1.
            int position = s + 1;
            row(tiles, position).findViewById(R.id.bgImage).performClick();
            await(() -> row(tiles, position).findViewById(R.id.checkRel).getVisibility() == View.VISIBLE);
            // `assertSame` demands the identical cached Bitmap object, so the tile must reuse the
            // preloaded picture rather than load it again.
            assertSame(shapes[s], cm_CustomFeature.getBitmapFromMemCache(url), shown(background));
            assertEquals(shapes[s], sizes[s][0], background.getLayoutParams().width);
            assertEquals(shapes[s], sizes[s][1], background.getLayoutParams().height);
        }
    }

    @Test
    public void theTextGetsItsStyleFontWordsAndColoursAndTheBackgroundItsFilter() throws Exception {
        cm_CustomActivity editor = personalise().get();
        TextView message = text(editor, R.id.lblLetterText);

        tab(editor, 2);
        editor.findViewById(R.id.bold_text).performClick();
        // Bold and then italic each replace the style; after both taps the style is ITALIC alone,
        // not bold italic.
        assertEquals(Typeface.BOLD, message.getTypeface().getStyle());
        editor.findViewById(R.id.italic_text).performClick();
        assertEquals(Typeface.ITALIC, message.getTypeface().getStyle());
        RecyclerView fonts = editor.findViewById(R.id.fontStyleReycler);
        assertEquals(18, fonts.getAdapter().getItemCount());
        Typeface before = message.getTypeface();
        // Picking font 17, the last of 18, changes the typeface but keeps the italic style set
        // before.
        row(fonts, 17).findViewById(R.id.sampleText).performClick();
        assertNotEquals(before, message.getTypeface());
        assertEquals(Typeface.ITALIC, message.getTypeface().getStyle());

        editor.findViewById(R.id.editmessage).performClick();
        TextView field = text(editor, R.id.editmessage_personalize);
        assertEquals(View.VISIBLE, field.getVisibility());
        // The edit field opens holding the message's current text.
        assertEquals(message.getText().toString(), field.getText().toString());
        field.setText("Happy anniversary, my love");
        editor.findViewById(R.id.check_text).performClick();
        // Confirming hides the field with INVISIBLE rather than GONE and copies its text into the
        // message.
        assertEquals(View.INVISIBLE, field.getVisibility());
        assertEquals("Happy anniversary, my love", message.getText().toString());

        tab(editor, 3);
        row(editor.findViewById(R.id.fontColorReycler), 2).findViewById(R.id.bgImage_color2).performClick();
        // `colorArray2` holds colour resource ids, so the expected colour is resolved through
        // `ContextCompat`.
        assertEquals(ContextCompat.getColor(editor, cm_CustomFeature.colorArray2[2]), message.getCurrentTextColor());

        tab(editor, 4);
        View swatch = row(editor.findViewById(R.id.borderColorRecycler), 4);
        swatch.findViewById(R.id.borderImage).performClick();
        // The border colour is applied as a ColorDrawable on the message frame, with the colour
        // taken from `colorArray1`.
        assertEquals(ContextCompat.getColor(editor, cm_CustomFeature.colorArray1[4]),
                ((ColorDrawable) editor.findViewById(R.id.MessageRelative).getBackground()).getColor());
        assertEquals(View.VISIBLE, row(editor.findViewById(R.id.borderColorRecycler), 4).findViewById(R.id.checkRel).getVisibility());

        // Filters: one thumbnail of the background per filter; a tap redraws the background through it.
        tab(editor, 1);
        RecyclerView filters = editor.findViewById(R.id.filterRecycler);
        // Nine filters, with Grayscale at position 1.
        assertEquals(9, filters.getAdapter().getItemCount());
        assertEquals("Grayscale", ((TextView) row(filters, 1).findViewById(R.id.filterName)).getText().toString());
        ImageView background = editor.findViewById(R.id.fbimg);
        int original = shown(background).getPixel(20, 20);
        row(filters, 1).findViewById(R.id.thumbnail).performClick();
        int gray = shown(background).getPixel(20, 20);
        assertNotEquals(original, gray);
        // Grayscale is checked by equal red, green and blue channels at the sampled pixel (20,
        // 20).
        assertEquals(Color.red(gray), Color.green(gray));
        assertEquals(Color.green(gray), Color.blue(gray));
        // The Grayscale thumbnail holds the same filtered colour as the background, so thumbnails
        // render the current background through their filter.
        assertEquals(gray, shown(row(filters, 1).findViewById(R.id.thumbnail)).getPixel(5, 5));
        // Filter 0 brings back the original pixel, so filters are applied to the unfiltered
        // picture rather than stacked.
        row(filters, 0).findViewById(R.id.thumbnail).performClick();
        assertEquals(original, shown(background).getPixel(20, 20));
    }

    @Test
    public void aFilterAppliesAgainOnTheNextVisit() {
        // The second pass opens a new editor, so state left over from the first visit must not
        // stop filter 2 from changing the background again.
        for (int visit = 0; visit < 2; visit++) {
            cm_CustomActivity editor = personalise().get();
            ImageView background = editor.findViewById(R.id.fbimg);
            int original = shown(background).getPixel(20, 20);
            tab(editor, 1);
            row(editor.findViewById(R.id.filterRecycler), 2).findViewById(R.id.thumbnail).performClick();
            assertNotEquals("visit " + visit, original, shown(background).getPixel(20, 20));
        }
    }

    @Test
    public void doneShowsTheMessageToSaveOrShareWithTheMoreApps() throws Exception {
        cm_CustomActivity editor = personalise().get();
        tab(editor, 4);
        // Border colour 0 is picked so the saved picture's corner pixel can be checked against it.
        row(editor.findViewById(R.id.borderColorRecycler), 0).findViewById(R.id.borderImage).performClick();
        View frame = editor.findViewById(R.id.MessageRelative);
        // The done button lives in the action bar's custom view, not in the activity layout.
        editor.getSupportActionBar().getCustomView().findViewById(R.id.doneButton).performClick();
        cm_FinalActivity result = next(editor, cm_FinalActivity.class).get();
        Bitmap picture = shown(result.findViewById(R.id.finalImage));
        // The final picture is rendered from the message frame at its exact size, and pixel (2, 2)
        // lies on the border colour.
        assertEquals(frame.getWidth(), picture.getWidth());
        assertEquals(frame.getHeight(), picture.getHeight());
        assertEquals(ContextCompat.getColor(editor, cm_CustomFeature.colorArray1[0]), picture.getPixel(2, 2));

        result.findViewById(R.id.saveBtn).performClick();
        assertEquals(app.getString(R.string.imagesaved), ShadowToast.getTextOfLatestToast());
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // Saving inserts into MediaStore's external images table and shows the saved toast.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());

        result.findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing wraps a send intent in a chooser, and the stream URI comes from the app's own
        // file provider authority.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.pelvolin.boyfriend.girlfriend.love.letters.provider", stream.getAuthority());

        RecyclerView apps = result.findViewById(R.id.moreappsRecycler);
        // Six apps are listed. Their heading becomes visible only after the server answers, hence
        // the wait.
        assertEquals(6, apps.getAdapter().getItemCount());
        await(() -> result.findViewById(R.id.moreappsText).getVisibility() == View.VISIBLE);
        View app3 = row(apps, 2);
        assertEquals("Love Poems for him & Her", ((TextView) app3.findViewById(R.id.text_moreappname)).getText().toString());
        app3.findViewById(R.id.moreapps_rel).performClick();
        Intent store = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The third row opens its Play Store details page, with more query parameters after the
        // package id.
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id=com.waf.lovepoems&"));
        // A row bound again keeps the same link.
        apps.getAdapter().notifyDataSetChanged();
        row(apps, 2).findViewById(R.id.moreapps_rel).performClick();
        assertEquals(store.getDataString(), shadowOf(result).getNextStartedActivity().getDataString());
    }

    @Test
    public void greetingTemplatesOpenTheMessageOnThemAndLockedOnesOpenAfterARewardedVideo() throws Exception {
        Intent intent = new Intent(app, cm_SelectGreetingActivity.class);
        // The message uses an HTML line break, which the card shows as a newline.
        intent.putExtra("msg", "My love,<br>Forever yours");
        intent.putExtra("catname", "Romantic Love Letters");
        ActivityController<cm_SelectGreetingActivity> controller = Robolectric.buildActivity(cm_SelectGreetingActivity.class, intent).setup();
        cm_SelectGreetingActivity greetings = controller.get();
        RecyclerView grid = greetings.findViewById(R.id.greetingCards);
        assertEquals(12, grid.getAdapter().getItemCount());
        for (int i = 0; i < 12; i++) {
            boolean locked = i % 3 == 2;
            // For example templates 2, 5, 8 and 11 are locked. The others hide the lock with
            // INVISIBLE, not GONE.
            assertEquals("template " + i, locked ? View.VISIBLE : View.INVISIBLE, row(grid, i).findViewById(R.id.locklayout).getVisibility());
        }

        View lock = row(grid, 2).findViewById(R.id.locklayout);
        lock.performClick();
        assertEquals(app.getString(R.string.tryagain), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // the stand-in's "no fill" arrives first
        Rewards.fillOne();
        lock.performClick();
        controller.pause().resume();
        // After the video plays, the pause and resume of the grid clears template 2's lock.
        assertEquals(View.INVISIBLE, row(grid, 2).findViewById(R.id.locklayout).getVisibility());

        row(grid, 2).findViewById(R.id.categoryimage).performClick();
        cm_DemoActivity demo = next(greetings, cm_DemoActivity.class).get();
        Intent sent = demo.getIntent();
        // The template at position 2 is sent as picture 3, and `images` is "no".
        assertEquals("https://images.example/custom_messages/greetings/3.jpg", sent.getStringExtra("ImageUrl"));
        assertEquals("no", sent.getStringExtra("images"));
        TextView message = text(demo, R.id.txtmsg);
        assertEquals("My love,\nForever yours", message.getText().toString());
        assertEquals(Color.WHITE, message.getCurrentTextColor());
        // The card shows the template that the grid shows.
        ImageView template = demo.findViewById(R.id.bg);
        String url = sent.getStringExtra("ImageUrl");
        await(() -> cm_SelectGreetingActivity.getBitmapFromMemCache(url) != null);
        int color = cm_SelectGreetingActivity.getBitmapFromMemCache(url).getPixel(10, 10);
        // Polls until the card's centre pixel matches a pixel of the grid's cached copy of the
        // same URL, so the card shows that picture once loaded.
        await(() -> shown(template).getPixel(shown(template).getWidth() / 2, shown(template).getHeight() / 2) == color);

        // The second template has a photo slot at the top.
        row(grid, 1).findViewById(R.id.categoryimage).performClick();
        cm_DemoActivity second = next(greetings, cm_DemoActivity.class).get();
        // Template 1 shows only the first movable photo slot; the second is GONE.
        assertEquals(View.VISIBLE, second.findViewById(R.id.movableimg1).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.movableimg2).getVisibility());
    }
}
