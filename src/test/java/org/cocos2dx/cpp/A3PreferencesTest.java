/*
 * Checks A3Preferences against its backing SharedPreferences file: mFile opens the same file by
 * name, so a test can read exactly what the setters wrote and seed values before a launch reads
 * them.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class A3PreferencesTest
{
	private final SharedPreferences mFile = RuntimeEnvironment.getApplication().getSharedPreferences("com.app3arabi.dreamworkv1.A3Preferences", Context.MODE_PRIVATE);

	@Test
	public void typedValuesPersistInTheAppsPreferencesFile()
	{
		A3Preferences preferences = A3Preferences.getInstance();
		preferences.setup(RuntimeEnvironment.getApplication());
		preferences.setBoolean("sound", true);
		preferences.setFloat("volume", 0.5f);
		preferences.setInt("level", 7);
		preferences.setLong("best", 1234567890123L);
		preferences.setString("name", "Sam");
		// getAll returns boxed values and Map.equals compares their types, so each setter must
		// keep its own: 0.5f stays a Float and 1234567890123L a Long.
		assertEquals(Map.of("sound", true, "volume", 0.5f, "level", 7, "best", 1234567890123L, "name", "Sam"), mFile.getAll());

		// A fresh setup on a launched activity must read the same file back.
		preferences.setup(AppActivityTest.launch().get());
		assertTrue(preferences.getBoolean("sound", false));
		assertEquals(0.5f, preferences.getFloat("volume", 0), 0);
		assertEquals(7, preferences.getInt("level", 0));
		assertEquals(1234567890123L, preferences.getLong("best", 0));
		assertEquals("Sam", preferences.getString("name", null));
	}

	@Test
	public void aBadRatingOffersRateUsAgainAtTheNextStart()
	{
		// Seeded as rated with no bad ratings, the app stays rated after launch.
		mFile.edit().putBoolean(A3Preferences.APP_RATED, true).commit();
		AppActivityTest.launch();
		assertTrue(A3Preferences.getInstance().isAppRated());

		// With one stored bad rating, launch clears the rated flag, so the prompt can be offered
		// again.
		mFile.edit().putInt(A3Preferences.BAD_RATINGS, 1).commit();
		AppActivityTest.launch();
		assertFalse(A3Preferences.getInstance().isAppRated());
	}
}
