// Stand-in for the AIR runtime's AndroidActivityWrapper (com.adobe.air), which no registry serves:
// it holds the activity and the view that the runtime hands it.
package com.adobe.air;

import android.app.Activity;
import android.view.View;

public class AndroidActivityWrapper
{
	private static final AndroidActivityWrapper wrapper = new AndroidActivityWrapper();

	private Activity activity;
	private View view;

	public static AndroidActivityWrapper GetAndroidActivityWrapper()
	{
		return wrapper;
	}

	// What the runtime does on start: whoever plays it hands over the activity and the AIR view.
	public void set(Activity activity, View view)
	{
		this.activity = activity;
		this.view = view;
	}

	public Activity getActivity()
	{
		return activity;
	}

	public View getView()
	{
		return view;
	}
}
