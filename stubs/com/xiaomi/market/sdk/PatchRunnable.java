/*
 * Stand-in for the Xiaomi market update SDK's download check posted by UpdateHandler.scheduleCheck:
 * the download service is not rebuilt here, so there is no finished download to patch or install.
 */
package com.xiaomi.market.sdk;

final class PatchRunnable implements Runnable {

    PatchRunnable(UpdateHandler handler) {
    }

    @Override
    public final void run() {
    }
}
