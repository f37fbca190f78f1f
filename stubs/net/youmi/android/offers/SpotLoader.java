// Stand-in for the youmi ad SDK's SpotLoader: the ad service is not rebuilt here.
package net.youmi.android.offers;

import android.content.Context;
import android.view.View;

public class SpotLoader extends View {
	public SpotLoader(Context context, SpotCallback callback) {
		super(context);
	}

	public void load() {
	}
}
