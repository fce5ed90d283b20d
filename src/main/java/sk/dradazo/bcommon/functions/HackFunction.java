/*
 * Diagnostic extension call that logs the activity's class name and public method names, then the
 * window view's class name. If the view is the AIR surface view, it reflectively calls
 * nativeOnSizeChangedListener with 200, 200 and false. It ends by logging the view's public method
 * names and returns null.
 */
package sk.dradazo.bcommon.functions;

import android.app.Activity;
import android.view.View;

import com.adobe.air.AIRWindowSurfaceView;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import sk.dradazo.bcommon.BCommonExtension;

public class HackFunction extends BaseFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		super.call(context, args);
		
		AndroidActivityWrapper aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
		Activity activity = aaw.getActivity();
		BCommonExtension.log(activity.getClass().getName());
		
		Method[] methods = activity.getClass().getMethods();
		for (Method m : methods) 
		{
			BCommonExtension.log(m.getName());
		}
		
		View view = aaw.getView();
		BCommonExtension.log(view.getClass().getName());
		
		if (view instanceof AIRWindowSurfaceView)
		{
			try
			{
				// getDeclaredMethod searches only the view's exact runtime class, setAccessible
				// lets the method be called even if it is not public, and invoke boxes the int and
				// boolean arguments.
				Method method = view.getClass().getDeclaredMethod("nativeOnSizeChangedListener", Integer.TYPE, Integer.TYPE, Boolean.TYPE);
				method.setAccessible(true);
				method.invoke(view, 200, 200, false);
				BCommonExtension.log("Successful invoke!");
			}
			catch (NoSuchMethodException e)
			{
				// Each reflection failure is only printed, so the method-name logging after this
				// block still runs.
				e.printStackTrace();
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
			catch (InvocationTargetException e)
			{
				e.printStackTrace();
			}
		}
		
		Method[] methodsWindow = view.getClass().getMethods();
		for (Method m : methodsWindow) 
		{
			BCommonExtension.log(m.getName());
		}
		
		
		
		return null;
	}
}
