/*
 * The one shared instance works in two steps: start builds the consent form and asks
 * ConsentInformation for an update, giving both handlers this manager, the activity and the
 * callback, and initProviders starts the interstitial and Chartboost providers with listeners
 * bound to the same manager. mNonPersonalizedAds starts false, so shouldShowPersonalizedAds
 * reports true until the consent result sets it.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;

import c.k.c.X;

/**
 * Runs the ads consent flow at start-up, then starts the ad providers.
 */
public class A3AdsManager
{
	public interface FinishCallback
	{
		void onFinish();
	}

	private static A3AdsManager sInstance = new A3AdsManager();

	ConsentForm form;
	boolean mNonPersonalizedAds;

	public static A3AdsManager getInstance()
	{
		return sInstance;
	}

	private A3AdsManager()
	{
	}

	public boolean shouldShowPersonalizedAds()
	{
		return !mNonPersonalizedAds;
	}

	/**
	 * The consent information decides whether the form is needed; either way callback runs once the
	 * providers are started.
	 */
	public void start(Activity activity, FinishCallback callback)
	{
		form = new ConsentForm(new ConsentFormHandler(this, activity, callback));
		ConsentInformation.getInstance(activity).requestConsentInfoUpdate(new ConsentInitCallback(this, activity, callback));
	}

	public void initProviders(Activity activity)
	{
		X.init(activity, new InterstitialListener(this));
		com.chartboost.sdk.a_2.start(activity, new ChartboostListener(this));
	}
}
