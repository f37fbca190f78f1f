/*
 * Runs one file download as an AsyncTask driven by a chain of DownloadState objects, starting at
 * ResolveState. doInBackground starts the current state; each state picks its successor and calls
 * setState, which stops the old state and starts the new one on the same background thread, so the
 * chain runs as nested calls until a state sets no successor. States share the request, target
 * file, temp file, verifier and worker through the getters. They report through reportProgress and
 * the notify methods, which publish ProgressEvent objects that onProgressUpdate forwards by type
 * to DownloadDispatcher on the main thread. Each state object is created lazily once and reused if
 * the chain returns to it.
 */
package net.youmi.android.download.cache;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;

import net.youmi.android.download.state.ConnectState;
import net.youmi.android.download.state.DownloadState;
import net.youmi.android.download.state.ErrorState;
import net.youmi.android.download.state.FinishState;
import net.youmi.android.download.state.InitState;
import net.youmi.android.download.state.ProgressPollState;
import net.youmi.android.download.state.ResolveState;
import net.youmi.android.download.state.SkipState;
import net.youmi.android.download.state.TransferState;
import net.youmi.android.download.state.VerifyState;
import net.youmi.android.core.download.DownloadRequest;
import net.youmi.android.core.download.FileTaskListener;

public final class DownloadTask extends AsyncTask<Void, ProgressEvent, Void> {
	private DownloadRequest request;
	private File targetFile;
	private FileTaskListener verifier;
	private Context context;

	/**
	 * Sibling of the target with a ".ymtf" suffix; its length is the resume offset handed to the
	 * worker and its modification time decides freshness.
	 */
	private File tempFile;

	/**
	 * State being run; replaced only through setState.
	 */
	private DownloadState currentState;
	/**
	 * Gate checked in setState: while true, each new state is started as soon as it is set.
	 */
	private boolean active = true;

	private ResolveState resolveState;
	private ErrorState errorState;
	private InitState initState;
	private FinishState finishState;
	private TransferState transferState;
	private ProgressPollState progressState;
	private SkipState skipState;
	private VerifyState verifyState;
	private ConnectState connectState;

	/**
	 * Null until startWorker succeeds; TransferState and VerifyState read it through getWorker.
	 */
	private DownloadWaiter worker;

	/**
	 * One event object is reused by reportProgress for every progress tick rather than allocating
	 * one per tick.
	 */
	private ProgressEvent progress;

	/**
	 * 创建下载任务
	 * 
	 * @param context 上下文
	 * @param request 文件信息
	 * @param targetFile 文件存储的位置
	 * @param verifier 文件校验器
	 */
	public DownloadTask(Context context, DownloadRequest request, File targetFile, FileTaskListener verifier) {
		this.targetFile = targetFile;
		// Parent directories are made only when the target does not exist yet; any failure here is
		// swallowed.
		File parent = targetFile;
		try {
			if (!parent.exists()) {
				parent = parent.getParentFile();
				if (parent != null && !parent.exists()) {
					parent.mkdirs();
				}
			}
		} catch (Throwable e) {

		}

		this.tempFile = new File(targetFile.getPath() + ".ymtf");
		this.verifier = verifier;
		// Stored as the application context, which lives with the process rather than with a
		// single activity.
		this.context = context.getApplicationContext();
		this.request = request;
		progress = new ProgressEvent();

		this.currentState = getResolveState();
	}

	/**
	 * 获取解析下载文件信息状态
	 * 
	 * @return
	 */
	private synchronized ResolveState getResolveState() {
		// Lazy creation; synchronized so concurrent callers share one instance, as in every state
		// getter below.
		if (resolveState == null) {
			resolveState = new ResolveState(this);
		}
		return resolveState;
	}

	/**
	 * 运行当前状态
	 * 
	 * @return
	 */
	private Void runCurrentState() {
		// Exceptions from the whole state chain arrive here, because each state starts its
		// successor from inside its own start call; they are swallowed and the task returns.
		try {
			if (currentState != null) {
				currentState.start(context);
			}
		} catch (Throwable e) {

		}

		return null;
	}

