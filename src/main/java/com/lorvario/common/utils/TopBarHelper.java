/*
 * Finds a top bar's left icon, right icon and title by id in the given view and routes icon taps
 * to an optional callback. Without a callback, the left icon finishes the activity and the right
 * icon does nothing. The callback is read at tap time, so setCallBack works after construction.
 * Each setter checks its view for null, so a missing id or a null root view turns those calls into
 * no-ops.
 */
package com.lorvario.common.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lt.app.ResHelper;
import com.lt.common.ConvertHelper;
import com.lorvario.common.R;

public class TopBarHelper {
    private final Activity mActivity;
    private View mView;
    private ImageView iv_bar_left, iv_bar_right;
    private TextView tv_bar_title;
    /**
     * Null until setCallBack is called; the listeners set in init read it on each tap.
     */
    private onBarClickBack mBarClickBack;

    public TopBarHelper(Activity activity, View view) {
        mActivity = activity;
        init(view);
    }

    /**
     * A null view leaves every view field null. Any id not found in the layout leaves its field
     * null, and no listener is attached to it.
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
            iv_bar_left.setOnClickListener(v -> {
                if (mBarClickBack == null) {
                    mActivity.finish();
                } else {
                    mBarClickBack.onLeft();
                }
            });
        }
        if (iv_bar_right != null) {
            iv_bar_right.setOnClickListener(v -> {
                if (mBarClickBack != null) {
                    mBarClickBack.onRight();
                }
            });
        }
    }

    /**
     * An Integer is used as a string resource id, and anything else is turned into text by
     * ConvertHelper.getStr. A null title keeps the current text.
     */
    public void setTitle(Object title) {
        if (tv_bar_title == null || title == null) {
            return;
        }
        if (title instanceof Integer) {
            tv_bar_title.setText((Integer) title);
        } else {
            tv_bar_title.setText(ConvertHelper.getInstance().getStr(title));
        }
    }

    /**
     * Unlike the one-argument form, this always sets the color, even when title is null. A color
     * of 0 selects the black_2 resource color, so a fully transparent 0x00000000 cannot be applied
     * here; use setTitleColor for that.
     */
    public void setTitle(Object title, int color) {
        if (tv_bar_title == null) {
            return;
        }
        if (title != null) {
            if (title instanceof Integer) {
                tv_bar_title.setText((Integer) title);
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

    /**
     * Passing null restores the defaults: the left icon finishes the activity and the right icon
     * does nothing.
     */
    public void setCallBack(onBarClickBack callBack) {
        mBarClickBack = callBack;
    }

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

    public void setLeftImage(int res) {
        if (iv_bar_left != null) {
            iv_bar_left.setImageResource(res);
        }
    }

    public void setRightImage(int res) {
        if (iv_bar_right != null) {
            iv_bar_right.setImageResource(res);
        }
    }

    public void setBg(int color) {
        if (mView != null) {
            mView.setBackgroundColor(color);
        }
    }

    public View getView() {
        return mView;
    }

    /**
     * onLeft replaces the default finish, so an implementation must close the activity itself if
     * that is still wanted.
     */
    public interface onBarClickBack {
        void onLeft();

        void onRight();
    }
}
