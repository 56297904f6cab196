// Stand-in for EasyPhotos' builder (com.huantansheng.easyphotos, not served by any reachable registry).
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.Arrays;
import java.util.List;

public final class Builder {

    private Builder() {
    }

    /**
     * Settings of one camera or album session, then start().
     */
    public static class AlbumBuilder {
        private final Activity mActivity;
        private final ImageEngine mImageEngine;
        private final Intent mIntent;
        private boolean mVideo;
        private boolean mGif;
        private List<String> mFilter;

        AlbumBuilder(Activity activity, boolean cameraOnly, boolean showCamera, boolean useWidth, ImageEngine imageEngine) {
            mActivity = activity;
            mImageEngine = imageEngine;
            mIntent = new Intent(activity, EasyPhotosActivity.class)
                    .putExtra(EasyPhotosActivity.EXTRA_CAMERA_ONLY, cameraOnly)
                    .putExtra(EasyPhotosActivity.EXTRA_SHOW_CAMERA, showCamera)
                    .putExtra(EasyPhotosActivity.EXTRA_USE_WIDTH, useWidth);
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            mIntent.putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, authority);
            return this;
        }

        public AlbumBuilder setCount(int count) {
            mIntent.putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
            return this;
        }

        public AlbumBuilder setVideo(boolean video) {
            mVideo = video;
            return this;
        }

        public AlbumBuilder setGif(boolean gif) {
            mGif = gif;
            return this;
        }

        /**
         * Lists only the types named ("image", "gif", "video") instead of setVideo/setGif.
         */
        public AlbumBuilder filter(String... types) {
            mFilter = Arrays.asList(types);
            return this;
        }

        /**
         * The result goes to the activity's onActivityResult(requestCode): RESULT_OK with
         * {@link EasyPhotos#RESULT_PHOTOS}, or RESULT_CANCELED.
         */
        public void start(int requestCode) {
            EasyPhotosActivity.start(mActivity, buildIntent(), requestCode, mImageEngine, null);
        }

        public void start(SelectCallback callback) {
            EasyPhotosActivity.start(mActivity, buildIntent(), 0, mImageEngine, callback);
        }

        private Intent buildIntent() {
            boolean filtered = mFilter != null && !mFilter.isEmpty();
            return new Intent(mIntent)
                    .putExtra(EasyPhotosActivity.EXTRA_IMAGES, !filtered || mFilter.contains("image"))
                    .putExtra(EasyPhotosActivity.EXTRA_GIF, filtered ? mFilter.contains("gif") : mGif)
                    .putExtra(EasyPhotosActivity.EXTRA_VIDEO, filtered ? mFilter.contains("video") : mVideo);
        }
    }
}
