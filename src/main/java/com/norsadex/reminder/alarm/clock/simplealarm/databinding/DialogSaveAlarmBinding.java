/*
 * Binds the dialog_save_alarm layout and keeps its root LinearLayout and five required children as
 * final fields: four AppCompatTextViews and a LinearLayout named linBtn. inflate builds the view
 * tree and passes it to bind. bind finds each child by ID in order and either returns a complete
 * instance or throws a NullPointerException that names the first missing ID.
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

public final class DialogSaveAlarmBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  /**
   * R.id.lin_btn is also used by DialogMathBinding, where it is a RelativeLayout; here the view
   * must be a LinearLayout, because the cast in bind checks the type per layout.
   */
  @NonNull
  public final LinearLayout linBtn;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvOk;

  private DialogSaveAlarmBinding(@NonNull LinearLayout rootView,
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
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogSaveAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveAlarmBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params even though false is passed, and the add to parent
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_save_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the dialog's root LinearLayout, holding all five required children under it.
   */
  @NonNull
  public static DialogSaveAlarmBinding bind(@NonNull View rootView) {
    int id;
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

      // Reached only when all five lookups succeed; the cast then fails with ClassCastException if
      // the root is not a LinearLayout.
      return new DialogSaveAlarmBinding((LinearLayout) rootView, appCompatTextView, linBtn,
          tvCancel, tvMessage, tvOk);
    }
    // id is the ID of the lookup that broke out of the block; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
