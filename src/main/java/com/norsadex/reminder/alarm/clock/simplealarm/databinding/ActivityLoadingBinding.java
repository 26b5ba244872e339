/*
 * Binds the activity_loading layout, which has a ConstraintLayout root, to five child views: a
 * banner view, a CardView, an image, a FrameLayout and a ProgressBar. The inflate overloads create
 * the view tree and call bind. bind finds each child by ID in a fixed order and stops at the first
 * missing one with a NullPointerException that names it. When every child is found, the root and
 * the children are stored in final fields that never change.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for activity_loading.xml
 * 
 * Use with:
 * ActivityLoadingBinding binding = ActivityLoadingBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 */
public final class ActivityLoadingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View banner;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final FrameLayout linBanner;

  @NonNull
  public final ProgressBar progress;

  private ActivityLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
      @NonNull CardView cardView, @NonNull ImageView gif, @NonNull FrameLayout linBanner,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardView = cardView;
    this.gif = gif;
    this.linBanner = linBanner;
    this.progress = progress;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so that the root's layout parameters fit it. When
   * attachToParent is true, the root is added afterwards with addView, so parent must then be
   * non-null.
   */
  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout. The caller must pass the layout's own root,
   * because the lookups search only the views beneath rootView.
   */
  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.gif;
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.lin_banner;
      FrameLayout linBanner = ViewBindings.findChildViewById(rootView, id);
      if (linBanner == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityLoadingBinding((ConstraintLayout) rootView, banner, cardView, gif,
          linBanner, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
