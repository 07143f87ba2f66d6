// Stand-in for com.ironsource.mediationsdk.IronSource (ironSource mediation SDK, an ad service):
// the activity lifecycle hooks the app forwards. With no ad service there is nothing to resume or
// pause.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {
    private IronSource() {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
