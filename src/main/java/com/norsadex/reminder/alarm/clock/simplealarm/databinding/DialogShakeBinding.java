/*
 * Inflates the dialog_shake layout, whose root is a LinearLayout, and binds six required child
 * views by id into public final fields. Callers use inflate, or bind on a view they already hold.
 * bind checks each id in order and either builds the object through the private constructor or
 * throws a NullPointerException naming the first missing id.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class DialogShakeBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatTextView, so if the view with this id is some other type the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final ImageView ivGifShake;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNgoac;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvTitleMath;

  private DialogShakeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull ImageView ivGifShake,
      @NonNull TextView tvCount, @NonNull TextView tvNgoac, @NonNull TextView tvSum,
      @NonNull TextView tvTitleMath) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.ivGifShake = ivGifShake;
    this.tvCount = tvCount;
    this.tvNgoac = tvNgoac;
    this.tvSum = tvSum;
    this.tvTitleMath = tvTitleMath;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own LinearLayout root; a
    // true attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_shake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShakeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id records the lookup in progress, so after a break it names the view that was not found;
    // for example, if tv_sum is missing, the four earlier lookups succeed, tv_title_math is never
    // checked and the message reports tv_sum.
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.iv_gif_shake;
      ImageView ivGifShake = ViewBindings.findChildViewById(rootView, id);
      if (ivGifShake == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_ngoac;
      TextView tvNgoac = ViewBindings.findChildViewById(rootView, id);
      if (tvNgoac == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_title_math;
      TextView tvTitleMath = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMath == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed; any other root type
      // fails here with a ClassCastException.
      return new DialogShakeBinding((LinearLayout) rootView, appCompatTextView, ivGifShake, tvCount,
          tvNgoac, tvSum, tvTitleMath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
