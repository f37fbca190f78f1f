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
				
				String md5Key = new String(Base64Codec.encode(seed));
				
				// 对值用密钥进行加密
				String id_ = CipherHelper.encrypt(value, packageName, seed);
				
				if (id_ != null) {
					SharedPreferences.Editor editor = context.getSharedPreferences(sharedPreferenceName, 0).edit();
					
					// 保存这个密钥到本地
					editor.putString(sharedKey, md5Key);
					
					// 保存加密后的值到本地
					editor.putString(id, id_);
					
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
				SharedPreferences sp = context.getSharedPreferences(sharedPreferenceName, 0);
				
				if (sp != null) {
					
					// 写入时加密后的值以id作为key
					String md5Value = sp.getString(id, null);
					
					if (md5Value != null) {
						// 读取写入时保存的密钥
						String token = sp.getString(sharedKey, null);
						
						if (token != null) {
							// 解析key
							byte[] md5KeyByteBase64 = Base64Codec.decode(token.getBytes());
							
							if (md5KeyByteBase64 != null) {
								String packageName = context.getPackageName();
								
								String res = CipherHelper.decrypt(md5Value, packageName, md5KeyByteBase64);
								
								if (res != null) {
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
