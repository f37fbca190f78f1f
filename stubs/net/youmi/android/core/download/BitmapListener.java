// Stand-in for the youmi ad SDK's BitmapListener: the ad service is not rebuilt here.
package net.youmi.android.core.download;

import android.graphics.Bitmap;

public interface BitmapListener {
	void onBitmapLoaded(String url, Bitmap bitmap);

	void onBitmapFailed(String url);
}
