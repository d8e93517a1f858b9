/*
 * Receives the callbacks of the consent form. a() logs and calls form.b() on the ads manager, and
 * b() only logs. Closing the form and a form error both end the same way: the ad providers are
 * initialized and the optional finish callback runs. A NON_PERSONALIZED answer sets the manager's
 * flag first.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

class ConsentFormHandler extends ConsentFormListener
{
	final A3AdsManager adsManager;
	final Activity activity;
	final A3AdsManager.FinishCallback finishCallback;

	ConsentFormHandler(A3AdsManager adsManager, Activity activity, A3AdsManager.FinishCallback finishCallback)
	{
		this.adsManager = adsManager;
		this.activity = activity;
		this.finishCallback = finishCallback;
	}

	@Override
	public void a()
	{
		Log.e("Consent form ", "Consent form loaded successfully.");

		adsManager.form.b();
	}

	@Override
	public void b()
	{
		Log.e("Consent form ", "Consent form was displayed.");
	}

	@Override
	public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree)
	{
		Log.e("Consent form ", "Consent form was closed.");

		if (consentStatus == ConsentStatus.NON_PERSONALIZED)
		{
			Log.e("Consent form ", "Consent form status===NON_PERSONALIZED");

			// Set before initProviders, so the providers are initialized with non-personalized ads
			// on.
			adsManager.mNonPersonalizedAds = true;
		}

		adsManager.initProviders(activity);

		// The finish callback is optional and runs only after the providers are initialized.
		if (finishCallback != null)finishCallback.onFinish();
	}

	@Override
	public void onConsentFormError(String errorDescription)
	{
		Log.e("Consent form error.", "Consent form error.");

		// On error the providers are still initialized, and the personalization flag keeps
		// whatever value it had.
		adsManager.initProviders(activity);

		if (finishCallback != null)finishCallback.onFinish();
	}


}
