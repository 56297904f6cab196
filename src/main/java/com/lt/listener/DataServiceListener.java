package com.lt.listener;

import android.os.Message;

/**
 * Receiver of data-service results; each result arrives as a Handler message.
 */
public interface DataServiceListener {
    void sendMessage(Message msg);
}
