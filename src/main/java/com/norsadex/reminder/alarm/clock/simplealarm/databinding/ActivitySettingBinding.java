/*
 * Inflates or wraps the activity_setting layout and keeps typed references to its root and
 * nineteen children. Three of those children, app_bar_layout, layout_volumes and tv_title_volume,
 * are not stored as views. Each is passed to the bind method of AppBarBinding,
 * SeekbarDialogBinding or TitleVolumesBinding, and the resulting object is stored instead. Both
 * inflate methods end in bind. bind checks each id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding {
  /**
   * Private root, returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appBar;

  /**
   * Holds a nested binding object rather than a view; the children of the included layout are
   * reached through it.
   */
  @NonNull
  public final AppBarBinding appBarLayout;

  @NonNull
  public final View banner;

  @NonNull
  public final SwitchCompat cbIsLongClick;

  @NonNull
  public final SwitchCompat cbVibrate;

  /**
   * Also a nested binding, built from the view with id layout_volumes.
   */
  @NonNull
  public final SeekbarDialogBinding layoutVolumes;

  @NonNull
  public final FrameLayout linBanner;

  @NonNull
  public final LinearLayout lnAutoSilence;

  @NonNull
  public final LinearLayout lnFadeInDuration;

  @NonNull
  public final LinearLayout lnPreAlarm;

  @NonNull
  public final LinearLayout lnSkipAlarm;

  @NonNull
  public final LinearLayout lnSnoozeDuration;

  @NonNull
  public final AppCompatTextView tvAutoSilence;

  @NonNull
  public final AppCompatTextView tvFadeIn;

  @NonNull
  public final AppCompatTextView tvLongClick;

  @NonNull
  public final AppCompatTextView tvPreAlarm;

  @NonNull
  public final AppCompatTextView tvSkipAlarm;

  @NonNull
  public final AppCompatTextView tvSnooze;

  /**
   * Nested binding built from the view with id tv_title_volume, despite the text-view style name.
   */
  @NonNull
  public final TitleVolumesBinding tvTitleVolume;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout appBar,
      @NonNull AppBarBinding appBarLayout, @NonNull View banner, @NonNull SwitchCompat cbIsLongClick,
      @NonNull SwitchCompat cbVibrate, @NonNull SeekbarDialogBinding layoutVolumes,
      @NonNull FrameLayout linBanner, @NonNull LinearLayout lnAutoSilence,
      @NonNull LinearLayout lnFadeInDuration, @NonNull LinearLayout lnPreAlarm,
      @NonNull LinearLayout lnSkipAlarm, @NonNull LinearLayout lnSnoozeDuration,
      @NonNull AppCompatTextView tvAutoSilence, @NonNull AppCompatTextView tvFadeIn,
      @NonNull AppCompatTextView tvLongClick, @NonNull AppCompatTextView tvPreAlarm,
      @NonNull AppCompatTextView tvSkipAlarm, @NonNull AppCompatTextView tvSnooze,
      @NonNull TitleVolumesBinding tvTitleVolume) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.cbIsLongClick = cbIsLongClick;
    this.cbVibrate = cbVibrate;
    this.layoutVolumes = layoutVolumes;
    this.linBanner = linBanner;
    this.lnAutoSilence = lnAutoSilence;
    this.lnFadeInDuration = lnFadeInDuration;
    this.lnPreAlarm = lnPreAlarm;
    this.lnSkipAlarm = lnSkipAlarm;
    this.lnSnoozeDuration = lnSnoozeDuration;
    this.tvAutoSilence = tvAutoSilence;
    this.tvFadeIn = tvFadeIn;
    this.tvLongClick = tvLongClick;
    this.tvPreAlarm = tvPreAlarm;
    this.tvSkipAlarm = tvSkipAlarm;
    this.tvSnooze = tvSnooze;
    this.tvTitleVolume = tvTitleVolume;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done by hand below; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the error path after the block can name the one that was
    // missing.
    int id;
    // Each break skips the return and falls through to the exception below; the block is only left
    // by a return or a break.
    missingId: {
      id = R.id.app_bar;
      LinearLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      // Found as a plain View because only the nested binding below needs it.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, so any exception from AppBarBinding.bind propagates as
      // is, before the later ids are checked, and not through the missing-id path.
      AppBarBinding binding_appBarLayout = AppBarBinding.bind(appBarLayout);

      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cb_isLongClick;
      SwitchCompat cbIsLongClick = ViewBindings.findChildViewById(rootView, id);
      if (cbIsLongClick == null) {
        break missingId;
      }

      id = R.id.cb_vibrate;
      SwitchCompat cbVibrate = ViewBindings.findChildViewById(rootView, id);
      if (cbVibrate == null) {
        break missingId;
      }

      id = R.id.layout_volumes;
      View layoutVolumes = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolumes == null) {
        break missingId;
      }
      // Same pattern: the raw view is wrapped right after its null check, ahead of the remaining
      // lookups.
      SeekbarDialogBinding binding_layoutVolumes = SeekbarDialogBinding.bind(layoutVolumes);

      id = R.id.lin_banner;
      FrameLayout linBanner = ViewBindings.findChildViewById(rootView, id);
      if (linBanner == null) {
        break missingId;
      }

      id = R.id.ln_auto_silence;
      LinearLayout lnAutoSilence = ViewBindings.findChildViewById(rootView, id);
      if (lnAutoSilence == null) {
        break missingId;
      }

      id = R.id.ln_fade_in_duration;
      LinearLayout lnFadeInDuration = ViewBindings.findChildViewById(rootView, id);
      if (lnFadeInDuration == null) {
        break missingId;
      }

      id = R.id.ln_pre_alarm;
      LinearLayout lnPreAlarm = ViewBindings.findChildViewById(rootView, id);
      if (lnPreAlarm == null) {
        break missingId;
      }

      id = R.id.ln_skip_alarm;
      LinearLayout lnSkipAlarm = ViewBindings.findChildViewById(rootView, id);
      if (lnSkipAlarm == null) {
        break missingId;
      }

      id = R.id.ln_snooze_duration;
      LinearLayout lnSnoozeDuration = ViewBindings.findChildViewById(rootView, id);
      if (lnSnoozeDuration == null) {
        break missingId;
      }

      id = R.id.tv_auto_silence;
      AppCompatTextView tvAutoSilence = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSilence == null) {
        break missingId;
      }

      id = R.id.tv_fade_in;
      AppCompatTextView tvFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeIn == null) {
        break missingId;
      }

      id = R.id.tv_long_click;
      AppCompatTextView tvLongClick = ViewBindings.findChildViewById(rootView, id);
      if (tvLongClick == null) {
        break missingId;
      }

      id = R.id.tv_pre_alarm;
      AppCompatTextView tvPreAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvPreAlarm == null) {
        break missingId;
      }

      id = R.id.tv_skip_alarm;
      AppCompatTextView tvSkipAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipAlarm == null) {
        break missingId;
      }

      id = R.id.tv_snooze;
      AppCompatTextView tvSnooze = ViewBindings.findChildViewById(rootView, id);
      if (tvSnooze == null) {
        break missingId;
      }

      id = R.id.tv_title_volume;
      View tvTitleVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVolume == null) {
        break missingId;
      }
      // The last lookup; the wrapped binding, not the raw view, goes to the constructor.
      TitleVolumesBinding binding_tvTitleVolume = TitleVolumesBinding.bind(tvTitleVolume);

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as the five LinearLayouts and six AppCompatTextViews, so a swap would still compile
      // and silently mix up fields.
      return new ActivitySettingBinding((ConstraintLayout) rootView, appBar, binding_appBarLayout,
          banner, cbIsLongClick, cbVibrate, binding_layoutVolumes, linBanner, lnAutoSilence,
          lnFadeInDuration, lnPreAlarm, lnSkipAlarm, lnSnoozeDuration, tvAutoSilence, tvFadeIn,
          tvLongClick, tvPreAlarm, tvSkipAlarm, tvSnooze, binding_tvTitleVolume);
    }
    // getResourceName gives the package:type/name form of the failing id, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
