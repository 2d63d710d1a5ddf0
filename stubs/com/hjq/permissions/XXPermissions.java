// Replacement for the permissions library's request builder (not served): asks Android's runtime permission
// API for what isn't granted yet and reports granted/denied through the callback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** Answers at once when all are granted; otherwise asks the user from the activity (a FragmentActivity). */
    public void request(OnPermissionCallback callback) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionFragment.request((FragmentActivity) context, new ArrayList<>(permissions), callback);
                return;
            }
        }
        callback.onGranted(new ArrayList<>(permissions), true);
    }

    /** Opens the system settings page of this app, where refused permissions can be granted. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
