/*
 * Base activity that adds shared screen setup and dialog handling on top of BaseActivity. initView
 * hides the keyboard on background taps, applies the immersive status bar and sets the
 * orientation. It then pads the top and bottom views for the system bars, taking one route below
 * Android 15 and another from Android 15 up. The progress and message dialogs share one slot:
 * every show method first runs closeAllDialog, which also runs in onDestroy, so at most one dialog
 * opened through these methods is on screen. Subclasses must implement receiveMessage and can
 * override the small hook methods for views, bar style and orientation.
 */
package com.lorvario.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;
import com.lt.base.BaseActivity;
import com.lt.listener.DataServiceListener;
import com.lorvario.common.dialog.DialogFactory;
import com.lorvario.common.dialog.DialogProgress;
import com.lorvario.common.listener.MyDialogListener;
import com.lorvario.common.utils.TopBarHelper;

import java.util.List;

/**
 * 通用类
 */
public abstract class BaseActivityCommon extends BaseActivity implements DataServiceListener {


    /**
     * Holds the dialog from the last showDialog call, and mDialogProgress holds the progress
     * dialog; closeAllDialog closes whichever is showing and sets both to null.
     */
    protected DialogFactory mDialogFactory;
    //属性框
    protected DialogProgress mDialogProgress;//菊花--框
    //沉侵式状态栏
    private ImmersionBar mImmersionBar;

    /**
     * Every subclass must supply this handler; this class adds no default.
     */
    @Override
    protected abstract void receiveMessage(Message message);

