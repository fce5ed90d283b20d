/*
 * Extension call that asks the AIR runtime's current window view to leave full-screen mode,
 * logging first, and returns null.
 */
package sk.dradazo.bcommon.functions;

import com.adobe.air.AIRWindowSurfaceView;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import sk.dradazo.bcommon.BCommonExtension;

public class ClearFullscreenFunction extends BaseFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		super.call(context, args);
		
		AndroidActivityWrapper aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
		AIRWindowSurfaceView view = (AIRWindowSurfaceView)aaw.getView();
		// If there is no view yet, the call changes nothing.
		if (view != null)
		{
			BCommonExtension.log("clearFullScreen()");
			view.clearFullScreen();
		}
		
		return null;
	}
}
