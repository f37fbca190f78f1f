package com.lanvarix.superTask.fragment;

/**
 * Host hook. isDual decides whether tapping the selected row again is ignored.
 */
public abstract interface DualPaneCallback {

	
	/**
	 * 列表项选中回调方法
	 * @param id 项id
	 * @param title 项标题
	 */
	public abstract void onItemSelected(long id,
			String title);

	
	/**
	 * 多面板检测
	 */
	public abstract boolean isDual();
}
