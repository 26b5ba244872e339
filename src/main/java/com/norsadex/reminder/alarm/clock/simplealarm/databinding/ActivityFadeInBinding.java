/*
 * Wraps the views of the activity_fade_in layout in final fields so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each of the seventeen child views by ID in a fixed order and passes them, with the
 * root, to the private constructor. The first ID that is not found stops the lookups and is named
 * in a NullPointerException, so a binding exists only when every view was found.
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

/**
 * ViewBinding for activity_fade_in.xml
 * 
 * Use with:
 * ActivityFadeInBinding binding = ActivityFadeInBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 */
public final class ActivityFadeInBinding {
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
   * The radio group and the six radio buttons after it are bound as separate fields, and bind
   * requires all seven to be present.
   */
  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioButton rd10;

  @NonNull
  public final RadioButton rd120;

  @NonNull
  public final RadioButton rd20;

  @NonNull
  public final RadioButton rd30;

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
   * Only bind calls this, after every lookup has succeeded, so no argument is null here.
   */
  private ActivityFadeInBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
      @NonNull FrameLayout frAds, @NonNull ImageView icBack, @NonNull FrameLayout linBanner,
      @NonNull RadioGroup radio, @NonNull RadioButton rd10, @NonNull RadioButton rd120,
      @NonNull RadioButton rd20, @NonNull RadioButton rd30, @NonNull RadioButton rd60,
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
    this.rd120 = rd120;
    this.rd20 = rd20;
    this.rd30 = rd30;
    this.rd60 = rd60;
    this.rdOff = rdOff;
    this.reToolbar = reToolbar;
    this.title = title;
    this.tvSave = tvSave;
    this.tvTitleToolbar = tvTitleToolbar;
    this.tvView = tvView;
    this.view = view;
  }

  /**
   * Returns the same root instance that bind received. For the one-argument inflate this view has
   * no parent yet, so the caller must place it, for example with setContentView.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFadeInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false even when the caller asks to attach, then adds the root with
   * addView. Passing parent still lets the inflater build layout parameters from it. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityFadeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fade_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFadeInBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below and skips
    // construction. id is assigned before each lookup, so when the block is left early it holds
    // the ID that failed.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      // The assignment casts the found view to FrameLayout, so a view with this ID but another
      // type throws ClassCastException instead of breaking out.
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

      id = R.id.rd_120;
      RadioButton rd120 = ViewBindings.findChildViewById(rootView, id);
      if (rd120 == null) {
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

      // Reached only when all seventeen lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new ActivityFadeInBinding((ConstraintLayout) rootView, banner, frAds, icBack,
          linBanner, radio, rd10, rd120, rd20, rd30, rd60, rdOff, reToolbar, title, tvSave,
          tvTitleToolbar, tvView, view);
    }
    // Turns the failing numeric ID into its resource name for the message. Because the lookups run
    // in this order, only the first missing view is reported: if both rd_20 and view are absent,
    // the message names rd_20.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
