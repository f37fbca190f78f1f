/*
 * Helpers shared by TaskListDetailTest and TaskRowTest. open builds an activity with the extras
 * list_id, task_id and task_state and runs it to resumed. idle then pumps the main looper until
 * the support library's loader thread pool and the looper are both quiet; press ends the same way,
 * so callers can assert right after. count, value and guideList read the content provider through
 * the application's resolver, outside any loader, while shows and find search a view tree for a
 * text prefix.
 */
package com.lanvarix.superTask.tasks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.lanvarix.superTask.resource.contentProvider.TaskListColumns;

/** Shared steps of the task tests: open a screen, read the provider, find a notice. */
final class Tasks {
	private Tasks() {
	}

	static <T extends Activity> T open(Class<T> type, long listId, long taskId, int state) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
				.putExtra("list_id", listId).putExtra("task_id", taskId).putExtra("task_state", state);
		// setup runs create, start and resume and makes the window visible; idle then lets the
		// loaders deliver.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/**
	 * Runs the main looper until the CursorLoaders, which load on support-v4's own thread pool,
	 * have delivered.
	 */
	static void idle() {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		try {
			// The pool is a private static field of ModernAsyncTask, read by reflection; if the
			// class or the field is missing, the catch below turns the failure into an
			// AssertionError.
			Field field = Class.forName("android.support.v4.content.ModernAsyncTask")
					.getDeclaredField("THREAD_POOL_EXECUTOR");
			field.setAccessible(true);
			ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(null);
			// The loop runs up to 400 rounds with 5 ms sleeps, about 2 s of waiting, before the
			// last line fails with "loaders still busy".
			for (int i = 0; i < 400; i++) {
				// Running the looper can deliver a load result that starts another load, so the
				// pool and the looper are checked again after each run.
				main.idle();
				if (pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && main.isIdle())
					return;
				Thread.sleep(5);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		throw new AssertionError("loaders still busy");
	}

	/** Rows of the table at uri matching where. */
	static int count(Uri uri, String where) {
		Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, where, null, null);
		try {
			return c.getCount();
		} finally {
			c.close();
		}
	}

	static long value(Uri uri, String column, String where) {
		Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, where, null, null);
		try {
			// value expects at least one matching row and reads only the first; with no match the
			// getLong call throws.
			c.moveToFirst();
			return c.getLong(c.getColumnIndex(column));
		} finally {
			c.close();
		}
	}

	static long guideList(String column) {
		// List 1 is the list every test opens.
		return value(TaskListColumns.uri, column, "_id = 1");
	}

	/** Presses a dialog button; AlertDialog delivers the press through the main looper. */
	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idle();
	}

	/** True when a notice starting with the string resId is on screen. */
	static boolean shows(Activity activity, int resId) {
		// Matches a prefix, so a notice whose text goes on after the resource string still counts.
		return find(activity.getWindow().getDecorView(), activity.getString(resId)) != null;
	}

	/**
	 * Searches depth-first in child order and returns the first TextView whose text starts with
	 * text, or null.
	 */
	static View find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}
}
