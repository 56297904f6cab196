/*
 * Bottom dialog letting the user pick the photo album, the camera, or cancel, and reporting the
 * choice to the callback. Every listener checks the callback for null, so a null callback just
 * closes the dialog. The views and listeners are built in `onCreate`, and the album and camera
 * buttons report their choice before dismissing.
 */
package com.prinovo.eshop.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;

import com.lt.base.BaseDialog;
import com.lt.phone.ScreenHelper;
import com.prinovo.eshop.R;
import com.prinovo.eshop.databinding.DialogCameraAlbumChooseBinding;
import com.lorvario.common.listener.MyInterface;

import java.util.Objects;

public class DialogCameraAlbumChoose extends BaseDialog {
    private MyInterface.DialogCameraAlbumChooseCb mCallBack;
    private DialogCameraAlbumChooseBinding binding;

    public DialogCameraAlbumChoose(Activity act, MyInterface.DialogCameraAlbumChooseCb callBack) {
        super(act, R.style.dialog_my);
        mActivity = act;
        mCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Back or an outside touch cancels the dialog, which runs this listener; `dismiss()` from
        // the buttons does not, so the cancel button calls `onCancel` itself.
        setOnCancelListener(dialogInterface -> {
            if (mCallBack != null) {
                mCallBack.onCancel();
            }
        });

        binding = DialogCameraAlbumChooseBinding.inflate(getLayoutInflater());
        // The window gets the inflated layout directly; it then spans the full screen width and
        // sits at the bottom.
        Objects.requireNonNull(getWindow()).setContentView(binding.getRoot());
        setDialogSize(ScreenHelper.getScreenWidth(), 0);
        setGravity(Gravity.BOTTOM);

        binding.tvAlbum.setOnClickListener(view -> {
            if (mCallBack != null) {
                mCallBack.onClickAlbum();
            }
            dismiss();
        });
        binding.tvCapture.setOnClickListener(view -> {
            if (mCallBack != null) {
                mCallBack.onClickCamera();
            }
            dismiss();
        });
        binding.tvCancel.setOnClickListener(view -> {
            if (mCallBack != null) {
                mCallBack.onCancel();
            }
            dismiss();
        });
    }

    /**
     * Shows the dialog and returns it so calls can be chained.
     */
    public DialogCameraAlbumChoose show(Object s) {
        showDialog();
        return this;
    }
}
