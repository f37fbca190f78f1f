/*
 * Binds task list rows from a cursor and keeps three pieces of view state outside it: checked rows
 * for edit mode, the edit and dual flags, and the selected row. Only setItemChecked refreshes the
 * list. The other setters take effect at the next bind, so the caller must notify when the rows
 * need to be redrawn at once.
 */
package com.lanvarix.superTask.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.util.AppUtils;

/**
 * Rows of the tasklist table: colour, title and done/total counts. In edit mode each row shows
 * whether it is checked; in dual pane the selected row is highlighted.
 */
public class TaskListAdapter extends CursorAdapter {
	private final LayoutInflater inflater;
	/**
	 * Checked rows by position, in edit mode.
	 */
	private final SparseBooleanArray checkedItems = new SparseBooleanArray();
	private boolean edit = false;
	private boolean dual = false;
	private int selectedPosition = 0;

	public TaskListAdapter(Context context) {
		super(context, null, 0);
		inflater = LayoutInflater.from(context);
	}

	public boolean isChecked(int position) {
		return checkedItems.get(position);
	}

	public void setItemChecked(int position, boolean checked) {
		checkedItems.put(position, checked);
		notifyDataSetChanged();
	}

	public void clearCheckdItems() {
		checkedItems.clear();
	}

	public void setEdit(boolean edit) {
		this.edit = edit;
	}

	public void setDual(boolean dual) {
		this.dual = dual;
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	public long getTaskListIdAt(int position) {
		// CursorAdapter takes the id from the row's _id column.
		return getItemId(position);
	}

	public String getTaskListTitle(int position) {
		// getItem moves the shared cursor to that position and returns it.
		Cursor cursor = (Cursor) getItem(position);
		return cursor.getString(cursor.getColumnIndex("title"));
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return inflater.inflate(R.layout.item_task_list, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// CursorAdapter has already moved the cursor to the row being bound, so its position is
		// the list position.
		int position = cursor.getPosition();
		((TextView) view.findViewById(R.id.task_list_item_title)).setText(cursor.getString(cursor.getColumnIndex("title")));
		// done/total, e.g. "2/5"
		((TextView) view.findViewById(R.id.task_list_item_count)).setText(cursor.getInt(cursor.getColumnIndex("done_num")) + "/"
				+ cursor.getInt(cursor.getColumnIndex("total_num")));
		AppUtils.setBackgroudDraw(view.findViewById(R.id.task_list_item_color), context.getResources().getDrawable(
				AppUtils.getColorIdByName(cursor.getString(cursor.getColumnIndex("color")))));
		CheckBox check = (CheckBox) view.findViewById(R.id.task_list_item_check);
		check.setVisibility(edit ? View.VISIBLE : View.GONE);
		check.setChecked(isChecked(position));
		// With selectedPosition 2, row 2 is highlighted and every other bound row is
		// unhighlighted.
		if (dual) {
			if (position == selectedPosition) {
				AppUtils.highlightCurrentRow(context, view);
			} else {
				AppUtils.unhighlightCurrentRow(context, view);
			}
		}
	}
}
