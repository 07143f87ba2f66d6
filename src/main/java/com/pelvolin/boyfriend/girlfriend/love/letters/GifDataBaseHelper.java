package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Serves the prebuilt lovegifs.db from assets by copying it into the app's databases folder, and
 * reads the gif subcategories and gifs of both kinds. Favorite flags are carried over from any
 * earlier copy.
 * gif_subcategory(sc_id, name, gifnew, url, category): gifnew 1 marks the love gifs served as
 * toonygifs/<gif_id>.gif, gifnew 0 the greeting gifs served as <category>/uploads/<gif_id>-<url>.gif.
 * gifs(gif_id, sc_id, text, favorite): gif ids are unique over both kinds, because the unlock flag
 * gif_<id> in MYPREFERENCE_GIF is keyed by the id alone.
 * newlock(position, lock): the lock of the love gifs by their position in a subcategory, 1 locked.
 */
public class GifDataBaseHelper extends SQLiteOpenHelper {

    //The Android's default system path of your application database.
    private static String DB_PATH = "";

    private static String DB_NAME = "lovegifs.db";
    private SQLiteDatabase mDataBase;
    private final Context mContext;
    private static String TAG = "GifDataBaseHelper";
    File dbFile;
    /**
     * Holds the ids of favorite gifs read from the old copy. It stays null when no database file
     * existed.
     */
    ArrayList<String> favGifIds;

