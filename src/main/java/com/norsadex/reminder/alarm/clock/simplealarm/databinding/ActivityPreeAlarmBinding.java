/*
 * Gives typed access to the views of the activity_pree_alarm layout: a toolbar, banner and ad
 * containers, and a radio group holding six radio buttons. Either inflate overload loads the
 * layout and passes its root to bind. bind finds every required child by resource id in a fixed
 * order, and only when all are found does it call the private constructor. If any child is
 * missing, bind stops at the first gap and throws a NullPointerException naming that id, so
 * dropping or renaming a view in the layout fails at bind time. The fields are final, so a binding
 * keeps the same views for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPreeAlarmBinding {
  /**
   * This field is private and reachable only through getRoot. bind fills it by casting the view it
   * receives, so the layout's top element must be a ConstraintLayout.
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

  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioButton rd10;

  @NonNull
  public final RadioButton rd20;

  @NonNull
  public final RadioButton rd30;

  @NonNull
  public final RadioButton rd45;

  @NonNull
  public final RadioButton rd60;

  @NonNull
  public final RadioButton rdOff;

  @NonNull
  public final RelativeLayout reToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tvSave;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final View view;

  /**
   * This constructor is private, so bind is the only way to build an instance, and it runs only
   * after every lookup has returned a non-null view.
   */
  private ActivityPreeAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
      @NonNull FrameLayout frAds, @NonNull ImageView icBack, @NonNull FrameLayout linBanner,
      @NonNull RadioGroup radio, @NonNull RadioButton rd10, @NonNull RadioButton rd20,
      @NonNull RadioButton rd30, @NonNull RadioButton rd45, @NonNull RadioButton rd60,
      @NonNull RadioButton rdOff, @NonNull RelativeLayout reToolbar, @NonNull TextView title,
      @NonNull ImageView tvSave, @NonNull TextView tvTitleToolbar, @NonNull TextView tvView,
      @NonNull View view) {
    this.rootView = rootView;
    this.banner = banner;
    this.frAds = frAds;
    this.icBack = icBack;
    this.linBanner = linBanner;
    this.radio = radio;
    this.rd10 = rd10;
    this.rd20 = rd20;
    this.rd30 = rd30;
    this.rd45 = rd45;
    this.rd60 = rd60;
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

  @NonNull
  public static ActivityPreeAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreeAlarmBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and added by hand afterwards. That way
    // the returned view is the layout's own root, not the parent, which is what bind needs to
    // cast. If attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_pree_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreeAlarmBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup being tried. A null result breaks out of the labeled
    // block with id still set, so the error names the first missing view. For example, if rd_45 is
    // absent, eight lookups succeed first and the message names rd_45.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches below rootView and returns null when nothing has the id. Its
      // generic result is cast to the local's type, so a view of another class under that id
      // throws ClassCastException instead.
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

      id = R.id.rd_20;
      RadioButton rd20 = ViewBindings.findChildViewById(rootView, id);
      if (rd20 == null) {
        break missingId;
      }

      id = R.id.rd_30;
      RadioButton rd30 = ViewBindings.findChildViewById(rootView, id);
      if (rd30 == null) {
        break missingId;
      }

      id = R.id.rd_45;
      RadioButton rd45 = ViewBindings.findChildViewById(rootView, id);
      if (rd45 == null) {
        break missingId;
      }

      id = R.id.rd_60;
      RadioButton rd60 = ViewBindings.findChildViewById(rootView, id);
      if (rd60 == null) {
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

      // This cast throws ClassCastException if the inflated or passed-in root is not a
      // ConstraintLayout.
      return new ActivityPreeAlarmBinding((ConstraintLayout) rootView, banner, frAds, icBack,
          linBanner, radio, rd10, rd20, rd30, rd45, rd60, rdOff, reToolbar, title, tvSave,
          tvTitleToolbar, tvView, view);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name for the
    // message. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
