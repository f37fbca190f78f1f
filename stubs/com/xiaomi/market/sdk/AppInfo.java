/*
 * Stand-in for the Xiaomi market update SDK's app description: the app's label, its market package
 * id and the path of the installed apk.
 */
package com.xiaomi.market.sdk;

final class AppInfo {
    String name;

    String url;

    String path;
}
