/*
 * Shows toasts from any thread by wrapping each message in a runnable and queuing it with the
 * given activity's runOnUiThread. The short and long variants fix the duration; the format
 * variants first build the text with MessageFormat, optionally from a string resource pattern. A
 * null activity means no toast is shown.
 */
package com.lanvarix.superTask.util;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import java.text.MessageFormat;

public final class Toaster {

	public static void show(final Activity activity, final int messageResId, final int duration) {
		if (activity != null) {
			// The runnable keeps the Application, not the activity, as the toast's context.
			final Application app = activity.getApplication();
			activity.runOnUiThread(new ShowToastResRunnable(app, messageResId,  duration));
		}
	}

	public static void show(final Activity activity, final String message, final int duration) {
		// Null or empty text shows nothing.
		if (activity != null && !TextUtils.isEmpty(message)) {
			final Application app = activity.getApplication();
			activity.runOnUiThread(new ShowToastTextRunnable(app, message, duration));
		}
	}

	/**
	 * A call with only an int resolves here rather than to the varargs overload, because Java
	 * prefers fixed-arity methods.
	 */
	public static void showLong(final Activity activity, final int messageResId) {
		show(activity, messageResId, Toast.LENGTH_LONG);
	}

	public static void showShort(final Activity activity, final int messageResId) {
		show(activity, messageResId, Toast.LENGTH_SHORT);
	}

	public static void showLong(final Activity activity, final String message) {
		show(activity, message, Toast.LENGTH_LONG);
	}

	public static void showShort(final Activity activity, final String message) {
		show(activity, message, Toast.LENGTH_SHORT);
	}

	public static void showLong(final Activity activity, final String messageFormat, final Object... arguments) {
		// For example, "{0} tasks done" with 3 gives "3 tasks done"; a single quote in the pattern
		// starts quoted literal text.
		String message = MessageFormat.format(messageFormat, arguments);

		show(activity, message, Toast.LENGTH_LONG);
	}

	public static void showShort(final Activity activity, final String messageFormat, final Object... arguments) {
		String message = MessageFormat.format(messageFormat, arguments);

		show(activity, message, Toast.LENGTH_SHORT);
	}

	public static void showLong(final Activity activity, final int messageFormatResId, final Object... arguments) {
		if (activity != null) {
			// The pattern lookup needs the activity, so the null check comes before it.
			String messageFormat = activity.getString(messageFormatResId);
			showLong(activity, messageFormat, arguments);
		}
	}

	public static void showShort(final Activity activity, final int messageFormatResId, final Object... arguments) {
		if (activity != null) {
			String messageFormat = activity.getString(messageFormatResId);
			showShort(activity, messageFormat, arguments);
		}
	}

}
