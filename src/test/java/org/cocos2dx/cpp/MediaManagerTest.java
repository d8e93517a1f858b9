/*
 * Plays sounds through MediaManager on Robolectric's shadow MediaPlayer, with every file reported
 * as 200 ms long and ready at once, and drives pause and resume through the activity controller so
 * onPause and onResume reach pauseAllEffects and resumeAllEffects. The calls come from the main
 * thread, so each takes effect before the next assertion.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MediaManagerTest
{
	private ActivityController<AppActivity> mApp;

	@Before
	public void setUp()
	{
		// What the device reads from each sound file.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		mApp = AppActivityTest.launch();
	}

	@Test
	public void soundsStartChangeStopPauseResumeAndStopAll()
	{
		MediaManager.startSound("tap.wav", 0.5f, true);
		MediaPlayer tap = MediaManager.mediaList.get("tap.wav");
		assertTrue(tap.isPlaying());
		assertTrue(tap.isLooping());
		// getLeftVolume reads back the volume startSound set, and below the one changeVolume set.
		assertEquals(0.5f, shadowOf(tap).getLeftVolume(), 0);
		MediaManager.changeVolume("tap.wav", 0.2f);
		assertEquals(0.2f, shadowOf(tap).getLeftVolume(), 0);
		MediaManager.stopSound("tap.wav");
		assertFalse(MediaManager.mediaList.containsKey("tap.wav"));
		// stopSound removes the entry and releases the player; END is MediaPlayer's state after
		// release.
		assertEquals(State.END, shadowOf(tap).getState());

		MediaManager.startSound("tap.wav", 1, false);
		MediaManager.startSound("coin.wav", 1, false);
		// Re-read, since a restarted name maps to a new player.
		tap = MediaManager.mediaList.get("tap.wav");
		MediaPlayer coin = MediaManager.mediaList.get("coin.wav");
		assertFalse(tap.isLooping());
		mApp.pause();
		// Pausing the activity pauses both sounds; resuming plays them again and empties
		// pausedList.
		assertFalse(tap.isPlaying() || coin.isPlaying());
		mApp.resume();
		assertTrue(tap.isPlaying() && coin.isPlaying());
		assertTrue(MediaManager.pausedList.isEmpty());

		MediaManager.stopAllEffects();
		assertTrue(MediaManager.mediaList.isEmpty());
		// stopAllEffects releases every player and clears the map.
		assertEquals(State.END, shadowOf(tap).getState());
		assertEquals(State.END, shadowOf(coin).getState());
	}

	@Test
	public void aSoundPlaysAgainAfterItFinishedOrWasPaused()
	{
		MediaManager.startSound("tap.wav", 1, false);
		MediaPlayer tap = MediaManager.mediaList.get("tap.wav");
		// Calls in a wrong state throw, as on a device.
		shadowOf(tap).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		// 300 ms runs past the 200 ms length, so the non-looping sound completes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertFalse(tap.isPlaying());
		// Starting a completed sound plays it again without an invalid-state error.
		MediaManager.startSound("tap.wav", 1, false);
		assertTrue(MediaManager.mediaList.get("tap.wav").isPlaying());

		mApp.pause();
		// After an app pause the sound is paused and listed, yet startSound plays it again.
		MediaManager.startSound("tap.wav", 1, false);
		assertTrue(MediaManager.mediaList.get("tap.wav").isPlaying());
	}

	@Test
	public void aSoundMissingFromTheAssetsIsLoggedAndLeavesNoEntry()
	{
		MediaManager.startSound("missing.wav", 1, false);
		// A name with no matching asset is logged under startSound and never kept in mediaList.
		assertFalse(MediaManager.mediaList.containsKey("missing.wav"));
		assertFalse(ShadowLog.getLogsForTag("startSound").isEmpty());
	}
}
