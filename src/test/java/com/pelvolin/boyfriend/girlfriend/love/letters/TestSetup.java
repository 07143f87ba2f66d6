package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.content.Context;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/** Setup shared by the tests of screens that read the letters DB and share images. */
public final class TestSetup {

    private TestSetup() {
    }

    /**
     * Copies the letters DB from the assets, as the home screen does on every start. FileProvider
     * keeps the folders of the first files it shares in a static cache, while each Robolectric test
     * has folders of its own: the cache is emptied so that each test shares from its own.
     */
    public static void start(Context context) throws Exception {
        new DatabaseHelper(context, context.getString(R.string.dbname), "en").createDataBase();
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
