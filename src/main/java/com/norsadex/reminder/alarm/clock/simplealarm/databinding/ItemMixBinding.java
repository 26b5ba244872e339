/*
 * Binds the item_mix layout, a RelativeLayout root with nine required children: a CardView, a
 * PercentRelativeLayout, a SimpleDraweeView, a RelativeLayout, an AppCompatImageView, two
 * ImageViews and two TextViews. inflate produces the view tree and passes its root to bind. bind
 * resolves the nine ids in field order and builds the holder, or throws a NullPointerException
 * naming the first id it does not find. The holder only stores references and has no mutable
 * state.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

public final class ItemMixBinding {
    @NonNull
    public final ImageView adsIcon;
    @NonNull
    public final CardView cardImage;
    /**
     * PercentRelativeLayout comes from androidx.percentlayout; the view under R.id.cover_container
     * must be that exact type or a subclass, or the lookup cast fails.
     */
    @NonNull
    public final PercentRelativeLayout coverContainer;
    /**
     * SimpleDraweeView comes from com.facebook.drawee. Inflating item_mix requires the drawee
     * library to be initialized beforehand, otherwise the view's constructor throws before bind
     * ever runs.
     */
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final ImageView imgMenu;
    @NonNull
    public final AppCompatImageView ivPlayState;
    @NonNull
    public final TextView mixSoundTagTv;
    @NonNull
    public final TextView titleText;
    /**
     * Typed as RelativeLayout, so R.id.view_play_state_bg must not sit on a different container
     * type, or its lookup throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout viewPlayStateBg;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Argument order matches field order. adsIcon and imgMenu are both ImageViews, and
     * mixSoundTagTv and titleText are both TextViews, so swapping either pair here or at the call
     * in bind would compile and silently exchange views.
     */
    private ItemMixBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView adsIcon,
            @NonNull CardView cardImage,
            @NonNull PercentRelativeLayout coverContainer, @NonNull SimpleDraweeView coverImage,
            @NonNull ImageView imgMenu, @NonNull AppCompatImageView ivPlayState, @NonNull TextView mixSoundTagTv,
            @NonNull TextView titleText, @NonNull RelativeLayout viewPlayStateBg) {
        this.rootView = rootView;
        this.adsIcon = adsIcon;
        this.cardImage = cardImage;
        this.coverContainer = coverContainer;
        this.coverImage = coverImage;
        this.imgMenu = imgMenu;
        this.ivPlayState = ivPlayState;
        this.mixSoundTagTv = mixSoundTagTv;
        this.titleText = titleText;
        this.viewPlayStateBg = viewPlayStateBg;
    }

    @NonNull
    public static ItemMixBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // Nine lookups run in sequence. If ads_icon, card_image and cover_container resolve but
        // cover_image is absent, id equals R.id.cover_image when the break fires. The message then
        // names that id, and img_menu through view_play_state_bg are never searched.
        missingId: {
            id = R.id.ads_icon;
            ImageView adsIcon = ViewBindings.findChildViewById(rootView, id);
            if (adsIcon == null) {
                break missingId;
            }

            id = R.id.card_image;
            CardView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.cover_container;
            PercentRelativeLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
            if (coverContainer == null) {
                break missingId;
            }

            id = R.id.cover_image;
            SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.img_menu;
            ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
            if (imgMenu == null) {
                break missingId;
            }

            id = R.id.iv_play_state;
            AppCompatImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayState == null) {
                break missingId;
            }

            id = R.id.mix_sound_tag_tv;
            TextView mixSoundTagTv = ViewBindings.findChildViewById(rootView, id);
            if (mixSoundTagTv == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_play_state_bg;
            RelativeLayout viewPlayStateBg = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayStateBg == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; the cast happens only after all nine lookups
            // succeed.
            return new ItemMixBinding((RelativeLayout) rootView, adsIcon, cardImage, coverContainer, coverImage,
                    imgMenu, ivPlayState, mixSoundTagTv, titleText, viewPlayStateBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ItemMixBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        // With attachToRoot false, parent only supplies LayoutParams, and inflate returns the
        // item's own root for bind to search.
        View root = inflater.inflate(R.layout.item_mix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
