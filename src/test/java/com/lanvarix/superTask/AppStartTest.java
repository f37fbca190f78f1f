/*
 * Checks that a fresh start shows exactly one list in the task list fragment, after running the
 * main looper long enough for the lists to load.
 */
package com.lanvarix.superTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.lanvarix.superTask.activity.AppActivity;
import com.lanvarix.superTask.fragment.TaskListFragment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void launcherShowsTheSeededGuideList() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// An interrupt only cuts one wait short; the loop still idles the looper 100 times.
			try { Thread.sleep(50); } catch (InterruptedException e) { }
		}
		TaskListFragment fragment = (TaskListFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.taskListId);
		assertNotNull(fragment);
		ListView list = (ListView) fragment.getView().findViewById(R.id.task_list);
		// Counts adapter rows rather than on-screen views, so the check holds whatever the layout
		// size.
		assertEquals(1, list.getAdapter().getCount());
	}
}
