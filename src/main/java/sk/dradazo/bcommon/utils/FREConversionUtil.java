/*
 * Shorthand for FREObject's own int reading and boolean wrapping, adding no checks.
 */
package sk.dradazo.bcommon.utils;

import com.adobe.fre.FREObject;

public class FREConversionUtil
{
	public static int toInt(FREObject object)
	{
		return object.getAsInt();
	}

	public static FREObject fromBoolean(boolean value)
	{
		return FREObject.newObject(value);
	}
}
