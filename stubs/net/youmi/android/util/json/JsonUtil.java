// Stand-in for the youmi ad SDK's JsonUtil: the ad service is not rebuilt here.
package net.youmi.android.util.json;

import org.json.JSONObject;

public final class JsonUtil {
	public static int getInt(JSONObject json, String key, int defaultValue) {
		return 0;
	}

	public static String getString(JSONObject json, String key, String defaultValue) {
		return null;
	}
}
