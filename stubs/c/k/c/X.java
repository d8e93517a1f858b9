package c.k.c;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import c.k.c.g.o;

/**
 * Stand-in for the interstitial ad SDK. It reaches no ad server: init loads an interstitial at once
 * and tells the listener that it is ready, and f records the placement each one is shown at.
 */
public class X
{
	public static final List<String> shown = new ArrayList<>();

	public static void init(Activity activity, o listener)
	{
		listener.a();
	}

	public static void f(String placement)
	{
		shown.add(placement);
	}
}
