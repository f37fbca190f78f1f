// Stand-in for the youmi ad SDK's SignUtil: the ad service is not rebuilt here.
package net.youmi.android.base.sign;

public final class SignUtil {
	public static String randomString(int length) {
		return "";
	}

	public static String encrypt(byte[] data, String key, int mode) {
		return "";
	}
}
