package com.quavavex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class NativeNotifications
{
    private static String PreferencesFileName = "pf_native_notifications";
    private static String PreferenceName = "post_notifications_asked_count";

    /**
     * Checks if the application has permission to post notifications.
     * If not, depending on desired behaviour, requests POST_NOTIFICATIONS permission
     * or navigates user to notifications settings for Application.
     */
    public static void AskForNotificationsPermission(Activity activity)
    {
        Context context = activity.getApplicationContext();
        // IsPostNotificationsPermissionRequired is always true, so only the granted check decides
        // this branch.
        if (!IsPostNotificationsPermissionRequired() || IsPostNotificationsPermissionGranted(context))
        {
            if (!AreNotificationsEnabled(context))
            {
                OpenNotificationsSettings(activity, context);
            }
            return;
        }

        var askCount = GetPostNotificationsPermissionAskedCount(context);

        // Each request call bumps the count, so the dialog is shown on counts 0 and 1 and the
        // third call (count 2) goes to settings instead. For example, counts run 0 → request → 1 →
        // request → 2 → settings.
        if (askCount > 1)
        {
            OpenNotificationsSettings(activity, context);
            return;
        }

        // The result comes back to the activity with request code 1.
        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 1);
        SetPostNotificationsPermissionAskedCount(context, askCount + 1);
    }

    /**
     * Checks if the application has permission to post notifications.
     * If not, depending on desired behaviour,
     * this method will directly request POST_NOTIFICATIONS permission if asked notifications permission
     * wasn't shown in the past.
     */
    public static void AskForNotificationsPermissionRespectfully(Activity activity, Context context)
    {
        if (!IsPostNotificationsPermissionRequired())
        {
            return;
        }

        if (IsPostNotificationsPermissionGranted(context))
        {
            return;
        }

        var askCount = GetPostNotificationsPermissionAskedCount(context);

        if (askCount > 0)
        {
            return;
        }

        // A rationale is due when the user has already declined once. In that case this path stays
        // silent and leaves the asking to the caller.
        if (activity.shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS))
        {
            return;
        }

        // Unlike AskForNotificationsPermission, the count is stored before requesting. Any earlier
        // respectful request blocks later ones via the askCount > 0 check.
        SetPostNotificationsPermissionAskedCount(context, askCount + 1);
        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 1);
    }

    /**
     * Checks if user can be asked for notifications permission.
     * If notifications permission isn't granted or notifications for Application
     * aren't enabled then method will return true.
     */
    public static boolean CanAskForNotificationsPermission(Context context)
    {
        // This is also true when the permission is granted but notifications are switched off.
        // That matches the settings branch of AskForNotificationsPermission.
        return (IsPostNotificationsPermissionRequired() && !IsPostNotificationsPermissionGranted(context))
                || !AreNotificationsEnabled(context);
    }

    /**
     * Checks if user can be asked for notifications permission respectfully.
     * If the notifications permission hasn't been asked before and no rationale
     * should be shown for the notifications permission then method will return true.
     */
    public static boolean CanAskForNotificationsPermissionRespectfully(Activity activity, Context context)
    {
        if (!IsPostNotificationsPermissionRequired())
        {
            return false;
        }

        if (IsPostNotificationsPermissionGranted(context))
        {
            return false;
        }

        var askCount = GetPostNotificationsPermissionAskedCount(context);

        if (askCount > 0)
        {
            return false;
        }

        // These conditions mirror AskForNotificationsPermissionRespectfully step for step, so the
        // two must be changed together.
        return !activity.shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Get the value for the count which represents the number of requests for the notifications
     * requests asked by this Application. This count is tracked on the side of the Application.
     */
    public static int GetPostNotificationsPermissionAskedCount(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences(PreferencesFileName, Context.MODE_PRIVATE);
        // This is 0 when the app has never stored a count.
        return prefs.getInt(PreferenceName, 0);
    }

    /**
     * Checks if Application has permission to post notifications.
     */
    public static boolean IsPostNotificationsPermissionGranted(Context context)
    {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks if it is necessary to explicitly ask for notifications permissions.
     * Always returns true.
     */
    public static boolean IsPostNotificationsPermissionRequired()
    {
        return true;
    }

    /**
     * Set the asked count.
     */
    public static void SetPostNotificationsPermissionAskedCount(Context context, int askedCount)
    {
        SharedPreferences prefs = context.getSharedPreferences(PreferencesFileName, Context.MODE_PRIVATE);
        // apply() writes to disk later, but a following read already sees the new value.
        prefs.edit().putInt(PreferenceName, askedCount).apply();
    }

    /**
     * Checks if user can receive notifications for the Application.
     * Up to API level N notifications are treated as always enabled.
     */
    public static boolean AreNotificationsEnabled(Context context)
    {
        // N and below report enabled without querying the system.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N)
        {
            return true;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Navigate user to notifications settings page belonging to Application.
     * What is shown on the page depends on API level.
     */
    private static void OpenNotificationsSettings(Activity activity, Context context)
    {
        Intent intent;
        // A notification settings page for the app only exists from O on. Earlier levels fall back
        // to the app details page, addressed by a package URI.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        else
        {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
