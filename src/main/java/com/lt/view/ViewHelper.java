package com.lt.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * View工具
 */
public class ViewHelper {
    private static ViewHelper mInstance;

    public static synchronized ViewHelper getInstance() {
        if (mInstance == null) {
            mInstance = new ViewHelper();
        }
        return mInstance;
    }

    private ViewHelper() {
    }

    /**
     * Integer按字符串资源id，CharSequence原样显示，其他按String.valueOf；null时保留原有文字
     */
    public void setTextView(TextView textView, Object text) {
        if (textView == null || text == null) {
            return;
        }
        if (text instanceof Integer) {
            textView.setText((Integer) text);
        } else if (text instanceof CharSequence) {
            textView.setText((CharSequence) text);
        } else {
            textView.setText(String.valueOf(text));
        }
    }

    /**
     * @return 触摸点(屏幕坐标)是否落在view的范围内
     */
    public boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }
}
