/*
 * Binds the fragment_world_clock layout to typed references: a FrameLayout, an included view, an
 * ImageView, a LinearLayout and a RecyclerView. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up the five ids in order and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentWorldClockBinding {
    @NonNull
    public final FrameLayout frAds;
    /**
     * Typed only as View, so any view carrying R.id.include is accepted without a narrower cast;
     * callers must cast it themselves to reach type-specific methods.
     */
    @NonNull
    public final View include;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentWorldClockBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frAds,
            @NonNull View include,
            @NonNull ImageView ivAdd, @NonNull LinearLayout llEmpty, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.frAds = frAds;
        this.include = include;
        this.ivAdd = ivAdd;
        this.llEmpty = llEmpty;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentWorldClockBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // All five lookups must succeed. For example, if fr_ads and include resolve but iv_add
        // does not, the break leaves id at R.id.iv_add, and ll_empty and recyclerView are never
        // searched.
        missingId: {
            id = R.id.fr_ads;
            FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
            if (frAds == null) {
                break missingId;
            }

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException
            // after all five lookups have passed.
            return new FragmentWorldClockBinding((ConstraintLayout) rootView, frAds, include, ivAdd, llEmpty, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentWorldClockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FragmentWorldClockBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // Here parent only supplies LayoutParams, and root rather than parent is bound. addView
        // runs only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_world_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
