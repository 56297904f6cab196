// Stand-in for EasyPhotos' PressedTextView (com.huantansheng.easyphotos.ui.widget, not served by any reachable registry): only
// unused view bindings name it, so it is a plain TextView.
package com.huantansheng.easyphotos.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PressedTextView extends TextView {

    public PressedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
