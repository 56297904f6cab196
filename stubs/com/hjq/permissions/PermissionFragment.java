// Part of the XXPermissions stand-in (com.hjq.permissions, not served by any reachable registry):
// the headless fragment through which a request asks the system and opens settings pages.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Asks for the missing runtime permissions in one system request, then opens the settings page of
 * each missing special permission in turn, then removes itself and runs the done action.
 */
public final class PermissionFragment extends Fragment {
    public static final String TAG = "XXPermissions";
    private static final int REQUEST_CODE = 1025;

    private final List<IPermission> mSpecials = new ArrayList<>();
    private String[] mRuntimeNames;
    private Runnable mOnDone;

    static void request(Activity activity, List<IPermission> missing, Runnable onDone) {
        PermissionFragment fragment = new PermissionFragment();
        Set<String> names = new LinkedHashSet<>();
        for (IPermission permission : missing) {
            if (XXPermissions.isSpecial(permission)) {
                fragment.mSpecials.add(permission);
            } else {
                names.addAll(Arrays.asList(XXPermissions.getRuntimeNames(permission)));
            }
        }
        fragment.mRuntimeNames = names.toArray(new String[0]);
        fragment.mOnDone = onDone;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (mOnDone == null) {
            // Recreated by the system without a request behind it
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        if (mRuntimeNames.length > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(mRuntimeNames, REQUEST_CODE);
        } else {
            nextSpecial();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            nextSpecial();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            nextSpecial();
        }
    }

    private void nextSpecial() {
        while (!mSpecials.isEmpty()) {
            IPermission permission = mSpecials.remove(0);
            try {
                startActivityForResult(XXPermissions.getSettingIntent(getActivity(), permission), REQUEST_CODE);
                return;
            } catch (ActivityNotFoundException e) {
                // No page for it on this system: it stays denied
            }
        }
        Runnable onDone = mOnDone;
        mOnDone = null;
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (onDone != null) {
            onDone.run();
        }
    }
}
