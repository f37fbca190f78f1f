/*
 * Ends the chain when the worker cannot start or stops early, or the file fails verification: it
 * publishes a failure event and sets no next state.
 */
package net.youmi.android.download.state;

import android.content.Context;

import net.youmi.android.download.cache.DownloadTask;

/**
 * 跳过状态
 *
 */
public final class SkipState extends DownloadState {


	public SkipState(DownloadTask task) {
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
