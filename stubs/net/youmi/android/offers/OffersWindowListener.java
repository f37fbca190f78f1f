// Stand-in for the youmi ad SDK's OffersWindowListener: the ad service is not rebuilt here.
package net.youmi.android.offers;

public interface OffersWindowListener {
}
