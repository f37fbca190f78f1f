/*
 * Drives the normal, timed and picture task editors and the image viewer, then checks the rows
 * they write through the task, cron and image content providers. Editors are opened with
 * Tasks.open, passing the value later stored as ref_id, a task id that is 0 for a new task, and a
 * last argument of 1 when opening the finished task. Tasks.count, value and guideList read the
 * providers afterwards. Action-bar buttons are pressed through bar(). The picture tests register
 * MediaScanner under the media authority so the camera flow can resolve its output file, then
 * return a freshly written PNG as the camera result.
 */
package com.lanvarix.superTask.tasks;

import static com.lanvarix.superTask.tasks.Tasks.count;
import static com.lanvarix.superTask.tasks.Tasks.guideList;
import static com.lanvarix.superTask.tasks.Tasks.idle;
import static com.lanvarix.superTask.tasks.Tasks.shows;
import static com.lanvarix.superTask.tasks.Tasks.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.activity.CronTaskNewActivity;
import com.lanvarix.superTask.activity.ImageDisplayActivity;
import com.lanvarix.superTask.activity.NormalTaskNewActivity;
import com.lanvarix.superTask.activity.PicTaskNewActivity;
import com.lanvarix.superTask.resource.contentProvider.CronItemColumns;
import com.lanvarix.superTask.resource.contentProvider.ImageItemColumns;
import com.lanvarix.superTask.resource.contentProvider.TaskItemColumns;
import com.lanvarix.superTask.util.ImageUtils;

