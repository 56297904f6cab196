/*
 * Holds typed references to the views of the activity_preview_easy_photos layout, whose root is a
 * FrameLayout. The inflate overloads build the tree and delegate to bind, which checks fourteen
 * child ids in a fixed order, casts the root, and only then calls the private constructor. Any
 * absent id ends binding with a NullPointerException that names it, so a returned instance has
 * every field filled. The root appears twice: as the private rootView behind getRoot and as the
 * public mRootView field.
 */
package com.prinovo.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huantansheng.easyphotos.ui.widget.PressedTextView;
import com.huantansheng.easyphotos.ui.widget.PreviewRecyclerView;
import com.prinovo.eshop.R;

public final class ActivityPreviewEasyPhotosBinding implements ViewBinding {
    /**
     * Same FrameLayout object as mRootView; bind passes that one reference to both constructor
     * parameters.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flFragment;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSelector;

    /**
     * Typed as plain View, so bind accepts any view class carrying m_back_line and checks only
     * that it exists.
     */
    @NonNull
    public final View mBackLine;

    @NonNull
    public final FrameLayout mBarRootView;

    @NonNull
    public final RelativeLayout mBottomBar;

    /**
     * Not looked up by id: bind casts the root itself, so this field and getRoot() are one object.
     */
    @NonNull
    public final FrameLayout mRootView;

    @NonNull
    public final RelativeLayout mTopBar;

    @NonNull
    public final FrameLayout mTopBarLayout;

    @NonNull
    public final PreviewRecyclerView rvPhotos;

    @NonNull
    public final PressedTextView tvDone;

    @NonNull
    public final PressedTextView tvEdit;

    @NonNull
    public final PressedTextView tvNumber;

    @NonNull
    public final TextView tvOriginal;

    @NonNull
    public final TextView tvSelector;

    /**
     * Private so the only way to get an instance is through bind, after all checks have passed.
     */
    private ActivityPreviewEasyPhotosBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flFragment, @NonNull ImageView ivBack,
            @NonNull ImageView ivSelector, @NonNull View mBackLine,
            @NonNull FrameLayout mBarRootView, @NonNull RelativeLayout mBottomBar,
            @NonNull FrameLayout mRootView, @NonNull RelativeLayout mTopBar,
            @NonNull FrameLayout mTopBarLayout, @NonNull PreviewRecyclerView rvPhotos,
            @NonNull PressedTextView tvDone, @NonNull PressedTextView tvEdit,
            @NonNull PressedTextView tvNumber, @NonNull TextView tvOriginal,
            @NonNull TextView tvSelector) {
        this.rootView = rootView;
        this.flFragment = flFragment;
        this.ivBack = ivBack;
        this.ivSelector = ivSelector;
        this.mBackLine = mBackLine;
        this.mBarRootView = mBarRootView;
        this.mBottomBar = mBottomBar;
        this.mRootView = mRootView;
        this.mTopBar = mTopBar;
        this.mTopBarLayout = mTopBarLayout;
        this.rvPhotos = rvPhotos;
        this.tvDone = tvDone;
        this.tvEdit = tvEdit;
        this.tvNumber = tvNumber;
        this.tvOriginal = tvOriginal;
        this.tvSelector = tvSelector;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no container-specific layout params until the caller attaches
     * it.
     */
    @NonNull
    public static ActivityPreviewEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; attachToParent true requires a non-null
        // parent because addView is called on it.
        View root = inflater.inflate(R.layout.activity_preview_easy_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewEasyPhotosBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id set for the error message.
        int id;
        // The first null leaves this block with id still set to that view's id, so order decides
        // what is reported: if tv_edit and tv_number are both absent, the message names only
        // tv_edit, which is checked first.
        missingId: {
            id = R.id.fl_fragment;
            FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
            if (flFragment == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_selector;
            ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
            if (ivSelector == null) {
                break missingId;
            }

            id = R.id.m_back_line;
            // The generic lookup needs no cast here since the field's type is View.
            View mBackLine = ViewBindings.findChildViewById(rootView, id);
            if (mBackLine == null) {
                break missingId;
            }

            id = R.id.m_bar_root_view;
            FrameLayout mBarRootView = ViewBindings.findChildViewById(rootView, id);
            if (mBarRootView == null) {
                break missingId;
            }

            id = R.id.m_bottom_bar;
            RelativeLayout mBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (mBottomBar == null) {
                break missingId;
            }

            // Placed between the m_bottom_bar and m_top_bar lookups, so a root that is not a
            // FrameLayout throws ClassCastException only after the first six lookups succeed.
            FrameLayout mRootView = (FrameLayout) rootView;

            id = R.id.m_top_bar;
            RelativeLayout mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.m_top_bar_layout;
            FrameLayout mTopBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (mTopBarLayout == null) {
                break missingId;
            }

            id = R.id.rv_photos;
            PreviewRecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
            if (rvPhotos == null) {
                break missingId;
            }

            id = R.id.tv_done;
            // A view carrying tv_done that is not a PressedTextView fails this assignment with
            // ClassCastException rather than taking the missing-view path.
            PressedTextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            PressedTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_number;
            PressedTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_original;
            TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginal == null) {
                break missingId;
            }

            id = R.id.tv_selector;
            TextView tvSelector = ViewBindings.findChildViewById(rootView, id);
            if (tvSelector == null) {
                break missingId;
            }

            // mRootView fills both the root slot and the mRootView slot, keeping getRoot() and the
            // public field the same object.
            return new ActivityPreviewEasyPhotosBinding(mRootView, flFragment, ivBack, ivSelector,
                    mBackLine, mBarRootView, mBottomBar, mRootView, mTopBar, mTopBarLayout,
                    rvPhotos, tvDone, tvEdit, tvNumber, tvOriginal, tvSelector);
        }
        // Reached only through a break, so id is the first missing view's id and getResourceName
        // gives its package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
