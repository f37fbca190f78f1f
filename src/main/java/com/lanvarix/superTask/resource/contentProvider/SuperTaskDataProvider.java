/*
 * Serves the app's SQLite tables through a content provider, resolving each URI to a table id and
 * table name with AppUtils. Task and task-list queries go through SQL builders, other tables use
 * plain queries, and writes go straight to the named table. Insert always calls notifyChange
 * afterwards, while delete and update call it only when rows changed; notifyChange sends
 * broadcasts chosen by table id. onCreate must have set the shared database before any other call.
 */
package com.lanvarix.superTask.resource.contentProvider;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.lanvarix.superTask.app.SuperTaskApplication;
import com.lanvarix.superTask.broadcast.AlarmServiceBroadcastReciever;
import com.lanvarix.superTask.util.AppUtils;

import java.util.List;

public class SuperTaskDataProvider extends ContentProvider {

	private Context context;

	private SQLiteDatabase database;

	@Override
	public boolean onCreate() {
		// Takes the database the application opened; returning false when it is null reports a
		// failed start.
		this.context = getContext();
		this.database = SuperTaskApplication
				.getInstance(this.context)
				.getSQLiteDatabase();
		return this.database != null;
	}

	@Override
	public String getType(final Uri uri) {
		// No MIME type is reported for any URI.
		return null;
	}

	@SuppressLint("InlinedApi")
	@Override
	public int bulkInsert(final Uri uri, final ContentValues[] values) {
		int count = 0;
		int tableId = AppUtils.getTableId(uri);
		String tableName = AppUtils.getTableNameById(tableId);
		Log.d("SuperTask", "buklInsert:" + tableName);
		if (tableName == null || values == null) {
			return count;
		}
		// Only table id 4 is bulk inserted; any other known table falls through and returns 0.
		switch (tableId) {
			// image item table
			case 4:
				// All rows share one transaction and are committed together once
				// setTransactionSuccessful has run.
				this.database.beginTransaction();
				for (ContentValues value : values) {
					this.database.insert(tableName, null, value);
					// count rises once per value, e.g. 3 values return 3; no change notification
					// is sent from here.
					count++;
				}
				this.database.setTransactionSuccessful();
				this.database.endTransaction();
				break;
		}

		return count;
	}

	@Override
	public Cursor query(final Uri uri, final String[] projection,
			final String selection, final String[] selectionArgs,
			final String sortOrder) {
		Cursor cursor = null;
		try {
			int tableId = AppUtils.getTableId(uri);
			String tableName = AppUtils.getTableNameById(tableId);

			switch (tableId) {
				// tasks
				case 1:
					List<String> pathSegments = uri.getPathSegments();
					// A URI with one path segment lists tasks using the caller's selection and
					// sort order.
					if (pathSegments.size() == 1) {
						String sqlSelect = TaskSqlBuilder.build(projection, selection, sortOrder);
						cursor = this.database.rawQuery(sqlSelect, selectionArgs);
					} else if (pathSegments.size() == 2) {
						// Two segments: the second is the task id, e.g. .../15 gives
						// oneBuild(projection, 15), ignoring selection and sortOrder; a
						// non-numeric id throws NumberFormatException, which the catch below does
						// not handle.
						String sqlSelect = TaskSqlBuilder
								.oneBuild(projection, Long.parseLong(pathSegments.get(1)));
						cursor = this.database.rawQuery(sqlSelect, selectionArgs);
					}
					break;

				// task lists
				case 2:
					String sqlSelect = ListSqlBuilder.build(projection, selection, sortOrder);
					cursor = this.database.rawQuery(sqlSelect, selectionArgs);
					break;

				default:
					if (tableName != null) {
						cursor = this.database
								.query(tableName, projection, selection, selectionArgs,
										null, null, sortOrder);
					}
					break;
			}
		} catch (SQLException e) {
			// SQL errors reach the caller as IllegalStateException carrying the original as cause.
			throw new IllegalStateException(e);
		}

		return cursor;
	}

	@Override
	public Uri insert(final Uri uri, final ContentValues value) {
		Uri result = null;
		try {
			int tableId = AppUtils.getTableId(uri);
			String tableName = AppUtils.getTableNameById(tableId);

			if (tableName != null) {
				long id = this.database.insert(tableName, null, value);
				notifyChange(uri);
				// The new row id is appended to the request URI, e.g. id 23 on .../cronItem gives
				// .../cronItem/23.
				result = Uri.withAppendedPath(uri, String.valueOf(id));
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		return result;
	}

	@Override
	public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
		int count;
		try {
			int tableId = AppUtils.getTableId(uri);
			String tableName = AppUtils.getTableNameById(tableId);
			if (tableName == null) {
				count = 0;
			} else {
				count = this.database.delete(tableName, selection, selectionArgs);
				// Listeners are told only when at least one row was removed.
				if (count > 0) {
					notifyChange(uri);
				}
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		return count;
	}

	@Override
	public int update(final Uri uri, final ContentValues value, final String selection,
			final String[] selectionArgs) {
		int count = 0;
		try {
			int tableId = AppUtils.getTableId(uri);
			String tableName = AppUtils.getTableNameById(tableId);

			if (tableName != null) {
				count = this.database.update(tableName, value, selection, selectionArgs);
			}
			if (count > 0) {
				notifyChange(uri);
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		return count;
	}

	/**
	 * Tasks (1) and lists (2) get their own broadcast action, table 3 an explicit broadcast to the
	 * alarm service receiver, and each of these is followed by the general DATABASE_UPDATED
	 * broadcast.
	 */
	private void notifyChange(final Uri uri) {
		if (uri == null) {
			return;
		}
		Log.d("SuperTask",
				"notify:" + uri.getQueryParameter("notify")
						+ " table Id:" + AppUtils.getTableId(uri));
		String notifyFlag = uri.getQueryParameter("notify");
		// Only the exact value false suppresses broadcasts, e.g. ?notify=false; a missing
		// parameter gives null and broadcasts still go out.
		if (!"false".equals(notifyFlag)) {
			Context context = getContext();
			switch (AppUtils.getTableId(uri)) {
				case 1:
					Log.d("SuperTask", "notify tasks");
					context.sendBroadcast(new Intent("org.lanvarix.superTask.TASK_DATABASE_UPDATED"));
					break;

				case 2:
					Log.d("SuperTask", "notify lists");
					context.sendBroadcast(new Intent("org.lanvarix.superTask.TASK_LIST_DATABASE_UPDATED"));
					break;

				case 3:
					Log.d("SuperTask", "notify cron item");
					// Explicit intent addressed to the receiver class; the null permission means
					// receivers need hold none.
					context.sendBroadcast(new Intent(context, AlarmServiceBroadcastReciever.class),
							null);
					break;
				default:
					// other tables send no broadcast
					return;
			}

			context.sendBroadcast(new Intent("org.lanvarix.superTask.DATABASE_UPDATED"));
		}
	}
}
