// Stand-in for androidx.core's ContextCompat, which only Google's repository serves: the one
// called member, handed on to the Android framework.
package androidx.core.content;

import android.content.Context;

public class ContextCompat
{
    public static int checkSelfPermission(Context context, String permission)
    {
        // Unlike androidx's, there is no POST_NOTIFICATIONS special case below API 33.
        return context.checkSelfPermission(permission);
    }
}
