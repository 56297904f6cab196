/*
 * Gives screens a common base. A subclass hands over its root view, and onCreate removes the title
 * and action bar, sets that view, then calls initView and init. Background work reports back
 * through sendMessage. That posts to a handler holding the activity weakly, so handleMessage runs
 * on the handler's thread and forwards to receiveMessage. Back presses pass through
 * shouldInterceptBack and handleCustomBackAction, font scaling is pinned to 1, and one pending
 * result callback can be bound to a launched activity by a random request code.
 */
package com.lt.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.Toaster;
import com.lt.app.ResHelper;
import com.lt.common.DebugHelper;
import com.lt.common.LogHelper;
import com.lt.listener.DataServiceListener;

import java.lang.ref.WeakReference;
import java.util.Random;

public abstract class BaseActivity extends AppCompatActivity implements DataServiceListener {

    protected static final int Msg_Base = 10000;
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Intent mIntent;
    /**
     * True only between onResume and onPause, so it tells whether this screen is currently in the
     * foreground.
     */
    public boolean isShowIng = false;

    protected abstract void receiveMessage(Message msg);

    protected abstract void init();

    protected abstract void initView();

    protected abstract View getLayoutView();

    /**
     * 是否保持屏幕常亮（默认不保持，子类可重写返回true开启）
     *
     * @return 屏幕是否常亮
     */
    protected boolean isKeepScreenOn() {
        return false;
    }

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the activity. It
     * holds the activity only weakly, so queued messages do not keep a finished activity
     * reachable.
     */
    protected Handler _handler = new MyHandler(this);

    protected void handleMessage(Message msg) {
        receiveMessage(msg);
    }

    /**
     * May be called from any thread; the message is queued and later handed to receiveMessage on
     * the handler's thread.
     */
    @Override
    public void sendMessage(Message msg) {
        if (_handler != null) {
            _handler.sendMessage(msg);
        }
    }

    private static class MyHandler extends Handler {
        WeakReference<BaseActivity> mActivity;

        MyHandler(BaseActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity != null || msg == null) {
                // If the activity has already been collected, get returns null and the message is
                // dropped.
                BaseActivity theActivity = mActivity.get();
                if (theActivity != null) {
                    theActivity.handleMessage(msg);
                }
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and before any content is set, since window features
        // cannot be requested once content exists.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // 隐藏ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        super.onCreate(savedInstanceState);
        // If the subclass returns null, no content is set and neither initView nor init runs.
        View contentView = getLayoutView();
        if (contentView != null) {
            setContentView(contentView);
            initView();
            // initView runs first, so init can rely on the views already being bound.
            init();
        }


        if (isKeepScreenOn()) {
            // 获取屏幕常亮
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // 处理物理返回键
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (shouldInterceptBack()) {
                    // 拦截返回键，执行自定义返回操作
                    handleCustomBackAction();
                } else {
                    // 正常处理返回键
                    this.setEnabled(false); // 禁用回调，允许默认处理
                    // Disabling first matters because onBackPressed goes back through the
                    // dispatcher. Left enabled, this callback would be called again instead of the
                    // default back handling.
                    BaseActivity.this.onBackPressed();
                }
            }
        };
        // 添加回调到返回键调度器
        getOnBackPressedDispatcher().addCallback(this, callback);

    }

    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        isShowIng = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isShowIng = false;
        super.onPause();
    }

    /**
     * 用来判断是否需要拦截返回键事件
     *
     * @return true 表示拦截，false 表示不拦截
     */
    protected boolean shouldInterceptBack() {
        // 默认不拦截
        return false;
    }
    /**
     * 处理自定义的返回按钮点击事件
     */
    protected void handleCustomBackAction() {
        // 默认处理，可以由子类具体实现
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 替换为新的Intent，确保后续getIntent()获取的是最新值
        setIntent(intent);

    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Called often during layout and drawing, so the update runs only when the scale differs.
        // For example, a system fontScale of 1.3 is reset to 1, and 14sp text then renders as at
        // the default size.
        if (resources != null) { // 固定字体缩放为1，不跟随系统字体大小
            Configuration configuration = resources.getConfiguration();
            if (configuration != null && configuration.fontScale != 1) {
                configuration.fontScale = 1;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    public void showToast(Object msg) {
        // An Integer is taken as a string resource id, not as a number to print. Anything else,
        // including null, goes through String.valueOf, so null shows as "null".
        if (msg instanceof Integer) {
            Toaster.show(ResHelper.getString((Integer)msg));
        } else {
            Toaster.show(String.valueOf(msg));
        }

    }

    protected void log(String msg) {
        // Goes through DebugHelper, while logW and logE write through the LogHelper singleton.
        DebugHelper.e(TAG,msg);
    }
    protected void logW(String msg) {
        LogHelper.getInstance().w(TAG,msg);
    }
    protected void logE(String msg) {
        LogHelper.getInstance().e(TAG,msg);
    }

    /**
     * 获取Activity的内容视图容器
     * @return Activity的根视图容器
     */
    public ViewGroup getContentView() {
        return findViewById(android.R.id.content);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        View currentFocusView = this.getCurrentFocus(); // 获取当前焦点视图
        // Without a focused view there is no window token to pass, so nothing happens.
        if (currentFocusView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0); // 隐藏软键盘
            }
        }
    }

    /**
     * Activity返回结果的回调
     */
    public interface OnActivityCallback {
        void onActivityResult(int resultCode, Intent data);
    }
    /**
     * Holds at most one pending callback; it is cleared once its matching result arrives.
     */
    private OnActivityCallback mActivityCallback;
    private int mActivityRequestCode;

    /**
     * ActivityForResult（替代方法startActivityForResult）
     *
     * @param cls      跳转的activity
     * @param callback 跳转的activity返回时执行的回调 {@code null}是无返回数据
     */
    public void startActivityForResult(Class<? extends Activity> cls, OnActivityCallback callback) {
        startActivityForResult(new Intent(this, cls), null, callback);
    }

    /**
     * ActivityForResult（替代方法startActivityForResult）
     *
     * @param intent             带参数跳转的activity
     * @param callback           跳转的activity返回时执行的回调 {@code null}是无返回数据
     */
    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        startActivityForResult(intent, null, callback);
    }

    /**
     * ActivityForResult（替代方法startActivityForResult）
     *
     * @param intent             带参数跳转的activity
     * @param options            bundle
     * @param callback           跳转的activity返回时执行的回调 {@code null}是无返回数据
     */
    public void startActivityForResult(Intent intent, Bundle options, OnActivityCallback callback) {
        // While a callback is pending, further calls are ignored and no activity is started. A
        // null callback still starts the activity but leaves the slot empty, so that result goes
        // to super.onActivityResult.
        if (mActivityCallback == null) {
            mActivityCallback = callback;
            // 随机生成请求码，并且请求码必须在 2 的 16 次幂以内
            mActivityRequestCode = new Random().nextInt((int) Math.pow(2, 16));
            // nextInt(65536) yields a code from 0 to 65535.
            startActivityForResult(intent, mActivityRequestCode, options);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both a pending callback and the saved code must match. Any other result, such as one
        // from a plain startActivityForResult call, reaches the default handling.
        if (mActivityCallback != null && mActivityRequestCode == requestCode) {
            mActivityCallback.onActivityResult(resultCode, data);
            // Emptying the slot lets the next startActivityForResult with a callback go through.
            mActivityCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
