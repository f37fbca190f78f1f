/*
 * Runnable that carries a listener and a balance so PointsDispatcher can deliver
 * onPointBalanceChange through ThreadDispatcher. A null listener, or an exception thrown by the
 * listener, is ignored.
 */
package net.youmi.android.offers.points.balance;

import net.youmi.android.offers.PointsChangeListener;

/**
 * 通知线程，通知积分回调积分余额更改
 */
public final class PointBalanceNotifier implements Runnable
{
	private PointsChangeListener listener = null;
	private int points = 0;

	public PointBalanceNotifier(PointsChangeListener listener, int points)
	{
		this.listener = listener;
		this.points = points;
	}

	@Override
	public final void run()
	{
		try
		{
			if (this.listener != null)
			{
				this.listener.onPointBalanceChange(this.points);
			}
		}
		catch (Throwable e)
		{
		}
	}
}
