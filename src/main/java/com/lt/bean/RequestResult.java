package com.lt.bean;

/**
 * Raw result of one request, handed to the listener as Message.obj.
 */
public class RequestResult {
    /**
     * 200 for any 2xx reply, otherwise the HTTP code, or an own code when there was no reply.
     */
    public int status;
    /**
     * Message code of the request.
     */
    public int what;
    /**
     * Body text of the reply, or the saved file path for a download.
     */
    public String data;
    /**
     * Error text.
     */
    public String message;
    /**
     * Tag of the caller, passed through unchanged.
     */
    public String mark;
}
