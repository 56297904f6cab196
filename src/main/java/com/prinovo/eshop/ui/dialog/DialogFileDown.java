/*
 * Bottom dialog that cannot be cancelled, showing an update's version, notes, file size and
 * download percentage. `show` fills in the texts only when `showDialog` reports success.
 * `updateView` is then fed byte counts repeatedly while the download runs. `start` and `complete`
 * set the bar to 0 and 100, and `closeSelf` dismisses it if it is showing.
 */
package com.prinovo.eshop.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.lt.base.BaseDialog;
import com.lt.common.ConvertHelper;
import com.lt.phone.ScreenHelper;
import com.prinovo.eshop.R;
import com.prinovo.eshop.databinding.DialogFileDownBinding;
import com.lorvario.common.listener.MyInterface;

import java.util.Objects;

public class DialogFileDown extends BaseDialog {
    private MyInterface.OnDialogCountDownListener listener = null;
    private DialogFileDownBinding binding;
    /**
     * Total size captured from the first `updateView` call; while it stays 0, each call sets it
     * and the size text again.
     */
    private long totalSize = 0;
    /**
     * Last percentage given to the bar, so `setProgress` only runs when the whole percent changes.
     */
    int progress = 0;

    public DialogFileDown(Activity act) {
        super(act, R.style.dialog_my);
        mActivity = act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Neither touches nor back can close the dialog; only `closeSelf` or `dismiss` do.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        binding = DialogFileDownBinding.inflate(getLayoutInflater());
        Objects.requireNonNull(getWindow()).setContentView(binding.getRoot());
        getWindow().setGravity(Gravity.BOTTOM);
        int screenWidth = ScreenHelper.getScreenWidth();
        // Height is 300/420 of the width with integer division, e.g. width 1080 gives 324000 / 420
        // = 771.
        setDialogSize(screenWidth, screenWidth * 300 / 420);
    }

    public void show(String versionName, String updateContent, MyInterface.OnDialogCountDownListener listener) {
        if (showDialog()) {
            this.listener = listener;
            // Empty or null version and notes get fixed placeholder texts instead.
            if (TextUtils.isEmpty(versionName)) {
                binding.tvVersion.setText("未知");
            } else {
                binding.tvVersion.setText(versionName);
            }

            if (TextUtils.isEmpty(updateContent)) {
                binding.tvContent.setText("修复已知问题");
            } else {
                binding.tvContent.setText(updateContent);
            }
        }
    }


    //关闭自身
    public void closeSelf() {
        if (isShowing()) {
            dismiss();
        }
    }

    //更新界面
    public void updateView(long finished, long total) {
        if (isShow()) {
            if (totalSize == 0) {
                totalSize = total;
                // 初始化一次文件大小
                binding.tvSize.setText(ConvertHelper.getInstance().simpleFormatSize(total));
            }
            // A zero total is skipped to avoid dividing by zero. The long multiply keeps large
            // byte counts from overflowing, e.g. 512 of 2048 gives 51200 / 2048 = 25.
            if (total != 0) {
                int p = (int) (finished * 100 / total);
                if (progress != p) {
                    progress = p;
                    binding.progressbar.setProgress(progress);
                }
            }
        }
    }

    public void start() {
        binding.progressbar.setProgress(0);
    }

    public void complete() {
        binding.progressbar.setProgress(100);
    }
}
