/*
 * Finds the views of the activity_auto_silence layout by ID and keeps them as typed, final
 * references, so screen code can reach each widget without repeated lookups or casts. A caller
 * either inflates the layout through one of the inflate methods, which hand the new root to bind,
 * or passes an already inflated root straight to bind. bind looks up the eighteen child IDs in a
 * fixed order and builds the holder only when every one is found; otherwise it throws, naming the
 * first ID that was not found. The object holds no other state, and its references are set once in
 * the private constructor and never reassigned.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAutoSilenceBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot so callers cannot
     * replace it; bind casts it to ConstraintLayout, so a root of any other type fails there with
     * a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View banner;

    @NonNull
    public final FrameLayout frAds;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final FrameLayout linBanner;

    @NonNull
    public final RadioGroup radio;

    @NonNull
    public final RadioButton rd10;

    @NonNull
    public final RadioButton rd15;

    @NonNull
    public final RadioButton rd20;

    @NonNull
    public final RadioButton rd25;

    @NonNull
    public final RadioButton rd30;

    @NonNull
    public final RadioButton rd5;

    @NonNull
    public final RadioButton rdOff;

    @NonNull
    public final RelativeLayout reToolbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView tvSave;

    @NonNull
    public final TextView tvTitleToolbar;

    @NonNull
    public final TextView tvView;

    @NonNull
    public final View view;

    private ActivityAutoSilenceBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
            @NonNull FrameLayout frAds, @NonNull ImageView icBack, @NonNull FrameLayout linBanner,
            @NonNull RadioGroup radio, @NonNull RadioButton rd10, @NonNull RadioButton rd15,
            @NonNull RadioButton rd20, @NonNull RadioButton rd25, @NonNull RadioButton rd30,
            @NonNull RadioButton rd5, @NonNull RadioButton rdOff, @NonNull RelativeLayout reToolbar,
            @NonNull TextView title, @NonNull ImageView tvSave, @NonNull TextView tvTitleToolbar,
            @NonNull TextView tvView, @NonNull View view) {
        this.rootView = rootView;
        this.banner = banner;
        this.frAds = frAds;
        this.icBack = icBack;
        this.linBanner = linBanner;
        this.radio = radio;
        this.rd10 = rd10;
        this.rd15 = rd15;
        this.rd20 = rd20;
        this.rd25 = rd25;
        this.rd30 = rd30;
        this.rd5 = rd5;
        this.rdOff = rdOff;
        this.reToolbar = reToolbar;
        this.title = title;
        this.tvSave = tvSave;
        this.tvTitleToolbar = tvTitleToolbar;
        this.tvView = tvView;
        this.view = view;
    }

    /**
     * Returns the same root that was passed to bind, which an activity can hand to setContentView
     * to show the layout.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a container
     * and the caller decides where it is placed.
     */
    @NonNull
    public static ActivityAutoSilenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls addView
     * on it directly.
     */
    @NonNull
    public static ActivityAutoSilenceBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching by hand afterwards lets the inflater still use parent
        // to build layout params while this method controls the attach, and keeps the returned
        // view equal to the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_auto_silence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The fresh root goes through the same lookups as an externally supplied one, so a layout
        // missing any ID throws here, after any attach to parent has already happened.
        return bind(root);
    }

    /**
     * Throws NullPointerException, not returns null, when any required child is absent, and a root
     * that is not a ConstraintLayout fails the final cast.
     */
    @NonNull
    public static ActivityAutoSilenceBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so breaking out of this labeled block
        // leaves id holding the first ID that was not found and the code after the block can
        // report it. Lookups search below rootView, not rootView itself.
        missingId: {
            id = R.id.banner;
            View banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.fr_ads;
            FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
            if (frAds == null) {
                break missingId;
            }
            id = R.id.ic_back;
            ImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }
            id = R.id.lin_banner;
            FrameLayout linBanner = ViewBindings.findChildViewById(rootView, id);
            if (linBanner == null) {
                break missingId;
            }
            id = R.id.radio;
            RadioGroup radio = ViewBindings.findChildViewById(rootView, id);
            if (radio == null) {
                break missingId;
            }
            id = R.id.rd_10;
            RadioButton rd10 = ViewBindings.findChildViewById(rootView, id);
            if (rd10 == null) {
                break missingId;
            }
            id = R.id.rd_15;
            RadioButton rd15 = ViewBindings.findChildViewById(rootView, id);
            if (rd15 == null) {
                break missingId;
            }
            id = R.id.rd_20;
            RadioButton rd20 = ViewBindings.findChildViewById(rootView, id);
            if (rd20 == null) {
                break missingId;
            }
            id = R.id.rd_25;
            RadioButton rd25 = ViewBindings.findChildViewById(rootView, id);
            if (rd25 == null) {
                break missingId;
            }
            id = R.id.rd_30;
            RadioButton rd30 = ViewBindings.findChildViewById(rootView, id);
            if (rd30 == null) {
                break missingId;
            }
            id = R.id.rd_5;
            RadioButton rd5 = ViewBindings.findChildViewById(rootView, id);
            if (rd5 == null) {
                break missingId;
            }
            id = R.id.rd_off;
            RadioButton rdOff = ViewBindings.findChildViewById(rootView, id);
            if (rdOff == null) {
                break missingId;
            }
            id = R.id.re_toolbar;
            RelativeLayout reToolbar = ViewBindings.findChildViewById(rootView, id);
            if (reToolbar == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.tv_save;
            ImageView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }
            id = R.id.tv_title_toolbar;
            TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleToolbar == null) {
                break missingId;
            }
            id = R.id.tv_view;
            TextView tvView = ViewBindings.findChildViewById(rootView, id);
            if (tvView == null) {
                break missingId;
            }
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // Reached only when all eighteen lookups succeeded; the argument order must match the
            // constructor's parameter order, since several share a type and a swap would not fail
            // to compile.
            return new ActivityAutoSilenceBinding((ConstraintLayout) rootView, banner, frAds,
                    icBack, linBanner, radio, rd10, rd15, rd20, rd25, rd30, rd5, rdOff, reToolbar,
                    title, tvSave, tvTitleToolbar, tvView, view);
        }
        // Turns the numeric ID into its full resource name, for example package:id/rd_off if that
        // lookup failed, so the message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
