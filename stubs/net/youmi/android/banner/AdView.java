// Stand-in for the youmi ad SDK's AdView: the ad service is not rebuilt here.
package net.youmi.android.banner;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AdSize adSize) {
		super(context);
	}
}
