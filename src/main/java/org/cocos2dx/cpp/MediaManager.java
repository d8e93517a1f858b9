/*
 * mediaList maps each sound name to its MediaPlayer and is null until a sound is stored, which
 * PauseEffectsTask checks, while pausedList holds the names PauseEffectsTask paused for
 * ResumeEffectsTask. When a call already comes from the UI thread, runOnUiThread runs the Runnable
 * at once, so its effect is in place when the call returns.
 */
package org.cocos2dx.cpp;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Sound effects for the game's native side. Each call posts its work on the UI thread, where the
 * players live.
 */
public class MediaManager
{
	static HashMap<String, MediaPlayer> mediaList;
	static ArrayList<String> pausedList = new ArrayList<>();

	public static void startSound(String soundName, float volume, boolean loop)
	{
		Cocos2dxActivity.me.runOnUiThread(new StartSoundRunnable(soundName, volume, loop));
	}

	public static void stopSound(String soundName)
	{
		Cocos2dxActivity.me.runOnUiThread(new StopSoundRunnable(soundName));
	}

	public static void changeVolume(String soundName, float volume)
	{
		Cocos2dxActivity.me.runOnUiThread(new ChangeVolumeRunnable(soundName, volume));
	}

	public static void stopAllEffects()
	{
		Cocos2dxActivity.me.runOnUiThread(new StopEffectsTask());
	}

	public static void pauseAllEffects()
	{
		Cocos2dxActivity.me.runOnUiThread(new PauseEffectsTask());
	}

	public static void resumeAllEffects()
	{
		Cocos2dxActivity.me.runOnUiThread(new ResumeEffectsTask());
	}
}
