// Stand-in for the youmi ad SDK's CacheDirectory: the ad service is not rebuilt here.
package net.youmi.android.common.storage;

import java.io.File;

public class CacheDirectory {
	public File getFile(String name) {
		return null;
	}
}
