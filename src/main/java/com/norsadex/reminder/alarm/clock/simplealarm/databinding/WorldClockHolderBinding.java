/*
 * Binds the world_clock_holder layout, whose root is a SwipeLayout from the daimajia swipe
 * library. The binding exposes content, trash and bottom containers plus the city, time and
 * time-zone text views. bind looks up six children in order, casts the root partway through, and
 * throws naming the first missing id. swipe and rootView end up as the same SwipeLayout, so either
 * can be used to control swiping.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.norsadex.reminder.alarm.clock.simplealarm.customview.MovableText;
import com.daimajia.swipe.SwipeLayout;

import androidx.viewbinding.ViewBindings;

public final class WorldClockHolderBinding {
    @NonNull
    public final LinearLayout bottomRight;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout rlTrash;
    @NonNull
    private final SwipeLayout rootView;
    /**
     * Identical to rootView: bind passes the cast root for both parameters, so getRoot() and swipe
     * return one object.
     */
    @NonNull
    public final SwipeLayout swipe;
    @NonNull
    public final MovableText tvCity;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final MovableText tvTimeZone;

    private WorldClockHolderBinding(@NonNull SwipeLayout swipeLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout relativeLayout, @NonNull SwipeLayout swipeLayout2, @NonNull MovableText movableText, @NonNull TextView textView, @NonNull MovableText movableText2) {
        this.rootView = swipeLayout;
        this.bottomRight = linearLayout;
        this.contentLayout = linearLayout2;
        this.rlTrash = relativeLayout;
        this.swipe = swipeLayout2;
        this.tvCity = movableText;
        this.tvTime = textView;
        this.tvTimeZone = movableText2;
    }

    @NonNull
    public static WorldClockHolderBinding bind(@NonNull View view) {
        // i holds the id currently searched. Each successful lookup moves it to the next id, so
        // the thrown message names the first absent child.
        int i;
        String str = "Missing required view with ID: ";
        i = R.id.bottom_right;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.bottom_right);
        if (linearLayout != null) {
            i = R.id.content_layout;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, R.id.content_layout);
            if (linearLayout2 != null) {
                i = R.id.rl_trash;
                RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.rl_trash);
                if (relativeLayout != null) {
                    // The root cast happens only after bottom_right, content_layout and rl_trash
                    // are found. A missing one of those is therefore reported as a
                    // NullPointerException before a root that is not a SwipeLayout could raise
                    // ClassCastException.
                    SwipeLayout swipeLayout = (SwipeLayout) view;
                    i = R.id.tv_city;
                    // tv_city and tv_time_zone are typed as MovableText, while tv_time is a plain
                    // TextView, so the layout must declare each with the matching class.
                    MovableText movableText = ViewBindings.findChildViewById(view, R.id.tv_city);
                    if (movableText != null) {
                        i = R.id.tv_time;
                        TextView textView = ViewBindings.findChildViewById(view, R.id.tv_time);
                        if (textView != null) {
                            i = R.id.tv_time_zone;
                            MovableText movableText2 = ViewBindings.findChildViewById(view, R.id.tv_time_zone);
                            if (movableText2 != null) {
                                // Argument order follows the constructor: root, bottomRight,
                                // contentLayout, rlTrash, swipe, tvCity, tvTime, tvTimeZone. Two
                                // LinearLayouts and two MovableTexts share types, so a swap here
                                // compiles but binds the wrong views.
                                return new WorldClockHolderBinding(swipeLayout, linearLayout, linearLayout2, relativeLayout, swipeLayout, movableText, textView, movableText2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static WorldClockHolderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WorldClockHolderBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached, with viewGroup used only for layout params. It is added to viewGroup
        // only when z is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.world_clock_holder, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public SwipeLayout getRoot() {
        return this.rootView;
    }
}
