/*
 * Shows or hides the soft keyboard for an activity through InputMethodManager, ignoring null or
 * finishing activities.
 */
package com.lt.system;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 系统相关工具(软键盘)
 */
public class SystemHelper {
    private static SystemHelper mInstance;

    public static synchronized SystemHelper getInstance() {
        if (mInstance == null) {
            mInstance = new SystemHelper();
        }
        return mInstance;
    }

    private SystemHelper() {
    }

    /**
     * 让view获得焦点并弹出软键盘
     *
     * @param flags InputMethodManager.showSoftInput的flags
     */
    public void showKeyboard(Activity activity, View view, int flags) {
        if (activity == null || view == null || activity.isFinishing()) {
            return;
        }
        // The view takes focus first, because the input method is shown for a focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, flags);
        }
    }

    /**
     * @return true 软键盘原本显示并已被隐藏
     */
    public boolean hideKeyboard(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Without a focused view the decor view supplies the window token, so the keyboard can
        // still be hidden.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow returns true only when the keyboard was showing and the hide
        // request was accepted.
        return imm != null && imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
