/*
 * Binds the three_keys_view_ampm layout, whose LinearLayout root holds three buttons with ids
 * key_left, key_middle and key_right. inflate builds the tree and passes the root to bind, or bind
 * is used on an existing tree. bind throws naming the first button it cannot find, so all three
 * fields are non-null once a binding exists.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ThreeKeysViewAmpmBinding {
  /**
   * Private root, exposed as a View by getRoot and as a LinearLayout by getRootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button keyLeft;

  @NonNull
  public final Button keyMiddle;

  @NonNull
  public final Button keyRight;

  private ThreeKeysViewAmpmBinding(@NonNull LinearLayout rootView, @NonNull Button keyLeft,
      @NonNull Button keyMiddle, @NonNull Button keyRight) {
    this.rootView = rootView;
    this.keyLeft = keyLeft;
    this.keyMiddle = keyMiddle;
    this.keyRight = keyRight;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ThreeKeysViewAmpmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeKeysViewAmpmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the new root, not parent, comes back to bind; parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.three_keys_view_ampm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the buttons left to right; if key_middle and key_right are both missing, the message
   * names key_middle.
   */
  @NonNull
  public static ThreeKeysViewAmpmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.key_left;
      Button keyLeft = ViewBindings.findChildViewById(rootView, id);
      if (keyLeft == null) {
        break missingId;
      }

      id = R.id.key_middle;
      Button keyMiddle = ViewBindings.findChildViewById(rootView, id);
      if (keyMiddle == null) {
        break missingId;
      }

      id = R.id.key_right;
      Button keyRight = ViewBindings.findChildViewById(rootView, id);
      if (keyRight == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ThreeKeysViewAmpmBinding((LinearLayout) rootView, keyLeft, keyMiddle, keyRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
