/*
 * Subclass of the mediation listener base class. It logs the arguments of both a overloads,
 * returns null from b() and passes "Default" to the static e in i.
 */
package org.cocos2dx.cpp;

import android.util.Log;

class ChartboostListener extends com.google.ads.mediation.chartboost.a_2 {

    final A3AdsManager adsManager;

    ChartboostListener(A3AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    @Override
    public void a(String s, com.chartboost.sdk.d.a_2.b_2 chartboostCacheError) {
        // Keeps the base class handling, then logs the argument's text.
        super.a(s, chartboostCacheError);
        Log.e("Chartboost", chartboostCacheError.toString());

    }

    /**
     * Unlike the other overload, this one skips the base class and only logs the message.
     */
    @Override
    public void a(int i, String s) {

        Log.e("Chartboost", s);
    }

    @Override
    public com.google.ads.mediation.chartboost.h_2 b() {
        return null;
    }

    @Override
    public void i(String s) {
        com.chartboost.sdk.a_2.e("Default");
    }
}
