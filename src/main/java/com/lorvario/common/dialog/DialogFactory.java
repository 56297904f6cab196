/*
 * Shows a confirm-style dialog with an optional title, a message and one or two buttons, and
 * reports taps through a MyDialogListener. The views are inflated in onCreate, so binding is null
 * until the dialog has been created; show then fills them, but only when showDialog() returns
 * true. Each button press calls close() first and then the listener. A cancel from the back key or
 * an outside tap calls close() and then onClose. Calls made after show can override content or
 * disable cancelling.
 */
package com.lorvario.common.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.lt.base.BaseDialog;
import com.lt.phone.ScreenHelper;
import com.lt.view.ViewHelper;
import com.lorvario.common.R;
import com.lorvario.common.databinding.DialogCommonBinding;
import com.lorvario.common.listener.MyDialogListener;

import java.util.Objects;

public class DialogFactory extends BaseDialog {
    private DialogCommonBinding binding;
    /**
     * Null means taps still close the dialog but no callback fires; show replaces it on each call,
     * so a later show drops the earlier listener.
     */
    private MyDialogListener listener = null;

    public DialogFactory(Activity mActivity) {
        super(mActivity, R.style.dialog_my);
        this.mActivity = mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        binding = DialogCommonBinding.inflate(getLayoutInflater());
        Objects.requireNonNull(getWindow()).setContentView(binding.getRoot());
        // Width is the screen width less dip2px(70), leaving a margin on either side.
        setDialogSize(ScreenHelper.getScreenWidth() - ScreenHelper.getInstance().dip2px(70), 0);

        // Only cancels (back key or outside tap) reach onClose; the button handlers below call
        // close() directly and report their own callback instead.
        setOnCancelListener(dialog -> {
            close();
            if (listener != null) listener.onClose();
        });
        // The container and its text both route to the same handler, so a tap anywhere on a button
        // side counts once.
        binding.viewLeft.setOnClickListener(v -> clickLeft());
        binding.tvLeft.setOnClickListener(v -> clickLeft());
        binding.viewRight.setOnClickListener(v -> clickRight());
        binding.tvRight.setOnClickListener(v -> clickRight());
    }

    /**
     * close() runs before the callback, so a listener that opens another dialog does so after this
     * one has gone.
     */
    private void clickLeft() {
        close();
        if (listener != null) listener.onClickLeftButton();
    }

    private void clickRight() {
        close();
        if (listener != null) listener.onClickRightButton();
    }

    /**
     * Texts are Objects handed to ViewHelper.setTextView. Passing style -1 keeps the layout's
     * gravity; any other value, such as Gravity.CENTER, is applied to the message.
     */
    public DialogFactory show(Object mTitle, Object mMessage, Object leftBtn, Object rightBtn, int style, MyDialogListener mListener) {
        if (showDialog()) {
            // A null title hides the title row, giving a message-only dialog.
            if (mTitle == null) binding.tvTitle.setVisibility(View.GONE);
            else {
                binding.tvTitle.setVisibility(View.VISIBLE);
                ViewHelper.getInstance().setTextView(binding.tvTitle, mTitle);
            }
            ViewHelper.getInstance().setTextView(binding.tvContent, mMessage);
            if (style != -1) binding.tvContent.setGravity(style);
            if (leftBtn != null) {
                binding.viewLeft.setVisibility(View.VISIBLE);
                ViewHelper.getInstance().setTextView(binding.tvLeft, leftBtn);
            }
            // A null rightBtn hides both the divider and the right button, which leaves a
            // single-button dialog.
            if (rightBtn != null) {
                binding.line.setVisibility(View.VISIBLE);
                binding.viewRight.setVisibility(View.VISIBLE);
                ViewHelper.getInstance().setTextView(binding.tvRight, rightBtn);
            } else {
                binding.line.setVisibility(View.GONE);
                binding.viewRight.setVisibility(View.GONE);
            }
            listener = mListener;
        }
        return this;
    }

    public TextView getRightTv() {
        return binding.tvRight;
    }

    /**
     * This replaces the message set by show, so call it after show. LinkMovementMethod makes
     * ClickableSpans respond to taps, and the transparent highlight removes the pressed-link tint.
     */
    public DialogFactory setContentSpannableString(SpannableString spannableString) {
        binding.tvContent.setText(spannableString);
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContent.setHighlightColor(Color.TRANSPARENT);
        return this;
    }

    /**
     * onCreate sets both flags back to true, so this must be called after the dialog has been
     * created. Once it is, the back key and outside taps no longer cancel, and only the buttons
     * close the dialog.
     */
    public DialogFactory setUnCancel() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return this;
    }
}
