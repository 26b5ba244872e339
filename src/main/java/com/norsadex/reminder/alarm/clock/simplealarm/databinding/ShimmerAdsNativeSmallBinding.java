/*
 * Binds the shimmer_ads_native_small layout, a ShimmerFrameLayout root with six child views with
 * ids, exposed as final fields. Callers either call inflate, which builds the tree and passes it
 * to bind, or call bind on a tree they inflated themselves. bind fetches the children in order and
 * throws on the first one it cannot find, so no returned binding carries a null view. The ids and
 * types match ShimmerAdsExitBinding; only the inflated layout resource differs.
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

public final class ShimmerAdsNativeSmallBinding {
  /**
   * Root kept private; getRootLayout returns it with its ShimmerFrameLayout type and getRoot
   * returns it as a plain View.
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
   * Reached only from bind, once every argument is known to be non-null.
   */
  private ShimmerAdsNativeSmallBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static ShimmerAdsNativeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerAdsNativeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the root itself; with true it would return parent
    // and bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.shimmer_ads_native_small, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because this branch runs only when attachToParent is true
      // and calls addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the order ad_advertiser, ad_app_icon, ad_body, ad_call_to_action,
   * ad_headline, ad_unit_content. A layout missing only ad_unit_content fails after five
   * successful lookups.
   */
  @NonNull
  public static ShimmerAdsNativeSmallBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if the layout's root is not a ShimmerFrameLayout.
      return new ShimmerAdsNativeSmallBinding((ShimmerFrameLayout) rootView, adAdvertiser, adAppIcon,
          adBody, adCallToAction, adHeadline, adUnitContent);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
