/*
 * Drives a settings screen: init binds each row's click handler, and receiveMessage handles
 * network replies. Cache clearing empties Glide's memory and disk caches, the app cache data and
 * the X5 WebView cache, then re-reads the size label after a delay. The version row sends a
 * request tagged msg_ver. Its reply returns through receiveMessage to handleAppVer, which compares
 * server and local version codes and may show an upgrade dialog. A double tap on the filing number
 * toggles debug mode, and the external-log row asks for storage access before moving the app's log
 * directory to external storage.
 */
package com.prinovo.eshop.ui;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;
import android.view.Gravity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.lt.app.AppHelper;
import com.lt.app.CacheDataManager;
import com.lt.app.DoubleClickHelper;
import com.lt.app.ResHelper;
import com.lt.common.ConvertHelper;
import com.lt.common.FileHelper;
import com.tencent.smtt.sdk.QbSdk;
import com.lorvario.common.dialog.DialogFactory;
import com.lorvario.common.listener.MyDialogListener;
import com.lorvario.common.ui.ActWebView;
import com.lorvario.common.utils.ConfigHelper;
import com.lorvario.common.utils.JsonHelper;
import com.lorvario.common.xeSetting;
import com.prinovo.eshop.BaseActivityMy;
import com.prinovo.eshop.R;
import com.prinovo.eshop.bean.AppVerInfo;
import com.prinovo.eshop.bean.ResponseInfo;
import com.prinovo.eshop.databinding.ActSettingBinding;
import com.prinovo.eshop.glide.GlideApp;
import com.prinovo.eshop.ui.fm.ActFm;
import com.prinovo.eshop.ui.fm.FmFeedback;
import com.prinovo.eshop.xeApp;

import java.io.File;
import java.util.List;

public class ActSetting extends BaseActivityMy {
    /**
     * Tag passed to appVer; receiveMessage matches it against resp.what to send the version reply
     * to handleAppVer.
     */
    private static final int msg_ver = 10001;
    private ActSettingBinding binding;

