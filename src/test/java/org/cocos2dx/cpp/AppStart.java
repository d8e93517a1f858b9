/*
 * Prints the activity's own window as an indented view tree, so the output shows the countdown
 * view and any text on screen after a few ticks.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, not a test: Robolectric, the host here, launches AppActivity as Android
 * launches it, runs its main looper for a few countdown ticks and prints what is on screen. The
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
	@Test
	public void start() throws InterruptedException
	{
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// 3.5 periods, 3500 ms of real time, let the countdown Timer's thread tick three times, at
		// 1000, 2000 and 3000 ms, with half a period to spare.
		Thread.sleep(3 * AppActivity.COUNTDOWN_PERIOD + AppActivity.COUNTDOWN_PERIOD / 2);
		// Runs whatever the ticks posted to the main looper, so the views hold their latest state
		// before printing.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("On screen:");
		print(activity.getWindow().getDecorView(), "  ");
	}

	private static void print(View view, String indent)
	{
		// TextViews, Buttons included, print their text in quotes; other views print only their
		// class name.
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + text);
		if (view instanceof ViewGroup)
		{
			// Depth first, indenting each level two more spaces.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
