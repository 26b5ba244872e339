/*
 * Wraps a layout whose root FrameLayout is its only bound view. inflate creates the tree from the
 * notification_collapse resource, and bind only checks and casts the root, with no child lookups
 * that could fail.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import java.util.Objects;

public final class NotificationCollapseBinding {
  @NonNull
  private final FrameLayout rootView;

  private NotificationCollapseBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCollapseBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast runs. A root that is not a FrameLayout throws ClassCastException instead.
    Objects.requireNonNull(rootView, "rootView");
    return new NotificationCollapseBinding((FrameLayout) rootView);
  }
}
