/*
 * First step of every task: a missing or invalid request, or missing file paths, leads to
 * ErrorState; an existing target goes straight to FinishState to be checked without downloading;
 * otherwise InitState.
 */
package net.youmi.android.download.state;

import android.content.Context;

import java.io.File;

import net.youmi.android.download.cache.DownloadTask;
import net.youmi.android.core.download.DownloadRequest;

/**
 * 已有信息下载状态
 * 
 *
 */
public final class ResolveState extends DownloadState {

	public ResolveState(DownloadTask task) {
		super(task);
	}

	@Override
	public void start(Context context) {
		super.start(context);
		try {
			DownloadRequest downloadRequest = task.getRequest();
			if (downloadRequest != null && downloadRequest.isValid()) {
				File targetFile = task.getTargetFile();
				File tempFile = task.getTempFile();
				if (targetFile == null || tempFile == null) {
					task.setState(task.getErrorState());
				} else {
					if (targetFile.exists()) {
						task.setState(task.getFinishState());
					} else {
						task.setState(task.getInitState());
					}
				}
			} else {
				task.setState(task.getErrorState());
			}
		} catch (Throwable e) {

		}
	}

	@Override
	public void stop(Context context) {

	}

}
