/*
 * Binds the bedtime reminder notification layout: three text views, an icon, and a RelativeLayout
 * root that is exposed twice, as getRoot and as soundNotificationLayout. inflate builds the tree
 * from the layout resource and passes it to bind, which checks the four children in a fixed order
 * and stops at the first absent one. All fields are final and set once in the private constructor,
 * so an instance only comes from bind.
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

public final class NotificationBedLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bedRemindHintTv;

  @NonNull
  public final TextView bedRemindTv;

  @NonNull
  public final TextView bedTime;

  @NonNull
  public final ImageView icon;

  /**
   * This is the same object as rootView, set in bind from the root cast rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout soundNotificationLayout;

  private NotificationBedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bedRemindHintTv, @NonNull TextView bedRemindTv, @NonNull TextView bedTime,
      @NonNull ImageView icon, @NonNull RelativeLayout soundNotificationLayout) {
    this.rootView = rootView;
    this.bedRemindHintTv = bedRemindHintTv;
    this.bedRemindTv = bedRemindTv;
    this.bedTime = bedTime;
    this.icon = icon;
    this.soundNotificationLayout = soundNotificationLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the view is added
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.notification_bed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBedLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Children are checked in this order, so if both bed_remind_hint_tv and icon are missing,
      // the error names bed_remind_hint_tv.
      id = R.id.bed_remind_hint_tv;
      TextView bedRemindHintTv = ViewBindings.findChildViewById(rootView, id);
      if (bedRemindHintTv == null) {
        break missingId;
      }

      id = R.id.bed_remind_tv;
      TextView bedRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (bedRemindTv == null) {
        break missingId;
      }

      id = R.id.bed_time;
      TextView bedTime = ViewBindings.findChildViewById(rootView, id);
      if (bedTime == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup is needed because the root itself fills this field. The cast throws
      // ClassCastException if the root is another view type.
      RelativeLayout soundNotificationLayout = (RelativeLayout) rootView;

      return new NotificationBedLayoutBinding((RelativeLayout) rootView, bedRemindHintTv,
          bedRemindTv, bedTime, icon, soundNotificationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
