/*
 * Binds one row of the repeat list: a CheckBox inside a LinearLayout root. inflate creates the row
 * from repeat_picker_repeat_list_row and hands it to bind, which needs the checkbox to exist
 * before building the holder.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class RepeatPickerRepeatListRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox repeatPickerRepeatListRowCheckbox;

  private RepeatPickerRepeatListRowBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox repeatPickerRepeatListRowCheckbox) {
    this.rootView = rootView;
    this.repeatPickerRepeatListRowCheckbox = repeatPickerRepeatListRowCheckbox;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatPickerRepeatListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form inflates a detached row with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatPickerRepeatListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent with attachToParent false gives the root layout params from that parent without
    // adding it. True adds the row at once and needs parent non-null.
    View root = inflater.inflate(R.layout.repeat_picker_repeat_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatPickerRepeatListRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.repeat_picker_repeat_list_row_checkbox;
      CheckBox repeatPickerRepeatListRowCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (repeatPickerRepeatListRowCheckbox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a LinearLayout.
      return new RepeatPickerRepeatListRowBinding((LinearLayout) rootView,
          repeatPickerRepeatListRowCheckbox);
    }
    // The checkbox is the only lookup, so its id is the only one this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
