// Part of the permissions library replacement: a view-less fragment that makes one runtime permission request
// and, when the answer arrives, re-checks each permission and reports to the callback.
package com.hjq.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 1024;

    private List<String> permissions;
    private OnPermissionCallback callback;

    static void request(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Re-created by the system after the request's owner was gone: nobody to answer.
            finish();
            return;
        }
        requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
        if (requestCode != REQUEST_CODE || callback == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // Refused without the system offering to ask again: only the settings page can grant it now.
                never |= !shouldShowRequestPermissionRationale(permission);
            }
        }
        OnPermissionCallback answer = callback;
        callback = null;
        finish();
        if (!granted.isEmpty()) answer.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) answer.onDenied(denied, never);
    }

    private void finish() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
