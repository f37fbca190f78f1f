/*
 * Base of every download step: start records startTime and subclasses call super.start first,
 * while DownloadTask.setState calls stop on the outgoing state.
 */
package net.youmi.android.download.state;

import android.content.Context;

import net.youmi.android.download.cache.DownloadTask;

/**
 * 下载状态,用于实现下载状态流程
 * 
 *
 */
public abstract class DownloadState {

	/**
	 * 下载任务信息
	 */
	protected DownloadTask task;

	/**
	 * 当前状态开始时间
	 */
	protected long startTime;

	public DownloadState(DownloadTask task) {
		this.task = task;
	}

	public void start(Context context) {
		try {
			startTime = System.currentTimeMillis();
		} catch (Throwable e) {

		}
	}

	public abstract void stop(Context context);

}
