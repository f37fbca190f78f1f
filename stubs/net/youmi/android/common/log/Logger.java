// Stand-in for the youmi ad SDK's Logger: the ad service is not rebuilt here.
package net.youmi.android.common.log;

public final class Logger {
	public static void error(Throwable e) {
	}
}
