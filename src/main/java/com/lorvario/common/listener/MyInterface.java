/*
 * Groups callback interfaces that dialogs and adapters use to report taps back to their host.
 * OnDialogListener is the contract DialogFactory drives: onClickLeftButton and onClickRightButton
 * for its buttons, and onClose for cancels. MyDialogListener gives an empty base for it.
 */
package com.lorvario.common.listener;

public class MyInterface {

    //Dialog 左右监听回调
    public interface OnDialogListener {
        void onClose();

        void onClickLeftButton();

        void onClickRightButton();
        void onDismiss();
    }

    /**
     * Inherits all four dialog callbacks and adds onTimeOver, so an implementer must handle five
     * methods.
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

    //Dialog 条目选择
    public interface DialogItemChooseCb {
        /**
         * Reports the tapped item by its position.
         */
        void onItem(int position);
    }

    //listView 中多选择 点击 回调
    public interface MultipleLvChooseCb {
        void onClick(int groupPosition, int childPosition);
    }

    //adapter 图片条目选择
    public interface AdapterPhotoChooseCallBack {
        void onClickChoose(int position);
    }

    //adapter GridView 条目选择
    public interface AdapterGvChooseCallBack {
        void onClick(int mCurrentPosition, int mPosition);

        void onChoose(int position);
    }

    //adapter listView 中某一条文本点击回调
    public interface AdapterViewOptCallBack {
        void onLeft(int mPosition);

        void onRight(int mPosition);
    }

}
