/*
 * Runs when ad setup finishes. It records the ads choice in the shared AISCommon.UserNPAResponse
 * flag, then calls the activity's furtherProcess.
 */
package org.cocos2dx.cpp;

import org.cocos2dx.lib.AISCommon;

class AdsFinishCallback implements A3AdsManager.FinishCallback {

    final AppActivity activity;

    AdsFinishCallback(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The flag is 1 when personalized ads may be shown and 0 otherwise. It is set before
        // furtherProcess runs.
        if(A3AdsManager.getInstance().shouldShowPersonalizedAds()) {
            AISCommon.UserNPAResponse = 1;
        } else {
            AISCommon.UserNPAResponse = 0;
        }
        activity.furtherProcess();
    }
}
