/*
 * Holds typed references to the four views with ids inside an inflated seekbar_dialog layout,
 * whose root is a LinearLayout. inflate builds the tree from the resource and hands the root to
 * bind, and bind can also be called alone on a tree that already exists. bind checks each view in
 * order and throws, naming the first id it cannot find, so a returned binding never has a null
 * field.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class SeekbarDialogBinding {
  /**
   * Private root, returned by getRoot as a View and by getRootLayout as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekbarDialogSeekbarMasterVolume;

  @NonNull
  public final SeekBar seekbarDialogSeekbarPrealarmVolume;

  @NonNull
  public final LinearLayout settingsRingtone;

  @NonNull
  public final TextView settingsRingtoneSummary;

  /**
   * Only bind calls this, after every argument has been found.
   */
  private SeekbarDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekbarDialogSeekbarMasterVolume,
      @NonNull SeekBar seekbarDialogSeekbarPrealarmVolume, @NonNull LinearLayout settingsRingtone,
      @NonNull TextView settingsRingtoneSummary) {
    this.rootView = rootView;
    this.seekbarDialogSeekbarMasterVolume = seekbarDialogSeekbarMasterVolume;
    this.seekbarDialogSeekbarPrealarmVolume = seekbarDialogSeekbarPrealarmVolume;
    this.settingsRingtone = settingsRingtone;
    this.settingsRingtoneSummary = settingsRingtoneSummary;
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
  public static SeekbarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but attach false, so it returns the new root
    // rather than parent; attaching is done by addView below when requested.
    View root = inflater.inflate(R.layout.seekbar_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the two seekbars, then the settings_ringtone layout, then its summary text. The first
   * null jumps straight to the throw with id set to that view's id.
   */
  @NonNull
  public static SeekbarDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.seekbar_dialog_seekbar_master_volume;
      SeekBar seekbarDialogSeekbarMasterVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDialogSeekbarMasterVolume == null) {
        break missingId;
      }

      id = R.id.seekbar_dialog_seekbar_prealarm_volume;
      SeekBar seekbarDialogSeekbarPrealarmVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDialogSeekbarPrealarmVolume == null) {
        break missingId;
      }

      id = R.id.settings_ringtone;
      LinearLayout settingsRingtone = ViewBindings.findChildViewById(rootView, id);
      if (settingsRingtone == null) {
        break missingId;
      }

      id = R.id.settings_ringtone_summary;
      TextView settingsRingtoneSummary = ViewBindings.findChildViewById(rootView, id);
      if (settingsRingtoneSummary == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SeekbarDialogBinding((LinearLayout) rootView, seekbarDialogSeekbarMasterVolume,
          seekbarDialogSeekbarPrealarmVolume, settingsRingtone, settingsRingtoneSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name from getResourceName, a string of the form
    // package:id/settings_ringtone when that view is the missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
