/*
 * Inflates the drawer_main layout and binds its LinearLayout root and fourteen required child
 * views by id. It exposes fifteen public fields because the root is also published as leftDrawer.
 * inflate creates the tree, bind checks each id in order and throws a NullPointerException naming
 * the first missing one, and the private constructor stores the results; no other state is kept.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class DrawerMainBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAbout;

  @NonNull
  public final ImageView imgFeeback;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final ImageView imgRate;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgSleep;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it can never fail the
   * missing-view check.
   */
  @NonNull
  public final LinearLayout leftDrawer;

  @NonNull
  public final LinearLayout linBgNav;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlFeeback;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlRate;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlSleep;

  @NonNull
  public final TextView tvVersion;

  /**
   * bind passes the same view for rootView and leftDrawer, so getRoot() and the leftDrawer field
   * return one object.
   */
  private DrawerMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAbout,
      @NonNull ImageView imgFeeback, @NonNull ImageView imgLanguage, @NonNull ImageView imgRate,
      @NonNull ImageView imgShare, @NonNull ImageView imgSleep, @NonNull LinearLayout leftDrawer,
      @NonNull LinearLayout linBgNav, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlFeeback, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlRate, @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlSleep,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imgAbout = imgAbout;
    this.imgFeeback = imgFeeback;
    this.imgLanguage = imgLanguage;
    this.imgRate = imgRate;
    this.imgShare = imgShare;
    this.imgSleep = imgSleep;
    this.leftDrawer = leftDrawer;
    this.linBgNav = linBgNav;
    this.rlAbout = rlAbout;
    this.rlFeeback = rlFeeback;
    this.rlLanguage = rlLanguage;
    this.rlRate = rlRate;
    this.rlShare = rlShare;
    this.rlSleep = rlSleep;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the drawer's own root and not parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id tracks the lookup in progress. For example, if rlRate is missing, the six image lookups,
    // the root cast and the lin_bg_nav, rlAbout, rlFeeback and rlLanguage lookups all succeed, and
    // the message names rlRate.
    missingId: {
      id = R.id.imgAbout;
      ImageView imgAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgAbout == null) {
        break missingId;
      }

      id = R.id.imgFeeback;
      ImageView imgFeeback = ViewBindings.findChildViewById(rootView, id);
      if (imgFeeback == null) {
        break missingId;
      }

      id = R.id.imgLanguage;
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.imgRate;
      ImageView imgRate = ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgSleep;
      ImageView imgSleep = ViewBindings.findChildViewById(rootView, id);
      if (imgSleep == null) {
        break missingId;
      }

      // The drawer layout is the root view itself.
      LinearLayout leftDrawer = (LinearLayout) rootView;

      // Because the root was already cast above, a root that is not a LinearLayout fails with a
      // ClassCastException before this lookup runs, not at the final return.
      id = R.id.lin_bg_nav;
      LinearLayout linBgNav = ViewBindings.findChildViewById(rootView, id);
      if (linBgNav == null) {
        break missingId;
      }

      id = R.id.rlAbout;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rlFeeback;
      RelativeLayout rlFeeback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeeback == null) {
        break missingId;
      }

      id = R.id.rlLanguage;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rlRate;
      RelativeLayout rlRate = ViewBindings.findChildViewById(rootView, id);
      if (rlRate == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rlSleep;
      RelativeLayout rlSleep = ViewBindings.findChildViewById(rootView, id);
      if (rlSleep == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // leftDrawer is passed twice, as the root and as the leftDrawer field, so both refer to the
      // same LinearLayout; no cast is needed here because it was done earlier.
      return new DrawerMainBinding(leftDrawer, imgAbout, imgFeeback, imgLanguage,
          imgRate, imgShare, imgSleep, leftDrawer, linBgNav, rlAbout, rlFeeback, rlLanguage, rlRate,
          rlShare, rlSleep, tvVersion);
    }
    // A missing drawer child surfaces as a NullPointerException whose message ends in the resource
    // name, for example id/tv_version, resolved through the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
