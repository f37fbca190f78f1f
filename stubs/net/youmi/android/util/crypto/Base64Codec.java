// Stand-in for the youmi ad SDK's Base64Codec: the ad service is not rebuilt here.
package net.youmi.android.util.crypto;

public final class Base64Codec {
	public static byte[] encode(byte[] data) {
		return null;
	}

	public static byte[] decode(byte[] data) {
		return null;
	}
}
