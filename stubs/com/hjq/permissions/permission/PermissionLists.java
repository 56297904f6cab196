// Stand-in for XXPermissions' PermissionLists (com.hjq.permissions, not served by any reachable registry).
package com.hjq.permissions.permission;

import com.hjq.permissions.permission.base.IPermission;

/**
 * Factories of the permissions the app asks for.
 */
public final class PermissionLists {

    private PermissionLists() {
    }

    public static IPermission getCameraPermission() {
        return new NamedPermission("android.permission.CAMERA");
    }

    public static IPermission getManageExternalStoragePermission() {
        return new NamedPermission("android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    public static IPermission getSystemAlertWindowPermission() {
        return new NamedPermission("android.permission.SYSTEM_ALERT_WINDOW");
    }

    public static IPermission getReadMediaImagesPermission() {
        return new NamedPermission("android.permission.READ_MEDIA_IMAGES");
    }

    public static IPermission getReadMediaVideoPermission() {
        return new NamedPermission("android.permission.READ_MEDIA_VIDEO");
    }

    private static final class NamedPermission implements IPermission {
        private final String mName;

        NamedPermission(String name) {
            mName = name;
        }

        @Override
        public String getPermissionName() {
            return mName;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IPermission && mName.equals(((IPermission) o).getPermissionName());
        }

        @Override
        public int hashCode() {
            return mName.hashCode();
        }

        @Override
        public String toString() {
            return mName;
        }
    }
}
