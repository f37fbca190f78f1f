/*
 * Keeps the app, user and channel IDs, the app version info, a debug flag and a manifest meta-data
 * int in static fields shared across the process. The ID setters trim their input, ignore null or
 * blank values, and write through to PrefsStore. The ID getters fall back to reading PrefsStore
 * while the cached value is missing. Version info is read lazily from the PackageManager, and the
 * meta-data int is read lazily through MetaDataReader. Each method that reads the context catches
 * every Throwable, so on failure callers see null, -1 or false rather than an exception.
 */
package net.youmi.android.cache;

import android.content.Context;

import net.youmi.android.util.crypto.StringDecoder;
import net.youmi.android.util.system.MetaDataReader;

/**
 * SDK配置相关缓存
 */
public final class ConfigCache {
	
	/**
	 * 媒体编号
	 */
	private static String appId = null;
	/**
	 * 用户编号
	 */
	private static String userId = null;
	/**
	 * 渠道编号
	 */
	private static String channelId = null;
	
	/**
	 * apk的版本号
	 */
	private static int versionCode = -1;
	
	/**
	 * apk版本名称
	 */
	private static String versionName = null;
	/**
	 * 调试模式
	 */
	private static boolean debugEnabled = false;
	
	/**
	 * 应用的MetaData
	 */
	private static int metaData = -1;
	
	/**
	 * 获取读取MetaData所用的键，出错时返回null
	 */
	private static String getMetaDataKey() {
		// Returns null if decoding throws, and getMetaData then passes that null key on to
		// MetaDataReader.
		String key = null;
		try {
			key = StringDecoder.decode("", "");
		} catch (Throwable e) {
			
		}
		return key;
	}
	
	/**
	 * 设置广告appID
	 */
	public static void setAppId(Context context, String appId) {
		try {
			
			// The parameter shadows the static field, so the trim applies to the local copy, and
			// the field is assigned only after the blank check passes.
			if (appId != null) {
				// 缓存appId
				appId = appId.trim();
				if (appId.length() > 0) {
					ConfigCache.appId = appId;
					
					// 存储到首选项
					PrefsStore.writePrefs(context, "", "", appId, "");
				}
			}
		} catch (Throwable e) {
			
		}
	}
	
	/**
	 * 获取媒体编号
	 */
	public static String getAppId(Context context) {
		
		try {
			// A value read from preferences is kept in the field, so later calls skip the read; a
			// null read leaves the field null, and the read is repeated on the next call.
			if (appId == null) {
				// 从首选项中读取
				appId = PrefsStore.readPrefs(context, "", "", "");
				
			} else if (appId.length() == 0) {
				appId = PrefsStore.readPrefs(context, "", "", "");
			}
		} catch (Throwable e) {
			
		}
		
		return appId;
	}
	
	/**
	 * 设置开发者ID
	 */
	public static void setUserId(Context context, String userId) {
		
		try {
			if (userId != null) {
				// 缓存userId
				userId = userId.trim();
				if (userId.length() > 0) {
					ConfigCache.userId = userId;
					
					// 存储到首选项
					PrefsStore.writePrefs(context, "", "", userId, "");
				}
			}
		} catch (Throwable e) {
			
		}
	}
	
	/**
	 * 获取开发者ID
	 */
	public static String getUserId(Context context) {
		
		try {
			// A cached non-null value is returned at once without consulting preferences.
			if (userId != null) {
				return userId;
			}
			
			if (userId == null) {
				// 从首选项中读取
				userId = PrefsStore.readPrefs(context, "", "", "");
			} else if (userId.length() <= 0) {
				userId = PrefsStore.readPrefs(context, "", "", "");
			}
		} catch (Throwable e) {
			
		}
		return userId;
	}
	
	/**
	 * 检查媒体编号和开发者ID是否都已设置
	 * 
	 * @return true : 都已设置
	 */
	public static boolean hasCredentials(Context context) {
		boolean result = false;
		try {
			
			String appId = getAppId(context);
			String userId = getUserId(context);
			
			// Both IDs must be non-null and non-empty, and each getter may trigger a preferences
			// read on the way.
			if (appId != null && appId.length() > 0) {
				if (userId != null && userId.length() > 0) {
					result = true;
				}
			}
		} catch (Throwable e) {
			
		}
		return result;
	}
	
	/**
	 * 获取应用的版本名称
	 */
	public static String getVersionName(Context context) {
		// With a null context, the still-null cached name is returned; a failed lookup also leaves
		// it null, so the lookup is retried on the next call.
		if (versionName == null) {
			
			try {
				if (context == null) {
					return versionName;
				}
				
				versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
				
			} catch (Throwable e) {
				
			}
			
		}
		return versionName;
	}
	
	/**
	 * 获取应用的VersionCode
	 */
	public static int getVersionCode(Context context) {
		// A negative value means not yet read; a null context or a failed lookup leaves it
		// negative, so the next call tries again.
		if (versionCode < 0) {
			try {
				if (context == null) {
					return versionCode;
				}
				versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			} catch (Throwable e) {
				
			}
			
		}
		return versionCode;
	}
	
	/**
	 * 设置调试模式
	 */
	public static void setDebugEnabled(boolean debugEnabled) {
		ConfigCache.debugEnabled = debugEnabled;
	}
	
	/**
	 * 检查是否是调试模式
	 */
	public static boolean isDebugEnabled() {
		return debugEnabled;
	}
	
	/**
	 * 设置渠道编号
	 */
	public static void setChannelId(Context context, String channelId) {
		try {
			if (channelId != null) {
				// 缓存渠道编号
				channelId = channelId.trim();
				if (channelId.length() > 0) {
					ConfigCache.channelId = channelId;
					
					PrefsStore.writePrefs(context, "", "", channelId, "");
				}
			}
		} catch (Throwable e) {
			
		}
	}
	
	/**
	 * 获取渠道编号
	 */
	public static String getChannelId(Context context) {
		try {
			
			if (channelId == null) {
				// 从首选项中读取
				channelId = PrefsStore.readPrefs(context, "", "", "");
			} else if (channelId.length() <= 0) {
				channelId = PrefsStore.readPrefs(context, "", "", "");
			}
		} catch (Throwable e) {
		}
		
		return channelId;
	}
	
	/**
	 * 获取应用的MetaData
	 */
	public static int getMetaData(Context context) {
		// 0 is passed as the default; the result is cached only while it is non-negative, and if
		// the read throws, the field stays -1 and is retried.
		if (metaData < 0) {
			try {
				metaData = MetaDataReader.getInt(context, getMetaDataKey(), 0);
			} catch (Throwable e) {
				
			}
		}
		
		return metaData;
	}
}
