package com.chartboost.sdk.d;

/**
 * Stand-in for the Chartboost SDK's errors; b_2 is the error of an interstitial that failed to
 * cache.
 */
public class a_2
{
	public static class b_2
	{
		private final String mMessage;

		public b_2(String message)
		{
			mMessage = message;
		}

		@Override
		public String toString()
		{
			return mMessage;
		}
	}
}
