/*
 * Lets worker objects post Message objects back to a DataServiceListener, such as a BaseActivity,
 * without keeping it strongly reachable. The listener sits behind a SoftReference. Once it is
 * collected or cleared by removeCallBack, sendMessage and sendEmptyMessage drop their messages.
 */
package com.lt.base;

import android.os.Message;

import com.lt.listener.DataServiceListener;

import java.lang.ref.SoftReference;

/**
 * Service的基类
 */
public class BaseDataService {
    /**
     * Its get may return null at any time once the listener has been collected or cleared.
     */
    private SoftReference<DataServiceListener> softDataServiceListener;

    public BaseDataService(DataServiceListener dataServiceListener) {
         softDataServiceListener = new SoftReference<DataServiceListener>(dataServiceListener);
    }

    protected void setDataServiceListener(DataServiceListener dataServiceListener) {
        softDataServiceListener= new SoftReference<DataServiceListener>(dataServiceListener);
    }

    protected SoftReference<DataServiceListener> getSoftDataServiceListener() {
        return softDataServiceListener;
    }

    protected void sendMessage(Message msg) {
        // The reference is read once, so the listener cannot be collected between the check and
        // the call.
        DataServiceListener listener = softDataServiceListener != null ? softDataServiceListener.get() : null;
        if (listener != null) {
            listener.sendMessage(msg);
        }
    }

    protected void sendEmptyMessage(int what) {
        // Only what is set; arg1, arg2 and obj keep their defaults.
        Message msg = new Message();
        msg.what = what;
        sendMessage(msg);
    }

    /**
     * 取消对监听器的引用
     */
    public void removeCallBack() {
        if (softDataServiceListener != null) {
            // Clears the referent but keeps the reference object, so later sends are dropped until
            // setDataServiceListener installs a new listener.
            softDataServiceListener.clear();
        }
    }

}
