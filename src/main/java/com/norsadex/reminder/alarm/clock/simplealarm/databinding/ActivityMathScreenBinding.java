/*
 * Turns the activity_math_screen layout into one object that holds its ConstraintLayout root and a
 * typed, non-null reference to each of its 25 required child views. Both inflate overloads build
 * the view tree and pass it to bind, and bind can also be called on a tree that already exists.
 * bind looks up the IDs one at a time in a fixed order. It then either calls the private
 * constructor with every view or throws, so no instance can exist with a view missing. After
 * construction no field is reassigned, and the object only hands the views out for the caller to
 * read and configure.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMathScreenBinding {

/**
 * Private, so the root is reached only through getRoot; its static type is ConstraintLayout
 * because bind casts the view it was given to that class.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * Declared as a plain View, so a widget of any class with the banner ID satisfies this lookup. The
 * other fields need a view of their declared class, or the assignment in bind fails with
 * ClassCastException.
 */
@NonNull
public final View banner;

@NonNull
public final TextView btnSaveMath;

@NonNull
public final Guideline gui1;

@NonNull
public final Guideline gui2;

@NonNull
public final ImageView imgBack;

@NonNull
public final ImageView imgGifMath;

@NonNull
public final FrameLayout linBanner;

@NonNull
public final RelativeLayout re1;

@NonNull
public final RelativeLayout re2;

@NonNull
public final RelativeLayout re3;

@NonNull
public final RelativeLayout re31;

@NonNull
public final RelativeLayout reToolbar;

@NonNull
public final RelativeLayout reTv;

@NonNull
public final SeekBar seekBarLuminosite;

@NonNull
public final TextView tvMathDifficult;

@NonNull
public final TextView tvMathDifficultBot;

@NonNull
public final TextView tvMathDifficultCenter;

@NonNull
public final TextView tvMathEasy;

@NonNull
public final TextView tvMathEasyBot;

@NonNull
public final TextView tvMathEasyCenter;

@NonNull
public final TextView tvMathMedium;

@NonNull
public final TextView tvMathMediumBot;

@NonNull
public final TextView tvMathMediumCenter;

@NonNull
public final TextView tvTitle;

@NonNull
public final TextView tvTitleToolbar;

private ActivityMathScreenBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
        @NonNull TextView btnSaveMath, @NonNull Guideline gui1, @NonNull Guideline gui2,
        @NonNull ImageView imgBack, @NonNull ImageView imgGifMath, @NonNull FrameLayout linBanner,
        @NonNull RelativeLayout re1, @NonNull RelativeLayout re2, @NonNull RelativeLayout re3,
        @NonNull RelativeLayout re31, @NonNull RelativeLayout reToolbar,
        @NonNull RelativeLayout reTv, @NonNull SeekBar seekBarLuminosite,
        @NonNull TextView tvMathDifficult, @NonNull TextView tvMathDifficultBot,
        @NonNull TextView tvMathDifficultCenter, @NonNull TextView tvMathEasy,
        @NonNull TextView tvMathEasyBot, @NonNull TextView tvMathEasyCenter,
        @NonNull TextView tvMathMedium, @NonNull TextView tvMathMediumBot,
        @NonNull TextView tvMathMediumCenter, @NonNull TextView tvTitle,
        @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnSaveMath = btnSaveMath;
    this.gui1 = gui1;
    this.gui2 = gui2;
    this.imgBack = imgBack;
    this.imgGifMath = imgGifMath;
    this.linBanner = linBanner;
    this.re1 = re1;
    this.re2 = re2;
    this.re3 = re3;
    this.re31 = re31;
    this.reToolbar = reToolbar;
    this.reTv = reTv;
    this.seekBarLuminosite = seekBarLuminosite;
    this.tvMathDifficult = tvMathDifficult;
    this.tvMathDifficultBot = tvMathDifficultBot;
    this.tvMathDifficultCenter = tvMathDifficultCenter;
    this.tvMathEasy = tvMathEasy;
    this.tvMathEasyBot = tvMathEasyBot;
    this.tvMathEasyCenter = tvMathEasyCenter;
    this.tvMathMedium = tvMathMedium;
    this.tvMathMediumBot = tvMathMediumBot;
    this.tvMathMediumCenter = tvMathMediumCenter;
    this.tvTitle = tvTitle;
    this.tvTitleToolbar = tvTitleToolbar;
}

/**
 * Returns the same object bind received, not a copy, so adding it to a window or parent attaches
 * the whole bound tree.
 */
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

/**
 * Inflates with no parent and does not attach. Without a parent the inflater has no container to
 * build layout params from, so the layout_width and layout_height of the layout's root element are
 * not turned into layout params.
 */
@NonNull
public static ActivityMathScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * parent may be null only when attachToParent is false; with true and a null parent, the addView
 * call below throws NullPointerException.
 */
