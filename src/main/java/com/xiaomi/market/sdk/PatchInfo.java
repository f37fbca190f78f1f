/*
 * Holds the data for one patch download; instances come only from forUrl, which sets url and
 * leaves every other field empty, zero or false. getFileHash yields the stored hash when set,
 * otherwise hashes the file at path.
 */
package com.xiaomi.market.sdk;

import android.text.TextUtils;

import java.io.File;

public final class PatchInfo {
    public String url;
    public String name;
    public int type;
    public String source;
    public String version;
    public String path;
    public String hash;
    public boolean verified;

    private PatchInfo() {
        this.url = "";
        this.name = "";
        this.type = 0;
        this.source = "";
        this.version = "";
        this.path = "";
        this.hash = "";
        this.verified = false;
    }

    public static PatchInfo forUrl(String url) {
        PatchInfo patchInfo = new PatchInfo();
        patchInfo.url = url;
        return patchInfo;
    }

    /**
     * Path is checked first, so an empty path gives null even when hash is set.
     */
    public final String getFileHash() {
        if (TextUtils.isEmpty(this.path)) {
            return null;
        } else if (!TextUtils.isEmpty(this.hash)) {
            return this.hash;
        } else {
            return FileHashUtil.computeHash(new File(this.path));
        }
    }
}
