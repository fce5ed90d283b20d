/*
 * Wires a Robolectric activity to an AIRWindowSurfaceView and the AndroidActivityWrapper, then
 * loads the extension. After each call it prints the result and what the view and the decor view
 * were left holding. All calls run in one sequence on the same view, so each printout shows the
 * new effect on top of the ones before it.
 */
package sk.dradazo.bcommon;

import android.app.Activity;
import android.view.View;

import com.adobe.air.AIRWindowSurfaceView;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Does the AIR runtime's part under Robolectric: loads the extension and calls its six functions by
// name. Start: mvn -q -B test -Dtest=BCommonExtensionExample
@RunWith(RobolectricTestRunner.class)
public class BCommonExtensionExample
{
	private FREContext context;
	private AIRWindowSurfaceView view;
	private View decorView;

	@Test
	public void run()
	{
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new AIRWindowSurfaceView(activity);
		activity.setContentView(view);
		decorView = activity.getWindow().getDecorView();
		// FREContext.getActivity reads the activity from this wrapper, so the wrapper is set
		// before any function runs.
		AndroidActivityWrapper.GetAndroidActivityWrapper().set(activity, view);

		FREExtension extension = new BCommonExtension();
		extension.initialize();
		// createContext ignores the type, so an empty string serves.
		context = extension.createContext("");

		call("setFullScreen");
		call("clearFullScreen");
		call("setFullScreenExtra");
		System.out.println("-- the system shows its bars again (a system-UI visibility change)");
		view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		// First the flags are cleared, then the listeners are told; the next printout shows
		// whether setFullScreenExtra put its flags back.
		view.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_VISIBLE);
		show();
		call("immersive2Mode", FREObject.newObject(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE));
		call("immersive2Mode");
		call("surfaceChanged", FREObject.newObject(1280), FREObject.newObject(720));
		call("hack");
	}

	private void call(String name, FREObject... args)
	{
		System.out.println("-- " + name + " with " + args.length + " argument(s)");
		FREObject result = context.getFunctions().get(name).call(context, args);
		// getAsBool would throw ClassCastException on an int result, since FREObject keeps the
		// value as it was given.
		System.out.println("result: " + (result == null ? "null" : result.getAsBool()));
		show();
	}

	private void show()
	{
		System.out.println("view: fullScreen=" + view.fullScreen
				+ ", systemUiVisibility=0x" + Integer.toHexString(view.getSystemUiVisibility())
				+ ", surface format " + view.surfaceFormat + " " + view.surfaceWidth + "x" + view.surfaceHeight
				+ ", size hook " + view.sizeHookWidth + "x" + view.sizeHookHeight
				+ "; decor view systemUiVisibility=0x" + Integer.toHexString(decorView.getSystemUiVisibility()));
	}
}
