/*
 * Process-wide dispatcher run after PointsStore saves a new balance. It pushes the stored balance
 * first to the JavaScript callbacks in PointsListenerRegistry, then to each PointsChangeListener
 * held by ListenerManager. On the main thread each listener is called directly; from any other
 * thread it is posted through ThreadDispatcher as a PointBalanceNotifier. Each stage and each
 * listener is wrapped in its own try, so one failure does not stop the rest.
 */
package net.youmi.android.offers.points.balance;

import android.content.Context;

import java.util.List;

import net.youmi.android.offers.PointsChangeListener;
import net.youmi.android.common.listener.ListenerManager;
import net.youmi.android.util.thread.ThreadDispatcher;

/**
 * <li>
 * 积分余额通知者，将积分余额交给注册的积分回调函数去处理</li>
 */
public final class PointsDispatcher extends ListenerManager
{

	private static PointsDispatcher instance = null;

	/**
	 * Synchronized lazy singleton. The first caller's context fixes the application context for
	 * all later calls, and a context with no application context makes the constructor throw out
	 * of this method.
	 */
	public synchronized static PointsDispatcher getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new PointsDispatcher(context);
		}
		if (instance == null)
		{
			throw new NullPointerException("Context is null");
		}
		return instance;
	}

	private Context appContext = null;

	public PointsDispatcher(Context context)
	{
		this.appContext = context.getApplicationContext();
		if (this.appContext == null)
		{
			throw new NullPointerException("Context is null");
		}
	}

	/**
	 * 通知积分余额变化
	 */
	final void dispatchBalance()
	{
		try
		{
			// 取出积分
			int points = PointsStore.getInstance(this.appContext).getPoints();

			// 改变新的值
			PointsListenerRegistry.getInstance().onPointBalanceChange(points);
		}
		catch (Throwable e)
		{
		}
		try
		{
			List listeners = getListeners();
			if (listeners != null && listeners.size() > 0)
			{
				// 取出积分
				int points = PointsStore.getInstance(this.appContext).getPoints();

				for (int i = 0; i < listeners.size(); i++)
				{
					try
					{
						PointsChangeListener listener = (PointsChangeListener) listeners.get(i);
						if (listener != null)
						{
							// On the main thread the callback runs before dispatchBalance returns;
							// otherwise it is queued and runs later.
							if (ThreadDispatcher.isMainThread())
							{
								listener.onPointBalanceChange(points);
							}
							else
							{
								ThreadDispatcher.getInstance().post(new PointBalanceNotifier(listener, points));
							}
						}
					}
					catch (Throwable e)
					{
					}
				}
			}
		}
		catch (Throwable e)
		{
		}
	}
}
