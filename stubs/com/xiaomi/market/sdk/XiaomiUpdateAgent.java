/*
 * Stand-in for the Xiaomi market update SDK's entry point. The market's update service is not
 * rebuilt here: an update is offered only when the application meta-data xiaomi_update_source names
 * a local description (a properties file: an absolute path, else an asset name) whose versionCode is
 * higher than the installed one and whose apkUrl is given. Nothing is fetched from the network.
 */
package com.xiaomi.market.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class XiaomiUpdateAgent {

    public static void update(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String source = info.metaData == null ? null : info.metaData.getString("xiaomi_update_source");
            if (TextUtils.isEmpty(source)) {
                return;
            }
            Properties description = new Properties();
            InputStream in = source.startsWith("/") ? new FileInputStream(source) : context.getAssets().open(source);
            try {
                description.load(in);
            } finally {
                in.close();
            }
            UpdateInfo updateInfo = new UpdateInfo();
            updateInfo.versionCode = Integer.parseInt(description.getProperty("versionCode", "0"));
            if (updateInfo.versionCode <= pm.getPackageInfo(context.getPackageName(), 0).versionCode) {
                return;
            }
            updateInfo.versionName = description.getProperty("versionName", "");
            updateInfo.apkUrl = description.getProperty("apkUrl");
            if (TextUtils.isEmpty(updateInfo.apkUrl)) {
                return;
            }
            updateInfo.apkSize = Long.parseLong(description.getProperty("apkSize", "0"));
            updateInfo.diffUrl = description.getProperty("diffUrl", "");
            updateInfo.diffSize = Long.parseLong(description.getProperty("diffSize", "0"));

            AppInfo appInfo = new AppInfo();
            appInfo.name = pm.getApplicationLabel(info).toString();
            appInfo.url = context.getPackageName();
            appInfo.path = info.sourceDir;
            UpdateAgent.context = context;
            UpdateAgent.appInfo = appInfo;
            UpdateAgent.updateInfo = updateInfo;
            new CheckUpdateTask().execute();
        } catch (PackageManager.NameNotFoundException e) {
            // this package is always installed
        } catch (IOException | NumberFormatException e) {
            // an unreadable description, or one whose numbers are not numbers, offers no update
        }
    }
}
