// Stand-in for androidx.core's ActivityCompat, which only Google's repository serves: the one
// called member, handed on to the Android framework.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat
{
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode)
    {
        // Unlike androidx's, this has no fallback below API 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
