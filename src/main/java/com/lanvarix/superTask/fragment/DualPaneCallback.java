package com.lanvarix.superTask.fragment;

/**
 * Host hook. isDual decides whether tapping the selected row again is ignored.
 */
public abstract interface DualPaneCallback {

	
	/**
	 * 列表项选中回调方法
	 * @param paramLong 项id
	 * @param paramString 项标题
	 */
	public abstract void onItemSelected(long paramLong,
			String paramString);

	
	/**
	 * 多面板检测
	 */
	public abstract boolean isDual();
}
