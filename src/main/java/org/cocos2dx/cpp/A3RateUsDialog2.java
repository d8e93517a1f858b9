/*
 * Shows a five-star rating prompt at the bottom of the screen, built on A3YesNoDialog, with the
 * yes and no slots bound to its own rate and close callbacks. loadView binds each star button to
 * its own listener and redraws the stars from mLastClickedStar. A value from 1 to 5 lights the
 * stars, sets mCanRate and whitens the rate button. rate() sends 4 or 5 stars to the store page;
 * lower ratings go to the bad-rating counter in A3Preferences. Either way it ends in close(). The
 * static sIsOnScreen flag marks the time between show(int) and dismiss().
 */
package org.cocos2dx.cpp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.app3arabi.dreamworkv1.R;

public class A3RateUsDialog2 extends A3YesNoDialog
{
	/**
	 * Static, so it is shared by every instance: set to true after show(int) and to false in
	 * dismiss().
	 */
	public static boolean sIsOnScreen = false;

	/**
	 * False until updateStars sees a rating from 1 to 5. It gates rate() and sets the rate
	 * button's text color.
	 */
	protected boolean mCanRate;
	protected final VoidCallback mCloseCallback;
	/**
	 * Assigned only by the two-argument constructor. With the other constructors it stays null,
	 * and close() skips it.
	 */
	protected VoidCallback mCallback;
	protected boolean mIgnorePrevRateState;
	/**
	 * Starts at 0, which draws nothing. In RTL layouts updateStars overwrites it with the rating
	 * that the tapped position stands for.
	 */
	protected int mLastClickedStar;
	protected final VoidCallback mRateCallback;
	protected ImageButton mStar1;
	protected ImageButton mStar2;
	protected ImageButton mStar3;
	protected ImageButton mStar4;
	protected ImageButton mStar5;
	protected boolean mUseRTLLayout;

	public A3RateUsDialog2(Context context, VoidCallback callback)
	{
		// Title, message and button texts come from string resources. mCallback is set only after
		// the chained constructor returns.
		this(context, context.getResources().getString(R.string.app_rateus_dialog_title), context.getResources().getString(R.string.app_rateus_dialog_message), context.getResources().getString(R.string.app_rateus_dialog_rate), context.getResources().getString(R.string.app_rateus_dialog_later));
		mCallback = callback;
	}

	public A3RateUsDialog2(Context context, String title, String message, String positive, String negative)
	{
		this(context, title, message, positive, negative, false);
	}

	public A3RateUsDialog2(Context context, String title, String message, String positive, String negative, boolean ignorePrevRateState)
	{
		// The base class gets null callbacks. The next lines then put the rate callback in the yes
		// slot and the close callback in the no slot.
		super(context, title, message, positive, negative, null, null);
		mRateCallback = new RateUsRateCallback(this);
		mCloseCallback = new RateUsCloseCallback(this);
		mOnYes = mRateCallback;
		mOnNo = mCloseCallback;
		mIgnorePrevRateState = ignorePrevRateState;
	}

	@Override
	public void dismiss()
	{
		super.dismiss();
		sIsOnScreen = false;
	}

	@Override
	public void show()
	{
		// Anchors at the bottom, whereas A3YesNoDialog.show() uses TOP.
		show(Gravity.BOTTOM);
	}

	protected boolean enableImmersiveMode()
	{
		return false;
	}

	protected boolean useRTLLayout()
	{
		return mUseRTLLayout;
	}

	@Override
	protected void loadView()
	{
		// The base class binds the title, message, buttons and colors first. The star lookups
		// below need the inflated dialog.
		super.loadView();
		mStar1 = mDialog.findViewById(R.id.a3_rateus_star1);
		mStar1.setOnClickListener(new RateStar1Listener(this));

		mStar2 = mDialog.findViewById(R.id.a3_rateus_star2);
		mStar2.setOnClickListener(new RateStar2Listener(this));

		mStar3 = mDialog.findViewById(R.id.a3_rateus_star3);
		mStar3.setOnClickListener(new RateStar3Listener(this));

		mStar4 = mDialog.findViewById(R.id.a3_rateus_star4);
		mStar4.setOnClickListener(new RateStar4Listener(this));

		mStar5 = mDialog.findViewById(R.id.a3_rateus_star5);
		mStar5.setOnClickListener(new RateStar5Listener(this));

		// Must come before updateStars, since it picks the mirrored or direct star mapping.
		mUseRTLLayout = A3Language.isDeviceUsingRTLLayout(mContext);

		updateStars();
		// Runs after the base loadView, so its white or gray text color replaces whatever color
		// the base set.
		updateRateButton();
	}

