/*
 * Binds the activity_permission_update layout to six non-null fields under a LinearLayout root: a
 * CardView, a FrameLayout, a RelativeLayout, one SwitchCompat and two TextViews. Either inflate
 * overload leads to bind, which looks up the six IDs in order and throws on the first missing one,
 * naming it. Several IDs are the same as those ActivityPermissionBinding uses, but each class
 * searches only the tree it is given.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPermissionUpdateBinding {

@NonNull
private final LinearLayout rootView;

@NonNull
public final CardView cvReadphone;

@NonNull
public final FrameLayout frAds;

@NonNull
public final RelativeLayout rlAds;

/**
 * A SwitchCompat here, unlike the SwitchButton toggles in ActivityPermissionBinding, so the view
 * under R.id.swOverlay must be of that class.
 */
@NonNull
public final SwitchCompat swOverlay;

@NonNull
public final TextView tvContent1;

@NonNull
public final TextView txtContinue;

/**
 * Only bind calls this, after all six views are found.
 */
private ActivityPermissionUpdateBinding(@NonNull LinearLayout rootView,
        @NonNull CardView cvReadphone, @NonNull FrameLayout frAds, @NonNull RelativeLayout rlAds,
        @NonNull SwitchCompat swOverlay, @NonNull TextView tvContent1,
        @NonNull TextView txtContinue) {
    this.rootView = rootView;
    this.cvReadphone = cvReadphone;
    this.frAds = frAds;
    this.rlAds = rlAds;
    this.swOverlay = swOverlay;
    this.tvContent1 = tvContent1;
    this.txtContinue = txtContinue;
}

@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityPermissionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityPermissionUpdateBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false; parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_permission_update, parent, false);
    // When true, parent must be non-null, and the root is attached before bind validates it.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * rootView must be a LinearLayout holding all six IDs below it; a missing child throws
 * NullPointerException, and a root of the wrong class throws ClassCastException at the final cast.
 */
@NonNull
public static ActivityPermissionUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_readphone;
      CardView cvReadphone = ViewBindings.findChildViewById(rootView, id);
      if (cvReadphone == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.rl_ads;
      RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }

      // The ID here is swOverlay, while ActivityPermissionBinding looks up sw_overlay for its
      // field of the same name.
      id = R.id.swOverlay;
      SwitchCompat swOverlay = ViewBindings.findChildViewById(rootView, id);
      if (swOverlay == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.txtContinue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      // Reached only when none of the six lookups broke out of the block.
      return new ActivityPermissionUpdateBinding((LinearLayout) rootView, cvReadphone, frAds, rlAds,
          swOverlay, tvContent1, txtContinue);
    }
    // id holds the ID of the step that failed, for example R.id.rl_ads if only that view is
    // absent, and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
