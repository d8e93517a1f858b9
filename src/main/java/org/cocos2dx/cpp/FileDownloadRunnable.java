/*
 * Starts a download of a named file from a URL through the activity's shared downloadFileFromURL,
 * or shows a toast when there is no connection.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

final class FileDownloadRunnable implements Runnable {

    final String fileName;
    final String fileUrl;

    FileDownloadRunnable(String fileName, String fileUrl) {
        this.fileName = fileName;
        this.fileUrl = fileUrl;
    }

    @Override
    public void run() {
        // Without internet, the toast is posted to the UI thread and nothing is downloaded.
        if (!AppActivity.isInternetConnected()) {
            Cocos2dxActivity.me.runOnUiThread(new NoInternetToast(this));
            return;
        }

        // The name is stored in a static field before the download starts.
        AppActivity.nameOfFile = fileName;
        Log.e("Database", "File Download Step2.2");
        try {
            // An exception from execute is printed, not rethrown.
            AppActivity.downloadFileFromURL.execute(this.fileName, this.fileUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("Database", "File Download Step2.3");
    }
}
