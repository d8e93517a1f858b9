package com.google.ads.consent;

/**
 * Stand-in for the ads consent SDK's consent form listener: a() when the form is loaded, b() when
 * it is shown.
 */
public abstract class ConsentFormListener
{
	public abstract void a();

	public abstract void b();

	public abstract void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

	public abstract void onConsentFormError(String errorDescription);
}
