/*
 * Holds typed references into the time_picker_dialog layout: a LinearLayout root with cancel and
 * set Buttons and the app's own TimePicker view. Instances come only from bind, reached directly
 * or through inflate. bind resolves the three children by id in a fixed order and throws if any is
 * absent, so every field is non-null once constructed.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.norsadex.reminder.alarm.clock.simplealarm.view.TimePicker;

import androidx.viewbinding.ViewBindings;

public final class TimePickerDialogBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button setButton;
    @NonNull
    public final TimePicker timePicker;
    @NonNull
    private final LinearLayout rootView;

    private TimePickerDialogBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull Button button2, @NonNull TimePicker timePicker) {
        this.rootView = linearLayout;
        this.cancelButton = button;
        this.setButton = button2;
        // The import resolves TimePicker to the app's view class in the view package, not
        // android.widget.TimePicker, so the child with id time_picker must be of that class.
        this.timePicker = timePicker;
    }

    @NonNull
    public static TimePickerDialogBinding bind(@NonNull View view) {
        String str = "Missing required view with ID: ";
        // Lookups run cancel_button, set_button, time_picker. i is updated before each one, so the
        // NullPointerException names the first child not found, and the children after it are not
        // searched.
        int i = R.id.cancel_button;
        Button button = ViewBindings.findChildViewById(view, R.id.cancel_button);
        if (button != null) {
            i = R.id.set_button;
            Button button2 = ViewBindings.findChildViewById(view, R.id.set_button);
            if (button2 != null) {
                i = R.id.time_picker;
                TimePicker timePicker = ViewBindings.findChildViewById(view, R.id.time_picker);
                if (timePicker != null) {
                    // The root is cast unchecked, so a root that is not a LinearLayout fails with
                    // ClassCastException only after all three children are found.
                    return new TimePickerDialogBinding((LinearLayout) view, button, button2, timePicker);
                }
            }
        }
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TimePickerDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TimePickerDialogBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the view joins viewGroup only through the addView below, when
        // z is true. Passing z true with a null viewGroup fails at that call.
        View inflate = layoutInflater.inflate(R.layout.time_picker_dialog, viewGroup, false);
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
