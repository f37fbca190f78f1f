/*
 * Stand-in for Baidu's statistics SDK (mtj-sdk): page tracking is an analytics service that is not
 * rebuilt here, so these calls contact nothing.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
	/**
	 * Does nothing here, while Baidu's SDK records the page visit.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
