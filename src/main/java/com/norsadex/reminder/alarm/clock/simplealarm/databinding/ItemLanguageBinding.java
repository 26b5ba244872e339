/*
 * Binds the item_language layout, whose LinearLayout root holds two ImageViews and a TextView.
 * inflate creates the layout and hands its root to bind. bind finds the three child ids, reuses
 * the root itself as layoutItem, and throws naming the first child id it cannot find.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ItemLanguageBinding {
    @NonNull
    public final ImageView icLang;
    @NonNull
    public final ImageView imgCheck;
    /**
     * The same object as the root returned by getRootView, not a separate child, so changes made
     * through either reference affect one view.
     */
    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    public final TextView txtName;
    @NonNull
    private final LinearLayout rootView;

    private ItemLanguageBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView icLang,
            @NonNull ImageView imgCheck,
            @NonNull LinearLayout layoutItem, @NonNull TextView txtName) {
        this.rootView = rootView;
        this.icLang = icLang;
        this.imgCheck = imgCheck;
        this.layoutItem = layoutItem;
        this.txtName = txtName;
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.icLang;
            ImageView icLang = ViewBindings.findChildViewById(rootView, id);
            if (icLang == null) {
                break missingId;
            }

            id = R.id.imgCheck;
            ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck == null) {
                break missingId;
            }

            // No lookup happens here. findChildViewById searches only below rootView, so the root
            // cannot be found by its own id and is cast directly. id still holds R.id.imgCheck at
            // this point, but the next lookup overwrites it before any break.
            LinearLayout layoutItem = (LinearLayout) rootView;

            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // rootView is passed twice: once as the private root and once as layoutItem.
            return new ItemLanguageBinding((LinearLayout) rootView, icLang, imgCheck, layoutItem, txtName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Only the layout's root is bound; parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
