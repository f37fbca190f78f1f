/*
 * Handles the page's points-update call by running host action 0 and mapping its JsResult to a
 * result code. Success maps to 0, Exception to 3, and any other value to 4. A null result makes
 * the switch throw, and any throw returns null.
 */
package net.youmi.android.offers.reward.task.impl;

import net.youmi.android.platform.browser.BrowserEventListener;
import net.youmi.android.platform.browser.BrowserHost;
import net.youmi.android.platform.browser.JsResult;
import net.youmi.android.platform.browser.task.BaseJsTask;
import net.youmi.android.util.json.JsonUtil;

import org.json.JSONObject;

/**
 * 更新积分
 */
public final class PointsTask extends BaseJsTask
{

	@Override
	protected final JSONObject execute(BrowserHost browser,
			BrowserEventListener listener, JSONObject json)
	{
		JSONObject root = null;
		try
		{
			int points = -999;
			// A parse failure is contained here, so the host action still runs.
			try
			{
				// 读取参数，默认 -999
				points = JsonUtil.getInt(json, "", -999);
			}
			catch (Throwable e)
			{

			}
			JsResult result = browser.invoke(0);
			switch (result)
			{
				case Success:
					root = this.createResult(0);
					break;
				case Exception:
					root = this.createResult(3);
					break;
				default:
					root = this.createResult(4);
					break;
			}
		}
		catch (Throwable e)
		{
			root = null;
		}
		return root;
	}
}
