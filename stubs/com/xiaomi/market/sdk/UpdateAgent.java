/*
 * Stand-in for the Xiaomi market update SDK's shared update state, read by CheckUpdateTask and
 * OpenMarketListener; XiaomiUpdateAgent fills it.
 */
package com.xiaomi.market.sdk;

import android.content.Context;

final class UpdateAgent {
    static Context context;

    static AppInfo appInfo;

    static UpdateInfo updateInfo;
}
