/*
 * Holds typed references to the views of the item_native_recycleview layout: a RelativeLayout root
 * containing one CardView and two FrameLayouts. Callers get an instance from inflate, which builds
 * the view tree and hands its root to bind, or they call bind directly on a view that already
 * holds this layout. bind looks up the three children in a fixed order. It either returns a
 * binding whose fields are all set or throws before any instance exists.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ItemNativeRecycleviewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CardView cardImage;
    @NonNull
    public final FrameLayout flNative;
    @NonNull
    public final FrameLayout flShimmer;

    /**
     * Private, so instances come only from bind after each child has been found.
     */
    private ItemNativeRecycleviewBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardImage,
            @NonNull FrameLayout flNative, @NonNull FrameLayout flShimmer) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.flNative = flNative;
        this.flShimmer = flShimmer;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNativeRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNativeRecycleviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false to the inflater lets a given parent supply layout params while this method
        // does the adding itself. If attachToParent is true and parent is null, the addView below
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_native_recycleview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNativeRecycleviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is not found.
        int id;
        missingId: {
            id = R.id.card_image;
            CardView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.fl_native;
            FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
            if (flNative == null) {
                break missingId;
            }

            id = R.id.fl_shimmer;
            FrameLayout flShimmer = ViewBindings.findChildViewById(rootView, id);
            if (flShimmer == null) {
                break missingId;
            }

            // The layout's root must be a RelativeLayout, or this cast throws a
            // ClassCastException.
            return new ItemNativeRecycleviewBinding((RelativeLayout) rootView, cardImage, flNative, flShimmer);
        }
        // For example, if card_image and fl_native are found but fl_shimmer is not, id still holds
        // R.id.fl_shimmer, so the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
