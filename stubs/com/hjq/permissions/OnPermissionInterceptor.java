// Stand-in for XXPermissions' OnPermissionInterceptor (com.hjq.permissions, not served by any reachable registry).
package com.hjq.permissions;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * Called once per request that ends with refused permissions, before the request's callback.
 */
public interface OnPermissionInterceptor {
    void onPermissionDenied(Activity activity, List<IPermission> deniedList, boolean doNotAskAgain);
}
