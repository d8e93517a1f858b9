/*
 * Pauses any player that is playing, releases every non-null MediaPlayer in
 * MediaManager.mediaList, and then empties both mediaList and pausedList.
 */
package org.cocos2dx.cpp;

import android.media.MediaPlayer;
import android.util.Log;

import java.util.Iterator;

final class StopEffectsTask implements Runnable
{
	@Override
	public void run()
	{
		try
		{
			if (MediaManager.mediaList != null && MediaManager.mediaList.size() != 0)
			{
				// Removing entries through the iterator allows removal while iterating without a
				// ConcurrentModificationException.
				Iterator<String> iterator = MediaManager.mediaList.keySet().iterator();
				while (iterator.hasNext())
				{
					String key = iterator.next();
					MediaPlayer mp = MediaManager.mediaList.get(key);
					if (mp != null)
					{
						try
						{
							if (mp.isPlaying())
							{
								mp.pause();
							}
							// Paused and finished players hold native resources too.
							mp.release();
						}
						catch (Exception e)
						{
							Log.e("stopAllEffects", e.toString());
						}

						// The entry is removed even when pause or release threw. Null entries stay
						// until the clear below.
						iterator.remove();
					}
				}

			}

		}
		catch (Exception e)
		{
			Log.e("stopAllEffects", e.toString());
		}

		// Clears what the loop left: null entries, or the rest of the map if an exception cut the
		// loop short.
		if (MediaManager.mediaList != null && MediaManager.mediaList.size() > 0)
		{
			Log.e("stopAllEffects", "MediaList cleared");

			MediaManager.mediaList.clear();
		}

		if (MediaManager.pausedList != null && MediaManager.pausedList.size() > 0)
		{
			Log.e("stopAllEffects", "PausedList cleared");
			MediaManager.pausedList.clear();
		}
	}
}
