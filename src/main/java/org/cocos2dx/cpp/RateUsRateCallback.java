/*
 * On success, asks the rate dialog to run its rate action. onError is empty, so failures are
 * dropped without notice.
 */
package org.cocos2dx.cpp;

class RateUsRateCallback implements VoidCallback {

    final A3RateUsDialog2 rateUsDialog;

    RateUsRateCallback(A3RateUsDialog2 rateUsDialog) {
        this.rateUsDialog = rateUsDialog;
    }

    @Override
    public void onSuccess() {
        rateUsDialog.rate();
    }

    @Override
    public void onError(Exception e) {

    }
}
