/*
 * Answers every createContext call with a new BCommonExtensionContext, ignoring the type string;
 * log writes debug lines under the BCommon tag, which the tests read back.
 */
package sk.dradazo.bcommon;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

// The extension's initializer: the AIR runtime creates it, then asks it for the context.
public class BCommonExtension implements FREExtension
{
	private static final String TAG = "BCommon";

	public static void log(String message)
	{
		Log.d(TAG, message);
	}

	@Override
	public void initialize()
	{
	}

	@Override
	public FREContext createContext(String type)
	{
		return new BCommonExtensionContext();
	}

	@Override
	public void dispose()
	{
	}
}
