/*
 * Builds the SELECT strings used to read tasks, either by a caller's selection or by a single _id.
 */
package com.lanvarix.superTask.resource.contentProvider;

import android.text.TextUtils;

/**
 * Raw SELECT on the task table for SuperTaskDataProvider; the ? of the selection are bound from
 * the query's selectionArgs.
 */
public final class TaskSqlBuilder {

	/**
	 * A null projection selects every column; without a sort order tasks come by _id.
	 */
	public static String build(final String[] projection, final String selection,
			final String sortOrder) {
		StringBuilder sql = new StringBuilder("SELECT ")
				.append(projection == null ? "*" : TextUtils.join(", ", projection))
				.append(" FROM task");
		if (!TextUtils.isEmpty(selection)) {
			sql.append(" WHERE ").append(selection);
		}
		sql.append(" ORDER BY ").append(TextUtils.isEmpty(sortOrder) ? "_id" : sortOrder);
		return sql.toString();
	}

	/**
	 * The id is a long, so it can be written straight into the SQL without binding: oneBuild(null,
	 * 7) gives SELECT * FROM task WHERE _id = 7 ORDER BY _id.
	 */
	public static String oneBuild(final String[] projection, final long id) {
		return build(projection, "_id = " + id, null);
	}
}
