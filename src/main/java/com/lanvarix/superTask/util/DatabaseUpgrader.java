/*
 * Reads a table's current columns from SQLite, then either creates the table or adds the columns
 * that the arrays name but the table lacks; existing columns are never changed or dropped.
 */
package com.lanvarix.superTask.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Brings a table to the given column and type arrays without dropping it, so its rows stay.
 */
public final class DatabaseUpgrader {

	/**
	 * @param createIfMissing
	 *            create the table when it does not exist yet
	 * @param addMissingColumns
	 *            add the columns of the arrays the table lacks
	 * @param defaults
	 *            values the rows already stored get in the added columns; null leaves them NULL
	 */
	public static void safeUpgrade(final SQLiteDatabase db, final String table,
			final String[] columns, final String[] types, final boolean createIfMissing,
			final boolean addMissingColumns, final ContentValues defaults) {
		List<String> existing = new ArrayList<String>();
		// table_info gives one row per column, and no rows for a table that does not exist.
		Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
		while (cursor.moveToNext()) {
			existing.add(cursor.getString(cursor.getColumnIndex("name")));
		}
		cursor.close();

		if (existing.isEmpty()) {
			if (createIfMissing) {
				db.execSQL(DatabaseHelper.createTableSql(table, columns, types));
			}
		} else if (addMissingColumns) {
			// columns and types are paired by index, as in the *Columns interfaces.
			for (int i = 0; i < columns.length; i++) {
				if (!existing.contains(columns[i])) {
					db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + columns[i] + " " + types[i]);
					// For example, adding color with defaults {color: "red"} sets color to "red"
					// in every row that already exists.
					if (defaults != null && defaults.containsKey(columns[i])) {
						db.execSQL("UPDATE " + table + " SET " + columns[i] + " = ?",
								new Object[] { defaults.get(columns[i]) });
					}
				}
			}
		}
	}
}
