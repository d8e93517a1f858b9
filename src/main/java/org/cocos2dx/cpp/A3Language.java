/*
 * Reads the layout direction from the current configuration, so an Arabic locale reports true.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.view.View;

public class A3Language
{
	public static boolean isDeviceUsingRTLLayout(Context context)
	{
		return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
	}
}
