// Stand-in for EasyPhotos' DegreeSeekBar (com.huantansheng.easyphotos.models.puzzle, not served by any reachable registry): only
// unused view bindings name it, so it is a plain View.
package com.huantansheng.easyphotos.models.puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DegreeSeekBar extends View {

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
