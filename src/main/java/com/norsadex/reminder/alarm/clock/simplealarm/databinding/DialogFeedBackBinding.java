/*
 * Maps the dialog_feed_back layout to typed fields: a RelativeLayout root containing an
 * AppCompatEditText, a LinearLayout ll_feedback and four TextViews. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up six child ids one by one and stops at the
 * first one missing. edtFeedback is the only editable view, and getRoot gives the whole tree.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class DialogFeedBackBinding {
  /**
   * Typed as RelativeLayout because bind casts the view it is given to that type. getRoot hands
   * back this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelFeedback;

  @NonNull
  public final AppCompatEditText edtFeedback;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final TextView sendFeedback;

  @NonNull
  public final TextView tvContentFeedback;

  @NonNull
  public final TextView tvTitleFeedback;

  private DialogFeedBackBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelFeedback,
      @NonNull AppCompatEditText edtFeedback, @NonNull LinearLayout llFeedback,
      @NonNull TextView sendFeedback, @NonNull TextView tvContentFeedback,
      @NonNull TextView tvTitleFeedback) {
    this.rootView = rootView;
    this.cancelFeedback = cancelFeedback;
    this.edtFeedback = edtFeedback;
    this.llFeedback = llFeedback;
    this.sendFeedback = sendFeedback;
    this.tvContentFeedback = tvContentFeedback;
    this.tvTitleFeedback = tvTitleFeedback;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the view takes no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the view is added to parent below when asked, so parent must
    // then be non-null. Passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.dialog_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedBackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    // If edt_feedback is absent, cancel_feedback is found first, then id holds R.id.edt_feedback
    // and the thrown message names that id. The later ids are not checked.
    missingId: {
      id = R.id.cancel_feedback;
      TextView cancelFeedback = ViewBindings.findChildViewById(rootView, id);
      if (cancelFeedback == null) {
        break missingId;
      }

      id = R.id.edt_feedback;
      AppCompatEditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.send_feedback;
      TextView sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      id = R.id.tv_content_feedback;
      TextView tvContentFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvContentFeedback == null) {
        break missingId;
      }

      id = R.id.tv_title_feedback;
      TextView tvTitleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFeedback == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six views are found. So a wrong root type
      // shows up as ClassCastException, not as a missing-view error.
      return new DialogFeedBackBinding((RelativeLayout) rootView, cancelFeedback, edtFeedback,
          llFeedback, sendFeedback, tvContentFeedback, tvTitleFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
