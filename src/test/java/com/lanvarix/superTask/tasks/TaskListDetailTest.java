/*
 * Robolectric tests of the screen that shows one task list. Each test opens TaskListDetailActivity
 * through Tasks.open, or AppActivity on a large screen, then acts on a view and checks the
 * provider through Tasks.count and Tasks.guideList, or checks the list adapter. The tests expect
 * list 1 to start with three tasks and list 42 with none. Any step that makes a loader reload must
 * be followed by Tasks.idle before the adapter is read. The helpers taskList and popup are also
 * used by TaskRowTest.
 */
package com.lanvarix.superTask.tasks;

import static com.lanvarix.superTask.tasks.Tasks.count;
import static com.lanvarix.superTask.tasks.Tasks.guideList;
import static com.lanvarix.superTask.tasks.Tasks.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.activity.AppActivity;
import com.lanvarix.superTask.activity.CronTaskNewActivity;
import com.lanvarix.superTask.activity.HistoryActivity;
import com.lanvarix.superTask.activity.NormalTaskNewActivity;
import com.lanvarix.superTask.activity.PicTaskNewActivity;
import com.lanvarix.superTask.activity.SettingActivity;
import com.lanvarix.superTask.activity.TaskListDetailActivity;
import com.lanvarix.superTask.resource.contentProvider.DataAccess;
import com.lanvarix.superTask.resource.contentProvider.TaskItemColumns;

/** The tasks of a list, quick add and the new-task popup, on phones and large screens. */
@RunWith(RobolectricTestRunner.class)
public class TaskListDetailTest {

	/**
	 * The overlay view is a ViewGroup whose first child is the task ListView; any other first
	 * child makes the cast throw ClassCastException. Phones pass R.id.task_overlay_view, and the
	 * large-screen pane passes R.id.overlay_view.
	 */
	static ListView taskList(Activity activity, int overlayId) {
		return (ListView) ((ViewGroup) activity.findViewById(overlayId)).getChildAt(0);
	}

