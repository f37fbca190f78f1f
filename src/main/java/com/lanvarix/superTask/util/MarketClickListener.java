/*
 * The "rate" button opens the current market address. It then sets "dontshowagain" so later
 * launches stop counting. A null editor only opens the market.
 */
package com.lanvarix.superTask.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

final class MarketClickListener implements DialogInterface.OnClickListener {
	
	 final Context context;
	 final SharedPreferences.Editor editor;
	 
	 MarketClickListener(Context context, SharedPreferences.Editor editor) {
		 
		this.context=context;
		this.editor=editor;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.context.startActivity(new Intent(Intent.ACTION_VIEW, AppRater.market.getMarketURI(this.context)));
		if (this.editor != null) {
			this.editor.putBoolean("dontshowagain", true);
			this.editor.commit();
		}
		dialog.dismiss();
	}
}
