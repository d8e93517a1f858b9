/*
 * Timer task that hands its work from the Timer thread to the UI thread, where CountdownRunnable
 * updates views.
 */
package org.cocos2dx.cpp;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final AppActivity activity;

    CountdownTask(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new CountdownRunnable(this));
    }
}
