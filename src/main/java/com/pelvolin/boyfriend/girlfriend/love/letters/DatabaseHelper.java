/*
 * Copies a bundled SQLite database from the app's assets into the app's databases directory, then
 * answers the app's queries against it: categories, messages by category, favorites, a top25 list,
 * collection messages and generator messages. createDataBase must run first. It reads the favorite
 * ids out of any existing copy through checkDataBase, deletes that file, copies the asset over it,
 * and sets favorite=1 again on the matching rows, so favorites survive a fresh copy. Each query
 * method opens a database through SQLiteOpenHelper, stores it in the shared mDataBase field, reads
 * a cursor into a list or value, and closes the database in finally. On a caught exception a
 * method returns whatever it had collected, often an empty list, 0, "" or null.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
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

public class DatabaseHelper extends SQLiteOpenHelper {

    //The Android's default system path of your application database.
    private static String DB_PATH = "";
    /**
     * Static and assigned by every constructor, so the most recently built helper sets the name
     * and path for all instances. The same string names both the asset file and the database file.
     */
    private static String DB_NAME;
    /**
     * Compared with "tr" in copyDataBase, where the two branches differ only in copy buffer size.
     */
    String trans;
    /**
     * Handle shared by every method: each one overwrites it with a fresh open and closes it in
     * finally, and close() also closes it.
     */
    private SQLiteDatabase mDataBase;
    private final Context mContext;
    private static String TAG = "DataBaseHelper";

    /**
     * Filled by checkDataBase from the old copy and read back by createDataBase. If no old file
     * existed they stay null, and the restore loops end at once in their surrounding catch.
     */
    ArrayList<String> favMessageIds, favCollectionIds;
    File dbFile;


    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     *
     * @param context
     */
    public DatabaseHelper(Context context, String DBNAME, String translation) {
        // Version 1 with empty onCreate and onUpgrade, so the helper never builds tables itself;
        // the schema comes entirely from the copied asset.
        super(context, DBNAME, null, 1);
        this.mContext = context;
        this.DB_NAME = DBNAME;
        this.trans = translation;

        // From API 17 the path comes from dataDir plus "/databases/"; below that it is built from
        // "/data/data/" and the package name. Both branches log both forms of the path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
            Log.e("path:main stmt", "greater than equal to jelly bean: " + context.getApplicationInfo().dataDir + "/databases/");
            Log.e("path:else stmt", "greater than equal to jelly bean: " + "/data/data/" + context.getPackageName() + "/databases/");
        } else {
            this.DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
            Log.e("path:main stmt", "less than jelly bean: " + "/data/data/" + context.getPackageName() + "/databases/");
            Log.e("path:else stmt", "less than jelly bean: " + context.getApplicationInfo().dataDir + "/databases/");
        }
    }


    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    public void createDataBase() throws IOException {

        // checkDataBase deletes any existing file, so dbExist is true only when that delete fails;
        // normally the asset is copied on every call.
        boolean dbExist = checkDataBase();

        if (!dbExist) {
            //By calling this method and empty database will be created into the default system path
            //of your application so we are going to be able to overwrite that database with our database.
            this.getReadableDatabase();
            this.close();
            try {
                copyDataBase();

                Log.e(TAG, "createDatabase database created");

            } catch (IOException mIOException) {
                // An asset copy failure becomes an Error rather than the declared IOException, so
                // callers catching IOException do not see it.
                throw new Error("ErrorCopyingDataBase");
            }

            // Restore the favorites collected from the previous database
            try {
                // Each saved id gets its own open, update and close. A failed row is skipped by
                // the empty inner catch and the loop continues with the next id.
                int i = 0;
                while (i < favMessageIds.size()) {
                    ContentValues cv = new ContentValues();
                    cv.put("favorite", 1);

                    mDataBase = getWritableDatabase();
                    try {
                        mDataBase.update("messages", cv, "message_id=" + favMessageIds.get(i), null);
                    } catch (Exception e) {
                    } finally {
                        mDataBase.close();
                    }
                    i++;
                }
            } catch (Exception e) {
            }
            // Same restore for the collection_msgs table, matched on msg_id with the ids that
            // checkDataBase read from that table.
            try {
                int i = 0;
                while (i < favCollectionIds.size()) {
                    ContentValues cv = new ContentValues();
                    cv.put("favorite", 1);

                    mDataBase = getWritableDatabase();
                    try {
                        mDataBase.update("collection_msgs", cv, "msg_id=" + favCollectionIds.get(i), null);
                    } catch (Exception e) {
                    } finally {
                        mDataBase.close();
                    }
                    i++;
                }
            } catch (Exception e) {
            }
        }

    }


    /**
     * Collects the favorite ids of an existing database, then deletes the database file
     * so that it gets copied again from the assets.
     *
     * @return true if the database file still exists, false if it doesn't
     */
    private boolean checkDataBase() {

        // The database file sits at DB_PATH + DB_NAME, the same location the copy writes to.
        dbFile = new File(DB_PATH + DB_NAME);
        if (dbFile.exists()) {

            try {
                favMessageIds = new ArrayList<String>();
                favCollectionIds = new ArrayList<String>();
                // Favorites are read as strings from column 0 so they can be concatenated straight
                // into the restore updates' where clauses.
                mDataBase = getReadableDatabase();
                try {
                    Cursor c = mDataBase.rawQuery("select message_id from messages where favorite=1", null);

                    while (c.moveToNext()) {
                        String id = c.getString(0);
                        Log.e("id", id + "");
                        favMessageIds.add(id);
                    }
                    c.close();
                    Cursor c2 = mDataBase.rawQuery("select msg_id from collection_msgs where favorite=1", null);

                    while (c2.moveToNext()) {
                        String id = c2.getString(0);
                        Log.e("id", id + "");
                        favCollectionIds.add(id);
                    }
                    c2.close();
                } catch (Exception e) {
                    Log.e("ERRRRRRRRRRRRRRRRR", e + "");
                }


            } catch (Exception e) {
            } finally {

                // Closed in finally so the file is released before the delete below.
                mDataBase.close();
            }
        }

        // Runs whether or not the file existed. For example, an old copy with 3 favorite messages
        // leaves favMessageIds with 3 ids, the file is deleted, and false is returned, so
        // createDataBase copies the asset and marks those 3 rows again.
        dbFile.delete();


        // True only if the file is still there after the delete.
        return dbFile.exists();
    }


    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transfering bytestream.
     */
    private void copyDataBase() throws IOException {


        // Both branches open the asset named DB_NAME, write to DB_PATH + DB_NAME and copy in
        // chunks. "tr" uses a 3 KB buffer and every other value uses 1 KB.
        Log.e("Checking", "transdb: " + trans);

        if (trans.contentEquals("tr")) {
            Log.e("Checking", "dbfilename: " + DB_NAME);
            //Open your local db as the input stream
            InputStream mInput = mContext.getAssets().open(DB_NAME);
            // Path to the just created empty db
            String outFileName = DB_PATH + DB_NAME;
            //Open the empty db as the output stream
            OutputStream mOutput = new FileOutputStream(outFileName);
            //transfer bytes from the inputfile to the outputfile
            byte[] mBuffer = new byte[3 * 1024];
            int mLength;
            // read returns -1 at end of stream, which ends the loop. Each pass writes only the
            // mLength bytes actually read, so a short last chunk is not padded.
            while ((mLength = mInput.read(mBuffer)) > 0) {
                mOutput.write(mBuffer, 0, mLength);
            }
            //Close the streams
            mOutput.flush();
            // Output is flushed and closed before the input, so the file is complete before
            // anything reopens it.
            mOutput.close();
            mInput.close();
        } else {
            //Open your local db as the input stream
            InputStream mInput = mContext.getAssets().open(DB_NAME);
            // Path to the just created empty db
            String outFileName = DB_PATH + DB_NAME;
            //Open the empty db as the output stream
            OutputStream mOutput = new FileOutputStream(outFileName);
            //transfer bytes from the inputfile to the outputfile
            byte[] mBuffer = new byte[1024];
            int mLength;
            // Same chunked copy as the "tr" branch, with a 1 KB buffer.
            while ((mLength = mInput.read(mBuffer)) > 0) {
                mOutput.write(mBuffer, 0, mLength);
            }
            //Close the streams
            mOutput.flush();
            mOutput.close();
            mInput.close();
        }

    }

    /**
     * Left empty because the tables already exist in the copied asset.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Left empty because the version passed to the superclass is fixed at 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Opens the file directly rather than through the helper, with CREATE_IF_NECESSARY, and stores
     * the handle in mDataBase. Any later query method replaces that handle and closes it.
     */
    public boolean openDataBase() throws SQLException {
        mDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        return mDataBase != null;
    }


    /**
     * Closes the directly held handle first, then whatever database the superclass has cached.
     */
    @Override
    public synchronized void close() {
        if (mDataBase != null)
            mDataBase.close();
        super.close();
    }


    /**
     * Returns category names in view_id order. getCategoryEng uses the same ordering, so index i
     * in both lists comes from the same row.
     */
    public ArrayList<String> getCategory() {
        ArrayList<String> categories = new ArrayList<String>();
        try {
            mDataBase = getReadableDatabase();
            String sql = "select cat from categories order by view_id";
            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                categories.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
        } finally {
            mDataBase.close();
        }
        return categories;
    }

    /**
     * Returns the cateng column in the same view_id order as getCategory.
     */
    public ArrayList<String> getCategoryEng() {
        ArrayList<String> categories = new ArrayList<String>();
        try {
            mDataBase = getReadableDatabase();
            String sql = "select cateng from categories order by view_id";
            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                categories.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
        } finally {
            mDataBase.close();
        }
        return categories;
    }

    /**
     * Parameterized lookup of a category id by name. If several c_id values match, the loop keeps
     * the last one; if none match, the result stays 0.
     */
    public Integer getCategoryId(String categoryName) {
        Integer id = 0;
        try {
            mDataBase = getReadableDatabase();
            String sql = "select c_id from categories where cat=? group by c_id";

            Cursor cursor = mDataBase.rawQuery(sql, new String[]{categoryName});

            while (cursor.moveToNext()) {
                id = cursor.getInt(0);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return id;
    }


    /**
     * Returns texts of messages whose id appears in msg_details under the given category. There is
     * no ORDER BY, so the row order is whatever SQLite returns.
     */
    public ArrayList<String> getMessages(int id) {
        ArrayList<String> messages = new ArrayList<String>();
        try {
            mDataBase = getReadableDatabase();
            String sql = "select message from messages where message_id IN " +
                    "(SELECT msg_id from msg_details where cat=" + id + ")";
            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                messages.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return messages;
    }

    /**
     * Returns every message listed in msg_details at all. The IN subquery means a message filed
     * under several categories appears only once.
     */
    public ArrayList<String> getAllMessages() {
        ArrayList<String> messages = new ArrayList<String>();
        try {
            mDataBase = getReadableDatabase();
            String sql = "select message from messages where message_id IN " +
                    "(SELECT msg_id from msg_details)";
            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                messages.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return messages;
    }

    /**
     * Same filter as getAllMessages, returning message_id instead of the text.
     */
    public ArrayList<String> getAllMessagesIds() {
        ArrayList<String> ids = new ArrayList<String>();
        try {
            mDataBase = getReadableDatabase();
            String sql = "select message_id from messages where message_id IN " +
                    "(SELECT msg_id from msg_details)";
            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return ids;
    }


    /**
     * Returns "" when no row matches; if several rows matched, the last one read is kept.
     */
    public String getMessageUsingId(int msgId) {
        String messages = "";
        try {
            mDataBase = getReadableDatabase();
            String sql = "select message from messages where message_id = " + msgId;
            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                messages = cursor.getString(0);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return messages;
    }


    /**
     * Runs the same query as getMessageId, with no ORDER BY.
     */
    public ArrayList<String> getMessageIdOfCategory(int id) {
        ArrayList<String> ids = new ArrayList<String>();
        try {
            mDataBase = getReadableDatabase();
            String sql = "select message_id from messages where message_id IN " +
                    "(SELECT msg_id from msg_details where cat=" + id + ")";
            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return ids;
    }

    /**
     * Reads select * by position: column 0 becomes the message id, 1 the text, 2 cid and 3
     * favorite. This depends on the column order in the asset's collection_msgs table.
     */
    public ArrayList<CollectionMsgModel> getCollectionMsgUsingCid(int id) {
        ArrayList<CollectionMsgModel> collection_msgs = new ArrayList<CollectionMsgModel>();
        try {
            mDataBase = getReadableDatabase();
            String sql = "select * from collection_msgs where cid = " + id;
            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                int msgId = cursor.getInt(0);
                String msg = cursor.getString(1);
                int cid = cursor.getInt(2);
                int favorite = cursor.getInt(3);
                CollectionMsgModel collectionMsgModel = new CollectionMsgModel(msgId, msg, cid, favorite);
                collection_msgs.add(collectionMsgModel);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return collection_msgs;
    }

    /**
     * Same positional mapping as getCollectionMsgUsingCid, limited to rows with favorite = 1.
     */
    public ArrayList<CollectionMsgModel> getFavOnlyCollectionMsg() {
        ArrayList<CollectionMsgModel> collection_msgs = new ArrayList<CollectionMsgModel>();
        try {
            mDataBase = getReadableDatabase();
            String sql = "select * from collection_msgs where favorite = 1";
            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                int msgId = cursor.getInt(0);
                String msg = cursor.getString(1);
                int cid = cursor.getInt(2);
                int favorite = cursor.getInt(3);
                CollectionMsgModel collectionMsgModel = new CollectionMsgModel(msgId, msg, cid, favorite);
                collection_msgs.add(collectionMsgModel);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return collection_msgs;
    }

    /**
     * Returns true even when no row matched, because the update count is only logged; false comes
     * only from an exception. The return inside catch still runs the finally close.
     */
    public boolean updateFavorite(int fav, int msg_id) {

        boolean updated = true;
        try {
            ContentValues cv = new ContentValues();
            cv.put("favorite", fav);
            mDataBase = getWritableDatabase();
            int i = mDataBase.update("messages", cv, "message_id=" + msg_id, null);
            Log.e("Update", "information updated  Done=" + Integer.toString(i) + " message_id=" + Integer.toString(msg_id) + " favorite=" + Integer.toString(fav));
        } catch (Exception e) {
            updated = false;
            Log.d("Update", e.toString());
            return updated;
        } finally {
            mDataBase.close();
        }
        return updated;
    }

    /**
     * Same as updateFavorite, but for the collection_msgs table matched on msg_id.
     */
    public boolean updateCollectionFavorite(int fav, int msg_id) {

        boolean updated = true;
        try {
            ContentValues cv = new ContentValues();
            cv.put("favorite", fav);
            mDataBase = getWritableDatabase();
            int i = mDataBase.update("collection_msgs", cv, "msg_id=" + msg_id, null);
            Log.e("Update", "information updated  Done=" + Integer.toString(i) + " message_id=" + Integer.toString(msg_id) + " favorite=" + Integer.toString(fav));
        } catch (Exception e) {
            updated = false;
            Log.d("Update", e.toString());
            return updated;
        } finally {
            mDataBase.close();
        }
        return updated;
    }


    /**
     * Returns texts of all messages with favorite = 1, in no fixed order.
     */
    public ArrayList<String> getOnlyFavMessage() {
        ArrayList<String> messages = new ArrayList<String>();
        try {
            mDataBase = getReadableDatabase();
            String sql = "select message from messages where favorite = 1";
            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                messages.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return messages;
    }

    /**
     * Returns the favorite column for favorite rows, so every element is the value read for
     * favorite = 1 and the size equals the number of favorite messages.
     */
    public ArrayList<String> getOnlyFavCol() {
        ArrayList<String> fav = new ArrayList<String>();
        try {
            mDataBase = getReadableDatabase();
            String sql = "select favorite from messages where favorite = 1";
            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                fav.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return fav;
    }


    /**
     * Returns the favorite column as strings for the messages in the given category, using the
     * same filter as getMessages and getMessageId.
     */
    public ArrayList<String> getFav(int catId) {

        ArrayList<String> favorites = new ArrayList<String>();

        try {
            mDataBase = getReadableDatabase();


            String sql = "select favorite from messages where messages.message_id IN" +
                    "(select msg_id from msg_details where cat=" + catId + ")";
            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                favorites.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return favorites;
    }

    /**
     * Returns message ids for the category, using the same query text as getMessageIdOfCategory.
     */
    public ArrayList<String> getMessageId(int id) {
        ArrayList<String> ids = new ArrayList<String>();
        try {
            mDataBase = getReadableDatabase();
            String sql = "select message_id from messages where message_id IN" +
                    "(select msg_id from msg_details where cat=" + id + ")";
            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return ids;
    }


    /**
     * Runs the same query that checkDataBase uses to save favorites before the file is replaced.
     */
    public ArrayList<String> getFavMessageId() {
        ArrayList<String> ids = new ArrayList<String>();
        try {
            mDataBase = getReadableDatabase();
            String sql = "select message_id from messages where favorite=1";

            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return ids;
    }


    /**
     * Returns ids of the messages listed in top25, ascending. gettopMessages and gettopFav use the
     * same filter and ORDER BY.
     */
    public ArrayList<String> gettopMessagesid() {
        ArrayList<String> ids = new ArrayList<String>();
        try {
            mDataBase = getReadableDatabase();
            String sql = "select message_id from messages where message_id IN " +
                    "(select msg_id from top25) order by message_id ASC";
            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return ids;
    }


    /**
     * Returns top25 message texts in the same message_id order as gettopMessagesid.
     */
    public ArrayList<String> gettopMessages() {
        ArrayList<String> messages = new ArrayList<String>();
        try {
            mDataBase = getReadableDatabase();
            String sql = "select message from messages where message_id IN " +
                    "(select msg_id from top25) order by message_id ASC";
            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                messages.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return messages;
    }


    /**
     * Returns favorite values for top25 messages in the same message_id order as the two methods
     * above.
     */
    public ArrayList<String> gettopFav() {
        ArrayList<String> favorites = new ArrayList<String>();
        try {
            mDataBase = getReadableDatabase();
            String sql = "select favorite from messages where message_id  IN " +
                    "(select msg_id from top25) order by message_id ASC";
            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                favorites.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return favorites;
    }


    /**
     * Returns null when the message has no category. If it belongs to several categories, the last
     * name read is returned.
     */
    public String getCategoryName(String msgId) {

        String catName = null;

        try {
            mDataBase = getReadableDatabase();
            String sql = "SELECT cat from categories where c_id IN (select cat from msg_details where msg_id=?)";
            Cursor cursor = mDataBase.rawQuery(sql, new String[]{msgId});

            while (cursor.moveToNext()) {
                catName = cursor.getString(0);

            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return catName;
    }


    /**
     * EXISTS yields a single row holding 1 or 0, so the result is null only if the query threw.
     */
    public Integer getTopCheck(String msgId) {
        Integer exist = null;
        try {
            mDataBase = getReadableDatabase();
            String sql = "SELECT EXISTS(SELECT * from top25 WHERE msg_id=?)";
            Cursor cursor = mDataBase.rawQuery(sql, new String[]{msgId});

            while (cursor.moveToNext()) {
                exist = cursor.getInt(0);

            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return exist;
    }


    /**
     * Returns all message ids with no filter or ordering.
     */
    public ArrayList<String> getTransMessageId() {
        ArrayList<String> ids = new ArrayList<String>();
        try {
            mDataBase = getReadableDatabase();
            String sql = "select message_id from messages";

            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return ids;
    }

    /**
     * Returns all message texts with no filter or ordering.
     */
    public ArrayList<String> getTransMessages() {
        ArrayList<String> messages = new ArrayList<String>();
        try {
            mDataBase = getReadableDatabase();
            String sql = "select message from messages";

            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                messages.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return messages;
    }


    /**
     * Same lookup as getMessageUsingId: "" when no row matches.
     */
    public String getTransMessageUsingId(int id) {
        String message = "";
        try {
            mDataBase = getReadableDatabase();
            String sql = "select message from messages where message_id = " + id;

            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                message = cursor.getString(0);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return message;
    }


    /**
     * Returns the favorite column for every message, with no filter or ordering.
     */
    public ArrayList<String> getTransFavorite() {
        ArrayList<String> favorite = new ArrayList<String>();
        try {
            mDataBase = getReadableDatabase();
            String sql = "select favorite from messages";

            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                favorite.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return favorite;
    }


    /**
     * Returns the msgs column of generator_msgs rows whose cat_id equals the argument.
     */
    public ArrayList<String> getGeneratorMsgs(int cat_id) {
        ArrayList<String> messages = new ArrayList<String>();
        try {
            mDataBase = getReadableDatabase();
            String sql = "select msgs from generator_msgs where cat_id= " + cat_id;

            Cursor cursor = mDataBase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                messages.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return messages;
    }

}
