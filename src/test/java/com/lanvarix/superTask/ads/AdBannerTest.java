/*
 * Checks that the new-task editor footer holds a banner only while the ad preference is on. Also
 * checks that a fluid banner built after switching to landscape measures to the current screen
 * width, with a height in the ratio 50:320.
 */
package com.lanvarix.superTask.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.activity.NormalTaskNewActivity;
import com.lanvarix.superTask.util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
	@Test
	public void editorFooterHasTheBannerOnlyWhileAdsAreOn() {
		// Relies on ads being on by default, since nothing sets the preference before this call.
		assertEquals(1, bannersInNewTaskFooter());
		PreferenceHelper.set_pref_key_show_ad(
				PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()), false);
		assertEquals(0, bannersInNewTaskFooter());
	}

	@Test
	public void fluidBannerTakesTheScreenWidthAfterRotation() {
		Context context = RuntimeEnvironment.getApplication();
		new AdView(context, AdSize.FLUID);
		RuntimeEnvironment.setQualifiers("+land");
		// One banner is created before the switch to landscape; the one measured is created after
		// it.
		AdView banner = new AdView(context, AdSize.FLUID);
		banner.measure(0, 0);
		int width = context.getResources().getDisplayMetrics().widthPixels;
		assertEquals(width, banner.getMeasuredWidth());
		// Width 800 gives 800 * 50 / 320 = 125, using integer division.
		assertEquals(width * 50 / 320, banner.getMeasuredHeight());
	}

	private static int bannersInNewTaskFooter() {
		NormalTaskNewActivity activity = Robolectric.buildActivity(NormalTaskNewActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup footer = (ViewGroup) activity.findViewById(R.id.footer_ad);
		int banners = 0;
		// Only direct AdView children of the footer are counted.
		for (int i = 0; i < footer.getChildCount(); i++) {
			if (footer.getChildAt(i) instanceof AdView) {
				banners++;
			}
		}
		return banners;
	}
}
