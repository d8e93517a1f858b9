package com.google.ads.consent;

/**
 * Stand-in for the ads consent SDK's listener of a consent information request.
 */
public interface ConsentInfoUpdateListener
{
	void onConsentInfoUpdated(ConsentStatus consentStatus);

	void onFailedToUpdateConsentInfo(String reason);
}