	/**
	 * 获取临时文件
	 * 
	 * @return
	 */
	public File getTempFile() {
		return tempFile;
	}

	/**
	 * 报告进度
	 * 
	 * @param percent 百分比进度
	 * @param speed 下载速度
	 * @param total 文件总大小
	 * @param downloaded 已下载大小
	 */
	public void reportProgress(int percent, long speed, long total, long downloaded) {
		try {
			if (progress == null) {
				progress = new ProgressEvent();
			}
			// Type 2 is routed to dispatchProgress in onProgressUpdate.
			progress.type = 2;
			progress.percent = percent;
			progress.speed = speed;
			progress.total = total;
			progress.downloaded = downloaded;
			// publishProgress posts the event to the main thread, where onProgressUpdate handles
			// it.
			publishProgress(progress);
		} catch (Throwable e) {

		}
	}

	/**
	 * 设置当前下载状态
	 * 
	 * @param state
	 */
	public void setState(DownloadState state) {
		try {
			// The outgoing state is stopped first, which for the polling states clears their
			// running flag.
			if (currentState != null) {
				currentState.stop(context);
			}
			// The new state's start runs inside this call, so a chain such as Resolve, Init,
			// Connect, Transfer nests on one thread and this method returns only when the
			// successor's chain has ended.
			currentState = state;
			if (currentState != null && active) {
				currentState.start(context);
			}
		} catch (Throwable e) {

		}

	}

	@Override
	protected void onProgressUpdate(ProgressEvent[] values) {
		super.onProgressUpdate(values);
		if (values != null) {
			try {
				for (int i = 0; i < values.length; i++) {
					ProgressEvent event = values[i];
					// Each event has its own try, so one throwing dispatch does not skip the
					// remaining events.
					try {
						if (event != null) {
							// Types: 0 verified, 1 ready, 2 progress, 3 completed, 4 failed; any
							// other type, such as the default -1, is ignored.
							switch (event.type) {
							case 0: {
								DownloadDispatcher.getInstance().dispatchDownloaded(request, targetFile);
								break;
							}
							case 1: {
								DownloadDispatcher.getInstance().dispatchReady(request);
								break;
							}
							case 2: {
								DownloadDispatcher.getInstance().dispatchProgress(request, event.downloaded, event.total,
										event.percent, event.speed);
								break;
							}
							case 3: {
								DownloadDispatcher.getInstance().dispatchCompleted(request, targetFile);
								break;
							}
							case 4: {
								DownloadDispatcher.getInstance().dispatchFailed(request);
								break;
							}
							}
						}
					} catch (Throwable e) {

					}
				}
			} catch (Throwable e) {

			}
		}
	}

	/**
	 * 获取目标文件
	 * 
	 * @return
	 */
	public File getTargetFile() {
		return targetFile;
	}

	/**
	 * 获取下载请求
	 * 
	 * @return DownloadRequest
	 */
	public DownloadRequest getRequest() {
		return request;
	}

	/**
	 * 获取下载工作者
	 * 
	 * @return
	 */
	public DownloadWaiter getWorker() {
		return worker;
	}

	/**
	 * 获取文件校验器
	 * 
	 * @return
	 */
	public FileTaskListener getVerifier() {
		return verifier;
	}

	/**
	 * 开启下载工作者
	 * 
	 * @return
	 */
	public boolean startWorker() {
		try {
			// A worker still running is kept, so repeated calls do not start a second download.
			if (worker != null && worker.isRunning()) {
				return true;
			}

			File file = getTempFile();
			long readyBytes = 0;
			// Resume offset: a temp file of 4096 bytes gives readyBytes 4096; a missing file has
			// length 0 and the download starts from zero.
			if (file.length() > 0) {
				readyBytes = file.length();
			}

			worker = new DownloadWaiter(context, request.getUrl(), readyBytes, file, targetFile, 5);
			worker.start();
			return true;
		} catch (Throwable e) {

		}
		// Reached only if creating or starting the worker threw; ConnectState then moves to
		// SkipState.
		return false;
	}

