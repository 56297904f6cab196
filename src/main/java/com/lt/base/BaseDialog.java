package com.lt.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog的基类: shown only while its activity is alive; a dismissed dialog can be shown again.
 */
public abstract class BaseDialog extends Dialog {
    protected Activity mActivity;

    public BaseDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        mActivity = activity;
    }

    /**
     * Shows the dialog at once, so onCreate has run when this returns true. Nothing is shown, and
     * false is returned, when the activity is gone, finishing or destroyed.
     */
    public boolean showDialog() {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return false;
        }
        show();
        return true;
    }

    public boolean isShow() {
        return isShowing();
    }

    /**
     * 关闭: dismisses the dialog when it is showing.
     */
    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Size of the window in pixels; 0 (or less) wraps the content in that direction.
     */
    protected void setDialogSize(int width, int height) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /**
     * Position of the window on the screen, e.g. Gravity.BOTTOM.
     */
    protected void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }
}
