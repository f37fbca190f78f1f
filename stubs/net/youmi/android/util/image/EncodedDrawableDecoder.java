// Stand-in for the youmi ad SDK's EncodedDrawableDecoder: the ad service is not rebuilt here.
package net.youmi.android.util.image;

import android.content.Context;
import android.graphics.drawable.NinePatchDrawable;

public class EncodedDrawableDecoder {
	public EncodedDrawableDecoder(String data, String chunk) {
	}

	public NinePatchDrawable decode(Context context) {
		return null;
	}
}
