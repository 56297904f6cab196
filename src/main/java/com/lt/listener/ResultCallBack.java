package com.lt.listener;

/**
 * Outcome of an action that either succeeds or fails with an exception.
 */
public interface ResultCallBack {
    void onSuccess();

    void onFail(Exception e);
}
