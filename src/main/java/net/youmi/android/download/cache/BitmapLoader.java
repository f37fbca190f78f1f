/*
 * Fetches images through the shared DownloadDispatcher and keeps decoded bitmaps as soft
 * references keyed by DownloadRequest, so the VM may reclaim them under memory pressure.
 * loadBitmap either returns a cached bitmap at once or starts a download into the cache directory
 * and returns null. The result arrives later through the dispatcher's onCompleted and onFailed
 * callbacks, which notify the registered BitmapListeners. pendingTasks marks the requests this
 * loader started, because the dispatcher broadcasts every download's events to every listener.
 * Each step swallows Throwable, so failures show up only as null results or onBitmapFailed.
 */
package net.youmi.android.download.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import net.youmi.android.common.listener.ListenerManager;
import net.youmi.android.common.storage.CacheDirectory;
import net.youmi.android.core.download.BitmapListener;
import net.youmi.android.core.download.DownloadRequest;
import net.youmi.android.core.download.FileTaskListener;
import net.youmi.android.core.download.TaskProgressListener;

/**
 * Downloads images and keeps them in memory through soft references.
 */
public abstract class BitmapLoader extends ListenerManager implements FileTaskListener, TaskProgressListener {
	/**
	 * Maps DownloadRequest to SoftReference of Bitmap. getCachedBitmap drops entries lazily once
	 * their referent is cleared or recycled.
	 */
	private HashMap bitmapCache;
	/**
	 * Holds the requests loadBitmap handed to the dispatcher. Events for any request not in this
	 * set are ignored.
	 */
	private HashSet pendingTasks;
	private Context appContext;
	private CacheDirectory cacheDirectory;

	/**
	 * Create a new bitmap cache.
	 * 
	 * @param appContext
	 *            The application context.
	 * @param cacheDir
	 *            The cache directory to use for files.
	 * @throws IOException
	 *             If the cache directory is null.
	 */
	public BitmapLoader(Context appContext, CacheDirectory cacheDir) throws IOException {
		super();
		if (appContext == null) {
			throw new IllegalArgumentException("context is null");
		}

		this.appContext = appContext.getApplicationContext();

		if (cacheDir == null) {
			throw new IOException("Cache Directory is null");
		}
		cacheDirectory = cacheDir;
		bitmapCache = new HashMap();
		pendingTasks = new HashSet();
		// Registering with the singleton delivers events for every download the dispatcher runs,
		// not only this loader's, hence the pendingTasks checks.
		DownloadDispatcher.getInstance().addListener(this);
	}

	/**
	 * Decode a bitmap from a local file.
	 * 
	 * @param file
	 *            The local bitmap file.
	 * @return The decoded bitmap graphic or null if any exception occurred.
	 */
	private static Bitmap decodeBitmap(File file) {
		Bitmap bmp = null;
		try {
			if (file != null && file.exists()) {
				bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
				// decodeFile gives null for data it cannot decode. That case and a recycled result
				// both end as null.
				if (bmp == null || bmp.isRecycled()) {
					bmp = null;
				}
			}
		} catch (Throwable e) {
		}
		return bmp;
	}

	/**
	 * Get a cached bitmap from memory.
	 * 
	 * @param t
	 *            The download request used to download the file.
	 * @return The cached bitmap or null if not cached.
	 */
	private Bitmap getCachedBitmap(DownloadRequest t) {
		try {
			if (bitmapCache.containsKey(t)) {
				SoftReference sref = (SoftReference) bitmapCache.get(t);
				if (sref != null) {
					Bitmap bmp = (Bitmap) sref.get();
					if (bmp != null && !bmp.isRecycled()) {
						return bmp;
					}
				}

				// Reached when the soft reference was cleared by the GC or the bitmap was
				// recycled. Removing the entry makes the next lookup a plain miss.
				bitmapCache.remove(t);
			}
		} catch (Throwable e) {
		}
		return null;
	}

	/**
	 * Store a downloaded image in the memory cache.
	 * 
	 * @param t
	 *            The download request used to download the file.
	 * @param bitmap
	 *            The new bitmap.
	 * @return True if a bitmap was already cached for the request.
	 */
	private boolean cacheBitmap(DownloadRequest t, Bitmap bitmap) {
		boolean success = false;
		try {
			// The result is true only when an entry already existed: put returns the previous
			// mapping. A null or recycled bitmap stores nothing, and the result then says whether
			// a live bitmap was already cached.
			success = getCachedBitmap(t) != null;
			if (bitmap != null && !bitmap.isRecycled()) {
				Object oldVal = bitmapCache.put(t, new SoftReference(bitmap));
				success = oldVal != null;
			}
		} catch (Throwable e) {
			success = false;
		}
		return success;
	}

