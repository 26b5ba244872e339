/*
 * Binds the activity_language_start layout to final fields: a LinearLayout root with an ImageView,
 * a FrameLayout, a RelativeLayout and a RecyclerView beneath it. bind looks up these four children
 * by ID in declaration order and constructs the binding only when each is present. The first
 * absent child is reported by resource name in a NullPointerException. The inflate overloads only
 * build the view tree and pass its root to bind.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for activity_language_start.xml
 * 
 * Use with:
 * ActivityLanguageStartBinding binding = ActivityLanguageStartBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 */
public final class ActivityLanguageStartBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final RelativeLayout reAds;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityLanguageStartBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDone,
      @NonNull FrameLayout frAds, @NonNull RelativeLayout reAds,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.frAds = frAds;
    this.reAds = reAds;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout parameters from a
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageStartBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on break it identifies exactly the view that was
    // not found, and views after it are never searched.
    missingId: {
      id = R.id.btn_done;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.re_ads;
      RelativeLayout reAds = ViewBindings.findChildViewById(rootView, id);
      if (reAds == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityLanguageStartBinding((LinearLayout) rootView, btnDone, frAds, reAds,
          recyclerView);
    }
    // getResourceName yields the full package:type/name string for the ID, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
