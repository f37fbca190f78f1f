/*
 * Names the task table's content URI and its columns with their SQL types; these are used to
 * create and to query the table.
 */
package com.lanvarix.superTask.resource.contentProvider;

import android.net.Uri;
import android.provider.BaseColumns;

public interface TaskItemColumns extends BaseColumns {
	/**
	 * The provider's base URI with "task" appended.
	 */
	Uri uri = Uri.withAppendedPath(ProviderUris.baseUri, "task");
	String[] projection = {
			"_id", "title", "remark",
			"task_type", "task_state", "created_time",
			"closed_time", "ref_id"
	};
	/**
	 * Aligned by index with projection; both arrays need the same length and order.
	 */
	String[] columnTypes = {
			"INTEGER PRIMARY KEY AUTOINCREMENT", "TEXT",
			"TEXT", "INTEGER",
			"INTEGER", "INTEGER",
			"INTEGER", "INTEGER"
	};
}
