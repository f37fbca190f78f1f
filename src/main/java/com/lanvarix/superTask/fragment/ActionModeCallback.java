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

	ActionModeCallback(TaskListFragment paramListTaskListFragment) {
		this.fragment = paramListTaskListFragment;
	}

	/**
	 * Every branch closes action mode, except editing with several rows selected. The result is
	 * always true, so the item counts as handled.
	 */
	public final boolean onActionItemClicked(ActionMode paramActionMode,
			MenuItem paramMenuItem) {
		int i;
		ContentValues localContentValues;
		Intent localIntent;
		Bundle localBundle;
		i = paramMenuItem.getItemId();
		localContentValues = null;
		switch (i) {
		// Deletes every selected row in one statement. The message shows only when at least one
		// row was removed.
		case R.id.menu_multi_delete:
			// 多选删除
			if (this.fragment.selectedIds.size() > 0
					&& this.fragment.contentResolver.delete(
							TaskListColumns.uri,
							buildIdWhereClause(this.fragment.selectedIds), null) > 0) {
				AppUtils.showSuccess(fragment.getSherlockActivity(),
						fragment.getString(R.string.msg_deleted));
			}
			paramActionMode.finish();
			break;
		case R.id.menu_multi_edit:
			// 多选编辑
			if (this.fragment.selectedIds.size() > 1) {
				AppUtils.showWaring(fragment.getSherlockActivity(),
						fragment.getString(R.string.msg_editMore));
			} else if (this.fragment.selectedIds.size() == 1) {
				// Exactly one row selected: edit it, passing its id as "list_id".
				localIntent = new Intent(fragment.getSherlockActivity(),
						TaskListNewActivity.class);
				localBundle = new Bundle();
				localBundle.putLong("list_id",
						((Long) this.fragment.selectedIds.get(0)).longValue());
				localIntent.putExtras(localBundle);
				fragment.startActivityForResult(localIntent, 0);
				paramActionMode.finish();
				break;
			} else {
				paramActionMode.finish();
			}
			break;
		case R.id.menu_multi_complete:
			// 多选标记完成
			if (this.fragment.selectedIds.size() > 0) {
				// Marks all selected rows finished and stamps closed_time with the current epoch
				// milliseconds.
				localContentValues = new ContentValues();
				localContentValues.put("is_finish", Boolean.valueOf(true));
				localContentValues.put("closed_time",
						Long.valueOf(System.currentTimeMillis()));
				int j = this.fragment.contentResolver.update(TaskListColumns.uri,
						localContentValues,
						buildIdWhereClause(this.fragment.selectedIds), null);
				if (j > 0)
					AppUtils.showSuccess(fragment.getSherlockActivity(),
							fragment.getString(R.string.msg_closed));
			}
			paramActionMode.finish();
		}

		return true;
	}

	public final boolean onCreateActionMode(ActionMode paramActionMode,
			Menu paramMenu) {
		MenuInflater localMenuInflater = paramActionMode.getMenuInflater();
		localMenuInflater.inflate(R.menu.actionbar_global_context, paramMenu);
		return true;
	}

	/**
	 * Shows the action bar again before notifying the fragment.
	 */
	public final void onDestroyActionMode(ActionMode paramActionMode) {
		this.fragment.getSherlockActivity().getSupportActionBar().show();
		this.fragment.exitEditMode();
	}

	public final boolean onPrepareActionMode(ActionMode paramActionMode,
			Menu paramMenu) {
		// False tells the framework the menu was not changed.
		return false;
	}

	/**
	 * Builds an IN filter: ids [3, 7, 12] give "_id in (3,7,12)". An empty list would give "_id in
	 * ()", so callers check the size first.
	 */
	private static String buildIdWhereClause(List<Long> paramList) {
		StringBuilder localStringBuilder = new StringBuilder("_id in (");
		for (int i = 0; i < paramList.size(); i++) {
			localStringBuilder.append((Long) paramList.get(i));
			if (i != -1 + paramList.size())
				localStringBuilder.append(",");
		}
		localStringBuilder.append(")");
		return localStringBuilder.toString();
	}

}
