/*
 * Resolves a Uri to a filesystem path: file uris give their path directly, content uris are
 * queried for the media data column, and anything else or any failure gives null.
 */
package com.lt.common;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.lt.base.BaseApplication;

/**
 * Uri工具
 */
public class UriHelper {
    private static UriHelper mInstance;

    public static synchronized UriHelper getInstance() {
        if (mInstance == null) {
            mInstance = new UriHelper();
        }
        return mInstance;
    }

    private UriHelper() {
    }

    /**
     * file uri给出其路径，content uri查询其_data列；查不到时为null
     */
    public String getPathFromURI(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other schemes, or a uri with no scheme, have no path to look up.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = BaseApplication.getContext().getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex returns -1 when the provider did not return the data column.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // Any query failure is logged in debug builds only and ends in the null below.
            DebugHelper.e("UriHelper", String.valueOf(e.getMessage()));
        } finally {
            if (cursor != null) {
                // The cursor is closed in every case, including the early return above.
                cursor.close();
            }
        }
        return null;
    }
}
