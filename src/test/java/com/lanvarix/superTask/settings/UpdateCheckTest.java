/*
 * Checks the update offer that the main activity makes on start, with its background work held in
 * a paused executor. A test can point an app meta-data entry at a temporary properties file that
 * describes an update. start() then builds the activity, runs every queued background task, and
 * idles the main looper so the result reaches the screen. A description that is absent, unparsable
 * or missing fields must give no dialog; a newer version with an APK URL gives a dialog whose
 * positive button passes that URL to the system.
 */
package com.lanvarix.superTask.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.lanvarix.superTask.activity.AppActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * AsyncTask work waits here until runAll(), so the background check runs only when start()
	 * allows it.
	 */
	private final PausedExecutorService executor = new PausedExecutorService();
	private Application app;

	@Before
	public void holdBackgroundTasks() {
		// Set before any activity is built, so the activity's tasks land in the paused executor.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		app = RuntimeEnvironment.getApplication();
	}

	private void start() {
		Robolectric.buildActivity(AppActivity.class).setup();
		// Runs the queued check first, then idles the main looper so its result is delivered on
		// the main thread.
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startOffersNoUpdateByDefault() {
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/** Names a local update description with these properties in the app's meta-data. */
	private void describeUpdate(String properties) throws IOException {
		File description = folder.newFile();
		FileWriter out = new FileWriter(description);
		out.write(properties);
		out.close();
		// Writes the file path into the package's mutable meta-data, where the next started
		// activity reads it.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("xiaomi_update_source", description.getAbsolutePath());
	}

	@Test
	public void aFaultyDescriptionOffersNoUpdateAndTheAppStarts() throws IOException {
		// The first description has a versionCode that is not a number; the second has no apkUrl.
		// Neither may produce a dialog.
		describeUpdate("versionCode=two\napkUrl=http://app.example/supertask-2.apk\n");
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		describeUpdate("versionCode=2\nversionName=2.0\n");
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aNewerLocalVersionIsOfferedAndHandedToTheSystem() throws IOException {
		// A valid description: versionCode 2 and an apkSize of 3,145,728 bytes, which is 3 ×
		// 1,048,576.
		describeUpdate("versionCode=2\nversionName=2.0\napkSize=3145728\napkUrl=http://app.example/supertask-2.apk\n");
		start();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog message must contain the version name, "2.0".
		assertTrue(shadowOf(dialog).getMessage().toString().contains("2.0"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The view intent is read from the application's started activities and must carry the APK
		// URL as its data.
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://app.example/supertask-2.apk", view.getDataString());
	}
}
