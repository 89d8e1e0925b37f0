package com.dallevex.sdknavigation.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for a set of runtime permissions and tells the result once: granted when all are granted,
 * denied when one is refused, denied by the system when one is refused with "don't ask again"
 * (no rationale to show any more). The activity hands its onRequestPermissionsResult on to this.
 * Storage permissions that the running Android version no longer grants (writing from Android 11,
 * reading from Android 13, where an app's own files need none) are not asked for.
 */
public class MpPermissionHelper {

    private final Activity activity;
    private final String[] permissions;
    private final int requestCode;
    /**
     * Only the latest callback is kept. A second request before the first answer arrives replaces
     * the callback of the first.
     */
    private PermissionCallback callback;

    public MpPermissionHelper(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    /**
     * Calls back at once when every permission is already granted; otherwise asks for the missing
     * ones and calls back from onRequestPermissionsResult.
     */
    public void request(PermissionCallback callback) {
        this.callback = callback;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // These are never granted on the versions that isObsolete names, so asking for them
            // would turn every request into a denial.
            if (isObsolete(permission)) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Also reached when the array is empty or every entry is obsolete: the caller hears
        // "granted" at once and no dialog is shown.
        if (missing.isEmpty()) {
            callback.onPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Results of other request codes are left alone.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A result that arrives before request() was called is ignored.
        if (requestCode != this.requestCode || callback == null) {
            return;
        }
        if (grantResults == null || grantResults.length == 0) {
            // The request was interrupted: nothing was decided.
            callback.onPermissionDenied();
            return;
        }
        boolean deniedBySystem = false;
        boolean denied = false;
        // permissions and grantResults come from the same request, in the same order, so one index
        // serves both.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                // After a refusal, no rationale left to show means the system will not ask again.
                // One such refusal makes the whole result "denied by the system".
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    deniedBySystem = true;
                }
            }
        }
        // Granted only when nothing was refused. A refusal by the system outranks a plain denial.
        if (!denied) {
            callback.onPermissionGranted();
        } else if (deniedBySystem) {
            callback.onPermissionDeniedBySystem();
        } else {
            callback.onPermissionDenied();
        }
    }

    /**
     * R is Android 11 (API 30) and TIRAMISU is Android 13 (API 33). Any other permission is always
     * asked for.
     */
    private static boolean isObsolete(String permission) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        }
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        }
        return false;
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();

        void onPermissionDeniedBySystem();
    }
}
