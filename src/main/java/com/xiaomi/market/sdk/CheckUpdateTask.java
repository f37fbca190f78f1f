/*
 * Checks in the background whether UpdateManager already reports a download for
 * UpdateAgent.appInfo, then shows an update dialog on the UI thread only when none is running. The
 * dialog's title and message come from string resources looked up by name in the host app's
 * package. Everything is read from UpdateAgent's static context, appInfo and updateInfo, so these
 * must be set before the task runs. OK hands control to OpenMarketListener.
 */
package com.xiaomi.market.sdk;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

final class CheckUpdateTask extends AsyncTask<Void, Void, Boolean> {
    CheckUpdateTask() {
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        // Runs off the UI thread, so the download check does not block the dialog thread.
        return UpdateManager.getInstance(UpdateAgent.context).isDownloading(UpdateAgent.appInfo);
    }

    @Override
    protected final void onPostExecute(final Boolean result) {
        // True means a download is already under way, so no second prompt appears.
        if (!result) {
            // With an empty diffUrl the message reports the full apkSize; otherwise the diff
            // message reports diffSize, so an apk of 10 MB with a 2 MB diff shows 2 MB.
            new AlertDialog.Builder(UpdateAgent.context)
                    // set dialog title: app name
                    .setTitle(
                            UpdateAgent.context.getString(SdkUtil.getIdentifier(UpdateAgent.context.getPackageName(),
                                            "string", "xiaomi_update_dialog_title"),
                                    UpdateAgent.appInfo.name))
                    // set dialog message: version name & download size
                    .setMessage(
                            TextUtils.isEmpty(UpdateAgent.updateInfo.diffUrl)
                                    ? UpdateAgent.context.getString(
                                    SdkUtil.getIdentifier(UpdateAgent.context.getPackageName(), "string",
                                            "xiaomi_update_dialog_message"),
                                    UpdateAgent.updateInfo.versionName,
                                    SdkUtil.formatSize(UpdateAgent.updateInfo.apkSize, UpdateAgent.context))
                                    : UpdateAgent.context.getString(
                                    SdkUtil.getIdentifier(UpdateAgent.context.getPackageName(), "string",
                                            "xiaomi_update_dialog_message_diff"),
                                    UpdateAgent.updateInfo.versionName,
                                    SdkUtil.formatSize(UpdateAgent.updateInfo.diffSize, UpdateAgent.context)))
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new OpenMarketListener()).show();
        }
    }
}
