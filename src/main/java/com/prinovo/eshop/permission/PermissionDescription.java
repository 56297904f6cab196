package com.prinovo.eshop.permission;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hjq.permissions.OnPermissionDescription;
import com.hjq.permissions.permission.base.IPermission;
import com.prinovo.eshop.R;
import com.prinovo.eshop.databinding.PermissionDescriptionPopupBinding;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tells the user why the app asks, in a popup at the top of the screen, while a permission
 * request runs.
 */
public class PermissionDescription implements OnPermissionDescription {
    private PopupWindow mPopupWindow;

    @Override
    public void onRequestPermissionStart(Activity activity, List<IPermission> requestList) {
        View decorView = activity.getWindow().getDecorView();
        // A window not yet attached (or going away) cannot carry a popup; the request then runs
        // without it.
        if (activity.isFinishing() || decorView.getWindowToken() == null) {
            return;
        }
        Set<String> lines = new LinkedHashSet<>();
        for (IPermission permission : requestList) {
            lines.add(activity.getString(getPermissionRes(permission)[1]));
        }
        PermissionDescriptionPopupBinding binding = PermissionDescriptionPopupBinding.inflate(activity.getLayoutInflater());
        binding.tvPermissionDescriptionMessage.setText(TextUtils.join("\n", lines));
        mPopupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setTouchable(false);
        mPopupWindow.showAtLocation(decorView, Gravity.TOP, 0, 0);
    }

    @Override
    public void onRequestPermissionEnd(Activity activity, List<IPermission> requestList) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = null;
    }

    /**
     * The name and description strings of a permission: {name, description}.
     */
    static int[] getPermissionRes(IPermission permission) {
        switch (permission.getPermissionName()) {
            case Manifest.permission.CAMERA:
                return new int[]{R.string.common_permission_camera, R.string.common_permission_camera_description};
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                return new int[]{R.string.common_permission_all_file_access, R.string.common_permission_all_file_access_description};
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return new int[]{R.string.common_permission_display_over_other_apps, R.string.common_permission_display_over_other_apps_description};
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
                return new int[]{R.string.common_permission_image_and_video, R.string.common_permission_image_and_video_description};
            default:
                return new int[]{R.string.common_permission_unknown, R.string.common_permission_unknown_description};
        }
    }
}
