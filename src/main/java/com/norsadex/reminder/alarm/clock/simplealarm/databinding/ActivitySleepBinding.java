/*
 * Gives typed access to the views of the activity_sleep layout. Both inflate overloads inflate the
 * layout and pass its root to bind, which can also take a view inflated elsewhere. bind finds each
 * required child by id in a fixed order and hands them to the private constructor. The first id
 * that is absent stops the process with a NullPointerException naming it, so any built instance
 * holds all eleven children plus the root. The included no-internet section is stored as its own
 * DialogNoInternetBinding rather than as a plain view.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySleepBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View banner;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  /**
   * Built in bind from the view found under layout_no_internet, before the remaining lookups run.
   */
  @NonNull
  public final DialogNoInternetBinding layoutNoInternet;

  @NonNull
  public final FrameLayout linBanner;

  @NonNull
  public final ImageView more3;

  @NonNull
  public final RecyclerView rcvMixSoundType;

  @NonNull
  public final ViewPager vpMixSound;

  private ActivitySleepBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
      @NonNull CardView cardView2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout content, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull DialogNoInternetBinding layoutNoInternet,
      @NonNull FrameLayout linBanner, @NonNull ImageView more3,
      @NonNull RecyclerView rcvMixSoundType, @NonNull ViewPager vpMixSound) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardView2 = cardView2;
    this.constraintLayout3 = constraintLayout3;
    this.content = content;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.layoutNoInternet = layoutNoInternet;
    this.linBanner = linBanner;
    this.more3 = more3;
    this.rcvMixSoundType = rcvMixSoundType;
    this.vpMixSound = vpMixSound;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams at inflation
   * time.
   */
  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root for bind
    // rather than the parent, while the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_sleep, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A successful pass returns from inside this block, so the lines after it run only when a
    // lookup failed. Later ids are never checked once one is missing.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      DialogNoInternetBinding binding_layoutNoInternet = DialogNoInternetBinding.bind(layoutNoInternet);

      id = R.id.lin_banner;
      FrameLayout linBanner = ViewBindings.findChildViewById(rootView, id);
      if (linBanner == null) {
        break missingId;
      }

      id = R.id.more3;
      ImageView more3 = ViewBindings.findChildViewById(rootView, id);
      if (more3 == null) {
        break missingId;
      }

      id = R.id.rcv_mix_sound_type;
      RecyclerView rcvMixSoundType = ViewBindings.findChildViewById(rootView, id);
      if (rcvMixSoundType == null) {
        break missingId;
      }

      id = R.id.vp_mix_sound;
      ViewPager vpMixSound = ViewBindings.findChildViewById(rootView, id);
      if (vpMixSound == null) {
        break missingId;
      }

      return new ActivitySleepBinding((ConstraintLayout) rootView, banner, cardView2,
          constraintLayout3, content, imageView13, imageView14, binding_layoutNoInternet, linBanner,
          more3, rcvMixSoundType, vpMixSound);
    }
    // id still holds the failing lookup, e.g. R.id.vp_mix_sound if only that view is absent, and
    // getResourceName turns it into the package:id/vp_mix_sound form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
