/*
 * Holds typed references into the dialog_exit layout: a LinearLayout root with two nested
 * LinearLayouts, llCancel and llOk, and four TextViews. inflate calls bind. bind looks up six ids
 * in a fixed order and then either builds the holder with every view set or throws with the name
 * of the first missing id. Nothing is cached between calls, so each bind does fresh lookups.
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

public final class DialogExitBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null. So each public field is set
   * once and is never null.
   */
  private DialogExitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llOk, @NonNull TextView txtCancel, @NonNull TextView txtMessage,
      @NonNull TextView txtOk, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llOk = llOk;
    this.txtCancel = txtCancel;
    this.txtMessage = txtMessage;
    this.txtOk = txtOk;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching. The returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to the inflater. Attaching is done by addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    // Worked case: with txtOk missing, the four earlier lookups succeed and id becomes R.id.txtOk.
    // The break then jumps past the return, so the exception reports txtOk even if txtTitle is
    // missing too.
    missingId: {
      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llOk;
      LinearLayout llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtOk;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogExitBinding((LinearLayout) rootView, llCancel, llOk, txtCancel, txtMessage,
          txtOk, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
