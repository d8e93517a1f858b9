/*
 * Keeps one app-wide store of typed values in a private SharedPreferences file named after the
 * app's package, and holds the rating state that A3RateUsDialog2 reads and writes: a rated flag
 * and a count of low ratings. setup(Context) has to run before any getter or setter, because the
 * preferences handle stays null until then. Every setter commits at once, so each write is on disk
 * when it returns.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.SharedPreferences;

public class A3Preferences
{
	public static final String APP_RATED = "A3RateUsManager_APP_RATED";
	public static final String BAD_RATINGS = "A3RateUsManager_BAD_RATINGS";

	/**
	 * Created when the class loads, and the constructor is private, so getInstance() returns this
	 * same object on every call.
	 */
	private static A3Preferences sInstance = new A3Preferences();
	/**
	 * Stays null until setup(Context) assigns it; preferences() and editor() hand it out without
	 * checking.
	 */
	protected SharedPreferences mSharedPreferences;

	public static A3Preferences getInstance()
	{
		return sInstance;
	}

	private A3Preferences()
	{
	}

	protected SharedPreferences preferences()
	{
		return mSharedPreferences;
	}

	protected SharedPreferences.Editor editor()
	{
		return preferences().edit();
	}

	public int getBadRatingCount()
	{
		return getInt(BAD_RATINGS, 0);
	}

	public boolean getBoolean(String name, boolean defaultValue)
	{
		return preferences().getBoolean(name, defaultValue);
	}

	public float getFloat(String name, float defaultValue)
	{
		return preferences().getFloat(name, defaultValue);
	}

	public int getInt(String name, int defaultValue)
	{
		return preferences().getInt(name, defaultValue);
	}

	public long getLong(String name, long defaultValue)
	{
		return preferences().getLong(name, defaultValue);
	}

	public String getString(String name, String defaultValue)
	{
		return preferences().getString(name, defaultValue);
	}

	/**
	 * Reads the stored count, which is 0 if the key was never written, and writes back one more;
	 * for example, 2 becomes 3.
	 */
	public void increaseBadRatingCount()
	{
		setInt(BAD_RATINGS, getBadRatingCount() + 1);
	}

	public boolean isAppRated()
	{
		return getBoolean(APP_RATED, false);
	}

	public void setAppRated(boolean appRated)
	{
		setBoolean(APP_RATED, appRated);
	}

	public void setBoolean(String name, boolean value)
	{
		SharedPreferences.Editor editor = editor();
		editor.putBoolean(name, value);
		// commit() writes synchronously on the calling thread, so a later read sees the new value.
		editor.commit();
	}

	public void setFloat(String name, float value)
	{
		SharedPreferences.Editor editor = editor();
		editor.putFloat(name, value);
		editor.commit();
	}

	public void setInt(String name, int value)
	{
		SharedPreferences.Editor editor = editor();
		editor.putInt(name, value);
		editor.commit();
	}

	public void setLong(String name, long value)
	{
		SharedPreferences.Editor editor = editor();
		editor.putLong(name, value);
		editor.commit();
	}

	public void setString(String name, String value)
	{
		SharedPreferences.Editor editor = editor();
		editor.putString(name, value);
		editor.commit();
	}

	public void setup(Context context)
	{
		// The file name is the package name plus ".A3Preferences", and MODE_PRIVATE limits access
		// to this app.
		mSharedPreferences = context.getSharedPreferences(context.getPackageName() + ".A3Preferences", Context.MODE_PRIVATE);

		// This runs on every setup, so once any low rating has been counted, the rated flag that
		// rate() sets to true is cleared again at the next start.
		if (getBadRatingCount() > 0)
		{
			// Allow showing again
			setAppRated(false);
		}
	}

}
