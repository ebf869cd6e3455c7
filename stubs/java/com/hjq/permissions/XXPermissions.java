// Stand-in for the XXPermissions library (com.hjq.permissions.XXPermissions), not the real library.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Checks permissions and asks for those not granted: the system's all-files-access page for
 * MANAGE_EXTERNAL_STORAGE (Android 11 and up), the system permission request for the others; when the
 * user comes back it checks again and reports. The activity is a ComponentActivity, whose result registry
 * carries the answers.
 */
public final class XXPermissions {

    private static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    private static final AtomicInteger requests = new AtomicInteger();

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * All granted gives onGranted(all, true) at once. Otherwise the user is asked first; then, as the
     * library does, the ones still denied go to onDenied(denied, false), and the granted ones, if any,
     * to onGranted(granted, false).
     */
    public void request(OnPermissionCallback callback) {
        List<String> denied = denied();
        if (denied.remove(MANAGE_EXTERNAL_STORAGE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ask(new ActivityResultContracts.StartActivityForResult(), settingsIntent(activity, permissions),
                        () -> askRuntime(denied, callback));
                return;
            }
            // Before Android 11 the write permission stands for all-files access.
            denied.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        askRuntime(denied, callback);
    }

    private void askRuntime(List<String> runtime, OnPermissionCallback callback) {
        if (runtime.isEmpty()) {
            report(callback);
        } else {
            ask(new ActivityResultContracts.RequestMultiplePermissions(), runtime.toArray(new String[0]),
                    () -> report(callback));
        }
    }

    /** Launches the contract through the activity's result registry; then runs next, once. */
    private <I, O> void ask(ActivityResultContract<I, O> contract, I input, Runnable next) {
        AtomicReference<ActivityResultLauncher<I>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + requests.incrementAndGet(), contract, result -> {
                    launcher.get().unregister();
                    next.run();
                }));
        launcher.get().launch(input);
    }

    private void report(OnPermissionCallback callback) {
        List<String> denied = denied();
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        callback.onDenied(denied, false);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private boolean isGranted(String permission) {
        // All-files access exists from Android 11; before it the write permission stands for it.
        if (MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            }
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the all-files-access page for MANAGE_EXTERNAL_STORAGE on Android 11 and up, else the
     * app's details page. Request code 1025 brings the user back to onSystemPermissionBack.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        activity.startActivityForResult(settingsIntent(activity, permissions), 1025);
    }

    private static Intent settingsIntent(Activity activity, List<String> permissions) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissions.contains(MANAGE_EXTERNAL_STORAGE)) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }
}
