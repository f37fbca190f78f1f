/*
 * Single-method contract that yields an app market Uri for a Context.
 */
package com.lanvarix.superTask.util;

import android.content.Context;
import android.net.Uri;

public interface MarketUriProvider {
	/**
	 * 获取应用市场的uri
	 */
	Uri getMarketURI(Context context);
}
