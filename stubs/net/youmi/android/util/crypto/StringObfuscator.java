// Stand-in for the youmi ad SDK's StringObfuscator: the ad service is not rebuilt here.
package net.youmi.android.util.crypto;

public final class StringObfuscator {
	public static String decode(String data, String key) {
		return "";
	}
}
