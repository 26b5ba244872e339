package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRingtoneSelectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appBar;

  /**
   * This field is a binding, not a view. bind creates it by calling AppBarBinding.bind on the
   * child found under app_bar_layout.
   */
  @NonNull
  public final AppBarBinding appBarLayout;

  @NonNull
  public final View banner;

  @NonNull
  public final Button btnSetRingtone;

  @NonNull
  public final FrameLayout linBanner;

  @NonNull
  public final RecyclerView ringtoneRecycleView;

  @NonNull
  public final TextView txtTitle;

  private ActivityRingtoneSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appBar, @NonNull AppBarBinding appBarLayout, @NonNull View banner,
      @NonNull Button btnSetRingtone, @NonNull FrameLayout linBanner,
      @NonNull RecyclerView ringtoneRecycleView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.btnSetRingtone = btnSetRingtone;
    this.linBanner = linBanner;
    this.ringtoneRecycleView = ringtoneRecycleView;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingtoneSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the inflated root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingtoneSelectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, which bind then
    // casts. Attaching is done manually, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_ringtone_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingtoneSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching. Breaking out on a null result therefore leaves
    // id pointing at the missing view for the error message.
    missingId: {
      id = R.id.app_bar;
      LinearLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before the later views are
      // checked. Its result, not the raw view, is what gets stored.
      AppBarBinding binding_appBarLayout = AppBarBinding.bind(appBarLayout);

      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_set_ringtone;
      Button btnSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnSetRingtone == null) {
        break missingId;
      }

      id = R.id.lin_banner;
      FrameLayout linBanner = ViewBindings.findChildViewById(rootView, id);
      if (linBanner == null) {
        break missingId;
      }

      id = R.id.ringtone_recycle_view;
      RecyclerView ringtoneRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneRecycleView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityRingtoneSelectionBinding((ConstraintLayout) rootView, appBar,
          binding_appBarLayout, banner, btnSetRingtone, linBanner, ringtoneRecycleView, txtTitle);
    }
    // The numeric id is resolved to its resource name so that the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
