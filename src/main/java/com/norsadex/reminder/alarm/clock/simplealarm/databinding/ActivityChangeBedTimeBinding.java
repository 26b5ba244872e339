/*
 * Looks up the widgets of the activity_change_bed_time layout by ID and holds them as typed, final
 * references, including switches, a seek bar, a recycler view, several custom views and a nested
 * holder for an included header. Callers reach it through inflate, which inflates the layout and
 * passes the root on, or by giving an existing root to bind directly. bind checks the twenty-six
 * IDs one after another in a fixed order, wraps the header view in its own binding on the way, and
 * builds the holder only when every lookup succeeded. When any lookup fails it throws with the
 * resource name of that ID, and no partial holder is ever returned. The references are assigned
 * once in the private constructor and never change afterwards.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.norsadex.reminder.alarm.clock.simplealarm.customview.MovableText;
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.custom_view.LockableNestedScrollView;
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.custom_view.TimeRangePicker;

import androidx.viewbinding.ViewBindings;

public final class ActivityChangeBedTimeBinding {
    /**
     * Root of the layout, kept private and returned by getRoot; bind casts the view it receives to
     * RelativeLayout, so binding a root of any other type ends in a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Held only as a plain View, so code that needs a specific widget type must cast it itself.
     */
    @NonNull
    public final View banner;

    @NonNull
    public final ImageView icBedTime;

    @NonNull
    public final ImageView icLoaIncress;

    @NonNull
    public final ImageView icLoaReduce;

    @NonNull
    public final ImageView icWakeUp;

    @NonNull
    public final ImageView ivMoon;

    @NonNull
    public final ImageView ivNext;

    /**
     * Holds a nested binding object rather than a raw view: bind found the view with ID
     * layout_header and passed it to LayoutHeaderBinding.bind, so that header's own children are
     * reached through this field.
     */
    @NonNull
    public final LayoutHeaderBinding layoutHeader;

    @NonNull
    public final FrameLayout linBanner;

    /**
     * Typed as the app's LockableNestedScrollView, so the view with this ID in the layout must be
     * that class or a subclass, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final LockableNestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView rcvDays;

    @NonNull
    public final RelativeLayout rlClock;

    @NonNull
    public final RelativeLayout rlRingtones;

    @NonNull
    public final SeekBar seekBarSound;

    @NonNull
    public final SwitchCompat swSleepSchedule;

    @NonNull
    public final SwitchCompat swSnooze;

    @NonNull
    public final SwitchCompat swVibrate;

    @NonNull
    public final SwitchCompat swWakeUp;

    /**
     * Typed as the app's TimeRangePicker; the cast happens where the lookup result is assigned, so
     * a layout that puts a different view under this ID fails at bind time rather than later.
     */
    @NonNull
    public final TimeRangePicker timePickerBedTime;

    @NonNull
    public final TextView txtAlert;

    @NonNull
    public final TextView txtBedTime;

    @NonNull
    public final TextView txtNever;

    @NonNull
    public final TextView txtTimeDisplay;

    @NonNull
    public final TextView txtTitleBedTime;

    /**
     * Unlike the other txt fields this one is typed as MovableText, so the layout must place that
     * custom view under ID txtTitleWakeUp.
     */
    @NonNull
    public final MovableText txtTitleWakeUp;

    @NonNull
    public final TextView txtWakeUp;

    private ActivityChangeBedTimeBinding(@NonNull RelativeLayout rootView, @NonNull View banner,
            @NonNull ImageView icBedTime, @NonNull ImageView icLoaIncress,
            @NonNull ImageView icLoaReduce, @NonNull ImageView icWakeUp, @NonNull ImageView ivMoon,
            @NonNull ImageView ivNext, @NonNull LayoutHeaderBinding layoutHeader,
            @NonNull FrameLayout linBanner, @NonNull LockableNestedScrollView nestedScrollView,
            @NonNull RecyclerView rcvDays, @NonNull RelativeLayout rlClock,
            @NonNull RelativeLayout rlRingtones, @NonNull SeekBar seekBarSound,
            @NonNull SwitchCompat swSleepSchedule, @NonNull SwitchCompat swSnooze,
            @NonNull SwitchCompat swVibrate, @NonNull SwitchCompat swWakeUp,
            @NonNull TimeRangePicker timePickerBedTime, @NonNull TextView txtAlert,
            @NonNull TextView txtBedTime, @NonNull TextView txtNever,
            @NonNull TextView txtTimeDisplay, @NonNull TextView txtTitleBedTime,
            @NonNull MovableText txtTitleWakeUp, @NonNull TextView txtWakeUp) {
        this.rootView = rootView;
        this.banner = banner;
        this.icBedTime = icBedTime;
        this.icLoaIncress = icLoaIncress;
        this.icLoaReduce = icLoaReduce;
        this.icWakeUp = icWakeUp;
        this.ivMoon = ivMoon;
        this.ivNext = ivNext;
        this.layoutHeader = layoutHeader;
        this.linBanner = linBanner;
        this.nestedScrollView = nestedScrollView;
        this.rcvDays = rcvDays;
        this.rlClock = rlClock;
        this.rlRingtones = rlRingtones;
        this.seekBarSound = seekBarSound;
        this.swSleepSchedule = swSleepSchedule;
        this.swSnooze = swSnooze;
        this.swVibrate = swVibrate;
        this.swWakeUp = swWakeUp;
        this.timePickerBedTime = timePickerBedTime;
        this.txtAlert = txtAlert;
        this.txtBedTime = txtBedTime;
        this.txtNever = txtNever;
        this.txtTimeDisplay = txtTimeDisplay;
        this.txtTitleBedTime = txtTitleBedTime;
        this.txtTitleWakeUp = txtTitleWakeUp;
        this.txtWakeUp = txtWakeUp;
    }

    /**
     * Returns the root passed to bind, typed as RelativeLayout, which an activity can give to
     * setContentView.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attach, so the root carries no layout params from a
     * container until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityChangeBedTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the view is added to it with
     * addView after inflating.
     */
    @NonNull
    public static ActivityChangeBedTimeBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, with attach set to false, so the inflater
        // returns the layout root itself; attaching is then done by the next step instead.
        View root = inflater.inflate(R.layout.activity_change_bed_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same checks as for any external root, so a missing ID throws here even after
        // the root has been added to parent.
        return bind(root);
    }

    /**
     * Returns a complete holder or throws NullPointerException naming the missing ID; it never
     * returns null or a partly filled holder.
     */
    @NonNull
    public static ActivityChangeBedTimeBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when a lookup fails and the code breaks out of this
        // labeled block, id still holds the ID that failed and is used to build the error message.
        // Lookups search below rootView only, never rootView itself.
        missingId: {
            id = R.id.banner;
            View banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.icBedTime;
            ImageView icBedTime = ViewBindings.findChildViewById(rootView, id);
            if (icBedTime == null) {
                break missingId;
            }
            id = R.id.icLoaIncress;
            ImageView icLoaIncress = ViewBindings.findChildViewById(rootView, id);
            if (icLoaIncress == null) {
                break missingId;
            }
            id = R.id.icLoaReduce;
            ImageView icLoaReduce = ViewBindings.findChildViewById(rootView, id);
            if (icLoaReduce == null) {
                break missingId;
            }
            id = R.id.icWakeUp;
            ImageView icWakeUp = ViewBindings.findChildViewById(rootView, id);
            if (icWakeUp == null) {
                break missingId;
            }
            id = R.id.iv_moon;
            ImageView ivMoon = ViewBindings.findChildViewById(rootView, id);
            if (ivMoon == null) {
                break missingId;
            }
            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }
            id = R.id.layout_header;
            // Kept as a plain View here because it is not stored directly; it only feeds the
            // nested binding built just below.
            View layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }
            // Binds the header's children right after its view is found and before the remaining
            // lookups, so any failure inside the header binding surfaces before the later IDs are
            // checked.
            LayoutHeaderBinding binding_layoutHeader = LayoutHeaderBinding.bind(layoutHeader);
            id = R.id.lin_banner;
            FrameLayout linBanner = ViewBindings.findChildViewById(rootView, id);
            if (linBanner == null) {
                break missingId;
            }
            id = R.id.nestedScrollView;
            // Assigning to this declared type casts the found view, so a layout that uses a plain
            // NestedScrollView under this ID throws ClassCastException rather than taking the
            // missing-view path.
            LockableNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }
            id = R.id.rcv_days;
            RecyclerView rcvDays = ViewBindings.findChildViewById(rootView, id);
            if (rcvDays == null) {
                break missingId;
            }
            id = R.id.rl_clock;
            RelativeLayout rlClock = ViewBindings.findChildViewById(rootView, id);
            if (rlClock == null) {
                break missingId;
            }
            id = R.id.rlRingtones;
            RelativeLayout rlRingtones = ViewBindings.findChildViewById(rootView, id);
            if (rlRingtones == null) {
                break missingId;
            }
            id = R.id.seekBar_sound;
            SeekBar seekBarSound = ViewBindings.findChildViewById(rootView, id);
            if (seekBarSound == null) {
                break missingId;
            }
            id = R.id.swSleepSchedule;
            SwitchCompat swSleepSchedule = ViewBindings.findChildViewById(rootView, id);
            if (swSleepSchedule == null) {
                break missingId;
            }
            id = R.id.swSnooze;
            SwitchCompat swSnooze = ViewBindings.findChildViewById(rootView, id);
            if (swSnooze == null) {
                break missingId;
            }
            id = R.id.swVibrate;
            SwitchCompat swVibrate = ViewBindings.findChildViewById(rootView, id);
            if (swVibrate == null) {
                break missingId;
            }
            id = R.id.swWakeUp;
            SwitchCompat swWakeUp = ViewBindings.findChildViewById(rootView, id);
            if (swWakeUp == null) {
                break missingId;
            }
            id = R.id.time_picker_bed_time;
            // Same cast rule as the other custom types: the view under time_picker_bed_time must
            // be a TimeRangePicker.
            TimeRangePicker timePickerBedTime = ViewBindings.findChildViewById(rootView, id);
            if (timePickerBedTime == null) {
                break missingId;
            }
            id = R.id.txtAlert;
            TextView txtAlert = ViewBindings.findChildViewById(rootView, id);
            if (txtAlert == null) {
                break missingId;
            }
            id = R.id.txtBedTime;
            TextView txtBedTime = ViewBindings.findChildViewById(rootView, id);
            if (txtBedTime == null) {
                break missingId;
            }
            id = R.id.txtNever;
            TextView txtNever = ViewBindings.findChildViewById(rootView, id);
            if (txtNever == null) {
                break missingId;
            }
            id = R.id.txtTimeDisplay;
            TextView txtTimeDisplay = ViewBindings.findChildViewById(rootView, id);
            if (txtTimeDisplay == null) {
                break missingId;
            }
            id = R.id.txtTitleBedTime;
            TextView txtTitleBedTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleBedTime == null) {
                break missingId;
            }
            id = R.id.txtTitleWakeUp;
            // Requires a MovableText in the layout under this ID; a plain TextView found here
            // would fail the cast.
            MovableText txtTitleWakeUp = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleWakeUp == null) {
                break missingId;
            }
            id = R.id.txtWakeUp;
            TextView txtWakeUp = ViewBindings.findChildViewById(rootView, id);
            if (txtWakeUp == null) {
                break missingId;
            }
            // Reached only when all twenty-six lookups succeeded; arguments must follow the
            // constructor's order, and because many share a type, for example the four
            // SwitchCompat views, a swapped pair would compile and silently wire the wrong widget.
            return new ActivityChangeBedTimeBinding((RelativeLayout) rootView, banner, icBedTime,
                    icLoaIncress, icLoaReduce, icWakeUp, ivMoon, ivNext, binding_layoutHeader,
                    linBanner, nestedScrollView, rcvDays, rlClock, rlRingtones, seekBarSound,
                    swSleepSchedule, swSnooze, swVibrate, swWakeUp, timePickerBedTime, txtAlert,
                    txtBedTime, txtNever, txtTimeDisplay, txtTitleBedTime, txtTitleWakeUp,
                    txtWakeUp);
        }
        // Converts the failed numeric ID into its full resource name, so a missing seekBar_sound,
        // for example, is reported by name rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
