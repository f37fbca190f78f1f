// Stand-in for the youmi ad SDK's ToastWindow: the ad service is not rebuilt here.
package net.youmi.android.platform.toast;

import android.content.Context;
import android.view.View;

public class ToastWindow {
	public static ToastWindow make(Context context, View view, int duration) {
		return null;
	}

	public void show() {
	}
}
