/*
 * Holds one process-wide wake lock: lockOn creates it on first use and acquires it, turning the
 * screen on, and lockOff releases it.
 */
package com.lanvarix.superTask.broadcast;

import android.content.Context;
import android.os.PowerManager;

public final class WakeLockHelper {
    // Make sure device stays awake to handle alarms
    private static PowerManager.WakeLock wakeLock = null;


    public static void lockOn(Context context) {
        PowerManager pm = (PowerManager) context
                .getSystemService(Context.POWER_SERVICE);
        if (wakeLock == null) {
            wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "MATH_ALARM");
        }
        // Wake locks are reference-counted by default, so each lockOn needs a matching lockOff
        // before the lock is actually freed.
        wakeLock.acquire();
    }

    public static void lockOff(Context context) {
        try {
            if (wakeLock != null) {
                wakeLock.release();
            }
        } catch (Exception e) {
            // Failures on release, such as releasing a lock that is not held, are printed and
            // swallowed.
            e.printStackTrace();
        }
    }
}
