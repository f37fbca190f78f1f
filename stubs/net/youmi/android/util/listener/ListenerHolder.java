// Stand-in for the youmi ad SDK's ListenerHolder: the ad service is not rebuilt here.
package net.youmi.android.util.listener;

import java.util.ArrayList;
import java.util.List;

public class ListenerHolder {
	protected List getListeners() {
		return new ArrayList();
	}
}
