package com.lanvarix.superTask.resource.contentProvider;

import android.content.ContentResolver;
import android.net.Uri;

public final class ProviderUris {

	public static final Uri baseUri = new Uri.Builder()
			.scheme(ContentResolver.SCHEME_CONTENT)
			.authority("com.lanvarix.superTask").build();

	public static final Uri nullContentUri = Uri.withAppendedPath(baseUri, "null_content");
}
