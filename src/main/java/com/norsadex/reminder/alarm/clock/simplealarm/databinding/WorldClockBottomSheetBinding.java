/*
 * Binds the world_clock_bottom_sheet layout: a LinearLayout root holding a search EditText, close
 * and search-action ImageViews, and a RecyclerView. bind resolves the four children in a fixed
 * order and throws naming the first missing one. The inflate methods pass a freshly inflated root
 * into bind. The root itself also serves as bottomSheet, so that field needs no lookup.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class WorldClockBottomSheetBinding {
    /**
     * Refers to the same LinearLayout as rootView, because bind passes the root for both. Changing
     * one changes what the other returns.
     */
    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivSearchAction;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootView;

    private WorldClockBottomSheetBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull EditText editText, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull RecyclerView recyclerView2) {
        this.rootView = linearLayout;
        this.bottomSheet = linearLayout2;
        this.edtSearch = editText;
        this.ivClose = imageView;
        this.ivSearchAction = imageView2;
        this.recyclerView = recyclerView2;
    }

    @NonNull
    public static WorldClockBottomSheetBinding bind(@NonNull View view) {
        String str = "Missing required view with ID: ";
        // The root is cast before any lookup, so a root of the wrong type fails with
        // ClassCastException even when every child exists.
        LinearLayout linearLayout = (LinearLayout) view;
        // Order is edt_search, iv_close, iv_search_action, recycler_view. i is reset before each
        // lookup, so the message reports the first absent one. For example, a missing iv_close
        // ends the search before iv_search_action is tried.
        int i = R.id.edt_search;
        EditText editText = ViewBindings.findChildViewById(view, R.id.edt_search);
        if (editText != null) {
            i = R.id.iv_close;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.iv_close);
            if (imageView != null) {
                i = R.id.iv_search_action;
                ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.iv_search_action);
                if (imageView2 != null) {
                    i = R.id.recycler_view;
                    RecyclerView recyclerView2 = ViewBindings.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView2 != null) {
                        // The same cast root fills both the rootView and bottomSheet parameters.
                        return new WorldClockBottomSheetBinding(linearLayout, linearLayout, editText, imageView, imageView2, recyclerView2);
                    }
                }
            }
        }
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static WorldClockBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WorldClockBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so attachment happens only through addView when z is true.
        // Passing z true with a null viewGroup fails there.
        View inflate = layoutInflater.inflate(R.layout.world_clock_bottom_sheet, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
