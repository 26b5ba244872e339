/*
 * Binds the activity_guide layout: inflate builds the view tree, and bind collects the root plus
 * seven looked-up children into final fields. Unlike the other fields, the background field is the
 * root itself, cast before any search, so it and getRoot refer to the same object. A child ID that
 * cannot be found ends bind with a NullPointerException naming that ID, and no binding is created.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.zhpan.indicator.IndicatorView;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for activity_guide.xml
 * 
 * Use with:
 * ActivityGuideBinding binding = ActivityGuideBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 */
public final class ActivityGuideBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgGuide;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final TextView ivNext;

  @NonNull
  public final RelativeLayout rootContro;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final ViewPager2 vpGuide;

  /**
   * Called only from bind, with bgGuide and rootView being the same view instance.
   */
  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgGuide, @NonNull FrameLayout frAds, @NonNull Guideline guideline,
      @NonNull IndicatorView indicatorView, @NonNull TextView ivNext,
      @NonNull RelativeLayout rootContro, @NonNull AppCompatTextView tvSkip,
      @NonNull ViewPager2 vpGuide) {
    this.rootView = rootView;
    this.bgGuide = bgGuide;
    this.frAds = frAds;
    this.guideline = guideline;
    this.indicatorView = indicatorView;
    this.ivNext = ivNext;
    this.rootContro = rootContro;
    this.tvSkip = tvSkip;
    this.vpGuide = vpGuide;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout parameters. When attachToParent is true, the
   * root is attached afterwards with addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // The root cast sits inside the block but before the first lookup. A root of another type
    // therefore throws ClassCastException before any child is searched.
    missingId: {
      // The root layout doubles as the guide background.
      ConstraintLayout bgGuide = (ConstraintLayout) rootView;

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline is a ConstraintLayout helper, but it is still a View with an ID, so the same
      // search finds it as it finds visible children.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_next;
      TextView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.rootContro;
      RelativeLayout rootContro = ViewBindings.findChildViewById(rootView, id);
      if (rootContro == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      ViewPager2 vpGuide = ViewBindings.findChildViewById(rootView, id);
      if (vpGuide == null) {
        break missingId;
      }

      // Casts the root a second time for the private rootView field. Both casts see the same
      // object, so this one cannot fail once the first has succeeded.
      return new ActivityGuideBinding((ConstraintLayout) rootView, bgGuide, frAds, guideline,
          indicatorView, ivNext, rootContro, tvSkip, vpGuide);
    }
    // Resolves the ID of the first missing child to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
