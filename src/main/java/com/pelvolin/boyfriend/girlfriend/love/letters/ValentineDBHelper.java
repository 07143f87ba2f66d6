/*
 * Manages a prebuilt SQLite file of message categories and messages that ships in the app's assets
 * and is copied into the app's databases folder. createDataBase first runs checkDataBase, which
 * reads the ids of favorite messages from any existing copy and deletes that file. It then copies
 * the asset over it and writes favorite=1 back for each saved id, so favorites carry over to the
 * fresh copy. Each query or update method opens the helper's database, runs one statement and
 * closes it again. The handle is kept in the shared mDataBase field, which close() also uses.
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

public class ValentineDBHelper extends SQLiteOpenHelper {

    //The Android's default system path of your application database.
    private static String DB_PATH = "";

    /**
     * One name serves as the asset name, the on-disk file name and the helper's database name, so
     * the manual copy and getReadableDatabase address the same file.
     */
    private static String DB_NAME = "valentine.db";
    /**
     * Shared handle that each method overwrites; close() closes whichever handle was stored last.
     */
    private SQLiteDatabase mDataBase;
    private final Context mContext;
    private static String TAG = "DataBaseHelper";
    File dbFile;
    String trans = "";
    /**
     * Filled by checkDataBase only when a database file already existed; otherwise it stays null.
     */
    ArrayList<String> qid;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     *
     */
    public ValentineDBHelper(Context context) {
        // Version 1 is paired with an empty onUpgrade.
        super(context, DB_NAME, null, 1);
        this.mContext = context;
         // DB_PATH is static, so every new helper overwrites it. Both branches end in
         // "/databases/", so appending DB_NAME gives a full path such as
         // "/data/data/<package>/databases/valentine.db".
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            DB_PATH = mContext.getApplicationInfo().dataDir + "/databases/";
        else
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";

        Log.e("path >>>>>>>>",DB_PATH);
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     * */

    public void createDataBase() throws IOException {
        // checkDataBase deletes any existing file, so dbExist is normally false and the asset is
        // copied on every call; it is true only when the delete fails.
        boolean dbExist = checkDataBase();
        if(!dbExist){
            //By calling this method and empty database will be created into the default system path of your application so we are gonna be able to overwrite that database with our database.
            try {
                // With an empty onCreate, this only creates an empty database file, which is
                // closed before the copy overwrites it. Failures here are ignored so the copy is
                // still attempted.
                this.getReadableDatabase();
                close();
            }catch (Exception e){

            }
            try {
                copyDataBase();
                Log.e(TAG, "createDatabase database created");
            }catch (IOException e){
                // Passed on as is, so callers catching IOException see a failed copy.
                throw e;
            }
            // Restore the favorites saved from the previous database copy
            try {
                // When no file existed beforehand, qid is null and size() throws; the outer catch
                // then ends the restore with nothing written. Otherwise each saved id gets its own
                // open, update and close. For example, ["4","9"] gives two updates.
                for(int i=0 ;i<qid.size();i++) {
                    ContentValues values = new ContentValues();
                    values.put("favorite", 1);

                    mDataBase = getWritableDatabase();
                    try {
                        // The id string read earlier is concatenated into the clause, giving for
                        // example "msg_id=4".
                        mDataBase.update("valentine_msg", values, "msg_id=" + qid.get(i), null);


                    } catch (Exception e) {

                    } finally {
                        mDataBase.close();
                    }
            }
            }catch (Exception e){

            }

        }
    }

    /**
     * Saves the ids of the favorite messages of an existing database, then deletes the database file.
     * @return true if the file still exists, false if it doesn't
     */
    private boolean checkDataBase(){

        dbFile = new File(DB_PATH + DB_NAME);
        if (dbFile.exists()) {
            try {
                // qid is reset each time an existing file is found, so ids from an earlier call on
                // this instance don't pile up.
                qid=new ArrayList<>();

                mDataBase = this.getReadableDatabase();

                try {


                    // Favorites are read before the file is deleted below. Ids are kept as
                    // strings, ready for concatenation in createDataBase.
                    Cursor cursor = mDataBase.rawQuery("select msg_id from valentine_msg where favorite=1", null);

                    while (cursor.moveToNext()) {

                        String id = cursor.getString(0);
                        Log.e("id",id+"");
                        qid.add(id);


                    }
                    cursor.close();

                } catch (Exception e) {

                    Log.e("ERRRRRRRRRRRRRRRRR",""+e);
                }
            }catch (Exception e){

            }finally {
                // Closes the handle before the file is deleted below.
                mDataBase.close();
            }

        }
        // This runs whether or not a file existed. exists() then normally reports false, which
        // tells createDataBase to copy.
        dbFile.delete();
        return dbFile.exists();
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
     * This is done by transferring byte stream.
     * */
    private void copyDataBase() throws IOException{
        InputStream mInput = mContext.getAssets().open(DB_NAME);
        String outFileName = DB_PATH + DB_NAME;
        OutputStream mOutput = new FileOutputStream(outFileName);
        byte[] mBuffer = new byte[1024];
        int mLength;
        // read returns -1 at end of stream, ending the loop. Each pass writes only the bytes
        // actually read, so 2500 bytes go out as 1024, 1024 and 452.
        while ((mLength = mInput.read(mBuffer))>0){
            mOutput.write(mBuffer, 0, mLength);
        }
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    /**
     * Creates no tables; the schema and rows come from the asset copy.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Does nothing on a version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Opens the database
     * */
    public boolean openDataBase() throws SQLException {
        // Opens by path rather than through the helper. CREATE_IF_NECESSARY makes an empty file if
        // none is present.
        String myPath = DB_PATH + DB_NAME;
        mDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        return mDataBase != null;
    }

    @Override
    public synchronized void close() {
        // Closes the last stored handle, then whatever the helper itself holds open.
        if(mDataBase != null)
            mDataBase.close();
        super.close();
    }

    public ArrayList<Integer> getdate() {

        ArrayList<Integer> daylist = new ArrayList<Integer>();
        mDataBase = this.getReadableDatabase();

        // Rows are ordered by c_id, the same order getmaincategory uses, so index i of both lists
        // describes the same category.
        Cursor cursor = mDataBase.rawQuery("select date from valentine_cat order by c_id", null);
        while(cursor.moveToNext()) {
            daylist.add(cursor.getInt(0));
        }
        cursor.close();
        mDataBase.close();
        return daylist;
    }

    public ArrayList<String> getmaincategory() {

        ArrayList<String> category = new ArrayList<String>();
        mDataBase = this.getReadableDatabase();

        Cursor cursor = mDataBase.rawQuery("select category_name from valentine_cat order by c_id", null);
        while(cursor.moveToNext()) {
            category.add(cursor.getString(0));
        }
        cursor.close();
        mDataBase.close();
        return category;
    }

    public Integer getCategoryId(String category) {
        // 0 is returned when no category matches or the query fails; otherwise the loop keeps the
        // last c_id read.
        Integer cat_id = 0;

        try {
            mDataBase = this.getReadableDatabase();
            // The name is bound through ?, so quotes in a category name need no escaping.
            String query = "select c_id from valentine_cat where category_name=? group by c_id";
            Cursor cursor = mDataBase.rawQuery(query, new String[]{category});
            while (cursor.moveToNext()) {
                cat_id = cursor.getInt(0);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return cat_id;
    }

    public ArrayList<String> getMessages(int category_id) {
        ArrayList<String> msg_lst = new ArrayList<String>();
        try {
            mDataBase = this.getReadableDatabase();
            // The category id is concatenated in, and there is no ORDER BY. getFav and
            // getMessageId use the same filter, so row order is whatever SQLite returns for that
            // scan.
            String query = "select msg from valentine_msg where c_id=" + category_id ;
            Cursor cursor = mDataBase.rawQuery(query, null);
            while (cursor.moveToNext()) {
                msg_lst.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return msg_lst;
    }

    public ArrayList<String> getFav(int category_id) {
        ArrayList<String> fav_lst = new ArrayList<String>();
        try {
            mDataBase = this.getReadableDatabase();
            // The flag is read as text, so entries are strings such as "1" or "0".
            String query = "select favorite from valentine_msg where c_id=" + category_id ;
            Cursor cursor = mDataBase.rawQuery(query, null);
            while (cursor.moveToNext()) {
                fav_lst.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return fav_lst;
    }

    public ArrayList<String> getMessageId(int category_id) {
        ArrayList<String> id_lst = new ArrayList<String>();
        try {
            mDataBase = this.getReadableDatabase();
            String query = "select msg_id from valentine_msg where c_id=" + category_id ;
            Cursor cursor = mDataBase.rawQuery(query, null);
            while (cursor.moveToNext()) {
                id_lst.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return id_lst;
    }

    public ArrayList<String> getOnlyFavMessage() {
        ArrayList<String> msg_lst = new ArrayList<String>();
        try {
            mDataBase = this.getReadableDatabase();
            String query = "select msg from valentine_msg where favorite = 1";
            Cursor cursor = mDataBase.rawQuery(query, null);
            while (cursor.moveToNext()) {
                msg_lst.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return msg_lst;
    }

    public boolean updateFavorite(int fav, int msgId) {
        try {
            ContentValues values = new ContentValues();
            values.put("favorite", fav);
            mDataBase = this.getWritableDatabase();
            // update returns the number of rows changed. The method still returns true when that
            // is 0, and false only when an exception is thrown.
            int update = mDataBase.update("valentine_msg", values, "msg_id="+msgId, null);
            Log.e("Update", "information updated " + " Done=" + Integer.toString(update) + " message_id=" + Integer.toString(msgId) + " favorite=" + Integer.toString(fav));
        } catch (Exception e) {
            Log.d("Update", e.toString());
            return false;
        } finally {
            mDataBase.close();
        }
        return true;
    }

    public ArrayList<String> getFavMessageId() {
        ArrayList<String> fav_message_lst = new ArrayList<String>();
        try {
            mDataBase = this.getReadableDatabase();
            // Same query checkDataBase runs before it deletes the file.
            String query = "select msg_id from valentine_msg where favorite=1";
            Cursor cursor = mDataBase.rawQuery(query, null);
            while (cursor.moveToNext()) {
                fav_message_lst.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return fav_message_lst;
    }

    public ArrayList<String> getOnlyFavCol() {
        ArrayList<String> msg_lst = new ArrayList<String>();
        try {
            mDataBase = this.getReadableDatabase();
            // Every row yields "1", so only the list's size carries information: 3 favorites give
            // ["1","1","1"].
            String query = "select favorite from valentine_msg where favorite = 1";
            Cursor cursor = mDataBase.rawQuery(query, null);
            while (cursor.moveToNext()) {
                msg_lst.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDataBase.close();
        }
        return msg_lst;
    }

}
