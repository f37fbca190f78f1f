// Stand-in for the youmi ad SDK's MetaDataReader: the ad service is not rebuilt here.
package net.youmi.android.util.system;

import android.content.Context;

public final class MetaDataReader {
	public static int getInt(Context context, String key, int defaultValue) {
		return 0;
	}
}
