package com.lanvarix.superTask.fragment;

/**
 * 列表刷新接口
 * 
 */
public abstract interface ListRefresher {

	/**
	 * 刷新列表
	 */
	public abstract void refreshList();
}
