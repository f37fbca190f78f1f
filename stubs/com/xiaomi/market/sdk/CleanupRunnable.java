/*
 * Stand-in for the Xiaomi market update SDK's cleanup posted by UpdateHandler.scheduleCleanup: the
 * download service is not rebuilt here, so there are no downloaded files to remove.
 */
package com.xiaomi.market.sdk;

final class CleanupRunnable implements Runnable {

    CleanupRunnable(UpdateHandler handler) {
    }

    @Override
    public final void run() {
    }
}
