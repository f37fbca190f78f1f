// Stand-in for the youmi ad SDK's OffersDialog: the ad service is not rebuilt here.
package net.youmi.android.dialog;

import android.content.Context;
import net.youmi.android.offers.OffersWindowListener;
import net.youmi.android.platform.browser.WindowParams;

public class OffersDialog {
	public static OffersDialog create(Context context, WindowParams params) {
		return null;
	}

	public void setWindowListener(OffersWindowListener listener) {
	}

	public void show() {
	}
}
