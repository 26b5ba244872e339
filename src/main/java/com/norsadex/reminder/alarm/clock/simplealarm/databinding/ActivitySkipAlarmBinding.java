/*
 * Inflates or wraps the activity_skip_alarm layout and keeps typed references to its root and
 * seventeen children. These include a RadioGroup and six RadioButtons that are each stored on
 * their own. Both inflate methods end in bind, which checks the ids one by one in a fixed order.
 * bind builds the object only when all are found, otherwise it throws a NullPointerException
 * naming the first id that found nothing.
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

public final class ActivitySkipAlarmBinding {
  /**
   * Private root, exposed through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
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
   * Looked up separately from the buttons below; the binding keeps direct references to both the
   * group and each button.
   */
  @NonNull
  public final RadioGroup radio;

  /**
   * Each button is looked up by its own id from rootView rather than from radio, so callers can
   * use the buttons directly.
   */
  @NonNull
  public final RadioButton rd1;

  @NonNull
  public final RadioButton rd15;

  @NonNull
  public final RadioButton rd2;

  @NonNull
  public final RadioButton rd3;

  @NonNull
  public final RadioButton rd30;

  @NonNull
  public final RadioButton rdOff;

  @NonNull
  public final RelativeLayout reToolbar;

  @NonNull
  public final TextView title;

  /**
   * Typed as ImageView whatever its name suggests, so only ImageView methods are available on it.
   */
  @NonNull
  public final ImageView tvSave;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to create an instance, and every field is non-null once it
   * exists.
   */
  private ActivitySkipAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
      @NonNull FrameLayout frAds, @NonNull ImageView icBack, @NonNull FrameLayout linBanner,
      @NonNull RadioGroup radio, @NonNull RadioButton rd1, @NonNull RadioButton rd15,
      @NonNull RadioButton rd2, @NonNull RadioButton rd3, @NonNull RadioButton rd30,
      @NonNull RadioButton rdOff, @NonNull RelativeLayout reToolbar, @NonNull TextView title,
      @NonNull ImageView tvSave, @NonNull TextView tvTitleToolbar, @NonNull TextView tvView,
      @NonNull View view) {
    this.rootView = rootView;
    this.banner = banner;
    this.frAds = frAds;
    this.icBack = icBack;
    this.linBanner = linBanner;
    this.radio = radio;
    this.rd1 = rd1;
    this.rd15 = rd15;
    this.rd2 = rd2;
    this.rd3 = rd3;
    this.rd30 = rd30;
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
  public static ActivitySkipAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root's layout parameters unresolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkipAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done by hand below; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_skip_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkipAlarmBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path knows which one failed.
    int id;
    // A break from any check skips the return and reaches the exception below.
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

      // The buttons are checked in the order rd_1, rd_15, rd_2, rd_3, rd_30, rd_off, so when
      // several are missing, the first one in this order is the one reported.
      id = R.id.rd_1;
      RadioButton rd1 = ViewBindings.findChildViewById(rootView, id);
      if (rd1 == null) {
        break missingId;
      }

      id = R.id.rd_15;
      RadioButton rd15 = ViewBindings.findChildViewById(rootView, id);
      if (rd15 == null) {
        break missingId;
      }

      id = R.id.rd_2;
      RadioButton rd2 = ViewBindings.findChildViewById(rootView, id);
      if (rd2 == null) {
        break missingId;
      }

      id = R.id.rd_3;
      RadioButton rd3 = ViewBindings.findChildViewById(rootView, id);
      if (rd3 == null) {
        break missingId;
      }

      id = R.id.rd_30;
      RadioButton rd30 = ViewBindings.findChildViewById(rootView, id);
      if (rd30 == null) {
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

      // The cast runs only after all seventeen lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivitySkipAlarmBinding((ConstraintLayout) rootView, banner, frAds, icBack,
          linBanner, radio, rd1, rd15, rd2, rd3, rd30, rdOff, reToolbar, title, tvSave,
          tvTitleToolbar, tvView, view);
    }
    // getResourceName converts the failing numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
