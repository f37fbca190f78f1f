// Stand-in for the youmi ad SDK's JsCallResult: the ad service is not rebuilt here.
package net.youmi.android.browser.bridge;

public enum JsCallResult {
	UnSupport
}
