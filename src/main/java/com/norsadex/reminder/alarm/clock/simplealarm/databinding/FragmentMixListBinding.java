/*
 * Holds typed references to three child views of the fragment_mix_list layout, whose root here is
 * a RelativeLayout. inflate creates the layout and calls bind. bind finds the content, no_item and
 * rv_list_mix views in that order and returns a binding only if all three exist, otherwise
 * throwing with the first missing ID.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so content, noItem and rvListMix are always the views that were
 * found under the root.
 */
public final class FragmentMixListBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final TextView noItem;

    @NonNull
    public final RecyclerView rvListMix;

    private FragmentMixListBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout content, @NonNull TextView noItem,
            @NonNull RecyclerView rvListMix) {
        this.rootView = rootView;
        this.content = content;
        this.noItem = noItem;
        this.rvListMix = rvListMix;
    }

    /**
     * Returns the RelativeLayout given to bind, not the child field content.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMixListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMixListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the layout root. parent, when given, only supplies
        // layout params unless attachToParent adds the root below.
        View root = inflater.inflate(R.layout.fragment_mix_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMixListBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break leaves it holding the missing view's ID.
        // Example: if no_item is absent, content is found first and the message names no_item.
        missingId: {
            id = R.id.content;
            RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.no_item;
            TextView noItem = ViewBindings.findChildViewById(rootView, id);
            if (noItem == null) {
                break missingId;
            }

            id = R.id.rv_list_mix;
            RecyclerView rvListMix = ViewBindings.findChildViewById(rootView, id);
            if (rvListMix == null) {
                break missingId;
            }

            // The view passed to bind must be a RelativeLayout, or this cast throws
            // ClassCastException.
            return new FragmentMixListBinding((RelativeLayout) rootView, content, noItem,
                    rvListMix);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
