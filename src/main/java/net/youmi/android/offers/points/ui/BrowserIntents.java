/*
 * Entry points that open the offers page either as an AdBrowser activity or as an OffersDialog.
 * Both paths use the constructor values (3, 405), animation 1 and a new TaskFactory, so page
 * JavaScript can reach UserInfoTask, PointsTask and CanShowAdTask. The activity loads fetchPrimary
 * with type=1, and dialogs load it with type=32. The three dialog methods differ only in how they
 * size the window. They return null or false when setup throws.
 */
package net.youmi.android.offers.points.ui;

import android.content.Context;
import android.content.Intent;

import net.youmi.android.AdBrowser;
import net.youmi.android.dialog.OffersDialog;
import net.youmi.android.offers.OffersWindowListener;
import net.youmi.android.offers.config.OfferStrings;
import net.youmi.android.offers.reward.task.TaskFactory;
import net.youmi.android.platform.browser.RequestParams;
import net.youmi.android.platform.browser.WindowParams;

/**
 * 用户可以使用的API
 */
public final class BrowserIntents
{


	/**
	 * 创建打开AdBrowser的Intent
	 */
	public final static Intent createBrowserIntent(Context context, int addFlags)
	{
		Intent intent = null;
		try
		{
			// An explicit component makes the intent always target AdBrowser in this app.
			intent = new Intent(context, AdBrowser.class);

			RequestParams params = new RequestParams(3, 405);
			
			params.setUrl(OfferStrings.fetchPrimary() + "?type=1");

			// 动画
			params.setAnimation(1);

			// 事件监听
			params.setTaskFactory(new TaskFactory());

			// 放置参数
			intent.putExtra("", params);

			// 设置flag
			intent.addFlags(addFlags);
		}
		catch (Throwable e)
		{
			// Any failure yields null, so callers must check the result before calling
			// startActivity.
			intent = null;
		}
		return intent;
	}

	private final static WindowParams createDialogParams()
	{
		WindowParams windowParams = null;
		try
		{
			windowParams = new WindowParams(3, 405);
			// Style 1 is set only on the dialog path; the activity path never sets a style.
			windowParams.setStyle(1);
			windowParams.setUrl(OfferStrings.fetchPrimary() + "?type=32");
			// 动画
			windowParams.setAnimation(1);
			// 事件监听
			windowParams.setTaskFactory(new TaskFactory());
		}
		catch (Throwable e)
		{
			windowParams = null;
		}
		return windowParams;
	}

	/**
	 * 按屏幕比例打开Dialog
	 */
	public final static boolean showDialogAt(Context context, double wRatio, double hRatio, OffersWindowListener windowListener)
	{
		boolean success = false;
		try
		{
			WindowParams windowParams = createDialogParams();
			if (windowParams != null)
			{
				// Ratios of the screen, so 0.5 and 0.5 ask for half the width and half the height.
				windowParams.setWidthRatio(wRatio);

				windowParams.setHeightRatio(hRatio);

				OffersDialog dialog = OffersDialog.create(context, windowParams);

				dialog.setWindowListener(windowListener);

				// success becomes true only after show returns; a throw in create or show leaves
				// it false.
				dialog.show();
				success = true;
			}
		}
		catch (Throwable e)
		{
		}
		return success;
	}

	/**
	 * 按指定宽高打开Dialog
	 */
	public final static boolean showDialogSized(Context context, int width, int height, OffersWindowListener windowListener)
	{
		boolean success = false;
		try
		{
			WindowParams windowParams = createDialogParams();
			if (windowParams != null)
			{
				// 最大宽度
				windowParams.setMaxWidth(width);
				// 最大高度
				windowParams.setMaxHeight(height);

				OffersDialog dialog = OffersDialog.create(context, windowParams);

				dialog.setWindowListener(windowListener);

				dialog.show();

				success = true;
			}
		}
		catch (Throwable e)
		{
		}
		return success;
	}

	/**
	 * 以默认大小打开Dialog
	 */
	public final static boolean showDefaultDialog(Context context, OffersWindowListener windowListener)
	{
		boolean success = false;
		try
		{
			WindowParams windowParams = createDialogParams();
			if (windowParams != null)
			{
				// 宽度占屏幕的95%
				windowParams.setWidthRatio(0.95);

				// 高度占屏幕的90%
				windowParams.setHeightRatio(0.9);

				OffersDialog dialog = OffersDialog.create(context, windowParams);

				dialog.setWindowListener(windowListener);

				dialog.show();

				success = true;
			}
		}
		catch (Throwable e)
		{
		}
		return success;
	}
}
