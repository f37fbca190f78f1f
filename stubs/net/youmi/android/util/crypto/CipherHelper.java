// Stand-in for the youmi ad SDK's CipherHelper: the ad service is not rebuilt here.
package net.youmi.android.util.crypto;

public final class CipherHelper {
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
