/*
 * Checks SpotWebLayout inside a real Robolectric activity. A visibility request from the page
 * takes effect on the inner web view once the layout runs, and the layout can be detached before
 * any page has loaded.
 */
package com.lanvarix.superTask.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import net.youmi.android.offers.web.AdSize;
import net.youmi.android.offers.web.SpotWebLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final SpotWebLayout spot = new SpotWebLayout(activity, AdSize.DEFAULT_SIZE, "about:blank", null);

	@Test
	public void pageHidesTheAdThroughTheVisibilityCall() {
		// The requested visibility is applied only by run(). The web view is read as the first
		// child of the layout's first child.
		spot.proxySetVisibility(View.INVISIBLE);
		spot.run();
		View webView = ((ViewGroup) spot.getChildAt(0)).getChildAt(0);
		assertEquals(View.INVISIBLE, webView.getVisibility());
	}

	@Test
	public void spotDetachesBeforeItEverLoaded() {
		activity.setContentView(spot);
		((ViewGroup) spot.getParent()).removeView(spot);
		assertNull(spot.getParent());
	}
}
