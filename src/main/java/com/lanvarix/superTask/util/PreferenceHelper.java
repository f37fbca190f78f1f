/*
 * Static accessors over a SharedPreferences passed in on every call, each tied to a fixed key and
 * default, covering swipe actions, display toggles, ad visibility, theme-change flags and colors.
 * Each setter writes one key and commits synchronously on the calling thread.
 */
package com.lanvarix.superTask.util;

import android.content.SharedPreferences;

public final class PreferenceHelper {

	/**
	 * 向左滑
	 */
	public static FlingAction pref_behaviour_fling_post_left(SharedPreferences sp) {
		// The stored text must match an enum constant name exactly, or valueOf throws
		// IllegalArgumentException; a left swipe defaults to DONE.
		return FlingAction.valueOf(sp.getString("pref_key_fling_task_left", FlingAction.DONE.toString()));
	}

	/**
	 * 向右滑
	 */
	public static FlingAction pref_behaviour_fling_post_right(SharedPreferences sp) {
		// A right swipe defaults to DELETE, under the same exact-name rule.
		return FlingAction.valueOf(sp.getString("pref_key_fling_task_right", FlingAction.DELETE.toString()));
	}

	/**
	 * 删除确认开关
	 */
	public static boolean pref_key_notice_delete_alert(SharedPreferences sp) {
		return sp.getBoolean("pref_key_notice_delete_alert", true);
	}

	public static boolean pref_key_show_history_created(SharedPreferences sp) {
		return sp.getBoolean("pref_key_show_history_created", true);
	}

	public static boolean pref_key_show_task_remark(SharedPreferences sp) {
		return sp.getBoolean("pref_key_show_task_remark", true);
	}

	public static boolean pref_key_show_ad(SharedPreferences sp) {
		return sp.getBoolean("pref_key_show_ad", true);
	}

	public static void set_pref_key_show_ad(SharedPreferences sp, boolean value) {
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean("pref_key_show_ad", value);
		// commit blocks until the write finishes and returns a success flag, which is not used
		// here.
		edit.commit();
	}

	public static String pref_key_solid_color_background(SharedPreferences sp) {
		// Reads the key spelled preference_key_ despite the method's pref_key_ prefix, with
		// wetasphalt as the default.
		return sp.getString("preference_key_solid_color_background", "wetasphalt");
	}

	public static boolean preference_key_theme_changed(SharedPreferences sp) {
		// Both theme-change flags read false until their setters store true.
		return sp.getBoolean("preference_key_theme_changed", false);
	}

	public static void set_preference_key_theme_changed(SharedPreferences sp, boolean value) {
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean("preference_key_theme_changed", value);
		edit.commit();
	}

	public static boolean preference_key_theme_changed_for_app(SharedPreferences sp) {
		return sp.getBoolean("preference_key_theme_changed_for_app", false);
	}

	public static void set_preference_key_theme_changed_for_app(SharedPreferences sp, boolean value) {
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean("preference_key_theme_changed_for_app", value);
		edit.commit();
	}

	public static String preference_key_color(SharedPreferences sp, String key, String defVal) {
		// The caller supplies the key and default, so this pair can read or write any string
		// preference.
		return sp.getString(key, defVal);
	}

	public static void set_preference_key_color(SharedPreferences sp, String key, String value) {
		SharedPreferences.Editor edit = sp.edit();
		edit.putString(key, value);
		edit.commit();
	}
}
