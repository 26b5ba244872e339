/*
 * Binds the title text and back image of the app_bar layout to final fields. inflate inflates
 * without attaching, adds the root to the given parent only on request, and hands it to bind,
 * which throws when a view is absent.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

/**
 * View references for app_bar, the toolbar included by the settings and ringtone screens.
 */
public final class AppBarBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView appBarTitle;
    @NonNull
    public final ImageView ivBack;

    private AppBarBinding(@NonNull LinearLayout rootView, @NonNull TextView appBarTitle, @NonNull ImageView ivBack) {
        this.rootView = rootView;
        this.appBarTitle = appBarTitle;
        this.ivBack = ivBack;
    }

    @NonNull
    public static AppBarBinding bind(@NonNull View rootView) {
        // The nested checks run title first, then back. id always holds the id searched last, so
        // the exception names the first view not found.
        int id = R.id.app_bar_title;
        TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
        if (appBarTitle != null) {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack != null) {
                // Throws ClassCastException if the root is not a LinearLayout.
                return new AppBarBinding((LinearLayout) rootView, appBarTitle, ivBack);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attach) {
        // There is no parent-less overload here, and viewGroup may be null only when attach is
        // false.
        View inflate = layoutInflater.inflate(R.layout.app_bar, viewGroup, false);
        if (attach) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
