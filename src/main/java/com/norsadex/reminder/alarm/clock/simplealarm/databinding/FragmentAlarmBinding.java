/*
 * Holds typed references to the thirteen child views of the fragment_alarm layout, so callers can
 * reach them without looking each one up by ID. Both inflate overloads create the layout and hand
 * its root to bind. bind looks up each child by ID in a fixed order and builds an instance only if
 * every lookup succeeds. Otherwise it throws, naming the first ID it could not find. getRoot
 * returns the same root object that was passed to bind.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, so every public field holds a
 * view that was actually found under the root.
 */
public final class FragmentAlarmBinding {
    /**
     * Private and reachable only through getRoot. It is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnChange;

    @NonNull
    public final ImageView imgCreate;

    @NonNull
    public final AppCompatImageView imgNoItem;

    @NonNull
    public final RelativeLayout ivNoItem;

    @NonNull
    public final ImageView ivSun;

    @NonNull
    public final RelativeLayout rlSleep;

    @NonNull
    public final RecyclerView rvAlarm;

    @NonNull
    public final TextView tvBedTime;

    @NonNull
    public final TextView tvNoItem;

    @NonNull
    public final TextView tvOtherAlarm;

    @NonNull
    public final TextView txtContent;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtTitle;

    /**
     * Stores the views that bind has already checked. It does no lookups or checks of its own, and
     * each final field is set exactly once.
     */
    private FragmentAlarmBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnChange, @NonNull ImageView imgCreate,
            @NonNull AppCompatImageView imgNoItem, @NonNull RelativeLayout ivNoItem,
            @NonNull ImageView ivSun, @NonNull RelativeLayout rlSleep,
            @NonNull RecyclerView rvAlarm, @NonNull TextView tvBedTime, @NonNull TextView tvNoItem,
            @NonNull TextView tvOtherAlarm, @NonNull TextView txtContent, @NonNull TextView txtTime,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnChange = btnChange;
        this.imgCreate = imgCreate;
        this.imgNoItem = imgNoItem;
        this.ivNoItem = ivNoItem;
        this.ivSun = ivSun;
        this.rlSleep = rlSleep;
        this.rvAlarm = rvAlarm;
        this.tvBedTime = tvBedTime;
        this.tvNoItem = tvNoItem;
        this.tvOtherAlarm = tvOtherAlarm;
        this.txtContent = txtContent;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container, and the
        // caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because with true LayoutInflater would return
        // parent instead of the layout's root, and bind needs the root. A non-null parent still
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_alarm, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlarmBinding bind(@NonNull View rootView) {
        // Declared outside the block and assigned before each lookup, so after a break it still
        // holds the ID that was not found.
        int id;
        // Any break skips the return and falls through to the throw below, so the lookups stop at
        // the first missing view.
        missingId: {
            id = R.id.btnChange;
            // findChildViewById searches only the views below rootView. Its result is cast to the
            // variable's type, so a view with this ID but of another class fails here with
            // ClassCastException, not the missing-view error.
            AppCompatButton btnChange = ViewBindings.findChildViewById(rootView, id);
            if (btnChange == null) {
                break missingId;
            }

            id = R.id.imgCreate;
            ImageView imgCreate = ViewBindings.findChildViewById(rootView, id);
            if (imgCreate == null) {
                break missingId;
            }

            id = R.id.img_no_item;
            AppCompatImageView imgNoItem = ViewBindings.findChildViewById(rootView, id);
            if (imgNoItem == null) {
                break missingId;
            }

            id = R.id.iv_no_item;
            RelativeLayout ivNoItem = ViewBindings.findChildViewById(rootView, id);
            if (ivNoItem == null) {
                break missingId;
            }

            id = R.id.ivSun;
            ImageView ivSun = ViewBindings.findChildViewById(rootView, id);
            if (ivSun == null) {
                break missingId;
            }

            id = R.id.rlSleep;
            RelativeLayout rlSleep = ViewBindings.findChildViewById(rootView, id);
            if (rlSleep == null) {
                break missingId;
            }

            id = R.id.rv_alarm;
            RecyclerView rvAlarm = ViewBindings.findChildViewById(rootView, id);
            if (rvAlarm == null) {
                break missingId;
            }

            id = R.id.tvBedTime;
            TextView tvBedTime = ViewBindings.findChildViewById(rootView, id);
            if (tvBedTime == null) {
                break missingId;
            }

            id = R.id.tv_no_item;
            TextView tvNoItem = ViewBindings.findChildViewById(rootView, id);
            if (tvNoItem == null) {
                break missingId;
            }

            id = R.id.tv_other_alarm;
            TextView tvOtherAlarm = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherAlarm == null) {
                break missingId;
            }

            id = R.id.txtContent;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed in is not a ConstraintLayout, even when
            // every child was found.
            return new FragmentAlarmBinding((ConstraintLayout) rootView, btnChange, imgCreate,
                    imgNoItem, ivNoItem, ivSun, rlSleep, rvAlarm, tvBedTime, tvNoItem, tvOtherAlarm,
                    txtContent, txtTime, txtTitle);
        }
        // Turns the numeric ID into its "package:type/entry" name, e.g.
        // "com.norsadex.reminder.alarm.clock.simplealarm:id/btnChange", so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if only rv_alarm is absent, the first six lookups succeed and the seventh
        // breaks with id equal to R.id.rv_alarm, so the message ends in "id/rv_alarm".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