/** The normal, timed and picture task editors and the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class TaskEditorsTest {

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * The editors' buttons sit in the action bar's custom view; idling after the click lets saves
	 * and dialogs finish before the checks.
	 */
	private static void bar(SherlockFragmentActivity activity, int id) {
		activity.getSupportActionBar().getCustomView().findViewById(id).performClick();
		idle();
	}

	@Test
	public void normalTaskIsAddedEditedAndShownReadOnlyWhenDone() {
		NormalTaskNewActivity blank = Tasks.open(NormalTaskNewActivity.class, 1, 0, 0);
		// A title of only spaces counts as empty: saving just finishes, and ref_id 1 still has its
		// 3 rows.
		type(blank, R.id.edit_title, "  ");
		bar(blank, R.id.save_button);
		assertTrue(blank.isFinishing());
		assertEquals(3, count(TaskItemColumns.uri, "ref_id = 1"));

		NormalTaskNewActivity add = Tasks.open(NormalTaskNewActivity.class, 1, 0, 0);
		// The surrounding spaces are expected to be trimmed, so the title is stored as "Plan
		// trip".
		type(add, R.id.edit_title, " Plan trip ");
		type(add, R.id.edit_remark, "by train");
		assertTrue(add.findViewById(R.id.edit_remark).getHeight() > 0); // beside the ad banner
		bar(add, R.id.save_button);
		assertEquals(1, count(TaskItemColumns.uri, "title = 'Plan trip' AND remark = 'by train' AND task_type = 0 AND ref_id = 1"));
		// Adding one task raises the guide list's total from 3 to 4.
		assertEquals(4, guideList("total_num"));

		long id = value(TaskItemColumns.uri, "_id", "title = 'Plan trip'");
		NormalTaskNewActivity edit = Tasks.open(NormalTaskNewActivity.class, 1, id, 0);
		assertEquals("by train", ((EditText) edit.findViewById(R.id.edit_remark)).getText().toString());
		type(edit, R.id.edit_title, "Plan holiday");
		bar(edit, R.id.save_button);
		assertEquals(1, count(TaskItemColumns.uri, "_id = " + id + " AND title = 'Plan holiday'"));
		// Editing an existing task must leave the total at 4.
		assertEquals(4, guideList("total_num"));

		// The task is marked done straight through the resolver, without going through any editor.
		ContentValues done = new ContentValues();
		done.put("task_state", 1);
		done.put("closed_time", 1400000000000L);
		edit.getContentResolver().update(TaskItemColumns.uri, done, "_id = " + id, null);
		// Opened with 1 as the last argument, the finished task is read-only: the title is
		// disabled and the closed time is shown.
		NormalTaskNewActivity view = Tasks.open(NormalTaskNewActivity.class, 1, id, 1);
		assertFalse(view.findViewById(R.id.edit_title).isEnabled());
		assertEquals(View.VISIBLE, view.findViewById(R.id.closedTime).getVisibility());
	}

	@Test
	public void timedTaskNeedsDateTimeAndTitleThenStoresItsCronItem() {
		CronTaskNewActivity activity = Tasks.open(CronTaskNewActivity.class, 1, 0, 0);
		bar(activity, R.id.save_button);
		// Saving with no date chosen shows the date error and keeps the editor open.
		assertTrue(shows(activity, R.string.cron_choose_date_error));

		activity.findViewById(R.id.date_picker_button).performClick();
		AlertDialog dateDialog = ShadowAlertDialog.getLatestAlertDialog();
		// Picks "tomorrow" in the date dialog and confirms with its neutral button.
		dateDialog.findViewById(R.id.textView_tomo).performClick();
		Tasks.press(dateDialog, AlertDialog.BUTTON_NEUTRAL);
		bar(activity, R.id.save_button);
		assertTrue(shows(activity, R.string.cron_choose_time_error));

		activity.findViewById(R.id.time_picker_button).performClick();
		TimePickerDialog timeDialog = (TimePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
		// 9:30 is expected to be stored as (9 × 60 + 30) × 60,000 = 34,200,000 ms, matching
		// cron_time below.
		timeDialog.updateTime(9, 30);
		Tasks.press(timeDialog, AlertDialog.BUTTON_POSITIVE);
		type(activity, R.id.edit_title, " ");
		bar(activity, R.id.save_button);
		assertTrue(shows(activity, R.string.cron_task_name_error));
		// With a date and time set but a blank title, the editor shows the title error and stays
		// open.
		assertFalse(activity.isFinishing());

		type(activity, R.id.edit_title, "Wake up");
		bar(activity, R.id.save_button);
		assertTrue(activity.isFinishing());
		long id = value(TaskItemColumns.uri, "_id", "title = 'Wake up' AND task_type = 1 AND ref_id = 1");
		assertEquals(34200000L, value(CronItemColumns.uri, "cron_time", "item_ref_id = " + id));
		assertEquals(4, guideList("total_num"));

		CronTaskNewActivity edit = Tasks.open(CronTaskNewActivity.class, 1, id, 0);
		((CheckBox) edit.findViewById(R.id.cron_enabled_checkbox)).setChecked(false);
		bar(edit, R.id.save_button);
		assertEquals(0, value(CronItemColumns.uri, "cron_state", "item_ref_id = " + id));
		assertEquals(34200000L, value(CronItemColumns.uri, "cron_time", "item_ref_id = " + id));
	}

	/** The system media scanner the camera intent asks about file URIs; it hands the file back. */
	public static final class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// Returns whatever path arrives as arg as a file URI under EXTRA_STREAM; the other
			// provider operations do nothing.
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			// Returning true marks the provider as loaded.
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Lets the camera "take" a picture into the file the editor asked for. */
	private static String takePhoto(PicTaskNewActivity activity) throws Exception {
		// Registered before the camera button is pressed, so the camera flow finds a provider for
		// the media authority.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		activity.findViewById(R.id.ib_camera).performClick();
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		// The camera request is expected to use request code 3.
		assertEquals(3, request.requestCode);
		// The editor picks the output file. A 40 by 30 PNG is written there before RESULT_OK is
		// delivered, and that result reaches the editor's result handling.
		File file = new File(((Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		writePng(file, 40, 30);
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
		return file.getPath();
	}

	private static void writePng(File file, int width, int height) throws Exception {
		FileOutputStream out = new FileOutputStream(file);
		// PNG compression is lossless, so the quality argument of 100 has no effect.
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	@Test
	public void pictureTaskStoresItsImagesAndRemovesThemAfterAsking() throws Exception {
		PicTaskNewActivity activity = Tasks.open(PicTaskNewActivity.class, 1, 0, 0);
		String path = takePhoto(activity);
		LinearLayout images = (LinearLayout) activity.findViewById(R.id.lv_image_container);
		// One photo gives one preview row, and tapping it opens the viewer with the same path in
		// "image_path".
		assertEquals(1, images.getChildCount());
		images.getChildAt(0).findViewById(R.id.iv_task_pic).performClick();
		Intent viewer = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageDisplayActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(path, viewer.getStringExtra("image_path"));

		bar(activity, R.id.bt_done);
		// Saving without a title shows the error, and only a titled save finishes the editor.
		assertTrue(shows(activity, R.string.text_title_not_empty));
		type(activity, R.id.et_title, "Receipts");
		bar(activity, R.id.bt_done);
		assertTrue(activity.isFinishing());
		long id = value(TaskItemColumns.uri, "_id", "title = 'Receipts' AND task_type = 2 AND ref_id = 1");
		// The stored image row must carry the task's id, the file path and image_from 1.
		assertEquals(1, count(ImageItemColumns.uri, "item_ref_id = " + id + " AND path = '" + path + "' AND image_from = 1"));

		// editing: a removal asks first, then drops the row, the view and the file
		PicTaskNewActivity edit = Tasks.open(PicTaskNewActivity.class, 1, id, 0);
		LinearLayout stored = (LinearLayout) edit.findViewById(R.id.lv_image_container);
		// On a saved task the remove button only asks; the row stays until the positive answer.
		stored.getChildAt(0).findViewById(R.id.ib_remove).performClick();
		assertEquals(1, stored.getChildCount());
		Tasks.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, stored.getChildCount());
		assertEquals(0, count(ImageItemColumns.uri, "item_ref_id = " + id));
		// After confirming, the provider row, the preview and the file on disk are all gone.
		assertFalse(new File(path).exists());
	}

	@Test
	public void galleryPicksTheUsersPhotosAndPreviewsKeepTheirSize() throws Exception {
		PicTaskNewActivity activity = Tasks.open(PicTaskNewActivity.class, 1, 0, 0);
		activity.findViewById(R.id.ib_image).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The gallery pick targets the external images content URI.
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

		File large = File.createTempFile("large", ".png");
		writePng(large, 1000, 1000);
		// A 1000 by 1000 file decoded for a 100 by 100 target must still come back wider than 50
		// pixels.
		assertTrue(ImageUtils.getImageBitmap(large.getPath(), 100, 100).getWidth() > 50);
	}

	@Test
	public void newPictureTaskRemovesAtOnceAndRejectsABadUrl() throws Exception {
		// Background tasks run inline on the calling thread, so removals and the URL check finish
		// before the assertions.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		PicTaskNewActivity activity = Tasks.open(PicTaskNewActivity.class, 1, 0, 0);
		String path = takePhoto(activity);
		LinearLayout images = (LinearLayout) activity.findViewById(R.id.lv_image_container);
		// On a new task the remove button acts at once with no dialog, and it also deletes the
		// file.
		images.getChildAt(0).findViewById(R.id.ib_remove).performClick();
		assertEquals(0, images.getChildCount());
		assertFalse(new File(path).exists());

		activity.findViewById(R.id.ib_text).performClick();
		AlertDialog urlDialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(urlDialog).getView()).setText("not a url");
		Tasks.press(urlDialog, AlertDialog.BUTTON_POSITIVE);
		// Text that is not a URL shows the error and adds no image.
		assertTrue(shows(activity, R.string.error_wrong_url));
		assertEquals(0, images.getChildCount());
	}

	@Test
	public void imageViewerShowsTheImageOrTheLoadFailedNotice() throws Exception {
		File file = File.createTempFile("shown", ".png");
		writePng(file, 40, 30);
		Intent intent = new Intent().putExtra("image_path", file.getPath());
		ImageDisplayActivity shown = Robolectric.buildActivity(ImageDisplayActivity.class, intent).setup().get();
		// Once the image has loaded, the progress view is hidden and the image view has a height.
		assertEquals(View.GONE, shown.findViewById(R.id.progress_view).getVisibility());
		assertTrue(shown.findViewById(R.id.task_image).getHeight() > 0);

		// Without an "image_path" extra, the viewer shows the load-failed notice.
		ImageDisplayActivity missing = Robolectric.buildActivity(ImageDisplayActivity.class).setup().get();
		assertTrue(shows(missing, R.string.image_load_failed));
	}
}
