// Stand-in for EasyPhotos' PressedImageView (com.huantansheng.easyphotos.ui.widget, not served by any reachable registry): only
// unused view bindings name it, so it is a plain ImageView.
package com.huantansheng.easyphotos.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PressedImageView extends ImageView {

    public PressedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
