// Stand-in for the youmi ad SDK's FileChecksum: the ad service is not rebuilt here.
package net.youmi.android.common.file;

import java.io.File;

public final class FileChecksum {
	public static boolean verify(File file, String checksum) {
		return false;
	}
}
