/*
 * Holds typed references to eleven child views of the fragment_sleep_sound layout under a
 * ConstraintLayout root. Either inflate overload creates the layout and calls bind. bind checks
 * each ID in a fixed order and builds the binding only when every view is present. Otherwise it
 * throws with the resource name of the first ID not found.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSleepSoundBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class with this ID satisfies the lookup.
     */
    @NonNull
    public final View banner;

    @NonNull
    public final CardView cardView2;

    @NonNull
    public final ImageView imageView14;

    @NonNull
    public final ImageView imageView15;

    /**
     * Typed as CardView. The view with this ID must be a CardView, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final CardView imageView16;

    @NonNull
    public final FrameLayout linBanner;

    @NonNull
    public final ImageView more3;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final Button tvStart;

    @NonNull
    public final TextView tvTime;

    /**
     * Keeps the already-checked views. No lookup or validation happens here.
     */
    private FragmentSleepSoundBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
            @NonNull CardView cardView2, @NonNull ImageView imageView14,
            @NonNull ImageView imageView15, @NonNull CardView imageView16,
            @NonNull FrameLayout linBanner, @NonNull ImageView more3, @NonNull TextView textView5,
            @NonNull TextView tvName, @NonNull Button tvStart, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.banner = banner;
        this.cardView2 = cardView2;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.linBanner = linBanner;
        this.more3 = more3;
        this.textView5 = textView5;
        this.tvName = tvName;
        this.tvStart = tvStart;
        this.tvTime = tvTime;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSleepSoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSleepSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout root, not parent, comes back for bind.
        View root = inflater.inflate(R.layout.fragment_sleep_sound, parent, false);
        // parent must not be null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSleepSoundBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out to the throw with id still set to that lookup's ID. Later
        // IDs are never checked.
        missingId: {
            id = R.id.banner;
            // findChildViewById looks only below rootView, so an ID that belongs to the root view
            // itself is not found here.
            View banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.cardView2;
            CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.imageView14;
            ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }

            id = R.id.imageView15;
            ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
            if (imageView15 == null) {
                break missingId;
            }

            id = R.id.imageView16;
            // Example: if imageView16 exists but is an ImageView rather than a CardView, this line
            // throws ClassCastException instead of the missing-view error.
            CardView imageView16 = ViewBindings.findChildViewById(rootView, id);
            if (imageView16 == null) {
                break missingId;
            }

            id = R.id.lin_banner;
            FrameLayout linBanner = ViewBindings.findChildViewById(rootView, id);
            if (linBanner == null) {
                break missingId;
            }

            id = R.id.more3;
            ImageView more3 = ViewBindings.findChildViewById(rootView, id);
            if (more3 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvStart;
            Button tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null. The root must be a
            // ConstraintLayout for this cast to succeed.
            return new FragmentSleepSoundBinding((ConstraintLayout) rootView, banner, cardView2,
                    imageView14, imageView15, imageView16, linBanner, more3, textView5, tvName,
                    tvStart, tvTime);
        }
        // Example: if tvStart is absent, id is R.id.tvStart here, and its resource name is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
