package com.xiaomi.market.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;

public final class UpdateHandler extends Handler {
    final UpdateManager manager;

    public UpdateHandler(UpdateManager manager, Looper looper) {
        super(looper);

        this.manager = manager;
    }

    // Verifies the patch file against its expected hash and applies it to the installed
    // apk, returning the path of the patched apk or null if nothing was produced.
    static String applyPatch(UpdateHandler handler, String patchPath, String patchHash) {
        // An empty expected hash rejects the patch outright, so a patch without a hash is never
        // applied.
        if (!TextUtils.isEmpty(patchHash) && TextUtils.equals(FileHashUtil.computeHash(new File(patchPath)), patchHash)) {
            String absolutePath = handler.manager.apkFile.getAbsolutePath();
            // The installed apk's path is the patch base; without it null is returned even for a
            // verified patch.
            if (handler.manager.appInfo != null && !TextUtils.isEmpty(handler.manager.appInfo.path)) {
                Patcher.patch(handler.manager.appInfo.path, absolutePath, patchPath);
                return absolutePath;
            }
        }
        return null;
    }

    public final void scheduleCheck() {
        post(new PatchRunnable(this));
    }

    public final void scheduleCleanup() {
        post(new CleanupRunnable(this));
    }
}
