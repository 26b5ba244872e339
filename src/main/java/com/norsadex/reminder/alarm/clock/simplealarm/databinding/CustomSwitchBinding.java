/*
 * Wraps the custom_switch layout in typed fields: a RelativeLayout track with a thumb View inside
 * it. bind looks up only the thumb by id. The track is the root view itself, so track and getRoot
 * refer to the same RelativeLayout.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class CustomSwitchBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View thumb;

  @NonNull
  public final RelativeLayout track;

  private CustomSwitchBinding(@NonNull RelativeLayout rootView, @NonNull View thumb,
      @NonNull RelativeLayout track) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.track = track;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSwitchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, not by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSwitchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.thumb;
      View thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The track needs no lookup, because the cast root is reused. Only thumb can cause the
      // missing-id error, and a root that is not a RelativeLayout throws ClassCastException
      // instead.
      RelativeLayout track = (RelativeLayout) rootView;

      return new CustomSwitchBinding((RelativeLayout) rootView, thumb, track);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
