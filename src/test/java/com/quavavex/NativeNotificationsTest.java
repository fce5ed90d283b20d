/*
 * Fixes the rules NativeNotifications is expected to keep. A plain ask requests POST_NOTIFICATIONS
 * twice and then opens the app's notification settings; once the permission is granted, it acts
 * only while notifications are off. A respectful ask requests once, and never while a rationale is
 * due. The asked count, kept in shared preferences, is the state that links one ask to the next.
 */
package com.quavavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NativeNotificationsTest
{
    private Activity activity;
    private Context context;
    private ShadowActivity shadowActivity;

    // A new activity for each request, as a pending one holds back the next.
    @Before
    public void createActivity()
    {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        context = activity.getApplicationContext();
        shadowActivity = shadowOf(activity);
    }

    // The action of the activity that the last call started, or null when it started none.
    private String startedAction()
    {
        Intent intent = shadowActivity.getNextStartedActivity();
        return intent == null ? null : intent.getAction();
    }

    private void assertOpenedNotificationSettings()
    {
        // Peek, not get: startedAction consumes the intent, so the extra has to be read from it
        // first.
        Intent intent = shadowActivity.peekNextStartedActivity();
        assertEquals(context.getPackageName(), intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, startedAction());
    }

    @Test
    public void askRequestsTwiceThenOpensTheNotificationSettings()
    {
        // The increment step also rebuilds the activity, so each ask, including the third one
        // below, starts on a fresh activity. count runs 0 then 1, and the stored value must then
        // be 1 and 2.
        for (int count = 0; count < 2; count++, createActivity())
        {
            assertTrue(NativeNotifications.CanAskForNotificationsPermission(context));
            NativeNotifications.AskForNotificationsPermission(activity);
            assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowActivity.getLastRequestedPermission().requestedPermissions[0]);
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, startedAction());
            // The count lies in the app's preferences.
            assertEquals(count + 1, context.getSharedPreferences("pf_native_notifications", Context.MODE_PRIVATE)
                    .getInt("post_notifications_asked_count", 0));
        }
        // Third ask, with the count at 2: the settings screen opens instead of a request, and the
        // count stays 2.
        NativeNotifications.AskForNotificationsPermission(activity);
        assertOpenedNotificationSettings();
        assertEquals(2, NativeNotifications.GetPostNotificationsPermissionAskedCount(context));
    }

    @Test
    public void askWhenGrantedOpensTheSettingsOnlyWhileNotificationsAreOff()
    {
        // Granted and enabled: there is nothing to ask for, so the ask must start no activity.
        shadowOf((Application)context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        shadowOf(manager).setNotificationsEnabled(true);
        assertFalse(NativeNotifications.CanAskForNotificationsPermission(context));
        NativeNotifications.AskForNotificationsPermission(activity);
        assertNull(startedAction());

        // The same activity is reused, which works because the first ask left nothing pending.
        shadowOf(manager).setNotificationsEnabled(false);
        assertTrue(NativeNotifications.CanAskForNotificationsPermission(context));
        NativeNotifications.AskForNotificationsPermission(activity);
        assertOpenedNotificationSettings();
    }

    @Test
    public void askRespectfullyRequestsOnceOnly()
    {
        assertTrue(NativeNotifications.CanAskForNotificationsPermissionRespectfully(activity, context));
        NativeNotifications.AskForNotificationsPermissionRespectfully(activity, context);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, startedAction());
        assertEquals(1, NativeNotifications.GetPostNotificationsPermissionAskedCount(context));
        // A fresh activity, so no pending request from the first ask can be what keeps the second
        // one silent; only the stored count of 1 remains as the reason.
        createActivity();
        assertFalse(NativeNotifications.CanAskForNotificationsPermissionRespectfully(activity, context));
        NativeNotifications.AskForNotificationsPermissionRespectfully(activity, context);
        assertNull(startedAction());
    }

    @Test
    public void askRespectfullyStaysSilentWhenARationaleIsDue()
    {
        // The only change from a fresh start: with this flag set, the respectful ask must stay
        // silent and must not raise the count from 0.
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        assertFalse(NativeNotifications.CanAskForNotificationsPermissionRespectfully(activity, context));
        NativeNotifications.AskForNotificationsPermissionRespectfully(activity, context);
        assertNull(startedAction());
        assertEquals(0, NativeNotifications.GetPostNotificationsPermissionAskedCount(context));
    }
}
