/*
 * Each test gets a fresh activity and AIRWindowSurfaceView. Both are set in AndroidActivityWrapper
 * before the context exists, since FREContext.getActivity reads from it. Tests reach a function
 * through call, which passes the name and arguments straight through. Effects are read off the
 * view's recorded fields, its system UI flags, the decor view and Robolectric's log.
 */
package sk.dradazo.bcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.View;

import com.adobe.air.AIRWindowSurfaceView;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Reaches the functions as the AIR runtime does: initializer, context, then the functions by name.
@RunWith(RobolectricTestRunner.class)
public class BCommonExtensionTest
{
	/**
	 * setFullScreenExtra is expected to leave exactly these four bits, and no others, in the
	 * view's visibility.
	 */
	private static final int EXTRA_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

	private Activity activity;
	private AIRWindowSurfaceView view;
	private FREContext context;

	@Before
	public void startExtension()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new AIRWindowSurfaceView(activity);
		activity.setContentView(view);
		AndroidActivityWrapper.GetAndroidActivityWrapper().set(activity, view);
		BCommonExtension extension = new BCommonExtension();
		extension.initialize();
		context = extension.createContext("");
	}

	/**
	 * A name missing from the table makes get return null, and the call then throws
	 * NullPointerException.
	 */
	private FREObject call(String name, FREObject... args)
	{
		return context.getFunctions().get(name).call(context, args);
	}

	@Test
	public void setFullScreenThenClearFullScreen()
	{
		assertNull(call("setFullScreen"));
		assertTrue(view.fullScreen);
		call("clearFullScreen");
		assertFalse(view.fullScreen);
	}

	@Test
	public void setFullScreenExtraAppliesItsFlagsAgainAfterEveryVisibilityChange()
	{
		call("setFullScreenExtra");
		assertEquals(EXTRA_FLAGS, view.getSystemUiVisibility());
		// Two rounds, so the flags must return after every change, not just the first.
		for (int change = 0; change < 2; change++)
		{
			view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			view.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_VISIBLE);
			assertEquals(EXTRA_FLAGS, view.getSystemUiVisibility());
		}
	}

	@Test
	public void immersive2ModeSetsTheMaskOnTheDecorViewAndAnswersFalseWithoutOne()
	{
		int mask = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
		assertTrue(call("immersive2Mode", FREObject.newObject(mask)).getAsBool());
		assertEquals(mask, activity.getWindow().getDecorView().getSystemUiVisibility());
		// No mask argument: false is expected rather than an exception.
		assertFalse(call("immersive2Mode").getAsBool());
	}

	@Test
	public void surfaceChangedPassesTheCurrentFormatWithTheGivenSize()
	{
		// RGB_565 at 1x1 goes in first. After the call with 320x480, the format must still be
		// RGB_565 and only the size replaced.
		view.surfaceChanged(view.getHolder(), PixelFormat.RGB_565, 1, 1);
		call("surfaceChanged", FREObject.newObject(320), FREObject.newObject(480));
		assertEquals(PixelFormat.RGB_565, view.surfaceFormat);
		assertEquals(320, view.surfaceWidth);
		assertEquals(480, view.surfaceHeight);
	}

	@Test
	public void hackCallsThePrivateSizeHookWith200By200()
	{
		call("hack");
		assertEquals(200, view.sizeHookWidth);
		assertEquals(200, view.sizeHookHeight);
		// Besides the 200x200 recorded by the private hook, the BCommon log must hold the success
		// message.
		assertTrue(ShadowLog.getLogsForTag("BCommon").stream().anyMatch(log -> log.msg.equals("Successful invoke!")));
	}
}
