package com.google.ads.consent;

import android.content.Context;

/**
 * Stand-in for the ads consent SDK's consent information. It reaches no server: a request is
 * answered at once from the state below, which a test may set.
 */
public class ConsentInformation
{
	/**
	 * Whether requests come from the EEA or from an unknown place.
	 */
	public static boolean inEeaOrUnknown;
	/**
	 * The consent status on record.
	 */
	public static ConsentStatus status = ConsentStatus.UNKNOWN;
	/**
	 * When set, requests fail with this reason.
	 */
	public static String failure;

	public static ConsentInformation getInstance(Context context)
	{
		return new ConsentInformation();
	}

	public boolean isRequestLocationInEeaOrUnknown()
	{
		return inEeaOrUnknown;
	}

	/**
	 * Takes no publisher IDs, which the SDK's request requires.
	 */
	public void requestConsentInfoUpdate(ConsentInfoUpdateListener listener)
	{
		if (failure != null)
		{
			listener.onFailedToUpdateConsentInfo(failure);
		}
		else
		{
			listener.onConsentInfoUpdated(status);
		}
	}
}
