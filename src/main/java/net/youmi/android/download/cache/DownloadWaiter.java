/*
 * A thread that runs an HttpDownloader into a temp file and, on success, renames it onto the
 * target file. Each pass of its loop waits up to 10 seconds for a network. After maxWaits passes
 * without one, it gives up. Otherwise it makes one download attempt and stops on status 0 or -1 to
 * -3, or after maxTries attempts. running and finished are volatile so other threads can poll
 * them. running is already true after construction, before start().
 */
package net.youmi.android.download.cache;

import android.content.Context;

import java.io.File;

import net.youmi.android.common.net.HttpDownloader;
import net.youmi.android.common.net.NetworkUtil;

/**
 * Downloads a file in a background thread, retrying and waiting for the
 * network.
 */
public final class DownloadWaiter extends Thread {

	private File targetFile;

	private HttpDownloader downloadWorker;

	private Context appContext;

	private File tempFile;

	private int tries;

	/**
	 * Counts every pass of the loop, not only passes without a network. With the default of 60,
	 * the 60th pass without a network ends the thread even after earlier attempts.
	 */
	private int waitTicks;

	private volatile boolean finished;

	private volatile boolean running;

	private int maxTries;

	private int maxWaits;

	private int unusedCounter = 0;

	/**
	 * Create a new download waiter.
	 * 
	 * @param context
	 *            The application context.
	 * @param downloadUrl
	 *            The download request url.
	 * @param totalLength
	 *            The expected file length.
	 * @param tempFile
	 *            The temp download file.
	 * @param targetFile
	 *            The local target file.
	 * @param retrycount
	 *            The max re-try count for the download or 0 to use the default
	 *            value.
	 */
	public DownloadWaiter(Context context, String downloadUrl, long totalLength, File tempFile, File targetFile,
			int retrycount) {
		super();

		maxTries = 8;
		maxWaits = 60;
		tries = 0;
		waitTicks = 0;
		finished = false;
		running = false;
		appContext = context.getApplicationContext();
		this.targetFile = targetFile;

		this.tempFile = tempFile;
		downloadWorker = new HttpDownloader(
				appContext,
				downloadUrl,
				this.tempFile, totalLength);
		// A retrycount of 0 or below keeps the default of 8 attempts.
		if (retrycount > 0) {
			maxTries = retrycount;
		}
		running = true;
	}

	/**
	 * Check if the download is running.
	 * 
	 * @return True if download is running.
	 */
	public final boolean isRunning() {
		return running;
	}

	/**
	 * Check if the download is completed.
	 * 
	 * @return True if download is done.
	 */
	public final boolean isFinished() {
		return finished;
	}

	/**
	 * Get the size of the downloaded bytes.
	 * 
	 * @return The size of the downloaded bytes.
	 */
	public final long getDownloadedBytes() {
		return downloadWorker.getDownloadedBytes();
	}

	/**
	 * Get the total size of the download.
	 * 
	 * @return The total size of the download.
	 */
	public final long getTotalBytes() {
		return downloadWorker.getTotalBytes();
	}

	/**
	 * Get the status of the current download operation.
	 * 
	 * @return The download status code.
	 */
	public final int getStatus() {
		return downloadWorker.getStatus();
	}

	/** {@inheritDoc} */
	@Override
	public final void run() {
		super.run();
		try {
			while (true) {
				if (!running) {
					break;
				}

				waitTicks += 1;

				// Get network state ...

				try {
					// When offline, the thread sleeps once for 10 seconds and checks again. If
					// still offline, the pass counts only as a wait. With maxWaits at 60 that
					// allows about ten minutes offline.
					if (!NetworkUtil.isNetworkAvailable(appContext)) {
						Thread.sleep(10000);
					}
					// Test again for exit criteria
					if (!NetworkUtil.isNetworkAvailable(appContext)) {
						if (waitTicks >= maxWaits) {
							running = false;
							break;
						}
						continue;
					}
				} catch (Throwable e) {
				}

				tries += 1;
				try {

					int status = downloadWorker.download();

					try {
						switch (status) {
						// Negative status codes stop the download
						case -3:
						case -2:
						case -1:
							running = false;
							break;
						case 0:
							// Success requires the rename to work. renameTo can fail, for example
							// across file systems; the thread then stops with finished false.
							finished = tempFile.renameTo(targetFile);
							running = false;
							break;
						// Any other status leaves running true for another attempt, until tries
						// reaches maxTries.
						default:
							break;
						}
					} catch (Throwable e) {
					}
				} catch (Throwable e) {
					try {
						throw e;

					} catch (Throwable e2) {
					}
				}

				// For example, with maxTries at 8, an eighth attempt that does not end the
				// download stops the thread with finished false.
				if (tries >= maxTries) {
					running = false;
					break;
				}
			}
		} catch (Throwable e) {
		}
	}

}
