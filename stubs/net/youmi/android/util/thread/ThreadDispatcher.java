// Stand-in for the youmi ad SDK's ThreadDispatcher: the ad service is not rebuilt here.
package net.youmi.android.util.thread;

public class ThreadDispatcher {
	public static ThreadDispatcher getInstance() {
		return null;
	}

	public static boolean isMainThread() {
		return false;
	}

	public void post(Runnable task) {
	}

	public boolean runOnUiThread(Runnable task) {
		return false;
	}
}