	@Test
	public void detailShowsTheListsTasksAndReloads() {
		// List 1, task 0 and state 0 go in as the intent extras list_id, task_id and task_state.
		TaskListDetailActivity activity = Tasks.open(TaskListDetailActivity.class, 1, 0, 0);
		ListView list = taskList(activity, R.id.task_overlay_view);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(View.GONE, activity.findViewById(R.id.task_list_empty).getVisibility());

		// the refresh action reloads the rows into a new cursor
		Cursor shown = ((CursorAdapter) list.getAdapter()).getCursor();
		// The refresh action is found by its content description, the menu_refresh string, and
		// get(0) throws if no view carries it.
		ArrayList<View> refresh = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(refresh, activity.getString(R.string.menu_refresh),
				View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		refresh.get(0).performClick();
		// Without idle the old cursor would still be in the adapter and assertNotSame would fail.
		idle();
		assertNotSame(shown, ((CursorAdapter) list.getAdapter()).getCursor());

		// a provider write broadcasts TASK_DATABASE_UPDATED, which reloads the rows
		DataAccess.newTask(activity.getContentResolver(), "Added elsewhere", "", 1, 0);
		idle();
		// The three starting rows plus the one just written give 4.
		assertEquals(4, list.getAdapter().getCount());

		// getNextStartedActivity removes the intent it returns, so each check sees only the
		// activity started by the click just before it.
		shadowOf(activity).clickMenuItem(R.id.menu_action_history);
		assertEquals(HistoryActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		shadowOf(activity).clickMenuItem(R.id.menu_action_setting);
		assertEquals(SettingActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void listWithoutTasksShowsTheEmptyView() {
		// List 42 is expected to hold no tasks, so the empty view shows and the adapter has 0
		// rows.
		TaskListDetailActivity activity = Tasks.open(TaskListDetailActivity.class, 42, 0, 0);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.task_list_empty).getVisibility());
		assertEquals(0, taskList(activity, R.id.task_overlay_view).getAdapter().getCount());
	}

	@Test
	public void enterOrDoneAddsANormalTaskAndBlankAddsNothing() {
		TaskListDetailActivity activity = Tasks.open(TaskListDetailActivity.class, 1, 0, 0);
		EditText input = (EditText) activity.findViewById(R.id.task_new_input);
		// The spaces around the title are expected to be trimmed, since the query below matches
		// 'Buy milk' exactly; task_type 0 marks a normal task.
		input.setText("  Buy milk ");
		// Only the ACTION_DOWN of Enter is sent, so the test expects the task to be added on the
		// down event alone.
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals(1, count(TaskItemColumns.uri, "title = 'Buy milk' AND ref_id = 1 AND task_type = 0"));
		// A successful add clears the field for the next title.
		assertEquals("", input.getText().toString());
		input.setText("Call Bob");
		input.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(1, count(TaskItemColumns.uri, "title = 'Call Bob' AND ref_id = 1"));
		// The two adds take total_num of list 1 from 3 to 5.
		assertEquals(5, guideList("total_num"));

		// A title of spaces only adds nothing by either Enter or Done, so both counts stay at 5.
		input.setText("   ");
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		input.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(5, count(TaskItemColumns.uri, "ref_id = 1"));
		assertEquals(5, guideList("total_num"));
	}

	@Test
	public void addButtonPopupOpensTheEditorsAndTheNote() {
		TaskListDetailActivity activity = Tasks.open(TaskListDetailActivity.class, 1, 0, 0);
		// items and editors are parallel arrays: items[i] must start editors[i].
		int[] items = { R.id.pop_task_normal, R.id.pop_task_picture, R.id.pop_task_reminder };
		Class<?>[] editors = { NormalTaskNewActivity.class, PicTaskNewActivity.class, CronTaskNewActivity.class };
		for (int i = 0; i < items.length; i++) {
			// The popup is opened anew through popup() for each item, and each click is checked
			// for the activity it starts.
			popup(activity, R.id.action_panel_add).getContentView().findViewById(items[i]).performClick();
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(editors[i].getName(), started.getComponent().getClassName());
			// The default of 0 makes a missing list_id extra fail the check.
			assertEquals(1, started.getLongExtra("list_id", 0));
		}
		// The note item shows a dialog instead of starting an activity.
		popup(activity, R.id.action_panel_add).getContentView().findViewById(R.id.pop_task_note).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	/**
	 * Clicks the button, takes the latest popup window from the application's shadow and asserts
	 * that it is showing, so a button that shows no popup fails here.
	 */
	static PopupWindow popup(Activity activity, int buttonId) {
		activity.findViewById(buttonId).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		return popup;
	}

	@Test
	@Config(qualifiers = "large")
	public void fragmentAddsTasksAndOpensThePopup() {
		// With the large qualifier, AppActivity holds the list pane whose input field and list are
		// read below. idle lets the pane's loader deliver before those views are used.
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		idle();
		EditText input = (EditText) activity.findViewById(R.id.input_title_field);
		input.setText("From the pane");
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		input.setText("And again");
		input.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// Two titles are added and the blank one is ignored, so list 1 goes from 3 to 5 tasks.
		input.setText(" ");
		input.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// The provider is read before idle, so the adds are expected to be written by the time the
		// key and editor handlers return; only the adapter needs idle.
		assertEquals(5, count(TaskItemColumns.uri, "ref_id = 1"));
		assertEquals(5, guideList("total_num"));
		idle();
		assertEquals(5, taskList(activity, R.id.overlay_view).getAdapter().getCount());

		// On the pane the popup opens from clear_button, and its cron_task_layout item starts
		// CronTaskNewActivity with the pane's list 1.
		popup(activity, R.id.clear_button).getContentView().findViewById(R.id.cron_task_layout).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(CronTaskNewActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getLongExtra("list_id", 0));
	}
}
