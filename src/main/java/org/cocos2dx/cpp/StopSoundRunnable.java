/*
 * Stops and releases the player registered under a sound name and removes its entry from the
 * shared MediaManager.mediaList.
 */
package org.cocos2dx.cpp;

import android.media.MediaPlayer;
import android.util.Log;

final class StopSoundRunnable implements Runnable {
    final String soundName;

    StopSoundRunnable(String soundName) {
        this.soundName = soundName;
    }

    @Override
    public void run() {
        // If StartSoundRunnable has not created the map yet, containsKey throws, and the outer
        // catch logs it.
        try {
            if (MediaManager.mediaList.containsKey(soundName)) {
                MediaPlayer mediaPlayer = MediaManager.mediaList.get(soundName);
                if (mediaPlayer != null) {
                    try {
                        // Only a playing player is stopped and removed. A paused or finished one
                        // stays in the map unreleased, for StartSoundRunnable to reset later.
                        if(mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            MediaManager.mediaList.remove(soundName);
                        }
                    } catch (Exception e) {
                        Log.e("stopSound", e.toString());
                    }
                }
            }
        } catch (Exception e) {
            Log.e("stopSound", e.toString());
        }
    }
}