@NonNull
public static ActivityMathScreenBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies the LayoutParams type for the
    // root, and the attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_math_screen, parent, false);
    // Attaching happens before bind, so if a lookup in bind fails, the new root has already been
    // added to parent.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Works on any view tree whose root is a ConstraintLayout that holds every required ID. The
 * lookups go through ViewBindings.findChildViewById, which searches below rootView rather than
 * matching rootView itself.
 */
@NonNull
public static ActivityMathScreenBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. Each step sets it before its lookup, so when the block is left
    // early it names the view that was not found.
    int id;
    // The labeled block gives all failures a single exit: any null result breaks out to the
    // exception code after the block, while the success path returns from inside it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if the layout
      // lacked both img_back and tv_title, id would be R.id.img_back when the block exits, and
      // tv_title would never be checked.
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_save_math;
      TextView btnSaveMath = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveMath == null) {
        break missingId;
      }

      id = R.id.gui_1;
      Guideline gui1 = ViewBindings.findChildViewById(rootView, id);
      if (gui1 == null) {
        break missingId;
      }

      id = R.id.gui_2;
      Guideline gui2 = ViewBindings.findChildViewById(rootView, id);
      if (gui2 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_gif_math;
      ImageView imgGifMath = ViewBindings.findChildViewById(rootView, id);
      if (imgGifMath == null) {
        break missingId;
      }

      id = R.id.lin_banner;
      FrameLayout linBanner = ViewBindings.findChildViewById(rootView, id);
      if (linBanner == null) {
        break missingId;
      }

      id = R.id.re_1;
      RelativeLayout re1 = ViewBindings.findChildViewById(rootView, id);
      if (re1 == null) {
        break missingId;
      }

      id = R.id.re_2;
      RelativeLayout re2 = ViewBindings.findChildViewById(rootView, id);
      if (re2 == null) {
        break missingId;
      }

      id = R.id.re_3;
      RelativeLayout re3 = ViewBindings.findChildViewById(rootView, id);
      if (re3 == null) {
        break missingId;
      }

      id = R.id.re_31;
      RelativeLayout re31 = ViewBindings.findChildViewById(rootView, id);
      if (re31 == null) {
        break missingId;
      }

      id = R.id.re_toolbar;
      RelativeLayout reToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reToolbar == null) {
        break missingId;
      }

      id = R.id.re_tv;
      RelativeLayout reTv = ViewBindings.findChildViewById(rootView, id);
      if (reTv == null) {
        break missingId;
      }

      id = R.id.seekBar_luminosite;
      SeekBar seekBarLuminosite = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLuminosite == null) {
        break missingId;
      }

      id = R.id.tv_math_difficult;
      TextView tvMathDifficult = ViewBindings.findChildViewById(rootView, id);
      if (tvMathDifficult == null) {
        break missingId;
      }

      id = R.id.tv_math_difficult_bot;
      TextView tvMathDifficultBot = ViewBindings.findChildViewById(rootView, id);
      if (tvMathDifficultBot == null) {
        break missingId;
      }

      id = R.id.tv_math_difficult_center;
      TextView tvMathDifficultCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvMathDifficultCenter == null) {
        break missingId;
      }

      id = R.id.tv_math_easy;
      TextView tvMathEasy = ViewBindings.findChildViewById(rootView, id);
      if (tvMathEasy == null) {
        break missingId;
      }

      id = R.id.tv_math_easy_bot;
      TextView tvMathEasyBot = ViewBindings.findChildViewById(rootView, id);
      if (tvMathEasyBot == null) {
        break missingId;
      }

      id = R.id.tv_math_easy_center;
      TextView tvMathEasyCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvMathEasyCenter == null) {
        break missingId;
      }

      id = R.id.tv_math_medium;
      TextView tvMathMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvMathMedium == null) {
        break missingId;
      }

      id = R.id.tv_math_medium_bot;
      TextView tvMathMediumBot = ViewBindings.findChildViewById(rootView, id);
      if (tvMathMediumBot == null) {
        break missingId;
      }

      id = R.id.tv_math_medium_center;
      TextView tvMathMediumCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvMathMediumCenter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // The cast runs only after all 25 lookups succeed, so a ViewGroup root of another class
      // would pass every lookup and then fail here with ClassCastException.
      return new ActivityMathScreenBinding((ConstraintLayout) rootView, banner, btnSaveMath, gui1,
          gui2, imgBack, imgGifMath, linBanner, re1, re2, re3, re31, reToolbar, reTv,
          seekBarLuminosite, tvMathDifficult, tvMathDifficultBot, tvMathDifficultCenter,
          tvMathEasy, tvMathEasyBot, tvMathEasyCenter, tvMathMedium, tvMathMediumBot,
          tvMathMediumCenter, tvTitle, tvTitleToolbar);
    }
    // getResourceName gives the ID in package:type/entry form, so the message names the missing
    // view's layout ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever step failed; only the message tells the cases
    // apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
