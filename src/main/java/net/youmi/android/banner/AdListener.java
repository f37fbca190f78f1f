package net.youmi.android.banner;

/**
 * 广告事件接口
 */
public interface AdListener {
	
	/**
	 * 当请求广告出错时触发
	 * 
	 * @param ad
	 */
	public void onFailedToReceivedAd(final AdView ad);
	
	/**
	 * 当广告有效并可以显示时触发
	 * 
	 * @param ad
	 */
	public void onReceivedAd(final AdView ad);
	
	/**
	 * 广告切换时触发
	 * 
	 * @param ad
	 */
	public void onSwitchedAd(final AdView ad);
	
}
