/*
 * Gives typed access to the layout_ads_native_small layout: a NativeAdView root with advertiser,
 * headline and body text, an app icon, a call-to-action AppCompatButton and a content
 * RelativeLayout. inflate builds the tree and hands the root to bind. bind fetches the six
 * children in order and returns a binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first missing child, and nothing is constructed.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;

public final class LayoutAdsNativeSmallBinding {
    @NonNull
    private final NativeAdView rootView;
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
     * Only bind calls this, once each of the six lookups has returned a view.
     */
    private LayoutAdsNativeSmallBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
            @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull AppCompatButton adCallToAction,
            @NonNull TextView adHeadline, @NonNull RelativeLayout adUnitContent) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adUnitContent = adUnitContent;
    }

    /**
     * Returns the root as NativeAdView.
     */
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdsNativeSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdsNativeSmallBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is used here for layout params only, and adding is deferred to the check below.
        // Passing attachToParent true without a parent ends in a NullPointerException from
        // addView.
        View root = inflater.inflate(R.layout.layout_ads_native_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdsNativeSmallBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is not found.
        int id;
        // Checks advertiser, app icon, body, call to action, headline and unit content in that
        // order. The first null result breaks out with id still set to that view's ID.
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

            // The layout root has to be a NativeAdView for this cast to succeed.
            return new LayoutAdsNativeSmallBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody,
                    adCallToAction, adHeadline, adUnitContent);
        }
        // Example: if ad_call_to_action is missing, the first three lookups succeed and the fourth
        // breaks out. The message then carries the resource name of R.id.ad_call_to_action.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
