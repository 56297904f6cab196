// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served by any reachable registry).
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * Told the outcome of one request: every asked permission is in one of the two lists.
 */
public interface OnPermissionCallback {
    void onResult(List<IPermission> grantedList, List<IPermission> deniedList);
}
