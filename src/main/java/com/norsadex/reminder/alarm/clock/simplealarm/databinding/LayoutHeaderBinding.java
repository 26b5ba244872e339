/*
 * Binds the layout_header layout, a RelativeLayout root with a back ImageView and two TextViews
 * (txtSave and txtTitleHeader), to final fields. inflate creates the views, adds them to a parent
 * when requested, and delegates to bind. bind looks up the back icon, the save text and the title
 * text in that order. It returns a fully populated binding or throws on the first view it cannot
 * find.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutHeaderBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView icBack;
    @NonNull
    public final TextView txtSave;
    @NonNull
    public final TextView txtTitleHeader;

    /**
     * Private so a binding is only made by bind with all three children found.
     */
    private LayoutHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icBack, @NonNull TextView txtSave,
            @NonNull TextView txtTitleHeader) {
        this.rootView = rootView;
        this.icBack = icBack;
        this.txtSave = txtSave;
        this.txtTitleHeader = txtTitleHeader;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, and attaching happens below through addView. A null
        // parent with attachToParent true therefore fails there.
        View root = inflater.inflate(R.layout.layout_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is not found.
        int id;
        missingId: {
            id = R.id.ic_back;
            ImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.txtSave;
            TextView txtSave = ViewBindings.findChildViewById(rootView, id);
            if (txtSave == null) {
                break missingId;
            }

            id = R.id.txtTitleHeader;
            TextView txtTitleHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleHeader == null) {
                break missingId;
            }

            // The header layout's root must be a RelativeLayout, or this throws a
            // ClassCastException.
            return new LayoutHeaderBinding((RelativeLayout) rootView, icBack, txtSave, txtTitleHeader);
        }
        // Example: with ic_back present but txtSave absent, id holds R.id.txtSave and
        // txtTitleHeader is not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
