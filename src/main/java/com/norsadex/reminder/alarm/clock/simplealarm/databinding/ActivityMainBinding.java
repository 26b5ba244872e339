/*
 * Holds typed references to the views of the activity_main layout: a drawer root, a toolbar with a
 * MovableText title, and bell, timer, watch and world-clock entries whose labels are plain
 * TextViews. The inflate methods inflate the layout and pass its root to bind. bind can also be
 * called directly on an inflated root. bind finds each required child by id, wraps the included
 * drawer view in a DrawerMainBinding and passes everything to the private constructor, throwing if
 * any child is missing. The root must be a DrawerLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.norsadex.reminder.alarm.clock.simplealarm.customview.CustomViewPager;
import com.norsadex.reminder.alarm.clock.simplealarm.customview.MovableText;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
    @NonNull
    public final RelativeLayout bottom;

    /**
     * Not a looked-up child: bind stores the root view itself here, so it is the same object
     * getRootDrawerLayout returns.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ImageView imgBell;

    @NonNull
    public final AppCompatImageView imgMenu;

    @NonNull
    public final AppCompatImageView imgSetting;

    @NonNull
    public final ImageView imgTimer;

    @NonNull
    public final ImageView imgWatch;

    @NonNull
    public final ImageView imgWorldClock;

    /**
     * A plain View; its presence is checked but no narrower type is required.
     */
    @NonNull
    public final View include;

    /**
     * The included layout "layout_drawer".
     */
    @NonNull
    public final DrawerMainBinding layoutDrawer;

    @NonNull
    public final LinearLayout llBell;

    @NonNull
    public final LinearLayout llTimer;

    @NonNull
    public final LinearLayout llWatch;

    @NonNull
    public final LinearLayout llWorldClock;

    @NonNull
    public final LinearLayout rootBanner;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvBell;

    @NonNull
    public final TextView tvTimer;

    @NonNull
    public final MovableText tvTitle;

    @NonNull
    public final TextView tvWatch;

    @NonNull
    public final TextView tvWorldClock;

    @NonNull
    public final View viewLine;

    @NonNull
    public final CustomViewPager viewPager;

    /**
     * Set from the view given to bind and returned by both root accessors.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Private; only bind constructs instances, after every lookup has returned non-null.
     */
    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull RelativeLayout bottom,
            @NonNull DrawerLayout drawerLayout, @NonNull ImageView imgBell,
            @NonNull AppCompatImageView imgMenu, @NonNull AppCompatImageView imgSetting,
            @NonNull ImageView imgTimer, @NonNull ImageView imgWatch,
            @NonNull ImageView imgWorldClock, @NonNull View include,
            @NonNull DrawerMainBinding layoutDrawer, @NonNull LinearLayout llBell,
            @NonNull LinearLayout llTimer, @NonNull LinearLayout llWatch,
            @NonNull LinearLayout llWorldClock, @NonNull LinearLayout rootBanner,
            @NonNull ConstraintLayout toolbar, @NonNull TextView tvBell, @NonNull TextView tvTimer,
            @NonNull MovableText tvTitle, @NonNull TextView tvWatch,
            @NonNull TextView tvWorldClock, @NonNull View viewLine,
            @NonNull CustomViewPager viewPager) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.drawerLayout = drawerLayout;
        this.imgBell = imgBell;
        this.imgMenu = imgMenu;
        this.imgSetting = imgSetting;
        this.imgTimer = imgTimer;
        this.imgWatch = imgWatch;
        this.imgWorldClock = imgWorldClock;
        this.include = include;
        this.layoutDrawer = layoutDrawer;
        this.llBell = llBell;
        this.llTimer = llTimer;
        this.llWatch = llWatch;
        this.llWorldClock = llWorldClock;
        this.rootBanner = rootBanner;
        this.toolbar = toolbar;
        this.tvBell = tvBell;
        this.tvTimer = tvTimer;
        this.tvTitle = tvTitle;
        this.tvWatch = tvWatch;
        this.tvWorldClock = tvWorldClock;
        this.viewLine = viewLine;
        this.viewPager = viewPager;
    }

    @NonNull
    public View getRoot() {
        // Both accessors return the same object; this one widens it to View.
        return getRootDrawerLayout();
    }

    @NonNull
    public DrawerLayout getRootDrawerLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root receives no parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root, not the
        // parent. The parent, if given, still supplies layout params. Attachment is done manually
        // afterwards.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, since addView is
        // invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a failed lookup it identifies the
        // missing child for the message below.
        int id;
        // Any null lookup breaks out of this block, bypassing the constructor and falling to the
        // throw. Because lookups follow a fixed order, only the first missing id is reported: with
        // both llBell and viewPager missing, the message names llBell.
        missingId: {
            id = R.id.bottom;
            // findChildViewById searches the root's descendants and yields null when the id is
            // absent. A found view of an incompatible class instead fails with ClassCastException
            // at this assignment.
            RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            // The root is cast rather than searched, so a non-DrawerLayout root throws
            // ClassCastException here and never reaches the missing-id message.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.imgBell;
            ImageView imgBell = ViewBindings.findChildViewById(rootView, id);
            if (imgBell == null) {
                break missingId;
            }

            id = R.id.imgMenu;
            AppCompatImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
            if (imgMenu == null) {
                break missingId;
            }

            id = R.id.imgSetting;
            AppCompatImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
            if (imgSetting == null) {
                break missingId;
            }

            id = R.id.imgTimer;
            ImageView imgTimer = ViewBindings.findChildViewById(rootView, id);
            if (imgTimer == null) {
                break missingId;
            }

            id = R.id.imgWatch;
            ImageView imgWatch = ViewBindings.findChildViewById(rootView, id);
            if (imgWatch == null) {
                break missingId;
            }

            id = R.id.imgWorldClock;
            ImageView imgWorldClock = ViewBindings.findChildViewById(rootView, id);
            if (imgWorldClock == null) {
                break missingId;
            }

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }

            id = R.id.layout_drawer;
            // Checked for null before DrawerMainBinding.bind is called. The resulting nested
            // binding, not the raw view, is what the constructor receives.
            View layoutDrawer = ViewBindings.findChildViewById(rootView, id);
            if (layoutDrawer == null) {
                break missingId;
            }
            DrawerMainBinding binding_layoutDrawer = DrawerMainBinding.bind(layoutDrawer);

            id = R.id.llBell;
            LinearLayout llBell = ViewBindings.findChildViewById(rootView, id);
            if (llBell == null) {
                break missingId;
            }

            id = R.id.llTimer;
            LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
            if (llTimer == null) {
                break missingId;
            }

            id = R.id.llWatch;
            LinearLayout llWatch = ViewBindings.findChildViewById(rootView, id);
            if (llWatch == null) {
                break missingId;
            }

            id = R.id.llWorldClock;
            LinearLayout llWorldClock = ViewBindings.findChildViewById(rootView, id);
            if (llWorldClock == null) {
                break missingId;
            }

            id = R.id.rootBanner;
            LinearLayout rootBanner = ViewBindings.findChildViewById(rootView, id);
            if (rootBanner == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvBell;
            TextView tvBell = ViewBindings.findChildViewById(rootView, id);
            if (tvBell == null) {
                break missingId;
            }

            id = R.id.tvTimer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MovableText tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvWatch;
            TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
            if (tvWatch == null) {
                break missingId;
            }

            id = R.id.tvWorldClock;
            TextView tvWorldClock = ViewBindings.findChildViewById(rootView, id);
            if (tvWorldClock == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.viewPager;
            CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the root is cast again for rootView, so
            // rootView and drawerLayout refer to the same object.
            return new ActivityMainBinding((DrawerLayout) rootView, bottom, drawerLayout, imgBell,
                    imgMenu, imgSetting, imgTimer, imgWatch, imgWorldClock, include,
                    binding_layoutDrawer, llBell, llTimer, llWatch, llWorldClock, rootBanner,
                    toolbar, tvBell, tvTimer, tvTitle, tvWatch, tvWorldClock, viewLine, viewPager);
        }
        // Converts the failing id into its package:type/entry resource name for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers binding a layout that lacks any required child get this exception rather than a
        // binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
