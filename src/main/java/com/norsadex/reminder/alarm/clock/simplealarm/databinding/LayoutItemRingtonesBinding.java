/*
 * Binds the ringtone list row layout to typed fields: an ImageView, a TextView and a plain View
 * under a RelativeLayout root. Either inflate overload creates the view tree and hands it to bind,
 * which finds each child by id and builds the immutable holder. Callers then read the public
 * fields or call getRoot.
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

public final class LayoutItemRingtonesBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewLine;

  private LayoutItemRingtonesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDone,
      @NonNull TextView txtTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDone = ivDone;
    this.txtTitle = txtTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRingtonesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRingtonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Adding
    // happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_ringtones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRingtonesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutItemRingtonesBinding((RelativeLayout) rootView, ivDone, txtTitle, viewLine);
    }
    // id still holds the last id tried, so the message names the first missing child; if ivDone is
    // absent, that is the id reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
