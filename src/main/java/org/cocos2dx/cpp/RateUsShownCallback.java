/*
 * Sets rateusShown on the activity, reached through the prompt runnable's task, once the dialog
 * reports success. Errors leave the flag unchanged.
 */
package org.cocos2dx.cpp;

class RateUsShownCallback implements VoidCallback {

    final RateUsPromptRunnable promptRunnable;

    RateUsShownCallback(RateUsPromptRunnable promptRunnable) {
        this.promptRunnable = promptRunnable;
    }

    @Override
    public void onSuccess() {
        promptRunnable.promptTask.activity.rateusShown = true;
    }

    @Override
    public void onError(Exception e) {

    }
}
