// Stand-in for the youmi ad SDK's DigestUtil: the ad service is not rebuilt here.
package net.youmi.android.util.crypto;

public final class DigestUtil {
	public static String digest(String text) {
		return "";
	}
}
