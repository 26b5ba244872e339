/*
 * Gives typed access to the dialog_delete_alarm layout: a LinearLayout root with four
 * AppCompatTextView children and a nested LinearLayout lin_btn. inflate hands off to bind. bind
 * looks up five child ids in turn and throws with the name of the first one that is absent, so a
 * holder exists only when every view was found.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDeleteAlarmBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final LinearLayout linBtn;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvOk;

  private DialogDeleteAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull LinearLayout linBtn,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.linBtn = linBtn;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root takes no layout params from a container and is not attached
    // anywhere. The caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAlarmBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is added below instead, so parent
    // must be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.dialog_delete_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAlarmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    // Example: if tv_cancel is absent, appCompatTextView and lin_btn are found first. Then id is
    // set to R.id.tv_cancel, the break skips the constructor, and the exception message ends with
    // that id's resource name.
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.lin_btn;
      LinearLayout linBtn = ViewBindings.findChildViewById(rootView, id);
      if (linBtn == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check. If the root has another type, it throws
      // ClassCastException rather than the missing-view error.
      return new DialogDeleteAlarmBinding((LinearLayout) rootView, appCompatTextView, linBtn,
          tvCancel, tvMessage, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