	/**
	 * 通知下载文件已校验通过
	 */
	public void notifyVerified() {
		try {
			ProgressEvent pe = new ProgressEvent();
			// Type 0 goes to dispatchDownloaded with the target file.
			pe.type = 0;
			publishProgress(pe);
		} catch (Throwable e) {

		}
	}

	/**
	 * 获取完成状态
	 * 
	 * @return
	 */
	public synchronized DownloadState getFinishState() {
		if (finishState == null) {
			finishState = new FinishState(this);
		}
		return finishState;
	}

	/**
	 * 获取初始化状态
	 * 
	 * @return
	 */
	public synchronized DownloadState getInitState() {
		if (initState == null) {
			initState = new InitState(this);
		}
		return initState;
	}

	@Override
	public int hashCode() {

		// The hash follows the request, so tasks for the same request hash alike; without a
		// request the identity hash is used.
		if (request != null) {
			return request.hashCode();
		}
		return super.hashCode();
	}

	/**
	 * 获取下载转移状态
	 * 
	 * @return
	 */
	public synchronized DownloadState getTransferState() {
		if (transferState == null) {
			transferState = new TransferState(this);
		}
		return transferState;
	}

	/**
	 * 获取进度轮训状态
	 * 
	 * @return
	 */
	public synchronized DownloadState getProgressState() {
		if (progressState == null) {
			progressState = new ProgressPollState(this);
		}
		return progressState;
	}

	/**
	 * 获取跳过状态
	 * 
	 * @return
	 */
	public synchronized DownloadState getSkipState() {
		if (skipState == null) {
			skipState = new SkipState(this);
		}
		return skipState;
	}

	/**
	 * 获取验证状态
	 * 
	 * @return
	 */
	public synchronized DownloadState getVerifyState() {
		if (verifyState == null) {
			verifyState = new VerifyState(this);
		}
		return verifyState;
	}

	/**
	 * 获取连接状态
	 * 
	 * @return
	 */
	public synchronized DownloadState getConnectState() {
		if (connectState == null) {
			connectState = new ConnectState(this);
		}
		return connectState;
	}

	/**
	 * 判断临时文件是否最后修改时间还在刷新范围内
	 * 
	 * @return
	 */
	public boolean isTempFileFresh() {
		try {
			if (tempFile != null && tempFile.exists()) {
				long currentTime = System.currentTimeMillis();
				long lastModified = tempFile.lastModified();
				// Fresh means modified within the last 16 seconds: 10 000 ms ago gives true, 20
				// 000 ms ago gives false; a missing file is never fresh.
				return currentTime - lastModified < 16000L;
			}
		} catch (Throwable e) {

		}
		return false;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Runs on the AsyncTask background thread; the whole state chain runs inside this call and
		// the result is always null.
		return runCurrentState();
	}

	/**
	 * 获取错误状态
	 * 
	 * @return
	 */
	public synchronized DownloadState getErrorState() {
		if (errorState == null) {
			errorState = new ErrorState(this);
		}
		return errorState;
	}

	/**
	 * 通知下载任务开始
	 */
	public void notifyReady() {
		try {
			ProgressEvent pe = new ProgressEvent();
			// Type 1 goes to dispatchReady.
			pe.type = 1;
			publishProgress(pe);
		} catch (Throwable e) {

		}
	}

	/**
	 * 通知下载任务失败
	 */
	public void notifyFailed() {
		try {
			ProgressEvent pe = new ProgressEvent();
			// Type 4 goes to dispatchFailed; ErrorState and SkipState send it.
			pe.type = 4;
			publishProgress(pe);
		} catch (Throwable e) {

		}
	}

	/**
	 * 通知下载任务完成
	 */
	public void notifyFinished() {
		try {
			ProgressEvent pe = new ProgressEvent();
			// Type 3 goes to dispatchCompleted with the target file; FinishState sends it.
			pe.type = 3;
			publishProgress(pe);
		} catch (Throwable e) {

		}
	}

}
