// Stand-in for the youmi ad SDK's ParamEncoder: the ad service is not rebuilt here.
package net.youmi.android.base.sign;

import java.io.ByteArrayOutputStream;

public final class ParamEncoder {
	public static void write(String value, ByteArrayOutputStream out) {
	}
}
