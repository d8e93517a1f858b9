/*
 * Posted by MediaManager.pauseAllEffects on the UI thread; null players and players not playing
 * are skipped, so a second pause lists no name twice.
 */
package org.cocos2dx.cpp;

import android.media.MediaPlayer;
import android.util.Log;

import java.util.Map;

/**
 * Pauses each playing sound and records its name in pausedList, which ResumeEffectsTask resumes.
 */
final class PauseEffectsTask implements Runnable
{
	@Override
	public void run()
	{
		try
		{
			if (MediaManager.mediaList != null)
			{
				for (Map.Entry<String, MediaPlayer> entry : MediaManager.mediaList.entrySet())
				{
					if (entry.getValue() != null && entry.getValue().isPlaying())
					{
						entry.getValue().pause();
						MediaManager.pausedList.add(entry.getKey());
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any exception stops the loop and is only logged; entries after it are not visited.
			Log.e("pauseAllEffects", e.toString());
		}
	}
}
