// Stand-in for the youmi ad SDK's AdBrowser: the ad service is not rebuilt here.
package net.youmi.android;

import android.app.Activity;

public class AdBrowser extends Activity {
}
