/*
 * Shows a borderless loading dialog with a spinning image and a message. The animation is loaded
 * once in onCreate, started by each successful show, and cleared when the dialog is dismissed, so
 * every show starts the animation from the beginning.
 */
package com.lorvario.common.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.lt.base.BaseDialog;
import com.lt.view.ViewHelper;
import com.lorvario.common.R;
import com.lorvario.common.databinding.DialogProgressBinding;

import java.util.Objects;

public class DialogProgress extends BaseDialog {
    private DialogProgressBinding binding;
    Animation mAnimation;

    public DialogProgress(Activity mActivity) {
        super(mActivity, R.style.dialog_no_border);
        this.mActivity = mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        binding = DialogProgressBinding.inflate(getLayoutInflater());
        Objects.requireNonNull(getWindow()).setContentView(binding.getRoot());
        mAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.load_animation);
        // Stops the animation on any dismissal so it does not keep running while the dialog is
        // hidden.
        setOnDismissListener(dialog -> binding.img.clearAnimation());
    }

    /**
     * Both the animation and the text are touched only when showDialog() returns true; binding
     * exists only after onCreate has run.
     */
    public DialogProgress show(Object msg) {
        if (showDialog()) {
            binding.img.startAnimation(mAnimation);
            ViewHelper.getInstance().setTextView(binding.tv, msg);
        }
        return this;
    }

    public TextView getTv() {
        return binding.tv;
    }
}
