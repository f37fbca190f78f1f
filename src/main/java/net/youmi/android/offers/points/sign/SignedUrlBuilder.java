/*
 * Builds a signed string from app credentials, device identifiers and locale. The clear prefix
 * carries a decoded key, five zeros, the digit 3, the app id and a 4-character random value. After
 * that comes an '&'-joined list of encoded fields, encrypted by SignUtil with a key derived from
 * the user id and the same random value. Without credentials it logs a warning and returns null.
 */
package net.youmi.android.offers.points.sign;

import android.content.Context;

import java.io.ByteArrayOutputStream;

import net.youmi.android.cache.ConfigCache;
import net.youmi.android.base.sign.DeviceInfo;
import net.youmi.android.base.sign.ParamEncoder;
import net.youmi.android.base.sign.SignUtil;
import net.youmi.android.offers.OffersConfig;
import net.youmi.android.util.LocaleInfo;
import net.youmi.android.util.crypto.DigestUtil;
import net.youmi.android.util.crypto.StringObfuscator;
import net.youmi.android.util.log.Logger;

/**
 * H5应用URl的签名器
 */
public final class SignedUrlBuilder
{

	private static String fetchKey()
	{
		String obfString = "";
		String originString = null;
		try
		{
			originString = StringObfuscator.decode("", obfString);
		}
		catch (Throwable e)
		{
		}
		return originString;
	}

	/**
	 * @param context 应用的上下文
	 * @param customUserId 应用的customUserId
	 * @return 签名后的字符串，失败时返回null
	 */
	public final static String buildSignedUrl(Context context, String customUserId)
	{
		String result = null;
		try
		{
			// 判断是否有相应的密钥
			if (!ConfigCache.hasCredentials(context))
			{
				Logger.warn("");
			}
			else
			{

				StringBuilder sb = new StringBuilder(512);

				// 获取当前时间戳，单位为秒
				long timestamp = System.currentTimeMillis() / 1000;

				// 随机数，参与签名密钥的生成
				String randNum = SignUtil.randomString(4);

				// 获取设备信息
				DeviceInfo deviceInfo = new DeviceInfo(context);

				sb.append(fetchKey()).append("");

				// 先添加5个0
				sb.append("00000");

				sb.append(3);

				// appId
				sb.append(ConfigCache.getAppId(context));

				// 随机数
				sb.append(randNum);

				// 对以下内容加密
				ByteArrayOutputStream baos = new ByteArrayOutputStream(512);

				ParamEncoder.write("", baos);

				// Each separator is written even when the field before it fails, so field
				// positions stay fixed. For example, a failing mac leaves an empty slot between
				// two '&'.
				baos.write('&');

				// timestamp
				try
				{
					ParamEncoder.write(Long.toString(timestamp), baos);
				}
				catch (Throwable e)
				{
				}

				baos.write('&');

				// dkid
				try
				{
					ParamEncoder.write(deviceInfo.getDkid(), baos);
				}
				catch (Throwable e)
				{
				}

				baos.write('&');

				// did
				try
				{
					ParamEncoder.write(deviceInfo.getDid(), baos);
				}
				catch (Throwable e)
				{
				}

				baos.write('&');

				// iid
				try
				{
					ParamEncoder.write(deviceInfo.getIid(), baos);
				}
				catch (Throwable e)
				{
				}

				baos.write('&');

				// mac
				try
				{
					ParamEncoder.write(deviceInfo.getMac(), baos);
				}
				catch (Throwable e)
				{
				}

				baos.write('&');

				// countryCode
				try
				{
					ParamEncoder.write(LocaleInfo.getCountryCode(context), baos);
				}
				catch (Throwable e)
				{
				}

				baos.write('&');

				// language
				try
				{
					ParamEncoder.write(LocaleInfo.getLanguage(context), baos);
				}
				catch (Throwable e)
				{
				}

				baos.write('&');

				// The custom user id stored in OffersConfig comes first, then the caller-supplied
				// one in the last slot.
				try
				{
					ParamEncoder.write(OffersConfig.getInstance(context)
							.getCustomUserId(), baos);
				}
				catch (Throwable e)
				{
				}

				baos.write('&');

				// 用户输入的customUserId
				if (customUserId != null)
				{
					try
					{
						// A null, blank or whitespace-only id leaves the last slot empty after the
						// final '&'.
						customUserId = customUserId.trim();
						if (customUserId.length() > 0)
						{
							// customUserId
							ParamEncoder.write(customUserId, baos);
						}
					}
					catch (Throwable e)
					{
					}
				}

				// Because randNum is part of the digest input, the encryption key changes on every
				// call.
				String keyExtend = "" + ConfigCache.getUserId(context) + randNum;
				String signKey = DigestUtil.digest(keyExtend);

				try
				{
					// If encryption throws, the result is only the clear prefix with no encrypted
					// part.
					sb.append(SignUtil.encrypt(baos.toByteArray(), signKey, 809273));
				}
				catch (Throwable e)
				{
				}

				result = sb.toString();
			}

		}
		catch (Throwable e)
		{
		}
		return result;
	}
}
