/*
 * Checks three behaviours of the download cache. Failures from a download page and from a refused
 * download both reach registered TaskObserver listeners, in the order they happen. A downloaded
 * file is accepted when no checksum or length check applies. SilentChromeClient cancels every page
 * dialog. Each test builds its own ApkTaskHandler through cache(), and that handler's one observer
 * appends every failed request to the shared failed list the assertions read.
 */
package com.lanvarix.superTask.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.youmi.android.common.storage.CacheDirectory;
import net.youmi.android.core.download.DownloadRequest;
import net.youmi.android.core.download.TaskObserver;
import net.youmi.android.core.download.TaskStorage;
import net.youmi.android.download.cache.ApkTaskHandler;
import net.youmi.android.download.cache.DownloadWebView;
import net.youmi.android.download.cache.SilentChromeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowJsPromptResult;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	/**
	 * Filled only by the observer added in cache(). JUnit 4 makes a new test instance for each
	 * test method, so the list starts empty and the size check of 2 counts only this test's
	 * failures.
	 */
	private final List<DownloadRequest> failed = new ArrayList<DownloadRequest>();

	/** An APK cache with no storage, so every download it hands on is refused for want of a file. */
	private ApkTaskHandler cache() {
		// The overrides make every apk callback a no-op, return null storage and cache directory,
		// switch size checks off and accept any file in verify. What a test observes therefore
		// comes from the handler's own logic.
		ApkTaskHandler cache = new ApkTaskHandler(RuntimeEnvironment.getApplication()) {
			protected void onApkCancelled(DownloadRequest t) {}
			protected void onApkDownloaded(DownloadRequest t, File f) {}
			protected void onApkInstalled(DownloadRequest t, File f) {}
			protected TaskStorage getTaskStorage() { return null; }
			protected CacheDirectory getCacheDirectory() { return null; }
			public boolean needsSizeCheck(DownloadRequest t) { return false; }
			public boolean verify(DownloadRequest t, File f) { return true; }
		};
		// Only onFailed records anything; progress, completion and cancel events are dropped, so
		// the failed list is the whole record a test can check.
		cache.addListener(new TaskObserver() {
			public void onFailed(DownloadRequest t) { failed.add(t); }
			public void onProgress(DownloadRequest t, long done, long total, int percent, long kbps) {}
			public void onCompleted(DownloadRequest t, File f) {}
			public void onCancelled(DownloadRequest t) {}
		});
		return cache;
	}

	@Test
	public void webViewDownloadFailuresReachListeners() {
		ApkTaskHandler cache = cache();
		String page = "http://example.com/get?app=1";
		// The view is built on the same cache, so the test expects a download started from the
		// view to be handed to that cache and its refusal to reach the observer.
		DownloadWebView view = new DownloadWebView(RuntimeEnvironment.getApplication(), cache, page, null);
		// The page gives no download in time; then a download it gives is refused.
		DownloadRequest timedOut = new DownloadRequest(page) {};
		// Reported directly and before onDownloadStart, because the assertion on failed.get(0)
		// relies on the timeout being the first failure.
		cache.onWebViewFailed(view, timedOut);
		// Empty user agent, null content disposition and zero length. With the stub's null
		// storage, the test expects this download to be refused and reported as a second failure
		// carrying the apk URL.
		view.onDownloadStart("http://example.com/app.apk", "", null, "application/vnd.android.package-archive", 0);
		assertEquals(2, failed.size());
		assertEquals(timedOut, failed.get(0));
		assertEquals("http://example.com/app.apk", failed.get(1).getUrl());
	}

	@Test
	public void fileWithoutChecksumOrLengthIsAccepted() throws Exception {
		File apk = File.createTempFile("app", ".apk");
		apk.deleteOnExit();
		// Three bytes of content. The request carries no checksum or length, size checks are off
		// and verify accepts, so onFileDownloaded is expected to return true.
		Files.write(apk.toPath(), new byte[] { 1, 2, 3 });
		assertTrue(cache().onFileDownloaded(new DownloadRequest("http://example.com/app.apk") {}, apk));
	}

	@Test
	public void silentChromeClientEndsPageDialogs() {
		// One shadow type serves all three results because JsPromptResult extends JsResult; the
		// shadow records whether cancel() was called.
		JsResult alert = ShadowJsPromptResult.newInstance(), confirm = ShadowJsPromptResult.newInstance();
		JsPromptResult prompt = ShadowJsPromptResult.newInstance();
		SilentChromeClient client = new SilentChromeClient();
		// Null WebView and empty url and message. Each handler is expected to end its dialog by
		// cancelling the result.
		client.onJsAlert(null, "", "", alert);
		client.onJsConfirm(null, "", "", confirm);
		client.onJsPrompt(null, "", "", "", prompt);
		assertTrue(shadowOf(alert).wasCancelled() && shadowOf(confirm).wasCancelled() && shadowOf(prompt).wasCancelled());
	}
}
