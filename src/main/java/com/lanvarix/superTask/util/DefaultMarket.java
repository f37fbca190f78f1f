package com.lanvarix.superTask.util;

import android.content.Context;
import android.net.Uri;

/**
 * provide default market URI
 * the default market URI is like below as follow:<br>
 * <code> market://details?id=your package name</code>
 * 
 */
public final class DefaultMarket implements MarketUriProvider {

	private static String marketUrlPrefix = "market://details?id=";

	@Override
	public final Uri getMarketURI(Context context) {
		return Uri.parse(marketUrlPrefix + context.getPackageName().toString());
	}
}
