/*
 * Wraps the activity_missition layout in one object with non-null references to its 13 required
 * child views. These are three ConstraintLayout containers, six ImageViews, two TextViews, a
 * FrameLayout and a View with the banner ID. Each inflate overload builds the tree and passes it
 * to bind. bind checks every ID in a fixed order and either returns a fully filled instance or
 * throws for the first ID it cannot find. The root must be a ConstraintLayout, and the private
 * constructor sets the fields once.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMissitionBinding {

@NonNull
private final ConstraintLayout rootView;

/**
 * A plain View, so this lookup accepts any widget class with that ID. Every other field fails with
 * ClassCastException if its view is of another class.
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
public final FrameLayout linBanner;

@NonNull
public final TextView textView3;

@NonNull
public final TextView tvNext;

/**
 * Reached only from bind, after all 13 lookups have succeeded.
 */
private ActivityMissitionBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
        @NonNull ConstraintLayout btnRoot1, @NonNull ConstraintLayout btnRoot2,
        @NonNull ConstraintLayout btnRoot3, @NonNull ImageView imageView,
        @NonNull ImageView imageView2, @NonNull ImageView imageView3,
        @NonNull ImageView imageView4, @NonNull ImageView imageView5,
        @NonNull ImageView imageView6, @NonNull FrameLayout linBanner, @NonNull TextView textView3,
        @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnRoot1 = btnRoot1;
    this.btnRoot2 = btnRoot2;
    this.btnRoot3 = btnRoot3;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.linBanner = linBanner;
    this.textView3 = textView3;
    this.tvNext = tvNext;
}

@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

/**
 * Inflates without a parent, so the root element's layout size attributes do not become layout
 * params until the view is added to a container.
 */
@NonNull
public static ActivityMissitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityMissitionBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_missition, parent, false);
    // A true flag with a null parent throws NullPointerException here. Because the attach comes
    // before bind, a later lookup failure leaves the root already inside parent.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityMissitionBinding bind(@NonNull View rootView) {
    // Records the ID of the current step, so the exception after the block can name the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Each step sets id before searching, so if btnRoot1 is absent, id is R.id.btnRoot1 at the
      // break, and the lookups for btnRoot2 onward never run.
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

      // The root cast happens only once every child is found; a root that is not a
      // ConstraintLayout fails here rather than in a lookup.
      return new ActivityMissitionBinding((ConstraintLayout) rootView, banner, btnRoot1, btnRoot2,
          btnRoot3, imageView, imageView2, imageView3, imageView4, imageView5, imageView6,
          linBanner, textView3, tvNext);
    }
    // Turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
