// Stand-in for EasyPhotos' PuzzleView (com.huantansheng.easyphotos.models.puzzle, not served by any reachable registry): only
// unused view bindings name it, so it is a plain View.
package com.huantansheng.easyphotos.models.puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PuzzleView extends View {

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
