/*
 * Binds the five required views of the activity_alert_alarm layout, whose root is a ScrollView, to
 * typed fields. inflate builds the layout and hands its root to bind, which looks each view up by
 * ID in turn and throws naming the first one absent; tvTime is the project's own DigitalClock
 * view.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.norsadex.reminder.alarm.clock.simplealarm.view.DigitalClock;

import androidx.viewbinding.ViewBindings;

public final class ActivityAlertAlarmBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView digitalClockTime;

  @NonNull
  public final TextView ivSnoozeAlarm;

  /**
   * tvLabelAlarm is typed as AppCompatTextView, so the layout element must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView tvLabelAlarm;

  @NonNull
  public final TextView tvStopAlarm;

  /**
   * If the view with this ID is of another class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final DigitalClock tvTime;

  private ActivityAlertAlarmBinding(@NonNull ScrollView rootView,
      @NonNull TextView digitalClockTime, @NonNull TextView ivSnoozeAlarm,
      @NonNull AppCompatTextView tvLabelAlarm, @NonNull TextView tvStopAlarm,
      @NonNull DigitalClock tvTime) {
    this.rootView = rootView;
    this.digitalClockTime = digitalClockTime;
    this.ivSnoozeAlarm = ivSnoozeAlarm;
    this.tvLabelAlarm = tvLabelAlarm;
    this.tvStopAlarm = tvStopAlarm;
    this.tvTime = tvTime;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_alert_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertAlarmBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Stops at the first missing view: if tv_label_alarm is absent, id stays R.id.tv_label_alarm,
    // and tvStopAlarm and tvTime are never looked up.
    missingId: {
      id = R.id.digital_clock_time;
      TextView digitalClockTime = ViewBindings.findChildViewById(rootView, id);
      if (digitalClockTime == null) {
        break missingId;
      }

      id = R.id.iv_snooze_alarm;
      TextView ivSnoozeAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivSnoozeAlarm == null) {
        break missingId;
      }

      id = R.id.tv_label_alarm;
      AppCompatTextView tvLabelAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAlarm == null) {
        break missingId;
      }

      id = R.id.tv_stop_alarm;
      TextView tvStopAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvStopAlarm == null) {
        break missingId;
      }

      id = R.id.tv_time;
      DigitalClock tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Succeeds only when the root is a ScrollView; otherwise the cast throws ClassCastException.
      return new ActivityAlertAlarmBinding((ScrollView) rootView, digitalClockTime, ivSnoozeAlarm,
          tvLabelAlarm, tvStopAlarm, tvTime);
    }
    // The numeric id becomes its resource name, so the exception message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
