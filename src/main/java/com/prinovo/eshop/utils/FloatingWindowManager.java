package com.prinovo.eshop.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.prinovo.eshop.databinding.LayoutFloatingWindowBinding;
import com.prinovo.eshop.service.FloatingService;

/**
 * Shows the app icon as an overlay over other apps (layout_floating_window). It can be dragged;
 * a tap brings the app back to the front.
 */
public class FloatingWindowManager {
    private static FloatingWindowManager instance;

    private final Context mContext;
    private final WindowManager mWindowManager;
    private LayoutFloatingWindowBinding mBinding;
    private WindowManager.LayoutParams mParams;
    private boolean mShowing = false;

    public static FloatingWindowManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FloatingWindowManager.class) {
                if (instance == null) {
                    instance = new FloatingWindowManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private FloatingWindowManager(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void show() {
        if (mShowing) {
            return;
        }
        if (mBinding == null) {
            createView();
        }
        try {
            mWindowManager.addView(mBinding.getRoot(), mParams);
            mShowing = true;
        } catch (RuntimeException e) {
            // Without the overlay permission the window is refused; isShowing() stays false.
            e.printStackTrace();
        }
    }

    /**
     * Removes the overlay and stops the foreground service that was kept for it.
     */
    public void hide() {
        if (mShowing) {
            mWindowManager.removeView(mBinding.getRoot());
            mShowing = false;
        }
        mContext.stopService(new Intent(mContext, FloatingService.class));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void createView() {
        mBinding = LayoutFloatingWindowBinding.inflate(LayoutInflater.from(mContext));
        mParams = new WindowManager.LayoutParams();
        mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        mParams.format = PixelFormat.RGBA_8888;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.gravity = Gravity.START | Gravity.TOP;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.x = 0;
        mParams.y = 300;
        mBinding.getRoot().setOnClickListener(v -> {
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        mBinding.getRoot().setOnTouchListener(new View.OnTouchListener() {
            private float mDownX, mDownY;
            private int mStartX, mStartY;
            private boolean mMoved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownX = event.getRawX();
                        mDownY = event.getRawY();
                        mStartX = mParams.x;
                        mStartY = mParams.y;
                        mMoved = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) (event.getRawX() - mDownX);
                        int dy = (int) (event.getRawY() - mDownY);
                        if (Math.abs(dx) + Math.abs(dy) > 10) {
                            mMoved = true;
                        }
                        if (mMoved && mShowing) {
                            mParams.x = mStartX + dx;
                            mParams.y = mStartY + dy;
                            mWindowManager.updateViewLayout(v, mParams);
                        }
                        return mMoved;
                    default:
                        // A drag ends without a click.
                        return mMoved;
                }
            }
        });
    }
}
