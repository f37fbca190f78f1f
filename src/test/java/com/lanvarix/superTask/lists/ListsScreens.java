/*
 * Static helpers shared by the lists screen tests. They write and read task list rows through the
 * app's content provider, poll the main looper until a loader has delivered, and search a view
 * tree by visible text or by class. Nothing here keeps state; every call goes through
 * RuntimeEnvironment's current application.
 */
package com.lanvarix.superTask.lists;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvarix.superTask.resource.contentProvider.TaskListColumns;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Shared steps of the lists tests: provider rows, waiting for loaders, finding views. */
final class ListsScreens {
	static ContentResolver resolver() {
		return RuntimeEnvironment.getApplication().getContentResolver();
	}

	/**
	 * Returns the new row id from the last path segment of the inserted uri. created_time is the
	 * current clock, and closed is stored as given, 0 for open lists.
	 */
	static long insertList(String title, String color, int done, int total, boolean finished, long closed) {
		ContentValues v = new ContentValues();
		v.put("title", title);
		v.put("color", color);
		v.put("done_num", done);
		v.put("total_num", total);
		v.put("created_time", System.currentTimeMillis());
		v.put("is_finish", finished);
		v.put("closed_time", closed);
		Uri uri = resolver().insert(TaskListColumns.uri, v);
		return Long.parseLong(uri.getLastPathSegment());
	}

	/** Column value of the first list row matching the selection, or null when there is none. */
	static String listValue(String selection, String column) {
		Cursor c = resolver().query(TaskListColumns.uri, TaskListColumns.projection, selection, null, null);
		try {
			// An empty result gives null, which tests use to assert that a row was deleted.
			return c.moveToFirst() ? c.getString(c.getColumnIndex(column)) : null;
		} finally {
			c.close();
		}
	}

	static String listValue(long id, String column) {
		return listValue("_id=" + id, column);
	}

	/** Loaders run on worker threads: idle the main looper until the condition holds. */
	static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// Runs at most 1000 rounds of idling plus a 10 ms sleep, about ten seconds, so worker
		// threads can post results. The final assert fails the test if the condition never held.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** First shown view whose text or content description equals text. */
	static View find(View root, String text) {
		// A view that is not VISIBLE ends the search of its whole subtree, so text inside a hidden
		// part never matches.
		if (root.getVisibility() != View.VISIBLE) {
			return null;
		}
		if ((root instanceof TextView && text.equals(((TextView) root).getText().toString()))
				|| text.equals(String.valueOf(root.getContentDescription()))) {
			return root;
		}
		if (root instanceof ViewGroup) {
			// Depth-first in child order, so the first match in layout order wins.
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** First view of the given class. */
	static View find(View root, Class<? extends View> type) {
		// Unlike the text search, this one ignores visibility.
		if (type.isInstance(root)) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The list row (direct child of the list view) holding the given title. */
	static View row(ViewGroup list, String title) {
		// A ListView holds children only for rows laid out now, so a row scrolled out of view
		// gives null.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (find(list.getChildAt(i), title) != null) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	private ListsScreens() {
	}
}
