/*
 * Checks a target file already in place: without a verifier it reports completion at once;
 * otherwise it may compare the size with the server's content length, then runs the verifier, and
 * on failure deletes the file and restarts at InitState.
 */
package net.youmi.android.download.state;

import android.content.Context;

import java.io.File;

import net.youmi.android.download.cache.DownloadTask;
import net.youmi.android.common.net.NetworkUtil;
import net.youmi.android.core.download.DownloadRequest;
import net.youmi.android.core.download.FileTaskListener;

/**
 * 下载完成状态
 * 
 *
 */
public final class FinishState extends DownloadState {

	public FinishState(DownloadTask task) {
		super(task);
	}

	@Override
	public void start(Context context) {
		super.start(context);
		try {
			File file = task.getTargetFile();
			DownloadRequest requestInfo = task.getRequest();
			FileTaskListener verifier = task.getVerifier();

			if (verifier == null) {
				task.notifyFinished();
			} else {

				boolean isSizeOk = true;
				// The content length is fetched from the network on each check and fills the
				// request's size if unknown; a 1000-byte file against a reported 1200 fails
				// without running the verifier.
				if (verifier.needsSizeCheck(requestInfo)) {
					long fileSize = file.length();

					long totalSize = NetworkUtil.getContentLength(context, requestInfo.getUrl());

					if (requestInfo.getTotalSize() <= 0) {
						requestInfo.setTotalSize(totalSize);
					}
					if (fileSize != totalSize) {
						isSizeOk = false;
					}
				}

				boolean dataCheck = false;
				if (isSizeOk) {
					dataCheck = verifier.verify(requestInfo, file);
				}

				if (dataCheck) {
					task.notifyFinished();
				} else {
					file.delete();
					task.setState(task.getInitState());
				}
			}
		} catch (Throwable e) {

		}
	}

	@Override
	public void stop(Context context) {

	}

}
