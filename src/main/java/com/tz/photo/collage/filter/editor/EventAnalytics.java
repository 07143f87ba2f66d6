/*
 * Logs analytics events through Firebase: the constructor stores the shared instance and turns
 * collection on, and the static trackEvent then logs through it, so an instance must be created
 * before any event is tracked.
 */
package com.tz.photo.collage.filter.editor;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class EventAnalytics {

    private static FirebaseAnalytics mFirebaseAnalytics;

    EventAnalytics(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    /**
     * category becomes the event name; a non-null action becomes the single bundle key that holds
     * label.
     */
    public static void trackEvent(String category, String action, String label, boolean value, boolean locationEnabled) {
        if (action == null) {
            mFirebaseAnalytics.logEvent(category, null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(action, label);
            mFirebaseAnalytics.logEvent(category, bundle);
        }

    }
}
