/*
 * Builds the SELECT string used to read task lists, appending the selection and sort order exactly
 * as given.
 */
package com.lanvarix.superTask.resource.contentProvider;

import android.text.TextUtils;

/**
 * Raw SELECT on the tasklist table for SuperTaskDataProvider; the ? of the selection are bound
 * from the query's selectionArgs.
 */
public final class ListSqlBuilder {

	/**
	 * A null projection selects every column. Without a sort order lists come newest closed first,
	 * then newest created, so the history groups them by closed day.
	 */
	public static String build(final String[] projection, final String selection,
			final String sortOrder) {
		// With projection {"_id", "title"}, selection "is_finish = ?" and no sort order, the
		// result is SELECT _id, title FROM tasklist WHERE is_finish = ? ORDER BY closed_time DESC,
		// created_time DESC.
		StringBuilder sql = new StringBuilder("SELECT ")
				.append(projection == null ? "*" : TextUtils.join(", ", projection))
				.append(" FROM tasklist");
		if (!TextUtils.isEmpty(selection)) {
			sql.append(" WHERE ").append(selection);
		}
		sql.append(" ORDER BY ")
				.append(TextUtils.isEmpty(sortOrder) ? "closed_time DESC, created_time DESC" : sortOrder);
		return sql.toString();
	}
}
