/*
 * Sends each app event to both Firebase Analytics and Flurry. The constructor must run before
 * trackEvent: it stores a FirebaseAnalytics instance in a static field, enables collection, and
 * builds Flurry with MyApplication's key. trackEvent then sends the same action and optional
 * single key/value pair to both services.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import android.content.Context;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

public class EventAnalytics {

    /**
     * Static, so every new EventAnalytics replaces the instance used by all of them.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    EventAnalytics(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        new FlurryAgent.Builder().build(context, MyApplication.Flurry_APIKEY);
    }

    /**
     * A null key sends only the action name; otherwise one pair goes out, as a map for Flurry and
     * a Bundle for Firebase. isTesting and isRelease are not read.
     */
    public void trackEvent(String action, String key, String value, boolean isTesting, boolean isRelease) {

        if (key == null) {
            FlurryAgent.logEvent(action);
            mFirebaseAnalytics.logEvent(action, null);
        } else {
            HashMap<String, String> data = new HashMap<String, String>();
            data.put(key, value);
            FlurryAgent.logEvent(action, data);

            Bundle params = new Bundle();
            params.putString(key, value);
            mFirebaseAnalytics.logEvent(action, params);
        }
    }
}
