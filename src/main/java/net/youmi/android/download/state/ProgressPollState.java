/*
 * Watches a temp file whose recent modification time shows it is still being written, reporting
 * its length every 1.5 seconds until the target file appears (FinishState) or the temp file
 * vanishes or goes 16 seconds unmodified (ConnectState).
 */
package net.youmi.android.download.state;

import android.content.Context;

import java.io.File;

import net.youmi.android.download.cache.DownloadTask;
import net.youmi.android.common.net.NetworkUtil;

/**
 * 进度轮询状态
 * 
 *
 */
public final class ProgressPollState extends DownloadState {

	private long lastLength = 0;
	private boolean running = false;
	/**
	 * No content length is fetched before this time, set 16 seconds ahead when polling starts with
	 * the temp file present.
	 */
	private long retryDeadline = 0;
	private int getTotalSizeRetryCount = 0;

	public ProgressPollState(DownloadTask task) {
		super(task);
	}

	@Override
	public void start(Context context) {
		super.start(context);
		try {
			running = true;
			File tempFile = task.getTempFile();
			File file = task.getTargetFile();
			if (tempFile.exists()) {
				retryDeadline = System.currentTimeMillis() + 16000;
			}

			long total = 0;
			long current = 0;

			DownloadState nextState = null;
			while (running) {
				try {
					if (file.exists()) {
						nextState = task.getFinishState();
						break;
					}
					if (!tempFile.exists()) {
						nextState = task.getConnectState();
						break;
					}
					if (!task.isTempFileFresh()) {
						nextState = task.getConnectState();
						break;
					}

					total = task.getRequest().getTotalSize();
					long now = System.currentTimeMillis();

					// At most three fetches per state object; the object is reused, so the count
					// carries over between runs of this state.
					if (total <= 0 && getTotalSizeRetryCount < 3 && now > retryDeadline) {
						total = NetworkUtil.getContentLength(context, task.getRequest().getUrl());
						task.getRequest().setTotalSize(total);
						getTotalSizeRetryCount++;
					}

					current = tempFile.length();
					int percent = 0;
					if (total > 0)
						percent = (int) (current * 100 / total);

					// Per-second rate over one tick; lastLength starts at 0, so the first tick
					// counts every byte already present: 3000 bytes gives 2000.
					long speed = (current - lastLength) * 1000 / 1500L;
					lastLength = current;

					task.reportProgress(percent, speed, total, current);
				} catch (Throwable e) {

				}

				try {
					Thread.sleep(1500L);
				} catch (Throwable e) {
				}
			}

			if (nextState != null) {
				task.setState(nextState);
			}
		} catch (Throwable e) {

		}
	}

	@Override
	public void stop(Context context) {
		running = false;
	}

}
