/*
 * Generic base fragment for screens hosted by a BaseActivityMy: it rewrites the payload of
 * messages numbered above 10000 with ComUtils.formatRequest, lazily creates its own httpRequest
 * and TopBarHelper, and forwards navigation, toasts and dialogs to the attached activity. The
 * view_bar view is looked up during initFragment and again on demand if still missing.
 */
package com.prinovo.eshop;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lt.app.ResHelper;
import com.lt.base.BaseFragment;
import com.lorvario.common.dialog.DialogFactory;
import com.lorvario.common.listener.MyDialogListener;
import com.prinovo.eshop.plug.TopBarHelper;
import com.prinovo.eshop.request.httpRequest;
import com.prinovo.eshop.utils.ComUtils;

public abstract class BaseFragmentMy<A extends BaseActivityMy, T extends ViewBinding> extends BaseFragment<A, T> {
    protected httpRequest _request = null;
    private TopBarHelper mTopBarHelper;
    private View viewBar;

    public BaseFragmentMy() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Both helpers are dropped on destroy, so getRequest and getTopBarHelper build fresh ones
        // if called afterwards.
        mTopBarHelper = null;
        _request = null;
        super.onDestroy();
    }

    @Override
    protected void initFragment() {
        // mRootView can still be null here, so the bar lookup is guarded; getTopBarHelper retries
        // it later.
        if (mRootView != null) {
            viewBar = mRootView.findViewById(R.id.view_bar);
        }
        super.initFragment();
    }

    @Override
    protected void handleMessage(Message msg) {
        if (msg.what > 10000) {
            msg.obj = ComUtils.formatRequest(msg);
        }
        super.handleMessage(msg);
    }

    protected httpRequest getRequest() {
        if (_request == null) {
            // Each fragment keeps its own httpRequest built with this fragment, separate from the
            // activity's instance.
            _request = new httpRequest(this);
        }
        return _request;
    }


    protected void startAct(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startAct(intent);
    }

    protected void startAct(Intent intent) {
        // Navigation is skipped when the fragment has no activity; otherwise it goes through the
        // activity's startAct so any override there applies.
        if (getActivity() != null) {
            getAttachActivity().startAct(intent);
        }
    }


    protected TopBarHelper getTopBarHelper() {
        if (mTopBarHelper == null) {
            // This lookup needs mRootView to be set, so call it only after the view is created.
            if (viewBar == null) {
                viewBar = mRootView.findViewById(R.id.view_bar);
            }
            mTopBarHelper = new TopBarHelper(getActivity(), viewBar);
        }
        return mTopBarHelper;
    }

    public void showProgressDialog(Object msg) {
        if (getAttachActivity() != null) {
            getAttachActivity().showProgressDialog(msg);
        }
    }

    public void showProgressDialog() {
        showProgressDialog(null);
    }

    @Override
    public void showToast(Object msg) {
        getAttachActivity().showToast(msg);
    }

    public DialogFactory showDialog(Object title, Object content, Object okText, Object cancelText, int gravity, MyDialogListener listener) {
        return getAttachActivity().showDialog(title, content, okText, cancelText, gravity, listener);
    }

    public DialogFactory showDialog(Object content, Object okText, Object cancelText, MyDialogListener listener) {
        // The shorter overloads fill the missing title, buttons or listener with null and all use
        // Gravity.CENTER.
        return showDialog(null, content, okText, cancelText, Gravity.CENTER, listener);
    }

    protected DialogFactory showDialog(Object content, Object okText, MyDialogListener listener) {
        return showDialog(null, content, okText, null, Gravity.CENTER, listener);
    }

    public DialogFactory showDialogTips(Object content) {
        return showDialog(null, content, null, null, Gravity.CENTER, null);
    }

    public DialogFactory showDialogTips(Object title, Object content) {
        return showDialog(title, content, null, null, Gravity.CENTER, null);
    }

    protected DialogFactory showDialogTips(Object content, MyDialogListener listener) {
        return showDialog(null, content, null, null, Gravity.CENTER, listener);
    }

    public void closeAllDialog() {
        if (getAttachActivity() != null) {
            getAttachActivity().closeAllDialog();
        }
    }

    protected void showToastChooseTip(int id) {
        showToastChooseTip(ResHelper.getString(id));
    }

    protected void showToastChooseTip(String info) {
        // Builds the choose prompt, e.g. info "size" gives "请选择size".
        showToast(String.format("请选择%s", info));
    }
}
