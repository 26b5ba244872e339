/*
 * Holds the dialog_math layout's root LinearLayout and 24 named child views as final fields, so
 * callers reach them without lookups of their own. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and pass the result to bind, or from bind alone when the
 * view tree already exists. bind finds every required child by ID in a fixed order. It builds the
 * object only when all of them are present and throws otherwise, so every field of a returned
 * instance is non-null.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only way to make an instance, and the final fields
 * keep the same view references for the life of the object.
 */
public final class DialogMathBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout; it is reached through getRoot or
   * getRootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final TextView deleteNum;

  @NonNull
  public final RelativeLayout linBtn;

  @NonNull
  public final RelativeLayout linBtn2;

  @NonNull
  public final RelativeLayout linBtn3;

  @NonNull
  public final RelativeLayout linBtn4;

  /**
   * num0 through num9 are ten separate fields, one per ID, and bind finds and checks each one on
   * its own.
   */
  @NonNull
  public final TextView num0;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  @NonNull
  public final TextView num3;

  @NonNull
  public final TextView num4;

  @NonNull
  public final TextView num5;

  @NonNull
  public final TextView num6;

  @NonNull
  public final TextView num7;

  @NonNull
  public final TextView num8;

  @NonNull
  public final TextView num9;

  /**
   * bind's lookup is generic, so assigning its result to a RelativeLayout variable inserts a cast,
   * and a view of another type under this ID fails with ClassCastException; the same holds for the
   * linBtn fields.
   */
  @NonNull
  public final RelativeLayout reNum1;

  @NonNull
  public final RelativeLayout reNum2;

  @NonNull
  public final RelativeLayout reNum3;

  @NonNull
  public final RelativeLayout reNum4;

  @NonNull
  public final TextView saveNum;

  @NonNull
  public final AppCompatTextView tvMath;

  @NonNull
  public final AppCompatTextView tvSum;

  @NonNull
  public final TextView tvTitleMath;

  private DialogMathBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull TextView deleteNum,
      @NonNull RelativeLayout linBtn, @NonNull RelativeLayout linBtn2,
      @NonNull RelativeLayout linBtn3, @NonNull RelativeLayout linBtn4, @NonNull TextView num0,
      @NonNull TextView num1, @NonNull TextView num2, @NonNull TextView num3, @NonNull TextView num4,
      @NonNull TextView num5, @NonNull TextView num6, @NonNull TextView num7, @NonNull TextView num8,
      @NonNull TextView num9, @NonNull RelativeLayout reNum1, @NonNull RelativeLayout reNum2,
      @NonNull RelativeLayout reNum3, @NonNull RelativeLayout reNum4, @NonNull TextView saveNum,
      @NonNull AppCompatTextView tvMath, @NonNull AppCompatTextView tvSum,
      @NonNull TextView tvTitleMath) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.deleteNum = deleteNum;
    this.linBtn = linBtn;
    this.linBtn2 = linBtn2;
    this.linBtn3 = linBtn3;
    this.linBtn4 = linBtn4;
    this.num0 = num0;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.num7 = num7;
    this.num8 = num8;
    this.num9 = num9;
    this.reNum1 = reNum1;
    this.reNum2 = reNum2;
    this.reNum3 = reNum3;
    this.reNum4 = reNum4;
    this.saveNum = saveNum;
    this.tvMath = tvMath;
    this.tvSum = tvSum;
    this.tvTitleMath = tvTitleMath;
  }

  /**
   * Returns the same object as getRootLayout, typed as plain View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater drops the layout_* attributes of the XML root and attaches it
   * nowhere, so the caller must place the returned root itself.
   */
  @NonNull
  public static DialogMathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag leads straight to
   * parent.addView.
   */
  @NonNull
  public static DialogMathBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes inflate return the new root rather than parent,
    // while a non-null parent still supplies the root's layout params; the attach is done by hand
    // just below.
    View root = inflater.inflate(R.layout.dialog_math, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root LinearLayout, because every child is looked up under it.
   */
  @NonNull
  public static DialogMathBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after any break it still holds the ID whose
    // lookup just failed.
    int id;
    // Each failed lookup breaks out of this block to the error path, and the block is left
    // normally only through the return once all 24 views are found.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first is
      // reported; with num3 and saveNum both absent, id stops at R.id.num3.
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.delete_num;
      TextView deleteNum = ViewBindings.findChildViewById(rootView, id);
      if (deleteNum == null) {
        break missingId;
      }

      id = R.id.lin_btn;
      RelativeLayout linBtn = ViewBindings.findChildViewById(rootView, id);
      if (linBtn == null) {
        break missingId;
      }

      id = R.id.lin_btn_2;
      RelativeLayout linBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (linBtn2 == null) {
        break missingId;
      }

      id = R.id.lin_btn_3;
      RelativeLayout linBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (linBtn3 == null) {
        break missingId;
      }

      id = R.id.lin_btn_4;
      RelativeLayout linBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (linBtn4 == null) {
        break missingId;
      }

      id = R.id.num0;
      TextView num0 = ViewBindings.findChildViewById(rootView, id);
      if (num0 == null) {
        break missingId;
      }

      id = R.id.num1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      TextView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num4;
      TextView num4 = ViewBindings.findChildViewById(rootView, id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num5;
      TextView num5 = ViewBindings.findChildViewById(rootView, id);
      if (num5 == null) {
        break missingId;
      }

      id = R.id.num6;
      TextView num6 = ViewBindings.findChildViewById(rootView, id);
      if (num6 == null) {
        break missingId;
      }

      id = R.id.num7;
      TextView num7 = ViewBindings.findChildViewById(rootView, id);
      if (num7 == null) {
        break missingId;
      }

      id = R.id.num8;
      TextView num8 = ViewBindings.findChildViewById(rootView, id);
      if (num8 == null) {
        break missingId;
      }

      id = R.id.num9;
      TextView num9 = ViewBindings.findChildViewById(rootView, id);
      if (num9 == null) {
        break missingId;
      }

      id = R.id.re_num_1;
      RelativeLayout reNum1 = ViewBindings.findChildViewById(rootView, id);
      if (reNum1 == null) {
        break missingId;
      }

      id = R.id.re_num_2;
      RelativeLayout reNum2 = ViewBindings.findChildViewById(rootView, id);
      if (reNum2 == null) {
        break missingId;
      }

      id = R.id.re_num_3;
      RelativeLayout reNum3 = ViewBindings.findChildViewById(rootView, id);
      if (reNum3 == null) {
        break missingId;
      }

      id = R.id.re_num_4;
      RelativeLayout reNum4 = ViewBindings.findChildViewById(rootView, id);
      if (reNum4 == null) {
        break missingId;
      }

      id = R.id.save_num;
      TextView saveNum = ViewBindings.findChildViewById(rootView, id);
      if (saveNum == null) {
        break missingId;
      }

      id = R.id.tv_math;
      AppCompatTextView tvMath = ViewBindings.findChildViewById(rootView, id);
      if (tvMath == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      AppCompatTextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_title_math;
      TextView tvTitleMath = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMath == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child is found, so a root of another
      // type fails here with ClassCastException rather than with a missing-ID message.
      return new DialogMathBinding((LinearLayout) rootView, appCompatTextView, deleteNum, linBtn,
          linBtn2, linBtn3, linBtn4, num0, num1, num2, num3, num4, num5, num6, num7, num8, num9,
          reNum1, reNum2, reNum3, reNum4, saveNum, tvMath, tvSum, tvTitleMath);
    }
    // getResourceName gives the full name in package:type/entry form, for example one ending in
    // id/num3, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException, so a caller that wants to handle a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
