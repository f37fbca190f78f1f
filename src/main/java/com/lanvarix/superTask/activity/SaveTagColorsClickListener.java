/*
 * Saves the ten tag colour values typed in EditTagActivity into the default shared preferences,
 * one key per named colour. It then hides the keyboard and closes the screen.
 */
package com.lanvarix.superTask.activity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.lanvarix.superTask.util.PreferenceHelper;

final class SaveTagColorsClickListener implements View.OnClickListener{
    final EditTagActivity activity;

    SaveTagColorsClickListener(EditTagActivity editTagActivity) {
        activity = editTagActivity;
    }

    @Override
    public final void onClick(View view) {
        // getDefaultSharedPreferences returns the app-wide preference file, so other code reading
        // these keys sees the new values.
        SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(activity);
        // Each key name is paired with one edit field, and the raw text is passed as typed, with
        // no trimming or format check in this method. A key renamed here must match wherever it is
        // read.
        PreferenceHelper.set_preference_key_color(share, "Greensea", activity.greenSeaEdit.getText().toString());
        PreferenceHelper.set_preference_key_color(share, "Nephritis", activity.nephritisEdit.getText().toString());
        PreferenceHelper.set_preference_key_color(share, "Belizehole", activity.belizeHoleEdit.getText().toString());
        PreferenceHelper.set_preference_key_color(share, "Wisteria", activity.wisteriaEdit.getText().toString());
        PreferenceHelper.set_preference_key_color(share, "Midnightblue", activity.midnightBlueEdit.getText().toString());
        PreferenceHelper.set_preference_key_color(share, "Orange", activity.orangeEdit.getText().toString());
        PreferenceHelper.set_preference_key_color(share, "Pumpkin", activity.pumpkinEdit.getText().toString());
        PreferenceHelper.set_preference_key_color(share, "Pomegranate", activity.pomegranateEdit.getText().toString());
        PreferenceHelper.set_preference_key_color(share, "Silver", activity.silverEdit.getText().toString());
        PreferenceHelper.set_preference_key_color(share, "Asbestos", activity.asbestosEdit.getText().toString());
        EditTagActivity.hideSoftKeyboard(activity);
        activity.finish();
    }
}
