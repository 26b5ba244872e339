/*
 * Wraps the title_volumes layout, whose LinearLayout root has no children referenced by id, so the
 * binding exposes only getRoot.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import java.util.Objects;

public final class TitleVolumesBinding {
    @NonNull
    private final LinearLayout rootView;

    private TitleVolumesBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static TitleVolumesBinding bind(@NonNull View view) {
        // With no child lookups, the only checks are this null test, which throws
        // NullPointerException with the message rootView, and the cast below, which throws
        // ClassCastException for a root that is not a LinearLayout.
        Objects.requireNonNull(view, "rootView");
        return new TitleVolumesBinding((LinearLayout) view);
    }

    @NonNull
    public static TitleVolumesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TitleVolumesBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached and added to viewGroup only when z is true, which requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.title_volumes, viewGroup, false);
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
