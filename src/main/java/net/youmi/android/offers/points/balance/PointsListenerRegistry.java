/*
 * Singleton set of JsCallback entries registered by UserInfoTask, which is itself a
 * PointsChangeListener. On each balance change it builds a javascript: URL that calls each
 * still-valid callback with the new balance. It then hands that URL to SpotTracker for the entry's
 * spot id. Entries are only ever added; invalid ones are filtered both at registration and at
 * dispatch.
 */
package net.youmi.android.offers.points.balance;

import java.util.HashSet;
import java.util.Iterator;

import net.youmi.android.offers.PointsChangeListener;
import net.youmi.android.platform.browser.JsCallback;
import net.youmi.android.platform.browser.js.spot.SpotTracker;

/**
 * H5应用运行时，注册有效的积分回调函数
 */
public final class PointsListenerRegistry implements PointsChangeListener
{
	
	private static PointsListenerRegistry instance = null;

	public synchronized static PointsListenerRegistry getInstance()
	{
		if (instance == null)
		{
			instance = new PointsListenerRegistry();
		}
		return instance;
	}

	private HashSet listeners = new HashSet();

	/**
	 * 注册一个新的JavaScript回调接口
	 * 
	 * @param spotId
	 * @param callback
	 */
	public void register(String spotId, String callback)
	{
		// Both ids must be non-null, and a JsCallback that reports itself invalid is dropped
		// without notice.
		if (callback != null)
		{
			if (spotId != null)
			{
				try
				{
					JsCallback listener = new JsCallback(spotId,
							callback);
					if (listener.isValid())
					{
						this.listeners.add(listener);
					}
				}
				catch (Throwable e)
				{
				}
			}
		}
	}

	@Override
	public void onPointBalanceChange(int leftPoints)
	{
		try
		{
			if (listeners != null)
			{
				if (listeners.size() > 0)
				{
					Iterator ite = listeners.iterator();
					if (ite != null)
					{
						StringBuilder sb = new StringBuilder();
						while (ite.hasNext())
						{
							try
							{
								if (sb.length() > 0)
								{
									// One builder is reused across entries, so it is emptied
									// before each script string is built.
									sb.delete(0, sb.length());
								}

								JsCallback listener = (JsCallback) ite.next();
								if (listener.isValid())
								{
									// For a function name onPts and 120 points, this yields
									// javascript:onPts(120);
									String callbackText = sb.append("javascript:").append(listener.getFunctionName())
											.append('(').append(leftPoints).append(");").toString();

									SpotTracker.getInstance().runScript(listener.getSpotId(), callbackText);
								}
							}
							catch (Throwable e)
							{
							}
						}
					}
				}
			}
		}
		catch (Throwable e)
		{
		}
	}

}
