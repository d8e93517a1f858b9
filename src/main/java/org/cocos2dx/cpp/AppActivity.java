/*
 * onCreate starts two racing paths: the consent flow, whose finish callback moves start-up on, and
 * a wait task with a delayed cancel runnable that moves it on after the time-out. furtherProcess
 * runs its body for whichever arrives first, then schedules the rate-us prompt and the countdown.
 * onPause and onResume pass straight to MediaManager's effects, and the static downloadFile and
 * isInternetConnected reach the activity through the inherited static me.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Timer;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity
{
	/**
	 * How long start-up waits for the ads consent flow before it goes on without it.
	 */
	static final long AIS_DIALOG_TIMEOUT = 10000;
	/**
	 * The rate-us prompt fires once, 180000 ms (three minutes) after furtherProcess.
	 */
	static final long RATE_US_DELAY = 180000;
	/**
	 * Countdown period; the first tick also comes one period after scheduling.
	 */
	static final long COUNTDOWN_PERIOD = 1000;

	static String nameOfFile;
	static DownloadFileFromURL downloadFileFromURL;

	boolean rateusShown;
	int interstitialCount;
	Handler handler;
	AISDialogTask mAISDialogTask;
	Timer mRateUsTimer;
	Timer mCountdownTimer;
	TextView mCountdownView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		A3Preferences.getInstance().setup(this);
		// Bound to the main looper, so the time-out runnable runs on the UI thread.
		handler = new Handler(Looper.getMainLooper());

		mAISDialogTask = new AISDialogTask(this);
		mAISDialogTask.execute();
		// The handler's time-out and the task's sleep both last AIS_DIALOG_TIMEOUT.
		handler.postDelayed(new AISDialogCancelRunnable(mAISDialogTask), AIS_DIALOG_TIMEOUT);
		// Started after the task and time-out are in place; if the flow answers at once,
		// furtherProcess has run before onCreate returns and the later time-out's call to it
		// returns at once.
		A3AdsManager.getInstance().start(this, new AdsFinishCallback(this));
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MediaManager.pauseAllEffects();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MediaManager.resumeAllEffects();
	}

	/**
	 * Reached from the consent flow's finish callback or from the start-up time-out; only the
	 * first goes on.
	 */
	public void furtherProcess()
	{
		// mRateUsTimer doubles as the done flag: it is null until the first call, so the other
		// path's later call returns here.
		if (mRateUsTimer != null)
		{
			return;
		}
		// cancel(true) interrupts the task's sleep, so it stops waiting at once.
		mAISDialogTask.cancel(true);

		mRateUsTimer = new Timer();
		mRateUsTimer.schedule(new RateUsPromptTask(this), RATE_US_DELAY);
		mCountdownTimer = new Timer();
		// First tick after 1000 ms, then every 1000 ms, each run on this Timer's own background
		// thread rather than the UI thread.
		mCountdownTimer.schedule(new CountdownTask(this), COUNTDOWN_PERIOD, COUNTDOWN_PERIOD);
	}

	public void cancelRateUsTimer()
	{
		mRateUsTimer.cancel();
	}

	public void showCountdownView()
	{
		// Made on the first call and kept, so later calls only change its text; Gravity.END puts
		// it top right in left-to-right layouts and top left in right-to-left ones.
		if (mCountdownView == null)
		{
			mCountdownView = new TextView(this);
			addContentView(mCountdownView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
		}
		mCountdownView.setText(String.valueOf(interstitialCount));
	}

	public static boolean isInternetConnected()
	{
		ConnectivityManager manager = (ConnectivityManager) me.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, which counts as offline.
		return network != null && network.isConnected();
	}

	/**
	 * Called by the game's native side. An AsyncTask runs only once, so each download gets a new
	 * one.
	 */
	public static void downloadFile(String fileName, String fileUrl)
	{
		// The static field always holds the newest download's task, which is what the tests wait
		// on.
		downloadFileFromURL = new DownloadFileFromURL();
		new FileDownloadRunnable(fileName, fileUrl).run();
	}

	/**
	 * Start-up waits under this task for the ads consent flow; AISDialogCancelRunnable gives the
	 * flow up after AIS_DIALOG_TIMEOUT.
	 */
	static class AISDialogTask extends AsyncTask<Void, Void, Void>
	{
		final AppActivity activity;

		AISDialogTask(AppActivity activity)
		{
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				// Only waits, for the same AIS_DIALOG_TIMEOUT the handler's time-out uses.
				Thread.sleep(AIS_DIALOG_TIMEOUT);
			}
			catch (InterruptedException e)
			{
				// Cancelled: start-up went on.
			}
			return null;
		}

		void cancelAfterTimeout(boolean mayInterruptIfRunning)
		{
			cancel(mayInterruptIfRunning);
			// If the consent flow already finished, furtherProcess's guard makes this call do
			// nothing more.
			activity.furtherProcess();
		}
	}

	/**
	 * Fetches params[1] and saves its bytes as params[0] in the files folder; a failed fetch saves
	 * nothing.
	 */
	static class DownloadFileFromURL extends AsyncTask<String, Void, Void>
	{
		@Override
		protected Void doInBackground(String... params)
		{
			try
			{
				byte[] data;
				// All bytes are read before the file is opened, so a fetch that throws, as
				// openStream does with FileNotFoundException on an HTTP 404, creates no file.
				try (InputStream in = new URL(params[1]).openStream())
				{
					data = in.readAllBytes();
				}
				// FileOutputStream replaces any file of that name; e.g. params[0] "level1.json"
				// ends up as level1.json in the files folder.
				try (FileOutputStream out = new FileOutputStream(new File(me.getFilesDir(), params[0])))
				{
					out.write(data);
				}
			}
			catch (IOException e)
			{
				// Every I/O failure lands here and the task still completes normally; only the
				// absent file shows the failure.
				Log.e("Database", "File Download failed: " + e);
			}
			return null;
		}
	}
}
