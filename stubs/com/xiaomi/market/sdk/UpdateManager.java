/*
 * Stand-in for the Xiaomi market update SDK's download manager. The download and install service
 * is not rebuilt here: nothing is ever downloading, and startUpdate hands the update's address to
 * the system.
 */
package com.xiaomi.market.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class UpdateManager {
    private static UpdateManager instance;

    private final Context context;

    File apkFile;

    AppInfo appInfo;

    private UpdateManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UpdateManager getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateManager(context);
        }
        return instance;
    }

    boolean isDownloading(AppInfo appInfo) {
        return false;
    }

    void startUpdate(AppInfo appInfo, UpdateInfo updateInfo) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.apkUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
