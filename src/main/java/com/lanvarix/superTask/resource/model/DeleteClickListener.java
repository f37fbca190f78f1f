/*
 * Positive-button listener for the delete confirmation: it keeps the resolver, task and where
 * clause captured when the dialog is built and runs TaskItem.deleteTask with them on click.
 */
package com.lanvarix.superTask.resource.model;

import android.content.ContentResolver;
import android.content.DialogInterface;

final class DeleteClickListener implements DialogInterface.OnClickListener {
	final ContentResolver resolver;

	final TaskItem taskItem;

	final String whereClause;

	DeleteClickListener(final ContentResolver resolver, final TaskItem item,
			final String whereClause) {
		this.resolver = resolver;
		this.taskItem = item;
		this.whereClause = whereClause;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		TaskItem.deleteTask(this.resolver, this.taskItem, this.whereClause);
	}
}
