package com.prinovo.eshop.listener;

public class MyInterface {

    //Dialog 左右监听回调
    public interface OnDialogListener {
        /**
         * Fired when the dialog is cancelled by back or an outside touch, not by a button.
         */
        void onClose();

        void onClickLeftButton();

        void onClickRightButton();

        void onDismiss();
    }

    /**
     * Adds a callback for when the countdown runs out.
     */
    public interface OnDialogCountDownListener extends OnDialogListener {
        void onTimeOver();
    }

    // Dialog 相册／拍照 选择
    public interface DialogCameraAlbumChooseCb {
        void onClickCamera();

        void onClickAlbum();

        void onCancel();
    }

}
