// Stand-in for EasyPhotos (com.huantansheng.easyphotos, not served by any reachable registry): takes
// a photo with the camera or picks images/videos from the device's media.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {
    /**
     * Extra of the result intent of {@link Builder.AlbumBuilder#start(int)}: ArrayList of Photo.
     */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {
    }

    /**
     * The camera alone; useWidth fills the photo's width and height.
     */
    public static Builder.AlbumBuilder createCamera(Activity activity, boolean useWidth) {
        return new Builder.AlbumBuilder(activity, true, false, useWidth, null);
    }

    /**
     * The album, with a camera button when isShowCamera; useWidth fills each photo's width and
     * height; imageEngine loads the thumbnails.
     */
    public static Builder.AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new Builder.AlbumBuilder(activity, false, isShowCamera, useWidth, imageEngine);
    }
}
