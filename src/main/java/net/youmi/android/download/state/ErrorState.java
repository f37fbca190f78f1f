/*
 * Ends the chain for an invalid request or missing file paths: it only publishes a failure event
 * and sets no next state.
 */
package net.youmi.android.download.state;

import android.content.Context;

import net.youmi.android.download.cache.DownloadTask;

/**
 * 错误状态
 * 
 *
 */
public final class ErrorState extends DownloadState {


	public ErrorState(DownloadTask task) {
		super(task);
	}

	@Override
	public void start(Context context) {
		super.start(context);
		try {
			task.notifyFailed();
		} catch (Throwable e) {

		}
	}

	@Override
	public void stop(Context context) {

	}

}
