package c.k.c.g;

import c.k.c.d.b_2;

/**
 * Stand-in for the interstitial ad SDK's listener: a() when an interstitial is ready, a(error)
 * when it fails to load.
 */
public interface o
{
	void a();

	void a(b_2 error);

	void b();

	void c();

	void d();

	void onInterstitialAdClicked();

	void b(b_2 error);
}
