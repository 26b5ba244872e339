/*
 * Holds typed references to eleven child views of the fragment_stop_watch layout, whose root is a
 * NestedScrollView. The inflate overloads create the layout and pass the root to bind. bind finds
 * each child by ID in a fixed order and returns a binding only if all are present. Otherwise it
 * throws with the first missing ID's name.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentStopWatchBinding {
    /**
     * The view passed to bind, cast to NestedScrollView. It is a different object from the
     * nestedScrollView field.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FrameLayout frAds;

    /**
     * A Guideline is a View subclass, so it is found by ID like the others and must be present for
     * bind to succeed.
     */
    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final ImageView imageView9;

    /**
     * Found with findChildViewById, which searches only below the root. This is therefore a
     * NestedScrollView nested inside rootView, not the root itself.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView rcvStop;

    @NonNull
    public final TextView textViewCountdown;

    @NonNull
    public final Button tvLap;

    @NonNull
    public final Button tvPause;

    @NonNull
    public final Button tvReset;

    @NonNull
    public final Button tvResume;

    @NonNull
    public final Button tvStart;

    /**
     * Only assigns fields. Every argument was checked as present and of the right type in bind.
     */
    private FragmentStopWatchBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout frAds,
            @NonNull Guideline guideline3, @NonNull ImageView imageView9,
            @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rcvStop,
            @NonNull TextView textViewCountdown, @NonNull Button tvLap, @NonNull Button tvPause,
            @NonNull Button tvReset, @NonNull Button tvResume, @NonNull Button tvStart) {
        this.rootView = rootView;
        this.frAds = frAds;
        this.guideline3 = guideline3;
        this.imageView9 = imageView9;
        this.nestedScrollView = nestedScrollView;
        this.rcvStop = rcvStop;
        this.textViewCountdown = textViewCountdown;
        this.tvLap = tvLap;
        this.tvPause = tvPause;
        this.tvReset = tvReset;
        this.tvResume = tvResume;
        this.tvStart = tvStart;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStopWatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStopWatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout root for bind. A non-null parent still
        // provides layout params.
        View root = inflater.inflate(R.layout.fragment_stop_watch, parent, false);
        // Attaching with a null parent fails at addView, so parent is required when attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStopWatchBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order below and stop at the first miss. Example: with tvPause and
        // tvResume both absent, the message names only tvPause.
        missingId: {
            id = R.id.fr_ads;
            FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
            if (frAds == null) {
                break missingId;
            }

            id = R.id.guideline3;
            // A view with this ID of another class raises ClassCastException on this assignment
            // rather than the missing-view error.
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            // The root's own ID is never matched here, because the search covers descendants only.
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.rcvStop;
            RecyclerView rcvStop = ViewBindings.findChildViewById(rootView, id);
            if (rcvStop == null) {
                break missingId;
            }

            id = R.id.text_view_countdown;
            TextView textViewCountdown = ViewBindings.findChildViewById(rootView, id);
            if (textViewCountdown == null) {
                break missingId;
            }

            id = R.id.tvLap;
            Button tvLap = ViewBindings.findChildViewById(rootView, id);
            if (tvLap == null) {
                break missingId;
            }

            id = R.id.tvPause;
            Button tvPause = ViewBindings.findChildViewById(rootView, id);
            if (tvPause == null) {
                break missingId;
            }

            id = R.id.tvReset;
            Button tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tvResume;
            Button tvResume = ViewBindings.findChildViewById(rootView, id);
            if (tvResume == null) {
                break missingId;
            }

            id = R.id.tvStart;
            Button tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The root must be a NestedScrollView,
            // or this cast throws.
            return new FragmentStopWatchBinding((NestedScrollView) rootView, frAds, guideline3,
                    imageView9, nestedScrollView, rcvStop, textViewCountdown, tvLap, tvPause,
                    tvReset, tvResume, tvStart);
        }
        // Converts the ID still held in id into its resource name, so the message says which view
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
