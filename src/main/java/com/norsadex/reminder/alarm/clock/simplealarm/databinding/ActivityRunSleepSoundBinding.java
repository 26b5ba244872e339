/*
 * Gives typed access to the views of the activity_run_sleep_sound layout: two images, a time text,
 * an end button and banner containers. inflate loads the layout and passes the root to bind. bind
 * looks up each child by id in order and builds the binding only when all six are present. If one
 * is missing, it throws a NullPointerException naming the first missing id.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRunSleepSoundBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View banner;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final FrameLayout linBanner;

  @NonNull
  public final Button tvEnd;

  @NonNull
  public final TextView tvTime;

  private ActivityRunSleepSoundBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
      @NonNull ImageView imageView16, @NonNull ImageView imageView17, @NonNull FrameLayout linBanner,
      @NonNull Button tvEnd, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.banner = banner;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.linBanner = linBanner;
    this.tvEnd = tvEnd;
    this.tvTime = tvTime;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunSleepSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunSleepSoundBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. It is added to parent afterwards only when
    // attachToParent is true, which needs parent to be non-null. The returned view is always the
    // layout root.
    View root = inflater.inflate(R.layout.activity_run_sleep_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunSleepSoundBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to that view's id. For example, a
    // missing tvEnd is reported after banner, imageView16, imageView17 and lin_banner have all
    // been found.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.lin_banner;
      FrameLayout linBanner = ViewBindings.findChildViewById(rootView, id);
      if (linBanner == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      Button tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is another type.
      return new ActivityRunSleepSoundBinding((ConstraintLayout) rootView, banner, imageView16,
          imageView17, linBanner, tvEnd, tvTime);
    }
    // getResourceName gives the readable name of the missing id for the message. An id unknown to
    // the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
