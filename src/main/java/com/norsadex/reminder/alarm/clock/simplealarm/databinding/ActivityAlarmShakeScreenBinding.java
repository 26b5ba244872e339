/*
 * Holds typed references to the views of the activity_alarm_shake_screen layout so callers avoid
 * repeated ID lookups. inflate creates the layout and passes its root to bind. bind finds each
 * required child by ID in a fixed order and then either builds the binding through the private
 * constructor or throws naming the first absent view. Every field is set once, and getRoot and
 * getRootView return the same RelativeLayout root.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAlarmShakeScreenBinding {
  /**
   * The inflated layout's top view, kept private and exposed only through getRoot and getRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * banner is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View banner;

  @NonNull
  public final TextView btnSaveShake;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imIncrease;

  @NonNull
  public final ImageView imReduce;

  @NonNull
  public final ImageView imShake;

  @NonNull
  public final FrameLayout linBanner;

  @NonNull
  public final RelativeLayout re1;

  @NonNull
  public final RelativeLayout reContain;

  @NonNull
  public final RelativeLayout reToolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Private: instances come only from bind, which has already checked that every view is non-null.
   */
  private ActivityAlarmShakeScreenBinding(@NonNull RelativeLayout rootView, @NonNull View banner,
      @NonNull TextView btnSaveShake, @NonNull ImageView icBack, @NonNull ImageView imIncrease,
      @NonNull ImageView imReduce, @NonNull ImageView imShake, @NonNull FrameLayout linBanner,
      @NonNull RelativeLayout re1, @NonNull RelativeLayout reContain,
      @NonNull RelativeLayout reToolbar, @NonNull TextView tvCount, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnSaveShake = btnSaveShake;
    this.icBack = icBack;
    this.imIncrease = imIncrease;
    this.imReduce = imReduce;
    this.imShake = imShake;
    this.linBanner = linBanner;
    this.re1 = re1;
    this.reContain = reContain;
    this.reToolbar = reToolbar;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmShakeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot in the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmShakeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so a true attachToParent
    // needs a non-null parent; passing parent still lets the inflater use its layout parameters.
    View root = inflater.inflate(R.layout.activity_alarm_shake_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmShakeScreenBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Lookups run in the order below and stop at the first null; for example, if re_1 is absent
    // the break leaves id at R.id.re_1, and reContain through tvTitleToolbar are never searched.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_save_shake;
      TextView btnSaveShake = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveShake == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.im_increase;
      ImageView imIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imIncrease == null) {
        break missingId;
      }

      id = R.id.im_reduce;
      ImageView imReduce = ViewBindings.findChildViewById(rootView, id);
      if (imReduce == null) {
        break missingId;
      }

      id = R.id.im_shake;
      ImageView imShake = ViewBindings.findChildViewById(rootView, id);
      if (imShake == null) {
        break missingId;
      }

      id = R.id.lin_banner;
      FrameLayout linBanner = ViewBindings.findChildViewById(rootView, id);
      if (linBanner == null) {
        break missingId;
      }

      id = R.id.re_1;
      RelativeLayout re1 = ViewBindings.findChildViewById(rootView, id);
      if (re1 == null) {
        break missingId;
      }

      id = R.id.re_contain;
      RelativeLayout reContain = ViewBindings.findChildViewById(rootView, id);
      if (reContain == null) {
        break missingId;
      }

      id = R.id.re_toolbar;
      RelativeLayout reToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reToolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityAlarmShakeScreenBinding((RelativeLayout) rootView, banner, btnSaveShake,
          icBack, imIncrease, imReduce, imShake, linBanner, re1, reContain, reToolbar, tvCount,
          tvTitle, tvTitleToolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
