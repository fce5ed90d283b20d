// Stand-in for the AIR runtime's FREContext (com.adobe.fre), which no registry serves: only the
// members that this project calls.
package com.adobe.fre;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;

import java.util.Map;

public abstract class FREContext
{
	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	// The activity that the runtime's wrapper holds.
	public Activity getActivity()
	{
		return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
	}
}
