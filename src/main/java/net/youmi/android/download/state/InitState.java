/*
 * Picks how to get the missing target: a temp file modified within 16 seconds is watched by
 * ProgressPollState, while a stale or absent one leads to ConnectState, which starts a new worker.
 */
package net.youmi.android.download.state;

import android.content.Context;

import java.io.File;

import net.youmi.android.download.cache.DownloadTask;

/**
 * 初始化状态
 * 
 *
 */
public final class InitState extends DownloadState {

	public InitState(DownloadTask task) {
		super(task);
	}

	@Override
	public void start(Context context) {
		super.start(context);
		try {
			File file = task.getTempFile();
			if (file == null) {
				task.setState(task.getErrorState());
			} else {
				if (file.exists()) {
					if (task.isTempFileFresh()) {
						task.setState(task.getProgressState());
					} else {
						task.setState(task.getConnectState());
					}
				} else {
					task.setState(task.getConnectState());
				}
			}
		} catch (Throwable e) {

		}
	}

	@Override
	public void stop(Context context) {

	}

}
