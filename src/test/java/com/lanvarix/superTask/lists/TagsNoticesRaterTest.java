/*
 * Tests the tag label editor, the in-activity notices and the rating prompt through Robolectric,
 * checking shared preferences, views and started intents after each step. Tag labels written by
 * EditTagActivity into the default preferences are read back from the colour filter spinner on a
 * newly started AppActivity. The rating tests write the "apprater" launch count and first-launch
 * time before starting the main activity, and each start is expected to read those values and show
 * or skip the prompt. The main looper is idled after every start and every dialog press so that
 * posted work has run before the assertions.
 */
package com.lanvarix.superTask.lists;

import static com.lanvarix.superTask.lists.ListsScreens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.activity.AppActivity;
import com.lanvarix.superTask.activity.EditTagActivity;
import com.lanvarix.superTask.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Tag labels, in-activity notices, the rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class TagsNoticesRaterTest {

	/**
	 * Builds a main activity through resume and then idles the main looper, so that anything setup
	 * posted, such as the rating dialog, is already showing when the caller checks.
	 */
	private static AppActivity startMain() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void tagLabelsAreSavedAndLabelTheColourFilter() {
		EditTagActivity tags = Robolectric.buildActivity(EditTagActivity.class).setup().get();
		EditText greenSea = (EditText) tags.findViewById(R.id.greenSea_edit);
		// A fresh editor shows the default label for its colour, taken from the string resource.
		assertEquals(tags.getString(R.string.Greensea), greenSea.getText().toString());
		greenSea.setText("Garden");
		// Saving is expected to finish the editor and store the typed label in the default
		// preferences under the colour's key, "Greensea".
		tags.getWindow().getDecorView().findViewById(R.id.save_button).performClick();
		assertTrue(tags.isFinishing());
		assertEquals("Garden", PreferenceManager.getDefaultSharedPreferences(tags).getString("Greensea", null));

		AppActivity main = startMain();
		Spinner filter = (Spinner) find(main.getWindow().getDecorView(), Spinner.class);
		// With N entries this picks index N - 2; a spinner of 10 items gives index 8.
		int greenseaItem = filter.getCount() - 2; // the list ends with Greensea, Nephritis
		// The drop-down row is built straight from the adapter and searched for the label text, so
		// the spinner never has to be opened.
		assertNotNull(find(filter.getAdapter().getDropDownView(greenseaItem, null, filter), "Garden"));
	}

	@Test
	public void noticesShowInTheActivityStyledByTypeAndGoAway() {
		AppActivity activity = startMain();
		View decor = activity.getWindow().getDecorView();
		// Both notices are shown before any check, so they must be able to sit in the window at
		// the same time.
		AppUtils.showSuccess(activity, "Saved");
		AppUtils.showError(activity, "Lost");
		// A notice's text is the message, a space, and the suffix string for its type.
		View success = find(decor, "Saved " + activity.getString(R.string.toast_success));
		View error = find(decor, "Lost " + activity.getString(R.string.toast_error));
		// The backgrounds are cast to ColorDrawable, so this expects plain colour backgrounds that
		// differ between success and error.
		assertNotEquals(((ColorDrawable) success.getBackground()).getColor(), ((ColorDrawable) error.getBackground()).getColor());

		// Advancing the main looper by 2.5 seconds runs the delayed removals, and both notices
		// must be gone from the view tree afterwards.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertNull(find(decor, "Saved " + activity.getString(R.string.toast_success)));
		assertNull(find(decor, "Lost " + activity.getString(R.string.toast_error)));
	}

	/** Dialog buttons answer through a handler message. */
	private static void press(int button) {
		// Acts on the most recently created alert dialog, so it must be called right after the
		// dialog it is meant for has appeared.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Writes the rater state directly: the launch count as given and a first launch daysAgo days
	 * before now. commit() writes synchronously, so the next activity start reads these values.
	 */
	private static SharedPreferences rater(long launches, int daysAgo) {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
		prefs.edit().putLong("launch_count", launches)
				.putLong("date_firstlaunch", System.currentTimeMillis() - daysAgo * 24L * 60 * 60 * 1000).commit();
		return prefs;
	}

	@Test
	public void rateDialogOnSeventhLaunchAfterThreeDaysOpensMarket() {
		// Starting at 5 launches, the first start is the sixth launch and shows no dialog; the
		// second is the seventh and, with the first launch four days back, shows the prompt.
		SharedPreferences prefs = rater(5, 4);
		startMain();
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		AppActivity seventh = startMain();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// The positive button is expected to open the store page for the package and set
		// "dontshowagain".
		press(DialogInterface.BUTTON_POSITIVE);
		Intent market = shadowOf(seventh).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.lanvarix.superTask", market.getDataString());
		assertTrue(prefs.getBoolean("dontshowagain", false));
	}

	@Test
	public void laterRestartsTheWaitNeverEndsThePrompt() {
		// At 6 launches the very next start is the seventh, so the prompt appears at once.
		SharedPreferences prefs = rater(6, 4);
		startMain();
		// The neutral button is the "later" answer.
		press(DialogInterface.BUTTON_NEUTRAL);
		startMain();
		assertEquals("later: no prompt until three more days pass", 1, ShadowDialog.getShownDialogs().size());

		// Writing 8 launches and four days again makes the next start show the prompt a second
		// time.
		rater(8, 4);
		startMain();
		// The negative button is the "never" answer.
		press(DialogInterface.BUTTON_NEGATIVE);
		// Even at 9 launches and 30 days no third dialog appears, and the count stays at the 9
		// written here.
		rater(9, 30);
		startMain();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertEquals("never: launches are no longer counted", 9, prefs.getLong("launch_count", 0));
		assertTrue(prefs.getBoolean("dontshowagain", false));
	}
}
