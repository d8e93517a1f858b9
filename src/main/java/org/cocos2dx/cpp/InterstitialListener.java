/*
 * Listener for c.k.c.g.o. Its no-argument a() passes "DefaultInterstitial" to X.f, and a(error)
 * logs the error's b() text; every other callback is empty.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import c.k.c.X;

class InterstitialListener implements c.k.c.g.o {

    final A3AdsManager adsManager;

    InterstitialListener(A3AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    @Override
    public void a() {
        X.f("DefaultInterstitial");

    }

    @Override
    public void a(c.k.c.d.b_2 error) {
        Log.e("showTestIronsourceAd", error.b());
    }
    @Override
    public void b() {
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void onInterstitialAdClicked() {

    }
    /**
     * Errors given to this overload are ignored, unlike a(error).
     */
    @Override
    public void b(c.k.c.d.b_2 error) {

    }
}
