/*
 * Robolectric tests of the rate-us and yes/no dialogs on a freshly launched AppActivity.
 * showRateUs opens A3RateUsDialog2, pick clicks one star and reads back which star images are lit,
 * and assertClosedAsRated checks the stored rating, that the dialog closed and that only the
 * "closed" callback ran. Each callback records its name in mCalls on onSuccess, giving the order
 * in which buttons fired.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app3arabi.dreamworkv1.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class A3DialogsTest
{
	private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.app3arabi.dreamworkv1";
	/**
	 * Star ids in id order; pick counts from 1, so star 1 is STARS[0].
	 */
	private static final int[] STARS = {R.id.a3_rateus_star1, R.id.a3_rateus_star2, R.id.a3_rateus_star3, R.id.a3_rateus_star4, R.id.a3_rateus_star5};

	private AppActivity mActivity;
	private final List<String> mCalls = new ArrayList<>();

	@Before
	public void setUp()
	{
		// launch also clears statics that would otherwise carry over between tests, such as
		// sIsOnScreen.
		mActivity = AppActivityTest.launch().get();
	}

	private VoidCallback callback(String name)
	{
		return new VoidCallback()
		{
			@Override
			public void onSuccess()
			{
				mCalls.add(name);
			}

			@Override
			public void onError(Exception e)
			{
			}
		};
	}

	private Dialog showRateUs()
	{
		new A3RateUsDialog2(mActivity, callback("closed")).show();
		// The static on-screen flag that the rate-us prompt checks before opening another dialog.
		assertTrue(A3RateUsDialog2.sIsOnScreen);
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Clicks a star and returns the stars from left to right, '*' lit and '-' not.
	 */
	private static String pick(Dialog dialog, int star)
	{
		dialog.findViewById(STARS[star - 1]).performClick();
		StringBuilder stars = new StringBuilder();
		for (int id : STARS)
		{
			ImageButton button = dialog.findViewById(id);
			// Robolectric records which resource a drawable came from, so the lit state is read as
			// the a3_rate_staron resource id.
			stars.append(shadowOf(button.getDrawable()).getCreatedFromResId() == R.drawable.a3_rate_staron ? '*' : '-');
		}
		return stars.toString();
	}

	private void assertClosedAsRated(Dialog dialog, int badRatings)
	{
		// Any pick counts as rated; the bad-rating count rises only for a low pick, e.g. 2 stars
		// gives 1 while 4 or 5 give 0.
		assertTrue(A3Preferences.getInstance().isAppRated());
		assertEquals(badRatings, A3Preferences.getInstance().getBadRatingCount());
		assertFalse(dialog.isShowing());
		assertFalse(A3RateUsDialog2.sIsOnScreen);
		// closed runs exactly once, whether or not the user was sent to the store.
		assertEquals(List.of("closed"), mCalls);
	}

	@Test
	public void fiveStarsOpenTheStorePageInTheBrowserOnceAStarIsPicked()
	{
		Dialog dialog = showRateUs();
		Button rate = dialog.findViewById(R.id.a3_yesno_dialog_ok);
		// Grey until a star is picked, and a click then does nothing: the dialog stays open.
		assertEquals(Color.GRAY, rate.getCurrentTextColor());
		rate.performClick();
		assertTrue(dialog.isShowing());

		assertEquals("*****", pick(dialog, 5));
		// Picking a star turns the rate button white and makes it act.
		assertEquals(Color.WHITE, rate.getCurrentTextColor());
		rate.performClick();
		Intent page = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(STORE_PAGE, page.getDataString());
		// No package: with no store app resolving the page, the plain VIEW intent goes to any
		// browser.
		assertNull(page.getPackage());
		assertClosedAsRated(dialog, 0);
	}

	@Test
	public void fourStarsOpenTheStoreAppWhenItResolves()
	{
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "com.android.vending";
		store.activityInfo.name = "Store";
		// A store app that resolves the page, so the dialog aims its intent at that package
		// instead.
		shadowOf(mActivity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)).setPackage("com.android.vending"), store);

		Dialog dialog = showRateUs();
		assertEquals("****-", pick(dialog, 4));
		dialog.findViewById(R.id.a3_yesno_dialog_ok).performClick();
		assertEquals("com.android.vending", shadowOf(mActivity).getNextStartedActivity().getPackage());
		assertClosedAsRated(dialog, 0);
	}

	@Test
	public void lowRatingIsCountedWithoutLeavingTheApp()
	{
		Dialog dialog = showRateUs();
		assertEquals("**---", pick(dialog, 2));
		dialog.findViewById(R.id.a3_yesno_dialog_ok).performClick();
		// A low rating opens nothing, yet the dialog still closes as rated.
		assertNull(shadowOf(mActivity).getNextStartedActivity());
		assertClosedAsRated(dialog, 1);
	}

	@Test
	@Config(qualifiers = "ar")
	public void rightToLeftMirrorsTheRating()
	{
		Dialog dialog = showRateUs();
		// Under the ar qualifier the layout runs right to left, so clicking STARS[1] lights stars
		// 2 to 5 and counts as four, a good rating that opens the store page.
		assertEquals("-****", pick(dialog, 2));
		dialog.findViewById(R.id.a3_yesno_dialog_ok).performClick();
		assertEquals(STORE_PAGE, shadowOf(mActivity).getNextStartedActivity().getDataString());
		assertClosedAsRated(dialog, 0);
	}

	@Test
	public void yesNoDialogShowsItsTextRunsEachCallbackAndIgnoresBack()
	{
		new A3YesNoDialog(mActivity, "Quit?", "Leave the game?", "Yes", "No", callback("yes"), callback("no")).show();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Title, message and button labels come from the constructor; the top bar and background
		// take the app's dialog colours.
		assertEquals("Quit?", ((TextView) dialog.findViewById(R.id.a3_yesno_dialog_title)).getText().toString());
		assertEquals("Leave the game?", ((TextView) dialog.findViewById(R.id.a3_yesno_dialog_msg)).getText().toString());
		assertEquals(mActivity.getColor(R.color.app_dialog_sub_color), ((ColorDrawable) dialog.findViewById(R.id.a3_yesno_dialog_top_bar).getBackground()).getColor());
		assertEquals(mActivity.getColor(R.color.app_dialog_bg), ((ColorDrawable) dialog.findViewById(R.id.a3_yesno_dialog_bg).getBackground()).getColor());

		Button yes = dialog.findViewById(R.id.a3_yesno_dialog_ok);
		Button no = dialog.findViewById(R.id.a3_yesno_dialog_no);
		assertEquals("Yes", yes.getText().toString());
		assertEquals("No", no.getText().toString());
		// Each button runs only its own callback, in click order, and neither click closes the
		// dialog.
		yes.performClick();
		no.performClick();
		assertEquals(List.of("yes", "no"), mCalls);

		// A full back press, down then up, leaves the dialog showing.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(dialog.isShowing());
	}
}
