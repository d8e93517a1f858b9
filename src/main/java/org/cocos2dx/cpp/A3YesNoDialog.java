/*
 * A two-button dialog on A3Dialog. It keeps the title, message, button texts and yes and no
 * callbacks, then fills the inflated layout in loadView. Colors and button drawables come from
 * overridable hooks that return resource ids, and loadView resolves them through getColor and
 * getDrawable. show() defaults to top gravity, and subclasses such as A3RateUsDialog2 replace the
 * callbacks, the gravity and the layout handling.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import com.app3arabi.dreamworkv1.R;

public class A3YesNoDialog extends A3Dialog
{
	protected String mTitle;
	protected String mMessage;
	protected String mYes;
	protected String mNo;
	/**
	 * May be null here; A3RateUsDialog2 replaces both after construction.
	 */
	protected VoidCallback mOnYes;
	protected VoidCallback mOnNo;

	public A3YesNoDialog(Context context, String title, String message, String yes, String no, VoidCallback onYes, VoidCallback onNo)
	{
		super(context);
		mTitle = title;
		mMessage = message;
		mYes = yes;
		mNo = no;
		mOnYes = onYes;
		mOnNo = onNo;
	}

	protected boolean isRoundedCorners()
	{
		return true;
	}

	public void show()
	{
		show(Gravity.TOP);
	}

	public void show(int gravity)
	{
		isRoundedCorners();
		// The layout must contain the title, yes, no, top bar and background ids that loadView
		// looks up; only the message view is optional.
		super.show(R.layout.a3_rounded_rateus_dialog2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
	}

	protected boolean isCancelable()
	{
		return false;
	}

	protected boolean enableImmersiveMode()
	{
		return false;
	}

	@Override
	protected void applyAnimationStyle()
	{
		// Slides the dialog in vertically at the FAST speed from A3Dialog.
		applyVerticalSlideAnimation(mDialog, AnimationSpeed.FAST);
	}

	/**
	 * Returns a color resource id, not a color value; loadView resolves it.
	 */
	protected int messageColor()
	{
		return R.color.app_dialog_text;
	}

	protected int titleColor()
	{
		return R.color.app_dialog_title;
	}

	protected int topBarColor()
	{
		return R.color.app_dialog_sub_color;
	}

	protected int yesButtonColor()
	{
		return R.color.app_dialog_main_color;
	}

	protected int noButtonColor()
	{
		return R.color.app_dialog_sub_color;
	}

	protected int yesButtonResId()
	{
		return R.drawable.a3_rounded_rect_btn;
	}

	protected int noButtonResId()
	{
		return R.drawable.a3_rounded_rect_btn;
	}

	protected int backgroundColor()
	{
		return R.color.app_dialog_bg;
	}

	protected int cornerRadiusPercent()
	{
		return 10;
	}

	@Override
	protected void loadView()
	{
		// The title view is required: without it, setText throws.
		AppCompatTextView title = mDialog.findViewById(R.id.a3_yesno_dialog_title);
		title.setText(mTitle);
		title.setTextColor(mContext.getResources().getColor(titleColor()));

		// The title's size as set in the layout becomes its auto-size maximum.
		A3TextViewUtils.setAutoSize(title, mContext);

		AppCompatTextView msg = mDialog.findViewById(R.id.a3_yesno_dialog_msg);
		// Layouts without a message view skip this block.
		if (msg != null)
		{
			msg.setText(mMessage);
			msg.setTextColor(mContext.getResources().getColor(messageColor()));

			A3TextViewUtils.setAutoSize(msg, mContext);
		}
		Button yes = mDialog.findViewById(R.id.a3_yesno_dialog_ok);
		yes.setText(mYes);
		// The drawable is set first, and then A3DrawableUtils tints it with the button color.
		yes.setBackground(mContext.getResources().getDrawable(yesButtonResId()));
		A3DrawableUtils.setTint(yes, mContext.getResources().getColor(yesButtonColor()));
		yes.setOnClickListener(new YesClickListener(this));

		Button no = mDialog.findViewById(R.id.a3_yesno_dialog_no);
		no.setText(mNo);
		no.setBackground(mContext.getResources().getDrawable(noButtonResId()));
		A3DrawableUtils.setTint(no, mContext.getResources().getColor(noButtonColor()));
		no.setOnClickListener(new NoClickListener(this));

		A3SolidView topBar = mDialog.findViewById(R.id.a3_yesno_dialog_top_bar);
		topBar.setColor(mContext.getResources().getColor(topBarColor()));

		A3SolidView bg = mDialog.findViewById(R.id.a3_yesno_dialog_bg);
		bg.setColor(mContext.getResources().getColor(backgroundColor()));
	}
}
