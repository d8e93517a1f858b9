/*
 * A ConstraintLayout that rebuilds a rounded clip path on every onDraw from the canvas's current
 * clip bounds and draws its own content inside it. On a ViewGroup, onDraw runs only when the view
 * draws something, such as a background.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Constraint layout whose drawing is clipped to a rounded rectangle.
 */
public class A3RoundedConstraintLayout extends ConstraintLayout
{
	/**
	 * The radius is in raw pixels, so the same 50 px corner looks smaller on denser screens.
	 */
	public static final int RADIUS_IN_PIXELS = 50;

	public A3RoundedConstraintLayout(Context context) {super(context);}

	public A3RoundedConstraintLayout(Context context, AttributeSet attrs) {super(context, attrs);}

	public A3RoundedConstraintLayout(Context context, AttributeSet attrs, int defStyle) {super(context, attrs, defStyle);}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// The path is rebuilt on each draw, so the corners follow the current clip area even after
		// the view is resized.
		Path clipPath = new Path();
		RectF rect = new RectF(canvas.getClipBounds());
		clipPath.addRoundRect(rect, RADIUS_IN_PIXELS, RADIUS_IN_PIXELS, Path.Direction.CW);
		// The clip has to be set before super.onDraw so that content drawn by the superclass is
		// cut at the corners.
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
	}
}
