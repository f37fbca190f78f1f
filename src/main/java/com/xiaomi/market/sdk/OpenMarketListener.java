/*
 * Handles the OK button of the update dialog: opens the app's page in the market app when SdkUtil
 * allows it, otherwise starts the update through UpdateManager.
 */
package com.xiaomi.market.sdk;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenMarketListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (SdkUtil.canOpenMarket(UpdateAgent.context)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + UpdateAgent.appInfo.url));
            // Setting the class makes the intent explicit, so only this market activity receives
            // it.
            intent.setClassName("com.xiaomi.market", "com.xiaomi.market.ui.AppDetailActivity");
            UpdateAgent.context.startActivity(intent);
        } else {
            UpdateManager.getInstance(UpdateAgent.context).startUpdate(UpdateAgent.appInfo, UpdateAgent.updateInfo);
        }
    }
}
