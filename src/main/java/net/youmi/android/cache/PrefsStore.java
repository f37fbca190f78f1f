/*
 * Stores and retrieves single string values in a private SharedPreferences file, encrypting each
 * value with CipherHelper under a freshly generated key plus the package name. Each write saves
 * the Base64-encoded key under sharedKey and the encrypted value under id, and readPrefs reverses
 * these steps. Both methods return false or null instead of throwing.
 */
package net.youmi.android.cache;

import android.content.Context;
import android.content.SharedPreferences;

import net.youmi.android.util.crypto.Base64Codec;
import net.youmi.android.util.crypto.CipherHelper;

final class PrefsStore {
	static boolean writePrefs(Context context, String sharedPreferenceName, String id, String value, String sharedKey) {
		boolean isWriteSuccess = false;
		if (context != null) {
			try {
				String packageName = context.getPackageName();
				
				// 生成一个动态的随机密钥
				byte[] seed = CipherHelper.generateKey();
				
				// The raw key bytes are Base64 encoded so they can be stored as a preference
				// string; readPrefs decodes them back before decrypting.
				String encodedKey = new String(Base64Codec.encode(seed));
				
				// 对值用密钥进行加密
				String encryptedValue = CipherHelper.encrypt(value, packageName, seed);
				
				// Nothing is written if encryption returns null; the key and the value go into one
				// commit, so a successful write saves both together.
				if (encryptedValue != null) {
					SharedPreferences.Editor editor = context.getSharedPreferences(sharedPreferenceName, Context.MODE_PRIVATE).edit();
					
					// 保存这个密钥到本地
					editor.putString(sharedKey, encodedKey);
					
					// 保存加密后的值到本地
					editor.putString(id, encryptedValue);
					
					isWriteSuccess = editor.commit();
				}
			} catch (Throwable e) {
				
			}
		}
		return isWriteSuccess;
	}
	
	static String readPrefs(Context context, String sharedPreferenceName, String id, String sharedKey) {
		String result = null;
		if (context != null) {
			try {
				SharedPreferences sp = context.getSharedPreferences(sharedPreferenceName, Context.MODE_PRIVATE);
				
				if (sp != null) {
					
					// 写入时加密后的值以id作为key
					String encryptedValue = sp.getString(id, null);
					
					// A missing value, a missing key, an undecodable key or a failed decryption
					// each leave the result null.
					if (encryptedValue != null) {
						// 读取写入时保存的密钥
						String encodedKey = sp.getString(sharedKey, null);
						
						if (encodedKey != null) {
							// 解析key
							byte[] seed = Base64Codec.decode(encodedKey.getBytes());
							
							if (seed != null) {
								String packageName = context.getPackageName();
								
								String res = CipherHelper.decrypt(encryptedValue, packageName, seed);
								
								if (res != null) {
									// Decrypted text that is blank after trimming is treated as
									// absent, so callers get either null or a non-empty trimmed
									// string.
									res = res.trim();
									
									if (res.length() > 0) {
										result = res;
									}
								}
							}
							
						}
					}
				}
			} catch (Throwable e) {
			}
		}
		
		return result;
	}
}
