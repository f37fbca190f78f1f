package net.youmi.android.banner;

/**
 * 状态回调接口
 */
interface StatusCallback {
	
	/**
	 * @param msgId
	 *            对应的消息ID
	 */
	void onStatusChanged(int msgId);
	
}
