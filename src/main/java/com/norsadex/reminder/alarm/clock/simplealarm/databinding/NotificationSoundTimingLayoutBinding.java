/*
 * Binds a notification layout with app name, sound name and countdown texts plus two image views,
 * under a RelativeLayout root that is also exposed as soundNotificationLayout. The inflate
 * overloads create the tree and defer to bind, which resolves the five children in order and fails
 * on the first one absent. Fields are public final references set only by the private constructor,
 * so holders are built only through bind and never change afterwards.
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

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class NotificationSoundTimingLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView closeIv1;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final ImageView playControlIv1;

  @NonNull
  public final TextView soundName;

  /**
   * Refers to the root view itself, so changes made through this field and through getRoot act on
   * one object.
   */
  @NonNull
  public final RelativeLayout soundNotificationLayout;

  private NotificationSoundTimingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appName, @NonNull ImageView closeIv1, @NonNull TextView countDownTv,
      @NonNull ImageView playControlIv1, @NonNull TextView soundName,
      @NonNull RelativeLayout soundNotificationLayout) {
    this.rootView = rootView;
    this.appName = appName;
    this.closeIv1 = closeIv1;
    this.countDownTv = countDownTv;
    this.playControlIv1 = playControlIv1;
    this.soundName = soundName;
    this.soundNotificationLayout = soundNotificationLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSoundTimingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSoundTimingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the view is added to it by hand
    // after inflation.
    View root = inflater.inflate(R.layout.notification_sound_timing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSoundTimingLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order is app_name, close_iv_1, count_down_tv, play_control_iv_1, sound_name. A
      // layout missing both count_down_tv and sound_name reports count_down_tv.
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.close_iv_1;
      ImageView closeIv1 = ViewBindings.findChildViewById(rootView, id);
      if (closeIv1 == null) {
        break missingId;
      }

      id = R.id.count_down_tv;
      TextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.play_control_iv_1;
      ImageView playControlIv1 = ViewBindings.findChildViewById(rootView, id);
      if (playControlIv1 == null) {
        break missingId;
      }

      id = R.id.sound_name;
      TextView soundName = ViewBindings.findChildViewById(rootView, id);
      if (soundName == null) {
        break missingId;
      }

      RelativeLayout soundNotificationLayout = (RelativeLayout) rootView;

      return new NotificationSoundTimingLayoutBinding((RelativeLayout) rootView, appName, closeIv1,
          countDownTv, playControlIv1, soundName, soundNotificationLayout);
    }
    // getResourceName turns the numeric id back into its package-qualified name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
