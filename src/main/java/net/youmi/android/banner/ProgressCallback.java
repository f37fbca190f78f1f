package net.youmi.android.banner;

/**
 * 进度回调接口
 */
interface ProgressCallback {
	
	/**
	 * 工作进度回调
	 * 
	 * @param progress
	 *            进度
	 */
	public void onProgress(int progress);
	
}
