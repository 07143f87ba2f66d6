/*
 * Keeps a copy of the bundled quedatabase.db asset in the app's databases directory and reads
 * article columns from its paragraph table. createDataBase replaces the on-disk file with a fresh
 * copy of the asset each time it runs, so it has to run before any getter for the table to exist.
 * Each getter opens the database through SQLiteOpenHelper, reads one column of every row ordered
 * by cid and closes it again, so the lists from getpara, getfullpara and getmaincategory line up
 * index by index.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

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

public class DataBaseHelperblog extends SQLiteOpenHelper {

    /**
     * Static and rewritten by every constructor; both branches name the app's private databases
     * directory.
     */
    private static String DB_PATH = "";

    private static String DB_NAME = "quedatabase.db";

    private static String TAG = "DataBaseHelper";
    ArrayList<String> qid;
    private final Context mContext;
    File dbFile;
    private SQLiteDatabase mDataBase;

    public DataBaseHelperblog(Context context) {
        super(context, DB_NAME, null, 1);
        this.mContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }
        Log.e("path >>>>>>>>", DB_PATH);
    }

    String trans = "";

    public void createDataBase() throws IOException {
        if (!checkDataBase()) {
            try {
                // Opening and closing through the helper creates the databases directory, so
                // copyDataBase has a folder to write into; failures here are ignored and left to
                // the copy.
                getReadableDatabase();
                close();
            } catch (Exception ignored) {
            }
            try {
                copyDataBase();
                Log.e(TAG, "createDatabase database created");
            } catch (IOException e) {
                // A failed copy surfaces as an Error rather than the declared IOException.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    // Removes any existing copy so the bundled database is always copied fresh.
    private boolean checkDataBase() {
        this.dbFile = new File(DB_PATH + DB_NAME);

        if (dbFile.exists()){
            try {
                this.qid = new ArrayList<>();
            } catch (Exception e){

            }
        }
        dbFile.delete();
        // Returns false whenever the delete succeeded, so createDataBase goes on to copy.
        return this.dbFile.exists();
    }

    private void copyDataBase() throws IOException {
        InputStream myInput = this.mContext.getAssets().open(DB_NAME);

        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;

        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop; each write uses only the bytes
        // actually read into the buffer.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    public boolean openDataBase() throws SQLException {
        // Opens read-write at the fixed path, creating an empty file if the copy is absent, and
        // keeps the handle in mDataBase for close.
        this.mDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        return this.mDataBase != null;
    }

    public synchronized void close() {
        if (this.mDataBase != null) {
            this.mDataBase.close();
        }
        super.close();
    }

    /**
     * Left empty because the schema and rows arrive with the asset; with the version fixed at 1
     * there is no migration step here.
     */
    public void onCreate(SQLiteDatabase database) {
    }

    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    public ArrayList<String> getpara() {
        ArrayList<String> arrayList = new ArrayList<>();
        // mDataBase is reassigned to the helper's database and closed after reading, so any handle
        // from openDataBase is replaced.
        this.mDataBase = getReadableDatabase();
        Cursor rawQuery = this.mDataBase.rawQuery("select para from paragraph order by cid", null);
        while (rawQuery.moveToNext()) {
            arrayList.add(rawQuery.getString(0));
        }
        rawQuery.close();
        this.mDataBase.close();
        return arrayList;
    }

    public ArrayList<String> getfullpara() {
        ArrayList<String> arrayList = new ArrayList<>();
        this.mDataBase = getReadableDatabase();
        Cursor rawQuery = this.mDataBase.rawQuery("select fullpara from paragraph order by cid", null);
        while (rawQuery.moveToNext()) {
            arrayList.add(rawQuery.getString(0));
        }
        rawQuery.close();
        this.mDataBase.close();
        return arrayList;
    }

    public ArrayList<String> getmaincategory() {
        ArrayList<String> arrayList = new ArrayList<>();
        this.mDataBase = getReadableDatabase();
        Cursor rawQuery = this.mDataBase.rawQuery("select maincat from paragraph order by cid", null);
        while (rawQuery.moveToNext()) {
            arrayList.add(rawQuery.getString(0));
        }
        rawQuery.close();
        this.mDataBase.close();
        return arrayList;
    }
}
