/*
 * Inflates or wraps the activity_set_time layout and keeps typed references to its root and
 * sixteen child views, so callers need no repeated lookups. Both inflate methods end in bind,
 * which can also be called directly on a view that is already inflated. bind finds each required
 * child by resource id in a fixed order and builds the object only when every lookup succeeds. The
 * first id that finds nothing stops the search and is reported by name in a NullPointerException.
 * All fields are final and set once in the private constructor.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.kevin.wheel.WheelView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySetTimeBinding {
  /**
   * Kept private and reached only through getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View banner;

  @NonNull
  public final WheelView hourWheelView;

  @NonNull
  public final WheelView hourWheelView2;

  @NonNull
  public final FrameLayout linBanner;

  @NonNull
  public final Guideline line;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final WheelView minuteWheelView;

  @NonNull
  public final WheelView minuteWheelView2;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final ConstraintLayout root2;

  @NonNull
  public final WheelView secondWheelView2;

  @NonNull
  public final ConstraintLayout textView10;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ConstraintLayout textView9;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so bind is the only way to create an instance, and every instance has passed all
   * sixteen null checks.
   */
  private ActivitySetTimeBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
      @NonNull WheelView hourWheelView, @NonNull WheelView hourWheelView2,
      @NonNull FrameLayout linBanner, @NonNull Guideline line, @NonNull LinearLayout linearLayout5,
      @NonNull WheelView minuteWheelView, @NonNull WheelView minuteWheelView2,
      @NonNull ConstraintLayout relativeLayout, @NonNull ConstraintLayout root2,
      @NonNull WheelView secondWheelView2, @NonNull ConstraintLayout textView10,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ConstraintLayout textView9,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.banner = banner;
    this.hourWheelView = hourWheelView;
    this.hourWheelView2 = hourWheelView2;
    this.linBanner = linBanner;
    this.line = line;
    this.linearLayout5 = linearLayout5;
    this.minuteWheelView = minuteWheelView;
    this.minuteWheelView2 = minuteWheelView2;
    this.relativeLayout = relativeLayout;
    this.root2 = root2;
    this.secondWheelView2 = secondWheelView2;
    this.textView10 = textView10;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView9 = textView9;
    this.tvNext = tvNext;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the layout parameters of the layout's root
    // element are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it; attaching is
    // always false here and is done by hand below, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_set_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivitySetTimeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can name the one that
    // failed.
    int id;
    // Each break jumps past the return to the error path below; the block can only be left by
    // returning or by a break.
    missingId: {
      id = R.id.banner;
      // A null result for any id ends the search at once, so later ids are not checked.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.hour_wheel_view;
      WheelView hourWheelView = ViewBindings.findChildViewById(rootView, id);
      if (hourWheelView == null) {
        break missingId;
      }

      id = R.id.hour_wheel_view2;
      WheelView hourWheelView2 = ViewBindings.findChildViewById(rootView, id);
      if (hourWheelView2 == null) {
        break missingId;
      }

      id = R.id.lin_banner;
      FrameLayout linBanner = ViewBindings.findChildViewById(rootView, id);
      if (linBanner == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.minute_wheel_view;
      WheelView minuteWheelView = ViewBindings.findChildViewById(rootView, id);
      if (minuteWheelView == null) {
        break missingId;
      }

      id = R.id.minute_wheel_view2;
      WheelView minuteWheelView2 = ViewBindings.findChildViewById(rootView, id);
      if (minuteWheelView2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.root2;
      ConstraintLayout root2 = ViewBindings.findChildViewById(rootView, id);
      if (root2 == null) {
        break missingId;
      }

      id = R.id.second_wheel_view2;
      WheelView secondWheelView2 = ViewBindings.findChildViewById(rootView, id);
      if (secondWheelView2 == null) {
        break missingId;
      }

      id = R.id.textView10;
      ConstraintLayout textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView9;
      ConstraintLayout textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast runs only after all sixteen children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivitySetTimeBinding((ConstraintLayout) rootView, banner, hourWheelView,
          hourWheelView2, linBanner, line, linearLayout5, minuteWheelView, minuteWheelView2,
          relativeLayout, root2, secondWheelView2, textView10, textView3, textView4, textView9,
          tvNext);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing tvNext is
    // reported by its id name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
