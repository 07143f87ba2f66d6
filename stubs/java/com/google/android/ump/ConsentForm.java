// Stand-in for com.google.android.ump.ConsentForm (Google User Messaging Platform): only its
// dismissed listener, which the consent and privacy-options forms report to.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** formError is null when the form completed without error. */
        void onConsentFormDismissed(FormError formError);
    }
}
