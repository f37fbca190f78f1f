// Stand-in for the youmi ad SDK's PointsCipher: the ad service is not rebuilt here.
package net.youmi.android.util.crypto;

public final class PointsCipher {
	public static byte[] generateKey() {
		return null;
	}

	public static String encrypt(String data, String seed, byte[] key) {
		return "";
	}

	public static String decrypt(String data, String seed, byte[] key) {
		return "";
	}
}
