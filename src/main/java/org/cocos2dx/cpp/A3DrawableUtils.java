/*
 * Tints a view's background; the view must have a background, or mutate fails on null.
 */
package org.cocos2dx.cpp;

import android.view.View;

public class A3DrawableUtils
{
	/**
	 * Mutates the background first, so other views that share the drawable keep their colour.
	 */
	public static void setTint(View view, int color)
	{
		view.getBackground().mutate().setTint(color);
	}
}
