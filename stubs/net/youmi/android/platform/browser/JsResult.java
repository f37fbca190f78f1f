// Stand-in for the youmi ad SDK's JsResult: the ad service is not rebuilt here.
package net.youmi.android.platform.browser;

public enum JsResult {
	Success, Exception
}
