/*
 * Binds the fragment_timer layout to typed, final references: three WheelViews, a ProgressBar, a
 * countdown TextView, five Buttons, ringtone and vibrate layouts with a CustomSwitch, plus several
 * containers and a Guideline. Either inflate overload inflates the layout, may add the root to a
 * parent, and hands the root to bind. bind resolves each id in a fixed order and either builds the
 * holder or throws, naming the first id it could not find. After construction the holder has no
 * mutable state and calls no method on the views it stores.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.norsadex.reminder.alarm.clock.simplealarm.customview.CustomSwitch;
import com.google.android.flexbox.FlexboxLayout;
import com.kevin.wheel.WheelView;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind or the inflate overloads. bind
 * calls it only after every lookup has returned a view, so every public field is non-null and
 * stays fixed for the life of the binding.
 */
public final class FragmentTimerBinding {
    @NonNull
    public final FrameLayout frAds;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final WheelView hourWheelView;
    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final LinearLayout llRingtoneNameAndNextIcon;
    @NonNull
    public final WheelView minuteWheelView;
    @NonNull
    public final ProgressBar pbTime;
    @NonNull
    public final FlexboxLayout relativeLayout;
    @NonNull
    public final TextView ringtoneText;
    @NonNull
    public final ConstraintLayout ringtonesLayout;
    @NonNull
    public final ConstraintLayout root1;
    @NonNull
    public final ConstraintLayout root2;
    @NonNull
    public final WheelView secondWheelView;
    @NonNull
    public final ConstraintLayout textView10;
    @NonNull
    public final ConstraintLayout textView9;
    @NonNull
    public final TextView textViewCountdown;
    @NonNull
    public final Button tvCancel;
    @NonNull
    public final Button tvPause;
    @NonNull
    public final Button tvResume;
    @NonNull
    public final TextView tvRingtoneValue;
    @NonNull
    public final Button tvStart;
    @NonNull
    public final Button tvStop;
    @NonNull
    public final ConstraintLayout vibrateLayout;
    @NonNull
    public final CustomSwitch vibrateSwitch;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameters follow the field declaration order. Many share a type: six ConstraintLayouts
     * besides the root, five Buttons, three WheelViews and three TextViews. Swapping two of the
     * same type here or at the call in bind would still compile and silently mix up views.
     */
    private FragmentTimerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frAds,
            @NonNull Guideline guideline3,
            @NonNull WheelView hourWheelView,
            @NonNull LinearLayout linearLayout5,
            @NonNull LinearLayout llRingtoneNameAndNextIcon,
            @NonNull WheelView minuteWheelView,
            @NonNull ProgressBar pbTime,
            @NonNull FlexboxLayout relativeLayout,
            @NonNull TextView ringtoneText,
            @NonNull ConstraintLayout ringtonesLayout,
            @NonNull ConstraintLayout root1,
            @NonNull ConstraintLayout root2,
            @NonNull WheelView secondWheelView, @NonNull ConstraintLayout textView10, @NonNull ConstraintLayout textView9,
            @NonNull TextView textViewCountdown, @NonNull Button tvCancel, @NonNull Button tvPause, @NonNull Button tvResume,
            @NonNull TextView tvRingtoneValue, @NonNull Button tvStart, @NonNull Button tvStop,
            @NonNull ConstraintLayout vibrateLayout, @NonNull CustomSwitch vibrateSwitch) {
        this.rootView = rootView;
        this.frAds = frAds;
        this.guideline3 = guideline3;
        this.hourWheelView = hourWheelView;
        this.linearLayout5 = linearLayout5;
        this.llRingtoneNameAndNextIcon = llRingtoneNameAndNextIcon;
        this.minuteWheelView = minuteWheelView;
        this.pbTime = pbTime;
        this.relativeLayout = relativeLayout;
        this.ringtoneText = ringtoneText;
        this.ringtonesLayout = ringtonesLayout;
        this.root1 = root1;
        this.root2 = root2;
        this.secondWheelView = secondWheelView;
        this.textView10 = textView10;
        this.textView9 = textView9;
        this.textViewCountdown = textViewCountdown;
        this.tvCancel = tvCancel;
        this.tvPause = tvPause;
        this.tvResume = tvResume;
        this.tvRingtoneValue = tvRingtoneValue;
        this.tvStart = tvStart;
        this.tvStop = tvStop;
        this.vibrateLayout = vibrateLayout;
        this.vibrateSwitch = vibrateSwitch;
    }

    /**
     * Resolves twenty-four child ids under rootView in field order and returns a binding only when
     * every one is present; the first absent id ends the search.
     */
    @NonNull
    public static FragmentTimerBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // break missingId leaves this block with id still set to the failed lookup, which skips
        // the return; only a break reaches the throw below the block.
        missingId: {
            id = R.id.fr_ads;
            // findChildViewById searches rootView's children and their subtrees, not rootView
            // itself, and returns null when nothing matches. Its generic result is cast at this
            // assignment, so a view of another type with this id throws ClassCastException instead
            // of breaking out.
            FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
            if (frAds == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            // Lookups stop at the first gap. If fr_ads and guideline3 resolve but hour_wheel_view
            // does not, id is R.id.hour_wheel_view when the break fires. Later views such as
            // tvStart are never searched, so the message names only that one id.
            id = R.id.hour_wheel_view;
            WheelView hourWheelView = ViewBindings.findChildViewById(rootView, id);
            if (hourWheelView == null) {
                break missingId;
            }

            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = R.id.ll_ringtone_name_and_next_icon;
            LinearLayout llRingtoneNameAndNextIcon = ViewBindings.findChildViewById(rootView, id);
            if (llRingtoneNameAndNextIcon == null) {
                break missingId;
            }

            id = R.id.minute_wheel_view;
            WheelView minuteWheelView = ViewBindings.findChildViewById(rootView, id);
            if (minuteWheelView == null) {
                break missingId;
            }

            id = R.id.pb_Time;
            ProgressBar pbTime = ViewBindings.findChildViewById(rootView, id);
            if (pbTime == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            FlexboxLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.ringtone_text;
            TextView ringtoneText = ViewBindings.findChildViewById(rootView, id);
            if (ringtoneText == null) {
                break missingId;
            }

            id = R.id.ringtones_layout;
            ConstraintLayout ringtonesLayout = ViewBindings.findChildViewById(rootView, id);
            if (ringtonesLayout == null) {
                break missingId;
            }

            id = R.id.root1;
            ConstraintLayout root1 = ViewBindings.findChildViewById(rootView, id);
            if (root1 == null) {
                break missingId;
            }

            id = R.id.root2;
            ConstraintLayout root2 = ViewBindings.findChildViewById(rootView, id);
            if (root2 == null) {
                break missingId;
            }

            id = R.id.second_wheel_view;
            WheelView secondWheelView = ViewBindings.findChildViewById(rootView, id);
            if (secondWheelView == null) {
                break missingId;
            }

            id = R.id.textView10;
            ConstraintLayout textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView9;
            ConstraintLayout textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.text_view_countdown;
            TextView textViewCountdown = ViewBindings.findChildViewById(rootView, id);
            if (textViewCountdown == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            Button tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvPause;
            Button tvPause = ViewBindings.findChildViewById(rootView, id);
            if (tvPause == null) {
                break missingId;
            }

            id = R.id.tvResume;
            Button tvResume = ViewBindings.findChildViewById(rootView, id);
            if (tvResume == null) {
                break missingId;
            }

            id = R.id.tv_ringtone_value;
            TextView tvRingtoneValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRingtoneValue == null) {
                break missingId;
            }

            id = R.id.tvStart;
            Button tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tvStop;
            Button tvStop = ViewBindings.findChildViewById(rootView, id);
            if (tvStop == null) {
                break missingId;
            }

            id = R.id.vibrate_layout;
            ConstraintLayout vibrateLayout = ViewBindings.findChildViewById(rootView, id);
            if (vibrateLayout == null) {
                break missingId;
            }

            id = R.id.vibrate_switch;
            CustomSwitch vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (vibrateSwitch == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // though every lookup passed.
            return new FragmentTimerBinding((ConstraintLayout) rootView, frAds, guideline3, hourWheelView,
                    linearLayout5, llRingtoneNameAndNextIcon, minuteWheelView, pbTime, relativeLayout, ringtoneText,
                    ringtonesLayout, root1, root2, secondWheelView, textView10, textView9, textViewCountdown, tvCancel,
                    tvPause, tvResume, tvRingtoneValue, tvStart, tvStop, vibrateLayout, vibrateSwitch);
        }
        // getResourceName yields the package:type/entry form, so for a missing tvStop the message
        // ends in id/tvStop rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root gets no parent-made
     * LayoutParams and the addView branch is never taken.
     */
    @NonNull
    public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // With attachToRoot false, parent still supplies LayoutParams for the root, and inflate
        // returns the layout's own root. Passing true would return parent instead, and bind would
        // then search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here after attachToParent was true, the inflated view has already been
        // added to parent.
        return bind(root);
    }
}