    @Override
    protected void receiveMessage(Message msg) {
        // Only messages whose what exceeds Msg_Base are treated as request replies. Each one first
        // closes the progress dialog opened by the version click, and a null payload ends with a
        // generic error toast.
        if (msg.what > Msg_Base) {
            closeAllDialog();
            ResponseInfo resp = (ResponseInfo) msg.obj;
            if (resp == null) {
                showToast(R.string.error_request);
                return;
            }

            if (resp.what == msg_ver) {
                handleAppVer(resp);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected View getLayoutView() {
        // init and updateDebugView dereference binding, so they rely on this having run first.
        binding = ActSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void init() {
        getTopBarHelper().setTitle(R.string.setting);
        getTopBarHelper().setRightVisibility(View.GONE);
        binding.tvSize.setText(CacheDataManager.getTotalCacheSize(this));
        binding.viewClearCache.setOnClickListener(v -> {
            GlideApp.get(this).clearMemory();
            // Glide requires clearMemory on the main thread and clearDiskCache off it, so only the
            // disk clear gets its own thread.
            new Thread(() -> GlideApp.get(ActSetting.this).clearDiskCache()).start();
            CacheDataManager.clearAllCache(this);
            // The size is read again 500 ms later through the handler, giving the deletions time
            // before the label refreshes.
            _handler.postDelayed(() -> binding.tvSize.setText(CacheDataManager.getTotalCacheSize(ActSetting.this)), 500);

            // 清理缓存
            QbSdk.clearAllWebViewCache(this, true); // 清理x5内核缓存
        });

        // The label is "V", the version name, "-", the version code, then a fixed suffix; for
        // example name 1.2.0 and code 12 give "V1.2.0-12-" followed by that suffix.
        binding.tvVersion.setText("V" + AppHelper.getInstance().getAppVersionName() + "-"+
                        AppHelper.getInstance().getAppVersionCode() + "-2026030812");
        binding.viewVersion.setOnClickListener(v -> {
            // This dialog stays open until receiveMessage calls closeAllDialog for the reply.
            showProgressDialog();
            getRequest().appVer(msg_ver);
        });

        // Each policy row opens ActWebView with a Chinese title and a URL built by ConfigHelper
        // from the same "sqxp" key and the app name.
        binding.viewTermsOfUse.setOnClickListener(v ->
            ActWebView.startAct(this, "用户协议",
                    ConfigHelper.getInstance().getUserTreatyUrl("sqxp", ResHelper.getString(R.string.app_name)))
        );

        binding.viewPrivacyPolicy.setOnClickListener(v -> {
            ActWebView.startAct(this, "隐私政策",
                    ConfigHelper.getInstance().getPrivacyUrl("sqxp", ResHelper.getString(R.string.app_name)));
        });

        binding.viewAppPermissions.setOnClickListener(v -> {
            ActWebView.startAct(this, "应用权限",
                    ConfigHelper.getInstance().getPermissionUrl("sqxp", ResHelper.getString(R.string.app_name)));
        });

        binding.viewCollectedPersonalInformation.setOnClickListener(v -> {
            ActWebView.startAct(this, "个人信息收集清单",
                    ConfigHelper.getInstance().getPersonalInfoUrl("sqxp", ResHelper.getString(R.string.app_name)));
        });

        binding.viewThirdParty.setOnClickListener(v -> {
            ActWebView.startAct(this, "第三方信息共享清单",
                    ConfigHelper.getInstance().getThirdPartyUrl("sqxp", ResHelper.getString(R.string.app_name)));
        });

        binding.tvFilingNumber.setText(xeSetting.getInstance().getFilingNumber());
        binding.tvFilingNumber.setOnClickListener(v -> {
            // Only a double click counts; it flips the debug flag and then re-applies the debug
            // row's visibility.
            if(DoubleClickHelper.isOnDoubleClick()) {
                xeSetting.getInstance().setIsDebugMode(!xeSetting.getInstance().isDebugMode());
                updateDebugView();
            }
        });

        // Asks for the manage-external-storage permission; the log directory changes only if
        // nothing is denied.
        binding.viewExternalLog.setOnClickListener(v -> XXPermissions.with(this)
                .permission(PermissionLists.getManageExternalStoragePermission())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
                        // On any denial, a permanently denied permission gives a toast, and
                        // otherwise the settings dialog appears after one second. Returning here
                        // keeps the log directory unchanged.
                        if (!deniedList.isEmpty()) {
                            boolean doNotAskAgain = XXPermissions.isDoNotAskAgainPermissions(ActSetting.this, deniedList);
                            if (doNotAskAgain) {
                                showToast("必要权限获取失败");
                            } else {
                                _handler.postDelayed(() ->
                                        showPermSettingDialog(deniedList), 1000);
                            }
                            return;
                        }
                        log("获取存储权限成功");
                        File externalPath = FileHelper.getInstance().getSDPath();
                        File dir = new File(externalPath, "eshop/log");
                        // mkdirs also creates missing parent folders and does no harm when
                        // eshop/log already exists.
                        dir.mkdirs();
                        xeApp.getInstance().setLogDir(dir);
                        showDialogTips("app崩溃日志将会存储在外部存储的根目录。文件夹eshop/log");
                    }
                }));

        binding.viewFeedback.setOnClickListener(v -> ActFm.start(this, FmFeedback.class));
        // Applies the current debug state when the screen opens; with debug on, this also toasts
        // the channel.
        updateDebugView();
    }

    /**
     * Shows the debug row and toasts the channel when debug mode is on, and hides the row
     * otherwise; it runs at startup and after each toggle.
     */
    private void updateDebugView() {
        if(xeSetting.getInstance().isDebugMode()) {
            binding.viewDebug.setVisibility(View.VISIBLE);
            showToast(ConfigHelper.getInstance().getChannel());
        } else {
            binding.viewDebug.setVisibility(View.GONE);
        }
    }

    /**
     * A failed response shows the server's error text. A successful one is parsed into AppVerInfo,
     * and a parse result of null gives the generic request error.
     */
    private void handleAppVer(ResponseInfo resp) {
        if(resp.isOk()) {
            AppVerInfo verInfo = JsonHelper.parseObject(resp.data, AppVerInfo.class);
            if(verInfo == null) {
                showToast(R.string.error_request);
                return;
            }
            // Prompts only when the server's appVersion, as an int, exceeds the local version
            // code: "25" against 24 prompts, while 24 against 24 shows the up-to-date toast.
            if(ConvertHelper.getInstance().getInt(verInfo.appVersion) > AppHelper.getInstance().getAppVersionCode()) {
                //提示更新
                String btnText = ResHelper.getString(R.string.next_tip);
                String msg = ResHelper.getString(R.string.upgrade_hint, verInfo.versionCode, "");
                // A forced update turns the left button into "exit app" and appends a notice to
                // the message.
                if(verInfo.forceUpdate) {
                    btnText = ResHelper.getString(R.string.exit_app);
                    msg = ResHelper.getString(R.string.upgrade_hint, verInfo.versionCode, "\n最新版本更新了重要内容，请更新后使用！");
                }
                DialogFactory dlg = showDialog(ResHelper.getString(R.string.upgrade_title),
                        msg, btnText, R.string.upgrade_yes, Gravity.CENTER_HORIZONTAL, new MyDialogListener() {
                            @Override
                            public void onClickLeftButton() {
                                // The left button exits the app for a forced update and otherwise
                                // just dismisses.
                                if(verInfo.forceUpdate) {
                                    exitApp();
                                } else {
                                    closeAllDialog();
                                }
                            }

                            @Override
                            public void onClickRightButton() {
                                    // The right button only broadcasts "cbUpgrade" with the
                                    // version info; this dialog does not start the upgrade itself.
                                    xeApp.getInstance().getNotificationCenter().sendNotification("cbUpgrade", verInfo);
                            }

                            @Override
                            public void onClose() {
                                // Closing a forced dialog also exits the app; a non-forced close
                                // needs no extra step.
                                if(verInfo.forceUpdate) {
                                    exitApp();
                                }
                            }
                        });
                // The dialog can be dismissed neither by the back key nor by touching outside, so
                // the user must pick a button.
                dlg.setCancelable(false);
                dlg.setCanceledOnTouchOutside(false);
            } else {
                showToast(R.string.app_ver_is_new);
            }
        } else {
            showToast(resp.getErrorMsg());
        }
    }
}
