package net.youmi.android.offers.config;

import net.youmi.android.util.crypto.StringObfuscator;

/**
 * 解密混淆保存的字符串
 */
public final class OfferStrings
{

	public final static String fetchPrimary()
	{
		String obfString = "";
		// This initial value is returned unchanged when decode throws.
		String originString = "";
		try
		{
			originString = StringObfuscator.decode("", obfString);
		}
		catch (Throwable e)
		{
		}
		return originString;
	}
	
	public final static String fetchSecondary()
	{
		String obfString = "";
		String originString = "";
		try
		{
			originString = StringObfuscator.decode("", obfString);
		}
		catch (Throwable e)
		{
		}
		return originString;
	}

	public final static String fetchTertiary()
	{
		String obfString = "";
		String originString = "";
		try
		{
			originString = StringObfuscator.decode("", obfString);
		}
		catch (Throwable e)
		{
		}
		return originString;
	}
	
	public final static String fetchQuaternary()
	{
		String obfString = "";
		String originString = "";
		try
		{
			originString = StringObfuscator.decode("", obfString);
		}
		catch (Throwable e)
		{
		}
		return originString;
	}
	
}
