/*
 * Wraps an inflated three_keys_view layout, a LinearLayout root holding three Buttons, so callers
 * reach the keys through final fields instead of repeated id lookups. Either inflate the layout
 * through an inflate method or pass an already inflated root to bind. Both paths end in bind,
 * which looks up each child and fails at once if one is absent, so every field is non-null after
 * construction.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ThreeKeysViewBinding {
    @NonNull
    public final Button keyLeft;
    @NonNull
    public final Button keyMiddle;
    @NonNull
    public final Button keyRight;
    @NonNull
    private final LinearLayout rootView;

    private ThreeKeysViewBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull Button button2, @NonNull Button button3) {
        this.rootView = linearLayout;
        this.keyLeft = button;
        this.keyMiddle = button2;
        this.keyRight = button3;
    }

    @NonNull
    public static ThreeKeysViewBinding bind(@NonNull View view) {
        String str = "Missing required view with ID: ";
        // i always holds the id being searched, so when a lookup returns null the exception names
        // that first missing key. For example, a layout without key_middle yields a message ending
        // in that resource name, and key_right is never searched.
        int i = R.id.key_left;
        Button button = ViewBindings.findChildViewById(view, R.id.key_left);
        if (button != null) {
            i = R.id.key_middle;
            Button button2 = ViewBindings.findChildViewById(view, R.id.key_middle);
            if (button2 != null) {
                i = R.id.key_right;
                Button button3 = ViewBindings.findChildViewById(view, R.id.key_right);
                if (button3 != null) {
                    // The root is cast without a type check, so a view that is not a LinearLayout
                    // raises ClassCastException here.
                    return new ThreeKeysViewBinding((LinearLayout) view, button, button2, button3);
                }
            }
        }
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ThreeKeysViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ThreeKeysViewBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the inflater can build layout params for it, and attaching
        // is left to the explicit addView below. When z is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.three_keys_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
