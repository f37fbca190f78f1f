/*
 * Asks the user to rate the app once both a launch count and a number of days since the first
 * launch are reached. Launch data and a stop flag live in the private "apprater" preferences. The
 * dialog's three button listeners get the same editor, so each button's choice is written back to
 * those preferences. The market address comes from a provider that callers can replace.
 */
package com.lanvarix.superTask.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lanvarix.superTask.R;

public final class AppRater {
	/**
	 * Static so that MarketClickListener reads the same provider that setMarket installs.
	 */
	static MarketUriProvider market = new DefaultMarket();

	public static void app_launched(Context mContext) {
		// The defaults are 3 days and 7 launches.
		app_launched(mContext, 3, 7);
	}

	public static void app_launched(Context mContext, int daysUntilPrompt, int launchesUntilPrompt) {
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// Once a button has set "dontshowagain", launches are no longer counted.
		if (!prefs.getBoolean("dontshowagain", false)) {
			SharedPreferences.Editor editor = prefs.edit();
			// Increment launch counter
			long launch_count = prefs.getLong("launch_count", 0) + 1;
			editor.putLong("launch_count", launch_count);

			// Get date of first launch
			Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
			// Zero marks that no first launch has been stored yet.
			if (date_firstLaunch == 0) {
				date_firstLaunch = System.currentTimeMillis();
				editor.putLong("date_firstlaunch", date_firstLaunch);
			}
			// Wait at least n days before opening
			if (launch_count >= launchesUntilPrompt) {
				// With 3 days this needs 259,200,000 ms to pass since the first launch. The 24L
				// keeps the product in long arithmetic.
				if (System.currentTimeMillis() >= date_firstLaunch + (daysUntilPrompt * 24L * 60 * 60 * 1000)) {
					showRatePrompt(mContext, editor);
				}
			}
			// Runs on every counted launch, so the count is saved even when no prompt is shown.
			editor.commit();
		}
	}
	
	/**
	 * show rate dialog now!
	 */
	public static void showRateDialog(Context mContext) {
		// With a null editor the buttons change no stored state.
		showRatePrompt(mContext, null);
	}
	
	/**
	 * rate App now!
	 */
	public static void rateNow(Context mContext) {
		mContext.startActivity(new Intent(Intent.ACTION_VIEW, market.getMarketURI(mContext)));
	}
	
	public static void setMarket(MarketUriProvider market) {
		AppRater.market = market;
	}
	
	public static MarketUriProvider getMarket() {
		return market;
	}

	private static void showRatePrompt(Context mContext, SharedPreferences.Editor editor) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
		dialog.setTitle(String.format(mContext.getString(R.string.rate_title), mContext.getString(R.string.app_name)));
		dialog.setMessage(String.format(mContext.getString(R.string.rate_msg), mContext.getString(R.string.app_name)));
		dialog.setPositiveButton(mContext.getString(R.string.rate_market), new MarketClickListener(mContext, editor));
		dialog.setNeutralButton(mContext.getString(R.string.rate_later), new LaterClickListener(editor));
		dialog.setNegativeButton(mContext.getString(R.string.rate_never), new NeverClickListener(editor));
		dialog.show();
	}
}
