/*
 * Runs AppActivity.downloadFile against a loopback HttpServer; mRequests records every path the
 * server saw, so a test can prove a request never happened. download waits on the static
 * downloadFileFromURL task, turning each background download into a blocking step before the file
 * checks.
 */
package org.cocos2dx.cpp;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileDownloadTest
{
	/**
	 * Thread-safe because the server's handler thread adds while the test thread reads.
	 */
	private final List<String> mRequests = new CopyOnWriteArrayList<>();
	private HttpServer mServer;
	private String mUrl;
	private AppActivity mActivity;

	@Before
	public void setUp() throws IOException
	{
		// Serves each path's own name as its bytes, and 404 for /missing.
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		mServer.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			mRequests.add(path);
			byte[] body = path.getBytes(UTF_8);
			boolean found = !path.equals("/missing");
			// A length of -1 sends no body with the 404, and openStream then throws
			// FileNotFoundException in the task.
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			if (found)
			{
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		mServer.start();
		// The server was bound to port 0, so the OS picked a free one, read back here for the base
		// URL.
		mUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + mServer.getAddress().getPort();
		// Launched after the server starts; launch also resets shared ad state.
		mActivity = AppActivityTest.launch().get();
	}

	@After
	public void tearDown()
	{
		mServer.stop(0);
	}

	private void download(String fileName, String path) throws Exception
	{
		AppActivity.downloadFile(fileName, mUrl + path);
		// Blocks up to 10 s on this call's task; a failed fetch still returns normally because the
		// task catches IOException.
		AppActivity.downloadFileFromURL.get(10, TimeUnit.SECONDS);
	}

	@Test
	public void downloadsSaveTheServedBytesUnderTheirNames() throws Exception
	{
		download("level1.json", "/levels/1");
		download("level2.json", "/levels/2");
		// Each file holds its served path, so "/levels/1" in level1.json shows the bytes went
		// under the given name, not the URL's.
		assertEquals("/levels/1", new String(Files.readAllBytes(new File(mActivity.getFilesDir(), "level1.json").toPath()), UTF_8));
		assertEquals("/levels/2", new String(Files.readAllBytes(new File(mActivity.getFilesDir(), "level2.json").toPath()), UTF_8));
	}

	@Test
	public void aFailedFetchOrNoConnectionSavesNothing() throws Exception
	{
		download("gone.json", "/missing");
		// The 404 left no file behind.
		assertFalse(new File(mActivity.getFilesDir(), "gone.json").exists());

		shadowOf(mActivity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		AppActivity.downloadFile("offline.json", mUrl + "/levels/3");
		// With no active network, downloadFile shows this toast instead of fetching: mRequests
		// still holds only /missing.
		assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("/missing"), mRequests);
	}
}
