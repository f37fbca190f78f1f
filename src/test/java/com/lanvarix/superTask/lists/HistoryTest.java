/*
 * Checks the history screen. Finished lists are grouped under one header per closed day, newest
 * day first, and each row shows a done/total count. A tapped list's tasks appear in a web page
 * dialog, and a confirm dialog clears the whole history. startHistory builds the activity afresh
 * and waits for its loader, so rows are read only once the list holds the expected count of
 * headers plus lists.
 */
package com.lanvarix.superTask.lists;

import static com.lanvarix.superTask.lists.ListsScreens.find;
import static com.lanvarix.superTask.lists.ListsScreens.insertList;
import static com.lanvarix.superTask.lists.ListsScreens.listValue;
import static com.lanvarix.superTask.lists.ListsScreens.resolver;
import static com.lanvarix.superTask.lists.ListsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.activity.HistoryActivity;
import com.lanvarix.superTask.resource.contentProvider.TaskItemColumns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Finished lists by closed day, their tasks, clearing the history. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

	/**
	 * clear() zeroes every field before the fixed month and year are set with minute 30, so the
	 * day headers never depend on the clock.
	 */
	private static long at(int day, int hour) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(2024, Calendar.MARCH, day, hour, 30);
		return c.getTimeInMillis();
	}

	private HistoryActivity activity;
	private ListView list;

	/**
	 * rows counts header rows as well as list rows; two closed days holding three lists give 5.
	 */
	private void startHistory(int rows) throws InterruptedException {
		activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
		// The list view sits inside the fragment tagged HistoryListFragment, not directly in the
		// activity layout.
		list = (ListView) activity.getSupportFragmentManager().findFragmentByTag("HistoryListFragment").getView()
				.findViewById(R.id.historyList);
		waitUntil(() -> list.getCount() == rows);
	}

	@Test
	public void finishedListsByDayShowTheirTasksAndClearAll() throws Exception {
		// Trip has 1 of 2 tasks done. Open is unfinished and must not appear in the history.
		long trip = insertList("Trip", "Orange", 1, 2, true, at(5, 10));
		insertList("Move", "Silver", 0, 1, true, at(5, 12));
		insertList("Party", "Silver", 0, 0, true, at(6, 9));
		insertList("Open", "Silver", 0, 0, false, 0);
		ContentValues task = new ContentValues();
		task.put("title", "Pack bags");
		task.put("remark", "");
		task.put("ref_id", trip);
		task.put("task_type", 0);
		task.put("task_state", 1);
		task.put("created_time", at(4, 9));
		task.put("closed_time", at(5, 9));
		resolver().insert(TaskItemColumns.uri, task);

		// newest day first: [2024-03-06, Party, 2024-03-05, Move, Trip]
		startHistory(5);
		View decor = activity.getWindow().getDecorView();
		assertNotNull(find(decor, "2024-03-06"));
		assertNotNull(find(decor, "2024-03-05"));
		// Position 4 is Trip, closed earlier than Move on the same day, so within a day the later
		// closing comes first. Trip shows 1/2 from its done and total counts.
		assertNotNull(find(list.getChildAt(4), "1/2"));

		// Tapping Trip opens a dialog whose WebView is loaded with HTML that must include Pack
		// bags, Trip's one task.
		list.performItemClick(list.getChildAt(4), 4, list.getItemIdAtPosition(4));
		shadowOf(Looper.getMainLooper()).idle();
		Dialog tasks = ShadowDialog.getLatestDialog();
		assertTrue(tasks.isShowing());
		WebView page = (WebView) find(tasks.getWindow().getDecorView(), WebView.class);
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Pack bags"));
		tasks.dismiss();

		// content_image is the clear-history control. Confirming removes every finished list,
		// keeps Open, and empties the list view, headers included.
		activity.findViewById(R.id.content_image).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(listValue("is_finish=1", "title"));
		assertEquals("Open", listValue("title='Open'", "title"));
		assertEquals(0, list.getCount());
	}

	@Test
	public void recreatedScreenShowsOneList() {
		ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class).setup();
		// After a recreate, the history list view is expected to hold exactly one child.
		controller.recreate();
		assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.historyList)).getChildCount());
	}

	@Test
	public void createdDateShowsOnlyWhenPreferenceIsOn() throws Exception {
		// One finished list gives one day header plus one row, hence a count of 2 and the row at
		// child 1.
		insertList("Trip", "Orange", 0, 0, true, at(5, 10));
		startHistory(2);
		assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.history_item_created).getVisibility());

		// commit() writes synchronously, so the preference is in place before the screen is built
		// again.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("pref_key_show_history_created", false).commit();
		startHistory(2);
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.history_item_created).getVisibility());
	}
}
