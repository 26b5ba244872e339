/*
 * Binds the item_language_start layout, whose RelativeLayout root holds an ImageView, a
 * RadioButton and a TextView. inflate creates the layout and passes the root to bind. bind looks
 * up the three child ids, uses the root itself as layoutItem, and throws a NullPointerException
 * naming the first child id not found.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ItemLanguageStartBinding {
    @NonNull
    public final ImageView icLang;
    /**
     * This is the same RelativeLayout as the binding's root; bind casts it from rootView rather
     * than looking it up by id.
     */
    @NonNull
    public final RelativeLayout layoutItem;
    @NonNull
    public final RadioButton rdbCheck;
    @NonNull
    public final TextView tvLang;
    @NonNull
    private final RelativeLayout rootView;

    private ItemLanguageStartBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView icLang,
            @NonNull RelativeLayout layoutItem,
            @NonNull RadioButton rdbCheck, @NonNull TextView tvLang) {
        this.rootView = rootView;
        this.icLang = icLang;
        this.layoutItem = layoutItem;
        this.rdbCheck = rdbCheck;
        this.tvLang = tvLang;
    }

    @NonNull
    public static ItemLanguageStartBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.icLang;
            ImageView icLang = ViewBindings.findChildViewById(rootView, id);
            if (icLang == null) {
                break missingId;
            }

            // This step involves no search, so it can never break out. The exception can therefore
            // only name icLang, rdbCheck or tvLang.
            RelativeLayout layoutItem = (RelativeLayout) rootView;

            id = R.id.rdbCheck;
            // Typed as RadioButton, so a CheckBox or other non-RadioButton view under
            // R.id.rdbCheck fails the cast at this line with ClassCastException rather than
            // reaching the break.
            RadioButton rdbCheck = ViewBindings.findChildViewById(rootView, id);
            if (rdbCheck == null) {
                break missingId;
            }

            id = R.id.tvLang;
            TextView tvLang = ViewBindings.findChildViewById(rootView, id);
            if (tvLang == null) {
                break missingId;
            }

            return new ItemLanguageStartBinding((RelativeLayout) rootView, icLang, layoutItem, rdbCheck, tvLang);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemLanguageStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageStartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // parent may be null only when attachToParent is false; either way, the inflated root
        // rather than parent goes to bind.
        View root = inflater.inflate(R.layout.item_language_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
