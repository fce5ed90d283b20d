/*
 * Puts the AIR window view into sticky immersive full-screen and installs a listener that
 * re-applies the flags. HideSystemUI and the listener call each other, so the flags are set again
 * after every system UI visibility change.
 */
package sk.dradazo.bcommon.functions;

import android.view.View;

import com.adobe.air.AIRWindowSurfaceView;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import sk.dradazo.bcommon.BCommonExtension;

public class SetFullscreenExtraFunction extends BaseFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		super.call(context, args);
		
		AndroidActivityWrapper aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
		AIRWindowSurfaceView view = (AIRWindowSurfaceView)aaw.getView();
		if (view != null)
		{
			BCommonExtension.log("setFullScreenExtra()");
			HideSystemUI(view);
		}
		
		return null;
	}
	
	private void HideSystemUI(final View view)
	{
		DoSetOnSystemUiVisibilityChangeListener(view);
		
		// The navigation-bar flag is not among these, so only the status bar is hidden; the layout
		// flags lay content out as if the status bar were absent.
		view.setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
				View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
	
	// Re-applies the flags once whenever the system UI visibility changes
	private void DoSetOnSystemUiVisibilityChangeListener(final View view)
	{
		view.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener()
		{
			@Override
			public void onSystemUiVisibilityChange(int visibility)
			{
				// The listener is cleared, then HideSystemUI installs a new one before setting the
				// flags, so a listener remains registered for later changes.
				view.setOnSystemUiVisibilityChangeListener(null);
				HideSystemUI(view);
			}
		});
	}
}
