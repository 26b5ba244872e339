/*
 * Binds a page layout holding a DatePicker, a LinearLayout section and a RecyclerView list under a
 * LinearLayout root. The inflate overloads create the tree from repeat_picker_page and pass it to
 * bind, which requires all three children, checked in order, before the holder is built. The
 * holder only keeps references and changes nothing on the views.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class RepeatPickerPageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker repeatPickerDate;

  /**
   * A child LinearLayout, distinct from rootView even though both have the same type. It is found
   * by id, not taken from the root.
   */
  @NonNull
  public final LinearLayout repeatPickerRepeat;

  @NonNull
  public final RecyclerView repeatPickerRepeatList;

  private RepeatPickerPageBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker repeatPickerDate, @NonNull LinearLayout repeatPickerRepeat,
      @NonNull RecyclerView repeatPickerRepeatList) {
    this.rootView = rootView;
    this.repeatPickerDate = repeatPickerDate;
    this.repeatPickerRepeat = repeatPickerRepeat;
    this.repeatPickerRepeatList = repeatPickerRepeatList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatPickerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params are built and no container receives the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatPickerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null because the view is added to it by
    // hand. Passing parent here still lets the root get matching layout params.
    View root = inflater.inflate(R.layout.repeat_picker_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatPickerPageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Order is date picker, repeat section, repeat list. A layout missing both the section and
      // the list reports repeat_picker_repeat.
      id = R.id.repeat_picker_date;
      DatePicker repeatPickerDate = ViewBindings.findChildViewById(rootView, id);
      if (repeatPickerDate == null) {
        break missingId;
      }

      id = R.id.repeat_picker_repeat;
      LinearLayout repeatPickerRepeat = ViewBindings.findChildViewById(rootView, id);
      if (repeatPickerRepeat == null) {
        break missingId;
      }

      id = R.id.repeat_picker_repeat_list;
      RecyclerView repeatPickerRepeatList = ViewBindings.findChildViewById(rootView, id);
      if (repeatPickerRepeatList == null) {
        break missingId;
      }

      return new RepeatPickerPageBinding((LinearLayout) rootView, repeatPickerDate,
          repeatPickerRepeat, repeatPickerRepeatList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
