/*
 * Provides typed access to the sixteen required views of the activity_sound layout. inflate
 * creates the layout from an inflater and forwards its root to bind, and bind can also take a root
 * inflated elsewhere. bind resolves each id in declaration order. It jumps to a
 * NullPointerException naming the first absent id, and otherwise passes all found views with the
 * root to the private constructor. Four ConstraintLayout containers and eight ImageViews are held
 * as separate fields, each looked up on its own.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySoundBinding {
  /**
   * Private, so the root is reached only through getRoot. The cast in bind means the layout root
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts whatever widget carries the banner id.
   */
  @NonNull
  public final View banner;

  @NonNull
  public final ConstraintLayout btnRoot1;

  @NonNull
  public final ConstraintLayout btnRoot2;

  @NonNull
  public final ConstraintLayout btnRoot3;

  @NonNull
  public final ConstraintLayout btnRoot4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final FrameLayout linBanner;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvNext;

  /**
   * Only bind calls this, and only once every one of the sixteen lookups has returned non-null.
   */
  private ActivitySoundBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
      @NonNull ConstraintLayout btnRoot1, @NonNull ConstraintLayout btnRoot2,
      @NonNull ConstraintLayout btnRoot3, @NonNull ConstraintLayout btnRoot4,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull FrameLayout linBanner,
      @NonNull TextView textView3, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnRoot1 = btnRoot1;
    this.btnRoot2 = btnRoot2;
    this.btnRoot3 = btnRoot3;
    this.btnRoot4 = btnRoot4;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.linBanner = linBanner;
    this.textView3 = textView3;
    this.tvNext = tvNext;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The root comes back unattached, and without a
   * parent its layout_ attributes are not converted to LayoutParams.
   */
  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout root itself, which is the view
    // bind needs. The parent, if given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_sound, parent, false);
    // Requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all sixteen ids. Other views in the layout are not looked
   * at.
   */
  @NonNull
  public static ActivitySoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break skips to the error path after the block. The return inside is reached only if no
    // lookup failed.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnRoot1;
      ConstraintLayout btnRoot1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRoot1 == null) {
        break missingId;
      }

      id = R.id.btnRoot2;
      ConstraintLayout btnRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRoot2 == null) {
        break missingId;
      }

      id = R.id.btnRoot3;
      ConstraintLayout btnRoot3 = ViewBindings.findChildViewById(rootView, id);
      if (btnRoot3 == null) {
        break missingId;
      }

      id = R.id.btnRoot4;
      ConstraintLayout btnRoot4 = ViewBindings.findChildViewById(rootView, id);
      if (btnRoot4 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.lin_banner;
      FrameLayout linBanner = ViewBindings.findChildViewById(rootView, id);
      if (linBanner == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. All sixteen views are
      // non-null by this point.
      return new ActivitySoundBinding((ConstraintLayout) rootView, banner, btnRoot1, btnRoot2,
          btnRoot3, btnRoot4, imageView, imageView2, imageView3, imageView4, imageView5, imageView6,
          imageView7, imageView8, linBanner, textView3, tvNext);
    }
    // id holds the last id tried, e.g. R.id.tvNext when only that view is missing, so the message
    // ends with id/tvNext. Views after the first gap are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
