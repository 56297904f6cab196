package com.lt.app;

import android.app.Activity;

import com.lt.common.FileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an APK to dirPath + fileName. Every callback runs on the main thread.
 */
public class InstallHelper {
    private static final OkHttpClient mClient = new OkHttpClient();
    private final Activity mActivity;
    private final String mUrl;
    private final String mDirPath;
    private final String mFileName;
    private final DownloadCallBack mCallBack;

    public interface DownloadCallBack {
        void onStart();

        /**
         * @param apkFilePath absolute path of the saved file
         */
        void onComplete(String apkFilePath);

        /**
         * @param total   size of the file, -1 when the server does not tell it
         * @param current bytes saved so far
         */
        void onLoading(long total, long current);

        void onFail(String errorMessage);
    }

    /**
     * @param dirPath  folder of the file, ending with a slash
     * @param fileName name of the file; an earlier file of that name is replaced
     */
    public InstallHelper(Activity act, String url, String dirPath, String fileName, DownloadCallBack callBack) {
        mActivity = act;
        mUrl = url;
        mDirPath = dirPath;
        mFileName = fileName;
        mCallBack = callBack;
    }

    public void downloadAPK() {
        mActivity.runOnUiThread(mCallBack::onStart);
        Request request;
        try {
            request = new Request.Builder().url(mUrl).build();
        } catch (Exception e) {
            fail("下载地址错误：" + mUrl);
            return;
        }
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail("下载失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        fail("下载失败：" + response.code());
                        return;
                    }
                    File dir = new File(mDirPath);
                    FileHelper.getInstance().makeDirs(dir);
                    File file = new File(dir, mFileName);
                    long total = body.contentLength();
                    long current = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            current += len;
                            final long loaded = current;
                            mActivity.runOnUiThread(() -> mCallBack.onLoading(total, loaded));
                        }
                    }
                    String path = file.getAbsolutePath();
                    mActivity.runOnUiThread(() -> mCallBack.onComplete(path));
                } catch (IOException e) {
                    fail("下载失败：" + e.getMessage());
                }
            }
        });
    }

    private void fail(String message) {
        mActivity.runOnUiThread(() -> mCallBack.onFail(message));
    }
}
