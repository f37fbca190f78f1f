// Stand-in for the youmi ad SDK's AdView: the ad service is not rebuilt here. The banner stays
// blank and takes the size that its AdSize gives for this screen.
package net.youmi.android.banner;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private final int adWidth;
	private final int adHeight;

	public AdView(Context context, AdSize adSize) {
		super(context);
		// the width first: a fluid height is worked out from it
		adWidth = adSize.resizeWidth(context);
		adHeight = adSize.resizeHeight(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(adWidth, widthMeasureSpec), resolveSize(adHeight, heightMeasureSpec));
	}
}
