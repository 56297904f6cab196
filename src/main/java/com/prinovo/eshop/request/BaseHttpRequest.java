/*
 * Sends asynchronous HTTP calls (GET, form, JSON, plain-text and multipart POST, and file
 * download) through one static OkHttp client, and turns each outcome into a RequestResult wrapped
 * in an Android Message whose what is the caller's msgType. Every request passes through
 * formatHeaderRequest, which subclasses override to set headers, and the client's timeouts come
 * from getTimeoutMillis, read by the constructor. All callbacks run on OkHttp's threads and end in
 * one of the sendMessage(url, ...) overloads, which normalise the status and read the body. Those
 * overloads then call the inherited sendMessage(Message).
 */
package com.prinovo.eshop.request;

import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import com.lt.base.BaseDataService;
import com.lt.bean.RequestResult;
import com.lt.common.DebugHelper;
import com.lt.common.ListUtils;
import com.lt.listener.DataServiceListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * http请求
 */
public class BaseHttpRequest extends BaseDataService {

    /**
     * Uses the runtime class, so a subclass instance logs under the subclass name.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Static, so every instance shares one client; the constructor replaces it when the requested
     * timeout differs from the current one.
     */
    private static OkHttpClient mOkHttpClient = null;
    /**
     * Status for results with no HTTP code, such as an IOException or a missing response; 10000
     * lies outside the three-digit range of real HTTP codes.
     */
    public static final int Http_Error = 10000;
    /**
     * Any 2xx response is reported with this status, so callers need only compare against 200.
     */
    public static final int Http_OK = 200;

