/*
 * Gives typed access to the views of the activity_set_ringtones layout: a header with a back icon
 * and title, a RecyclerView of ringtones, a set-ringtone AppCompatButton and banner containers.
 * inflate loads the layout and passes the root to bind. bind resolves each required id in order
 * and calls the private constructor only once all seven children are found. If any is missing, it
 * throws a NullPointerException that names the first missing id.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_set_ringtones. The root is a RelativeLayout, so getRoot and the
 * cast in bind use that type.
 */
public final class ActivitySetRingtonesBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View banner;

  @NonNull
  public final AppCompatButton btnSetRingtone;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final FrameLayout linBanner;

  @NonNull
  public final RecyclerView rcvRingtones;

  @NonNull
  public final TextView txtTitleHeader;

  /**
   * Only bind calls this constructor, after every lookup has produced a non-null view, which is
   * what the NonNull annotations on the fields rely on.
   */
  private ActivitySetRingtonesBinding(@NonNull RelativeLayout rootView, @NonNull View banner,
      @NonNull AppCompatButton btnSetRingtone, @NonNull ImageView icBack,
      @NonNull RelativeLayout layoutHeader, @NonNull FrameLayout linBanner,
      @NonNull RecyclerView rcvRingtones, @NonNull TextView txtTitleHeader) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnSetRingtone = btnSetRingtone;
    this.icBack = icBack;
    this.layoutHeader = layoutHeader;
    this.linBanner = linBanner;
    this.rcvRingtones = rcvRingtones;
    this.txtTitleHeader = txtTitleHeader;
  }

  /**
   * Returns the root typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetRingtonesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetRingtonesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, which bind
    // needs. Attaching happens by hand, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_set_ringtones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetRingtonesBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. When a lookup comes back null, the break leaves id set to
    // that view's id for the error. For example, a missing rcvRingtones is reported after five
    // earlier views were found.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnSetRingtone;
      // The found view is cast to AppCompatButton. A view of another class under btnSetRingtone
      // throws ClassCastException.
      AppCompatButton btnSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnSetRingtone == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.lin_banner;
      FrameLayout linBanner = ViewBindings.findChildViewById(rootView, id);
      if (linBanner == null) {
        break missingId;
      }

      id = R.id.rcvRingtones;
      RecyclerView rcvRingtones = ViewBindings.findChildViewById(rootView, id);
      if (rcvRingtones == null) {
        break missingId;
      }

      id = R.id.txtTitleHeader;
      TextView txtTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleHeader == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new ActivitySetRingtonesBinding((RelativeLayout) rootView, banner, btnSetRingtone,
          icBack, layoutHeader, linBanner, rcvRingtones, txtTitleHeader);
    }
    // The numeric id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
