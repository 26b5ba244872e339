/*
 * Binds the city_item_holder layout to typed fields: a LinearLayout root that holds a View
 * line_draw and a TextView tv_city_name. inflate always goes through bind. bind looks up the two
 * child ids and reuses the root itself for llCityItem, so that field and getRoot return the same
 * object.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class CityItemHolderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineDraw;

  @NonNull
  public final LinearLayout llCityItem;

  @NonNull
  public final TextView tvCityName;

  private CityItemHolderBinding(@NonNull LinearLayout rootView, @NonNull View lineDraw,
      @NonNull LinearLayout llCityItem, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.lineDraw = lineDraw;
    this.llCityItem = llCityItem;
    this.tvCityName = tvCityName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and addView is called on the parent directly below. So
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.city_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityItemHolderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.line_draw;
      View lineDraw = ViewBindings.findChildViewById(rootView, id);
      if (lineDraw == null) {
        break missingId;
      }

      // llCityItem is the root view itself, not a child lookup, so it is never reported missing. A
      // root that is not a LinearLayout throws ClassCastException here, before tv_city_name is
      // checked.
      LinearLayout llCityItem = (LinearLayout) rootView;

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      return new CityItemHolderBinding((LinearLayout) rootView, lineDraw, llCityItem, tvCityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
