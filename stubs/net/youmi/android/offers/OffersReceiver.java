// Stand-in for the youmi ad SDK's OffersReceiver: the ad service is not rebuilt here.
package net.youmi.android.offers;

import android.content.BroadcastReceiver;

public abstract class OffersReceiver extends BroadcastReceiver {
}
