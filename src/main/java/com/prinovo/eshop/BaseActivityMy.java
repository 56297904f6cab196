/*
 * Base activity that rewrites the payload of messages numbered above Msg_Base with
 * ComUtils.formatRequest before the parent handler sees them, creates its httpRequest lazily, and
 * subscribes to a "cbExitApp" notification so that exitApp can tell each subscribed activity to
 * finish before the process ends.
 */
package com.prinovo.eshop;

import android.content.Intent;
import android.os.Message;

import com.lt.listener.DataServiceListener;
import com.lorvario.common.BaseActivityCommon;
import com.prinovo.eshop.request.httpRequest;
import com.prinovo.eshop.utils.ComUtils;

abstract public class BaseActivityMy extends BaseActivityCommon implements DataServiceListener {
    private httpRequest _request = null;


    @Override
    protected void handleMessage(Message msg) {
        // A finishing activity drops the message entirely, so neither formatting nor the parent
        // handler runs for it.
        if (isFinishing()) return;
        if (msg.what > Msg_Base) {
            msg.obj = ComUtils.formatRequest(msg);
        }
        super.handleMessage(msg);
    }

    @Override
    protected void onDestroy() {
        _request = null;
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        _request = new httpRequest(this);
    }

    @Override
    protected void init() {
        addNotification("cbExitApp");
    }

    protected httpRequest getRequest() {
        if (_request == null) {
            _request = new httpRequest(this);
        }
        return _request;
    }

    public void addNotification(String key) {
        // Removing first keeps a repeated call with the same key, such as init running again, from
        // adding this activity as an observer twice.
        xeApp.getInstance().getNotificationCenter().removeObserver(this, key);
        xeApp.getInstance().getNotificationCenter().addObserver(this, key, key);
    }

    public void cbExitApp(Object obj) {
        finish();
    }

    public void exitApp() {
        // Observers are notified first, since nothing after killProcess can be relied on to run.
        xeApp.getInstance().getNotificationCenter().sendNotification("cbExitApp", "");
        android.os.Process.killProcess(android.os.Process.myPid());// 结束进程
        System.exit(0);
    }

    @Override
    protected void startAct(Intent intent) {
        super.startAct(intent);
    }
}
