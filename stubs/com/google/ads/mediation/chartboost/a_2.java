package com.google.ads.mediation.chartboost;

/**
 * Stand-in for the Chartboost mediation adapter's delegate: i(location) when an interstitial is
 * cached, a(location, error) when it fails to.
 */
public abstract class a_2
{
	public void a(String location, com.chartboost.sdk.d.a_2.b_2 error)
	{
	}

	public abstract void a(int code, String message);

	public abstract h_2 b();

	public abstract void i(String location);
}
