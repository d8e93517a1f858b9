/*
 * Plays an asset sound by name through a MediaPlayer kept in the shared MediaManager.mediaList,
 * creating the map and the player as needed. A name that is already playing gets a fresh player,
 * and an idle one is reset. Then the asset's descriptor range is loaded, prepared synchronously,
 * given the volume and loop flag, and started. A load or prepare failure releases the player and
 * drops its entry.
 */
package org.cocos2dx.cpp;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

final class StartSoundRunnable implements Runnable {
    final String soundName;
    final float volume;
    final boolean loop;

    StartSoundRunnable(String soundName, float volume, boolean loop) {
        this.soundName = soundName;
        this.volume = volume;
        this.loop = loop;
    }

    @Override
    public void run() {
        try {
            // The map is created lazily here, while ChangeVolumeRunnable and StopSoundRunnable
            // read it without this check.
            if (MediaManager.mediaList== null)
                MediaManager.mediaList= new HashMap<>();
            MediaPlayer mediaPlayer;
            if (MediaManager.mediaList.containsKey(soundName)) {
                mediaPlayer = MediaManager.mediaList.get(soundName);
                // A name mapped to null skips the stop or reset step. The null player then fails
                // when it is used, and the outer catch logs that.
                if (mediaPlayer != null)
                {
                    try {
                        // A playing player is stopped, released and replaced, since a released
                        // MediaPlayer cannot be reused. Any other is reset to idle, so that its
                        // data source can be set again.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            MediaManager.mediaList.put(soundName, mediaPlayer);

                        } else {
                            mediaPlayer.reset();
                        }
                    } catch (Exception e) {
                        // If stopping or resetting fails, the error is logged and loading still
                        // goes ahead on the same player.
                        Log.e("startSound", e.toString());

                    }
                }
            } else {
                mediaPlayer = new MediaPlayer();
                MediaManager.mediaList.put(soundName, mediaPlayer);
            }

            try {
                // open the sound file as a file descriptor
                AssetFileDescriptor descriptor = Cocos2dxActivity.me.getAssets().openFd(soundName);
                try {
                    // The offset and length are needed because openFd returns a range inside the
                    // packed asset file, not a whole file of its own.
                    mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                } finally {
                    // The descriptor may be closed once setDataSource has been given it, or has failed.
                    descriptor.close();
                }

                // prepare blocks until the player is ready, and it must come before setVolume and
                // start.
                mediaPlayer.prepare();

                mediaPlayer.setVolume(volume, volume);
                mediaPlayer.setLooping(loop);
                mediaPlayer.start();
            } catch (IOException e) {
                Log.e("startSound", e.toString());
                // Only an IOException reaches this cleanup. Any other exception goes to the outer
                // catch and leaves the player in the map.
                mediaPlayer.release();
                MediaManager.mediaList.remove(soundName);
            }
        } catch (Exception e) {
            Log.e("startSound", e.toString());
        }
    }
}
