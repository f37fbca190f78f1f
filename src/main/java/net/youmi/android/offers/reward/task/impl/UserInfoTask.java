/*
 * Registers the page's JavaScript callback for later balance pushes, then replies with the current
 * balance. The callback is stored in PointsListenerRegistry, so later PointsStore changes reach
 * the page through PointsDispatcher. The reply is result 0 with the stored points in a data
 * object, or null if building it throws.
 */
package net.youmi.android.offers.reward.task.impl;

import net.youmi.android.offers.points.balance.PointsListenerRegistry;
import net.youmi.android.offers.points.balance.PointsStore;
import net.youmi.android.platform.browser.BrowserEventListener;
import net.youmi.android.platform.browser.BrowserHost;
import net.youmi.android.platform.browser.task.BaseJsTask;
import net.youmi.android.util.json.JsonUtil;

import org.json.JSONObject;

/**
 * 注册积分回调并返回当前积分
 */
public final class UserInfoTask extends BaseJsTask
{

	@Override
	protected final JSONObject execute(BrowserHost browser,
			BrowserEventListener listener, JSONObject json)
	{
		JSONObject root = null;
		try
		{
			// 解析参数
			String callbackId = null;
			String postbackId = null;
			try
			{
				// Missing fields stay null and register then stores nothing, but the balance reply
				// is still sent.
				callbackId = JsonUtil.getString(json, "", (String) null);
				postbackId = JsonUtil.getString(json, "", (String) null);
				// 保存回调Id
				PointsListenerRegistry.getInstance()
						.register(postbackId, callbackId);
			}
			catch (Throwable e)
			{
			}

			root = this.createResult(0);
			JSONObject data = new JSONObject();
			// The balance comes from PointsStore using the browser's context, and is 0 when the
			// stored value cannot be read.
			data.put("",
					PointsStore.getInstance(browser.getContext()).getPoints());
			root.put("", data);
		}
		catch (Throwable e)
		{
			root = null;
		}
		return root;
	}
}
