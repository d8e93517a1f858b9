/*
 * Timer task that moves the rate-prompt check from the Timer thread to the UI thread before any
 * dialog is touched.
 */
package org.cocos2dx.cpp;

import java.util.TimerTask;

class RateUsPromptTask  extends TimerTask {

    final AppActivity activity;

    RateUsPromptTask(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new RateUsPromptRunnable(this));
    }
}
