/*
 * Names the two outcomes a swipe on a task can be set to trigger.
 */
package com.lanvarix.superTask.util;

public enum FlingAction {
	/**
	 * 删除
	 */
	DELETE,
	/**
	 * 完成
	 */
	DONE
}
