/*
 * Callback that closes the rate dialog on success. onError is empty, so an error leaves the dialog
 * open.
 */
package org.cocos2dx.cpp;

class RateUsCloseCallback implements VoidCallback {

    final A3RateUsDialog2 rateUsDialog;

    RateUsCloseCallback(A3RateUsDialog2 rateUsDialog) {
        this.rateUsDialog = rateUsDialog;
    }

    @Override
    public void onSuccess() {
        rateUsDialog.close();
    }

    @Override
    public void onError(Exception e) {

    }
}
