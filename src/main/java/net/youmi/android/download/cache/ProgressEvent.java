package net.youmi.android.download.cache;

/**
 * 进度事件
 *
 */
public final class ProgressEvent {

	/**
	 * These numbers are filled only for type 2; other event types keep the zero defaults.
	 */
	int percent = 0;
	long speed = 0;
	long total = 0;
	long downloaded = 0;
	// 0 校验通过, 1 就绪, 2 进度, 3 完成, 4 失败
	int type = -1;

}
