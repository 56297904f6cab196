/*
 * Implements every OnDialogListener callback as a no-op, so callers override only the callbacks
 * they need.
 */
package com.lorvario.common.listener;

public class MyDialogListener implements MyInterface.OnDialogListener {

    @Override
    public void onClickLeftButton() {
    }

    @Override
    public void onClickRightButton() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onDismiss() {
    }
}
