package com.prinovo.eshop.permission;

import android.app.Activity;
import android.text.TextUtils;

import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.toast.Toaster;
import com.prinovo.eshop.R;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tells the user which permissions were refused, and whether they must now be granted in the
 * system settings.
 */
public class PermissionInterceptor implements OnPermissionInterceptor {

    @Override
    public void onPermissionDenied(Activity activity, List<IPermission> deniedList, boolean doNotAskAgain) {
        Set<String> names = new LinkedHashSet<>();
        for (IPermission permission : deniedList) {
            names.add(activity.getString(PermissionDescription.getPermissionRes(permission)[0]));
        }
        String joined = TextUtils.join(activity.getString(R.string.common_permission_comma), names);
        int hint = doNotAskAgain ? R.string.common_permission_fail_assign_hint_2 : R.string.common_permission_fail_assign_hint_1;
        Toaster.show(activity.getString(hint, joined));
    }
}
