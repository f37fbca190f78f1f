// Stand-in for the youmi ad SDK's Logger: the ad service is not rebuilt here.
package net.youmi.android.util.log;

public final class Logger {
	public static void d(String message) {
	}

	public static void warn(String message) {
	}

	public static void error(Throwable e) {
	}
}
