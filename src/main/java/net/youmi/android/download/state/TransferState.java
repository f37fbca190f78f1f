/*
 * Watches the worker started by ConnectState and reports its byte counts every 1.5 seconds until
 * it finishes (VerifyState) or stops or is absent (SkipState).
 */
package net.youmi.android.download.state;

import android.content.Context;

import net.youmi.android.download.cache.DownloadTask;
import net.youmi.android.download.cache.DownloadWaiter;

/**
 * 下载转移状态
 *
 *
 */
public final class TransferState extends DownloadState {

	private long lastBytes = 0;
	/**
	 * Cleared by stop or when a successor is chosen; the loop checks it each tick.
	 */
	private boolean running = false;

	public TransferState(DownloadTask task) {
		super(task);
	}

	@Override
	public void start(Context context) {
		super.start(context);
		try {
			running = true;
			DownloadState nextState = null;

			while (running) {
				try {
					DownloadWaiter worker = task.getWorker();
					if (worker == null) {
						running = false;
						nextState = task.getSkipState();
						break;
					}

					// Checked before isRunning so a worker that finished and then stopped goes to
					// verification rather than being treated as failed.
					if (worker.isFinished()) {
						running = false;
						nextState = task.getVerifyState();
						break;
					}

					if (!worker.isRunning()) {
						running = false;
						nextState = task.getSkipState();
						break;
					}

					long current = worker.getDownloadedBytes();
					long total = worker.getTotalBytes();
					// Percent stays 0 while the total is unknown; 300 of 1200 bytes gives 25.
					int percent = 0;
					if (total > 0)
						percent = (int) (current * 100 / total);

					// Per-second rate over one 1500 ms tick, taken from the change in
					// getDownloadedBytes between ticks: 150 000 more gives 100 000.
					long speed = (current - lastBytes) * 1000 / 1500L;
					lastBytes = current;
					task.reportProgress(percent, speed, total, current);
				} catch (Throwable e) {

				}

				try {
					Thread.sleep(1500L);
				} catch (Throwable e) {
				}
			}

			// The successor starts only after the loop has ended.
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
