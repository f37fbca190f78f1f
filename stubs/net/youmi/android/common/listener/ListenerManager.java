// Stand-in for the youmi ad SDK's ListenerManager: the ad service is not rebuilt here.
package net.youmi.android.common.listener;

import java.util.ArrayList;
import java.util.List;

public class ListenerManager {
	public void addListener(Object listener) {
	}

	protected List getListeners() {
		return new ArrayList();
	}
}
