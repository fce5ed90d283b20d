// Stand-in for the AIR runtime's AIRWindowSurfaceView (com.adobe.air), which no registry serves:
// it draws nothing and keeps what it was told, so that a run can show it.
package com.adobe.air;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class AIRWindowSurfaceView extends SurfaceView implements SurfaceHolder.Callback
{
	private int mCurrentSurfaceFormat = PixelFormat.RGBA_8888;

	public boolean fullScreen;
	public int surfaceFormat, surfaceWidth, surfaceHeight;
	public int sizeHookWidth, sizeHookHeight;

	public AIRWindowSurfaceView(Context context)
	{
		super(context);
	}

	public void setFullScreen()
	{
		fullScreen = true;
	}

	public void clearFullScreen()
	{
		fullScreen = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		mCurrentSurfaceFormat = surfaceFormat = format;
		surfaceWidth = width;
		surfaceHeight = height;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
	}

	private void nativeOnSizeChangedListener(int width, int height, boolean inFullScreen)
	{
		sizeHookWidth = width;
		sizeHookHeight = height;
	}
}
