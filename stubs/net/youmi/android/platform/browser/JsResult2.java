// Stand-in for the youmi ad SDK's JsResult2: the ad service is not rebuilt here.
package net.youmi.android.platform.browser;

public enum JsResult2 {
	Success, Exception
}
