/*
 * Binds the dialog_delete_world_clock layout to typed fields: a LinearLayout root that holds a
 * TextView and two Buttons. Both inflate overloads end in bind. bind looks up three ids in order
 * and throws with the name of the first one it cannot find.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDeleteWorldClockBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tvCancel;

  /**
   * Holds the TextView with id tv_delete. tvDelete1 below holds a separate Button with id
   * tvDelete. Both ids would give the name tvDelete, and the suffix keeps the two fields apart.
   */
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final Button tvDelete1;

  private DialogDeleteWorldClockBinding(@NonNull LinearLayout rootView, @NonNull Button tvCancel,
      @NonNull TextView tvDelete, @NonNull Button tvDelete1) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvDelete1 = tvDelete1;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteWorldClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteWorldClockBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_world_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteWorldClockBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.tvCancel;
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // R.id.tv_delete and R.id.tvDelete are different resources, each looked up on its own. Only
      // the underscore form goes into the TextView field tvDelete.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      Button tvDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete1 == null) {
        break missingId;
      }

      return new DialogDeleteWorldClockBinding((LinearLayout) rootView, tvCancel, tvDelete,
          tvDelete1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
