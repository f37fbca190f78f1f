// Stand-in for the youmi ad SDK's ListenerManager: the ad service is not rebuilt here.
package net.youmi.android.common.listener;

import java.util.ArrayList;
import java.util.List;

public class ListenerManager {
	private final List listeners = new ArrayList();

	public void addListener(Object listener) {
		listeners.add(listener);
	}

	protected List getListeners() {
		return new ArrayList(listeners);
	}
}
