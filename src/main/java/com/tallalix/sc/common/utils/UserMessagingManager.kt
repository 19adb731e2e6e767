/*
 * Runs the User Messaging Platform consent flow and tells a listener when the app may go on and
 * when to start the ad SDK. requestConsentInfoUpdate stores the ConsentInformation and asks for an
 * update. On success it loads and shows the consent form if one is required. The form callback
 * then either releases the listener through resultConsent or falls back to the privacy options
 * form. Two flags shared by every path keep each listener call to a single firing: isResultConsent
 * until onDestroy, and the ad SDK start for the whole process.
 */
package com.tallalix.sc.common.utils

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ToastUtils
import com.tallalix.sc.common.R
import com.tallalix.sc.common.utils.log.CommonLog
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentDebugSettings.DebugGeography
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

import java.util.concurrent.atomic.AtomicBoolean

object UserMessagingManager {
    const val LOG_TAG = "UserMessagingManager"

    /**
     * Never cleared, so initializeMobileAdsSdk fires at most once per process, even across
     * onDestroy and later consent requests.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Plain var, cleared by onDestroy, so a new screen can receive resultConsent again.
     */
    private var isResultConsent = false

    private var consentInformation: ConsentInformation? = null

    /**
     * False while consentInformation is null, that is, before requestConsentInfoUpdate has run
     * with a non-null activity.
     */
    private val isPrivacyOptionsRequired: Boolean
        get() {
            return consentInformation?.privacyOptionsRequirementStatus == PrivacyOptionsRequirementStatus.REQUIRED
        }

    /**
     * resultConsent always comes before the SDK start, and getAndSet makes the check and the
     * marking a single atomic step.
     */
    private fun resultConsent(listener: ConsentInfoUpdateListener) {
        if (!isResultConsent) {
            listener.resultConsent()
            isResultConsent = true
        }

        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            CommonLog.e(LOG_TAG, "initializeMobileAdsSdk return")
            return
        }

        CommonLog.e(LOG_TAG, "initializeMobileAdsSdk...")
        listener.initializeMobileAdsSdk()
    }

    fun requestConsentInfoUpdate(activity: FragmentActivity?, listener: ConsentInfoUpdateListener) {
        try {
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("YOUR_TEST_DEVICE_HASHED_ID")
                .build()

            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false) // 不是未成年人
                .build()

            // Stays null when activity is null, and then no update request is sent.
            consentInformation = activity?.let { UserMessagingPlatform.getConsentInformation(it) }

            CommonLog.e(LOG_TAG, "requestConsentInfoUpdate...")
            if (activity != null) {
                consentInformation?.requestConsentInfoUpdate(
                    activity,
                    params,
                    {
                        // This callback runs both when the form is dismissed and when it fails;
                        // the error is null when nothing went wrong.
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->
                            onConsentFormLoadError(listener, activity, loadAndShowError)
                        }
                    },
                    { error -> onRequestConsentInfoError(listener, error) }
                )
            }

            // Consent gathered in an earlier session allows ads right away
            if (consentInformation?.canRequestAds()!!) {
                CommonLog.e(LOG_TAG, "synchronized Consent has been gathered")
                resultConsent(listener)
            }
        } catch (e: Exception) {
            // On any exception the caller is released here without setting isResultConsent and
            // without asking for the ad SDK start.
            listener.resultConsent()
            CommonLog.e(LOG_TAG, "requestConsentInfoUpdate Exception = ${e.message}")
        }
    }

    fun syncInitializeMobileAdsSdk(listener: ConsentInfoUpdateListener) {
    }

    /**
     * Depends on consentInformation stored by requestConsentInfoUpdate and does nothing before
     * that.
     */
    fun showPrivacyOptionsForm(activity: FragmentActivity) {
        if (!isPrivacyOptionsRequired) {
            CommonLog.e(LOG_TAG, "showPrivacyOptionsForm isPrivacyOptionsRequired = false")
            return
        }
        try {
            UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
                if (formError != null) {
                    CommonLog.e(
                        LOG_TAG, "showPrivacyOptionsForm formError " +
                                " errorCode = ${formError.errorCode} message = ${formError.message}"
                    )
                    // The form result is only reported to the user as a toast, and the listener is
                    // not called.
                    ToastUtils.showShort(R.string.user_messaging_consent_form_failed)
                }
            }
        } catch (e: Exception) {
            CommonLog.e(LOG_TAG, "showPrivacyOptionsForm Exception = ${e.message}")
        }
    }

    /**
     * Reads a fresh ConsentInformation from the activity instead of the stored field, so it works
     * even before requestConsentInfoUpdate.
     */
    fun isPrivacySettingsButtonEnabled(activity: Activity): Boolean {
        return UserMessagingPlatform.getConsentInformation(activity)
            .privacyOptionsRequirementStatus == PrivacyOptionsRequirementStatus.REQUIRED
    }

    /**
     * Clears the SDK's stored consent but leaves both flags as they are.
     */
    fun reset() {
        try {
            consentInformation?.reset()
        } catch (e: Exception) {
            CommonLog.e(LOG_TAG, "reset Exception = ${e.message}")
        }
    }

    /**
     * The ad SDK start guard is kept, so only resultConsent can repeat.
     */
    fun onDestroy() {
        isResultConsent = false
    }

    /**
     * resultConsent can arrive without initializeMobileAdsSdk, as on error paths, while
     * initializeMobileAdsSdk always follows a resultConsent call made through
     * resultConsent(listener).
     */
    interface ConsentInfoUpdateListener {
        /**
         * 准备初始化广告SDK
         */
        fun initializeMobileAdsSdk()

        /**
         * 开启获取广告SDK
         */
        fun resultConsent()
    }

    @JvmStatic
    private fun onRequestConsentInfoError(listener: ConsentInfoUpdateListener, e: FormError) {
        CommonLog.e(
            LOG_TAG, "requestConsentError ${
                String.format(
                    "%s: %s",
                    e.errorCode,
                    e.message
                )
            }"
        )
        // A failed info request still lets the caller continue, without ad SDK init, at most once
        // until onDestroy.
        if (!isResultConsent) {
            listener.resultConsent()
            isResultConsent = true
        }
    }

    @JvmStatic
    private fun onConsentFormLoadError(
        listener: ConsentInfoUpdateListener,
        activity: FragmentActivity,
        e: FormError?
    ) {
        CommonLog.e(
            LOG_TAG, "loadAndShowError ${
                String.format(
                    "%s: %s",
                    e?.errorCode,
                    e?.message
                )
            }"
        )

        // If ads still cannot be requested, the privacy options form is offered, and it returns
        // early when options are not required.
        if (consentInformation?.canRequestAds()!!) {
            CommonLog.e(LOG_TAG, "OnConsentFormDismissedListener Consent has been gathered")
            resultConsent(listener)
        } else {
            CommonLog.e(LOG_TAG, "showPrivacyOptionsForm-----")
            showPrivacyOptionsForm(activity)
        }
    }
}
