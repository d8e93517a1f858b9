/*
 * On the UI thread, shows the rate dialog unless the app is already rated or a rate dialog is
 * already on screen. In that case rateusShown is set right away.
 */
package org.cocos2dx.cpp;

class RateUsPromptRunnable implements Runnable {

    final RateUsPromptTask promptTask;

    RateUsPromptRunnable(RateUsPromptTask promptTask) {
        this.promptTask = promptTask;
    }

    @Override
    public void run() {
        if (!A3Preferences.getInstance().isAppRated() &&
                !A3RateUsDialog2.sIsOnScreen) {
            new A3RateUsDialog2(promptTask.activity, new RateUsShownCallback(this)).show();
        } else {
            promptTask.activity.rateusShown = true;
        }
        // Both branches reset interstitialCount to zero and cancel the rate timer.
        promptTask.activity.interstitialCount = 0;
        promptTask.activity.cancelRateUsTimer();
    }
}