	/**
	 * Try to load the Bitmap given by its URL. <br>
	 * The returned image may be null if not yet loaded or if it failed to load.
	 * The registered listeners are notified about the loading status.
	 * 
	 * @param bitmapUrl
	 *            Remote Bitmap http:// URL.
	 * @return Null if the image is not available for immediate consumption. The
	 *         cached bitmap otherwise.
	 */
	public Bitmap loadBitmap(String bitmapUrl) {
		Bitmap cachedBmp = null;
		try {
			// A fresh request object is built on each call. Cache hits and the pending check
			// therefore depend on DownloadRequest's equals and hashCode matching requests for the
			// same URL.
			DownloadRequest t = new DownloadItem(bitmapUrl);
			if (t.isValid()) {
				cachedBmp = getCachedBitmap(t);
				if (cachedBmp != null) {
					return cachedBmp;
				}
				// The file is named by the request's cache key, so repeated loads of one URL
				// target the same file.
				File f = cacheDirectory.getFile(t.getCacheKey());
				// The request is marked before the start call and unmarked again when the
				// dispatcher refuses it, which it does only for an invalid request.
				pendingTasks.add(t);

				boolean ok = DownloadDispatcher.getInstance().startDownload(appContext, t, f, this);
				if (!ok) {
					pendingTasks.remove(t);
				}
			}
		} catch (Throwable e) {
		}
		// Null is also returned right after a download starts; the bitmap then arrives through
		// onBitmapLoaded.
		return null;
	}

	@Override
	public final void onProgress(DownloadRequest t, long downloadedBytes, long totalBytes, int percentage, long kbps) {
	}

	@Override
	public boolean onFileDownloaded(DownloadRequest t, File f) {
		// The result is true only when the file decodes to a bitmap, so an undecodable file
		// reports as not usable.
		boolean ok = false;
		try {
			Bitmap bmp = decodeBitmap(f);
			if (bmp != null) {
				ok = true;
			}
			cacheBitmap(t, bmp);
		} catch (Throwable e) {
		}
		return ok;
	}

	@Override
	public final void onDownloaded(DownloadRequest t, File f) {
		try {
			// Ignores events for downloads this loader did not start.
			if (t == null || !pendingTasks.contains(t)) {
				return;
			}
		} catch (Throwable e) {
		}
		try {
			// onFileDownloaded normally cached the bitmap already. Decoding again covers a soft
			// reference that was cleared in between.
			Bitmap bmp = getCachedBitmap(t);
			if (bmp == null) {
				try {
					bmp = decodeBitmap(f);
					cacheBitmap(t, bmp);
				} catch (Throwable e) {
				}
			}
			if (bmp != null) {
				List listeners = getListeners();
				for (int i = 0; i < listeners.size(); i++) {
					try {

						// Listeners are cast to BitmapListener. A listener of another type, or one
						// that throws, is skipped without stopping the loop.
						BitmapListener l = (BitmapListener) listeners.get(i);
						try {
							l.onBitmapLoaded(t.getUrl(), bmp);

						} catch (Throwable e) {
						}

					} catch (Throwable e) {
					}
				}
			}
		} catch (Throwable e) {
		}
	}

	@Override
	public boolean isRetryable(DownloadRequest t) {
		// Image downloads are never retried.
		return false;
	}

	@Override
	public final void onCancelled(DownloadRequest t) {
	}

	@Override
	public void onCompleted(DownloadRequest t, File downloadedFile) {
		// A completed download is handled exactly like a downloaded one.
		onDownloaded(t, downloadedFile);
	}

	@Override
	public final void onFailed(DownloadRequest t) {
		try {
			if (t == null || !pendingTasks.contains(t)) {
				return;
			}
		} catch (Throwable e) {
		}

		try {
			List listeners = getListeners();
			for (int i = 0; i < listeners.size(); i++) {
				try {

					BitmapListener l = (BitmapListener) listeners.get(i);
					try {
						// Every BitmapListener receives the failure, keyed by the request URL.
						l.onBitmapFailed(t.getUrl());

					} catch (Throwable e) {
					}

				} catch (Throwable e) {
				}
			}
		} catch (Throwable e) {
		}
	}
}
