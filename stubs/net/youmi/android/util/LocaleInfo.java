// Stand-in for the youmi ad SDK's LocaleInfo: the ad service is not rebuilt here.
package net.youmi.android.util;

import android.content.Context;

public final class LocaleInfo {
	public static String getCountryCode(Context context) {
		return null;
	}

	public static String getLanguage(Context context) {
		return null;
	}
}
