package com.pelvolin.boyfriend.girlfriend.love.letters.ump

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * One per app. Gathers the user's consent through UMP and publishes the outcome for the screens:
 * the consent status (a ConsentInformation.ConsentStatus value, or CONSENT_STATUS_ERROR) and
 * whether the privacy options entry point must be shown.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)
    private var privacyOptionRequired = MutableLiveData<Boolean>()
    private var consentStatus = MutableLiveData<Int>()

    fun isPrivacyOptionRequiredLiveData(): LiveData<Boolean> = privacyOptionRequired

    fun getConsentStatus(): LiveData<Int> = consentStatus

    /**
     * Updates the consent information, shows the consent form if UMP says one is required, then
     * publishes the result and calls onConsentGatheringComplete with the error, if any. Each
     * gathering publishes its own outcome: the screen that starts it sees that answer when it
     * comes, not an earlier screen's.
     */
    fun gatherConsent(activity: Activity, onConsentGatheringComplete: (FormError?) -> Unit) {
        privacyOptionRequired = MutableLiveData()
        consentStatus = MutableLiveData()
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    publish(formError)
                    onConsentGatheringComplete(formError)
                }
            },
            { requestConsentError ->
                publish(requestConsentError)
                onConsentGatheringComplete(requestConsentError)
            })
    }

    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    private fun publish(formError: FormError?) {
        privacyOptionRequired.value = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        // A failed gathering is reported as its own status, so the start screen still lets the
        // user in, without recording consent.
        consentStatus.value =
            if (formError != null) CONSENT_STATUS_ERROR else consentInformation.consentStatus
    }

    companion object {
        /** Custom consent status: gathering consent ended with an error. */
        const val CONSENT_STATUS_ERROR = 111

        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context.applicationContext).also { instance = it }
            }
    }
}
