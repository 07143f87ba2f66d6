/*
 * Robolectric tests with native graphics drive the photo tools through their real screens, using
 * pictures that the tests write to shared storage. A DeviceImages provider, registered under the
 * "media" authority, answers the app's image queries newest first and records what the app saves.
 * Screens hand work to each other through the intents they start, which next and open replay.
 * answer passes a finished screen's result back to its caller. Static state in Rewards,
 * StartActivity and Utils.mBitmap is reset in setUp or set by each test. Saved output is read from
 * ImageUtils.OUTPUT_COLLAGE_FOLDER, which setUp empties.
 */
package com.tz.photo.collage.filter.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.pelvolin.boyfriend.girlfriend.love.letters.MainActivity;
import com.tz.photo.collage.filter.editor.Activities.ScrapBookActivity;
import com.tz.photo.collage.filter.editor.Activities.ThumbListActivity;
import com.tz.photo.collage.filter.editor.gallery.CustomGalleryActivity;
import com.tz.photo.collage.filter.editor.shape.BodyShapeEditor;
import com.tz.photo.collage.filter.editor.shape.ChestActivity;
import com.tz.photo.collage.filter.editor.shape.FaceActivity;
import com.tz.photo.collage.filter.editor.shape.HipActivity;
import com.tz.photo.collage.filter.editor.shape.SlimActivity;
import com.tz.photo.collage.filter.editor.shape.WaistActivity;
import com.tz.photo.collage.filter.editor.utils.ImageUtils;
import com.tz.photo.collage.filter.editor.utils.Utils;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The photo collage, worked as a user does, on photos placed in the device's pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCollageTest {

    /** The device's image collection (MediaStore's "media" provider): image files in shared storage, newest first. */
    public static class DeviceImages extends ContentProvider {
        /**
         * The path at index i belongs to the row with id i + 1. Insert appends to the list and
         * openFile subtracts 1.
         */
        final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The query ignores projection, selection and sort order. It returns only the DATA
            // column, with rows in reverse order of insertion.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // Walking backwards puts the latest photo() first, so gallery position 0 is the last
            // picture added. With three photos, position 2 is the first one.
            for (int i = paths.size() - 1; i >= 0; i--) {
                cursor.addRow(new Object[]{paths.get(i)});
            }
            return cursor;
        }

        /** A row names its file by path, or (Android 10 on) by folder and name under shared storage. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String path = values.getAsString(MediaStore.MediaColumns.DATA);
            // Without a DATA path, the path is built from the shared-storage root, RELATIVE_PATH
            // and DISPLAY_NAME. For example, the shape editor's save lands under Pictures/<app
            // name>.
            if (path == null) {
                path = Environment.getExternalStorageDirectory() + "/" + values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
                        + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            }
            paths.add(path);
            // The id is the list size after the add. So the third insert returns id 3, and
            // openFile maps id 3 back to paths.get(2).
            return ContentUris.withAppendedId(uri, paths.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = new File(paths.get((int) ContentUris.parseId(uri) - 1));
            // Folders named through RELATIVE_PATH may not exist yet, so they are created before
            // the file is opened in the requested mode.
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A rewarded video that the ad service filled: the user watches it to the end. */
    static class WatchedVideo extends RewardedAd {
        /**
         * The callback is kept because show needs it, and UnshownVideo uses it too.
         */
        FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            // The order is: shown, then the reward, then dismissed. The app sees the reward before
            // the ad closes.
            callback.onAdShowedFullScreenContent();
            listener.onUserEarnedReward(new RewardItem() {
            });
            callback.onAdDismissedFullScreenContent();
        }
    }

    /** A rewarded video that the ad service filled but that fails to show. */
    static class UnshownVideo extends WatchedVideo {
        @Override
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            // Only the failure callback is called, so no reward is earned and the ad is never
            // dismissed.
            callback.onAdFailedToShowFullScreenContent(new AdError(0, "", ""));
        }
    }

    /**
     * stripes paints with these exact opaque colours, so a getPixel comparison can demand an exact
     * match.
     */
    static final int RED = Color.RED, GREEN = Color.GREEN, BLUE = Color.BLUE, WHITE = Color.WHITE;
    final Application app = RuntimeEnvironment.getApplication();
    DeviceImages images;

    @Before
    public void setUp() {
        // A fresh app process: nothing unlocked, no ad loaded, the ad retries not spent.
        Rewards.rewardedAd = null;
        // The retry counter is static, so every test starts with it back at 3.
        Rewards.counter_reward = 3;
        StartActivity.photoUnlocked = false;
        // AsyncTasks run at once on the calling thread, so loading work finishes inside setup or
        // performClick.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Registered under "media", the authority of MediaStore's URIs, this provider receives the
        // app's image queries and inserts.
        images = Robolectric.setupContentProvider(DeviceImages.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // listFiles returns null when the folder does not exist yet, and the loop then deletes
        // nothing. Emptying the folder lets onlySaved expect exactly one file.
        File[] saved = new File(ImageUtils.OUTPUT_COLLAGE_FOLDER).listFiles();
        for (int i = 0; saved != null && i < saved.length; i++) {
            saved[i].delete();
        }
    }

    /** A w x h picture of equal vertical stripes in these colours. */
    static Bitmap stripes(int w, int h, int... colors) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // Stripe edges use integer division. With w = 900 and three colours, the stripes are
            // 0–300, 300–600 and 600–900. With w = 100 they are 0–33, 33–66 and 66–100.
            new Canvas(bitmap).drawRect(w * i / colors.length, 0, w * (i + 1) / colors.length, h, paint);
        }
        return bitmap;
    }

    /** Puts a PNG of stripes in the device's pictures and lists it in its images, as a camera does. */
    String photo(String name, int w, int h, int... colors) throws Exception {
        // The file is always PNG, even when its name ends in .jpg.
        Bitmap bitmap = stripes(w, h, colors);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        // The row carries a DATA path, so DeviceImages uses it as given.
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file.getPath();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the activity that from started last, with the intent it sent. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue. A second call therefore sees
        // the activity started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the new screen through create, start and resume, with the intent exactly as
        // it was sent.
        return Robolectric.buildActivity(type, intent).setup();
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        return next(from, type).get();
    }

    /** Hands the result that screen finished with back to the screen that asked for it. */
    static void answer(Activity caller, Activity screen) {
        // The screen must have called finish. Its own starting intent lets the caller's shadow
        // match the request code of the original startActivityForResult.
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    static void tap(GridView grid, int position) {
        // getChildAt counts only visible children, so the position is shifted by the first visible
        // one. The position is also passed as the item id.
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
    }

    /** In the gallery that caller opened, taps the photos at these places (newest first), then Done. */
    static CustomGalleryActivity pick(Activity caller, int... positions) {
        // The gallery is opened from the intent that caller started. After the taps and Done,
        // answer checks that it finished and delivers its result.
        CustomGalleryActivity gallery = open(caller, CustomGalleryActivity.class);
        for (int position : positions) {
            tap(gallery.findViewById(R.id.galleryGrid), position);
        }
        gallery.findViewById(R.id.galleryDone).performClick();
        answer(caller, gallery);
        return gallery;
    }

    /** Taps the tile with this title on the app's English home grid. */
    static MainActivity tapHomeTile(String title) {
        // Tiles are created and bound straight through the adapter, one holder per item, so no
        // layout pass is needed to find them. The matched tile's img view gets the click, and main
        // is returned so the caller can read what it started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(com.pelvolin.boyfriend.girlfriend.love.letters.R.id.categorygrid);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> tiles = grid.getAdapter();
        for (int i = 0; i < tiles.getItemCount(); i++) {
            RecyclerView.ViewHolder tile = tiles.createViewHolder(grid, tiles.getItemViewType(i));
            tiles.bindViewHolder(tile, i);
            TextView name = tile.itemView.findViewById(R.id.title);
            if (name != null && title.contentEquals(name.getText())) {
                tile.itemView.findViewById(R.id.img).performClick();
                return main;
            }
        }
        throw new AssertionError(title + " is not on the home grid");
    }

    static Bitmap onlySaved() {
        // Exactly one PNG must be in the output folder. This depends on setUp having emptied it.
        File[] files = new File(ImageUtils.OUTPUT_COLLAGE_FOLDER).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".png"));
        return BitmapFactory.decodeFile(files[0].getPath());
    }

    static Bitmap shown(ImageView view) {
        // The cast expects the view to hold a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void photoCollageTileOpensTheToolsWithTheMakerLockedUntilARewardedVideo() {
        ActivityController<StartActivity> controller = next(tapHomeTile("Photo Collage"), StartActivity.class);
        StartActivity start = controller.get();
        // Idling runs the tasks posted at startup. Clearing the started activities leaves the
        // queue empty for the unlock checks.
        idle();
        shadowOf(start).clearNextStartedActivities();
        assertEquals("Photo Collage", start.getSupportActionBar().getTitle());
        for (int tool : new int[]{R.id.clgMakerBtn, R.id.photoEditBtn, R.id.shapeBtn}) {
            assertEquals(View.VISIBLE, start.findViewById(tool).getVisibility());
        }
        // From Android 10 on, StartActivity hides the scrap book and the album tiles.
        assertEquals(View.GONE, start.findViewById(R.id.scrapBtn).getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.albumBtn).getVisibility());
        View lock = start.findViewById(R.id.lock1);
        assertEquals(View.VISIBLE, lock.getVisibility());

        lock.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Unlock Photo Collage!", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // With no ad loaded, the tap only shows "Retry" and starts nothing.
        dialog.findViewById(R.id.btn_watchAd).performClick();
        assertEquals("Retry", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());
        // A video that fails to show is dropped, so a fresh one can load; the lock stays.
        Rewards.rewardedAd = new UnshownVideo();
        dialog.findViewById(R.id.btn_watchAd).performClick();
        // A failed show must set the static ad to null so that a fresh one can be loaded.
        assertNull(Rewards.rewardedAd);
        assertEquals(View.VISIBLE, lock.getVisibility());

        Rewards.rewardedAd = new WatchedVideo();
        dialog.findViewById(R.id.btn_watchAd).performClick();
        // Pausing and resuming lets StartActivity re-read its lock state, which it does on resume.
        controller.pause().resume();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, lock.getVisibility());
        // A watched video closes the dialog, drops the lock, and opens the frame list with
        // frameImage set.
        assertTrue(next(start, ThumbListActivity.class).getIntent().getBooleanExtra("frameImage", false));
        // A brand-new StartActivity must also show no lock, so the unlock outlives the screen that
        // earned it.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.lock1).getVisibility());
    }

    @Test
    public void collageMakerComposesThePickedPhotosIntoTheFrameAndSavesAPng() throws Exception {
        // Writing photoislocked as false in MYPREFERENCE1 lets the maker open without a video.
        app.getSharedPreferences("MYPREFERENCE1", 0).edit().putBoolean(StartActivity.photoislocked, false).commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.clgMakerBtn).performClick();
        ThumbListActivity frames = open(start, ThumbListActivity.class);
        GridView grid = frames.findViewById(R.id.thumbGrid);
        assertEquals(10, grid.getAdapter().getCount());
        assertEquals("3 photos", ((TextView) grid.getChildAt(2).findViewById(R.id.thumbLabel)).getText().toString());
        photo("wide.jpg", 900, 600, RED, GREEN, BLUE);
        photo("green.jpg", 600, 800, GREEN);
        photo("blue.jpg", 500, 500, BLUE);

        // Frame 3: the left half, the right top and the right bottom quarter.
        tap(grid, 2);
        // Newest first, positions 2, 1 and 0 are wide, green and blue. So wide goes to the left
        // half, green to the right top, and blue to the right bottom.
        CustomGalleryActivity gallery = pick(frames, 2, 1, 0);
        assertEquals("3 of 3 selected", ((TextView) gallery.findViewById(R.id.galleryCount)).getText().toString());

        Bitmap collage = onlySaved();
        assertEquals(1080, collage.getWidth());
        assertEquals(1080, collage.getHeight());
        // The wide photo fills its tall cell cropped about its centre, not squeezed.
        assertEquals(GREEN, collage.getPixel(30, 540));
        assertEquals(GREEN, collage.getPixel(500, 540));
        assertEquals(GREEN, collage.getPixel(810, 270));
        assertEquals(BLUE, collage.getPixel(810, 810));
        // The centre pixel and the corner pixel fall on white borders.
        assertEquals(WHITE, collage.getPixel(540, 540));
        assertEquals(WHITE, collage.getPixel(3, 3));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved to " + ImageUtils.OUTPUT_COLLAGE_FOLDER));
        // After saving, the frame list opens CreationActivity.
        next(frames, CreationActivity.class);
    }

    @Test
    public void pipCollageTileSetsOnePhotoInAFrameOverABlurredCopy() throws Exception {
        ThumbListActivity frames = open(tapHomeTile("PIP Collage"), ThumbListActivity.class);
        assertEquals("PIP Collage", frames.getSupportActionBar().getTitle());
        GridView grid = frames.findViewById(R.id.thumbGrid);
        // The frame list shows five PIP frames.
        assertEquals(5, grid.getAdapter().getCount());
        photo("halves.png", 400, 400, RED, BLUE);

        tap(grid, 0);
        pick(frames, 0);
        Bitmap collage = onlySaved();
        assertEquals(1080, collage.getWidth());
        // The sharp photo in the window (x 216..864), a white border, and the photo dimmed behind.
        assertEquals(RED, collage.getPixel(300, 540));
        assertEquals(BLUE, collage.getPixel(780, 540));
        assertEquals(WHITE, collage.getPixel(205, 540));
        int behind = collage.getPixel(5, 540);
        // The background pixel stays mostly red with almost no blue, within 8 of 0xCC in red and
        // under 8 in blue, so the copy behind the window is the same red half, dimmed.
        assertTrue(Integer.toHexString(behind), Math.abs(Color.red(behind) - 0xCC) < 8 && Color.blue(behind) < 8);
        int edge = collage.getPixel(530, 40);
        // Near the seam at x 540, the blur mixes the halves, so both red and blue are above 0x20.
        assertTrue(Integer.toHexString(edge), Color.red(edge) > 0x20 && Color.blue(edge) > 0x20);
        next(frames, CreationActivity.class);
    }

    @Test
    public void photoEditorReturnsThePickedPhotoAndStartSavesIt() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        photo("red.png", 200, 150, RED);
        start.findViewById(R.id.photoEditBtn).performClick();
        pick(start, 0);

        EditImageActivity editor = open(start, EditImageActivity.class);
        editor.findViewById(R.id.xinlan_edit_done).performClick();
        // The editor finishes with its result. StartActivity saves the image on receiving it and
        // reports with a toast.
        answer(start, editor);
        assertEquals("Saved Successfully...", ShadowToast.getTextOfLatestToast());
        Bitmap edited = onlySaved();
        assertEquals(200, edited.getWidth());
        assertEquals(RED, edited.getPixel(100, 75));
    }

    @Test
    public void shapeEditorReshapesWithEachToolAndSavesToTheGallery() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        photo("body.png", 300, 400, RED, WHITE, BLUE);
        start.findViewById(R.id.shapeBtn).performClick();
        pick(start, 0);
        BodyShapeEditor editor = open(start, BodyShapeEditor.class);
        ImageView image = editor.findViewById(R.id.imageView1);
        // The editor shows the picked photo at its own width of 300.
        assertEquals(300, shown(image).getWidth());

        int[] tools = {R.id.waist, R.id.hip, R.id.chest, R.id.btnFace, R.id.btnSlim};
        Class<?>[] screens = {WaistActivity.class, HipActivity.class, ChestActivity.class, FaceActivity.class, SlimActivity.class};
        for (int i = 0; i < tools.length; i++) {
            Bitmap before = shown(image);
            editor.findViewById(tools[i]).performClick();
            Activity tool = open(editor, screens[i].asSubclass(Activity.class));
            ((SeekBar) tool.findViewById(R.id.shapeSeek)).setProgress(10);
            assertEquals("Width: 80%", ((TextView) tool.findViewById(R.id.shapeValue)).getText().toString());
            tool.findViewById(R.id.shapeDone).performClick();
            answer(editor, tool);
            assertNotSame(before, shown(image));
            // Each tool writes its output into the static Utils.mBitmap, and the editor then shows
            // that same object.
            assertSame(Utils.mBitmap, shown(image));
        }

        int rows = images.paths.size();
        editor.findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals("Saved Successfully....", ShadowToast.getTextOfLatestToast());
        // Saving adds exactly one row to the device images, and its path is the new last entry.
        assertEquals(rows + 1, images.paths.size());
        File file = new File(images.paths.get(rows));
        assertTrue(file.getParent(), file.getParent().endsWith("/Pictures/" + editor.getString(R.string.app_name)));
        assertEquals(image.getWidth(), BitmapFactory.decodeFile(file.getPath()).getWidth());

        // A picture over 5000 pixels wide is cut to 4500, whatever its height.
        Utils.mBitmap = stripes(5001, 100, RED);
        // A new editor reads Utils.mBitmap as it is created, so the 5001-wide picture is cut at
        // that point.
        editor = Robolectric.buildActivity(BodyShapeEditor.class).setup().get();
        assertEquals(4500, shown(editor.findViewById(R.id.imageView1)).getWidth());
    }

    @Test
    public void scrapBookPlacesThePhotosOnAPageAndSavesIt() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        photo("red.png", 400, 300, RED);
        photo("green.png", 300, 400, GREEN);
        photo("blue.png", 300, 300, BLUE);
        // The Scrap Book tile's own handler (the tile itself is hidden from Android 10 on).
        start.scrapBook();
        ScrapBookActivity scrap = open(start, ScrapBookActivity.class);
        // The scrap book is opened with methodType 1.
        assertEquals(1, scrap.getIntent().getIntExtra("methodType", 0));
        // Newest first, positions 2, 1 and 0 are red, green and blue.
        pick(scrap, 2, 1, 0);
        assertNotNull(((ImageView) scrap.findViewById(R.id.scrapPage)).getDrawable());

        scrap.findViewById(R.id.scrapSave).performClick();
        Bitmap page = onlySaved();
        assertEquals(1080, page.getWidth());
        assertEquals(1440, page.getHeight());
        // The page is 1080 × 1440 with a cream background (0xFFF3E5C8). The assertions that follow
        // expect red upper left, green upper right, and blue lower centre.
        assertEquals(0xFFF3E5C8, page.getPixel(5, 5));
        assertEquals(RED, page.getPixel(270, 330));
        assertEquals(GREEN, page.getPixel(810, 330));
        assertEquals(BLUE, page.getPixel(540, 1060));
        next(scrap, CreationActivity.class);
    }

    @Test
    public void albumShowsTheSavedCollagesNewestFirstAndOpensOne() throws Exception {
        File folder = new File(ImageUtils.OUTPUT_COLLAGE_FOLDER);
        folder.mkdirs();
        String[] names = {"older.png", "newer.png"};
        for (int i = 0; i < names.length; i++) {
            File file = new File(folder, names[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Timestamps of 1,000,000 and 2,000,000 ms make newer.png the more recent file.
            file.setLastModified(1_000_000L * (i + 1));
        }
        new File(folder, "notes.txt").createNewFile();
        CreationActivity album = Robolectric.buildActivity(CreationActivity.class).setup().get();
        idle();
        GridView grid = album.findViewById(R.id.creationGrid);
        // notes.txt is not a picture, so only the two PNGs are listed.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("newer.png", grid.getChildAt(0).getContentDescription());
        assertEquals("older.png", grid.getChildAt(1).getContentDescription());
        assertEquals(View.GONE, album.findViewById(R.id.creationEmpty).getVisibility());

        // Position 1 is the older collage. Tapping it opens a full-screen dialog whose content is
        // described as older.png.
        tap(grid, 1);
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        android.view.ViewGroup content = full.findViewById(android.R.id.content);
        assertEquals("older.png", content.getChildAt(0).getContentDescription());
    }

    @Test
    public void galleryRefusesFewerThanTheMinimumAndMoreThanTheMaximum() throws Exception {
        ThumbListActivity frames = Robolectric.buildActivity(ThumbListActivity.class,
                new Intent(app, ThumbListActivity.class).putExtra("frameImage", true)).setup().get();
        idle();
        for (int i = 0; i < 3; i++) {
            photo("p" + i + ".png", 50, 50, RED);
        }
        tap(frames.findViewById(R.id.thumbGrid), 0);
        CustomGalleryActivity gallery = open(frames, CustomGalleryActivity.class);
        GridView grid = gallery.findViewById(R.id.galleryGrid);
        TextView count = gallery.findViewById(R.id.galleryCount);
        assertEquals(3, grid.getAdapter().getCount());

        tap(grid, 1);
        gallery.findViewById(R.id.galleryDone).performClick();
        assertEquals("Select at least 2 photos", ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.isFinishing());
        // Tapping a picked photo again removes it.
        tap(grid, 1);
        assertEquals("0 of 2 selected", count.getText().toString());
        tap(grid, 2);
        tap(grid, 0);
        tap(grid, 1);
        assertEquals("You can select at most 2 photos", ShadowToast.getTextOfLatestToast());
        assertEquals("2 of 2 selected", count.getText().toString());
        gallery.findViewById(R.id.galleryDone).performClick();
        assertTrue(gallery.isFinishing());
        // The result keeps tap order. Position 2 (the oldest, paths[0]) was tapped first and
        // position 0 (paths[2]) second.
        ArrayList<String> result = shadowOf(gallery).getResultIntent().getStringArrayListExtra("result");
        assertEquals(images.paths.get(0), result.get(0));
        assertEquals(images.paths.get(2), result.get(1));
        assertEquals(2, result.size());
    }

    @Test
    public void eachShapeToolReshapesOnlyItsBand() throws Exception {
        // Each 100-column stripe starts with exactly 100 white pixels per row.
        Bitmap body = stripes(300, 400, RED, WHITE, BLUE);
        Class<?>[] tools = {WaistActivity.class, HipActivity.class, ChestActivity.class, FaceActivity.class, SlimActivity.class};
        // Bands are fractions of the 400 rows. For example, the waist band .4–.65 covers rows
        // 160–259, and its centre is (.4 + .65) × 200 = 210.
        float[][] bands = {{.4f, .65f}, {.55f, .8f}, {.25f, .5f}, {0, .35f}, {0, 1}};
        for (int t = 0; t < tools.length; t++) {
            // Done replaces Utils.mBitmap, so each tool starts again from the untouched body.
            Utils.mBitmap = body;
            Activity tool = Robolectric.buildActivity(tools[t].asSubclass(Activity.class)).setup().get();
            ((SeekBar) tool.findViewById(R.id.shapeSeek)).setProgress(0);
            tool.findViewById(R.id.shapeDone).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(tool).getResultCode());
            Bitmap shaped = Utils.mBitmap;
            for (int y = 0; y < 400; y++) {
                int white = 0;
                for (int x = 0; x < 300; x++) {
                    white += shaped.getPixel(x, y) == WHITE ? 1 : 0;
                }
                boolean inBand = y >= bands[t][0] * 400 && y < bands[t][1] * 400;
                String where = tools[t].getSimpleName() + " row " + y;
                if (!inBand) {
                    // Rows outside the band must keep all 100 white pixels.
                    assertEquals(where, 100, white);
                } else if (Math.abs(y - (bands[t][0] + bands[t][1]) * 200) < 5) {
                    // Rows within 5 of the band's centre must be narrowed to under 85 white
                    // pixels.
                    assertTrue(where + ": " + white, white < 85);
                }
                // The outer columns stay red and blue, so reshaping never moves the picture's
                // edges.
                assertEquals(where, RED, shaped.getPixel(0, y));
                assertEquals(where, BLUE, shaped.getPixel(299, y));
            }
        }
        Utils.mBitmap = body;
        Activity waist = Robolectric.buildActivity(WaistActivity.class).setup().get();
        ((SeekBar) waist.findViewById(R.id.shapeSeek)).setProgress(60);
        waist.findViewById(R.id.shapeCancel).performClick();
        // Cancel reports RESULT_CANCELED and leaves the same bitmap object in place, even after
        // the slider has moved.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(waist).getResultCode());
        assertSame(body, Utils.mBitmap);
    }
}
