/*
 * Tells the user about an EarnPointsInfo through two paths, each switched by OffersTipsConfig. The
 * first is a toast, posted to ThreadDispatcher as a ToastTask. The second is a status-bar
 * notification whose tap broadcasts PointsReceiver's view-points action. App label and icon come
 * from AppInfoLoader, which is loaded at most once per call and shared by both paths. A failure in
 * the toast path is contained, but a failure in the notification path silently ends the call.
 */
package net.youmi.android.offers.points.balance;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Random;

import net.youmi.android.offers.EarnPointsInfo;
import net.youmi.android.offers.OffersTipsConfig;
import net.youmi.android.offers.PointsReceiver;
import net.youmi.android.util.device.AppInfo;
import net.youmi.android.util.device.AppInfoLoader;
import net.youmi.android.util.device.DisplayUtil;
import net.youmi.android.util.thread.ThreadDispatcher;

/**
 * 积分通知器，对应 {@link EarnPointsInfo}
 */
public final class PointsNotifier
{

	/**
	 * 通知用户获取积分
	 */
	public final static void showEarnPoints(Context context, EarnPointsInfo pointInfo)
	{
		if (pointInfo != null)
		{
			try
			{
				// Loaded lazily, so it is only fetched when one of the enabled paths needs it.
				AppInfo appInfo = null;
				// Toast
				if (OffersTipsConfig.getInstance(context).isEnableEarnPointsToastTips())
				{
					// 初始化应用信息
					appInfo = AppInfoLoader.load(context, context.getPackageName());
					try
					{
						// EarnPointsMessageTips
						String message = pointInfo.getMessage();
						if (message != null)
						{
							// Toast宽度为屏幕宽度的80%
							int width = 0;
							try
							{
								// For a 1080 px wide screen this gives 864. If the screen width
								// cannot be read, the width stays 0.
								width = (int) (DisplayUtil.getInstance(context).getScreenWidth() * 0.8);
							}
							catch (Throwable e)
							{
							}
							// 3500 is passed as the display duration along with the computed
							// width.
							ToastTask toastTask = new ToastTask(context, message, 3500,
									width);
							ThreadDispatcher.getInstance().post(toastTask);
						}
					}
					catch (Throwable e)
					{
					}
				}

				// StatusBarNotifier
				if (OffersTipsConfig.getInstance(context).isEnableEarnPointsNotification())
				{

					if (appInfo == null)
					{
						// 初始化应用信息
						appInfo = AppInfoLoader.load(context, context.getPackageName());
					}

					int notifyId;
					String message = pointInfo.getMessage();
					String orderId = pointInfo.getOrderID();
					// 如果订单号存在的话，则将订单号作为hashCode
					if (orderId != null)
					{
						// The same order id always gives the same id, so a repeated order replaces
						// its earlier notification instead of adding another. The id is also used
						// as the PendingIntent request code.
						notifyId = orderId.hashCode();
					}
					else
					{
						// Without an order id, a time-seeded random id is used, so each such
						// notice stands on its own.
						Random random = new Random(
								System.currentTimeMillis());
						notifyId = random.nextInt();
					}
					NotificationManager nm = (NotificationManager) context
							.getSystemService(Context.NOTIFICATION_SERVICE);
					Notification notification = new Notification();
					// Auto-cancel removes the notification once the user taps it.
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					notification.icon = appInfo.getIconId();

					Intent actionIntent = new Intent(
							PointsReceiver.getActionName_ViewPoints(context));

					PendingIntent contentIntent = PendingIntent
							.getBroadcast(context, notifyId,
									actionIntent,
									PendingIntent.FLAG_UPDATE_CURRENT);

					notification
							.setLatestEventInfo(context,
									appInfo.getLabel() + "", message,
									contentIntent);
					nm.notify(notifyId, notification);
				}
			}
			catch (Throwable e)
			{
			}
		}
	}

}
