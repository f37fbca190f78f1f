/*
 * Runs the contextual action bar for multi-selected task lists and applies delete, edit or
 * complete to the fragment's selectedIds. Delete and complete each make one content resolver call
 * with an _id IN clause. Edit opens TaskListNewActivity for a single id.
 */
package com.lanvarix.superTask.fragment;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.activity.TaskListNewActivity;
import com.lanvarix.superTask.resource.contentProvider.TaskListColumns;
import com.lanvarix.superTask.util.AppUtils;

import java.util.List;

/**
 * 动作菜单回调类
 * 
 */
final class ActionModeCallback implements ActionMode.Callback {
	final TaskListFragment fragment;

	ActionModeCallback(TaskListFragment fragment) {
		this.fragment = fragment;
	}

	public final boolean onActionItemClicked(ActionMode mode,
			MenuItem item) {
		int itemId;
		ContentValues values;
		Intent intent;
		Bundle extras;
		itemId = item.getItemId();
		values = null;
		// Item ids matched by no case skip every branch and still return true, leaving the mode
		// open.
		switch (itemId) {
		// The size check means an empty selection never reaches the content resolver. Success is
		// shown only if a row was deleted, but the mode finishes either way.
		case R.id.menu_multi_delete:
			// 多选删除
			if (this.fragment.selectedIds.size() > 0
					&& this.fragment.contentResolver.delete(
							TaskListColumns.uri,
							buildIdWhereClause(this.fragment.selectedIds), null) > 0) {
				AppUtils.showSuccess(fragment.getSherlockActivity(),
						fragment.getString(R.string.msg_deleted));
			}
			mode.finish();
			break;
		// With one id, the editor opens with it as list_id. With more than one, only a warning is
		// shown and the mode stays open. With none, the mode just ends.
		case R.id.menu_multi_edit:
			// 多选编辑
			if (this.fragment.selectedIds.size() > 1) {
				AppUtils.showWaring(fragment.getSherlockActivity(),
						fragment.getString(R.string.msg_editMore));
			} else if (this.fragment.selectedIds.size() == 1) {
				intent = new Intent(fragment.getSherlockActivity(),
						TaskListNewActivity.class);
				extras = new Bundle();
				extras.putLong("list_id",
						this.fragment.selectedIds.get(0));
				intent.putExtras(extras);
				fragment.startActivityForResult(intent, 0);
				mode.finish();
				break;
			} else {
				mode.finish();
			}
			break;
		case R.id.menu_multi_complete:
			// 多选标记完成
			if (this.fragment.selectedIds.size() > 0) {
				// All selected rows get is_finish set and closed_time set to the current epoch
				// milliseconds in a single update.
				values = new ContentValues();
				values.put("is_finish", true);
				values.put("closed_time",
						System.currentTimeMillis());
				int updated = this.fragment.contentResolver.update(TaskListColumns.uri,
						values,
						buildIdWhereClause(this.fragment.selectedIds), null);
				if (updated > 0)
					AppUtils.showSuccess(fragment.getSherlockActivity(),
							fragment.getString(R.string.msg_closed));
			}
			mode.finish();
		}

		return true;
	}

	public final boolean onCreateActionMode(ActionMode mode,
			Menu menu) {
		MenuInflater inflater = mode.getMenuInflater();
		inflater.inflate(R.menu.actionbar_global_context, menu);
		return true;
	}

	public final void onDestroyActionMode(ActionMode mode) {
		this.fragment.getSherlockActivity().getSupportActionBar().show();
		this.fragment.exitEditMode();
	}

	public final boolean onPrepareActionMode(ActionMode mode,
			Menu menu) {
		// Returning false reports the menu as unchanged.
		return false;
	}

	/**
	 * Builds an IN clause with a comma after every id but the last, so [3, 7] gives "_id in
	 * (3,7)". Callers pass a non-empty list.
	 */
	private static String buildIdWhereClause(List<Long> ids) {
		StringBuilder where = new StringBuilder("_id in (");
		for (int i = 0; i < ids.size(); i++) {
			where.append(ids.get(i));
			if (i != ids.size() - 1)
				where.append(",");
		}
		where.append(")");
		return where.toString();
	}

}
