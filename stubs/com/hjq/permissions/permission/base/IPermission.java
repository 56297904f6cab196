// Stand-in for XXPermissions' IPermission (com.hjq.permissions, not served by any reachable registry).
package com.hjq.permissions.permission.base;

/**
 * One permission the app can ask for, named as in the Android manifest.
 */
public interface IPermission {
    String getPermissionName();
}
