/*
 * Restarts, at full volume, each player named in MediaManager.pausedList that is still in
 * mediaList, then empties pausedList. Names with no player are skipped, but the clear removes them
 * too.
 */
package org.cocos2dx.cpp;

import android.media.MediaPlayer;
import android.util.Log;

final class ResumeEffectsTask implements Runnable
{
	@Override
	public void run()
	{
		try
		{
			if (MediaManager.pausedList != null && MediaManager.pausedList.size() != 0)
			{
				for (int i = 0; i < MediaManager.pausedList.size(); i++)
				{
					if (MediaManager.mediaList.containsKey(MediaManager.pausedList.get(i)))
					{
						Log.e("resumeAllEffects", "resumeAllEffects 1");

						MediaPlayer mp = MediaManager.mediaList
							.get(MediaManager.pausedList.get(i));
						mp.start();
						mp.setVolume(1.0f, 1.0f);
					}
				}

				MediaManager.pausedList.clear();
			}
		}
		catch (Exception e)
		{
			// An exception stops the loop: later entries are not restarted and pausedList keeps
			// its contents.
			Log.e("resumeAllEffects", e.toString());
		}
	}
}
