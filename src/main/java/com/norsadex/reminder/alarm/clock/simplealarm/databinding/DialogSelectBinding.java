/*
 * Inflates the dialog_select layout and gives typed, non-null access to its root ConstraintLayout
 * and twenty child views found by id. Both inflate overloads create the view tree and hand it to
 * bind. bind looks up every child, fails fast with a NullPointerException naming the first id it
 * cannot find, and otherwise passes all references to the private constructor. The resulting
 * object only stores the references it was given and changes nothing in the views, so callers read
 * the public fields and add getRoot() to a window or container themselves.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSelectBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView imgBell;

  @NonNull
  public final ImageView imgBell2;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgQick;

  @NonNull
  public final ImageView imgTimer;

  @NonNull
  public final ImageView imgWatch;

  @NonNull
  public final ImageView imgWorldClock;

  @NonNull
  public final View include;

  @NonNull
  public final LinearLayout llBell;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final LinearLayout llWatch;

  @NonNull
  public final LinearLayout llWorldClock;

  @NonNull
  public final LinearLayout rootBanner;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvBell;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvWatch;

  @NonNull
  public final TextView tvWorldClock;

  @NonNull
  public final View viewLine;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null; the constructor itself only copies them into fields.
   */
  private DialogSelectBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull ImageView imgBell, @NonNull ImageView imgBell2, @NonNull ImageView imgClose,
      @NonNull ImageView imgQick, @NonNull ImageView imgTimer, @NonNull ImageView imgWatch,
      @NonNull ImageView imgWorldClock, @NonNull View include, @NonNull LinearLayout llBell,
      @NonNull LinearLayout llTimer, @NonNull LinearLayout llWatch,
      @NonNull LinearLayout llWorldClock, @NonNull LinearLayout rootBanner,
      @NonNull TextView textView8, @NonNull TextView tvBell, @NonNull TextView tvTimer,
      @NonNull TextView tvWatch, @NonNull TextView tvWorldClock, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.imgBell = imgBell;
    this.imgBell2 = imgBell2;
    this.imgClose = imgClose;
    this.imgQick = imgQick;
    this.imgTimer = imgTimer;
    this.imgWatch = imgWatch;
    this.imgWorldClock = imgWorldClock;
    this.include = include;
    this.llBell = llBell;
    this.llTimer = llTimer;
    this.llWatch = llWatch;
    this.llWorldClock = llWorldClock;
    this.rootBanner = rootBanner;
    this.textView8 = textView8;
    this.tvBell = tvBell;
    this.tvTimer = tvTimer;
    this.tvWatch = tvWatch;
    this.tvWorldClock = tvWorldClock;
    this.viewLine = viewLine;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, not a child of it; this is the view a
    // caller attaches to a window or parent.
    return rootView;
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, so the
    // view is sized only once a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching is always refused here and done by hand below, so inflate returns the layout's own
    // root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_select, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below while id
    // still holds the id that failed; reaching the return means all twenty were found. For
    // example, if imgClose is missing, bottom, imgBell and imgBell2 are found, id is set to
    // R.id.imgClose, the break is taken and the message names that id.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.imgBell;
      ImageView imgBell = ViewBindings.findChildViewById(rootView, id);
      if (imgBell == null) {
        break missingId;
      }

      id = R.id.imgBell2;
      ImageView imgBell2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBell2 == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgQick;
      ImageView imgQick = ViewBindings.findChildViewById(rootView, id);
      if (imgQick == null) {
        break missingId;
      }

      id = R.id.imgTimer;
      ImageView imgTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgTimer == null) {
        break missingId;
      }

      id = R.id.imgWatch;
      ImageView imgWatch = ViewBindings.findChildViewById(rootView, id);
      if (imgWatch == null) {
        break missingId;
      }

      id = R.id.imgWorldClock;
      ImageView imgWorldClock = ViewBindings.findChildViewById(rootView, id);
      if (imgWorldClock == null) {
        break missingId;
      }

      // include is typed as a plain View, so callers get only View methods on it without a cast.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.llBell;
      LinearLayout llBell = ViewBindings.findChildViewById(rootView, id);
      if (llBell == null) {
        break missingId;
      }

      id = R.id.llTimer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.llWatch;
      LinearLayout llWatch = ViewBindings.findChildViewById(rootView, id);
      if (llWatch == null) {
        break missingId;
      }

      id = R.id.llWorldClock;
      LinearLayout llWorldClock = ViewBindings.findChildViewById(rootView, id);
      if (llWorldClock == null) {
        break missingId;
      }

      id = R.id.rootBanner;
      LinearLayout rootBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootBanner == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvBell;
      TextView tvBell = ViewBindings.findChildViewById(rootView, id);
      if (tvBell == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.tvWorldClock;
      TextView tvWorldClock = ViewBindings.findChildViewById(rootView, id);
      if (tvWorldClock == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type gets
      // past all twenty lookups and then fails here with a ClassCastException, not the
      // NullPointerException below.
      return new DialogSelectBinding((ConstraintLayout) rootView, bottom, imgBell, imgBell2,
          imgClose, imgQick, imgTimer, imgWatch, imgWorldClock, include, llBell, llTimer, llWatch,
          llWorldClock, rootBanner, textView8, tvBell, tvTimer, tvWatch, tvWorldClock, viewLine);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry, so
    // the message shows which view is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
