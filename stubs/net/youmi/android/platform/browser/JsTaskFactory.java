// Stand-in for the youmi ad SDK's JsTaskFactory: the ad service is not rebuilt here.
package net.youmi.android.platform.browser;

import net.youmi.android.platform.browser.task.JsTask;

public abstract class JsTaskFactory {
	public abstract JsTask createTask(int category, int funcId);

	public abstract boolean isSupportedType(int category);
}
