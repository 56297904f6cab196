/*
 * Wires up a top bar layout: it finds a left image, a right image and a title text inside the
 * given view, attaches click handlers to the two images and offers setters for title, colors,
 * icons and visibility. The click handlers read the callback set through setCallBack only when a
 * click happens. With no callback, the left image finishes the activity and the right image starts
 * MainActivity. Each setter returns quietly when its view was not found or the constructor got a
 * null view.
 */
package com.prinovo.eshop.plug;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lt.app.ResHelper;
import com.lt.common.ConvertHelper;
import com.prinovo.eshop.MainActivity;
import com.prinovo.eshop.R;

/**
 * 顶部工具栏帮助类
 */

public class TopBarHelper {
    /**
     * Serves as the activity finished or used as launch context by the default click behaviour.
     */
    private final Activity mActivity;

    /**
     * Stays null when the constructor gets a null view, so setBg does nothing and getView returns
     * null.
     */
    private View mView;

    private ImageView iv_bar_left, iv_bar_right;
    private TextView tv_bar_title;
    /**
     * Read inside the click lambdas at click time, so setCallBack works whether it is called
     * before or after the listeners are attached.
     */
    private onBarClickBack mBarClickBack;

    public interface onBarClickBack {
        void onLeft();

        void onRight();
    }

    public TopBarHelper(Activity act, View view) {
        this.mActivity = act;
        init(view);
    }


    /**
     * With a null view, every view field stays null and all later setters return early.
     */
    private void init(View view) {
        if (view == null) {
            return;
        }
        mView = view;

        iv_bar_left = view.findViewById(R.id.iv_bar_left);
        iv_bar_right = view.findViewById(R.id.iv_bar_right);

        tv_bar_title = view.findViewById(R.id.tv_bar_title);
        if (iv_bar_left != null) {
            iv_bar_left.setOnClickListener(clickedView -> {
                if (mBarClickBack == null) {
                    mActivity.finish();
                } else {
                    mBarClickBack.onLeft();
                }
            });
        }

        if (iv_bar_right != null) {
            iv_bar_right.setOnClickListener(clickedView -> {
                if (mBarClickBack == null) {
                    Intent intent = new Intent(mActivity, MainActivity.class);
                    mActivity.startActivity(intent);
                } else {
                    mBarClickBack.onRight();
                }
            });
        }
    }

    /**
     * An Integer title is passed to setText(int) as a string resource id, while any other object
     * is turned into text by ConvertHelper; a null title leaves the current text unchanged.
     */
    public void setTitle(Object title) {
        if (tv_bar_title == null || title == null) {
            return;
        }
        if (title instanceof Integer) {
            tv_bar_title.setText((int) title);
        } else {
            tv_bar_title.setText(ConvertHelper.getInstance().getStr(title));
        }
    }

    /**
     * Unlike setTitle(Object), the color is applied even when title is null; color 0 falls back to
     * R.color.black_2, so use setTitleColor to set a color whose int value is 0.
     */
    public void setTitle(Object title, int color) {
        if (tv_bar_title == null) {
            return;
        }
        if (title != null) {

            if (title instanceof Integer) {
                tv_bar_title.setText((int) title);
            } else {
                tv_bar_title.setText(ConvertHelper.getInstance().getStr(title));
            }
        }
        if (color == 0) {
            tv_bar_title.setTextColor(ResHelper.getInstance().getColor(R.color.black_2));
        } else {
            tv_bar_title.setTextColor(color);
        }
    }

    public void setTitleColor(int color) {
        if (tv_bar_title != null) {

            tv_bar_title.setTextColor(color);
        }
    }

    public TextView getTitleTv() {
        return tv_bar_title;

    }

    public void setCallBack(onBarClickBack callBack) {
        this.mBarClickBack = callBack;
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setLeftVisibility(int visibility) {
        if (iv_bar_left != null) {
            iv_bar_left.setVisibility(visibility);
        }
    }

    public void setRightVisibility(int visibility) {
        if (iv_bar_right != null) {
            iv_bar_right.setVisibility(visibility);
        }
    }

    public void setLeftImage(int id) {
        if (iv_bar_left != null) {
            iv_bar_left.setImageResource(id);
        }
    }

    public void setRightImage(int id) {
        if (iv_bar_right != null) {
            iv_bar_right.setImageResource(id);
        }
    }


    /**
     * Takes a color int, not a color resource id.
     */
    public void setBg(int color) {
        if (mView != null) {
            mView.setBackgroundColor(color);
        }
    }

    public View getView() {
        return mView;
    }

}
