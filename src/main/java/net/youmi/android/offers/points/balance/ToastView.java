/*
 * Builds a toast view in code: a RelativeLayout holding one centred TextView. The view and a
 * duration are then handed to ToastWindow for display. A failure while building returns null, and
 * a failure while showing is swallowed.
 */
package net.youmi.android.offers.points.balance;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.NinePatchDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.youmi.android.offers.drawable.NinePatchFactory;
import net.youmi.android.platform.toast.ToastWindow;
import net.youmi.android.util.device.DisplayUtil;

/**
 * Toast View 工厂
 */
public final class ToastView
{

	private final static View buildToastView(Context context, String toastMessage, int maxWidth)
	{
		RelativeLayout layout = null;
		try
		{
			layout = new RelativeLayout(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

			TextView textView = new TextView(context);
			DisplayUtil displayUtil = DisplayUtil.getInstance(context);

			// Black fill is set first, so the layout keeps a background if the nine-patch cannot
			// be created or comes back null.
			layout.setBackgroundColor(Color.BLACK);
			try
			{
				NinePatchFactory npf = new NinePatchFactory();
				NinePatchDrawable edp = npf.createDrawable(context);
				if (edp != null)
				{
					layout.setBackgroundDrawable(edp);
				}
			}
			catch (Throwable e)
			{
			}
			textView.setTextColor(Color.parseColor(""));

			// 设置阴影
			textView.setShadowLayer(displayUtil.dipToPx(1.0F), 1, 1, Color.BLACK);

			textView.setText(toastMessage);
			// 16 is in scaled pixels, the unit this overload uses.
			textView.setTextSize(16);
			textView.setGravity(Gravity.CENTER);
			// 10 dip of padding on all four sides, converted for the device density.
			int paddingValue = displayUtil.dipToPxInt(10);
			textView.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);

			// When positive, the text is fixed at this pixel width and wraps inside it, for
			// example 864 px. Zero or less keeps wrap-content width.
			if (maxWidth > 0)
			{
				textView.setWidth(maxWidth);
			}
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			layout.addView(textView, params);
		}
		catch (Throwable e)
		{
			layout = null;
		}
		return layout;
	}

	/**
	 * 展示Toast
	 */
	public final static void showToast(Context context, String toastMessage, int duration, int maxWidth)
	{
		if (toastMessage != null)
		{
			try
			{
				// buildToastView may return null, and that value is passed to ToastWindow.make as
				// is.
				ToastWindow.make(context,
						buildToastView(context, toastMessage, maxWidth),
						duration).show();
			}
			catch (Throwable e)
			{
			}
		}
	}

}
