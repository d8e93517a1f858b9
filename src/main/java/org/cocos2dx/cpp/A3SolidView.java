/*
 * A plain View whose background is one color, read from the first A3SolidColor attribute in XML or
 * set later through setColor.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.app3arabi.dreamworkv1.R;

public class A3SolidView extends View
{
	private int mColor = Color.TRANSPARENT;

	public A3SolidView(Context context)
	{
		this(context, null);
	}

	public A3SolidView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		if (attrs != null)
		{
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.A3SolidColor, 0, 0);

			// Index 0 is the first attribute of the styleable; if the attribute is absent, the
			// view stays transparent.
			mColor = a.getColor(0, Color.TRANSPARENT);

			// Returns the TypedArray for reuse, so it may not be read after this line.
			a.recycle();
		}

		setBackgroundColor(mColor);
	}

	public void setColor(int color)
	{
		mColor = color;
		setBackgroundColor(mColor);
	}
}
