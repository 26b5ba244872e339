/*
 * Gives typed access to the views of the activity_edit layout. inflate builds the layout and hands
 * its root to bind, which looks up every child by id in a fixed order and constructs the binding
 * only once all of them are found. A view missing from the layout ends binding with a
 * NullPointerException that names its resource id; a view of the wrong class fails with a
 * ClassCastException where it is assigned. Once built, every field refers to a view of the same
 * tree, whose top is returned by getRoot; the binding keeps no other state.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.kevin.wheel.WheelView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the activity_edit views: the views of activity_create (ActivityCreateBinding) plus tvDelete.
 */
public final class ActivityEditBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is final and set once by the private constructor; bind never constructs with a
   * null, so each can be used without checks.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final AppCompatTextView appCompatTextView6;

  @NonNull
  public final AppCompatTextView appCompatTextView7;

  @NonNull
  public final AppCompatTextView appCompatTextView8;

  @NonNull
  public final AppCompatTextView appCompatTextView9;

  /**
   * Declared as plain View, so a view of any class under this id passes bind.
   */
  @NonNull
  public final View banner;

  @NonNull
  public final Button btnMission;

  @NonNull
  public final Button btnRepeat;

  @NonNull
  public final Button btnRingtone;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final SwitchCompat detailsPrealarmCheckbox;

  @NonNull
  public final SwitchCompat detailsVibrateSwitch;

  @NonNull
  public final EditText edLabel;

  /**
   * The wheel views come from the com.kevin.wheel library; this class only finds them and does not
   * configure them.
   */
  @NonNull
  public final WheelView hourWheelView;

  @NonNull
  public final WheelView hourWheelView2;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final ImageView ivCloseText;

  @NonNull
  public final FrameLayout linBanner;

  /**
   * A ConstraintLayout Guideline: it is found like the other views but lays nothing out itself.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final WheelView minuteWheelView;

  @NonNull
  public final WheelView minuteWheelView2;

  @NonNull
  public final ImageView more1;

  @NonNull
  public final ImageView more2;

  @NonNull
  public final ImageView more3;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final ConstraintLayout root2;

  @NonNull
  public final WheelView secondWheelView2;

  @NonNull
  public final TextView status;

  /**
   * The field takes the type the layout declares for this id; a view of another class here makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final ConstraintLayout textView9;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * The one view activity_create does not have, looked up like all the rest.
   */
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvRingTone;

  @NonNull
  public final Button tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * view to view5 are declared as plain View, so their class in the layout does not matter to
   * bind.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Private: the only way to get an instance is bind, which passes the views in this same
   * parameter order.
   */
  private ActivityEditBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView appCompatTextView6, @NonNull AppCompatTextView appCompatTextView7, @NonNull AppCompatTextView appCompatTextView8, @NonNull AppCompatTextView appCompatTextView9, @NonNull View banner, @NonNull Button btnMission, @NonNull Button btnRepeat, @NonNull Button btnRingtone, @NonNull ConstraintLayout constraintLayout2, @NonNull SwitchCompat detailsPrealarmCheckbox, @NonNull SwitchCompat detailsVibrateSwitch, @NonNull EditText edLabel, @NonNull WheelView hourWheelView, @NonNull WheelView hourWheelView2, @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgView, @NonNull ImageView ivCloseText, @NonNull FrameLayout linBanner, @NonNull Guideline line, @NonNull LinearLayout linearLayout5, @NonNull WheelView minuteWheelView, @NonNull WheelView minuteWheelView2, @NonNull ImageView more1, @NonNull ImageView more2, @NonNull ImageView more3, @NonNull ConstraintLayout relativeLayout, @NonNull ConstraintLayout root2, @NonNull WheelView secondWheelView2, @NonNull TextView status, @NonNull ConstraintLayout textView10, @NonNull TextView textView11, @NonNull ConstraintLayout textView9, @NonNull ConstraintLayout toolbar, @NonNull TextView tvDelete, @NonNull TextView tvRepeat, @NonNull TextView tvRingTone, @NonNull Button tvSave, @NonNull TextView tvTitle, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView5 = appCompatTextView5;
    this.appCompatTextView6 = appCompatTextView6;
    this.appCompatTextView7 = appCompatTextView7;
    this.appCompatTextView8 = appCompatTextView8;
    this.appCompatTextView9 = appCompatTextView9;
    this.banner = banner;
    this.btnMission = btnMission;
    this.btnRepeat = btnRepeat;
    this.btnRingtone = btnRingtone;
    this.constraintLayout2 = constraintLayout2;
    this.detailsPrealarmCheckbox = detailsPrealarmCheckbox;
    this.detailsVibrateSwitch = detailsVibrateSwitch;
    this.edLabel = edLabel;
    this.hourWheelView = hourWheelView;
    this.hourWheelView2 = hourWheelView2;
    this.imgBack = imgBack;
    this.imgView = imgView;
    this.ivCloseText = ivCloseText;
    this.linBanner = linBanner;
    this.line = line;
    this.linearLayout5 = linearLayout5;
    this.minuteWheelView = minuteWheelView;
    this.minuteWheelView2 = minuteWheelView2;
    this.more1 = more1;
    this.more2 = more2;
    this.more3 = more3;
    this.relativeLayout = relativeLayout;
    this.root2 = root2;
    this.secondWheelView2 = secondWheelView2;
    this.status = status;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvRepeat = tvRepeat;
    this.tvRingTone = tvRingTone;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * The top of the inflated tree, e.g. what the activity hands to setContentView.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters written on the layout's root element are not
   * applied, and nothing is attached.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true, because it then receives the root through
   * addView.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent create the root's layout
    // parameters, and returns the layout's own root rather than the parent; with true the returned
    // view would be the parent, and bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation itself does not check the ids; bind does.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, for example one inflated elsewhere; the root
   * itself must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // The first view missing from the layout is named in the exception.
    int id;
    // A labeled block: each failed lookup breaks out of it with id still holding the id that
    // failed, and the code after the block throws; only when every lookup succeeds does the return
    // inside it run.
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly that view.
      id = R.id.appCompatTextView4;
      // findChildViewById searches the children below rootView; the result is assigned to the
      // declared type, so a found view of another class throws ClassCastException here.
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView6;
      AppCompatTextView appCompatTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView6 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView7;
      AppCompatTextView appCompatTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView7 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView8;
      AppCompatTextView appCompatTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView8 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView9;
      AppCompatTextView appCompatTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView9 == null) {
        break missingId;
      }

      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnMission;
      Button btnMission = ViewBindings.findChildViewById(rootView, id);
      if (btnMission == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      Button btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btnRingtone;
      Button btnRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnRingtone == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // Layout ids are snake case (details_prealarm_checkbox) while the field is camel case; the
      // lookup uses the R.id name.
      id = R.id.details_prealarm_checkbox;
      SwitchCompat detailsPrealarmCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (detailsPrealarmCheckbox == null) {
        break missingId;
      }

      id = R.id.details_vibrate_switch;
      SwitchCompat detailsVibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (detailsVibrateSwitch == null) {
        break missingId;
      }

      id = R.id.ed_label;
      EditText edLabel = ViewBindings.findChildViewById(rootView, id);
      if (edLabel == null) {
        break missingId;
      }

      id = R.id.hour_wheel_view;
      WheelView hourWheelView = ViewBindings.findChildViewById(rootView, id);
      if (hourWheelView == null) {
        break missingId;
      }

      id = R.id.hour_wheel_view2;
      WheelView hourWheelView2 = ViewBindings.findChildViewById(rootView, id);
      if (hourWheelView2 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgView;
      AppCompatImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.iv_close_text;
      ImageView ivCloseText = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseText == null) {
        break missingId;
      }

      id = R.id.lin_banner;
      FrameLayout linBanner = ViewBindings.findChildViewById(rootView, id);
      if (linBanner == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.minute_wheel_view;
      WheelView minuteWheelView = ViewBindings.findChildViewById(rootView, id);
      if (minuteWheelView == null) {
        break missingId;
      }

      id = R.id.minute_wheel_view2;
      WheelView minuteWheelView2 = ViewBindings.findChildViewById(rootView, id);
      if (minuteWheelView2 == null) {
        break missingId;
      }

      id = R.id.more1;
      ImageView more1 = ViewBindings.findChildViewById(rootView, id);
      if (more1 == null) {
        break missingId;
      }

      id = R.id.more2;
      ImageView more2 = ViewBindings.findChildViewById(rootView, id);
      if (more2 == null) {
        break missingId;
      }

      id = R.id.more3;
      ImageView more3 = ViewBindings.findChildViewById(rootView, id);
      if (more3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.root2;
      ConstraintLayout root2 = ViewBindings.findChildViewById(rootView, id);
      if (root2 == null) {
        break missingId;
      }

      id = R.id.second_wheel_view2;
      WheelView secondWheelView2 = ViewBindings.findChildViewById(rootView, id);
      if (secondWheelView2 == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textView10;
      ConstraintLayout textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView9;
      ConstraintLayout textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If both tvDelete and view3 were missing, the error names tvDelete, since lookups run in
      // this order and stop at the first miss.
      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_ring_tone;
      TextView tvRingTone = ViewBindings.findChildViewById(rootView, id);
      if (tvRingTone == null) {
        break missingId;
      }

      id = R.id.tvSave;
      Button tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The last check: getting past it means every view was found.
      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root given to bind is not a
      // ConstraintLayout.
      return new ActivityEditBinding((ConstraintLayout) rootView, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, banner, btnMission, btnRepeat, btnRingtone, constraintLayout2, detailsPrealarmCheckbox, detailsVibrateSwitch, edLabel, hourWheelView, hourWheelView2, imgBack, imgView, ivCloseText, linBanner, line, linearLayout5, minuteWheelView, minuteWheelView2, more1, more2, more3, relativeLayout, root2, secondWheelView2, status, textView10, textView11, textView9, toolbar, tvDelete, tvRepeat, tvRingTone, tvSave, tvTitle, view, view2, view3, view4, view5);
    }
    // Turns the numeric id into its full name, of the form package:id/entry, e.g. ending in
    // id/tvDelete, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, rather than failing
    // later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
