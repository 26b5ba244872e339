/*
 * Binds the dialog_pick_time_end layout and keeps its root LinearLayout and nine required children
 * as final fields. Among them are two WheelView widgets from the kevin wheel library, a
 * FlexboxLayout, two ConstraintLayout containers and two Buttons. The inflate overloads feed the
 * inflated root to bind, which looks up each child by ID and builds the object only when all nine
 * are present, otherwise it throws.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.google.android.flexbox.FlexboxLayout;
import com.kevin.wheel.WheelView;

import androidx.viewbinding.ViewBindings;

/**
 * All references are final and set once in the private constructor, so a caller holds one fixed
 * set of views per instance.
 */
public final class DialogPickTimeEndBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here appCompatTextView is a plain TextView, while DialogMathBinding and DialogSaveAlarmBinding
   * type their field of the same name as AppCompatTextView.
   */
  @NonNull
  public final TextView appCompatTextView;

  @NonNull
  public final ConstraintLayout containerHour;

  @NonNull
  public final ConstraintLayout containerMinute;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  /**
   * hourWheelView and minuteWheelView are separate WheelView instances, each found under its own
   * ID.
   */
  @NonNull
  public final WheelView hourWheelView;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final WheelView minuteWheelView;

  /**
   * tvCancel and tvSave are Buttons, so the views under these IDs in this layout must be Buttons
   * or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final Button tvSave;

  private DialogPickTimeEndBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appCompatTextView, @NonNull ConstraintLayout containerHour,
      @NonNull ConstraintLayout containerMinute, @NonNull FlexboxLayout flexboxLayout,
      @NonNull WheelView hourWheelView, @NonNull LinearLayout linearLayout5,
      @NonNull WheelView minuteWheelView, @NonNull Button tvCancel, @NonNull Button tvSave) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.containerHour = containerHour;
    this.containerMinute = containerMinute;
    this.flexboxLayout = flexboxLayout;
    this.hourWheelView = hourWheelView;
    this.linearLayout5 = linearLayout5;
    this.minuteWheelView = minuteWheelView;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogPickTimeEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickTimeEndBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the new root itself, and a non-null parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.dialog_pick_time_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in declaration order, so the first missing ID in that order is the one
   * reported.
   */
  @NonNull
  public static DialogPickTimeEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appCompatTextView;
      // Setting id before each lookup lets the error path name the exact view that failed.
      TextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.container_hour;
      ConstraintLayout containerHour = ViewBindings.findChildViewById(rootView, id);
      if (containerHour == null) {
        break missingId;
      }

      id = R.id.container_minute;
      ConstraintLayout containerMinute = ViewBindings.findChildViewById(rootView, id);
      if (containerMinute == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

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

      id = R.id.minute_wheel_view;
      WheelView minuteWheelView = ViewBindings.findChildViewById(rootView, id);
      if (minuteWheelView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      Button tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new DialogPickTimeEndBinding((LinearLayout) rootView, appCompatTextView, containerHour,
          containerMinute, flexboxLayout, hourWheelView, linearLayout5, minuteWheelView, tvCancel,
          tvSave);
    }
    // Turns the failed numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
