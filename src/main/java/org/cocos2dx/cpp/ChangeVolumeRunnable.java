/*
 * Sets both the left and right volume of the player registered under a sound name in the shared
 * MediaManager.mediaList.
 */
package org.cocos2dx.cpp;

import android.media.MediaPlayer;
import android.util.Log;

final class ChangeVolumeRunnable implements Runnable {

    final String soundName;
    final float volume;

    ChangeVolumeRunnable(String soundName, float volume) {
        this.soundName = soundName;
        this.volume = volume;
    }

    @Override
    public void run() {
        try {
            // Unknown names and null entries are ignored. If mediaList has not been created yet,
            // the exception from containsKey is caught and only logged.
            if (MediaManager.mediaList.containsKey(soundName)) {
                MediaPlayer mediaPlayer = MediaManager.mediaList.get(soundName);
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(volume, volume);
                }
            }
        } catch (Exception e) {
            Log.e("changeVolume", e.toString());
        }
    }
}