    public BaseHttpRequest(DataServiceListener listener) {
        super(listener);
        // getTimeoutMillis is a virtual call made during construction, so a subclass override runs
        // before that subclass's own fields are initialised.
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(getTimeoutMillis(), TimeUnit.MILLISECONDS)
                    .readTimeout(getTimeoutMillis(), TimeUnit.MILLISECONDS);

            mOkHttpClient = builder.build();
        } else {
            // Only the connect timeout is compared. For example, creating a BaseHttpRequest (6000
            // ms) after an httpRequest (10000 ms) rebuilds the shared client at 6000 ms for all
            // later calls of every instance. Calls already started keep the client they were made
            // on.
            if (mOkHttpClient.connectTimeoutMillis() != getTimeoutMillis()) {
                mOkHttpClient = mOkHttpClient.newBuilder()
                        .connectTimeout(getTimeoutMillis(), TimeUnit.MILLISECONDS)
                        .readTimeout(getTimeoutMillis(), TimeUnit.MILLISECONDS)
                        .build();
            }

        }
    }

    /**
     * Default headers. Every request in this class is built here, so an override changes the
     * headers of all calls.
     */
    protected Request formatHeaderRequest(Request.Builder builder) {
        return builder.addHeader("X-DEVICE", "android")
                .addHeader("X-UUID", "test").build();
    }

    /**
     * The tag must be non-null because equals is called on it. Queued and running calls are
     * scanned while holding the dispatcher's lock.
     */
    public void cancelAll(Object tag) {
        if (mOkHttpClient == null) {
            return;
        }
        Dispatcher dispatcher = mOkHttpClient.dispatcher();
        synchronized (dispatcher) {
            for (Call call : dispatcher.queuedCalls()) {
                if (tag.equals(call.request().tag()))
                    call.cancel();
            }
            for (Call call : dispatcher.runningCalls()) {
                if (tag.equals(call.request().tag()))
                    call.cancel();
            }
        }
    }

    /**
     * 将get请求参数格式化成url，生成完整的get_url
     */
    protected String getGetUrlByParams(String pageUrl, Map<String, String> paramsMap) {
        // Null or empty params return pageUrl unchanged. Keys and values are URL-encoded.
        if (paramsMap != null && !paramsMap.isEmpty()) {
            // Each pair is prefixed with '&', and the leading one is cut off below. Example:
            // {a:"1", b:"x y"} gives "url?a=1&b=x%20y".
            StringBuilder combinedParams = new StringBuilder();
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                combinedParams.append("&").append(Uri.encode(entry.getKey())).append("=").append(Uri.encode(entry.getValue()));
            }
            if (!TextUtils.isEmpty(combinedParams.toString())) {
                pageUrl = pageUrl + "?" + combinedParams.toString().substring(1,
                        combinedParams.toString().length());
            }
        }
        return pageUrl;
    }

    /**
     * 将post请求参数转换成RequestBody，RequestBody通过for循环形成参数和值得形式
     */
    protected RequestBody getRequestBody(Map<String, String> paramsMap) {
        // A null or empty map still yields a valid, empty form body.
        FormBody.Builder formBody = new FormBody.Builder();

        if (paramsMap != null && !paramsMap.isEmpty()) {
            for (Map.Entry<String, String> element : paramsMap.entrySet()) {
                formBody.add(element.getKey(), element.getValue());
            }
        }
        return formBody.build();
    }

    /**
     * 拼接url和参数信息
     *
     * @param pageUrl URL
     * @param params  参数对象
     */
    protected String getUrlWithParams(String pageUrl, Map<String, String> params) {
        // Keys and values are encoded, so a literal '&' inside them becomes %26; the first '&' is
        // therefore always the leading separator, and replaceFirst turns it into '?'. Example:
        // {k:"a&b"} gives "url?k=a%26b".
        if (params != null && !params.isEmpty()) {
            StringBuilder combinedParams = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                combinedParams.append("&").append(Uri.encode(entry.getKey()))
                        .append("=").append(Uri.encode(entry.getValue()));
            }
            pageUrl = pageUrl + combinedParams.toString().replaceFirst("&", "?");
        }
        return pageUrl;
    }

    /***
     * post 方式 请求网络数据
     *
     * @param pageUrl   页面地址
     * @param paramsMap 参数 Map 格式
     * @param msgType   请求id
     */
    public void post(final int msgType, final String pageUrl, Map<String, String> paramsMap) {
        post(msgType, pageUrl, getRequestBody(paramsMap));
    }

    /***
     * post 方式 请求网络数据
     *
     * @param msgType  请求id
     * @param pageUrl  页面地址
     * @param jsonData json 格式数据
     */
    public void postJson(final int msgType, final String pageUrl, final String jsonData) {
        log(jsonData);
        // The string is sent as UTF-8 with a JSON content type; nothing here checks that it is
        // valid JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        post(msgType, pageUrl, body);
    }


    /***
     * post 方式 请求网络数据
     *
     * @param msgType  请求id
     * @param pageUrl  页面地址
     * @param textData 纯文本 格式数据
     */
    public void postText(final int msgType, final String pageUrl, final String textData) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), textData);
        post(msgType, pageUrl, body);
    }

    /**
     * Shared POST path. A transport failure reaches sendMessage with a null response, and any HTTP
     * reply, including 4xx and 5xx, arrives with a null exception.
     */
    protected void post(final int msgType, final String pageUrl, RequestBody body) {
        Request.Builder builder = new Request.Builder().url(pageUrl).post(body);

        mOkHttpClient.newCall(formatHeaderRequest(builder)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                BaseHttpRequest.this.sendMessage(pageUrl, msgType, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BaseHttpRequest.this.sendMessage(pageUrl, msgType, response, null);
            }
        });
    }


    /***
     * post 方式 请求网络数据
     *
     * @param msgType  请求id
     * @param pageUrl  页面地址
     * @param jsonData json 格式数据
     */
    public void postJson(final int msgType, final String pageUrl, final String jsonData, String mark) {
        log(jsonData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        post(msgType, pageUrl, body, mark);
    }

    /**
     * Same as the other POST path, but mark is passed through so it ends up in RequestResult.mark
     * for both failure and reply.
     */
    protected void post(final int msgType, final String pageUrl, RequestBody body, final String mark) {
        Request.Builder builder = new Request.Builder().url(pageUrl).post(body);

        mOkHttpClient.newCall(formatHeaderRequest(builder)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                BaseHttpRequest.this.sendMessage(pageUrl, msgType, mark, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BaseHttpRequest.this.sendMessage(pageUrl, msgType, mark, response, null);
            }
        });
    }

    /***
     * 请求网络数据
     *
     * @param msgType  请求id
     * @param pageUrl  页面地址
     * @param paramsMap 请求的参数
     * @param fileKey 文件key，将和文件一起打包发送
     * @param file 文件对象
     */
    protected void postFile(final int msgType, final String pageUrl, final Map<String, String> paramsMap,final String fileKey,final File file) {
        // A null file leaves the list null, so the multipart body carries only the form fields.
        List<File> fileList = null;
        if (file != null) {
            fileList = new ArrayList<File>();
            fileList.add(file);
        }

        postFiles(pageUrl, msgType, paramsMap, fileKey, fileList);
    }

    /**
     * Every file is added under the same fileKey. RequestBody.create(null, file) gives each part
     * no content type.
     */
    protected void postFiles(final String pageUrl, final int msgType, final Map<String, String> paramsMap, final String fileKey, List<File> fileList) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (paramsMap != null && !paramsMap.isEmpty()) {
            for (String key : paramsMap.keySet()) {
                builder.addFormDataPart(key, paramsMap.get(key));
            }
        }
        if (fileList != null) {
            for (File file : fileList) {
                builder.addFormDataPart(fileKey, file.getName(),
                        RequestBody.create(null, file));
            }
        }
        post(msgType, pageUrl, builder.build());

    }

    public void postFiles(final String pageUrl, final int msgType, final Map<String, String> paramsMap, final List<String> fileKeys, List<File> fileList) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (paramsMap != null && !paramsMap.isEmpty()) {
            for (String key : paramsMap.keySet()) {
                builder.addFormDataPart(key, paramsMap.get(key));
            }
        }

        // Keys and files are paired by index, and the shorter list sets the count. Example: 3 keys
        // and 2 files give 2 file parts, and the third key is ignored.
        if (ListUtils.getSize(fileKeys) > 0 && ListUtils.getSize(fileList) > 0) {
            int len = Math.min(ListUtils.getSize(fileKeys), ListUtils.getSize(fileList));
            for (int i = 0; i < len; i++) {
                builder.addFormDataPart(fileKeys.get(i), fileList.get(i).getName(),
                        RequestBody.create(null, fileList.get(i)));
            }
        }
        post(msgType, pageUrl, builder.build());

    }

    /***
     * 下载文件
     *
     * @param msgType  请求id
     * @param fileUrl  文件地址
     */
    protected void downloadFile(final int msgType, final String fileUrl, final File fileDir, final String fileName) {
        // No method is set, so OkHttp sends a GET.
        Request.Builder builder = new Request.Builder().url(fileUrl);
        mOkHttpClient.newCall(formatHeaderRequest(builder)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                BaseHttpRequest.this.sendMessage(fileUrl, msgType, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx answer is no file: it is reported like any other reply, with its code.
                if (!response.isSuccessful()) {
                    BaseHttpRequest.this.sendMessage(fileUrl, msgType, response, null);
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                RequestResult result = new RequestResult();
                Message message = new Message();
                // If the directory still cannot be created, opening the output stream throws and
                // the catch below reports status 500.
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                File file = new File(fileDir, fileName);
                try {
                    is = response.body().byteStream();
                    response.body().contentLength();

                    // FileOutputStream truncates an existing file of the same name.
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // On success, data holds the saved file's absolute path rather than the
                    // response body.
                    result.status = Http_OK;
                    result.what = msgType;
                    result.data = file.getAbsolutePath();
                    message.what = msgType;
                    message.obj = result;
                    BaseHttpRequest.this.sendMessage(message);
                } catch (Exception e) {
                    // Any exception while reading or writing ends here. Whatever was already
                    // written stays in the file; it is not deleted.
                    result.status = 500;
                    result.what = msgType;
                    result.data = null;
                    result.message = "下载失败！" + e.getMessage();
                    message.what = msgType;
                    message.obj = result;
                    BaseHttpRequest.this.sendMessage(message);
                } finally {
                    try {
                        if (is != null) is.close();
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /***
     * get 方式 请求网络数据
     *
     * @param msgType 请求id
     * @param pageUrl 网络地址
     */
    public void get(final int msgType, final String pageUrl) {

        final Request.Builder builder = new Request.Builder().url(pageUrl);

        // Sets GET explicitly with no body.
        builder.method("GET", null);

        mOkHttpClient.newCall(formatHeaderRequest(builder)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                BaseHttpRequest.this.sendMessage(pageUrl, msgType, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BaseHttpRequest.this.sendMessage(pageUrl, msgType, response, null);
            }
        });
    }

    /***
     * get 方式 请求网络数据
     *
     * @param msgType   消息id
     * @param pageUrl   页面地址
     * @param paramsMap 参数 Map 格式
     */
    public void get(final int msgType, final String pageUrl, Map<String, String> paramsMap) {
        get(msgType, getUrlWithParams(pageUrl, paramsMap));
    }

    /**
     * Status mapping: an IOException gives 10000 with its message; a reply keeps its code (404
     * stays 404) unless it is 2xx (201 becomes 200); both null gives 10000 with "Unknown Error".
     * The body is read with string(), which consumes it, so the Response cannot be read again
     * afterwards.
     */
    protected void sendMessage(String requestUrl, int what, Response response, IOException ioException) {
        RequestResult result = new RequestResult();
        result.status = Http_Error;
        result.what = what;

        if (ioException != null) {
            result.message = ioException.getMessage();
        } else if (response != null) {
            result.status = response.code();

            if (response.isSuccessful()) {
                result.status = Http_OK;
            }
            if (response.body() != null) {
                try {
                    result.data = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            result.message = "Unknown Error";
        }

        StringBuilder builder = new StringBuilder();
        builder.append("request url:").append(requestUrl).append("\r\n");
        builder.append("what:").append(what).append("\r\n");
        // The log shows the raw code, so a 201 is logged as 201 while result.status is 200.
        builder.append("http status：").append(response != null ? response.code() : Http_Error).append("\r\n");
        builder.append("message:").append(result.message).append("\r\n");
        builder.append("data:").append(result.data);
        DebugHelper.e(TAG, builder.toString());

        // A msgType of 0 only logs; no Message is dispatched.
        if (what != 0) {
            Message msg = new Message();
            msg.what = what;
            msg.obj = result;

            sendMessage(msg);
        }
    }

    /**
     * Same status mapping as the overload above; the only difference is that mark is copied into
     * the result and the log for every outcome.
     */
    protected void sendMessage(String requestUrl, int what, final String mark, Response response, IOException ioException) {
        RequestResult result = new RequestResult();
        result.status = Http_Error;
        result.what = what;

        if (ioException != null) {
            result.message = ioException.getMessage();
        } else if (response != null) {
            result.status = response.code();

            if (response.isSuccessful()) {
                result.status = Http_OK;
            }
            if (response.body() != null) {
                try {
                    result.data = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            result.message = "Unknown Error";
        }

        result.mark = mark;

        StringBuilder builder = new StringBuilder();
        builder.append("request url:").append(requestUrl).append("\r\n");
        builder.append("what:").append(what).append("\r\n");
        builder.append("http status：").append(response != null ? response.code() : Http_Error).append("\r\n");
        builder.append("message:").append(result.message).append("\r\n");
        builder.append("data:").append(result.data).append("\r\n");
        builder.append("mark:").append(result.mark);
        DebugHelper.e(TAG, builder.toString());

        if (what != 0) {
            Message msg = new Message();
            msg.what = what;
            msg.obj = result;

            sendMessage(msg);
        }
    }

    /**
     * 校验header中的参数，防止header参数中出现特殊字符串崩溃
     *
     * @param headValue 值
     */
    protected static String encodeHeadValueInfo(String headValue) {
        // Null or empty input is returned as is.
        if (TextUtils.isEmpty(headValue)) {
            return headValue;
        }
        StringBuilder encodedHeadValue = new StringBuilder();
        int headValueLength = headValue.length();
        for (int i = 0; i < headValueLength; i++) {
            char headValueChar = headValue.charAt(i);
            // char is 2 byte in java ,so we can cast it like this
            if (headValueChar > 0x1F && headValueChar < 0x7f) {
                encodedHeadValue.append(headValueChar);
            } else {
                encodedHeadValue.append(String.format("\\u%04x", (int) headValueChar));
            }
        }
        return encodedHeadValue.toString();
    }

    /**
     * 输出日志
     */
    protected void log(String resJson) {
        DebugHelper.w(TAG, resJson);
    }

    /**
     * 6000 ms, used as both the connect and the read timeout.
     */
    protected long getTimeoutMillis() {
        return 1000 * 6;
    }

    protected boolean isCertEnable() {
        return true;
    }
}
