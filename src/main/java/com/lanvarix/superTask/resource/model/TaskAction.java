/*
 * The three actions that onActionMenuItemSelected in TaskItem switches on, one case each.
 */
package com.lanvarix.superTask.resource.model;

public enum TaskAction {
	DELETE, DONE, UNDONE;
}
