package net.youmi.android.download.state;

import android.content.Context;

import net.youmi.android.download.cache.DownloadTask;

/**
 * 连接服务器状态
 * 
 *
 */
public final class ConnectState extends DownloadState {

	public ConnectState(DownloadTask task) {
		super(task);
	}

	@Override
	public void start(Context context) {
		super.start(context);
		try {
			// Once the worker is running, the task reports ready and the transfer loop watches it.
			// If the worker cannot be started, the task ends as failed through SkipState.
			if (task.startWorker()) {
				task.notifyReady();
				task.setState(task.getTransferState());
			} else {
				task.setState(task.getSkipState());
			}
		} catch (Throwable e) {

		}
	}

	@Override
	public void stop(Context context) {

	}
}
