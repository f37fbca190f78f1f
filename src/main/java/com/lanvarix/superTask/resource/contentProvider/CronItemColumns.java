/*
 * Content URI and schema of the cron item table; projection and columnTypes pair up by index, so
 * _id gets the autoincrement key type.
 */
package com.lanvarix.superTask.resource.contentProvider;

import android.net.Uri;
import android.provider.BaseColumns;

public interface CronItemColumns extends BaseColumns {
	Uri uri = Uri.withAppendedPath(ProviderUris.baseUri, "cronItem");
	String[] projection = {
			"_id", "cron_date", "cron_time",
			"cron_state", "item_ref_id"
	};
	String[] columnTypes = {
			"INTEGER PRIMARY KEY AUTOINCREMENT", "INTEGER",
			"INTEGER", "INTEGER",
			"INTEGER"
	};
}
