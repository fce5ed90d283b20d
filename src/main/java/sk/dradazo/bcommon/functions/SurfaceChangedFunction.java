/*
 * Makes the AIR window view handle a surface change at a size given by the caller. Width and
 * height come from the first two arguments. The view's private surface format is read by
 * reflection, and the view's holder and all three values are passed to surfaceChanged.
 */
package sk.dradazo.bcommon.functions;

import com.adobe.air.AIRWindowSurfaceView;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.lang.reflect.Field;

import sk.dradazo.bcommon.BCommonExtension;
import sk.dradazo.bcommon.utils.FREConversionUtil;

public class SurfaceChangedFunction extends BaseFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		super.call(context, args);
		
		int width = FREConversionUtil.toInt(args[0]);
		int height = FREConversionUtil.toInt(args[1]);
		
		AndroidActivityWrapper aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
		AIRWindowSurfaceView view = (AIRWindowSurfaceView)aaw.getView();
		if (view != null)
		{
			BCommonExtension.log("surfaceChanged()");
			
			Integer mCurrentSurfaceFormat = GetField(view, "mCurrentSurfaceFormat");
			BCommonExtension.log("mCurrentSurfaceFormat = " + mCurrentSurfaceFormat);
			// If the field could not be read, no notification is sent, rather than one with a
			// made-up format.
			if (mCurrentSurfaceFormat != null)
			{
				view.surfaceChanged(view.getHolder(), mCurrentSurfaceFormat, width, height);
			}
		}
		
		return null;
	}

	// Reads a private Integer field via reflection; returns null on failure
	private Integer GetField(Object object, String fieldName)
	{
		try 
		{
			// getDeclaredField looks only at the object's exact runtime class, not its
			// superclasses; an int field comes back boxed as Integer.
			Field field = object.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			return (Integer)field.get(object);
		} 
		catch (NoSuchFieldException e)
		{
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		return null;
	}

}
