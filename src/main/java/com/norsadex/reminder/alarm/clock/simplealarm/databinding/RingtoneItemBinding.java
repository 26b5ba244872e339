/*
 * Binds a ringtone row with a check icon, a name text and a viewLine view under a FlexboxLayout
 * root. Either inflate overload builds the view tree and passes it to bind, which resolves the
 * three children by id in order. It wraps them with the root in an immutable holder; any missing
 * child aborts with NullPointerException.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBindings;

public final class RingtoneItemBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView ringtoneName;

  /**
   * Typed as plain View, so callers get no widget-specific methods on viewLine without a cast.
   */
  @NonNull
  public final View viewLine;

  private RingtoneItemBinding(@NonNull FlexboxLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView ringtoneName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ringtoneName = ringtoneName;
    this.viewLine = viewLine;
  }

  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingtoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the row to parent below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.ringtone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtoneItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checked in order iv_check, ringtone_name, viewLine. The first absent one ends the search
      // and is named in the error.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ringtone_name;
      TextView ringtoneName = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FlexboxLayout.
      return new RingtoneItemBinding((FlexboxLayout) rootView, ivCheck, ringtoneName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
