// Stand-in for androidx.core's NotificationManagerCompat, which only Google's repository serves:
// the called members, handed on to the Android framework's NotificationManager.
package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerCompat
{
    private final NotificationManager manager;

    private NotificationManagerCompat(Context context)
    {
        manager = context.getSystemService(NotificationManager.class);
    }

    public static NotificationManagerCompat from(Context context)
    {
        return new NotificationManagerCompat(context);
    }

    public boolean areNotificationsEnabled()
    {
        // Unlike androidx's, nothing here covers API levels below 24.
        return manager.areNotificationsEnabled();
    }
}
