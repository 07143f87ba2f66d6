package com.pelvolin.boyfriend.girlfriend.love.letters.namepoem;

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
 * Serves the prebuilt namepoem.db from assets, copied again into the databases folder on every
 * createDatabase(). namepoem(id, url, category) lists the templates in grid order;
 * poem_lines(id, category, letter, line) holds the lines the result screens put on a template, one
 * for each letter of the name.
 */
public class DatabaseHelperNamePoem extends SQLiteOpenHelper {

    private static String DB_PATH = "";

    private static String DB_NAME = "namepoem.db";

    private static String TAG = "DatabaseHelperNamePoem";
    private final Context mContext;
    File dbFile;
    private SQLiteDatabase mDataBase;

    public DatabaseHelperNamePoem(Context context) {
        super(context, DB_NAME, null, 1);
        this.mContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }
    }

    /**
     * checkDataBase deletes the file first, so this recopies the asset on every call unless that
     * delete fails. A copy failure surfaces as an Error, not an IOException.
     */
    public void createDatabase() throws IOException {
        if (!checkDataBase()) {
            try {
                // Opening through the helper creates the databases directory, so the
                // FileOutputStream can open its path.
                getReadableDatabase();
                close();
            } catch (Exception ignored) {
            }
            try {
                copyDataBase();
                Log.e(TAG, "createDatabase database created");
            } catch (IOException e) {
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    // Removes any existing copy so the bundled database is always copied fresh.
    private boolean checkDataBase() {
        this.dbFile = new File(DB_PATH + DB_NAME);
        dbFile.delete();
        return this.dbFile.exists();
    }

    private void copyDataBase() throws IOException {
        InputStream myInput = this.mContext.getAssets().open(DB_NAME);
        String outFileName = DB_PATH + DB_NAME;
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public synchronized void close() {
        SQLiteDatabase database = this.mDataBase;
        if (database != null) {
            database.close();
        }
        super.close();
    }

    public void onCreate(SQLiteDatabase database) {
    }

    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * The template names in grid order.
     */
    public ArrayList<String> geturl() {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            this.mDataBase = getReadableDatabase();
            Cursor rawQuery = this.mDataBase.rawQuery("select url from namepoem order by id", null);
            while (rawQuery.moveToNext()) {
                arrayList.add(rawQuery.getString(0));
            }
            rawQuery.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (this.mDataBase != null)
                this.mDataBase.close();
        }
        return arrayList;
    }

    /**
     * The poem category of the template at grid position, or null when there is none.
     */
    public String getCategory(int position) {
        String category = null;
        try {
            this.mDataBase = getReadableDatabase();
            Cursor rawQuery = this.mDataBase.rawQuery("select category from namepoem order by id limit 1 offset ?", new String[]{String.valueOf(position)});
            if (rawQuery.moveToNext()) {
                category = rawQuery.getString(0);
            }
            rawQuery.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (this.mDataBase != null)
                this.mDataBase.close();
        }
        return category;
    }

    /**
     * The lines of a category for one upper-case letter, empty when there are none.
     */
    public ArrayList<String> getPoemLines(String category, String letter) {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            this.mDataBase = getReadableDatabase();
            Cursor rawQuery = this.mDataBase.rawQuery("select line from poem_lines where category=? and letter=? order by id", new String[]{category, letter});
            while (rawQuery.moveToNext()) {
                arrayList.add(rawQuery.getString(0));
            }
            rawQuery.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (this.mDataBase != null)
                this.mDataBase.close();
        }
        return arrayList;
    }
}
