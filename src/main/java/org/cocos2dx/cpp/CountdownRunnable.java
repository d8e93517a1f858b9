/*
 * On the UI thread, increments the activity's interstitialCount and then shows its countdown view.
 */
package org.cocos2dx.cpp;

class CountdownRunnable implements Runnable {

    final CountdownTask countdownTask;

    CountdownRunnable(CountdownTask countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        countdownTask.activity.interstitialCount++;
        countdownTask.activity.showCountdownView();
    }
}
