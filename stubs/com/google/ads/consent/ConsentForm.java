package com.google.ads.consent;

/**
 * Stand-in for the ads consent SDK's consent form. Nothing is drawn or fetched: a() loads it at
 * once and b() shows it; its user picks the choice below, which a test may set, and with no choice
 * the form stays open.
 */
public class ConsentForm
{
	public static ConsentStatus choice;
	/**
	 * When set, loading fails with this description.
	 */
	public static String error;

	private final ConsentFormListener mListener;

	public ConsentForm(ConsentFormListener listener)
	{
		mListener = listener;
	}

	public void a()
	{
		if (error != null)
		{
			mListener.onConsentFormError(error);
		}
		else
		{
			mListener.a();
		}
	}

	/**
	 * Shows even if a() never ran, whereas the SDK's form reports an error when shown before
	 * loading.
	 */
	public void b()
	{
		mListener.b();

		if (choice != null)
		{
			mListener.onConsentFormClosed(choice, false);
		}
	}
}
