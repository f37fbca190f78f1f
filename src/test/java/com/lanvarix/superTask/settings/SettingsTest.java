/*
 * Opens SettingActivity before every test and acts on its preference rows as a tap would, then
 * checks stored values, dialogs, broadcasts and the activities started. Values are read back
 * through PreferenceHelper from the default shared preferences, which is the store the settings
 * screen writes to. click() finds a preference's position in the list adapter, fires an item
 * click, and idles the main looper so that dialogs and posted work are in place. The about and
 * help screens are also started on their own to check their text and their close button in the
 * custom action bar view.
 */
package com.lanvarix.superTask.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.activity.AboutActivity;
import com.lanvarix.superTask.activity.BaseActivity;
import com.lanvarix.superTask.activity.HelpActivity;
import com.lanvarix.superTask.activity.SettingActivity;
import com.lanvarix.superTask.activity.ShareActivity;
import com.lanvarix.superTask.util.AppUtils;
import com.lanvarix.superTask.util.PreferenceHelper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private SettingActivity settings;
	private SharedPreferences prefs;

	@Before
	public void openSettings() {
		settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// Idles the main looper so that work posted during setup has run before any test clicks a
		// row.
		shadowOf(Looper.getMainLooper()).idle();
		prefs = PreferenceManager.getDefaultSharedPreferences(settings);
	}

	/** Clicks the preference's row in the settings list, as a tap does. */
	private Preference click(String key) {
		// Rows are matched by object identity against this Preference. If no row matches, nothing
		// is clicked and the preference is still returned.
		Preference pref = settings.findPreference(key);
		ListView list = settings.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) == pref) {
				// No row view is passed, so only the position and id reach the list's click
				// handling.
				list.performItemClick(null, i, adapter.getItemId(i));
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		return pref;
	}

	private String nextStarted() {
		// Reads the next intent that settings started; a test that started nothing gets a
		// NullPointerException here.
		return shadowOf(settings).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void themeListOffersTheAppThemesAndAdsAreACheckBox() {
		ListPreference theme = (ListPreference) settings.findPreference("preference_key_solid_color_background");
		// The theme list is expected to default to "wetasphalt".
		assertEquals("wetasphalt", theme.getValue());
		// Every entry value is passed to getThemeByName with no assertion, so this passes as long
		// as none of those calls throws.
		for (CharSequence value : theme.getEntryValues()) {
			AppUtils.getThemeByName(value.toString());
		}
		assertTrue(settings.findPreference("pref_key_show_ad") instanceof CheckBoxPreference);
	}

	@Test
	public void choosingAThemeRestartsTheScreensInIt() {
		click("preference_key_solid_color_background");
		// The entry at index 2 of the list dialog is expected to be "emerald", and choosing it
		// must finish settings and start it again.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("emerald", PreferenceHelper.pref_key_solid_color_background(prefs));
		assertTrue(settings.isFinishing());
		assertEquals(SettingActivity.class.getName(), nextStarted());

		// The next screen to resume restarts too and leaves the change for the main screen.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		// The next screen that resumes is expected to finish at once, clear
		// preference_key_theme_changed and leave the app-wide flag set for the main screen.
		assertTrue(about.isFinishing());
		assertFalse(PreferenceHelper.preference_key_theme_changed(prefs));
		assertTrue(PreferenceHelper.preference_key_theme_changed_for_app(prefs));
	}

	@Test
	public void choosingASwipeActionShowsItAsTheSummary() {
		Preference left = click("pref_key_fling_task_left");
		// Index 1 is expected to show "Delete" as its summary and store "DELETE", which is the
		// entry value and not the displayed text.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Delete", left.getSummary().toString());
		assertEquals("DELETE", prefs.getString("pref_key_fling_task_left", null));
	}

	@Test
	public void remarkSwitchMakesTaskListsReload() {
		// One click toggles the checkbox, and the test expects the remark setting to read false
		// afterwards.
		click("pref_key_show_task_remark");
		assertFalse(PreferenceHelper.pref_key_show_task_remark(prefs));
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Only the last broadcast is checked, so any broadcasts sent earlier during startup do not
		// affect the result.
		assertEquals("org.lanvarix.superTask.TASK_DATABASE_UPDATED", sent.get(sent.size() - 1).getAction());
	}

	@Test
	public void turningAdsOffAsksAndTheAnswerDecides() {
		CheckBoxPreference ads = (CheckBoxPreference) click("pref_key_show_ad");
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// A positive answer confirms switching ads off: the dialog closes, the box is unchecked
		// and the stored value is false.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ask.isShowing());
		assertFalse(ads.isChecked());
		assertFalse(PreferenceHelper.pref_key_show_ad(prefs));

		click("pref_key_show_ad");
		// Switching ads back on asks nothing: the latest dialog is still the one from before, and
		// the value becomes true.
		assertSame(ask, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(PreferenceHelper.pref_key_show_ad(prefs));

		click("pref_key_show_ad");
		// A negative answer cancels, so the box stays checked and the stored value stays true.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ads.isChecked());
		assertTrue(PreferenceHelper.pref_key_show_ad(prefs));
	}

	@Test
	public void feedbackShareAboutAndHelpOpenTheirScreens() {
		click("pref_email_us");
		// Feedback is sent through a chooser that wraps an email send intent, and the body must
		// contain the device version string.
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(AppUtils.getDeviceVersion()));

		// Each click starts one screen, and nextStarted() takes the started intents in order.
		click("share");
		assertEquals(ShareActivity.class.getName(), nextStarted());
		click("pref_about");
		assertEquals(AboutActivity.class.getName(), nextStarted());
		click("pref_help");
		assertEquals(HelpActivity.class.getName(), nextStarted());
	}

	@Test
	public void aboutAndHelpShowTheirTextAndCloseFromTheHeader() {
		assertClosesFromHeader(AboutActivity.class, R.string.about_text, R.id.btnHome);
		// The about screen closes from btnHome and the help screen from save_button, both found in
		// the action bar's custom view.
		assertClosesFromHeader(HelpActivity.class, R.string.help_text, R.id.save_button);
	}

	private void assertClosesFromHeader(Class<? extends BaseActivity> screen, int text, int button) {
		BaseActivity activity = Robolectric.buildActivity(screen).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Searches the whole content view tree for a TextView whose text equals the resource
		// string exactly.
		assertTrue(showsText(activity.findViewById(android.R.id.content), activity.getString(text)));
		View close = activity.getSupportActionBar().getCustomView().findViewById(button);
		assertNotNull(close);
		assertFalse(activity.isFinishing());
		close.performClick();
		assertTrue(activity.isFinishing());
	}

	/**
	 * Walks the view tree depth-first and returns on the first exact match; a TextView that only
	 * contains the text does not count.
	 */
	private static boolean showsText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (showsText(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
