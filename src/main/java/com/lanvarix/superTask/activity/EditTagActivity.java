/*
 * Lets the user edit the stored value for each of ten tag colors. onCreate fills each field from
 * PreferenceHelper, using that color's key and passing the built-in color string as the default.
 * onCreateOptionsMenu then installs a save/cancel bar whose listeners receive this activity and so
 * can read these fields.
 */
package com.lanvarix.superTask.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.util.AppUtils;
import com.lanvarix.superTask.util.PreferenceHelper;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.edit_tag_activity)
public class EditTagActivity extends BaseActivity {
    
    /**
     * One text field per tag color, each filled in onCreate under its own preference key.
     */
    @InjectView(R.id.greenSea_edit) 
    EditText greenSeaEdit;
    @InjectView(R.id.nephritis_edit) 
    EditText nephritisEdit;
    @InjectView(R.id.belizeHole_edit) 
    EditText belizeHoleEdit;
    @InjectView(R.id.wisteria_edit) 
    EditText wisteriaEdit;
    @InjectView(R.id.midnightBlue_edit) 
    EditText midnightBlueEdit;
    @InjectView(R.id.orange_edit) 
    EditText orangeEdit;
    @InjectView(R.id.pumpkin_edit) 
    EditText pumpkinEdit;
    @InjectView(R.id.pomegranate_edit) 
    EditText pomegranateEdit;
    @InjectView(R.id.silver_edit) 
    EditText silverEdit;
    @InjectView(R.id.asbestos_edit)
    EditText asbestosEdit;
    
    // 隐藏软键盘
    static void hideSoftKeyboard(EditTagActivity activity) {
        // getWindowToken needs a focused view; when there is none, nothing is hidden.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Each following line passes the preference key as the second argument and the resource
        // color string, read through AppUtils, as the third.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        
        greenSeaEdit.setText(PreferenceHelper.preference_key_color(sharedPref, "Greensea", AppUtils.getColorStr(this, R.string.Greensea)));
        nephritisEdit.setText(PreferenceHelper.preference_key_color(sharedPref, "Nephritis", AppUtils.getColorStr(this, R.string.Nephritis)));
        belizeHoleEdit.setText(PreferenceHelper.preference_key_color(sharedPref, "Belizehole", AppUtils.getColorStr(this, R.string.Belizehole)));
        wisteriaEdit.setText(PreferenceHelper.preference_key_color(sharedPref, "Wisteria", AppUtils.getColorStr(this, R.string.Wisteria)));
        midnightBlueEdit.setText(PreferenceHelper.preference_key_color(sharedPref, "Midnightblue", AppUtils.getColorStr(this, R.string.Midnightblue) ));
        orangeEdit.setText(PreferenceHelper.preference_key_color(sharedPref, "Orange", AppUtils.getColorStr(this, R.string.Orange)));
        pumpkinEdit.setText(PreferenceHelper.preference_key_color(sharedPref, "Pumpkin", AppUtils.getColorStr(this, R.string.Pumpkin)));
        pomegranateEdit.setText(PreferenceHelper.preference_key_color(sharedPref, "Pomegranate", AppUtils.getColorStr(this, R.string.Pomegranate)));
        silverEdit.setText(PreferenceHelper.preference_key_color(sharedPref, "Silver", AppUtils.getColorStr(this, R.string.Silver)));
        asbestosEdit.setText(PreferenceHelper.preference_key_color(sharedPref, "Asbestos", AppUtils.getColorStr(this, R.string.Asbestos)));
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Shows only the custom save/cancel layout: the mask covers custom, home and title, and
        // only custom is switched on.
        ActionBar bar = getSupportActionBar();
        bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
        bar.setCustomView(R.layout.action_bar_save_cancel);
        View actionBarView = bar.getCustomView();
        
        View saveBt = actionBarView.findViewById(R.id.save_button);
        saveBt.setOnClickListener(new SaveTagColorsClickListener(this));
        
        View cancelBt = actionBarView.findViewById(R.id.cancel_button);
        cancelBt.setOnClickListener(new CancelTagEditClickListener(this));
        
        // Returning false keeps the standard options menu hidden, since the action bar already
        // carries the buttons.
        return false;
    }
    
}
