/*
 * Clears every pending callback and message on the activity's handler, then calls the dialog
 * task's cancelAfterTimeout with true.
 */
package org.cocos2dx.cpp;

import android.util.Log;

class AISDialogCancelRunnable implements Runnable {

    final AppActivity.AISDialogTask task;

    AISDialogCancelRunnable(AppActivity.AISDialogTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.activity.handler != null) {
            Log.e("Aynccancel"," handler");
        }
        task.activity.handler.removeCallbacksAndMessages(null);
        task.cancelAfterTimeout(true);
    }
}
