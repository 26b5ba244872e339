/*
 * Inflates the dialog_turn_off_alarm layout and binds its LinearLayout root plus sixteen required
 * child views: the TextView btnOk, six ImageViews, three RelativeLayouts, three more TextViews and
 * three plain Views. inflate creates the tree, and bind resolves each id in a fixed order,
 * throwing a NullPointerException that names the first absent one. The private constructor only
 * stores the results, so the object keeps no state of its own and callers simply read the public
 * fields.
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

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class DialogTurnOffAlarmBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView icDefault;

  @NonNull
  public final ImageView icMath;

  @NonNull
  public final ImageView icShake;

  @NonNull
  public final ImageView imgDefault;

  @NonNull
  public final ImageView imgMath;

  @NonNull
  public final ImageView imgShake;

  @NonNull
  public final RelativeLayout re1;

  @NonNull
  public final RelativeLayout re2;

  @NonNull
  public final RelativeLayout re3;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvMath;

  @NonNull
  public final TextView tvShake;

  /**
   * view1 to view3 are typed as plain View, so anything beyond View methods needs a cast by the
   * caller.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * All sixteen child references arrive already checked by bind; the constructor does no lookups
   * or checks of its own.
   */
  private DialogTurnOffAlarmBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull ImageView icDefault, @NonNull ImageView icMath, @NonNull ImageView icShake,
      @NonNull ImageView imgDefault, @NonNull ImageView imgMath, @NonNull ImageView imgShake,
      @NonNull RelativeLayout re1, @NonNull RelativeLayout re2, @NonNull RelativeLayout re3,
      @NonNull TextView tvDefault, @NonNull TextView tvMath, @NonNull TextView tvShake,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.icDefault = icDefault;
    this.icMath = icMath;
    this.icShake = icShake;
    this.imgDefault = imgDefault;
    this.imgMath = imgMath;
    this.imgShake = imgShake;
    this.re1 = re1;
    this.re2 = re2;
    this.re3 = re3;
    this.tvDefault = tvDefault;
    this.tvMath = tvMath;
    this.tvShake = tvShake;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTurnOffAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view tree is created but not attached, and the
    // root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTurnOffAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's root rather than parent;
    // attaching, when asked, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_turn_off_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the root was just attached, so a missing child throws after parent
    // already holds the root.
    return bind(root);
  }

  @NonNull
  public static DialogTurnOffAlarmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in field order from btn_ok to view_3, and id is overwritten before each one, so
    // after a break it holds exactly the id that failed. With view_2 absent, the first fourteen
    // lookups succeed, view_3 is never checked and the message names view_2.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ic_default;
      ImageView icDefault = ViewBindings.findChildViewById(rootView, id);
      if (icDefault == null) {
        break missingId;
      }

      id = R.id.ic_math;
      ImageView icMath = ViewBindings.findChildViewById(rootView, id);
      if (icMath == null) {
        break missingId;
      }

      id = R.id.ic_shake;
      ImageView icShake = ViewBindings.findChildViewById(rootView, id);
      if (icShake == null) {
        break missingId;
      }

      id = R.id.img_default;
      ImageView imgDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgDefault == null) {
        break missingId;
      }

      id = R.id.img_math;
      ImageView imgMath = ViewBindings.findChildViewById(rootView, id);
      if (imgMath == null) {
        break missingId;
      }

      id = R.id.img_shake;
      ImageView imgShake = ViewBindings.findChildViewById(rootView, id);
      if (imgShake == null) {
        break missingId;
      }

      id = R.id.re_1;
      RelativeLayout re1 = ViewBindings.findChildViewById(rootView, id);
      if (re1 == null) {
        break missingId;
      }

      id = R.id.re_2;
      RelativeLayout re2 = ViewBindings.findChildViewById(rootView, id);
      if (re2 == null) {
        break missingId;
      }

      id = R.id.re_3;
      RelativeLayout re3 = ViewBindings.findChildViewById(rootView, id);
      if (re3 == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_math;
      TextView tvMath = ViewBindings.findChildViewById(rootView, id);
      if (tvMath == null) {
        break missingId;
      }

      id = R.id.tv_shake;
      TextView tvShake = ViewBindings.findChildViewById(rootView, id);
      if (tvShake == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root is then cast to
      // LinearLayout, which throws ClassCastException for any other root type.
      return new DialogTurnOffAlarmBinding((LinearLayout) rootView, btnOk, icDefault, icMath,
          icShake, imgDefault, imgMath, imgShake, re1, re2, re3, tvDefault, tvMath, tvShake, view1,
          view2, view3);
    }
    // The message carries the resource name, such as package:id/view_2, rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
