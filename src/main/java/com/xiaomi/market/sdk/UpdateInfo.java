/*
 * Plain holder for one update answer: version data, the full apk's url, hash and size, and an
 * optional diff's url, hash and size. toString prints each field on its own line.
 */
package com.xiaomi.market.sdk;

final class UpdateInfo {
    String apkHash;

    long apkSize;

    String apkUrl;

    String diffHash;

    long diffSize;

    /**
     * An empty value makes CheckUpdateTask show apkSize instead of diffSize.
     */
    String diffUrl;

    String host;

    int fitness;

    String updateLog;

    int versionCode;

    String versionName;

    @Override
    public final String toString() {
        return "UpdateInfo:\nhost = " + this.host + "\nfitness = " + this.fitness
                + "\nupdateLog = " + this.updateLog + "\nversionCode = " + this.versionCode
                + "\nversionName = " + this.versionName + "\napkUrl = " + this.apkUrl
                + "\napkHash = " + this.apkHash + "\napkSize = " + this.apkSize + "\ndiffUrl = "
                + this.diffUrl + "\ndiffHash = " + this.diffHash + "\ndiffSize = " + this.diffSize;
    }
}
