/*
 * Tests the app's content provider through the ContentResolver. The first query creates the
 * database with the guide list and its three tasks. Every table supports insert, read, update and
 * delete, with broadcasts only on real changes. Finished lists come back newest closed first, an
 * unknown uri yields null or zero, and an upgrade from schema 1 keeps existing rows. sent() reads
 * and clears the broadcast record, so each check of it covers only what happened since the
 * previous call.
 */
package com.lanvarix.superTask.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.lanvarix.superTask.broadcast.AlarmServiceBroadcastReciever;
import com.lanvarix.superTask.resource.contentProvider.CronItemColumns;
import com.lanvarix.superTask.resource.contentProvider.ImageItemColumns;
import com.lanvarix.superTask.resource.contentProvider.ProviderUris;
import com.lanvarix.superTask.resource.contentProvider.TaskListColumns;
import com.lanvarix.superTask.resource.contentProvider.TaskItemColumns;
import com.lanvarix.superTask.util.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {
	/**
	 * Actions expected for task and list changes. ANY follows each table-specific broadcast.
	 */
	private static final String TASKS = "org.lanvarix.superTask.TASK_DATABASE_UPDATED";
	private static final String LISTS = "org.lanvarix.superTask.TASK_LIST_DATABASE_UPDATED";
	private static final String ANY = "org.lanvarix.superTask.DATABASE_UPDATED";

	private final Application app = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = app.getContentResolver();

	@Test
	public void firstStartCreatesTablesAndGuideList() {
		Cursor lists = resolver.query(TaskListColumns.uri, TaskListColumns.projection, null, null, null);
		// Checked after the query above, the first provider access in this test.
		assertTrue(app.getDatabasePath("superTask.sqlite").exists());
		assertEquals(1, lists.getCount());
		lists.moveToFirst();
		assertEquals(1, lists.getLong(lists.getColumnIndex("_id")));
		assertEquals("Belizehole", lists.getString(lists.getColumnIndex("color")));
		assertEquals(3, lists.getInt(lists.getColumnIndex("total_num")));
		assertEquals(3, resolver.query(TaskItemColumns.uri, TaskItemColumns.projection, "ref_id = ?",
				new String[] { "1" }, null).getCount());
		assertEquals(0, resolver.query(CronItemColumns.uri, null, null, null, null).getCount());
		assertEquals(0, resolver.query(ImageItemColumns.uri, null, null, null, null).getCount());
	}

	@Test
	public void rowsOfEachTableAreWrittenReadBackAndBroadcast() {
		// Each entry holds a table uri, a text column to write, and the expected first broadcast.
		// That broadcast is an action, the explicit receiver's class name for cron rows, or null
		// for image rows, which broadcast nothing.
		Object[][] tables = { { TaskItemColumns.uri, "title", TASKS }, { TaskListColumns.uri, "title", LISTS },
				{ CronItemColumns.uri, "cron_time", AlarmServiceBroadcastReciever.class.getName() },
				{ ImageItemColumns.uri, "path", null } };
		for (Object[] table : tables) {
			Uri uri = (Uri) table[0];
			String column = (String) table[1];
			// A non-null entry expects two broadcasts in order, the specific one then ANY; a null
			// entry expects none.
			String[] expected = table[2] == null ? new String[0] : new String[] { (String) table[2], ANY };
			// Drains broadcasts left by earlier tables, so each check sees only its own operation.
			sent();
			long id = ContentUris.parseId(resolver.insert(uri, values(column, "7")));
			assertArrayEquals(expected, sent());
			assertEquals("7", read(uri, column, id));
			assertEquals(1, resolver.update(uri, values(column, "8"), "_id = ?", args(id)));
			assertArrayEquals(expected, sent());
			assertEquals("8", read(uri, column, id));
			assertEquals(1, resolver.delete(uri, "_id = ?", args(id)));
			assertArrayEquals(expected, sent());
			assertEquals(0, resolver.query(uri, null, "_id = ?", args(id), null).getCount());
			// nothing changed, nothing sent
			assertEquals(0, resolver.update(uri, values(column, "9"), "_id = ?", args(id)));
			assertEquals(0, resolver.delete(uri, "_id = ?", args(id)));
			assertEquals(0, sent().length);
		}

		ContentValues[] images = { values("path", "/a.jpg"), values("path", "/b.jpg") };
		assertEquals(2, resolver.bulkInsert(ImageItemColumns.uri, images));
		assertEquals(2, resolver.query(ImageItemColumns.uri, null, null, null, null).getCount());
		// only image rows are bulk inserted
		assertEquals(0, resolver.bulkInsert(TaskItemColumns.uri, images));

		// The notify=false query parameter suppresses the broadcast for that write.
		resolver.insert(TaskItemColumns.uri.buildUpon().appendQueryParameter("notify", "false").build(),
				values("title", "quiet"));
		assertEquals(0, sent().length);
	}

	@Test
	public void listsComeNewestClosedDayFirst() {
		// Inserted as 1000, 3000, 2000 and queried with no sort order, so the expected 3000, 2000,
		// 1000 order must come from the provider's default.
		for (long closed : new long[] { 1000, 3000, 2000 }) {
			ContentValues value = values("title", "l" + closed);
			value.put("closed_time", closed);
			value.put("is_finish", true);
			resolver.insert(TaskListColumns.uri, value);
		}
		Cursor cursor = resolver.query(TaskListColumns.uri, TaskListColumns.projection, "is_finish= 1", null, null);
		List<String> titles = new ArrayList<String>();
		while (cursor.moveToNext()) {
			titles.add(cursor.getString(cursor.getColumnIndex("title")));
		}
		assertEquals("[l3000, l2000, l1000]", titles.toString());
	}

	@Test
	public void unknownTableGivesNullOrZero() {
		// ProviderUris.nullContentUri matches no table; every operation returns null or 0 rather
		// than throwing.
		Uri unknown = ProviderUris.nullContentUri;
		assertNull(resolver.query(unknown, null, null, null, null));
		assertNull(resolver.insert(unknown, values("title", "x")));
		assertEquals(0, resolver.update(unknown, values("title", "x"), null, null));
		assertEquals(0, resolver.delete(unknown, null, null));
		assertEquals(0, resolver.bulkInsert(unknown, new ContentValues[] { values("title", "x") }));
	}

	@Test
	public void upgradeKeepsRowsAndAddsColumnsAndTables() {
		// In-memory database holding a version-1 task table with one row. onUpgrade is called
		// directly instead of through SQLiteOpenHelper.
		SQLiteDatabase db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE task (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT)");
		db.execSQL("INSERT INTO task (title) VALUES ('old')");
		new DatabaseHelper(app, "superTask.sqlite", 1).onUpgrade(db, 1, 2);

		// A query with the full current projection would fail on any missing column, so a count of
		// 1 shows both the added columns and the kept row.
		Cursor task = db.query("task", TaskItemColumns.projection, null, null, null, null, null);
		assertEquals(1, task.getCount());
		task.moveToFirst();
		assertEquals("old", task.getString(task.getColumnIndex("title")));
		assertEquals(0, db.query("tasklist", TaskListColumns.projection, null, null, null, null, null).getCount());
		assertEquals(0, db.query("cronItem", CronItemColumns.projection, null, null, null, null, null).getCount());
		assertEquals(0, db.query("imageItem", ImageItemColumns.projection, null, null, null, null, null).getCount());
	}

	private String read(Uri uri, String column, long id) {
		Cursor cursor = resolver.query(uri, null, "_id = ?", args(id), null);
		cursor.moveToFirst();
		return cursor.getString(cursor.getColumnIndex(column));
	}

	/** Broadcasts sent since the last call: actions, or the receiver of explicit ones. */
	private String[] sent() {
		List<String> names = new ArrayList<String>();
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			// Implicit broadcasts are named by action and explicit ones by receiver class. An
			// intent with neither would throw a NullPointerException here.
			names.add(intent.getAction() != null ? intent.getAction() : intent.getComponent().getClassName());
		}
		shadowOf(app).clearBroadcastIntents();
		return names.toArray(new String[0]);
	}

	private static ContentValues values(String column, String value) {
		ContentValues values = new ContentValues();
		values.put(column, value);
		return values;
	}

	/**
	 * Selection args are strings, so the id is converted for the "_id = ?" placeholder.
	 */
	private static String[] args(long id) {
		return new String[] { String.valueOf(id) };
	}
}
