/*
 * Static helpers that turn on uniform auto-sizing of text between a minimum and a maximum size. On
 * API 26 and above they call the platform method with a step of 2 dp; below that they go through
 * TextViewCompat with a step of 1 sp. The AppCompatTextView overloads always take the
 * TextViewCompat path.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

public class A3TextViewUtils
{
	public static void setAutoSize(TextView textView, int maxSize)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			// With min 1, step 2 and, say, max 9, the candidate sizes are 1, 3, 5, 7 and 9 dp.
			textView.setAutoSizeTextTypeUniformWithConfiguration(1, maxSize, 2, TypedValue.COMPLEX_UNIT_DIP);
		}
		else
		{
			TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 1, maxSize, 1, TypedValue.COMPLEX_UNIT_SP);
		}
	}

	public static void setAutoSize(TextView textView, int minSize, int maxSize)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			textView.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, 2, TypedValue.COMPLEX_UNIT_DIP);
		}
		else
		{
			TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, minSize, maxSize, 1, TypedValue.COMPLEX_UNIT_SP);
		}
	}

	/**
	 * Turns the current text size into sp to use as the cap. For example, 42 px at a scaled
	 * density of 3 gives 14 sp; fractions are cut off by the int cast.
	 */
	public static void setAutoSize(AppCompatTextView textView, Context context)
	{
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		float textSizeInPixels = textView.getTextSize();
		float maxSize = textSizeInPixels / scaledDensity;
		// The static type is AppCompatTextView, so this call resolves to the AppCompatTextView
		// overload below, which always uses sp and step 1.
		setAutoSize(textView, (int) maxSize);
	}

	public static void setAutoSize(AppCompatTextView textView, int maxSize)
	{
		TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 1, maxSize, 1, TypedValue.COMPLEX_UNIT_SP);
	}
}
