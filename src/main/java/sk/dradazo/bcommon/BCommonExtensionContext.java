/*
 * Gives the runtime its table of callable functions, one function object per key. A caller fetches
 * the table, looks up a name and calls that entry with its arguments, so a renamed key breaks
 * every caller that still uses the old name.
 */
package sk.dradazo.bcommon;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import sk.dradazo.bcommon.functions.ClearFullscreenFunction;
import sk.dradazo.bcommon.functions.HackFunction;
import sk.dradazo.bcommon.functions.Immersive2ModeFunction;
import sk.dradazo.bcommon.functions.SetFullscreenExtraFunction;
import sk.dradazo.bcommon.functions.SetFullscreenFunction;
import sk.dradazo.bcommon.functions.SurfaceChangedFunction;

public class BCommonExtensionContext extends FREContext
{
	// The names by which the app's ActionScript calls the functions.
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// The map and its function objects are built anew on each call, so nothing carries over
		// between lookups through this method.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("setFullScreen", new SetFullscreenFunction());
		functions.put("clearFullScreen", new ClearFullscreenFunction());
		functions.put("setFullScreenExtra", new SetFullscreenExtraFunction());
		functions.put("immersive2Mode", new Immersive2ModeFunction());
		functions.put("surfaceChanged", new SurfaceChangedFunction());
		functions.put("hack", new HackFunction());
		return functions;
	}

	@Override
	public void dispose()
	{
	}
}
