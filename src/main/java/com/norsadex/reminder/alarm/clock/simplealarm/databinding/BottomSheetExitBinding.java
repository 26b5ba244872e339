/*
 * Holds typed references to the views of the bottom_sheet_exit layout: a ConstraintLayout root
 * with a LinearLayout, a FrameLayout and four TextViews, two of them btn_no and btn_yes. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order and builds the
 * holder only when every lookup succeeds. Callers reach the root through getRoot and the children
 * through the public final fields.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetExitBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout nativeExit;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView6;

  private BottomSheetExitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull LinearLayout linearLayout,
      @NonNull FrameLayout nativeExit, @NonNull TextView textView2, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.linearLayout = linearLayout;
    this.nativeExit = nativeExit;
    this.textView2 = textView2;
    this.textView6 = textView6;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetExitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetExitBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root's layout params fit it, and the attaching is done by hand below. A
    // true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetExitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    // Lookups run in field order, so when several views are missing, the one reported is the first
    // in this sequence. For example, with btn_no present but btn_yes absent, id still holds
    // R.id.btn_yes at the break.
    missingId: {
      id = R.id.btn_no;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.native_exit;
      FrameLayout nativeExit = ViewBindings.findChildViewById(rootView, id);
      if (nativeExit == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all six lookups have succeeded.
      return new BottomSheetExitBinding((ConstraintLayout) rootView, btnNo, btnYes, linearLayout,
          nativeExit, textView2, textView6);
    }
    // Reached only through a break. getResourceName turns the int id into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
