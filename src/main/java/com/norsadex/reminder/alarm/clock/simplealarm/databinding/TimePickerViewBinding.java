/*
 * Binds the time_picker_view layout: a LinearLayout root with a delete ImageButton, a time
 * TextView, an AM/PM label TextView and four included key rows. Rows first, second and third are
 * bound with ThreeKeysViewBinding, and fourth with ThreeKeysViewAmpmBinding. The result is a tree
 * of bindings, so callers reach inner buttons as, for example, first.keyLeft. bind walks the
 * children in a fixed order and builds each nested binding as soon as its root is found.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class TimePickerViewBinding {
    @NonNull
    public final ImageButton delete;
    @NonNull
    public final ThreeKeysViewBinding first;
    /**
     * Typed separately from the other three rows, so code that treats the rows alike cannot loop
     * over all four with one type.
     */
    @NonNull
    public final ThreeKeysViewAmpmBinding fourth;
    @NonNull
    public final ThreeKeysViewBinding second;
    @NonNull
    public final ThreeKeysViewBinding third;
    @NonNull
    public final TextView timePickerAmpmLabel;
    @NonNull
    public final TextView timePickerTime;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Parameter order is root, delete, first, fourth, second, third, ampm label, time. The three
     * ThreeKeysViewBinding parameters share a type, so a swapped argument in bind would compile
     * but bind the wrong row.
     */
    private TimePickerViewBinding(@NonNull LinearLayout linearLayout, @NonNull ImageButton imageButton, @NonNull ThreeKeysViewBinding threeKeysViewBinding, @NonNull ThreeKeysViewAmpmBinding threeKeysViewAmpmBinding, @NonNull ThreeKeysViewBinding threeKeysViewBinding2, @NonNull ThreeKeysViewBinding threeKeysViewBinding3, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.delete = imageButton;
        this.first = threeKeysViewBinding;
        this.fourth = threeKeysViewAmpmBinding;
        this.second = threeKeysViewBinding2;
        this.third = threeKeysViewBinding3;
        this.timePickerAmpmLabel = textView;
        this.timePickerTime = textView2;
    }

    @NonNull
    public static TimePickerViewBinding bind(@NonNull View view) {
        String str = "Missing required view with ID: ";
        // Lookups run delete, first, fourth, second, third, time_picker_ampm_label,
        // time_picker_time. i tracks the id being sought, so the exception names the first gap in
        // this order.
        int i = R.id.delete;
        ImageButton imageButton = ViewBindings.findChildViewById(view, R.id.delete);
        if (imageButton != null) {
            i = R.id.first;
            View firstView = ViewBindings.findChildViewById(view, R.id.first);
            if (firstView != null) {
                // Each nested bind runs before the next outer lookup. A row that is found but
                // lacks one of its own keys therefore throws from the nested bind with that key's
                // id, for example key_right, before fourth or anything later is searched.
                ThreeKeysViewBinding firstBinding = ThreeKeysViewBinding.bind(firstView);
                i = R.id.fourth;
                View fourthView = ViewBindings.findChildViewById(view, R.id.fourth);
                if (fourthView != null) {
                    ThreeKeysViewAmpmBinding fourthBinding = ThreeKeysViewAmpmBinding.bind(fourthView);
                    i = R.id.second;
                    View secondView = ViewBindings.findChildViewById(view, R.id.second);
                    if (secondView != null) {
                        ThreeKeysViewBinding secondBinding = ThreeKeysViewBinding.bind(secondView);
                        i = R.id.third;
                        View thirdView = ViewBindings.findChildViewById(view, R.id.third);
                        if (thirdView != null) {
                            ThreeKeysViewBinding thirdBinding = ThreeKeysViewBinding.bind(thirdView);
                            i = R.id.time_picker_ampm_label;
                            TextView textView = ViewBindings.findChildViewById(view, R.id.time_picker_ampm_label);
                            if (textView != null) {
                                i = R.id.time_picker_time;
                                TextView textView2 = ViewBindings.findChildViewById(view, R.id.time_picker_time);
                                if (textView2 != null) {
                                    // The root is cast to LinearLayout unchecked, so a wrong root
                                    // type fails with ClassCastException only after all seven
                                    // children are found.
                                    return new TimePickerViewBinding((LinearLayout) view, imageButton, firstBinding, fourthBinding, secondBinding, thirdBinding, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TimePickerViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TimePickerViewBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached and added to viewGroup only when z is true. In that case viewGroup
        // must be non-null.
        View inflate = layoutInflater.inflate(R.layout.time_picker_view, viewGroup, false);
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
