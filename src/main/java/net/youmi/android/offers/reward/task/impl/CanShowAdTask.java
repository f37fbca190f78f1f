/*
 * Answers whether the hosting layout can show an ad right now. With an AdWebLayout listener it
 * returns result 0 and a data object holding 1 or 0 from canShowAdNow. With no listener or any
 * other listener type it returns result 4. Any exception returns null.
 */
package net.youmi.android.offers.reward.task.impl;

import net.youmi.android.offers.web.AdWebLayout;
import net.youmi.android.platform.browser.BrowserEventListener;
import net.youmi.android.platform.browser.BrowserHost;
import net.youmi.android.platform.browser.task.BaseJsTask;
import net.youmi.android.util.json.JsonUtil;

import org.json.JSONObject;

/**
 * 是否可以加载广告
 */
public final class CanShowAdTask extends BaseJsTask
{

	@Override
	protected final JSONObject execute(BrowserHost browser,
			BrowserEventListener listener, JSONObject json)
	{
		JSONObject root = null;
		try
		{
			try
			{
				// 读取参数，默认 -999
				int points = -999;
				// A parse failure is contained here, so it cannot change the result.
				points = JsonUtil.getInt(json, "", -999);
			}
			catch (Throwable e)
			{

			}
			if (listener == null)
			{
				root = this.createResult(4);
			}
			else
			{
				if (!(listener instanceof AdWebLayout))
				{
					root = this.createResult(4);
				}
				else
				{
					boolean canShow = ((AdWebLayout) listener).canShowAdNow();
					root = this.createResult(0);
					JSONObject data = new JSONObject();
					// The boolean is sent to the page as 1 or 0.
					data.put("", canShow ? 1 : 0);
					root.put("", data);
				}
			}
		}
		catch (Throwable e)
		{
			root = null;
		}
		return root;
	}
}
