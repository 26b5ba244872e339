/*
 * Binds a layout holding one ImageView, ic, inside a FrameLayout root. inflate creates the tree
 * from notification_step_expend and hands it to bind, which needs just the one child lookup to
 * build the holder.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class NotificationStepExpendBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ic;

  private NotificationStepExpendBinding(@NonNull FrameLayout rootView, @NonNull ImageView ic) {
    this.rootView = rootView;
    this.ic = ic;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStepExpendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStepExpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. With attachToParent true, parent has to be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.notification_step_expend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStepExpendBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ic;
      ImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      // Reached only after ic was found. The cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new NotificationStepExpendBinding((FrameLayout) rootView, ic);
    }
    // R.id.ic is the only id assigned before this point, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
