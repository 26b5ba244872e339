/*
 * Holds typed references to four views of the activity_view_full_screen layout, so callers use
 * fields instead of repeated findViewById calls. Both inflate overloads end in bind, which
 * searches the inflated root for each id in a fixed order and builds the object only when all four
 * exist. The constructor is private, so bind creates every instance and every public field is
 * non-null once an instance exists.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the activity_view_full_screen views (the alarm preview).
 */
public final class ActivityViewFullScreenBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView ivSnooze;

  @NonNull
  public final TextView tvDismis;

  @NonNull
  public final TextView tvLabel;

  private ActivityViewFullScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull TextView ivSnooze, @NonNull TextView tvDismis, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.close = close;
    this.ivSnooze = ivSnooze;
    this.tvDismis = tvDismis;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply layout params
    // without adding the view. When attachToParent is true the parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_view_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewFullScreenBinding bind(@NonNull View rootView) {
    // The first view missing from the layout is named in the exception.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the missing view's
    // id. For example, a layout lacking tv_dismis breaks at the third step and the message names
    // tv_dismis.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_snooze;
      TextView ivSnooze = ViewBindings.findChildViewById(rootView, id);
      if (ivSnooze == null) {
        break missingId;
      }

      id = R.id.tv_dismis;
      TextView tvDismis = ViewBindings.findChildViewById(rootView, id);
      if (tvDismis == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityViewFullScreenBinding((LinearLayout) rootView, close, ivSnooze, tvDismis, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
