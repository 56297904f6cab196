// Stand-in for EasyPhotos' ImageEngine (com.huantansheng.easyphotos, not served by any reachable registry).
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads the album's thumbnails; the app supplies it (Glide).
 */
public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
