/*
 * Process-wide singleton that starts one DownloadTask per distinct request and sends its events to
 * every registered listener, all of which must be TaskProgressListeners. tasks maps each request
 * to its running task, so a repeated startDownload of an equal request is accepted without a
 * second task. Entries leave tasks after a downloaded, failed or completed event has been
 * broadcast. Listeners such as DownloadCache and BitmapLoader therefore see all downloads and must
 * filter by request. The dispatch methods are package-private, so only classes in this package can
 * raise events.
 */
package net.youmi.android.download.cache;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import net.youmi.android.common.listener.ListenerManager;
import net.youmi.android.core.download.DownloadRequest;
import net.youmi.android.core.download.FileTaskListener;
import net.youmi.android.core.download.TaskProgressListener;
import net.youmi.android.util.log.Logger;

final class DownloadDispatcher extends ListenerManager {
	private HashMap tasks;

	private static DownloadDispatcher instance;
	/**
	 * Construction happens only through getInstance, so id is 1 for the one instance.
	 */
	private int id = 0;
	private static int instanceCount = 0;

	private DownloadDispatcher() {
		super();
		tasks = new HashMap();
		instanceCount++;
		id = instanceCount;
	}

	/**
	 * The static lock keeps two threads from each creating an instance on first use.
	 */
	public synchronized static DownloadDispatcher getInstance() {
		try {
			if (instance == null) {
				instance = new DownloadDispatcher();
			}

		} catch (Throwable e) {
		}
		return instance;
	}

	final void dispatchCancelled(DownloadRequest t) {
		try {
			List listeners = getListeners();
			for (int i = 0; i < listeners.size(); i++) {
				// An exception from one listener is logged and the loop goes on, so the remaining
				// listeners still get the event.
				try {
					Object li = listeners.get(i);
					((TaskProgressListener) li).onCancelled(t);

				} catch (Throwable e) {
					Logger.error(e);
				}
			}
		} catch (Throwable e) {
		}
	}

	final void dispatchDownloaded(DownloadRequest t, File f) {
		try {
			List listeners = getListeners();
			for (int i = 0; i < listeners.size(); i++) {
				try {
					Object li = listeners.get(i);
					((TaskProgressListener) li).onDownloaded(t, f);

				} catch (Throwable e) {
					Logger.error(e);
				}
			}

			// The task is removed only after every listener has seen the event. A startDownload of
			// the same request from inside a listener is therefore still reported as already
			// running.
			tasks.remove(t);
		} catch (Throwable e) {
		}
	}

	final void dispatchReady(DownloadRequest t) {
		// No listener callback takes the ready event, so nothing is sent on.
	}

	final void dispatchFailed(DownloadRequest t) {
		try {
			List listeners = getListeners();
			for (int i = 0; i < listeners.size(); i++) {
				try {
					Object li = listeners.get(i);
					((TaskProgressListener) li).onFailed(t);

				} catch (Throwable e) {
					Logger.error(e);
				}
			}

			tasks.remove(t);
		} catch (Throwable e) {
		}
	}

	final void dispatchProgress(DownloadRequest t, long downloadedBytes, long totalBytes, int percentage, long kbps) {
		try {
			List listeners = getListeners();
			for (int i = 0; i < listeners.size(); i++) {
				try {
					Object li = listeners.get(i);
					((TaskProgressListener) li).onProgress(t, downloadedBytes, totalBytes, percentage, kbps);

				} catch (Throwable e) {
					Logger.error(e);
				}
			}
		} catch (Throwable e) {
		}
	}

	final void dispatchCompleted(DownloadRequest t, File f) {
		try {
			List listeners = getListeners();
			for (int i = 0; i < listeners.size(); i++) {
				try {
					Object li = listeners.get(i);
					((TaskProgressListener) li).onCompleted(t, f);

				} catch (Throwable e) {
					Logger.error(e);
				}
			}

			tasks.remove(t);
		} catch (Throwable e) {
		}
	}

	/**
	 * Returns false only for a null or invalid request. For a duplicate, f and li are ignored, so
	 * the first caller's target file and listener stay in effect.
	 */
	public final boolean startDownload(Context c, DownloadRequest t, File f, FileTaskListener li) {
		boolean assigned = false;
		try {
			if (t != null && t.isValid()) {
				if (tasks.containsKey(t)) {
					assigned = true;
				} else {
					DownloadTask task = new DownloadTask(c, t, f, li);
					tasks.put(t, task);
					try {
						// If execute throws, the exception is swallowed; the request still counts
						// as assigned and stays in tasks.
						task.execute();
					} catch (Throwable e) {
					}
					assigned = true;
				}
			}
		} catch (Throwable e) {
		}
		return assigned;
	}

}
