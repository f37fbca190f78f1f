// Stand-in for the youmi ad SDK's JsTask: the ad service is not rebuilt here.
package net.youmi.android.platform.browser.task;

public interface JsTask {
}
