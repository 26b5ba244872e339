/*
 * Binds a picker layout made of a TabLayout and a ViewPager2 under a LinearLayout root. Callers
 * get an instance through inflate or bind and read the two public fields. The holder sets no
 * adapter, listeners or state on them.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class RepeatPickerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 repeatAndDatePickerPager;

  @NonNull
  public final TabLayout repeatAndDatePickerTabs;

  private RepeatPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 repeatAndDatePickerPager,
      @NonNull TabLayout repeatAndDatePickerTabs) {
    this.rootView = rootView;
    this.repeatAndDatePickerPager = repeatAndDatePickerPager;
    this.repeatAndDatePickerTabs = repeatAndDatePickerTabs;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below rather than by the inflater, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.repeat_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatPickerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.repeat_and_date_picker_pager;
      // The pager is checked first, so if both pager and tabs are absent the message names
      // repeat_and_date_picker_pager.
      ViewPager2 repeatAndDatePickerPager = ViewBindings.findChildViewById(rootView, id);
      if (repeatAndDatePickerPager == null) {
        break missingId;
      }

      id = R.id.repeat_and_date_picker_tabs;
      TabLayout repeatAndDatePickerTabs = ViewBindings.findChildViewById(rootView, id);
      if (repeatAndDatePickerTabs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children were found.
      return new RepeatPickerBinding((LinearLayout) rootView, repeatAndDatePickerPager,
          repeatAndDatePickerTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
