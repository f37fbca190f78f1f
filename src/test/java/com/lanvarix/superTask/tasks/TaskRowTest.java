/*
 * Robolectric tests of the gestures on one task row of list 1. Each row is built by row(), and the
 * gestures are sent by drag() or by raw touch events. A left swipe toggles the task between open
 * and done and moves done_num of list 1. A right swipe deletes the task: at once when
 * pref_key_notice_delete_alert is false, otherwise after the dialog's positive button. A tap
 * starts the editor. Each test must set activity before calling row(), and every gesture ends with
 * idle so that the provider and the adapter reflect it.
 */
package com.lanvarix.superTask.tasks;

import static com.lanvarix.superTask.tasks.Tasks.count;
import static com.lanvarix.superTask.tasks.Tasks.guideList;
import static com.lanvarix.superTask.tasks.Tasks.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.activity.NormalTaskNewActivity;
import com.lanvarix.superTask.activity.TaskListDetailActivity;
import com.lanvarix.superTask.resource.contentProvider.TaskItemColumns;
import com.lanvarix.superTask.ui.dialog.TaskItemView;

/** Swiping a task row runs the preference action of that side; a tap opens its editor. */
@RunWith(RobolectricTestRunner.class)
public class TaskRowTest {

	/**
	 * Each test sets this through Tasks.open, and row() reads its task list.
	 */
	private TaskListDetailActivity activity;

	private TaskItemView row(int position) {
		ListView list = TaskListDetailTest.taskList(activity, R.id.task_overlay_view);
		// A null convertView makes the adapter build a new TaskItemView bound to the current
		// cursor, so calling row() again after a reload gives a fresh view. That view is not
		// attached to the ListView.
		return (TaskItemView) list.getAdapter().getView(position, null, list);
	}

	/** Drags the row by dx pixels (past the 150 dp threshold at density 1) and lets go. */
	private static void drag(TaskItemView row, int dx) {
		// All four events share the down time t and are 20 ms apart, starting at x 200, y 20.
		long t = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 20, 0));
		// The first move goes a quarter of the way, for example to x 125 for dx -300, so the row
		// sees a move before the final one.
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200 + dx / 4, 20, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 200 + dx, 20, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 200 + dx, 20, 0));
		// idle lets the database write and the loader's reload land before the caller asserts.
		idle();
	}

	@Test
	public void leftSwipeMarksDoneThenUndone() {
		activity = Tasks.open(TaskListDetailActivity.class, 1, 0, 0);
		// The task id is read before the swipe, so the checks follow that task whatever row it
		// ends up in.
		long id = row(0).getTaskItem().getTaskId();
		drag(row(0), -300);
		assertEquals(1, count(TaskItemColumns.uri, "_id = " + id + " AND task_state = 1 AND closed_time > 0"));
		assertEquals(1, guideList("done_num"));
		// The second swipe goes to whichever task is first after the reload; the id check expects
		// it to be the same task, now done, which becomes open again.
		drag(row(0), -300);
		assertEquals(1, count(TaskItemColumns.uri, "_id = " + id + " AND task_state = 0"));
		assertEquals(0, guideList("done_num"));
		// a short drag runs nothing
		drag(row(0), -100);
		assertEquals(0, guideList("done_num"));
	}

	@Test
	public void rightSwipeDeletesAtOnceWhenTheAlertIsOff() {
		// The preference is written before the activity opens, and commit returns only after the
		// write.
		PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
				.edit().putBoolean("pref_key_notice_delete_alert", false).commit();
		activity = Tasks.open(TaskListDetailActivity.class, 1, 0, 0);
		long id = row(0).getTaskItem().getTaskId();
		drag(row(0), 300);
		assertEquals(0, count(TaskItemColumns.uri, "_id = " + id));
		// Three tasks less the deleted one leave 2, both in total_num and in the adapter.
		assertEquals(2, guideList("total_num"));
		assertEquals(2, TaskListDetailTest.taskList(activity, R.id.task_overlay_view).getAdapter().getCount());
	}

	@Test
	public void rightSwipeAsksBeforeDeletingWhenTheAlertIsOn() {
		// No preference is written here, so the test relies on the delete alert being on by
		// default.
		activity = Tasks.open(TaskListDetailActivity.class, 1, 0, 0);
		long id = row(0).getTaskItem().getTaskId();
		drag(row(0), 300);
		// Until the dialog is answered, the task is still there.
		assertEquals(1, count(TaskItemColumns.uri, "_id = " + id));
		Tasks.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, count(TaskItemColumns.uri, "_id = " + id));
		assertEquals(2, guideList("total_num"));
	}

	@Test
	public void tapOpensTheEditorOfTheTasksType() {
		activity = Tasks.open(TaskListDetailActivity.class, 1, 0, 0);
		// Row 1 is expected to be a normal task, since the tap must start NormalTaskNewActivity.
		TaskItemView row = row(1);
		long t = SystemClock.uptimeMillis();
		// A down and an up 50 ms apart at the same point, with no move in between, count as a tap
		// rather than a swipe.
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(NormalTaskNewActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getLongExtra("list_id", 0));
		assertEquals(row.getTaskItem().getTaskId(), started.getLongExtra("task_id", 0));
		// The default of -1 makes a missing task_state fail the check; 0 is the open state.
		assertEquals(0, started.getIntExtra("task_state", -1));
	}
}
