/*
 * Binds the layout_item_day_bed_time layout, a LinearLayout root with one TextView, txtDay.
 * inflate builds the views and passes the root to bind. bind looks up txtDay and returns the
 * binding, or throws if txtDay is missing.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutItemDayBedTimeBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView txtDay;

    /**
     * Only bind calls this, after txtDay was found.
     */
    private LayoutItemDayBedTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDay) {
        this.rootView = rootView;
        this.txtDay = txtDay;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemDayBedTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemDayBedTimeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params at this step. With attachToParent true, addView below
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_item_day_bed_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemDayBedTimeBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is not found.
        int id;
        missingId: {
            id = R.id.txtDay;
            TextView txtDay = ViewBindings.findChildViewById(rootView, id);
            if (txtDay == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new LayoutItemDayBedTimeBinding((LinearLayout) rootView, txtDay);
        }
        // Only one child is required, so the reported ID can only be txtDay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
