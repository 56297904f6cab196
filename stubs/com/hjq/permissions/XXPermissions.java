// Stand-in for XXPermissions (com.hjq.permissions, not served by any reachable registry): checks
// runtime and special permissions, asks for the missing ones and reports the outcome.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * with(context).permission(..).request(callback): granted permissions are reported at once, missing
 * runtime ones are asked through {@link PermissionFragment}, special ones (all files access,
 * display over other apps) through their settings page and checked again on return.
 */
public final class XXPermissions {
    private static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    private static final String SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW";

    private static Class<? extends OnPermissionDescription> sDescriptionClass;
    private static Class<? extends OnPermissionInterceptor> sInterceptorClass;

    private final Context mContext;
    private final List<IPermission> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static void setPermissionDescription(Class<? extends OnPermissionDescription> clazz) {
        sDescriptionClass = clazz;
    }

    public static void setPermissionInterceptor(Class<? extends OnPermissionInterceptor> clazz) {
        sInterceptorClass = clazz;
    }

    public XXPermissions permission(IPermission permission) {
        if (!mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    public XXPermissions permissions(List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            permission(permission);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(mContext);
        List<IPermission> missing = new ArrayList<>();
        for (IPermission permission : mPermissions) {
            if (!isGrantedPermission(mContext, permission)) {
                missing.add(permission);
            }
        }
        // Nothing to ask, or no live activity to ask through: report the state as it is
        if (missing.isEmpty() || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            report(activity, callback);
            return;
        }
        OnPermissionDescription description = newInstance(sDescriptionClass);
        if (description != null) {
            description.onRequestPermissionStart(activity, missing);
        }
        PermissionFragment.request(activity, missing, () -> {
            if (description != null) {
                description.onRequestPermissionEnd(activity, missing);
            }
            report(activity, callback);
        });
    }

    private void report(Activity activity, OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : mPermissions) {
            (isGrantedPermission(mContext, permission) ? granted : denied).add(permission);
        }
        if (!denied.isEmpty() && activity != null) {
            OnPermissionInterceptor interceptor = newInstance(sInterceptorClass);
            if (interceptor != null) {
                interceptor.onPermissionDenied(activity, denied, isDoNotAskAgainPermissions(activity, denied));
            }
        }
        callback.onResult(granted, denied);
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        String name = permission.getPermissionName();
        if (MANAGE_EXTERNAL_STORAGE.equals(name) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // the app-op of this package (Environment.isExternalStorageManager() asks the same of the
            // calling uid's first package)
            AppOpsManager ops = context.getSystemService(AppOpsManager.class);
            int mode = ops.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED || (mode == AppOpsManager.MODE_DEFAULT
                    && context.checkSelfPermission(MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        }
        if (SYSTEM_ALERT_WINDOW.equals(name)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        }
        for (String runtimeName : getRuntimeNames(permission)) {
            if (ContextCompat.checkSelfPermission(context, runtimeName) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when a refused runtime permission may no longer be asked (the user chose "don't ask
     * again"); special permissions can always be granted on their settings page.
     */
    public static boolean isDoNotAskAgainPermissions(Activity activity, List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            for (String runtimeName : getRuntimeNames(permission)) {
                if (ContextCompat.checkSelfPermission(activity, runtimeName) != PackageManager.PERMISSION_GRANTED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, runtimeName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the settings page of the first special permission in the list, else the app's details
     * page, where the user grants permissions by hand.
     */
    public static void startPermissionActivity(Activity activity, List<IPermission> permissions) {
        IPermission special = null;
        for (IPermission permission : permissions) {
            if (isSpecial(permission)) {
                special = permission;
                break;
            }
        }
        try {
            activity.startActivity(getSettingIntent(activity, special));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(getSettingIntent(activity, null));
        }
    }

    static boolean isSpecial(IPermission permission) {
        String name = permission.getPermissionName();
        return SYSTEM_ALERT_WINDOW.equals(name)
                || (MANAGE_EXTERNAL_STORAGE.equals(name) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R);
    }

    /**
     * The names asked of the system for a runtime permission (none for a special one); older
     * systems know the media and all-files permissions as the external storage ones.
     */
    static String[] getRuntimeNames(IPermission permission) {
        String name = permission.getPermissionName();
        if (isSpecial(permission)) {
            return new String[0];
        }
        if (MANAGE_EXTERNAL_STORAGE.equals(name)) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        if (name.startsWith("android.permission.READ_MEDIA_") && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{name};
    }

    /**
     * The settings page of a special permission, or the app's details page when special is null.
     */
    static Intent getSettingIntent(Context context, IPermission special) {
        Uri packageUri = Uri.fromParts("package", context.getPackageName(), null);
        if (special != null && MANAGE_EXTERNAL_STORAGE.equals(special.getPermissionName())) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri);
        }
        if (special != null && SYSTEM_ALERT_WINDOW.equals(special.getPermissionName())) {
            return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static <T> T newInstance(Class<? extends T> clazz) {
        if (clazz == null) {
            return null;
        }
        try {
            return clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        }
    }
}
