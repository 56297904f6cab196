// Stand-in for EasyPhotos' SelectCallback (com.huantansheng.easyphotos, not served by any reachable registry).
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Told once when the album closes: the chosen photos, or that the user cancelled.
 */
public abstract class SelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
