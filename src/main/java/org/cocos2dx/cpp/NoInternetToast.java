/*
 * Shows a short no-connection toast on the shared Cocos2dxActivity.me. It needs the UI thread, so
 * FileDownloadRunnable posts it there.
 */
package org.cocos2dx.cpp;

import android.widget.Toast;

import org.cocos2dx.lib.Cocos2dxActivity;

class NoInternetToast implements Runnable {

    final FileDownloadRunnable downloadRunnable;

    NoInternetToast(FileDownloadRunnable downloadRunnable) {
        this.downloadRunnable = downloadRunnable;
    }

    @Override
    public void run() {
        Toast.makeText(Cocos2dxActivity.me, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
