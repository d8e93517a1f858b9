/*
 * Drives AppActivity start-up through Robolectric, with the consent classes' static fields set by
 * each test to script a consent outcome and the ad classes recording the placements shown. launch
 * resets the shared state before building the activity and resetConsent restores the consent
 * defaults after each test, so outcomes don't leak between tests. assertStartedWith checks the end
 * state every finished start-up shares, and the prompt and countdown tasks are run directly
 * instead of waiting on their timers.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.app3arabi.dreamworkv1.R;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.time.Duration;
import java.util.List;

import org.cocos2dx.lib.AISCommon;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import c.k.c.X;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest
{
	/**
	 * Launches the app as Android does. The countdown timer's real thread is stopped, so that the
	 * tests drive its task themselves.
	 */
	static ActivityController<AppActivity> launch()
	{
		// These statics outlive a launch, and everyConsentOutcomeStartsProvidersAndFinishes
		// launches six times in one test, so each launch first restores personalized ads, no
		// rate-us dialog on screen and empty shown lists.
		A3AdsManager.getInstance().mNonPersonalizedAds = false;
		A3RateUsDialog2.sIsOnScreen = false;
		X.shown.clear();
		com.chartboost.sdk.a_2.shown.clear();
		// setup runs create, start, postCreate, resume and visible, so the consent flow begun in
		// onCreate runs here.
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		// The timer is null when start-up still waits on consent, as in the time-out test.
		if (controller.get().mCountdownTimer != null)
		{
			controller.get().mCountdownTimer.cancel();
		}
		return controller;
	}

	@After
	public void resetConsent()
	{
		// Restores the consent defaults: inEeaOrUnknown false, status UNKNOWN, no failure and no
		// form choice or error.
		ConsentInformation.inEeaOrUnknown = false;
		ConsentInformation.status = ConsentStatus.UNKNOWN;
		ConsentInformation.failure = null;
		ConsentForm.choice = null;
		ConsentForm.error = null;
	}

	private static AppActivity assertStartedWith(int userNPAResponse)
	{
		// -1 is neither consent answer, so a launch that never sets the response fails the check.
		AISCommon.UserNPAResponse = -1;
		AppActivity activity = launch().get();
		assertEquals(userNPAResponse, AISCommon.UserNPAResponse);
		assertNotNull(activity.mRateUsTimer);
		// Every finished start-up cancelled the wait and showed one interstitial at
		// DefaultInterstitial and one Chartboost ad at Default.
		assertTrue(activity.mAISDialogTask.isCancelled());
		assertEquals(List.of("DefaultInterstitial"), X.shown);
		assertEquals(List.of("Default"), com.chartboost.sdk.a_2.shown);
		return activity;
	}

	@Test
	public void startUpRunsConsentThenStartsProvidersAndTimers()
	{
		assertStartedWith(1);
		A3Preferences.getInstance().setInt("level", 2);
		assertEquals(2, A3Preferences.getInstance().getInt("level", 0));
	}

	@Test
	public void everyConsentOutcomeStartsProvidersAndFinishes()
	{
		// When the form is needed the user's choice decides: NON_PERSONALIZED gives 0,
		// PERSONALIZED 1, and a form error still ends with 1.
		ConsentInformation.inEeaOrUnknown = true;
		ConsentForm.choice = ConsentStatus.NON_PERSONALIZED;
		assertStartedWith(0);
		ConsentForm.choice = ConsentStatus.PERSONALIZED;
		assertStartedWith(1);
		ConsentForm.error = "no form";
		assertStartedWith(1);

		// A known consent status decides even with inEeaOrUnknown still true: NON_PERSONALIZED
		// gives 0, PERSONALIZED 1, and a failed info update ends with 1.
		ConsentInformation.status = ConsentStatus.NON_PERSONALIZED;
		assertStartedWith(0);
		ConsentInformation.status = ConsentStatus.PERSONALIZED;
		assertStartedWith(1);
		ConsentInformation.failure = "offline";
		assertStartedWith(1);
	}

	@Test
	public void adFailuresAreLogged()
	{
		launch();
		// Each listener's failure callback logs the error's message under its own tag.
		new InterstitialListener(A3AdsManager.getInstance()).a(new c.k.c.d.b_2("no fill"));
		new ChartboostListener(A3AdsManager.getInstance()).a("Default", new com.chartboost.sdk.d.a_2.b_2("no ad"));
		assertEquals("no fill", ShadowLog.getLogsForTag("showTestIronsourceAd").get(0).msg);
		assertEquals("no ad", ShadowLog.getLogsForTag("Chartboost").get(0).msg);
	}

	@Test
	public void startUpGoesOnAfterTheTimeoutWhenConsentNeverAnswers()
	{
		// The form is shown and its user never chooses.
		ConsentInformation.inEeaOrUnknown = true;
		AISCommon.UserNPAResponse = -1;
		AppActivity activity = launch().get();
		// No consent answer yet, so furtherProcess has not run.
		assertNull(activity.mRateUsTimer);
		Runnable pending = () -> {};
		// A marker due at 20000 ms, well after the time-out, to see whether the time-out clears
		// the handler's queue.
		activity.handler.postDelayed(pending, 2 * AppActivity.AIS_DIALOG_TIMEOUT);

		// Moves the main looper's clock 10000 ms, enough for the cancel runnable posted in
		// onCreate but not for the marker.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppActivity.AIS_DIALOG_TIMEOUT));
		assertTrue(activity.mAISDialogTask.isCancelled());
		// The marker is gone though not yet due, so the time-out also removes the handler's other
		// pending callbacks.
		assertFalse(activity.handler.hasCallbacks(pending));
		assertNotNull(activity.mRateUsTimer);
		// The time-out path leaves the consent response unset.
		assertEquals(-1, AISCommon.UserNPAResponse);
		// launch found no timer to stop, since it only appeared at the time-out.
		activity.mCountdownTimer.cancel();
	}

	@Test
	public void rateUsPromptShowsTheDialogAndIsMarkedShownWhenItCloses()
	{
		AppActivity activity = launch().get();
		activity.interstitialCount = 5;
		// Run directly on the test thread instead of waiting 180000 ms.
		new RateUsPromptTask(activity).run();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The prompt resets interstitialCount to 0 and cancels mRateUsTimer, so scheduling on it
		// throws IllegalStateException, as a cancelled java.util.Timer does.
		assertEquals(0, activity.interstitialCount);
		assertThrows(IllegalStateException.class, () -> activity.mRateUsTimer.schedule(new RateUsPromptTask(activity), 1));
		// rateusShown is set only once the dialog closes, here by its no button.
		assertFalse(activity.rateusShown);

		dialog.findViewById(R.id.a3_yesno_dialog_no).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(activity.rateusShown);
	}

	@Test
	public void rateUsPromptIsSkippedWhenRatedOrADialogIsOnScreen()
	{
		AppActivity activity = launch().get();
		A3Preferences.getInstance().setAppRated(true);
		new RateUsPromptTask(activity).run();
		// Already rated: the prompt is marked shown without a dialog.
		assertTrue(activity.rateusShown);

		A3Preferences.getInstance().setAppRated(false);
		A3RateUsDialog2.sIsOnScreen = true;
		activity.rateusShown = false;
		new RateUsPromptTask(activity).run();
		assertTrue(activity.rateusShown);
		// Neither case opened a dialog: none has been shown since launch.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void countdownTickRaisesAndShowsTheInterstitialCount()
	{
		AppActivity activity = launch().get();
		activity.interstitialCount = 4;
		// One tick called directly: 4 becomes 5 and the count view appears with "5".
		new CountdownTask(activity).run();
		assertEquals(5, activity.interstitialCount);
		assertTrue(activity.mCountdownView.isShown());
		assertEquals("5", activity.mCountdownView.getText().toString());
	}
}
