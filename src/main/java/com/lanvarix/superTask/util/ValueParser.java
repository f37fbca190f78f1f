/*
 * Lenient parsers that turn strings into Bundles, numbers, strings and URLs, returning a fallback
 * instead of throwing when input is null or malformed.
 */
package com.lanvarix.superTask.util;

import android.os.Bundle;
import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValueParser {

	/**
	 * Copies each top-level JSON entry into a Bundle according to its runtime type; null or
	 * unparseable input gives an empty Bundle.
	 */
	public static Bundle parseArguments(String json) {
		Bundle arguments = new Bundle();

		if (json != null) {
			try {
				JSONObject jsonObject = new JSONObject(json);

				for (Iterator<String> i = jsonObject.keys(); i.hasNext();) {
					Object object = i.next();
					if (object != null) {
						String key = object.toString();
						Object value = jsonObject.get(key);

						if (value instanceof Boolean) {
							arguments.putBoolean(key, jsonObject.optBoolean(key));
						} else if (value instanceof Integer) {
							// account_id is stored as a long even when its JSON value fits in an
							// int, so readers can use getLong.
							if ("account_id".equals(key)) {
								arguments.putLong(key, jsonObject.optLong(key));
							} else {
								arguments.putInt(key, jsonObject.optInt(key));
							}
						} else if (value instanceof Long) {
							arguments.putLong(key, jsonObject.optLong(key));
						} else if (value instanceof String) {
							arguments.putString(key, jsonObject.optString(key));
						} else {
							// Decimals such as 1.5, nested objects, arrays and JSON null all land
							// here and are skipped.
							Log.w("SuperTask", "Unknown type " + value.getClass().getSimpleName()
									+ " in arguments key " + key);
						}
					}
				}
			} catch (JSONException ex) {
				ex.printStackTrace();
			} catch (ClassCastException cce) {
				cce.printStackTrace();
			}
		}

		return arguments;
	}

	public static double parseDouble(String string) {
		// Returns -1 for null or unparseable text, so the result can't be told apart from a real
		// parsed -1; parseLong works the same way.
		double value = -1;

		if (string != null) {
			try {
				value = Double.parseDouble(string);
			} catch (NumberFormatException ex) {
				// do nothing
			}
		}

		return value;
	}

	public static int parseInt(String string) {
		return parseInt(string, -1);
	}

	public static int parseInt(String string, int defValue) {
		int value = defValue;

		if (string != null) {
			try {
				// Integer.valueOf accepts only an optional sign and decimal digits, so "12.0" or "
				// 5" falls back to defValue.
				value = Integer.valueOf(string);
			} catch (NumberFormatException ex) {
				// do nothing
			}
		}

		return value;
	}

	public static long parseLong(String string) {
		long value = -1L;

		if (string != null) {
			try {
				value = Long.parseLong(string);
			} catch (NumberFormatException ex) {
				// do nothing
			}
		}

		return value;
	}

	public static String parseString(Object object) {
		return parseString(object, null);
	}

	public static String parseString(Object object, String defValue) {
		String string = defValue;

		if (object != null) {
			// Any non-null object becomes its toString text; only null gives defValue.
			string = String.valueOf(object);
		}

		return string;
	}

	public static URL parseURL(String urlString) {
		URL url = null;

		if (urlString != null) {
			try {
				// Malformed text, including a missing or unknown protocol, gives null.
				url = new URL(urlString);
			} catch (MalformedURLException e) {
			}
		}

		return url;
	}

}
