/*
 * Binds the layout_ads_native_exit layout, whose root is a NativeAdView, to six typed children:
 * advertiser, headline and body text views, an app icon, a call-to-action button and a content
 * RelativeLayout. inflate produces the view tree and passes its root to bind, which resolves the
 * six children in a fixed order. Callers get the NativeAdView root and each child as a public
 * field. If any child is missing, binding stops with a NullPointerException naming that child's
 * resource, so no partly filled instance is ever built.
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

public final class LayoutAdsNativeExitBinding {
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
     * Called only from bind after all six lookups succeeded, so every public field is non-null.
     */
    private LayoutAdsNativeExitBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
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
     * Typed as NativeAdView, so callers can reach the ad view API without a cast.
     */
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdsNativeExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdsNativeExitBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets attach false, so parent only shapes the layout params. attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_ads_native_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdsNativeExitBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is not found.
        int id;
        // The lookups run advertiser, app icon, body, call to action, headline, then unit content.
        // Reordering them changes which ID is reported when several are missing.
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

            // The root element of layout_ads_native_exit must be a NativeAdView, or this cast
            // throws a ClassCastException.
            return new LayoutAdsNativeExitBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody,
                    adCallToAction, adHeadline, adUnitContent);
        }
        // Example: a layout lacking only ad_body stops after two successful lookups with id set to
        // R.id.ad_body. getResourceName turns that ID into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
