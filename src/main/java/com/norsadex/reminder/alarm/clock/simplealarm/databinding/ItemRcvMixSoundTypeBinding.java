/*
 * Binds the item_rcv_mix_sound_type layout, a FrameLayout root holding one TextView, to typed
 * fields. inflate builds the view tree and passes its root to bind. bind looks up the single child
 * and returns a binding, or throws if that child is absent.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ItemRcvMixSoundTypeBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvMixSoundType;

    /**
     * Reached only from bind after the TextView was found, so both fields are non-null.
     */
    private ItemRcvMixSoundTypeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMixSoundType) {
        this.rootView = rootView;
        this.tvMixSoundType = tvMixSoundType;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRcvMixSoundTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRcvMixSoundTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent, when given, only supplies layout params at this step, and the add happens below.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_rcv_mix_sound_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRcvMixSoundTypeBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is not found.
        int id;
        missingId: {
            id = R.id.tv_mix_sound_type;
            TextView tvMixSoundType = ViewBindings.findChildViewById(rootView, id);
            if (tvMixSoundType == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws a ClassCastException.
            return new ItemRcvMixSoundTypeBinding((FrameLayout) rootView, tvMixSoundType);
        }
        // Only one view is required, so id can only be R.id.tv_mix_sound_type here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
