/*
 * Binds the activity_sleep_sound layout to typed fields so callers reach its thirteen required
 * children without doing their own lookups. inflate produces the root, optionally adds it to a
 * parent, and always ends in bind. bind walks the ids in declaration order and, on success, passes
 * every found view with the root to the private constructor. A missing id ends the walk at once
 * with a NullPointerException carrying the resource name, so no partly filled instance is created.
 * Each field's declared class must match what the layout places under that id, because the lookup
 * result is cast on assignment.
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
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySleepSoundBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View banner;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  /**
   * Declared as CardView, so the view under imageView16 must be a CardView or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CardView imageView16;

  @NonNull
  public final FrameLayout linBanner;

  @NonNull
  public final ImageView more3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as Button, so the view under tvStart must be a Button or a subclass.
   */
  @NonNull
  public final Button tvStart;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which never passes null.
   */
  private ActivitySleepSoundBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
      @NonNull CardView cardView2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14, @NonNull ImageView imageView15,
      @NonNull CardView imageView16, @NonNull FrameLayout linBanner, @NonNull ImageView more3,
      @NonNull TextView textView5, @NonNull TextView tvName, @NonNull Button tvStart,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardView2 = cardView2;
    this.constraintLayout3 = constraintLayout3;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.linBanner = linBanner;
    this.more3 = more3;
    this.textView5 = textView5;
    this.tvName = tvName;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
  }

  /**
   * Same object that bind received, already cast to ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The root is left detached and gets no
   * LayoutParams from its layout_ attributes.
   */
  @NonNull
  public static ActivitySleepSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which is what
    // bind must receive. Attaching happens just below instead.
    View root = inflater.inflate(R.layout.activity_sleep_sound, parent, false);
    // Needs a non-null parent here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepSoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed check breaks to the code after this block. Only a full pass reaches the return
    // inside it.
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

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      CardView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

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

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStart;
      Button tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivitySleepSoundBinding((ConstraintLayout) rootView, banner, cardView2,
          constraintLayout3, imageView13, imageView14, imageView15, imageView16, linBanner, more3,
          textView5, tvName, tvStart, tvTime);
    }
    // Only the first missing id is reported. For example, if tvName and tvTime are both absent,
    // the message names tvName, because tvTime is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
