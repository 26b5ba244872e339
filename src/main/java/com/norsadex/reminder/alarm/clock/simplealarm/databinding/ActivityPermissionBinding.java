/*
 * Binds the activity_permission layout, whose root is a LinearLayout, to nine typed non-null
 * fields. These are two CardViews, two SwitchButton toggles, a FrameLayout, a RelativeLayout and
 * three TextViews. Both inflate overloads end in bind, which checks the nine IDs in order and
 * throws on the first one absent. The toggles are com.kyleduo.switchbutton views, so the views
 * under sw_overlay and swStore must be of that class or the assignment fails.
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
import androidx.cardview.widget.CardView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityPermissionBinding {

/**
 * A LinearLayout here, so getRoot returns that type and bind casts the given root to it.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final CardView cvOverlay;

@NonNull
public final CardView cvReadphone;

@NonNull
public final FrameLayout frAds;

@NonNull
public final RelativeLayout rlAds;

/**
 * Looked up from R.id.sw_overlay; ActivityPermissionUpdateBinding has a field of the same name,
 * but it is read from a different ID and is a different class.
 */
@NonNull
public final SwitchButton swOverlay;

@NonNull
public final SwitchButton swStore;

@NonNull
public final TextView tvContent1;

@NonNull
public final TextView tvContent2;

@NonNull
public final TextView tvStart;

/**
 * Private and called only by bind once all nine lookups have returned non-null.
 */
private ActivityPermissionBinding(@NonNull LinearLayout rootView, @NonNull CardView cvOverlay,
        @NonNull CardView cvReadphone, @NonNull FrameLayout frAds, @NonNull RelativeLayout rlAds,
        @NonNull SwitchButton swOverlay, @NonNull SwitchButton swStore,
        @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.cvOverlay = cvOverlay;
    this.cvReadphone = cvReadphone;
    this.frAds = frAds;
    this.rlAds = rlAds;
    this.swOverlay = swOverlay;
    this.swStore = swStore;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvStart = tvStart;
}

@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only determines the root's layout params type.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // With attachToParent true, parent must be non-null or addView throws; the root is added
    // before bind checks its children.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * The lookups search below rootView, so rootView must be a ViewGroup for any of them to succeed.
 */
@NonNull
public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these steps decides which ID the exception reports when several are missing;
      // the first miss ends the search.
      id = R.id.cv_overlay;
      CardView cvOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cvOverlay == null) {
        break missingId;
      }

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

      id = R.id.sw_overlay;
      SwitchButton swOverlay = ViewBindings.findChildViewById(rootView, id);
      if (swOverlay == null) {
        break missingId;
      }

      id = R.id.swStore;
      SwitchButton swStore = ViewBindings.findChildViewById(rootView, id);
      if (swStore == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Casts the root only after every child has been found, so a non-LinearLayout root fails
      // here with ClassCastException.
      return new ActivityPermissionBinding((LinearLayout) rootView, cvOverlay, cvReadphone, frAds,
          rlAds, swOverlay, swStore, tvContent1, tvContent2, tvStart);
    }
    // id still holds the ID of the failed step, and getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
