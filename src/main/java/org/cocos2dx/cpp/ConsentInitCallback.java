/*
 * Handles the result of a consent-information update and decides when ad providers start. For a
 * request from the EEA or an unknown location, an UNKNOWN status goes to adsManager.form.a()
 * instead. Every other outcome, including a failed update, calls initProviders with the activity
 * and then the optional finish callback.
 */
package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

class ConsentInitCallback implements ConsentInfoUpdateListener {

    final Activity activity;
    final A3AdsManager adsManager;
    final A3AdsManager.FinishCallback callback;

    ConsentInitCallback(A3AdsManager adsManager, Activity activity,
                        A3AdsManager.FinishCallback callback) {

        this.adsManager = adsManager;
        this.activity = activity;
        this.callback = callback;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        Log.e("Consent form", "onConsentInfoUpdated");
        if(ConsentInformation.getInstance(activity).isRequestLocationInEeaOrUnknown())	 {
            Log.e("Consent form From EEA", "Use IS From EEA");
            Log.e("Consent form Status", "Consent form Status " + consentStatus);
            // On this branch no providers are started and the finish callback is not run.
            if(consentStatus == ConsentStatus.UNKNOWN) {
                adsManager.form.a();
            } else {
                // Only NON_PERSONALIZED sets the flag; any other known status leaves
                // mNonPersonalizedAds as it was.
                if(consentStatus == ConsentStatus.NON_PERSONALIZED) {
                    adsManager.mNonPersonalizedAds = true;
                }
                adsManager.initProviders(activity);
                if(callback != null) callback.onFinish();
            }
        } else {
            Log.e("Consent form Not From EEA", "UseIS Not From EEA");
            adsManager.initProviders(activity);
            if(callback != null) callback.onFinish();
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String s) {
        // A failed update still starts providers and runs the callback, and it leaves the
        // non-personalized flag unchanged.
        Log.e("Consent form", "onFailedToUpdateConsentInfo");
        adsManager.initProviders(activity);
        if(callback != null) callback.onFinish();
    }
}
