/*
 * Gives typed access to the eleven views of the bottom_quick layout (one check box, one seek bar
 * and nine text views), plus its LinearLayout root. Callers get an instance only through inflate
 * or bind. Both inflate overloads inflate without attaching, add the root to the parent only on
 * request, and then call bind. bind looks up every id in a fixed order and either returns a fully
 * populated binding or throws, so no field of an existing instance is null.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the bottom_quick views (the quick alarm sheet).
 */
public final class BottomQuickBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final SeekBar seekbarDialogSeekbarMasterVolume;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv15;

  @NonNull
  public final TextView tv30;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv60;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private BottomQuickBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull SeekBar seekbarDialogSeekbarMasterVolume, @NonNull TextView tv1, @NonNull TextView tv10, @NonNull TextView tv15, @NonNull TextView tv30, @NonNull TextView tv5, @NonNull TextView tv60, @NonNull TextView tvReset, @NonNull TextView tvStart, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.seekbarDialogSeekbarMasterVolume = seekbarDialogSeekbarMasterVolume;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv15 = tv15;
    this.tv30 = tv30;
    this.tv5 = tv5;
    this.tv60 = tv60;
    this.tvReset = tvReset;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomQuickBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it generate layout params. The parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomQuickBinding bind(@NonNull View rootView) {
    // The first view missing from the layout is named in the exception.
    int id;
    // Lookups run in declaration order from check_box to tv_time, each setting id first, and the
    // first null breaks out with id still set. For example, if both tv15 and tv_time were absent,
    // the search stops at tv15 and only tv15 is named.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.seekbar_dialog_seekbar_master_volume;
      SeekBar seekbarDialogSeekbarMasterVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDialogSeekbarMasterVolume == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv15;
      TextView tv15 = ViewBindings.findChildViewById(rootView, id);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.tv30;
      TextView tv30 = ViewBindings.findChildViewById(rootView, id);
      if (tv30 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv60;
      TextView tv60 = ViewBindings.findChildViewById(rootView, id);
      if (tv60 == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new BottomQuickBinding((LinearLayout) rootView, checkBox, seekbarDialogSeekbarMasterVolume, tv1, tv10, tv15, tv30, tv5, tv60, tvReset, tvStart, tvTime);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
