/*
 * Maps the activity_snooze layout onto eighteen typed, final view fields plus a private root.
 * Callers either use inflate, which creates the layout and calls bind, or call bind on a root they
 * already have. bind checks the ids one after another and constructs the binding only when every
 * one resolves. The RadioGroup and the seven RadioButtons are each bound as separate fields, so a
 * button can be read or changed directly. A missing id raises a NullPointerException naming that
 * id, and nothing is constructed.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySnoozeBinding {
  /**
   * Held privately and exposed only through getRoot. bind casts the incoming view to
   * ConstraintLayout, so another root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View banner;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final FrameLayout linBanner;

  /**
   * Bound alongside the individual RadioButton fields. bind does not check which buttons sit
   * inside it.
   */
  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioButton rd10;

  @NonNull
  public final RadioButton rd15;

  @NonNull
  public final RadioButton rd20;

  @NonNull
  public final RadioButton rd25;

  @NonNull
  public final RadioButton rd30;

  @NonNull
  public final RadioButton rd5;

  @NonNull
  public final RadioButton rdOff;

  @NonNull
  public final RelativeLayout reToolbar;

  @NonNull
  public final TextView title;

  /**
   * Typed as ImageView, so the view under tv_save must be an ImageView or a subclass for the cast
   * in bind to succeed.
   */
  @NonNull
  public final ImageView tvSave;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final TextView tvView;

  /**
   * Declared as plain View, so any widget class under the view id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Reached only through bind, after all eighteen lookups have succeeded.
   */
  private ActivitySnoozeBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
      @NonNull FrameLayout frAds, @NonNull ImageView icBack, @NonNull FrameLayout linBanner,
      @NonNull RadioGroup radio, @NonNull RadioButton rd10, @NonNull RadioButton rd15,
      @NonNull RadioButton rd20, @NonNull RadioButton rd25, @NonNull RadioButton rd30,
      @NonNull RadioButton rd5, @NonNull RadioButton rdOff, @NonNull RelativeLayout reToolbar,
      @NonNull TextView title, @NonNull ImageView tvSave, @NonNull TextView tvTitleToolbar,
      @NonNull TextView tvView, @NonNull View view) {
    this.rootView = rootView;
    this.banner = banner;
    this.frAds = frAds;
    this.icBack = icBack;
    this.linBanner = linBanner;
    this.radio = radio;
    this.rd10 = rd10;
    this.rd15 = rd15;
    this.rd20 = rd20;
    this.rd25 = rd25;
    this.rd30 = rd30;
    this.rd5 = rd5;
    this.rdOff = rdOff;
    this.reToolbar = reToolbar;
    this.title = title;
    this.tvSave = tvSave;
    this.tvTitleToolbar = tvTitleToolbar;
    this.tvView = tvView;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is returned detached, and its layout_ attributes are
   * not applied as LayoutParams.
   */
  @NonNull
  public static ActivitySnoozeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnoozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root. With true, inflate
    // would return the parent, and bind would search from the parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_snooze, parent, false);
    // When true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnoozeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break lands after this block. The return inside it is reached only if every lookup found
    // its view.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.lin_banner;
      FrameLayout linBanner = ViewBindings.findChildViewById(rootView, id);
      if (linBanner == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioGroup radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.rd_10;
      RadioButton rd10 = ViewBindings.findChildViewById(rootView, id);
      if (rd10 == null) {
        break missingId;
      }

      id = R.id.rd_15;
      RadioButton rd15 = ViewBindings.findChildViewById(rootView, id);
      if (rd15 == null) {
        break missingId;
      }

      id = R.id.rd_20;
      RadioButton rd20 = ViewBindings.findChildViewById(rootView, id);
      if (rd20 == null) {
        break missingId;
      }

      id = R.id.rd_25;
      RadioButton rd25 = ViewBindings.findChildViewById(rootView, id);
      if (rd25 == null) {
        break missingId;
      }

      id = R.id.rd_30;
      RadioButton rd30 = ViewBindings.findChildViewById(rootView, id);
      if (rd30 == null) {
        break missingId;
      }

      // rd_5 is checked after rd_30, so if both are missing, the message names rd_30.
      id = R.id.rd_5;
      RadioButton rd5 = ViewBindings.findChildViewById(rootView, id);
      if (rd5 == null) {
        break missingId;
      }

      id = R.id.rd_off;
      RadioButton rdOff = ViewBindings.findChildViewById(rootView, id);
      if (rdOff == null) {
        break missingId;
      }

      id = R.id.re_toolbar;
      RelativeLayout reToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reToolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ImageView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivitySnoozeBinding((ConstraintLayout) rootView, banner, frAds, icBack,
          linBanner, radio, rd10, rd15, rd20, rd25, rd30, rd5, rdOff, reToolbar, title, tvSave,
          tvTitleToolbar, tvView, view);
    }
    // getResourceName yields the package:type/entry form, e.g. a missing tv_view gives a message
    // ending in id/tv_view. Only the first missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
