/*
 * Adapts the task cursor of one list to rows: each bind reads the row's columns into a fresh
 * TaskItem and hands it to the row view along with the remark preference.
 */
package com.lanvarix.superTask.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanvarix.superTask.resource.model.TaskItem;
import com.lanvarix.superTask.ui.dialog.TaskItemView;

/**
 * Binds the task rows of one list to swipeable TaskItemViews.
 */
public class TaskCursorAdapter extends CursorAdapter {
	private final ListView listView;
	/**
	 * Set through setShowRemarkPrf, which triggers no refresh, so rows pick up the value on their
	 * next bind.
	 */
	private boolean showRemark;

	public TaskCursorAdapter(Context context, ListView listView) {
		// The loader delivers new cursors, so no requery or content observer here.
		super(context, null, 0);
		this.listView = listView;
	}

	public void setShowRemarkPrf(boolean showRemark) {
		this.showRemark = showRemark;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return new TaskItemView(context, listView);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// Columns are looked up by name, so the cursor needs _id, ref_id, title, remark,
		// task_state, task_type, created_time and closed_time, in any order.
		TaskItem item = new TaskItem();
		item.setTaskId(cursor.getLong(cursor.getColumnIndex("_id")));
		item.setRefId(cursor.getLong(cursor.getColumnIndex("ref_id")));
		item.setTitle(cursor.getString(cursor.getColumnIndex("title")));
		item.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
		item.setState(cursor.getInt(cursor.getColumnIndex("task_state")));
		item.setType(cursor.getInt(cursor.getColumnIndex("task_type")));
		item.setCreated(cursor.getLong(cursor.getColumnIndex("created_time")));
		item.setClosed(cursor.getLong(cursor.getColumnIndex("closed_time")));
		TaskItemView itemView = (TaskItemView) view;
		itemView.setTaskItem(item);
		itemView.setShowRemarkPref(showRemark);
		// Called after the item and the preference are set, so it works on this row's new data.
		itemView.reset();
	}
}
