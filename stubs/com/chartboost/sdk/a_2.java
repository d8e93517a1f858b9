package com.chartboost.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Chartboost SDK. It reaches no ad server: start caches an interstitial at the
 * "Default" location at once and tells the delegate, and e records the location each one is shown
 * at.
 */
public class a_2
{
	public static final List<String> shown = new ArrayList<>();

	public static void start(Activity activity, com.google.ads.mediation.chartboost.a_2 delegate)
	{
		delegate.i("Default");
	}

	public static void e(String location)
	{
		shown.add(location);
	}
}
