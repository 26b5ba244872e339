/*
 * Holds typed references to the six child views of the fragment_guide layout under a
 * ConstraintLayout root. The inflate overloads create the layout and pass its root to bind. bind
 * finds each child by ID in a fixed order and either returns a complete binding or throws, naming
 * the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

/**
 * Created only through bind, so all six view fields are non-null once a caller has an instance.
 */
public final class FragmentGuideBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGuide;

    @NonNull
    public final ImageView ivIntroLeft;

    @NonNull
    public final ImageView ivIntroRight;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final TextView tvContentIntro;

    @NonNull
    public final TextView tvTitleIntro;

    /**
     * Only assigns fields. Presence and type checks have already been done in bind.
     */
    private FragmentGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuide,
            @NonNull ImageView ivIntroLeft, @NonNull ImageView ivIntroRight,
            @NonNull RelativeLayout relativeLayout2, @NonNull TextView tvContentIntro,
            @NonNull TextView tvTitleIntro) {
        this.rootView = rootView;
        this.ivGuide = ivGuide;
        this.ivIntroLeft = ivIntroLeft;
        this.ivIntroRight = ivIntroRight;
        this.relativeLayout2 = relativeLayout2;
        this.tvContentIntro = tvContentIntro;
        this.tvTitleIntro = tvTitleIntro;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout root, which bind needs.
        // Attaching, when requested, is done on the next line.
        View root = inflater.inflate(R.layout.fragment_guide, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must supply a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order below and stop at the first miss. Example: if iv_intro_left and
        // tv_title_intro are both absent, id is R.id.iv_intro_left at the break, and only that
        // name appears in the message.
        missingId: {
            id = R.id.ivGuide;
            // Searches only the descendants of rootView. A view with this ID of a non-ImageView
            // class raises ClassCastException on assignment.
            ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide == null) {
                break missingId;
            }

            id = R.id.iv_intro_left;
            ImageView ivIntroLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivIntroLeft == null) {
                break missingId;
            }

            id = R.id.iv_intro_right;
            ImageView ivIntroRight = ViewBindings.findChildViewById(rootView, id);
            if (ivIntroRight == null) {
                break missingId;
            }

            id = R.id.relativeLayout2;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.tv_content_intro;
            TextView tvContentIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvContentIntro == null) {
                break missingId;
            }

            id = R.id.tv_title_intro;
            TextView tvTitleIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleIntro == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws after all lookups
            // have passed.
            return new FragmentGuideBinding((ConstraintLayout) rootView, ivGuide, ivIntroLeft,
                    ivIntroRight, relativeLayout2, tvContentIntro, tvTitleIntro);
        }
        // Turns the numeric ID left in id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
