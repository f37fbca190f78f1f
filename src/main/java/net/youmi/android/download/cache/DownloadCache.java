/*
 * Starts APK downloads through the shared DownloadDispatcher and relays their events to listeners
 * through abstract notify hooks; subclasses such as ApkTaskHandler cast those listeners to their
 * observer type. download() either fetches a DownloadItem directly or loads the URL in a hidden
 * DownloadWebView; that view's captured download returns here as onDownloadStarted. ownRequests
 * filters the dispatcher's broadcast so only requests started here reach listeners. taskMap, keyed
 * by URL, blocks a second download() of a running URL and is cleared on the downloaded, completed
 * and failed events. Each step swallows Throwable.
 */
package net.youmi.android.download.cache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import net.youmi.android.common.file.FileChecksum;
import net.youmi.android.common.listener.ListenerManager;
import net.youmi.android.common.storage.CacheDirectory;
import net.youmi.android.core.download.DownloadCallback;
import net.youmi.android.core.download.DownloadRequest;
import net.youmi.android.core.download.FileTaskListener;
import net.youmi.android.core.download.TaskProgressListener;
import net.youmi.android.core.download.TaskStorage;

/**
 * Downloads and manages APK files.
 */
public abstract class DownloadCache extends ListenerManager implements FileTaskListener, TaskProgressListener,
		DownloadCallback {
	/**
	 * Web views still waiting to capture a download. The set keeps them referenced until they
	 * report finished or failed.
	 */
	private HashSet activeWebViews;
	/**
	 * Requests started, or failed at start, through this instance. Dispatcher events for any other
	 * request are dropped.
	 */
	private HashSet ownRequests;
	/**
	 * Maps the original URL to its running request. A hit makes download() report the URL as
	 * already accepted.
	 */
	private HashMap taskMap;
	/**
	 * Maps the original URL to the URL actually fetched. For direct downloads the two are the
	 * same.
	 */
	private HashMap requestMap;
	public Context context;

	/**
	 * Create a new instance.
	 * 
	 * @param context
	 *            The application context.
	 */
	public DownloadCache(Context context) {
		super();
		activeWebViews = new HashSet();
		requestMap = new HashMap();
		taskMap = new HashMap();
		// A null context throws NullPointerException here.
		this.context = context.getApplicationContext();
		ownRequests = new HashSet();

		// From here on this instance receives events for every dispatcher download, hence the
		// ownRequests checks in each callback.
		DownloadDispatcher.getInstance().addListener(this);

	}

	/**
	 * Get the application context used by this instance.
	 * 
	 * @return The application context.
	 */
	public Context getContext() {
		return context;
	}

	/**
	 * Resolve the local target file path.
	 * 
	 * @param t
	 *            The download request.
	 * @param contentDisposition
	 *            The HTTP content-disposition header or NULL for none.
	 * @return The local file.
	 */
	private File resolveTargetFile(DownloadRequest t, String contentDisposition) {
		File f = null;
		try {
			// The subclass's TaskStorage picks the relative path and receives the
			// Content-Disposition header for that choice.
			String path = getTaskStorage().resolvePath(t, contentDisposition);
			// A path with a ".." segment is refused and the method returns null. For example,
			// "apk/../../x.apk" splits into apk, .., .., x.apk and is rejected.
			if (path == null || !containsParentReference(path)) {
				f = getCacheDirectory().getFile(path);
			}
		} catch (Throwable e) {
		}
		return f;
	}

	/**
	 * Checks if a relative path refers to a parent directory.
	 * 
	 * @param path
	 *            The relative path.
	 * @return True when one of the path segments is "..".
	 */
	private static boolean containsParentReference(String path) {
		// Splits on both slash and backslash, so "a\..\b" is caught too. Segments are trimmed, so
		// " .. " also counts.
		String[] parts = path.split("[/\\\\]");
		for (int i = 0; i < parts.length; i++) {
			if ("..".equals(parts[i].trim())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onWebViewFinished(DownloadWebView wv) {
		try {
			if (activeWebViews != null && wv != null) {
				activeWebViews.remove(wv);
			}
		} catch (Throwable e) {
		}
	}

	@Override
	public void onWebViewFailed(DownloadWebView wv, DownloadRequest failedRequest) {
		try {
			if (activeWebViews == null || wv == null) {
				return;
			}
			activeWebViews.remove(wv);
		} catch (Throwable e) {
		}
		try {
			// The request is added to ownRequests first, because onFailed drops any request not in
			// that set. Listeners then get notifyFailed for the page URL.
			ownRequests.add(failedRequest);
			onFailed(failedRequest);
		} catch (Throwable e) {
		}
	}

	@Override
	public final void onDownloadStarted(DownloadWebView wv, DownloadRequest t, String userAgent,
			String contentDisposition, String mimetype) {
		try {
			if (t != null && t.isValid()) {
				// The target file may take its name from the server's Content-Disposition header.
				File f = resolveTargetFile(t, contentDisposition);
				boolean ok = DownloadDispatcher.getInstance().startDownload(context, t, f, this);
				if (ok) {
					ownRequests.add(t);
					taskMap.put(t.getOriginalUrl(), t);
					requestMap.put(t.getOriginalUrl(), t.getUrl());
				} else {
					// A refused request is still marked as this instance's own, so onFailed
					// reaches the listeners.
					ownRequests.add(t);
					onFailed(t);
				}
			}
		} catch (Throwable e) {
		}
		try {
			// The web view has done its job once a download is captured, whether or not the
			// dispatcher took it.
			activeWebViews.remove(wv);
		} catch (Throwable e) {
		}
	}

	@Override
	public boolean onFileDownloaded(DownloadRequest t, File f) {
		// With a checksum, FileChecksum decides. Otherwise the file passes when the expected
		// length is unknown (0 or below) or equal to its size. For example, expecting 1048576
		// bytes against a 1048000-byte file fails, while an expected length of 0 passes for any
		// existing file.
		boolean ok = false;
		try {
			if (t != null && f != null && f.exists()) {
				if (t.getChecksum() != null) {
					ok = FileChecksum.verify(f, t.getChecksum());
				} else if (t.getContentLength() <= 0 || t.getContentLength() == f.length()) {
					ok = true;
				}
			}
		} catch (Throwable e) {
		}
		return ok;
	}

	@Override
	public final void onDownloaded(DownloadRequest t, File f) {
		try {
			if (t != null) {

				try {
					final String originalUrl = t.getOriginalUrl();
					// The entry is removed before the ownership check, so the URL becomes
					// downloadable again even when another instance started it.
					if (taskMap.containsKey(originalUrl)) {
						taskMap.remove(originalUrl);

					}

				} catch (Throwable e) {

				}

				try {
					if (!ownRequests.contains(t)) {
						return; // Not a task of this instance
					}
				} catch (Throwable e) {
				}

				try {
					// The subclass hook runs before listeners are notified.
					onTaskFileReady(t, f);
				} catch (Throwable e) {
				}

				try {
					List listeners = getListeners();
					for (int i = 0; i < listeners.size(); i++) {
						try {

							Object li = listeners.get(i);
							try {
								if (li != null) {
									notifyFileDownloaded(li, t, f);
								}
							} catch (Throwable e) {
							}
						} catch (Throwable e) {
						}
					}
				} catch (Throwable e) {
				}
			}
		} catch (Throwable e) {
		}
	}

	@Override
	public boolean isRetryable(DownloadRequest t) {
		// Only downloads with neither a checksum nor a known length are retryable. A null request
		// answers false; an exception while reading the request answers true.
		try {
			if (t == null) {
				return false;
			}
			return t.getChecksum() == null && t.getContentLength() <= 0;
		} catch (Throwable e) {
		}
		return true;
	}

	@Override
	public final void onCancelled(DownloadRequest t) {
		try {
			if (t != null) {
				try {
					if (!ownRequests.contains(t)) {
						return; // Not a task of this instance
					}
				} catch (Throwable e) {
				}

				try {
					onTaskCancelled(t);
				} catch (Throwable e) {
				}

				try {
					List listeners = getListeners();
					for (int i = 0; i < listeners.size(); i++) {
						try {
							Object li = listeners.get(i);
							try {
								if (li != null) {
									notifyCancelled(li, t);
								}
							} catch (Throwable e) {
							}
						} catch (Throwable e) {
						}
					}
				} catch (Throwable e) {
				}
			}
		} catch (Throwable e) {
		}
	}

	@Override
	public final void onCompleted(DownloadRequest t, File f) {
		try {
			if (t != null) {
				try {
					final String originalUrl = t.getOriginalUrl();
					if (taskMap.containsKey(originalUrl)) {
						taskMap.remove(originalUrl);

					}

				} catch (Throwable e) {

				}
				try {
					if (!ownRequests.contains(t)) {
						return; // Not a task of this instance
					}
				} catch (Throwable e) {
				}

				// Mirrors onDownloaded, but calls onTaskFinished and notifyCompleted.
				try {
					onTaskFinished(t, f);
				} catch (Throwable e) {
				}

				try {
					List listeners = getListeners();
					for (int i = 0; i < listeners.size(); i++) {
						try {

							Object li = listeners.get(i);
							try {
								if (li != null) {
									notifyCompleted(li, t, f);
								}
							} catch (Throwable e) {
							}
						} catch (Throwable e) {
						}
					}
				} catch (Throwable e) {
				}
			}
		} catch (Throwable e) {
		}
	}

	@Override
	public final void onFailed(DownloadRequest t) {
		try {
			if (t != null) {

				try {
					final String originalUrl = t.getOriginalUrl();
					if (taskMap.containsKey(originalUrl)) {
						taskMap.remove(originalUrl);

					}

				} catch (Throwable e) {

				}

				try {
					if (!ownRequests.contains(t)) {
						return; // Not a task of this instance
					}
				} catch (Throwable e) {
				}

				// Failures have no subclass hook; only the listeners hear of them.
				try {
					List listeners = getListeners();
					for (int i = 0; i < listeners.size(); i++) {
						try {

							Object li = listeners.get(i);
							try {
								if (li != null) {
									notifyFailed(li, t);
								}
							} catch (Throwable e) {
							}
						} catch (Throwable e) {
						}
					}
				} catch (Throwable e) {
				}
			}
		} catch (Throwable e) {
		}
	}

	@Override
	public final void onProgress(DownloadRequest t, long downloadedBytes, long totalBytes, int percentage, long kbps) {
		// taskMap stays untouched because the task is still running.
		try {
			if (t != null) {
				try {
					if (!ownRequests.contains(t)) {
						return; // Not a task of this instance
					}
				} catch (Throwable e) {
				}

				try {
					List listeners = getListeners();
					for (int i = 0; i < listeners.size(); i++) {
						try {

							Object li = listeners.get(i);
							try {
								if (li != null) {
									notifyProgress(li, t, downloadedBytes, totalBytes, percentage, kbps);
								}
							} catch (Throwable e) {
							}
						} catch (Throwable e) {
						}
					}
				} catch (Throwable e) {
				}
			}
		} catch (Throwable e) {
		}
	}

	/**
	 * Start downloading an APK file from the given URL.
	 * 
	 * @param apkUrl
	 *            The URL of the APK file.
	 * @return True when download request was accepted. This means that the
	 *         listeners are notified about download status in future.
	 */
	public boolean download(String apkUrl) {
		return download(apkUrl, null);
	}

	/**
	 * Start downloading an APK file from the given URL.
	 * 
	 * @param apkUrl
	 *            The URL of the APK file.
	 * @param customRefererUrl
	 *            The URL which should be sent as the referer (optional).
	 * @return True when download request was accepted. This means that the
	 *         listeners are notified about download status in future.
	 */
	public boolean download(String apkUrl, String customRefererUrl) {
		// Returns true when a task for the trimmed URL already exists, when a web view was
		// started, or when the dispatcher accepted the request. A null or blank URL returns false.
		boolean accepted = false;
		try {
			if (apkUrl != null) {
				apkUrl = apkUrl.trim();
				if (apkUrl.length() > 0) {

					if (taskMap.containsKey(apkUrl)) {
						accepted = true; // Task already started
					} else if (requiresWebView(apkUrl)) {
						// Acceptance here means only that the page started loading. The outcome
						// arrives later as onDownloadStarted or onWebViewFailed. taskMap gets no
						// entry until then, so calling download() again in the meantime opens
						// another web view.
						DownloadWebView wv = new DownloadWebView(context, this, apkUrl, customRefererUrl);
						activeWebViews.add(wv);
						try {
							// The thread runs only DownloadWebView.run, which is its 60-second
							// timeout. The page itself starts loading on the calling thread
							// through startLoading.
							new Thread(wv).start();
						} catch (Throwable e) {
						}
						wv.startLoading();
						accepted = true;
					} else {
						DownloadItem t = new DownloadItem(apkUrl, customRefererUrl);
						File f = resolveTargetFile(t, null);
						boolean ok = DownloadDispatcher.getInstance().startDownload(context, t, f, this);
						if (ok) {
							ownRequests.add(t);
							// For a direct download, the original and fetched URLs are the same.
							requestMap.put(apkUrl, apkUrl);
							taskMap.put(apkUrl, t);
							accepted = true;
						}
					}

				}
			}
		} catch (Throwable e) {
		}
		return accepted;
	}

	/**
	 * Checks if the URL has to be opened in a WebView to capture the download.
	 * 
	 * @param apkUrl
	 *            The APK URL.
	 * @return True when the URL has a query or fragment, is not a direct APK
	 *         link or could not be parsed.
	 */
	private boolean requiresWebView(String apkUrl) {
		try {
			Uri uri = Uri.parse(apkUrl);
			if (uri.getQuery() != null || uri.getFragment() != null) {
				return true;
			}

			// Fall back if URL scheme looks strange ...
			if (!isApkUrl(apkUrl)) {
				return true;
			}
		} catch (Throwable e) {
			return true;
		}
		return false;
	}

	/**
	 * Get the download registry.
	 * 
	 * @return The download registry.
	 */
	protected abstract TaskStorage getTaskStorage();

	/**
	 * Get the cache directory for APK file storage.
	 * 
	 * @return The cache directory for APK file storage.
	 */
	protected abstract CacheDirectory getCacheDirectory();

	/**
	 * Notifies the listeners that a download request has failed.
	 * 
	 * @param li
	 *            The task listener object.
	 * @param dr
	 *            The failed download request.
	 */
	protected abstract void notifyFailed(Object li, DownloadRequest dr);

	/**
	 * Notifies the listeners that a download request has been canceled.
	 * 
	 * @param li
	 *            The task listener object.
	 * @param dr
	 *            The canceled download request.
	 */
	protected abstract void notifyCancelled(Object li, DownloadRequest dr);

	/**
	 * Notifies the listeners that an APK file has been downloaded.
	 * 
	 * @param li
	 *            The task listener object.
	 * @param dr
	 *            The APK download request.
	 * @param downloadedApk
	 *            The downloaded APK file.
	 */
	protected abstract void notifyFileDownloaded(Object li, DownloadRequest dr, File downloadedApk);

	/**
	 * Notifies the listeners that an APK download task has completed.
	 * 
	 * @param li
	 *            The task listener object.
	 * @param dr
	 *            The APK download request.
	 * @param installedApk
	 *            The APK file.
	 */
	protected abstract void notifyCompleted(Object li, DownloadRequest dr, File installedApk);

	/**
	 * Checks if the URL passed on is an APK URL or not.
	 * 
	 * @param apkUrl
	 *            The APK URL.
	 * @return True for direct APK links.
	 */
	protected abstract boolean isApkUrl(String apkUrl);

	/**
	 * Notifies the listeners that an APK file progress has been changed.
	 * 
	 * @param li
	 *            The task listener object.
	 * @param t
	 *            The APK download request.
	 * @param downloadedBytes
	 *            Total downloaded bytes.
	 * @param totalBytes
	 *            The total download size.
	 * @param percentage
	 *            The percentage of the download.
	 * @param kbps
	 *            The calculated download speed.
	 */
	protected abstract void notifyProgress(Object li, DownloadRequest t, long downloadedBytes, long totalBytes,
			int percentage, long kbps);

	/**
	 * Notifies the instance that a task has been canceled, perform any tasks
	 * you need here.
	 * 
	 * @param t
	 *            The download request.
	 */
	protected abstract void onTaskCancelled(DownloadRequest t);

	/**
	 * Notifies the instance that a task has completed.
	 * @param t
	 *            The download request.
	 * @param f
	 *            The downloaded file.
	 */
	protected abstract void onTaskFinished(DownloadRequest t, File f);

	/**
	 * Hook run by onDownloaded before listeners get notifyFileDownloaded, only for requests this
	 * instance owns.
	 */
	protected abstract void onTaskFileReady(DownloadRequest t, File f);
}
