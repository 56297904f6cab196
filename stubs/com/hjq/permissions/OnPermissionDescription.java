// Stand-in for XXPermissions' OnPermissionDescription (com.hjq.permissions, not served by any reachable registry).
package com.hjq.permissions;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * Explains a request to the user: one instance per request, Start before the system is asked,
 * End once the result is in.
 */
public interface OnPermissionDescription {
    void onRequestPermissionStart(Activity activity, List<IPermission> requestList);

    void onRequestPermissionEnd(Activity activity, List<IPermission> requestList);
}
