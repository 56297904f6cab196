/*
 * File and directory helpers built on the application context: reads a whole asset into memory,
 * writes a byte array to a file after creating its parent directories, and answers paths, names
 * and sizes. A single instance is created lazily under the class lock.
 */
package com.lt.common;

import android.os.Environment;

import com.lt.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具
 */
public class FileHelper {
    private static FileHelper mInstance;

    public static synchronized FileHelper getInstance() {
        if (mInstance == null) {
            mInstance = new FileHelper();
        }
        return mInstance;
    }

    private FileHelper() {
    }

    /**
     * 读取assets中的文件全部内容
     */
    public byte[] readAssert2Bytes(String assetName) throws IOException {
        // Opening throws IOException when the asset does not exist.
        InputStream in = BaseApplication.getContext().getAssets().open(assetName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1, so assets of any length are read in
            // full.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The asset stream is closed even when reading fails.
            in.close();
        }
    }

    /**
     * 写入(覆盖)文件，父目录不存在时创建
     *
     * @return 写入的文件
     */
    public File writeFile(byte[] bytes, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null) {
            // The result is not checked here; if the directory cannot be made, opening the stream
            // below throws instead.
            makeDirs(parent);
        }
        // Without an append flag an existing file is truncated and overwritten.
        FileOutputStream out = new FileOutputStream(target);
        try {
            out.write(bytes);
            out.flush();
        } finally {
            out.close();
        }
        return target;
    }

    public File getCacheDir() {
        return BaseApplication.getContext().getCacheDir();
    }

    /**
     * 外部存储根目录
     */
    public File getSDPath() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * 路径中最后一个"/"之后的部分；null给出空字符串
     */
    public String getFileName(String path) {
        if (path == null) {
            return "";
        }
        // A path without "/" gives lastIndexOf -1, so the whole string is returned; a path ending
        // in "/" gives an empty string.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 文件不存在时为0
     */
    public long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }

    /**
     * @return 目录已存在或创建成功
     */
    public boolean makeDirs(File dir) {
        // isDirectory is checked first because mkdirs returns false for a directory that already
        // exists.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }
}