    public GifDataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.mContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            DB_PATH = mContext.getApplicationInfo().dataDir + "/databases/";
        else
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
    }

    /**
     * Creates a empty database on the system and rewrites it with the one from the assets.
     */
    public void createDataBase() throws IOException {
        // checkDataBase always deletes the file, so each call replaces the database with the asset
        // copy.
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            try {
                // Opening once creates the databases directory, so copyDataBase has a folder to
                // write into.
                this.getReadableDatabase();
                close();
            } catch (Exception e) {

            }
            try {
                copyDataBase();
                Log.e(TAG, "createDatabase database created");
            } catch (IOException e) {
                throw new Error("ErrorCopyingDataBase");
            }
            // Restore the favorites saved from the previous database copy. On first install favGifIds
            // is null and nothing is restored.
            if (favGifIds != null) {
                for (int i = 0; i < favGifIds.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("favorite", 1);

                    mDataBase = getWritableDatabase();
                    try {
                        mDataBase.update("gifs", values, "gif_id=?", new String[]{favGifIds.get(i)});
                    } catch (Exception e) {

                    } finally {
                        mDataBase.close();
                    }
                }
            }
        }
    }

    /**
     * Saves the ids of the favorite gifs of an existing database, then deletes the database file.
     *
     * @return true if the file still exists, false if it doesn't
     */
    private boolean checkDataBase() {
        dbFile = new File(DB_PATH + DB_NAME);
        if (dbFile.exists()) {
            try {
                favGifIds = new ArrayList<>();
                mDataBase = this.getReadableDatabase();
                try {
                    Cursor cursor = mDataBase.rawQuery("select gif_id from gifs where favorite=1", null);
                    while (cursor.moveToNext()) {
                        favGifIds.add(cursor.getString(0));
                    }
                    cursor.close();
                } catch (Exception e) {
                    Log.e(TAG, "" + e);
                }
            } catch (Exception e) {

            } finally {
                if (mDataBase != null)
                    mDataBase.close();
            }
        }
        dbFile.delete();
        return dbFile.exists();
    }

    private void copyDataBase() throws IOException {
        InputStream mInput = mContext.getAssets().open(DB_NAME);
        String outFileName = DB_PATH + DB_NAME;
        OutputStream mOutput = new FileOutputStream(outFileName);
        byte[] mBuffer = new byte[1024];
        int mLength;
        while ((mLength = mInput.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    @Override
    public synchronized void close() {
        if (mDataBase != null)
            mDataBase.close();
        super.close();
    }

    /**
     * Runs a one-column query and returns its values as integers, or what was read before a
     * failure.
     */
    private ArrayList<Integer> getIntList(String query, String[] args) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        try {
            mDataBase = this.getReadableDatabase();
            Cursor cursor = mDataBase.rawQuery(query, args);
            while (cursor.moveToNext()) {
                list.add(cursor.getInt(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mDataBase != null)
                mDataBase.close();
        }
        return list;
    }

    private ArrayList<String> getStringList(String query, String[] args) {
        ArrayList<String> list = new ArrayList<String>();
        try {
            mDataBase = this.getReadableDatabase();
            Cursor cursor = mDataBase.rawQuery(query, args);
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mDataBase != null)
                mDataBase.close();
        }
        return list;
    }

    /**
     * GetAllGifCatIDs and GetAllGifNew both order by sc_id, so index j names the same subcategory
     * in both lists.
     */
    public ArrayList<Integer> GetAllGifCatIDs() {
        return getIntList("select sc_id from gif_subcategory order by sc_id", null);
    }

    public ArrayList<Integer> GetAllGifNew() {
        return getIntList("select gifnew from gif_subcategory order by sc_id", null);
    }

    public ArrayList<String> GetOldGifCatText(int id) {
        return getStringList("select name from gif_subcategory where sc_id=? and gifnew=0", new String[]{String.valueOf(id)});
    }

    public ArrayList<String> GetNewGifCatText(int id) {
        return getStringList("select name from gif_subcategory where sc_id=? and gifnew=1", new String[]{String.valueOf(id)});
    }

    /**
     * Returns 0 when no love gif subcategory has this name.
     */
    public int GetLoveGifCategoryId(String subcategory) {
        ArrayList<Integer> ids = getIntList("select sc_id from gif_subcategory where name=? and gifnew=1", new String[]{subcategory});
        return ids.size() > 0 ? ids.get(0) : 0;
    }

    /**
     * Returns 0 when no greeting gif subcategory has this name.
     */
    public int GetSubCategoryId(String subcategory) {
        ArrayList<Integer> ids = getIntList("select sc_id from gif_subcategory where name=? and gifnew=0", new String[]{subcategory});
        return ids.size() > 0 ? ids.get(0) : 0;
    }

    /**
     * The gif lists of one subcategory all order by gif_id, so they stay index-aligned.
     */
    public ArrayList<Integer> GetLoveGifIDs(int scid) {
        return getIntList("select gif_id from gifs where sc_id=? order by gif_id", new String[]{String.valueOf(scid)});
    }

    public ArrayList<Integer> GetLoveFavorite(int scid) {
        return getIntList("select favorite from gifs where sc_id=? order by gif_id", new String[]{String.valueOf(scid)});
    }

    /**
     * The lock of the love gifs by position, read by the same index as GetLoveGifIDs.
     */
    public ArrayList<Integer> GetNewLock() {
        return getIntList("select lock from newlock order by position", null);
    }

    public ArrayList<String> GetAllGifText(int scid) {
        return getStringList("select text from gifs where sc_id=? order by gif_id", new String[]{String.valueOf(scid)});
    }

    public ArrayList<Integer> GetAllGifID(int scid) {
        return getIntList("select gif_id from gifs where sc_id=? order by gif_id", new String[]{String.valueOf(scid)});
    }

    public ArrayList<Integer> GetAllFavoriteGif(int scid) {
        return getIntList("select favorite from gifs where sc_id=? order by gif_id", new String[]{String.valueOf(scid)});
    }

    /**
     * The url part of the greeting gif file names of a subcategory, "" when there is none.
     */
    public String GetURL(int scid) {
        ArrayList<String> urls = getStringList("select url from gif_subcategory where sc_id=?", new String[]{String.valueOf(scid)});
        return urls.size() > 0 ? urls.get(0) : "";
    }

    /**
     * The folder of the greeting gifs of a subcategory, "" when there is none.
     */
    public String GetCategoryIdForURL(int scid) {
        ArrayList<String> categories = getStringList("select category from gif_subcategory where sc_id=?", new String[]{String.valueOf(scid)});
        return categories.size() > 0 ? categories.get(0) : "";
    }

    /**
     * The favorite love gifs (gifnew 1), ordered by gif_id like GetFavoriteLoveFavorite.
     */
    public ArrayList<Integer> GetFavoriteLoveGifIDs() {
        return getIntList("select g.gif_id from gifs g join gif_subcategory s on g.sc_id=s.sc_id where s.gifnew=1 and g.favorite=1 order by g.gif_id", null);
    }

    public ArrayList<Integer> GetFavoriteLoveFavorite() {
        return getIntList("select g.favorite from gifs g join gif_subcategory s on g.sc_id=s.sc_id where s.gifnew=1 and g.favorite=1 order by g.gif_id", null);
    }

    /**
     * The five favorite greeting gif lists (gifnew 0) all order by gif_id, so they stay
     * index-aligned.
     */
    public ArrayList<String> GetAllFavoriteGifText() {
        return getStringList("select g.text from gifs g join gif_subcategory s on g.sc_id=s.sc_id where s.gifnew=0 and g.favorite=1 order by g.gif_id", null);
    }

    public ArrayList<Integer> GetAllFavoriteGifID() {
        return getIntList("select g.gif_id from gifs g join gif_subcategory s on g.sc_id=s.sc_id where s.gifnew=0 and g.favorite=1 order by g.gif_id", null);
    }

    public ArrayList<Integer> GetAllFavoriteGifF() {
        return getIntList("select g.favorite from gifs g join gif_subcategory s on g.sc_id=s.sc_id where s.gifnew=0 and g.favorite=1 order by g.gif_id", null);
    }

    public ArrayList<String> GetAllFavoriteURL() {
        return getStringList("select s.url from gifs g join gif_subcategory s on g.sc_id=s.sc_id where s.gifnew=0 and g.favorite=1 order by g.gif_id", null);
    }

    public ArrayList<String> GetCategoryIdForFavoriteURL() {
        return getStringList("select s.category from gifs g join gif_subcategory s on g.sc_id=s.sc_id where s.gifnew=0 and g.favorite=1 order by g.gif_id", null);
    }

    /**
     * Matching zero rows still returns true. Only an exception returns false.
     */
    public boolean updateFavorite(int fav, int gifId) {
        try {
            ContentValues values = new ContentValues();
            values.put("favorite", fav);
            mDataBase = this.getWritableDatabase();
            int update = mDataBase.update("gifs", values, "gif_id=?", new String[]{String.valueOf(gifId)});
            Log.e("Update", "information updated " + " Done=" + update + " gif_id=" + gifId + " favorite=" + fav);
        } catch (Exception e) {
            Log.d("Update", e.toString());
            return false;
        } finally {
            if (mDataBase != null)
                mDataBase.close();
        }
        return true;
    }
}
