/*
 * Wraps one inflated rv_item_alarm layout and holds typed references to its thirteen child views
 * with ids, so callers reach them as fields instead of repeated id lookups. A binding is made in
 * one of two ways: inflate builds the view tree from the layout resource and passes its root to
 * bind, or bind is called directly on a view tree that already exists. bind looks up every child
 * by id and fails fast, naming the first one it cannot find. Only then does it call the private
 * constructor, so every public field of a returned binding is non-null and the root must be a
 * LinearLayout.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class RvItemAlarmBinding {
  /**
   * Root of the tree, kept private; getRoot exposes it as a View and getRootLayout with its
   * concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView imgMission;

  @NonNull
  public final AppCompatImageView ivDayNight;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ImageView lineMission;

  @NonNull
  public final SwitchCompat onOffSwitch;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final CardView root1;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvMission;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private RvItemAlarmBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull FrameLayout frAds, @NonNull ImageView imgMission,
      @NonNull AppCompatImageView ivDayNight, @NonNull AppCompatImageView ivDelete,
      @NonNull ImageView lineMission, @NonNull SwitchCompat onOffSwitch,
      @NonNull RelativeLayout rlDate, @NonNull CardView root1, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvMission,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.bg = bg;
    this.frAds = frAds;
    this.imgMission = imgMission;
    this.ivDayNight = ivDayNight;
    this.ivDelete = ivDelete;
    this.lineMission = lineMission;
    this.onOffSwitch = onOffSwitch;
    this.rlDate = rlDate;
    this.root1 = root1;
    this.tvDate = tvDate;
    this.tvLabel = tvLabel;
    this.tvMission = tvMission;
    this.tvTime = tvTime;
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
  public static RvItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false even when true, because with true the
    // inflater would return parent instead of the new root and bind would then search the wrong
    // tree. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.rv_item_alarm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in field order, and each lookup that returns null jumps past the constructor
   * call to the throw, with id still holding the id that failed. For example, if both bg and
   * tv_time are absent the exception names bg, since bg is checked first.
   */
  @NonNull
  public static RvItemAlarmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.imgMission;
      ImageView imgMission = ViewBindings.findChildViewById(rootView, id);
      if (imgMission == null) {
        break missingId;
      }

      id = R.id.iv_day_night;
      AppCompatImageView ivDayNight = ViewBindings.findChildViewById(rootView, id);
      if (ivDayNight == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.lineMission;
      ImageView lineMission = ViewBindings.findChildViewById(rootView, id);
      if (lineMission == null) {
        break missingId;
      }

      id = R.id.on_off_switch;
      SwitchCompat onOffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onOffSwitch == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.root1;
      CardView root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvMission;
      AppCompatTextView tvMission = ViewBindings.findChildViewById(rootView, id);
      if (tvMission == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new RvItemAlarmBinding((LinearLayout) rootView, bg, frAds, imgMission, ivDayNight,
          ivDelete, lineMission, onOffSwitch, rlDate, root1, tvDate, tvLabel, tvMission, tvTime);
    }
    // Turns the numeric id into its full resource name, in the package:id/entry form, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
