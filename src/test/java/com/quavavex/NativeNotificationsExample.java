/*
 * Prints results instead of asserting them, in this order: three plain asks, then an ask with the
 * permission granted but notifications off, then two respectful asks after the count is reset,
 * then one more once a rationale is due. newActivity swaps the activity and context fields between
 * steps. show reads the next intent that the current activity started, so each show must follow
 * exactly one ask on that activity.
 */
package com.quavavex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Calls NativeNotifications as the app's code does, under Robolectric, and prints what each call
// did. Start: mvn -q -B test -Dtest=NativeNotificationsExample
@RunWith(RobolectricTestRunner.class)
public class NativeNotificationsExample
{
    private Activity activity;
    private Context context;

    @Test
    public void run()
    {
        newActivity();
        System.out.println("CanAskForNotificationsPermission: " + NativeNotifications.CanAskForNotificationsPermission(context));
        for (int i = 0; i < 3; i++)
        {
            NativeNotifications.AskForNotificationsPermission(activity);
            show("AskForNotificationsPermission");
            // The user leaves the dialog or the settings; the app comes back with a new activity.
            newActivity();
        }

        System.out.println("-- the permission is granted, but notifications are switched off");
        shadowOf((Application)context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        System.out.println("CanAskForNotificationsPermission: " + NativeNotifications.CanAskForNotificationsPermission(context));
        // No newActivity first: the activity built at the end of the loop has not been asked yet.
        NativeNotifications.AskForNotificationsPermission(activity);
        show("AskForNotificationsPermission");

        System.out.println("-- the permission is taken back and the asked count reset");
        shadowOf((Application)context).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Without this reset, the count left by the earlier asks would still weigh on the
        // respectful asks below.
        NativeNotifications.SetPostNotificationsPermissionAskedCount(context, 0);
        for (int i = 0; i < 2; i++)
        {
            newActivity();
            System.out.println("CanAskForNotificationsPermissionRespectfully: "
                    + NativeNotifications.CanAskForNotificationsPermissionRespectfully(activity, context));
            NativeNotifications.AskForNotificationsPermissionRespectfully(activity, context);
            show("AskForNotificationsPermissionRespectfully");
        }

        System.out.println("-- the asked count reset, and a rationale is due: the user declined before");
        NativeNotifications.SetPostNotificationsPermissionAskedCount(context, 0);
        // Robolectric's PackageManager shadow answers shouldShowRequestPermissionRationale with
        // this flag.
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        NativeNotifications.AskForNotificationsPermissionRespectfully(activity, context);
        show("AskForNotificationsPermissionRespectfully");
    }

    /**
     * setup takes the activity through create, start and resume. Its application context is the
     * same Application each time, so granted permissions and stored preferences outlive the
     * activity.
     */
    private void newActivity()
    {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        context = activity.getApplicationContext();
    }

    private void show(String call)
    {
        // getNextStartedActivity removes the intent it returns, so the same intent is never
        // reported twice; null means the call started nothing.
        Intent started = shadowOf(activity).getNextStartedActivity();
        // A first plain ask prints requested android.permission.POST_NOTIFICATIONS; any other
        // intent, such as the notification settings, prints its action and its EXTRA_APP_PACKAGE.
        String did = started == null ? "did nothing"
                : PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())
                ? "requested " + String.join(", ", shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                : "started " + started.getAction() + " for " + started.getStringExtra(Settings.EXTRA_APP_PACKAGE);
        System.out.println(call + ": " + did + "; asked count " + NativeNotifications.GetPostNotificationsPermissionAskedCount(context));
    }
}
