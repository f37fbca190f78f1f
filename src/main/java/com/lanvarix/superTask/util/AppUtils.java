/*
 * Static helpers shared across the app. They map content URIs to table codes and names, look up
 * drawable and theme resources by colour name, and build the list of selectable colours from
 * preferences. They also show typed toasts, restart an activity, and provide small device, file,
 * metadata and bitmap utilities. The lookup tables are filled once in the static block and only
 * read afterwards.
 */
package com.lanvarix.superTask.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.library.notice.CustomToast;
import com.lanvarix.superTask.library.notice.NoticeConfiguration;
import com.lanvarix.superTask.library.notice.ToastType;
import com.lanvarix.superTask.ui.color.NamedColor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppUtils {
	/**
	 * Evaluated once when the class loads, and true on API level 14 and above.
	 */
	public static boolean isSdkAtLeast14 = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH;

	/**
	 * URIs that match nothing return UriMatcher.NO_MATCH, which is -1.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	private static final Map<String, Integer> colorIdByName = new HashMap<String, Integer>();
	private static final Map<String, Integer> themeByName = new HashMap<String, Integer>();
	private static final Map<String, Integer> drawIdByName = new HashMap<String, Integer>();
	static {
		// Match codes line up with getTableNameById
		uriMatcher.addURI("com.lanvarix.superTask", "task", 1);
		uriMatcher.addURI("com.lanvarix.superTask", "tasklist", 2);
		uriMatcher.addURI("com.lanvarix.superTask", "cronItem", 3);
		uriMatcher.addURI("com.lanvarix.superTask", "imageItem", 4);
		// Both colour maps hold the same ten names, and drawIdByName also has a default entry for
		// the list drawable.
		colorIdByName.put("Greensea", R.drawable.greensea);
		colorIdByName.put("Nephritis", R.drawable.nephritis);
		colorIdByName.put("Belizehole", R.drawable.belizehole);
		colorIdByName.put("Wisteria", R.drawable.wisteria);
		colorIdByName.put("Midnightblue", R.drawable.midnightblue);
		colorIdByName.put("Orange", R.drawable.orange);
		colorIdByName.put("Pumpkin", R.drawable.pumpkin);
		colorIdByName.put("Pomegranate", R.drawable.pomegranate);
		colorIdByName.put("Silver", R.drawable.silver);
		colorIdByName.put("Asbestos", R.drawable.asbestos);
		drawIdByName.put("Greensea", R.drawable.greensea);
		drawIdByName.put("Nephritis", R.drawable.nephritis);
		drawIdByName.put("Belizehole", R.drawable.belizehole);
		drawIdByName.put("Wisteria", R.drawable.wisteria);
		drawIdByName.put("Midnightblue", R.drawable.midnightblue);
		drawIdByName.put("Orange", R.drawable.orange);
		drawIdByName.put("Pumpkin", R.drawable.pumpkin);
		drawIdByName.put("Pomegranate", R.drawable.pomegranate);
		drawIdByName.put("Silver", R.drawable.silver);
		drawIdByName.put("Asbestos", R.drawable.asbestos);
		drawIdByName.put("default", R.drawable.bt_list);

		// The keys are the values of the solid-colour background preference, which BaseActivity
		// passes to getThemeByName.
		themeByName.put("black", R.style.Activity__Background_Theme);
		themeByName.put("amethyst", R.style.Activity__Purple);
		themeByName.put("emerald", R.style.Activity__Green);
		themeByName.put("sunflower", R.style.Activity__Yellow);
		themeByName.put("carrot", R.style.Activity__Orange);
		themeByName.put("alizarin", R.style.Activity__Red);
		themeByName.put("wetasphalt", R.style.Activity__Blue);
	}

	public static int getTableId(Uri uri) {
		if (uri == null) {
			return -1;
		}
		return uriMatcher.match(uri);
	}

	public static int getColorIdByName(String colorName) {
		// The Integer from the map is unboxed, so a name that is not in the map throws
		// NullPointerException.
		return colorIdByName.get(colorName);
	}

	public static String getColorStr(Context context, int colorId) {
		return context.getResources().getString(colorId);
	}

	public static List<NamedColor> generateItems(Context context, SharedPreferences sp) {
		// Builds eleven entries in a fixed display order. Each colour value comes from the
		// preference stored for that name, falling back to the resource string given.
		List<NamedColor> items = new ArrayList<NamedColor>();

		items.add(new NamedColor(PreferenceHelper.preference_key_color(sp, "default",
				getColorStr(context, R.string.app_title)), "default"));
		items.add(new NamedColor(PreferenceHelper.preference_key_color(sp, "Belizehole",
				getColorStr(context, R.color.tasklist_bg_color9)), "Belizehole"));
		items.add(new NamedColor(PreferenceHelper.preference_key_color(sp, "Wisteria",
				getColorStr(context, R.color.tasklist_bg_color10)), "Wisteria"));

		items.add(new NamedColor(PreferenceHelper.preference_key_color(sp, "Orange",
				getColorStr(context, R.color.tasklist_bg_color12)), "Orange"));
		items.add(new NamedColor(PreferenceHelper.preference_key_color(sp, "Pumpkin",
				getColorStr(context, R.color.tasklist_bg_color13)), "Pumpkin"));
		items.add(new NamedColor(PreferenceHelper.preference_key_color(sp, "Pomegranate",
				getColorStr(context, R.color.tasklist_bg_color14)), "Pomegranate"));

		items.add(new NamedColor(PreferenceHelper.preference_key_color(sp, "Midnightblue",
				getColorStr(context, R.color.tasklist_bg_color11)), "Midnightblue"));
		items.add(new NamedColor(PreferenceHelper.preference_key_color(sp, "Asbestos",
				getColorStr(context, R.color.tasklist_bg_color16)), "Asbestos"));
		items.add(new NamedColor(PreferenceHelper.preference_key_color(sp, "Silver",
				getColorStr(context, R.color.tasklist_bg_color15)), "Silver"));
		items.add(new NamedColor(PreferenceHelper.preference_key_color(sp, "Greensea",
				getColorStr(context, R.color.tasklist_bg_color7)), "Greensea"));
		items.add(new NamedColor(PreferenceHelper.preference_key_color(sp, "Nephritis",
				getColorStr(context, R.color.tasklist_bg_color8)), "Nephritis"));
		return items;
	}

	public static int getDrawIdByName(String name) {
		// The same unboxing rule applies here: only "default" and the ten colour names are valid
		// keys.
		return drawIdByName.get(name);
	}

	public static int getThemeByName(String color) {
		// Also unboxed, so only the seven registered theme names are accepted.
		return themeByName.get(color);
	}

	public static String getTableNameById(int id) {
		String table = null;
		// Codes 1 to 4 name the four tables, and any other code, including -1 from getTableId,
		// gives null.
		switch (id) {
		case 1:
			table = "task";
			break;
		case 2:
			table = "tasklist";
			break;
		case 3:
			table = "cronItem";
			break;
		case 4:
			table = "imageItem";
			break;
		}
		return table;
	}

	public static String getTableNameByUri(Uri uri) {
		// For example, the tasklist URI gives code 2 and so "tasklist", while a null or unmatched
		// URI gives null.
		return uri == null ? null : getTableNameById(getTableId(uri));
	}

	public static String getTaskTypeNameById(Context context, int id) {
		String name = null;
		// Ids 0 to 2 each pick a type label, and any other id falls back to the label for id 0.
		switch (id) {
		case 0:
			name = context.getString(R.string.project_project_checkbox);
			break;
		case 1:
			name = context.getString(R.string.project_project_chip);
			break;
		case 2:
			name = context.getString(R.string.project_project_checkbox_hyway);
			break;
		default:
			name = context.getString(R.string.project_project_checkbox);
		}
		return name;
	}

	public static String getTaskStateStr(Context context, int id) {
		String state = "";
		// Only id 1 yields text; 0 and every other id return the empty string.
		switch (id) {
		case 0:
			state = "";
			break;
		case 1:
			state = context.getString(R.string.task_state_complete);
			break;
		}
		return state;
	}

	public static void processFontChange(Context context, TextView view, Typeface font) {
		view.setTypeface(font);
	}

	private static void showToast(Context context, String message, ToastType toastType, NoticeConfiguration configuration) {
		// Toasts need an Activity, so with any other context these calls do nothing.
		if (context instanceof Activity) {
			CustomToast.makeText((Activity) context, message, toastType).setConfiguration(configuration).show();
		}
	}

	public static void showSuccess(Context ctx, String message) {
		// Success, error and warning add a localized suffix after a space, while info and normal
		// show the message unchanged.
		showToast(ctx, message + " " + ctx.getString(R.string.toast_success), ToastType.SUCCESS, NoticeConfiguration.DEFAULT);
	}

	public static void showInfo(Context ctx, String message) {
		showToast(ctx, message, ToastType.INFO, NoticeConfiguration.DEFAULT);
	}

	public static void showError(Context ctx, String message) {
		showToast(ctx, message + " " + ctx.getString(R.string.toast_error), ToastType.ERROR, NoticeConfiguration.DEFAULT);
	}

	public static void showWaring(Context ctx, String message) {
		showToast(ctx, message + " " + ctx.getString(R.string.toast_waring), ToastType.WARNING, NoticeConfiguration.DEFAULT);
	}

	public static void showNormal(Context ctx, String message) {
		showToast(ctx, message, ToastType.NORMAL, NoticeConfiguration.DEFAULT);
	}

	@SuppressLint("NewApi")
	public static void restartActivity(final Activity activity) {
		if (activity != null) {
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			activity.finish();
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			activity.startActivity(activity.getIntent());
		}
	}

	public static int dipToPx(Context context, int dip) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// Scales by screen density and truncates the result. For example, at density 1.5, 10 dip
		// gives 15 px and 3 dip gives 4.5, cast to 4.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, displayMetrics);
	}

	public static void deleleFile(String filePath) {
		// Null or empty paths are skipped, and the result of delete is not checked, so a missing
		// file goes unreported.
		if (filePath != null && !filePath.equals("")) {
			File file = new File(filePath);
			file.delete();
		}
	}

	public static String getDeviceName() {
		String manufacturer = android.os.Build.MANUFACTURER;
		String model = android.os.Build.MODEL;
		// Avoids repeating the maker: model "M X1" with manufacturer "M" returns "M X1" rather
		// than "M M X1".
		if (model.startsWith(manufacturer)) {
			return model;
		} else {
			return manufacturer + " " + model;
		}
	}

	public static String getDeviceVersion() {
		// Joins the release, incremental build, codename and SDK level with single spaces.
		return android.os.Build.VERSION.RELEASE + " " + android.os.Build.VERSION.INCREMENTAL + " " + android.os.Build.VERSION.CODENAME + " "
				+ android.os.Build.VERSION.SDK_INT;
	}

	public static String getMetaValue(Context context, String key) {
		String opt = null;
		// Returns null for a null context or key, a failed package lookup, absent metadata, or a
		// key that is missing or not a string.
		if (null != context && key != null) {
			try {
				ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				Bundle bundleData = appInfo != null ? appInfo.metaData : null;
				if (bundleData != null) {
					opt = bundleData.getString(key);
				}

			} catch (PackageManager.NameNotFoundException e) {
				opt = null;
			}
		}

		return opt;
	}

	public static byte[] bmpToByteArray(Bitmap bmp, final boolean needRecycle, final int quality, Bitmap.CompressFormat format) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Compresses before recycling, since a recycled bitmap can't be compressed. Quality runs
		// from 0 to 100 and is ignored by lossless formats such as PNG.
		bmp.compress(format, quality, output);
		if (needRecycle) {
			bmp.recycle();
		}

		// The bytes are copied out before close, and closing a ByteArrayOutputStream has no
		// effect.
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public static byte[] bmpToByteArray(Bitmap bmp, final boolean needRecycle, final int quality) {
		// This overload uses JPEG as the format.
		return bmpToByteArray(bmp, needRecycle, quality, Bitmap.CompressFormat.JPEG);
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public static void setBackgroudDraw(View view, Drawable draw) {
		// setBackground exists only from API 16, so older releases use the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			view.setBackgroundDrawable(draw);
		} else {
			view.setBackground(draw);
		}
	}

	public static void unhighlightCurrentRow(Context context, View view) {
		// The two row helpers swap the row background between menu_theme_shape for a normal row
		// and bt_taskdetail_comment for the highlighted one.
		setBackgroudDraw(view, context.getResources().getDrawable(R.drawable.menu_theme_shape));
	}

	public static void highlightCurrentRow(Context context, View view) {
		setBackgroudDraw(view, context.getResources().getDrawable(R.drawable.bt_taskdetail_comment));
	}
}
