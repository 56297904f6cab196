/*
 * Downloads and installs an update APK. update stores the URL, version and notes. On Android 8.0+
 * without permission to install packages, it opens the permission settings screen and shows a
 * toast instead of downloading. Otherwise download shows a DialogFileDown and lets InstallHelper
 * fetch the file, with callbacks driving that dialog. When the download completes, the file gets
 * chmod 644 and is handed to the installer; success exits the process, and failure closes the
 * dialogs and shows a message through one shared DialogFactory.
 */
package com.prinovo.eshop.plug;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;

import com.lt.app.InstallHelper;
import com.lt.app.IntentHelper;
import com.lt.common.DebugHelper;
import com.lt.listener.ResultCallBack;
import com.lorvario.common.dialog.DialogFactory;
import com.lorvario.common.listener.MyDialogListener;
import com.prinovo.eshop.R;
import com.lorvario.common.listener.MyInterface;
import com.lorvario.common.xeConstant;
import com.prinovo.eshop.ui.dialog.DialogFileDown;
import com.prinovo.eshop.xeApp;

import java.io.File;
import java.io.IOException;

/**
 * 升级帮助类
 */
public class UpdateHelper {
    private final String TAG = getClass().getSimpleName();
    /**
     * The URL, version and content fields are filled by update and read by download, so update
     * must run first.
     */
    private String url;//下载地址
    private String version;
    private String content;
    /**
     * Context for dialogs, the install permission settings screen and the install intent.
     */
    private Activity act;//弹框使用
    /**
     * Recreated on each download; callbacks check isShowing so progress arriving after the dialog
     * closed is dropped.
     */
    private DialogFileDown mDialogFileDown;

    /**
     * Created lazily and reused for every message dialog.
     */
    private DialogFactory mDialogFactory;

    public UpdateHelper(Activity act) {
        this.act = act;
    }


    public void update(final String downloadUrl, final String version, final String content) {
        this.url = downloadUrl;
        this.version = version;
        this.content = content;
        // Below Android 8.0 there is no per-app install permission to check, so the download
        // starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// 8.0+ 提示允许
            if (act.getPackageManager().canRequestPackageInstalls()) {
                download();
            } else {//请求安装未知应用来源的权限: not a runtime permission, the user allows it in settings
                // No download starts on this path; update has to be called again after the user
                // allows installs in settings.
                IntentHelper.getInstance().startInstallPermissionSettingActivity(act, xeConstant.INSTALL_PACKAGES_REQUEST_CODE);
                xeApp.getInstance().showToast(R.string.tip_install_8);
            }
        } else {
            download();
        }

    }


    private void download() {

        // Shown before the download begins so that the onStart and onLoading callbacks find it
        // showing.
        mDialogFileDown = new DialogFileDown(act);
        mDialogFileDown.show(version, content, new MyInterface.OnDialogCountDownListener() {
            @Override
            public void onTimeOver() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onClickLeftButton() {

            }

            @Override
            public void onClickRightButton() {

            }

            @Override
            public void onDismiss() {

            }
        });
        // Saves to the log directory as new.apk; if that directory is /data/x/logs, the file
        // becomes /data/x/logs/new.apk.
        InstallHelper helper = new InstallHelper(act, url, xeApp.getInstance().getLogDir().getAbsolutePath() + "/", "new.apk", new InstallHelper.DownloadCallBack() {
            @Override
            public void onStart() {
                if (mDialogFileDown != null && mDialogFileDown.isShowing()) {
                    mDialogFileDown.start();
                }
            }

            @Override
            public void onComplete(String apkFile) {
                if (mDialogFileDown != null && mDialogFileDown.isShowing()) {
                    mDialogFileDown.complete();
                }
                // Mode 644 (rw-r--r--) lets the package installer, another process, read the file;
                // if the command cannot be launched, the error is only printed and installation
                // still proceeds.
                String command[] = {"chmod", "644", apkFile};
                ProcessBuilder builder = new ProcessBuilder(command);
                try {
                    builder.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                IntentHelper.getInstance().installAPK(act, new File(apkFile), new ResultCallBack() {
                    @Override
                    public void onSuccess() {
                        closeAllDialog();
                        xeApp.getInstance().showToast(R.string.upgrade_install);
                        // Ends the running process once the installer has taken over, after the
                        // toast is shown.
                        System.exit(0);
                    }

                    @Override
                    public void onFail(Exception e) {
                        closeAllDialog();
                        DebugHelper.e(e.getMessage());
                        // Shows a fixed Chinese message saying the upgrade failed to install.
                        showDialog("升级出现错误，安装失败");
                    }
                });
            }

            @Override
            public void onLoading(long total, long cur) {
                //更新进度直接更新
                if (mDialogFileDown != null && mDialogFileDown.isShowing()) {
                    // Passes cur before total, the reverse of the callback's order.
                    mDialogFileDown.updateView(cur, total);
                }
            }

            @Override
            public void onFail(String err) {
                closeAllDialog();
                // Shows the downloader's error text as the body of a dialog with no title.
                showDialog(err);

            }
        });
        helper.downloadAPK();
    }

    /**
     * Returns without showing anything when the activity is null or finishing, and closes any open
     * dialog first so only the newest message is visible.
     */
    private void showDialog(String title, String content, String leftStr, String rightStr, int gravity, MyDialogListener listener) {
        //自己直接弹出dialog
        if (act == null || act.isFinishing()) {
            return;
        }
        if (mDialogFactory == null) {
            mDialogFactory = new DialogFactory(act);
        }
        if (mDialogFactory.isShow()) {
            mDialogFactory.close();
        }
        mDialogFactory.show(title, content, leftStr, rightStr, gravity, listener);

    }

    private void showDialog(final String content) {
        // Uses no title, default buttons and no listener, with the text centered horizontally.
        showDialog(null, content, null, null, Gravity.CENTER_HORIZONTAL, null);
    }

    /**
     * Closes both the message dialog and the download progress dialog, whichever are showing.
     */
    private void closeAllDialog() {
        if (mDialogFactory != null && mDialogFactory.isShow()) {
            mDialogFactory.close();
        }

        if (mDialogFileDown != null && mDialogFileDown.isShowing()) {
            mDialogFileDown.closeSelf();
        }
    }
}
