package com.lt.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.lt.listener.DataServiceListener;

import java.lang.ref.WeakReference;

/**
 * Fragment的基类: A is the host activity type, T the binding of the layout. Data-service results
 * arrive as Handler messages on the main thread, like in BaseActivity.
 */
public abstract class BaseFragment<A extends Activity, T extends ViewBinding> extends Fragment implements DataServiceListener {
    protected final String TAG = getClass().getSimpleName();
    protected T binding;
    protected View mRootView;

    protected abstract View getLayoutView();

    protected abstract void init();

    protected abstract void receiveMessage(Message msg);

    /**
     * The handler holds this fragment only weakly; messages for a fragment that is no longer added
     * are dropped.
     */
    protected Handler _handler = new MyHandler(this);

    private static class MyHandler extends Handler {
        WeakReference<BaseFragment<?, ?>> mFragment;

        MyHandler(BaseFragment<?, ?> fragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseFragment<?, ?> fragment = mFragment.get();
            if (fragment != null && fragment.isAdded()) {
                fragment.handleMessage(msg);
            }
        }
    }

    @Override
    public void sendMessage(Message msg) {
        if (_handler != null) {
            _handler.sendMessage(msg);
        }
    }

    protected void handleMessage(Message msg) {
        receiveMessage(msg);
    }

    /**
     * mRootView is set from getLayoutView() before initFragment() runs.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = getLayoutView();
        initFragment();
        return mRootView;
    }

    /**
     * Subclasses that override this must call super, which runs init().
     */
    protected void initFragment() {
        init();
    }

    @SuppressWarnings("unchecked")
    public A getAttachActivity() {
        return (A) getActivity();
    }

    /**
     * An Integer is treated as a string resource id, as in BaseApplication.showToast.
     */
    public void showToast(Object msg) {
        BaseApplication.getInstance().showToast(msg);
    }

    public void sendNotification(String key) {
        sendNotification(key, null);
    }

    public void sendNotification(String key, Object data) {
        BaseApplication.getInstance().getNotificationCenter().sendNotification(key, data);
    }

    /**
     * Finishes the host activity.
     */
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * @return true when the fragment has handled the back key itself
     */
    public boolean onBackPressed() {
        return false;
    }
}
