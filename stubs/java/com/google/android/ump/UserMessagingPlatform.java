// Stand-in for com.google.android.ump.UserMessagingPlatform (Google User Messaging Platform). Consent
// is gathered without asking: an update, answered on the main thread after the call returns, sets
// the status to NOT_REQUIRED and the privacy options to NOT_REQUIRED and reports success; no
// consent form is required, so none is shown, and the privacy-options form, when asked for,
// completes with no error and shows nothing.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    /** One ConsentInformation for the whole app. */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new NoConsentRequired();
        }
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        // The status is never REQUIRED here, so there is no form to show.
        onConsentFormDismissedListener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        // No privacy options are required here, so the form has nothing to show.
        onConsentFormDismissedListener.onConsentFormDismissed(null);
    }

    private static final class NoConsentRequired implements ConsentInformation {
        private int consentStatus = ConsentStatus.UNKNOWN;
        private PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.UNKNOWN;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                                             OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
            // The answer comes back later on the main thread, as the service's answer does.
            new Handler(Looper.getMainLooper()).post(() -> {
                consentStatus = ConsentStatus.NOT_REQUIRED;
                privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED;
                onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public int getConsentStatus() {
            return consentStatus;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return privacyOptionsRequirementStatus;
        }
    }
}
