/*
 * Exercises AppActivity's list screen and the list editor on a wide phone screen, plus one large
 * landscape case. Rows show done/total and colour, and the screen supports a colour filter and
 * refresh. A list opens as a new activity or beside the list. Lists are created and edited in
 * TaskListNewActivity, and a multi-select action mode completes, deletes or edits them. Data goes
 * in through ListsScreens, and the screen is expected to reload on each write's broadcast, so most
 * checks wait for a row instead of reading the list at once.
 */
package com.lanvarix.superTask.lists;

import static com.lanvarix.superTask.lists.ListsScreens.find;
import static com.lanvarix.superTask.lists.ListsScreens.insertList;
import static com.lanvarix.superTask.lists.ListsScreens.listValue;
import static com.lanvarix.superTask.lists.ListsScreens.resolver;
import static com.lanvarix.superTask.lists.ListsScreens.row;
import static com.lanvarix.superTask.lists.ListsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.activity.AppActivity;
import com.lanvarix.superTask.activity.TaskListDetailActivity;
import com.lanvarix.superTask.activity.TaskListNewActivity;
import com.lanvarix.superTask.resource.contentProvider.TaskListColumns;
import com.lanvarix.superTask.resource.contentProvider.TaskItemColumns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen, opening a list, the list editor and the lists action mode.
 * A wide phone screen keeps the menu and action-mode items out of the overflow popup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h400dp-normal")
public class MainScreenTest {

	private AppActivity activity;
	private ListView list;

	/**
	 * Waits for each named row, since rows arrive from a loader; with no titles it returns right
	 * after setup.
	 */
	private void startMain(String... titles) throws InterruptedException {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		list = (ListView) activity.findViewById(R.id.task_list);
		for (String title : titles) {
			waitUntil(() -> row(list, title) != null);
		}
	}

