/*
 * Holds, in final fields, a swipe's task action, the string resource that labels it and the row
 * that built it.
 */
package com.lanvarix.superTask.ui.dialog;

import com.lanvarix.superTask.resource.model.TaskAction;

final class ActionItem {
	final TaskItemView taskItemView;
	public final TaskAction action;
	public final int labelRes;
	ActionItem(TaskItemView taskItemView,TaskAction action,int labelRes) {
		this.taskItemView = taskItemView;
		this.action = action;
		this.labelRes = labelRes;
	}
}
