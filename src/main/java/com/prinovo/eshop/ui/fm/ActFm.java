/*
 * Hosts a single fragment chosen by the caller. `start` stores the fragment class in `DataHolder`
 * and launches this activity; `init` reads the class back, instantiates it by reflection and puts
 * it into `fragment_holder`. If no `BaseFragment` can be made, it shows an error toast and
 * finishes. It also hides the soft keyboard on touches outside the registered edit fields, and
 * lets the fragment take back presses first.
 */
package com.prinovo.eshop.ui.fm;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.lt.app.DataHolder;
import com.lt.base.BaseFragment;
import com.lt.system.SystemHelper;
import com.lt.view.ViewHelper;
import com.prinovo.eshop.BaseActivityMy;
import com.prinovo.eshop.R;
import com.prinovo.eshop.bean.ResponseInfo;
import com.prinovo.eshop.databinding.ActFmBinding;

public class ActFm extends BaseActivityMy {
    private ActFmBinding binding;
    /**
     * Key under which `start` stores the fragment class and `init` reads it.
     */
    public static final String _key = "FragmentClass";
    /**
     * Set only by `getFragmentByClass`; `onBackPressed` asks it first.
     */
    private BaseFragment mFragment;//当前显示的页面
    /**
     * Edit fields registered by the hosted fragment; touches inside them keep the keyboard open.
     */
    private EditText[] mEditViews;

    //启动页面
    public static void start(Activity act, Class<?> fragmentClass) {
        DataHolder.getInstance().setData(_key, fragmentClass);
        Intent intent = new Intent(act, ActFm.class);
        act.startActivity(intent);
    }

    @Override
    protected void receiveMessage(Message msg) {
        // Only messages above `Msg_Base` are treated as request replies, and a null reply produces
        // a bad-request toast.
        if (msg.what > Msg_Base) {
            ResponseInfo resp = (ResponseInfo) msg.obj;
            if (resp == null) {
                showToast(R.string.bad_request);
            }
        }

    }

    @Override
    protected View getLayoutView() {
        binding = ActFmBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void init() {
        Class<?> fragmentClass = (Class<?>) DataHolder.getInstance().getData(_key);
        // `Class.newInstance` needs an accessible no-argument constructor; without one, the
        // exception is caught and null comes back, so the activity finishes.
        Fragment fragment = getFragmentByClass(fragmentClass);
        if (fragment == null) {
            //如果是无法找到类，立刻返回
            showToast(R.string.error_app);
            finish();
            return;
        }
        replaceView(fragment);
    }

    private void replaceView(Fragment fragment) {
        // `commitAllowingStateLoss` lets the replace run even after state has been saved, at the
        // risk of losing it on restore.
        getSupportFragmentManager()
                .beginTransaction().replace(R.id.fragment_holder, fragment).commitAllowingStateLoss();
    }

    //通过包含包名的路径获取对象
    private Fragment getFragmentByClassName(String fragmentClassPath) {
        // Instantiates a class from its fully qualified name, returning null for an empty name,
        // any failure, or a non-`Fragment` class.
        if (!TextUtils.isEmpty(fragmentClassPath)) {
            try {
                Object fragment = Class.forName(fragmentClassPath).newInstance();
                if (fragment instanceof Fragment) {
                    return (Fragment) fragment;
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private Fragment getFragmentByClass(Class<?> fragmentClass) {
        Fragment fragment = null;
        if (fragmentClass != null) {
            try {
                Object instance = fragmentClass.newInstance();
                // Only `BaseFragment` subclasses are accepted; a plain `Fragment` subclass yields
                // null and ends the activity.
                if (instance instanceof BaseFragment) {
                    mFragment = (BaseFragment) instance;
                    fragment = mFragment;
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fragment;
    }

    public void setEditViews(EditText[] editViews) {
        mEditViews = editViews;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only `ACTION_DOWN` is checked. When the keyboard is hidden the event is consumed, so
        // that tap never reaches the view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(ev)) {
                if (SystemHelper.getInstance().hideKeyboard(this)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 是否点击的位置外部editView
    private boolean isShouldHideKeyboard(MotionEvent event) {
        // With no registered fields this returns false, so the keyboard is never hidden
        // automatically.
        if (mEditViews == null || mEditViews.length == 0) {
            return false;
        }
        boolean shouldHideKeyboard = false;
        for (EditText view : mEditViews) {
            if (view == null) {
                continue;
            }
            if (ViewHelper.getInstance().inRangeOfView(view, event)) {
                shouldHideKeyboard = true;
            }
        }
        // True only when the touch lies outside every non-null field; with two fields and a tap
        // inside the second, the result is false.
        return !shouldHideKeyboard;
    }

    @Override
    public void onBackPressed() {
        // A fragment that returns true has handled back itself, so the activity stays open.
        if (mFragment != null && mFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
