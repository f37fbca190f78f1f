/*
 * Stand-in for the Xiaomi market update SDK's native apk patcher: patching is not rebuilt here, so
 * nothing is written and false is returned.
 */
package com.xiaomi.market.sdk;

public final class Patcher {

    public static boolean patch(String oldApk, String newApk, String patch) {
        return false;
    }
}
