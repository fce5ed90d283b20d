/*
 * Sets the activity decor view's system UI visibility flags to the raw integer in the first
 * argument and reports success as a boolean.
 */
package sk.dradazo.bcommon.functions;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import sk.dradazo.bcommon.utils.FREConversionUtil;

public class Immersive2ModeFunction extends BaseFunction
{

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		super.call(context, args);
		
		// Below KitKat (API 19) it returns false without touching the view.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return FREConversionUtil.fromBoolean(false);

		try
		{
			int rawValue = FREConversionUtil.toInt(args[0]);
			
			Activity activity = context.getActivity();
			View view = activity.getWindow().getDecorView();
			view.setSystemUiVisibility(rawValue);

			return FREConversionUtil.fromBoolean(true);
		}
		catch (Exception e) 
		{
		}
		
		// Reached when any step throws, for example when the argument is missing.
		return FREConversionUtil.fromBoolean(false);

	}

}
