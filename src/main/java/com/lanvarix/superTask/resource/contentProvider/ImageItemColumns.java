/*
 * Image item table URI and schema; projection names and columnTypes pair by index, so path is TEXT
 * and the rest INTEGER.
 */
package com.lanvarix.superTask.resource.contentProvider;

import android.net.Uri;
import android.provider.BaseColumns;

public interface ImageItemColumns extends BaseColumns {
	Uri uri = Uri.withAppendedPath(ProviderUris.baseUri, "imageItem");
	String[] projection = { "_id", "path", "created",
			"image_from",
			"item_ref_id" };

	String[] columnTypes = { "INTEGER PRIMARY KEY AUTOINCREMENT", "TEXT",
			"INTEGER",
			"INTEGER", "INTEGER" };
}
