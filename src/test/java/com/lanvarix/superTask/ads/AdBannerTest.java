package com.lanvarix.superTask.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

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
		assertEquals(1, bannersInNewTaskFooter());
		PreferenceHelper.set_pref_key_show_ad(
				PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()), false);
		assertEquals(0, bannersInNewTaskFooter());
	}

	private static int bannersInNewTaskFooter() {
		NormalTaskNewActivity activity = Robolectric.buildActivity(NormalTaskNewActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup footer = (ViewGroup) activity.findViewById(R.id.footer_ad);
		int banners = 0;
		for (int i = 0; i < footer.getChildCount(); i++) {
			if (footer.getChildAt(i) instanceof AdView) {
				banners++;
			}
		}
		return banners;
	}
}