	private void tap(String title) {
		View row = row(list, title);
		// The position comes from the row view itself, so the click reaches the row showing the
		// title whatever the sort order.
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void longPress(String title) {
		View row = row(list, title);
		int position = list.getPositionForView(row);
		// Calls the registered long-click listener directly, which is how these tests start the
		// action mode.
		list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View decor() {
		return activity.getWindow().getDecorView();
	}

	@Test
	public void listsShowCountsFilterByColourAndRefresh() throws Exception {
		// Waits for the guide list with id 1, whatever its stored title.
		startMain(listValue(1, "title"));
		// a provider write broadcasts; AppUpdateReceiver reloads the screen
		insertList("Errands", "Orange", 1, 2, false, 0);
		waitUntil(() -> row(list, "Errands") != null);
		assertNotNull(find(row(list, "Errands"), "1/2"));
		// The row's colour strip must carry the same colour as the orange drawable.
		assertEquals(((ColorDrawable) activity.getResources().getDrawable(R.drawable.orange)).getColor(),
				((ColorDrawable) row(list, "Errands").findViewById(R.id.task_list_item_color).getBackground()).getColor());

		// Index 3 picks Orange in the order the comment gives, so only Errands remains.
		activity.getSupportActionBar().setSelectedNavigationItem(3); // default, Belizehole, Wisteria, Orange
		waitUntil(() -> list.getChildCount() == 1 && row(list, "Errands") != null);
		assertNotNull("the spinner names the colour", find(decor(), activity.getString(R.string.Orange)));

		String refresh = activity.getString(R.string.menu_refresh);
		// While the reload runs, a progress bar takes the refresh item's place. It must return
		// before the row count is checked.
		find(decor(), refresh).performClick();
		assertNull("progress bar replaces the refresh button while loading", find(decor(), refresh));
		waitUntil(() -> find(decor(), refresh) != null);
		assertEquals("the colour filter survives the reload", 1, list.getChildCount());
	}

	@Test
	public void tappingListOnPhoneOpensDetailActivity() throws Exception {
		startMain(listValue(1, "title"));
		tap(listValue(1, "title"));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(TaskListDetailActivity.class.getName(), started.getComponent().getClassName());
		// Both extras must describe list 1: its id as a long and its stored title.
		assertEquals(1L, started.getLongExtra("list_id", 0));
		assertEquals(listValue(1, "title"), started.getStringExtra("list_title"));
	}

	@Test
	@Config(qualifiers = "large-land")
	public void tappingListOnLargeScreenShowsItBeside() throws Exception {
		long id = insertList("Errands", "Orange", 0, 1, false, 0);
		ContentValues task = new ContentValues();
		task.put("title", "Buy milk");
		task.put("remark", "");
		task.put("ref_id", id);
		task.put("task_type", 0);
		task.put("task_state", 0);
		task.put("created_time", System.currentTimeMillis());
		resolver().insert(TaskItemColumns.uri, task);
		startMain("Errands");

		tap("Errands");
		// No activity starts; the list's title moves to the activity title and its task appears in
		// the pane beside.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Errands", activity.getTitle().toString());
		waitUntil(() -> find(decor(), "Buy milk") != null);
		// a task write broadcasts; AppUpdateReceiver reloads the pane beside
		task.put("title", "Buy bread");
		// Inserting the same values with a new title adds a second task, which the pane must show
		// after its reload.
		resolver().insert(TaskItemColumns.uri, task);
		waitUntil(() -> find(decor(), "Buy bread") != null);
	}

	private TaskListNewActivity openEditor(Intent intent, String title) {
		TaskListNewActivity editor = Robolectric.buildActivity(TaskListNewActivity.class, intent).setup().get();
		((TextView) editor.findViewById(R.id.task_list_title)).setText(title);
		return editor;
	}

	private static boolean save(TaskListNewActivity editor) {
		// The submit button sits in the action bar, so it is looked up from the decor view.
		editor.getWindow().getDecorView().findViewById(R.id.action_bar_create_list_submit).performClick();
		assertTrue(editor.isFinishing());
		// A false task_list_refresh means the editor saved nothing, as happens for a blank title.
		return shadowOf(editor).getResultIntent().getBooleanExtra("task_list_refresh", false);
	}

	private static int listCount() {
		Cursor c = resolver().query(TaskListColumns.uri, TaskListColumns.projection, null, null, null);
		int count = c.getCount();
		c.close();
		return count;
	}

	@Test
	public void newListGetsTitleAndTappedSwatchBlankTitleSavesNothing() throws Exception {
		startMain();
		find(decor(), activity.getString(R.string.menu_new_list)).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(TaskListNewActivity.class.getName(), intent.getComponent().getClassName());

		// no swatch tapped and no colour filter: the default colour
		assertTrue(save(openEditor(intent, " Errands ")));
		assertEquals("Belizehole", listValue("title='Errands'", "color"));
		assertEquals("0", listValue("title='Errands'", "is_finish"));
		// The same intent is reused; with no list_id in it, each save creates a new list.
		TaskListNewActivity editor = openEditor(intent, "Chores");
		editor.findViewById(R.id.task_list_color_pumpkin).performClick();
		save(editor);
		assertEquals("Pumpkin", listValue("title='Chores'", "color"));

		int before = listCount();
		// A title of spaces only returns no refresh flag and adds no row.
		assertFalse(save(openEditor(intent, "   ")));
		assertEquals(before, listCount());
	}

	@Test
	public void editingKeepsStoredColourUnlessSwatchTapped() throws Exception {
		long id = insertList("Errands", "Orange", 0, 0, false, 0);
		// With list_id the editor updates that row: the title changes while the colour stays
		// Orange until a swatch is tapped.
		Intent intent = new Intent().putExtra("list_id", id);
		assertTrue(save(openEditor(intent, "Chores")));
		assertEquals("Chores", listValue(id, "title"));
		assertEquals("Orange", listValue(id, "color"));

		TaskListNewActivity editor = openEditor(intent, "Chores");
		editor.findViewById(R.id.task_list_color_silver).performClick();
		save(editor);
		assertEquals("Silver", listValue(id, "color"));
	}

	@Test
	public void actionModeCompletesAndDeletesSelectedLists() throws Exception {
		long a = insertList("A", "Orange", 0, 0, false, 0);
		long b = insertList("B", "Orange", 0, 0, false, 0);
		long c = insertList("C", "Orange", 0, 0, false, 0);
		startMain("A", "B", "C");

		longPress("A");
		tap("B");
		// The selection text is a leading space, the count 2 and the selected-items string.
		assertNotNull(find(decor(), " 2" + activity.getString(R.string.text_selected_items)));
		find(decor(), activity.getString(R.string.menu_multi_complete)).performClick();
		// Both selected lists are finished with a closed_time stamp. Unselected C stays open, and
		// the finished lists drop out of the main list.
		assertEquals("1", listValue(a, "is_finish"));
		assertEquals("1", listValue(b, "is_finish"));
		assertTrue(Long.parseLong(listValue(b, "closed_time")) > 0);
		assertEquals("0", listValue(c, "is_finish"));
		waitUntil(() -> row(list, "A") == null && row(list, "C") != null);

		// After this menu item, tapping C is expected to select it rather than open it, so delete
		// removes C's row.
		shadowOf(activity).clickMenuItem(R.id.menu_edit_item);
		tap("C");
		find(decor(), activity.getString(R.string.menu_multi_delete)).performClick();
		assertNull(listValue(c, "title"));
	}

	@Test
	public void actionModeEditsExactlyOneListAndWarnsOnMore() throws Exception {
		long a = insertList("A", "Orange", 0, 0, false, 0);
		insertList("B", "Orange", 0, 0, false, 0);
		startMain("A", "B");
		longPress("A");
		tap("B");
		String edit = activity.getString(R.string.menu_multi_edit);
		find(decor(), edit).performClick();
		// With two lists selected, edit shows the warning text and starts no activity.
		assertNotNull(find(decor(), activity.getString(R.string.msg_editMore) + " " + activity.getString(R.string.toast_waring)));
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Tapping B again deselects it and leaves only A, so edit opens the editor with A's id.
		tap("B");
		find(decor(), edit).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(TaskListNewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(a, intent.getLongExtra("list_id", 0));
	}
}
