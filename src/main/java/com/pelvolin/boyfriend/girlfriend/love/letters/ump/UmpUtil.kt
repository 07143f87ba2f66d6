package com.pelvolin.boyfriend.girlfriend.love.letters.ump

import android.app.Activity
import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast

private const val TAG = "UmpUtil"

/**
 * Starts gathering consent for the start screen, which follows the outcome through the manager's
 * LiveData. sharedPreferences is the start screen's preference file; the screen itself stores the
 * consent flag when the status arrives, so nothing is read or written here.
 */
@Suppress("UNUSED_PARAMETER")
fun gatherConsent(
    activity: Activity,
    googleMobileAdsConsentManager: GoogleMobileAdsConsentManager,
    sharedPreferences: SharedPreferences
) {
    googleMobileAdsConsentManager.gatherConsent(activity) { consentError ->
        if (consentError != null) {
            Log.w(TAG, "${consentError.errorCode}: ${consentError.message}")
        }
    }
}

/**
 * Shows the privacy options form (Settings, "Update Consent Status"); an error is shown as a toast.
 */
fun showPrivacyForm(activity: Activity, googleMobileAdsConsentManager: GoogleMobileAdsConsentManager) {
    googleMobileAdsConsentManager.showPrivacyOptionsForm(activity) { formError ->
        if (formError != null) {
            Toast.makeText(activity, formError.message, Toast.LENGTH_SHORT).show()
        }
    }
}
