// Stand-in for the youmi ad SDK's AdSizeBase: the ad service is not rebuilt here.
package net.youmi.android.offers;

public class AdSizeBase {
	public static final AdSizeBase DEFAULT = new AdSizeBase(0, 0);

	protected int width;
	protected int height;

	protected AdSizeBase(int width, int height) {
	}

	public int getWidth() {
		return 0;
	}

	public int getHeight() {
		return 0;
	}
}
