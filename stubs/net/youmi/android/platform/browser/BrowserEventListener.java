// Stand-in for the youmi ad SDK's BrowserEventListener: the ad service is not rebuilt here.
package net.youmi.android.platform.browser;

public interface BrowserEventListener {
}
