/*
 * Base activity that lets subclasses pick or capture photos, videos and audio and receive the
 * results through the onPhotoChoose, onVideoChoose and onAudioChoose hooks. Album picking goes
 * through EasyPhotos with a SelectCallback that calls the hook directly, while the EasyPhotos
 * camera and the system video recorder return through onActivityResult under request codes 121 and
 * 122, and audio results arrive there under 123. Video and audio URIs are turned into Photo
 * objects from MediaMetadataRetriever metadata; audio is first copied into the cache directory so
 * the Photo carries a local path and size. A cancel from a chooser dialog or the album, or a
 * non-OK result, reaches the hook as null.
 */
package com.prinovo.eshop;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lt.common.ConvertHelper;
import com.lt.common.FileHelper;
import com.lt.common.UriHelper;
import com.lorvario.common.utils.JsonHelper;
import com.lorvario.common.listener.MyInterface;
import com.prinovo.eshop.ui.dialog.DialogCameraAlbumChoose;
import com.prinovo.eshop.utils.GlideEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Request codes 121-123 belong to this class; subclasses should pick other request codes for
 * startActivityForResult.
 */
public abstract class BaseAlbumAct extends BaseActivityMy {
    private final int rc_photo = 121;
    private final int rc_video = 122;
    private final int rc_audio = 123;
    /**
     * Holds the most recently shown chooser dialog; each show call replaces it with a new
     * instance.
     */
    private DialogCameraAlbumChoose mDialogCameraAlbumChoose;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first for every code, so results for a subclass's own request codes still
        // reach the parent; the branches below only react to the three codes above.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == rc_video) {
            //视频相关
            if (resultCode == RESULT_OK) {
                // With RESULT_OK but no Intent, or when metadata reading fails and photo is null,
                // no hook is called at all, unlike a non-OK result, which delivers null.
                if (data != null) {
                    Uri uri = data.getData();
                    // The recorded URI becomes one Photo, delivered as a single-element list so
                    // the hook has the same shape as album picks.
                    Photo photo = getPhotoByUri(uri);
                    log("拍摄了视频:" + JsonHelper.toJson(photo));
                    if (photo != null) {
                        List<Photo> list = new ArrayList<>();
                        list.add(photo);
                        onVideoChoose(list);
                    }
                }
            } else onVideoChoose(null);
        } else if (requestCode == rc_photo) {
            //相册、照相
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // EasyPhotos stores its selection under RESULT_PHOTOS; the list is passed on
                    // unchanged, so it is null when that extra is absent.
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                    log("拍摄了照片:" + JsonHelper.toJson(resultPhotos));
                    onPhotoChoose(resultPhotos);
                }
            } else onPhotoChoose(null);
        } else if (requestCode == rc_audio) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    // Same flow as video, except getAudioByUri also copies the file into the cache
                    // directory before building the Photo.
                    Photo photo = getAudioByUri(uri);
                    log("选择了音频:" + JsonHelper.toJson(photo));
                    if (photo != null) {
                        List<Photo> list = new ArrayList<>();
                        list.add(photo);
                        onAudioChoose(list);
                    }
                }
            } else onAudioChoose(null);
        }
    }

    /**
     * Empty hooks for subclasses to override; each receives null on cancel and otherwise a list of
     * Photo objects.
     */
    protected void onPhotoChoose(List<Photo> photos) {

    }

    protected void onVideoChoose(List<Photo> photos) {

    }

    protected void onAudioChoose(List<Photo> photos) {

    }

    /**
     * ACTION_VIDEO_CAPTURE hands recording to whichever camera app handles it; the recording's URI
     * comes back in the result Intent's data under rc_video.
     */
    protected void startVideoCamera() {
        Intent intent = new Intent(
                MediaStore.ACTION_VIDEO_CAPTURE);// 激活摄像头
        startActivityForResult(intent, rc_video); // 启动摄像
    }

    /**
     * The authority is built from APPLICATION_ID, giving com.prinovo.eshop.sqxp.fileprovider in
     * this build; the shot returns through onActivityResult under rc_photo rather than through a
     * callback.
     */
    protected void createPhotoCamera() {
        EasyPhotos.createCamera(this, false)
                .setFileProviderAuthority(BuildConfig.APPLICATION_ID + ".fileprovider")
                .start(rc_photo);
    }

    /**
     * Opens the EasyPhotos album limited to count still images with videos and GIFs excluded; the
     * selection arrives through SelectCallback, not onActivityResult, and a cancel calls
     * onPhotoChoose(null).
     */
    protected void gotoPhotoChoose(int count) {
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority(BuildConfig.APPLICATION_ID + ".fileprovider")
                .setCount(count)
                .setVideo(false)
                .setGif(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        onPhotoChoose(photos);
                    }

                    @Override
                    public void onCancel() {
                        onPhotoChoose(null);
                    }
                });
    }

    protected void gotoVideoChoose(int count) {
        // Same album flow but filtered to videos; the video chooser dialog calls this with count
        // 1.
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority(BuildConfig.APPLICATION_ID + ".fileprovider")
                .setCount(count)
                .filter("video")
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        onVideoChoose(photos);
                    }

                    @Override
                    public void onCancel() {
                        onVideoChoose(null);
                    }
                });
    }

    protected void showImageCameraAlbumChooseDialog(int count) {
        // Camera and album taps route to createPhotoCamera and gotoPhotoChoose(count), so count
        // only limits album picks.
        mDialogCameraAlbumChoose = new DialogCameraAlbumChoose(this, new MyInterface.DialogCameraAlbumChooseCb() {
            @Override
            public void onClickCamera() {
                createPhotoCamera();
            }

            @Override
            public void onClickAlbum() {
                gotoPhotoChoose(count);
            }

            @Override
            public void onCancel() {
                onPhotoChoose(null);
            }
        });
        mDialogCameraAlbumChoose.show();
    }

    protected void showVideoCameraAlbumChooseDialog() {
        // The video dialog offers recording via startVideoCamera or a single album video, and its
        // cancel callback reports onVideoChoose(null).
        mDialogCameraAlbumChoose = new DialogCameraAlbumChoose(this, new MyInterface.DialogCameraAlbumChooseCb() {
            @Override
            public void onClickCamera() {
                startVideoCamera();
            }

            @Override
            public void onClickAlbum() {
                gotoVideoChoose(1);
            }

            @Override
            public void onCancel() {
                onVideoChoose(null);
            }
        });
        mDialogCameraAlbumChoose.show();
    }

    //根据Uri获取Photo
    private Photo getPhotoByUri(Uri uri) {
        // The file path is resolved before metadata is read; the Photo's name and path both come
        // from it.
        String path = UriHelper.getInstance().getPathFromURI(uri);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Photo photo = null;
        try {
            // Any exception from setDataSource or metadata parsing leaves photo null, which makes
            // onActivityResult skip the hook.
            retriever.setDataSource(this, uri);
            long duration = ConvertHelper.getInstance().getLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            String date = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
            log("data:" + date);
            String name = FileHelper.getInstance().getFileName(path);
            // The time field of the Photo is filled from the parsed date string, and width and
            // height become 0 when absent.
            long time = ConvertHelper.getInstance().getLong(date);
            int w = ConvertHelper.getInstance().getInt(width);
            int h = ConvertHelper.getInstance().getInt(height);
            // Unlike getAudioByUri, which fills the eighth argument with the cached file's size,
            // video passes 0 there.
            photo = new Photo(name, uri, path, time, w, h, 0, 0, duration, mimeType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // release sits in finally so the retriever's native resources are freed on both
            // success and failure; a failure of release itself is only logged.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return photo;
    }

    //根据Uri获取Photo
    private Photo getAudioByUri(Uri uri) {
        String path = UriHelper.getInstance().getPathFromURI(uri);
        // The same name is reused for the cache copy, so two audio files with the same name share
        // one cached file and the later copy replaces the earlier.
        String fileName = FileHelper.getInstance().getFileName(path);
        File cacheFile;
        // try-with-resources closes the descriptor once the copy finishes; an IOException while
        // opening or copying returns null before any metadata is read.
        try (ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r")) {
            cacheFile = getAudioGalleryFile(parcelFileDescriptor, fileName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // getAudioGalleryFile returns null when copying fails, and then no Photo is built.
        if (cacheFile == null) return null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Photo photo = null;
        try {
            retriever.setDataSource(this, uri);
            long duration = ConvertHelper.getInstance().getLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            String mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            String date = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
            log("data:" + date);
            // The Photo's path points at the cached copy while uri stays the original content URI.
            String p = cacheFile.getAbsolutePath();
            long time = ConvertHelper.getInstance().getLong(date);
            photo = new Photo(fileName, uri, p, time, 0, 0, 0, FileHelper.getInstance().getFileSize(cacheFile), duration, mimeType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return photo;
    }

    /**
     * 将文件描述符的内容复制到缓存目录下的同名文件，失败时返回null
     */
    public File getAudioGalleryFile(ParcelFileDescriptor fileDescriptor, String name) {
        // Creates or truncates a file named after name directly in getCacheDir(); for example name
        // "a.mp3" gives cacheDir/a.mp3.
        File cache = new File(getCacheDir(), name);
        try (FileOutputStream fileOutputStream = new FileOutputStream(cache);
             FileInputStream fileInputStream = new FileInputStream(fileDescriptor.getFileDescriptor())) {
            // Copies in 1024-byte chunks until read returns -1; only the first n bytes of each
            // chunk are written, so a short last read of, say, 300 bytes adds exactly 300.
            byte[] buf = new byte[1024];
            int n;
            while (-1 != (n = fileInputStream.read(buf))) {
                fileOutputStream.write(buf, 0, n);
            }
            fileOutputStream.flush();
            // Returning inside the try means both streams are closed before the caller sees the
            // file; an IOException leaves whatever was written in the cache and returns null.
            return cache;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void requestCameraPermission() {
        // Requests only the camera permission; the callback reports granted and denied lists
        // together, and an empty denied list means everything requested was granted.
        XXPermissions.with(this)
                .permission(PermissionLists.getCameraPermission())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onResult(List<IPermission> granted,
                                         List<IPermission> denied) {
                        if (!denied.isEmpty()) {
                            //提示用户至设置页面手动授权
                            boolean doNotAskAgain = XXPermissions.isDoNotAskAgainPermissions(BaseAlbumAct.this, denied);
                            if (!doNotAskAgain) {
                                // The settings dialog is posted on _handler one second later
                                // instead of being shown inside the callback.
                                _handler.postDelayed(() -> showPermSettingDialog(denied), 1000);
                            } else {
                                showToast("必要权限获取失败");
                            }
                        } else {
                            log("获取权限成功");
                        }
                    }
                });
    }

    private void requestAlbumPermission() {
        // Asks for camera and manage-external-storage permissions in one request, so denied may
        // hold either or both and the same branch handles them together.
        XXPermissions.with(this)
                .permission(PermissionLists.getCameraPermission())
                .permission(PermissionLists.getManageExternalStoragePermission())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onResult(List<IPermission> granted,
                                         List<IPermission> denied) {
                        if (!denied.isEmpty()) {
                            //提示用户至设置页面手动授权
                            boolean doNotAskAgain = XXPermissions.isDoNotAskAgainPermissions(BaseAlbumAct.this, denied);
                            if (!doNotAskAgain) {
                                _handler.postDelayed(() -> showPermSettingDialog(denied), 1000);
                            } else {
                                showToast("必要权限获取失败");
                            }
                        } else {
                            log("获取权限成功");
                        }
                    }
                });
    }
}
