/*
 * Checks the file the worker produced: a missing target, or one the verifier rejects and which is
 * then deleted, goes to SkipState; otherwise it publishes a verified event and sets no next state,
 * ending the task.
 */
package net.youmi.android.download.state;

import android.content.Context;

import java.io.File;

import net.youmi.android.download.cache.DownloadTask;
import net.youmi.android.core.download.DownloadRequest;
import net.youmi.android.core.download.FileTaskListener;

/**
 * 校验文件状态
 * 
 *
 */
public final class VerifyState extends DownloadState {

	public VerifyState(DownloadTask task) {
		super(task);
	}

	@Override
	public void start(Context context) {
		super.start(context);
		try {
			File targetFile = task.getTargetFile();
			if (targetFile != null && targetFile.exists()) {
				DownloadRequest requestInfo = task.getRequest();

				try {
					// Fills an unknown total size from the worker's byte count; its own try keeps
					// a missing worker from stopping verification.
					if (requestInfo.getTotalSize() <= 0) {
						requestInfo.setTotalSize(task.getWorker().getDownloadedBytes());
					}
				} catch (Throwable e) {

				}

				FileTaskListener verifier = task.getVerifier();
				if (verifier == null) {
					task.notifyVerified();
				} else {
					if (verifier.verify(requestInfo, targetFile)) {
						task.notifyVerified();
					} else {
						targetFile.delete();
						task.setState(task.getSkipState());
					}
				}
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
