/*
 * Exposes the item_stop layout's image view and two text views as final fields on a
 * ConstraintLayout root. inflate turns the layout resource into views, adds the root to a parent
 * if asked, and passes the root to bind. bind checks imageView10, tvNumber and tvTime in that
 * order. The first absent view ends the search and is named in the error, so a binding exists only
 * when all three were found.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ItemStopBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView10;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvTime;

    /**
     * Private, so bind is the only path to an instance.
     */
    private ItemStopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView10,
            @NonNull TextView tvNumber, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imageView10 = imageView10;
        this.tvNumber = tvNumber;
        this.tvTime = tvTime;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStopBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. Any attaching is done by the explicit addView
        // below, so parent may be null when attachToParent is false.
        View root = inflater.inflate(R.layout.item_stop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStopBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is not found.
        int id;
        missingId: {
            id = R.id.imageView10;
            ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
            if (imageView10 == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemStopBinding((ConstraintLayout) rootView, imageView10, tvNumber, tvTime);
        }
        // If imageView10 is missing, tvNumber and tvTime are never looked up. The message then
        // names imageView10 even if the other two are absent as well.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
