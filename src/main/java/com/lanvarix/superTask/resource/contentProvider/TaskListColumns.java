/*
 * Names the task list table's content URI and columns with their SQL types; _id comes first as the
 * autoincrement primary key.
 */
package com.lanvarix.superTask.resource.contentProvider;

import android.net.Uri;
import android.provider.BaseColumns;

public interface TaskListColumns extends BaseColumns {
	/**
	 * The provider's base URI with "tasklist" appended.
	 */
	Uri uri = Uri.withAppendedPath(ProviderUris.baseUri, "tasklist");
	String[] projection = {
			"_id", "title", "color",
			"done_num", "total_num", "created_time",
			"closed_time", "is_finish"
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
