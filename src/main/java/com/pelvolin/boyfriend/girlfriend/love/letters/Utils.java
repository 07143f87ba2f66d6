package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Language helper shared by the activities (attachBaseContext), LanguageChooser and MyApplication.
 */
public class Utils {

    /**
     * Applies new Locale(lang) to the given context's configuration and to the application's, sets
     * it as the default locale, and returns a context carrying that configuration. The locale is a
     * bare language, so the configuration's locale prints as "en", "tr" and so on. Callers that
     * ignore the result (MyApplication) still get the locale applied.
     */
    public static ContextWrapper newchangeLang(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = applyLocale(resources, locale);

        // The activities replace their override configuration with the application's one
        // (applyOverrideConfiguration), so the application resources get the language as well.
        Context appContext = context.getApplicationContext();
        if (appContext != null && appContext.getResources() != resources) {
            applyLocale(appContext.getResources(), locale);
        }

        return new ContextWrapper(context.createConfigurationContext(configuration));
    }

    private static Configuration applyLocale(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return configuration;
    }
}
