/*
 * Creates a new task, or edits an existing one, whose content is a title, a remark and a row of
 * image attachments. onCreate reads list_id, task_id and task_state from the launching intent. A
 * positive task id switches to edit mode, loads the task row and its stored images through the
 * content resolver, and renders each image. New images come from the gallery or the camera through
 * onActivityResult; each is shown by addImageView and appended to images with id 0, which is how
 * getNewImages and discardUnsavedImages tell them apart from stored ones. Save, cancel, remove,
 * preview and URL-entry actions go to listener objects that are given this activity.
 */
package com.lanvarix.superTask.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.resource.contentProvider.ImageItemColumns;
import com.lanvarix.superTask.resource.contentProvider.TaskItemColumns;
import com.lanvarix.superTask.resource.model.ImageItem;
import com.lanvarix.superTask.util.AppUtils;
import com.lanvarix.superTask.util.ImageUtils;
import com.lanvarix.superTask.util.PreferenceHelper;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_pic_task_new)
public class PicTaskNewActivity extends BaseActivity implements
		View.OnClickListener {

	@InjectView(R.id.et_title)
	EditText titleEdit;
	@InjectView(R.id.et_remark)
	EditText remarkEdit;
	@InjectView(R.id.ib_camera)
	ImageButton cameraButton;
	@InjectView(R.id.ib_image)
	ImageButton galleryButton;
	@InjectView(R.id.ib_text)
	ImageButton textButton;
	@InjectView(R.id.lv_image_container)
	LinearLayout imageContainer;
	@InjectView(R.id.tv_closed_date)
	TextView closedTimeText;
	@InjectView(R.id.ll_ad_container)
	LinearLayout adContainer;

	/**
	 * Title and remark as read from the stored task in edit mode; they stay null for a new task.
	 */
	String title;
	String remark;
	ContentResolver resolver;
	File imageDir;

	/**
	 * Set before the camera is launched so the request-3 result can find the captured file; a
	 * gallery result overwrites it with the picked content URI.
	 */
	Uri pendingImageUri = null;
	/**
	 * Zero here means a new task; taskState 1 makes the screen read-only, and 0 selects the
	 * save/cancel action bar.
	 */
	long listId = 0;
	long taskId = 0;
	int taskState = 0;
	boolean editing = false;
	/**
	 * Holds items in the order their views were added; stored items carry a nonzero database id.
	 */
	List<ImageItem> images = new ArrayList<ImageItem>();
	/**
	 * Tag source for attachment views. It is only incremented, so tags run 0, 1, 2… in the order
	 * addImageView is called.
	 */
	int imageCount = 0;

	/**
	 * The dialog cannot be dismissed with back. Confirming hands both the item and its row view to
	 * DeleteImageListener; cancelling goes to NoOpDialogListener.
	 */
	final void confirmRemoveImage(ImageItem item, View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.message_confirm_remove_image))
				.setCancelable(false)
				.setPositiveButton(getString(R.string.ok),
						new DeleteImageListener(this, item, view))
				.setNegativeButton(getString(R.string.cancel),
						new NoOpDialogListener(this));
		builder.create().show();
	}

	final void loadImageFromUrl(String url) {
		// The download runs as an asynchronous task, so this returns before the image exists.
		new RemoteImageDownloadTask(this, url).execute();
	}

	// images added in this session that are not stored yet
	final List<ImageItem> getNewImages() {
		List<ImageItem> newImages = new ArrayList<ImageItem>();
		for (ImageItem item : images) {
			// An item counts as new only when it has no database id and has a path; items with a
			// null path are skipped.
			if (item.getId() == 0 && item.getImagePath() != null) {
				newImages.add(item);
			}
		}
		return newImages;
	}

	final void hideSoftKeyboard() {
		// The window token comes from the focused view, so with nothing focused there is no
		// keyboard to hide and the call is skipped.
		if (getCurrentFocus() != null) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resolver = this.getContentResolver();

		Bundle params = getIntent().getExtras();

		// Without extras the defaults stand: a new, open task in list 0.
		if (params != null) {
			listId = params.getLong("list_id", 0);
			taskId = params.getLong("task_id", 0);
			taskState = params.getInt("task_state", 0);
		}

		if (taskId > 0) {
			editing = true;
			Cursor taskCursor = resolver.query(TaskItemColumns.uri,
					TaskItemColumns.projection, "_id=" + taskId, null, null);
			// When no row matches, an error is shown and finish is called. finish does not stop
			// onCreate, so the image query and listener setup below still run.
			if (taskCursor.moveToFirst()) {
				int titleCol = taskCursor.getColumnIndex("title");
				int remarkCol = taskCursor.getColumnIndex("remark");
				title = taskCursor.getString(titleCol);
				remark = taskCursor.getString(remarkCol);
				titleEdit.setText(title);
				remarkEdit.setText(remark);
				// a closed task is shown read-only
				if (taskState == 1) {
					titleEdit.setEnabled(false);
					remarkEdit.setEnabled(false);
					galleryButton.setEnabled(false);
					textButton.setEnabled(false);
					cameraButton.setEnabled(false);
					int closedTimeCol = taskCursor
							.getColumnIndex("closed_time");
					long closedTimeLong = taskCursor.getLong(closedTimeCol);
					CharSequence closedTimeString = DateFormat.format(
							"yyyy-MM-dd kk:mm", new Date(closedTimeLong));
					closedTimeText.setText(this.getString(
							R.string.closed_time_label, closedTimeString));
					closedTimeText.setVisibility(View.VISIBLE);
				}
			} else {
				AppUtils.showError(this, getString(R.string.error_task_notfound));
				finish();
			}
			taskCursor.close();

			Cursor imageCursor = resolver.query(ImageItemColumns.uri,
					ImageItemColumns.projection, "item_ref_id=" + taskId, null,
					null);
			// moveToFirst already positions on row 0, so the counted loop advances with moveToNext
			// after each item instead of before it.
			if (imageCursor.moveToFirst()) {

				int idColumn = imageCursor.getColumnIndex("_id");
				int pathColumn = imageCursor
						.getColumnIndex("path");
				int fromColumn = imageCursor
						.getColumnIndex("image_from");
				int createdCol = imageCursor
						.getColumnIndex("created");
				for (int i = 0; i < imageCursor.getCount(); i++) {
					ImageItem item = new ImageItem(imageCursor.getLong(idColumn), imageCursor
							.getString(pathColumn), imageCursor
							.getInt(fromColumn), imageCursor
							.getLong(createdCol));
					images.add(item);
					imageCursor.moveToNext();
				}
			}
			imageCursor.close();
			// Views are added only after the cursor is closed, in list order, so view tag i
			// matches images index i at this point.
			for (int i = 0; i < images.size(); i++) {
				addImageView(images.get(i).getImagePath());
			}
		}

		galleryButton.setOnClickListener(this);
		textButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		// Camera output goes to superTask/images on external storage; the directory is not created
		// here.
		imageDir = new File(Environment.getExternalStorageDirectory()
				+ "/superTask/images");
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);
		boolean showAd = PreferenceHelper.pref_key_show_ad(sp);
		// The banner view is created and attached only when the show-ad preference is on.
		if (showAd) {
			net.youmi.android.banner.AdView ad = new net.youmi.android.banner.AdView(this,
					net.youmi.android.banner.AdSize.FLUID);
			adContainer.addView(ad);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// An open task gets a custom bar with done and cancel buttons; a closed one falls back to
		// initActionBar. Returning false keeps the options menu from being shown.
		if (taskState == 0) {

			ActionBar actionBar = getSupportActionBar();
			actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
					ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE
							| ActionBar.DISPLAY_SHOW_HOME);
			actionBar.setCustomView(R.layout.actionbar_save);
			actionBar.getCustomView().findViewById(R.id.bt_done)
					.setOnClickListener(new PicTaskSaveListener(this));
			actionBar.getCustomView()
					.findViewById(R.id.bt_cancel)
					.setOnClickListener(new PicTaskCancelListener(this));
		} else {
			initActionBar();
		}
		return false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ib_image:
			Intent imageGalleryIntent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			// Request code 2 (gallery) and 3 (camera) must match the branches in onActivityResult.
			startActivityForResult(imageGalleryIntent, 2);
			break;
		case R.id.ib_camera: {
			// The file is named by the current milliseconds, e.g. 1400000000000.jpg. The camera
			// writes to this URI, so the result handler reads the path from the field rather than
			// from the returned intent.
			pendingImageUri = Uri.fromFile(new File(imageDir,
					System.currentTimeMillis() + ".jpg"));
			Intent imageCaptureIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					pendingImageUri);
			startActivityForResult(imageCaptureIntent, 3);
		}
			break;
		case R.id.ib_text: {
			// The input field is passed to the positive-button listener, which reads the entered
			// URL when OK is pressed.
			final EditText input = new EditText(this);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.message_input_webpage_url))
					.setCancelable(false)
					.setView(input)
					.setPositiveButton(getString(R.string.ok),
							new PicTaskUrlDialogListener(this, input))
					.setNegativeButton(getString(R.string.cancel),
							new DialogCancelListener(this));
			AlertDialog dialog = builder.create();
			dialog.show();

		}

			break;

		default:
			break;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled gallery or camera result adds nothing.
		if (requestCode == 2) {
			if (resultCode == Activity.RESULT_OK) {
				pendingImageUri = data.getData();
				String filePath = ImageUtils.getAbsoluteImagePath(
						pendingImageUri, this);
				addImageView(filePath);
				// Source type 0 marks a gallery pick. deleteImageFile deletes only types 1 and 2,
				// so a gallery original is never removed by this class.
				images.add(new ImageItem(filePath, 0));
			}
		} else if (requestCode == 3) {
			if (resultCode == Activity.RESULT_OK) {
				addImageView(pendingImageUri.getPath());
				// Source type 1 marks a camera capture, whose file this screen created and may
				// later delete.
				images.add(new ImageItem(pendingImageUri.getPath(), 1));
			}
		}

	}

	final void addImageView(String filePath) {
		Log.d("SuperTask", "image path:" + filePath);
		// The counter advances even if decoding fails below; the view is still added and tagged.
		int imgId = this.imageCount++;
		View v = getLayoutInflater().inflate(
				R.layout.lv_item_image_attachment, null);
		ImageView iv = (ImageView) v.findViewById(R.id.iv_task_pic);
		ImageButton ib = (ImageButton) v.findViewById(R.id.ib_remove);
		ib.setTag(imgId);
		iv.setTag(imgId);

		try {
			// The bitmap is scaled against 130 dip converted to pixels. On a read failure the
			// error is only logged and the row is still added, with an empty image.
			Bitmap b = ImageUtils.getImageBitmap(filePath, AppUtils.dipToPx(
					this, 130), -1);
			iv.setImageBitmap(b);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The remove listener gets the whole row view so it can take the row out of the container.
		ib.setOnClickListener(new PicRemoveListener(this, ib, v));
		iv.setOnClickListener(new PicPreviewListener(this, iv));
		imageContainer.addView(v);
	}

	@Override
	public void onBackPressed() {
		// Unsaved files are deleted after the default back handling finishes the activity.
		super.onBackPressed();
		discardUnsavedImages();
	}

	final void discardUnsavedImages() {
		// A new task has nothing stored, so every listed file of a deletable type is removed.
		// While editing, only items without a database id are removed.
		if (!editing) {
			for (ImageItem item : images) {
				deleteImageFile(item);
			}
		} else {
			for (ImageItem item : images) {
				if (item.getId() == 0) {
					deleteImageFile(item);
				}
			}
		}
	}

	static void deleteImageFile(ImageItem item) {
		int fromType = item.getFrom();
		// Only source types 1 and 2 refer to files this app owns; any other type is left on disk.
		if (fromType == 1 || fromType == 2) {
			AppUtils.deleleFile(item.getImagePath());
		}
	}
}
