/*
 * Binds the dialog_rate layout. It keeps the root LinearLayout and four required children as final
 * fields: an AppCompatRatingBar, a TextView named btnRate and two further TextViews. Instances
 * come from bind, either directly or through inflate, and bind throws if any of the four IDs is
 * missing under the root.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRate;

  /**
   * Typed as AppCompatRatingBar, so the view under R.id.rtb in this layout must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatRatingBar rtb;

  @NonNull
  public final TextView tvCancelRate;

  @NonNull
  public final TextView tvSubtitle;

  private DialogRateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRate,
      @NonNull AppCompatRatingBar rtb, @NonNull TextView tvCancelRate,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.rtb = rtb;
    this.tvCancelRate = tvCancelRate;
    this.tvSubtitle = tvSubtitle;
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
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching is done by hand only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four lookups run in a fixed order: btn_rate, rtb, tv_cancel_rate, tv_subtitle.
   */
  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_rate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.rtb;
      AppCompatRatingBar rtb = ViewBindings.findChildViewById(rootView, id);
      if (rtb == null) {
        break missingId;
      }

      id = R.id.tv_cancel_rate;
      TextView tvCancelRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRate == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // All four children are known to be non-null here, and the cast requires the root to be a
      // LinearLayout.
      return new DialogRateBinding((LinearLayout) rootView, btnRate, rtb, tvCancelRate,
          tvSubtitle);
    }
    // If both rtb and tv_subtitle are missing, only rtb is named, because the block is left at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
