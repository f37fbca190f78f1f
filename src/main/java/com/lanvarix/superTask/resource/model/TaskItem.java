/*
 * Models one task and applies menu actions to it through the content resolver. DONE and UNDONE
 * rewrite the task row's state and shift its list's done count; DELETE either deletes at once or,
 * when the delete alert preference is on, shows a confirmation dialog whose positive button runs
 * deleteTask. deleteTask removes the row, corrects the list's done and total counts from the
 * item's state, and removes the cron or image rows that point to the task.
 */
package com.lanvarix.superTask.resource.model;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lanvarix.superTask.resource.contentProvider.CronItemColumns;
import com.lanvarix.superTask.resource.contentProvider.DataAccess;
import com.lanvarix.superTask.resource.contentProvider.ImageItemColumns;
import com.lanvarix.superTask.resource.contentProvider.TaskItemColumns;
import com.lanvarix.superTask.util.PreferenceHelper;

import java.io.Serializable;

public final class TaskItem implements Serializable {

	private long closed;

	private long created;

	private long taskId;

	private long refId;

	private String remark;

	private String title;

	private int state;

	private int type;

	public static void onActionMenuItemSelected(final TaskItem item, final Context context,
			final TaskAction action) {
		ContentResolver contentResolver = context.getContentResolver();
		// Every action targets the single row with this id, e.g. task 42 gives _id=42.
		String whereClause = "_id=" + item.getTaskId();
		switch (action) {
			case DONE:
				// Marks the task done and records when, then adds 1 to the list's done count,
				// leaving the total alone.
				ContentValues value = new ContentValues();
				value.put("task_state", 1);
				value.put("closed_time", System.currentTimeMillis());
				contentResolver.update(TaskItemColumns.uri,
						value,
						whereClause,
						null);
				updateListCounts(contentResolver, item.getRefId(), 1, 0);
				break;

			case UNDONE:
				// Reopens the task and takes 1 off the list's done count.
				ContentValues value2 = new ContentValues();
				value2.put("task_state", 0);
				contentResolver.update(TaskItemColumns.uri,
						value2,
						whereClause,
						null);
				updateListCounts(contentResolver, item.getRefId(), -1, 0);
				break;

			case DELETE:
				SharedPreferences defaultSharedPreferences = PreferenceManager
						.getDefaultSharedPreferences(context);
				boolean deleteAlert = PreferenceHelper
						.pref_key_notice_delete_alert(defaultSharedPreferences);
				if (deleteAlert) {
					// ask for confirmation before deleting
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					// setCancelable(false) keeps the dialog up until one of its two buttons is
					// pressed; the message is formatted with the task title.
					builder.setMessage(context.getString(2131492921, item.getTitle()))
							.setCancelable(false)
							.setPositiveButton(context.getString(2131492890),
									new DeleteClickListener(contentResolver, item, whereClause))
							.setNegativeButton(context.getString(2131492888),
									new CancelClickListener());
					builder.create().show();
				} else {
					deleteTask(contentResolver, item, whereClause);
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Uses the state and type held in the item, not values read back from the database, to pick
	 * the count changes and child rows; e.g. a done task in list 7 passes (7, -1, -1), an open one
	 * (7, 0, -1).
	 */
	static void deleteTask(final ContentResolver resolver, final TaskItem taskItem,
			final String whereClause) {
		resolver.delete(TaskItemColumns.uri,
				whereClause,
				null);
		// state 1 means the task was done
		if (taskItem.getState() == 1) {
			updateListCounts(resolver, taskItem.getRefId(), -1, -1);
		} else {
			updateListCounts(resolver, taskItem.getRefId(), 0, -1);
		}
		// type 1: cron item, type 2: image item
		if (taskItem.getType() == 1) {
			Log.d("SuperTask", "delete cron item");
			// Child rows are matched by item_ref_id equal to the task id.
			resolver.delete(CronItemColumns.uri,
					"item_ref_id=" + taskItem.getTaskId(),
					null);
		} else if (taskItem.getType() == 2) {
			Log.d("SuperTask", "delete image item");
			resolver.delete(ImageItemColumns.uri,
					"item_ref_id=" + taskItem.getTaskId(), null);
		}
	}

	/**
	 * doneChange is the change to done_num, totalChange the change to total_num.
	 */
	private static void updateListCounts(final ContentResolver contentResolver,
			final long listId, final int doneChange, final int totalChange) {
		// Passes the deltas on unchanged to DataAccess.
		DataAccess.updateListDoneAndTotalNum(contentResolver, listId, doneChange, totalChange);
	}

	public final long getTaskId() {
		return this.taskId;
	}

	public final void setTaskId(final long taskId) {
		this.taskId = taskId;
	}

	public final long getRefId() {
		return this.refId;
	}

	public final void setRefId(final long refId) {
		this.refId = refId;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(final String title) {
		this.title = title;
	}

	public final long getCreated() {
		return this.created;
	}

	public final void setCreated(final long created) {
		this.created = created;
	}

	public final int getState() {
		return this.state;
	}

	public final void setState(final int state) {
		this.state = state;
	}

	public final int getType() {
		return this.type;
	}

	public final void setType(final int type) {
		this.type = type;
	}

	public final String getRemark() {
		return this.remark;
	}

	public final void setRemark(final String remark) {
		this.remark = remark;
	}

	public final long getClosed() {
		return this.closed;
	}

	public final void setClosed(final long closed) {
		this.closed = closed;
	}
}
