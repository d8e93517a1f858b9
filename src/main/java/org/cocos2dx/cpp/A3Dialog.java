/*
 * show makes a new Dialog on every call and keeps it in mDialog, so dismiss acts on the dialog
 * shown last and needs show to have run first. The hooks are asked in a fixed order: isCancelable
 * twice, the window hooks, then applyAnimationStyle and loadView just before the dialog appears.
 */
package org.cocos2dx.cpp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * Base of the game's dialogs: show builds an android.app.Dialog from a layout and runs the hooks
 * that the subclasses fill in.
 */
public abstract class A3Dialog
{
	public enum AnimationSpeed
	{
		FAST(200);

		/**
		 * Milliseconds, as ViewPropertyAnimator.setDuration takes them; FAST lasts 200 ms.
		 */
		final long mDuration;

		AnimationSpeed(long duration)
		{
			mDuration = duration;
		}
	}

	protected Context mContext;
	protected Dialog mDialog;

	public A3Dialog(Context context)
	{
		mContext = context;
	}

	protected abstract boolean isCancelable();

	protected abstract boolean enableImmersiveMode();

	protected abstract boolean isRoundedCorners();

	protected abstract void applyAnimationStyle();

	protected abstract void loadView();

	protected void show(int layoutResId, int width, int height, int gravity)
	{
		mDialog = new Dialog(mContext);
		// Android requires the no-title feature before setContentView; requesting it after the
		// content is set throws.
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(layoutResId);
		mDialog.setCancelable(isCancelable());
		if (!isCancelable())
		{
			mDialog.setOnKeyListener(new BackKeyListener(this));
		}

		Window window = mDialog.getWindow();
		window.setLayout(width, height);
		window.setGravity(gravity);
		if (isRoundedCorners())
		{
			// Lets the rounded layout's corners show through.
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		if (enableImmersiveMode())
		{
			// Sticky immersive mode hides the status and navigation bars; a swipe brings them back
			// briefly before they hide again.
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
		}

		// Both run after the window is configured and before show, so a subclass can reach mDialog
		// and its content views here.
		applyAnimationStyle();
		loadView();
		mDialog.show();
	}

	/**
	 * Slides the dialog's window in from below the screen.
	 */
	protected void applyVerticalSlideAnimation(Dialog dialog, AnimationSpeed speed)
	{
		View view = dialog.getWindow().getDecorView();
		// Starts the window one full display height down, e.g. 1920 px on a 1920-px-tall screen,
		// then animates translationY back to 0 over the speed's duration.
		view.setTranslationY(mContext.getResources().getDisplayMetrics().heightPixels);
		view.animate().translationY(0).setDuration(speed.mDuration);
	}

	public void dismiss()
	{
		mDialog.dismiss();
	}
}
