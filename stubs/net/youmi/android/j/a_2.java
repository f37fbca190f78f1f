// Stand-in for the youmi ad SDK's a_2: the ad service is not rebuilt here.
package net.youmi.android.j;

import android.content.Context;

public final class a_2 {
	public static void init(Context context) {
	}
}