	@Override
	public void show(int gravity)
	{
		// Same layout and sizing as the base show(int). The flag is set only after the base call
		// returns.
		super.show(R.layout.a3_rounded_rateus_dialog2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
		sIsOnScreen = true;
	}

	protected void updateStars()
	{
		// Expects mLastClickedStar to hold the tapped position, because each case overwrites it
		// with the rating. For example, tapping position 2 stores 4 and lights stars 2 to 5.
		if (useRTLLayout())
		{
			// Stars are mirrored in RTL layouts, so the clicked index is mapped to the rating
			switch (mLastClickedStar)
			{
				// -1, 0 and any value outside 1 to 5 change nothing: the stars stay as they are
				// and mCanRate keeps its value.
				default:
				case -1:
				case 0:
					break;

				case 1: // 5 Stars
				{
					mLastClickedStar = 5;
					mStar1.setImageResource(R.drawable.a3_rate_staron);
					mStar2.setImageResource(R.drawable.a3_rate_staron);
					mStar3.setImageResource(R.drawable.a3_rate_staron);
					mStar4.setImageResource(R.drawable.a3_rate_staron);
					mStar5.setImageResource(R.drawable.a3_rate_staron);

					mCanRate = true;
					updateRateButton();
					break;
				}

				case 2: // 4 Stars
				{
					mLastClickedStar = 4;
					mStar1.setImageResource(R.drawable.a3_rate_staroff);
					mStar2.setImageResource(R.drawable.a3_rate_staron);
					mStar3.setImageResource(R.drawable.a3_rate_staron);
					mStar4.setImageResource(R.drawable.a3_rate_staron);
					mStar5.setImageResource(R.drawable.a3_rate_staron);

					mCanRate = true;
					updateRateButton();
					break;
				}

				case 3: // 3 Stars
				{
					mLastClickedStar = 3;
					mStar1.setImageResource(R.drawable.a3_rate_staroff);
					mStar2.setImageResource(R.drawable.a3_rate_staroff);
					mStar3.setImageResource(R.drawable.a3_rate_staron);
					mStar4.setImageResource(R.drawable.a3_rate_staron);
					mStar5.setImageResource(R.drawable.a3_rate_staron);

					mCanRate = true;
					updateRateButton();
					break;
				}

				case 4: // 2 Stars
				{
					mLastClickedStar = 2;
					mStar1.setImageResource(R.drawable.a3_rate_staroff);
					mStar2.setImageResource(R.drawable.a3_rate_staroff);
					mStar3.setImageResource(R.drawable.a3_rate_staroff);
					mStar4.setImageResource(R.drawable.a3_rate_staron);
					mStar5.setImageResource(R.drawable.a3_rate_staron);

					mCanRate = true;
					updateRateButton();
					break;
				}

				case 5: // 1 Star
				{
					mLastClickedStar = 1;
					mStar1.setImageResource(R.drawable.a3_rate_staroff);
					mStar2.setImageResource(R.drawable.a3_rate_staroff);
					mStar3.setImageResource(R.drawable.a3_rate_staroff);
					mStar4.setImageResource(R.drawable.a3_rate_staroff);
					mStar5.setImageResource(R.drawable.a3_rate_staron);

					mCanRate = true;
					updateRateButton();
					break;
				}
			}
		}
		else
		{
			// In left-to-right layouts the tapped position is the rating itself, and stars 1 up to
			// that position are lit.
			switch (mLastClickedStar)
			{
				default:
				case -1:
				case 0:
					break;

				case 1: // 1 Star
				{
					mStar1.setImageResource(R.drawable.a3_rate_staron);
					mStar2.setImageResource(R.drawable.a3_rate_staroff);
					mStar3.setImageResource(R.drawable.a3_rate_staroff);
					mStar4.setImageResource(R.drawable.a3_rate_staroff);
					mStar5.setImageResource(R.drawable.a3_rate_staroff);

					mCanRate = true;
					updateRateButton();
					break;
				}

				case 2: // 2 Stars
				{
					mStar1.setImageResource(R.drawable.a3_rate_staron);
					mStar2.setImageResource(R.drawable.a3_rate_staron);
					mStar3.setImageResource(R.drawable.a3_rate_staroff);
					mStar4.setImageResource(R.drawable.a3_rate_staroff);
					mStar5.setImageResource(R.drawable.a3_rate_staroff);

					mCanRate = true;
					updateRateButton();
					break;
				}

				case 3: // 3 Stars
				{
					mStar1.setImageResource(R.drawable.a3_rate_staron);
					mStar2.setImageResource(R.drawable.a3_rate_staron);
					mStar3.setImageResource(R.drawable.a3_rate_staron);
					mStar4.setImageResource(R.drawable.a3_rate_staroff);
					mStar5.setImageResource(R.drawable.a3_rate_staroff);

					mCanRate = true;
					updateRateButton();
					break;
				}

				case 4: // 4 Stars
				{
					mStar1.setImageResource(R.drawable.a3_rate_staron);
					mStar2.setImageResource(R.drawable.a3_rate_staron);
					mStar3.setImageResource(R.drawable.a3_rate_staron);
					mStar4.setImageResource(R.drawable.a3_rate_staron);
					mStar5.setImageResource(R.drawable.a3_rate_staroff);

					mCanRate = true;
					updateRateButton();
					break;
				}

				case 5: // 5 Stars
				{
					mStar1.setImageResource(R.drawable.a3_rate_staron);
					mStar2.setImageResource(R.drawable.a3_rate_staron);
					mStar3.setImageResource(R.drawable.a3_rate_staron);
					mStar4.setImageResource(R.drawable.a3_rate_staron);
					mStar5.setImageResource(R.drawable.a3_rate_staron);

					mCanRate = true;
					updateRateButton();
					break;
				}
			}
		}
	}

	protected void updateRateButton()
	{
		// Looks the yes button up again on each call. Only its text color changes, so taps still
		// reach rate(), which checks mCanRate itself.
		Button btn = mDialog.findViewById(R.id.a3_yesno_dialog_ok);

		if (mCanRate)
		{
			btn.setTextColor(Color.WHITE);
		}
		else
		{
			btn.setTextColor(Color.GRAY);
		}
	}

	/**
	 * Does nothing until a star is chosen. With 4 or 5 stars the app is marked rated only if
	 * openAppPage() returns true. With 1 to 3 stars the bad count rises (for example 0 to 1) and
	 * the app is marked rated, which A3Preferences.setup clears at the next start.
	 */
	final void rate()
	{
		if (mCanRate)
		{
			// Ratings of 4 and 5 count as good; 1 to 3 count as bad.
			if (mLastClickedStar >= 4)
			{
				if (openAppPage())
				{
					A3Preferences.getInstance().setAppRated(true);
					onRate();
				}
			}
			else
			{
				A3Preferences.getInstance().increaseBadRatingCount();
				A3Preferences.getInstance().setAppRated(true);

				onRate();
			}

			close();
		}
	}

	/**
	 * Subclass hook, called only after a rating has been recorded.
	 */
	protected void onRate()
	{
	}

	/**
	 * The order is the onClose hook, then the caller's callback, then dismiss(), which also clears
	 * sIsOnScreen.
	 */
	final void close()
	{
		onClose();

		if (mCallback != null)
		{
			mCallback.onSuccess();
		}

		dismiss();
	}

	protected void onClose()
	{
	}

	/**
	 * Builds a web details URL for this app's own package and prefers the Play Store app when one
	 * can handle it, falling back to a browser.
	 */
	public boolean openAppPage()
	{
		final String appPackageName = mContext.getPackageName();

		Intent intent = new Intent(Intent.ACTION_VIEW)
			.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// A copy of the same intent, including NEW_TASK, limited to the Play Store package.
		Intent marketIntent = new Intent(intent).setPackage("com.android.vending");

		// resolveActivity returns null when no installed activity can handle the restricted
		// intent.
		if (marketIntent.resolveActivity(mContext.getPackageManager()) != null)
		{
			try
			{
				// If Google Play is installed, open address in the Play Store app
				mContext.startActivity(marketIntent);
			}
			catch (ActivityNotFoundException e)
			{
				// Market (Google Play) app not found, open address in the browser
				mContext.startActivity(intent);
			}
		}
		else
		{
			// Google Play is not available, open address in the browser
			mContext.startActivity(intent);
		}

		// Returns true whenever no exception escapes startActivity, so in that case rate() records
		// a 4 or 5 star rating.
		return true;
	}

}
