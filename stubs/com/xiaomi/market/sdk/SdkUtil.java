/*
 * Stand-in for the Xiaomi market update SDK's helpers: resource ids looked up by name, download
 * sizes as text, and whether the Xiaomi market can show the app's page.
 */
package com.xiaomi.market.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;

public final class SdkUtil {

    /**
     * Reads the id from the app's generated R class; 0 when there is no such resource.
     */
    public static int getIdentifier(String packageName, String type, String name) {
        try {
            return Class.forName(packageName + ".R$" + type).getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * The download size as the system writes it.
     */
    public static String formatSize(long size, Context context) {
        return Formatter.formatFileSize(context, size);
    }

    /**
     * True when the market's detail screen, the one OpenMarketListener opens, is installed.
     */
    public static boolean canOpenMarket(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.xiaomi.market", "com.xiaomi.market.ui.AppDetailActivity");
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }
}
