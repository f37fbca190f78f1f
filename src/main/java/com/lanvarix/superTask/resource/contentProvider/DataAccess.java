/*
 * Static helpers that carry data between the model classes and the content provider's tables.
 * Reads query a ContentResolver and walk the cursor row by row into model objects. Writes pack
 * fields into ContentValues and pass them to insert, update or bulkInsert. The methods that take a
 * Cursor leave it open for the caller to close, while the methods that open their own cursor close
 * it. No state is shared between calls.
 */
package com.lanvarix.superTask.resource.contentProvider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.format.DateFormat;

import com.lanvarix.superTask.resource.model.Alarm;
import com.lanvarix.superTask.resource.model.ImageItem;
import com.lanvarix.superTask.resource.model.TaskItem;
import com.lanvarix.superTask.resource.model.TaskList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class DataAccess {

	/**
	 * get need alarms from db
	 */
	public static List<Alarm> fetchAlarms(final ContentResolver contentResolver) {
		// Returns every cron row dated from today's local midnight on, inactive ones included;
		// activateState carries cron_state == 1.
		List<Alarm> alarms = new ArrayList<Alarm>();
		Calendar calendar = Calendar.getInstance();
		// Truncates now to local midnight, e.g. 14:25:10.300 becomes 00:00:00.000 the same day.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		Cursor cursor = contentResolver.query(CronItemColumns.uri,
				CronItemColumns.projection,
				"cron_date>=" + calendar.getTime().getTime(),
				null, null);
		int count = cursor.getCount();
		int dateIndex = cursor.getColumnIndex("cron_date");
		int timeIndex = cursor.getColumnIndex("cron_time");
		int stateIndex = cursor.getColumnIndex("cron_state");
		int refIdIndex = cursor.getColumnIndex("item_ref_id");
		Alarm alarmItem;
		// No rows gives an empty list.
		if (count > 0) {
			cursor.moveToFirst();
			for (int i = 0; i < count; i++) {
				alarmItem = new Alarm();
				alarmItem.setDate(cursor.getLong(dateIndex));
				alarmItem.setTime(cursor.getLong(timeIndex));
				alarmItem.setActivateState(cursor.getInt(stateIndex) == 1);
				alarmItem.setItemRefId(cursor.getLong(refIdIndex));
				alarms.add(alarmItem);
				cursor.moveToNext();
			}
		}
		cursor.close();
		return alarms;
	}

	/**
	 * get history task list from cursor
	 */
	public static List<TaskList> getHistoryItem(final Cursor cursor) {
		// Mixes group headers with list rows. When the cursor is ordered by closed_time, each day
		// gets one header. If the order differs, a day can get several headers.
		List<TaskList> result = new ArrayList<TaskList>();
		TaskList taskList;
		int titleIndex = cursor.getColumnIndex("title");
		int idIndex = cursor.getColumnIndex("_id");
		int doneNumIndex = cursor.getColumnIndex("done_num");
		int totalNumIndex = cursor.getColumnIndex("total_num");
		int createIndex = cursor.getColumnIndex("created_time");
		int closedIndex = cursor.getColumnIndex("closed_time");
		int count = cursor.getCount();
		if (count > 0) {
			cursor.moveToFirst();
			// A formatted date never equals this starting tag, so the first row always opens a
			// group. For example, two lists closed on day A and one on day B give header A, list,
			// list, header B, list, which is five entries.
			String lastTag = "";
			String date;
			for (int i = 0; i < count; i++) {
				taskList = new TaskList();
				// Formats closed_time in the device's local time zone, so lists closed on the same
				// local day share a header.
				date = DateFormat.format("yyyy-MM-dd", new Date(cursor.getLong(closedIndex)))
						.toString();
				if (!date.equals(lastTag)) {
					result.add(new TaskList(true, date));
					lastTag = date;
				}
				taskList.setTitle(cursor.getString(titleIndex));
				taskList.setDoneNum(cursor.getInt(doneNumIndex));
				taskList.setTotalNum(cursor.getInt(totalNumIndex));
				taskList.setCreated(cursor.getLong(createIndex));
				taskList.setClosed(cursor.getLong(closedIndex));
				taskList.setId(cursor.getInt(idIndex));
				result.add(taskList);
				cursor.moveToNext();
			}
		}
		return result;
	}

	/**
	 * get list item from db
	 */
	public static List<TaskItem> getTaskItems(final ContentResolver contentResolver, final long id) {
		// Selects the tasks whose ref_id is the given list's _id, and closes the cursor after the
		// cursor overload has copied the rows.
		Cursor cursor = contentResolver.query(TaskItemColumns.uri,
				TaskItemColumns.projection,
				"ref_id = " + id,
				null, null);
		List<TaskItem> result = getTaskItems(cursor);
		cursor.close();
		return result;
	}

	/**
	 * get task item list from cursor
	 */
	public static List<TaskItem> getTaskItems(final Cursor cursor) {
		// Copies only type, title, state, remark and closed time, so taskId, refId and created
		// stay at their defaults on the returned items.
		List<TaskItem> result = new ArrayList<TaskItem>();
		TaskItem taskItem;
		int titleIndex = cursor.getColumnIndex("title");
		int stateIndex = cursor.getColumnIndex("task_state");
		int typeIndex = cursor.getColumnIndex("task_type");
		int remarkIndex = cursor.getColumnIndex("remark");
		int closedIndex = cursor.getColumnIndex("closed_time");
		int count = cursor.getCount();
		if (count > 0) {
			cursor.moveToFirst();
			for (int i = 0; i < count; i++) {
				taskItem = new TaskItem();
				taskItem.setType(cursor.getInt(typeIndex));
				taskItem.setTitle(cursor.getString(titleIndex));
				taskItem.setState(cursor.getInt(stateIndex));
				taskItem.setRemark(cursor.getString(remarkIndex));
				taskItem.setClosed(cursor.getLong(closedIndex));
				result.add(taskItem);
				cursor.moveToNext();
			}
		}
		return result;
	}

	/**
	 * add new cron item to db
	 * 
	 * @return uri, null means failed
	 */
	public static Uri newCronItem(final ContentResolver contentResolver, final long date,
			final long time, final int state, final long itemRefId) {
		ContentValues value = new ContentValues();
		// These keys must match the cron column names that fetchAlarms reads back.
		value.put("cron_date", date);
		value.put("cron_time", time);
		value.put("cron_state", state);
		value.put("item_ref_id", itemRefId);
		// The provider appends the new row id to the URI and returns null only when the table is
		// unknown.
		return contentResolver.insert(CronItemColumns.uri, value);
	}

	/**
	 * update some one cron item
	 */
	public static void updateCromItem(final ContentResolver contentResolver, final long date,
			final long time, final int state, final long itemRefId) {
		// item_ref_id is left out of the values, so it stays unchanged while it selects the rows.
		ContentValues value = new ContentValues();
		value.put("cron_date", date);
		value.put("cron_time", time);
		value.put("cron_state", state);
		// Every cron row of that task is rewritten, so this relies on each task having at most one
		// cron row.
		contentResolver.update(CronItemColumns.uri,
				value,
				"item_ref_id=" + itemRefId,
				null);
	}

	/**
	 * add new task item to db
	 */
	public static Uri newTask(final ContentResolver contentResolver, final String title,
			final String remark, final long refId, final int taskType) {
		ContentValues value = new ContentValues();
		value.put("title", title);
		value.put("ref_id", refId);
		// New tasks start undone with state 0. The list's total is not touched here, so callers
		// pair this with inCreTotalNum.
		value.put("created_time", System.currentTimeMillis());
		value.put("remark", remark);
		value.put("task_state", 0);
		value.put("task_type", taskType);
		return contentResolver.insert(TaskItemColumns.uri, value);
	}

	/**
	 * update some one task item
	 */
	public static void updateTask(final ContentResolver contentResolver, final long id,
			final String title, final String remark) {
		// Only title and remark change; state, type and timestamps keep their stored values.
		ContentValues value = new ContentValues();
		value.put("title", title);
		value.put("remark", remark);
		contentResolver.update(TaskItemColumns.uri,
				value,
				"_id=" + id,
				null);
	}

	/**
	 * increase total num for the list
	 */
	public static void inCreTotalNum(final ContentResolver contentResolver, final long listId) {
		String selection = "_id = " + listId;
		Cursor cursor = contentResolver.query(TaskListColumns.uri,
				TaskListColumns.projection, selection, null, null);
		// A list id that matches nothing writes nothing.
		if (cursor != null && cursor.moveToFirst()) {
			int total = cursor.getInt(cursor.getColumnIndex("total_num"));
			ContentValues value = new ContentValues();
			// Reads the stored total and writes back one more, for example 3 becomes 4.
			value.put("total_num", total + 1);
			contentResolver.update(TaskListColumns.uri,
					value,
					selection, null);
		}
		if (cursor != null) {
			cursor.close();
		}
	}

	/**
	 * update total num && done num for list
	 * 
	 * @param doneChange
	 *            change of the done num
	 * @param totalChange
	 *            change of the total num
	 */
	public static void updateListDoneAndTotalNum(final ContentResolver contentResolver,
			final long listId, final int doneChange, final int totalChange) {
		String selection = "_id = " + listId;
		Cursor cursor = contentResolver.query(TaskListColumns.uri,
				TaskListColumns.projection, selection, null, null);
		// A missing list leaves the counts alone.
		if (cursor.moveToFirst()) {
			int doneNumIndex = cursor.getColumnIndex("done_num");
			int total = cursor.getInt(cursor.getColumnIndex("total_num"));
			int done = cursor.getInt(doneNumIndex);
			ContentValues value = new ContentValues();
			// Both counts shift by the given deltas without a lower bound. For example, deleting a
			// done task passes -1 and -1, which turns done 2 and total 5 into 1 and 4.
			value.put("total_num", total + totalChange);
			value.put("done_num", done + doneChange);
			contentResolver.update(TaskListColumns.uri,
					value,
					selection, null);
		}
		cursor.close();
	}

	/**
	 * bulk insert images
	 * 
	 * @return number of inserted rows
	 */
	public static int bulkInsertImageItem(final ContentResolver contentResolver, final long itemId,
			final List<ImageItem> imageItems) {
		int result = 0;
		// An empty list skips the resolver call and returns 0.
		if (imageItems.size() != 0) {
			ContentValues[] contentValues = new ContentValues[imageItems.size()];
			for (int i = 0; i < imageItems.size(); i++) {
				ContentValues value = new ContentValues();
				ImageItem imageFile = imageItems.get(i);
				value.put("path", imageFile.getImagePath());
				value.put("created", imageFile.getCreated());
				value.put("image_from", imageFile.getFrom());
				value.put("item_ref_id", itemId);
				contentValues[i] = value;
			}
			// The provider counts every attempted row in one transaction, so the result equals the
			// list size even if a row is rejected.
			result = contentResolver.bulkInsert(ImageItemColumns.uri,
					contentValues);
		}
		return result;
	}
}
