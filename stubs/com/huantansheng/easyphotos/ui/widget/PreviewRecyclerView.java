// Stand-in for EasyPhotos' PreviewRecyclerView (com.huantansheng.easyphotos.ui.widget, not served by any reachable registry): only
// unused view bindings name it, so it is a plain RecyclerView.
package com.huantansheng.easyphotos.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class PreviewRecyclerView extends RecyclerView {

    public PreviewRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
