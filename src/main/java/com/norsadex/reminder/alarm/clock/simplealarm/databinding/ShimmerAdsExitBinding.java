/*
 * Binds the shimmer_ads_exit layout, whose root is a ShimmerFrameLayout, and exposes six children
 * with ids as final fields: text views, an icon, a button and a RelativeLayout. inflate creates
 * the tree and passes its root to bind, while bind alone attaches a binding to a tree that is
 * already inflated. bind looks up each child in order and throws at the first missing one, so the
 * constructor only ever sees non-null views. The fields and lookup order are the same as in
 * ShimmerAdsNativeSmallBinding; only the inflated layout resource differs.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class ShimmerAdsExitBinding {
  /**
   * Private root, typed as ShimmerFrameLayout so callers can reach it through getRootLayout
   * without a cast.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final RelativeLayout adUnitContent;

  /**
   * Private because bind is the only caller and has already null-checked every view.
   */
  private ShimmerAdsExitBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull ImageView adAppIcon, @NonNull TextView adBody,
      @NonNull AppCompatButton adCallToAction, @NonNull TextView adHeadline,
      @NonNull RelativeLayout adUnitContent) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adUnitContent = adUnitContent;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ShimmerFrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ShimmerAdsExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not set until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerAdsExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when requested, so the call returns the new root; passing parent
    // still lets the inflater build layout params for that container.
    View root = inflater.inflate(R.layout.shimmer_ads_exit, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ad_advertiser, ad_app_icon, ad_body, ad_call_to_action, ad_headline and ad_unit_content
   * in that order. If, say, ad_body and ad_headline are both missing, the exception names ad_body.
   */
  @NonNull
  public static ShimmerAdsExitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_unit_content;
      RelativeLayout adUnitContent = ViewBindings.findChildViewById(rootView, id);
      if (adUnitContent == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a ShimmerFrameLayout makes the
      // cast throw.
      return new ShimmerAdsExitBinding((ShimmerFrameLayout) rootView, adAdvertiser, adAppIcon,
          adBody, adCallToAction, adHeadline, adUnitContent);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
