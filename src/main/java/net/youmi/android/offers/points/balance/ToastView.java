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
		RelativeLayout mAdsRelativeLayout = null;
		try
		{
			mAdsRelativeLayout = new RelativeLayout(context);
			RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

			TextView mApkInfoTextView = new TextView(context);
			DisplayUtil mDisplayUtil = DisplayUtil.getInstance(context);

			mAdsRelativeLayout.setBackgroundColor(Color.BLACK);
			try
			{
				NinePatchFactory npf = new NinePatchFactory();
				NinePatchDrawable edp = npf.createDrawable(context);
				if (edp != null)
				{
					mAdsRelativeLayout.setBackgroundDrawable(edp);
				}
			}
			catch (Throwable e)
			{
			}
			mApkInfoTextView.setTextColor(Color.parseColor(""));

			// 设置阴影
			mApkInfoTextView.setShadowLayer(mDisplayUtil.dipToPx(1.0F), 1, 1, Color.BLACK);

			mApkInfoTextView.setText(toastMessage);
			mApkInfoTextView.setTextSize(16);
			mApkInfoTextView.setGravity(Gravity.CENTER);
			int paddingValue = mDisplayUtil.dipToPxInt(10);
			mApkInfoTextView.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);

			if (maxWidth > 0)
			{
				mApkInfoTextView.setWidth(maxWidth);
			}
			mLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			mAdsRelativeLayout.addView(mApkInfoTextView, mLayoutParams);
		}
		catch (Throwable e)
		{
			mAdsRelativeLayout = null;
		}
		return mAdsRelativeLayout;
	}

	/**
	 * 展示Toast
	 */
	public final static void showToast(Context context, String toastMessage, int viewDuring, int maxWidth)
	{
		if (toastMessage != null)
		{
			try
			{
				ToastWindow.make(context,
						buildToastView(context, toastMessage, maxWidth),
						viewDuring).show();
			}
			catch (Throwable e)
			{
			}
		}
	}

}
