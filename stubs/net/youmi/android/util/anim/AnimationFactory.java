// Stand-in for the youmi ad SDK's AnimationFactory: the ad service is not rebuilt here.
package net.youmi.android.util.anim;

import android.content.Context;
import android.view.animation.Animation;

public final class AnimationFactory {
	public static Animation createCenterEnterAnimation(Context context, int duration) {
		return null;
	}

	public static Animation createCenterExitAnimation(Context context, int duration) {
		return null;
	}

	public static Animation createTopEnterAnimation(Context context, int duration) {
		return null;
	}

	public static Animation createTopExitAnimation(Context context, int duration) {
		return null;
	}
}
