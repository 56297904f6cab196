/*
 * Wraps the views of the act_url_input layout in typed fields so callers reach them without
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind, which
 * looks up each required child by id, casts the root to CoordinatorLayout and builds the holder.
 * bind stops at the first absent id and throws a NullPointerException naming it, so a layout edit
 * that drops or renames one of these ids shows up as soon as the binding is created.
 */
package com.prinovo.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.lt.widget.view.GridViewNoScroll;
import com.prinovo.eshop.R;

public final class ActUrlInputBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same CoordinatorLayout object that also fills
     * mainLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final EditText etUrlInput;

    @NonNull
    public final GridViewNoScroll gvFavorites;

    @NonNull
    public final GridViewNoScroll gvLast;

    @NonNull
    public final ImageView ivBarLeft;

    /**
     * Not found by id: it is the root view itself, so it and getRoot() refer to one object.
     */
    @NonNull
    public final CoordinatorLayout mainLayout;

    @NonNull
    public final FrameLayout topView;

    @NonNull
    public final ConstraintLayout viewBar;

    @NonNull
    public final LinearLayout viewBookmarkMore;

    @NonNull
    public final LinearLayout viewLastMore;

    @NonNull
    public final ShadowLayout viewUrlInput;

    /**
     * Private so instances come only from bind, after every looked-up field has been checked
     * non-null.
     */
    private ActUrlInputBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText etUrlInput,
            @NonNull GridViewNoScroll gvFavorites, @NonNull GridViewNoScroll gvLast,
            @NonNull ImageView ivBarLeft, @NonNull CoordinatorLayout mainLayout,
            @NonNull FrameLayout topView, @NonNull ConstraintLayout viewBar,
            @NonNull LinearLayout viewBookmarkMore, @NonNull LinearLayout viewLastMore,
            @NonNull ShadowLayout viewUrlInput) {
        this.rootView = rootView;
        this.etUrlInput = etUrlInput;
        this.gvFavorites = gvFavorites;
        this.gvLast = gvLast;
        this.ivBarLeft = ivBarLeft;
        this.mainLayout = mainLayout;
        this.topView = topView;
        this.viewBar = viewBar;
        this.viewBookmarkMore = viewBookmarkMore;
        this.viewLastMore = viewLastMore;
        this.viewUrlInput = viewUrlInput;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container-specific layout params until the
     * caller adds it somewhere.
     */
    @NonNull
    public static ActUrlInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActUrlInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // parent without adding the view yet; attachToParent true needs a non-null parent for the
        // addView below.
        View root = inflater.inflate(R.layout.act_url_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActUrlInputBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id set for the error message.
        int id;
        // Lookups run in this order, and the first null leaves the block with id still holding
        // that view's id; for example, if et_url_input is found but gv_favorites is not, the
        // message names gv_favorites.
        missingId: {
            id = R.id.et_url_input;
            // findChildViewById searches the root's descendants rather than the root, which is why
            // mainLayout is taken by casting instead; a view with this id but another class fails
            // the assignment with ClassCastException, not the missing-view error.
            EditText etUrlInput = ViewBindings.findChildViewById(rootView, id);
            if (etUrlInput == null) {
                break missingId;
            }

            id = R.id.gv_favorites;
            GridViewNoScroll gvFavorites = ViewBindings.findChildViewById(rootView, id);
            if (gvFavorites == null) {
                break missingId;
            }

            id = R.id.gv_last;
            GridViewNoScroll gvLast = ViewBindings.findChildViewById(rootView, id);
            if (gvLast == null) {
                break missingId;
            }

            id = R.id.iv_bar_left;
            ImageView ivBarLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivBarLeft == null) {
                break missingId;
            }

            // If the layout's root is not a CoordinatorLayout this cast throws ClassCastException,
            // after the first four lookups have already succeeded.
            CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

            id = R.id.top_view;
            FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.view_bar;
            ConstraintLayout viewBar = ViewBindings.findChildViewById(rootView, id);
            if (viewBar == null) {
                break missingId;
            }

            id = R.id.view_bookmark_more;
            LinearLayout viewBookmarkMore = ViewBindings.findChildViewById(rootView, id);
            if (viewBookmarkMore == null) {
                break missingId;
            }

            id = R.id.view_last_more;
            LinearLayout viewLastMore = ViewBindings.findChildViewById(rootView, id);
            if (viewLastMore == null) {
                break missingId;
            }

            id = R.id.view_url_input;
            ShadowLayout viewUrlInput = ViewBindings.findChildViewById(rootView, id);
            if (viewUrlInput == null) {
                break missingId;
            }

            return new ActUrlInputBinding((CoordinatorLayout) rootView, etUrlInput, gvFavorites,
                    gvLast, ivBarLeft, mainLayout, topView, viewBar, viewBookmarkMore, viewLastMore,
                    viewUrlInput);
        }
        // Reached only through a break, so id names the missing view; getResourceName turns it
        // into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