    @Override
    protected void handleMessage(Message message) {
        super.handleMessage(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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
    protected void onDestroy() {
        // Dialogs are closed and both fields cleared before super.onDestroy, so they are dismissed
        // while the activity is still being torn down.
        closeAllDialog();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initView() {
        initSoftKeyboard();
        initImmersion();
        // The orientation comes from the overridable getOrientation hook, which defaults to
        // portrait.
        setRequestedOrientation(getOrientation());
        // --- 低版本处理 ---
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Below Android 15 (API 35) ImmersionBar fits the top view under the status bar, and
            // the early return means no insets listener is installed.
            View viewTop = getImmersionTopView();
            if (viewTop != null) {
                ImmersionBar.setTitleBar(this, viewTop);
            }
            return;
        }
        // --- android15以上处理 ---
        getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // 安卓15及其以上，状态栏透明，在这里为了好看，把其他控件padding一下，安卓14及其以下，插件自动处理。
                Insets systemBars = insets.getInsets(WindowInsets.Type.systemBars());//获取系统状态栏（也就是手机屏幕最顶部）和系统导航栏（也就是手机屏幕最底部）的实际插入值
                // Both views are looked up again on each insets pass. Example: a top inset of 80
                // px and a bottom inset of 48 px give the top view a top padding of 80 and the
                // bottom view a bottom padding of 48, keeping their other padding.
                View viewTop = getImmersionTopView();
                View viewBottom = getImmersionBottomView();
                // When both lookups return the same view, one setPadding call gives it both the
                // top and the bottom inset.
                if (viewTop != null && viewTop == viewBottom) {// --- 顶部和底部为同一控件
                    viewTop.setPadding(viewTop.getPaddingLeft(), systemBars.top, viewTop.getPaddingRight(), systemBars.bottom);
                } else {
                    if (viewTop != null) {
                        viewTop.setPadding(viewTop.getPaddingLeft(), systemBars.top, viewTop.getPaddingRight(), viewTop.getPaddingBottom());//顶部留出状态栏高度
                    }
                    if (viewBottom != null) {
                        viewBottom.setPadding(viewBottom.getPaddingLeft(), viewBottom.getPaddingTop(), viewBottom.getPaddingRight(), systemBars.bottom);
                    }
                }
                // The insets are returned unchanged, not consumed, so child views still receive
                // them.
                return insets;
            }
        });
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Every call resets a non-default fontScale, for example 1.3, to 1.0 and applies it with
        // updateConfiguration, so text in this activity ignores the system font size setting.
        if (resources != null) {// 当系统字体非常大或者非常小是，Activity的字体被放大或者缩小的问题
            Configuration configuration = resources.getConfiguration();
            if (configuration != null && configuration.fontScale != 1.0f) {
                configuration.fontScale = 1.0f;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    TopBarHelper mTopBarHelper;//添加一个 topbar控件 需求

    //获取 topbar 帮助类
    protected TopBarHelper getTopBarHelper() {
        // The helper is built on first use with whatever findViewById(R.id.view_bar) returns at
        // that moment, and that instance is kept, so the first call must come after the layout is
        // set.
        if (mTopBarHelper == null) {
            mTopBarHelper = new TopBarHelper(this, findViewById(R.id.view_bar));
        }
        return mTopBarHelper;
    }

    //关闭所有-弹出窗 -比如菊花窗
    public void closeAllDialog() {
        // Each dialog is closed only if showing, but both references are dropped either way, so a
        // later show always builds a new instance.
        if (mDialogProgress != null && mDialogProgress.isShow()) {
            mDialogProgress.close();
        }
        if (mDialogFactory != null && mDialogFactory.isShow()) {
            mDialogFactory.close();
        }
        mDialogProgress = null;
        mDialogFactory = null;
    }

    //显示加载--菊花框-----文字说明
    public DialogProgress showProgressDialog(Object content) {
        // ---防止在离开页面后异步事件执行dialog错误---
        if (!isFinishing()) {
            // When the activity is finishing, nothing is shown and the current field is returned,
            // which may be null.
            closeAllDialog();// 避免多次弹出--先关闭当前窗口
            mDialogProgress = new DialogProgress(this);
            mDialogProgress.show(content);
        }
        return mDialogProgress;
    }

    //显示加载--菊花框
    public DialogProgress showProgressDialog() {
        // Same as the one-argument form, with null content.
        return showProgressDialog(null);
    }

    // --------------------------------------- 按钮事件 开始 ---------------------------
    protected void startAct(Class<?> target) {
        startAct(new Intent(this, target));
    }

    protected void startAct(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }
    // --------------------------------------- 按钮事件 结束 ---------------------------

    /**
     * progress与dialog同时存在---可显示一个
     */
    /**
     * @param title         标题
     * @param content       内容
     * @param leftContent   左按钮
     * @param rightContent  右按钮
     * @param gravity       对齐方式
     * @param myDialogListener 监听事件
     * @return DialogFactory 新建的实例
     */
    public DialogFactory showDialog(Object title, Object content, Object leftContent, Object rightContent, int gravity, final MyDialogListener myDialogListener) {
        // Same guard as showProgressDialog: while finishing, no dialog is created and the existing
        // field, possibly null, is returned.
        if (!isFinishing()) {// ---防止在离开页面后异步事件执行dialog错误---
            closeAllDialog();// 避免多次弹出
            mDialogFactory = new DialogFactory(this);
            mDialogFactory.show(title, content, leftContent, rightContent, gravity, myDialogListener);
        }
        return mDialogFactory;
    }

    public DialogFactory showDialog(Object content, Object left, Object right, MyDialogListener listener) {
        // Shortcut with no title and centered text; the two button labels and listener are passed
        // through.
        return showDialog(null, content, left, right, Gravity.CENTER, listener);
    }

    //只有一个左按钮
    protected DialogFactory showDialog(Object content, Object left, MyDialogListener listener) {
        // Passes null for the right button text, so only the left label and the listener reach
        // DialogFactory.
        return showDialog(null, content, left, null, Gravity.CENTER, listener);
    }

    /**
     * 显示一个按钮
     */
    public DialogFactory showDialogTips(Object content) {
        // No title, no button labels and no listener; only the content is given.
        return showDialog(null, content, null, null, Gravity.CENTER, null);
    }

    public DialogFactory showDialogTips(Object title, Object content) {
        return showDialog(title, content, null, null, Gravity.CENTER, null);
    }

    protected DialogFactory showDialogTips(Object content, MyDialogListener listener) {
        return showDialog(null, content, null, null, Gravity.CENTER, listener);
    }

    //点击空白处$键盘消失--基地类适用
    protected void initSoftKeyboard() {
        // Only clicks that reach the content view itself call hideSoftKeyboard.
        getContentView().setOnClickListener(v -> hideSoftKeyboard());// 点击非编辑框区域，隐藏键盘
    }

    //  ---初始化沉侵式状态栏 ---
    protected void initImmersion() {
        if (isStatusBarEnabled()) {
            // A fresh ImmersionBar configuration is built and applied here; overriding
            // isStatusBarEnabled to return false skips it.
            createStatusBarConfig().init();  //初始化沉侵式状态栏
        }
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected ImmersionBar createStatusBarConfig() {
        // Dark status bar text follows isStatusBarDarkFont, and the navigation bar uses the white
        // color resource.
        return ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont())// 默认状态栏字体颜色为黑色
                .navigationBarColor(com.lt.widget.R.color.white)// 导航栏颜色
                .autoDarkModeEnable(true, 0.2f);
    }

    /**
     * 是否使用沉浸式状态栏
     */
    protected boolean isStatusBarEnabled() {
        return true;// 是否使用沉浸式状态栏
    }

    /**
     * 状态栏字体深色模式
     */
    protected boolean isStatusBarDarkFont() {
        return true;// 状态栏字体是深色，不写默认为亮色
    }


    /**------  顶部转态专用的留出布局 using 需重写-----
     * 1、复写 getImmersionTopView 并返回一个View布局
     */
    /**
     * 布局在顶部，需要空出状态栏高度
     */
    public View getImmersionTopView() {
        // If the layout has no view with this id, the result is null and the insets code leaves
        // the top untouched; getImmersionBottomView works the same way for the bottom.
        return this.findViewById(R.id.top_view);
    }

    /**
     * 布局在底部，需要空出导航栏高度
     */
    protected View getImmersionBottomView() {
        return this.findViewById(R.id.bottom_view);
    }


    // --------------------------------------- 权限 开始 ---------------------------
    protected String getPermName(List<IPermission> denied) {
        // Known permissions add bracketed labels in list order. Example: a list with CAMERA then
        // ACCESS_FINE_LOCATION gives "[相机][定位权限]". Other permissions add nothing, and an empty
        // list gives "".
        String name = "";
        for (IPermission permission : denied) {
            if (Manifest.permission.CAMERA.equals(permission.getPermissionName())) {
                name += "[相机]";
            } else if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission.getPermissionName())) {
                name += "[存储权限]";
            } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission.getPermissionName()) || Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission.getPermissionName())) {
                name += "[定位权限]";
            }
        }
        return name;
    }

    protected void showPermSettingDialog(final List<IPermission> permissions) {
        // One-button dialog whose left button opens the permission settings page for the denied
        // permissions through XXPermissions.
        showDialog(getPermName(permissions) + "权限被永久拒绝授权，请手动打开权限", "前往设置", null, new MyDialogListener() {
            @Override
            public void onClickLeftButton() {
                XXPermissions.startPermissionActivity(BaseActivityCommon.this, permissions);
            }
        });
    }
    // --------------------------------------- 权限 结束 ---------------------------
    protected int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
