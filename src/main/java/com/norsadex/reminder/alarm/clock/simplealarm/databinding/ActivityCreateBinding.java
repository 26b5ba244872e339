/*
 * Holds direct references to the views of the activity_create layout that bind looks up by ID, so
 * an activity can reach them without searching again. A caller gets an instance from inflate,
 * which inflates the layout and passes the new tree to bind, or calls bind on a tree that already
 * exists. bind finds 44 child views by resource ID in a fixed order. The first one that is missing
 * stops the whole bind with a NullPointerException that names that ID. Every field is final, so
 * once the constructor has run the references never change, and the root is reached through
 * getRoot or getRootLayout.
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

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.kevin.wheel.WheelView;

import androidx.viewbinding.ViewBindings;

/**
 * Has no public constructor, so bind is the only way to get an instance, and bind checks each
 * reference before it builds one.
 */
public final class ActivityCreateBinding {

    /**
     * First of six AppCompatTextView fields, appCompatTextView4 through appCompatTextView9. bind
     * looks these up before any other view, so if one is missing no later view is looked up.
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
     * Declared as a plain View, so any kind of view with the banner ID passes the lookup in bind.
     * By contrast, lin_banner must be a FrameLayout.
     */
    @NonNull
    public final View banner;

    /**
     * One of three Button fields here, with btnRepeat and btnRingtone. tvSave, further down, is
     * also declared as a Button, so the layout element with that ID must be a Button or a subclass
     * of it.
     */
    @NonNull
    public final Button btnMission;

    @NonNull
    public final Button btnRepeat;

    @NonNull
    public final Button btnRingtone;

    /**
     * The field is named constraintLayout2, but inside bind the local variable that holds it is
     * named constraintLayout. Map locals to fields by their position in the constructor call, not
     * by their names.
     */
    @NonNull
    public final ConstraintLayout constraintLayout2;

    /**
     * Filled from the ID details_prealarm_checkbox. The layout uses snake_case IDs and the field
     * uses camelCase. The declared type is SwitchCompat, so the element with that ID must be a
     * SwitchCompat.
     */
    @NonNull
    public final SwitchCompat detailsPrealarmCheckbox;

    @NonNull
    public final SwitchCompat detailsVibrateSwitch;

    /**
     * Filled from the ID ed_label.
     */
    @NonNull
    public final EditText edLabel;

    /**
     * One of five WheelView fields: hourWheelView, hourWheelView2, minuteWheelView,
     * minuteWheelView2 and secondWheelView2. There is no secondWheelView without the 2. Each is
     * looked up by its own snake_case ID.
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
     * A Guideline is a ConstraintLayout helper that positions other views and draws nothing
     * itself. The element with the line ID must still be a Guideline, or the cast inside bind
     * fails.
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

    /**
     * The view that bind received, cast to ConstraintLayout. It is private and can be read only
     * through getRoot or getRootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * root2 is a separate ConstraintLayout found by ID among the descendants of the root. It is
     * not the root itself.
     */
    @NonNull
    public final ConstraintLayout root2;

    @NonNull
    public final WheelView secondWheelView2;

    @NonNull
    public final TextView status;

    /**
     * Declared as a ConstraintLayout even though it is named textView10. textView9 is also a
     * ConstraintLayout, while textView11 is a TextView. The declared type, not the name, decides
     * what class the layout element must be.
     */
    @NonNull
    public final ConstraintLayout textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final ConstraintLayout textView9;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvRepeat;

    @NonNull
    public final TextView tvRingTone;

    @NonNull
    public final Button tvSave;

    @NonNull
    public final TextView tvTitle;

    /**
     * view through view5 are five plain View fields, so their lookups check only that the ID
     * exists.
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
     * Only bind calls this. It does no checks of its own and only stores each argument, so the
     * promise that every field is non-null rests entirely on the null checks in bind. Several
     * parameters share a type, so the order of the arguments decides which widget lands in which
     * field.
     */
    private ActivityCreateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView appCompatTextView6, @NonNull AppCompatTextView appCompatTextView7, @NonNull AppCompatTextView appCompatTextView8, @NonNull AppCompatTextView appCompatTextView9, @NonNull View banner, @NonNull Button btnMission, @NonNull Button btnRepeat, @NonNull Button btnRingtone, @NonNull ConstraintLayout constraintLayout2, @NonNull SwitchCompat detailsPrealarmCheckbox, @NonNull SwitchCompat detailsVibrateSwitch, @NonNull EditText edLabel, @NonNull WheelView hourWheelView, @NonNull WheelView hourWheelView2, @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgView, @NonNull ImageView ivCloseText, @NonNull FrameLayout linBanner, @NonNull Guideline line, @NonNull LinearLayout linearLayout5, @NonNull WheelView minuteWheelView, @NonNull WheelView minuteWheelView2, @NonNull ImageView more1, @NonNull ImageView more2, @NonNull ImageView more3, @NonNull ConstraintLayout relativeLayout, @NonNull ConstraintLayout root2, @NonNull WheelView secondWheelView2, @NonNull TextView status, @NonNull ConstraintLayout textView10, @NonNull TextView textView11, @NonNull ConstraintLayout textView9, @NonNull ConstraintLayout toolbar, @NonNull TextView tvRepeat, @NonNull TextView tvRingTone, @NonNull Button tvSave, @NonNull TextView tvTitle, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5) {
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
     * Turns an inflated tree into a binding by looking up each ID under rootView in a fixed order,
     * from appCompatTextView4 to view5. Each lookup sits inside the null check of the one before
     * it. So the constructor runs only if all 44 lookups succeed, and control otherwise falls
     * through to the single throw at the end. rootView itself must be a ConstraintLayout, because
     * it is cast before it is stored.
     */
    @NonNull
    public static ActivityCreateBinding bind(@NonNull View rootView) {
        // These four variables are declared here because they are assigned inside the compound
        // condition further down. A Java declaration cannot appear in the middle of an expression.
        // view5 and every other local are declared where they are found.
        View view;
        View view2;
        View view3;
        View view4;
        // i holds the ID of the lookup in progress. Each step writes the next ID to i before it
        // searches, so when a search returns null, i still names that view. Example: if
        // appCompatTextView4 and appCompatTextView5 are found but appCompatTextView6 is not, i
        // equals R.id.appCompatTextView6 when control leaves the nesting, and the exception names
        // it.
        int i = R.id.appCompatTextView4;
        // findChildViewById searches the descendants of rootView and returns null when none has
        // this ID. Its generic result is cast to the type of the variable. So a view with this ID
        // but of another class throws a ClassCastException here rather than the
        // NullPointerException at the end.
        AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, R.id.appCompatTextView4);
        if (appCompatTextView4 != null) {
            i = R.id.appCompatTextView5;
            AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, R.id.appCompatTextView5);
            if (appCompatTextView5 != null) {
                i = R.id.appCompatTextView6;
                AppCompatTextView appCompatTextView6 = ViewBindings.findChildViewById(rootView, R.id.appCompatTextView6);
                if (appCompatTextView6 != null) {
                    i = R.id.appCompatTextView7;
                    AppCompatTextView appCompatTextView7 = ViewBindings.findChildViewById(rootView, R.id.appCompatTextView7);
                    if (appCompatTextView7 != null) {
                        i = R.id.appCompatTextView8;
                        AppCompatTextView appCompatTextView8 = ViewBindings.findChildViewById(rootView, R.id.appCompatTextView8);
                        if (appCompatTextView8 != null) {
                            i = R.id.appCompatTextView9;
                            AppCompatTextView appCompatTextView9 = ViewBindings.findChildViewById(rootView, R.id.appCompatTextView9);
                            if (appCompatTextView9 != null) {
                                i = R.id.banner;
                                // banner is a plain View, so its cast cannot fail. Only a missing
                                // ID stops the bind at this step.
                                View banner = ViewBindings.findChildViewById(rootView, R.id.banner);
                                if (banner != null) {
                                    i = R.id.btnMission;
                                    // The Button locals are numbered in the order they are found.
                                    // button holds btnMission, button2 holds btnRepeat, button3
                                    // holds btnRingtone, and button4, much later, holds tvSave.
                                    Button button = ViewBindings.findChildViewById(rootView, R.id.btnMission);
                                    if (button != null) {
                                        i = R.id.btnRepeat;
                                        Button button2 = ViewBindings.findChildViewById(rootView, R.id.btnRepeat);
                                        if (button2 != null) {
                                            i = R.id.btnRingtone;
                                            Button button3 = ViewBindings.findChildViewById(rootView, R.id.btnRingtone);
                                            if (button3 != null) {
                                                i = R.id.constraintLayout2;
                                                // The ConstraintLayout locals are numbered by type,
                                                // not by ID. constraintLayout holds
                                                // constraintLayout2, constraintLayout2 holds
                                                // relativeLayout, constraintLayout3 holds root2,
                                                // constraintLayout4 holds textView10,
                                                // constraintLayout5 holds textView9 and
                                                // constraintLayout6 holds toolbar.
                                                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout2);
                                                if (constraintLayout != null) {
                                                    i = R.id.details_prealarm_checkbox;
                                                    SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, R.id.details_prealarm_checkbox);
                                                    if (switchCompat != null) {
                                                        i = R.id.details_vibrate_switch;
                                                        SwitchCompat switchCompat2 = ViewBindings.findChildViewById(rootView, R.id.details_vibrate_switch);
                                                        if (switchCompat2 != null) {
                                                            i = R.id.ed_label;
                                                            EditText editText = ViewBindings.findChildViewById(rootView, R.id.ed_label);
                                                            if (editText != null) {
                                                                i = R.id.hour_wheel_view;
                                                                // The WheelView locals follow the same numbering.
                                                                // wheelView and wheelView2 are the two hour wheels,
                                                                // wheelView3 and wheelView4 are the two minute
                                                                // wheels, and wheelView5 is second_wheel_view2.
                                                                WheelView wheelView = ViewBindings.findChildViewById(rootView, R.id.hour_wheel_view);
                                                                if (wheelView != null) {
                                                                    i = R.id.hour_wheel_view2;
                                                                    WheelView wheelView2 = ViewBindings.findChildViewById(rootView, R.id.hour_wheel_view2);
                                                                    if (wheelView2 != null) {
                                                                        i = R.id.imgBack;
                                                                        // appCompatImageView holds imgBack and
                                                                        // appCompatImageView2 holds imgView. The ImageView
                                                                        // locals are imageView for iv_close_text, then
                                                                        // imageView2 to imageView4 for more1 to more3.
                                                                        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, R.id.imgBack);
                                                                        if (appCompatImageView != null) {
                                                                            i = R.id.imgView;
                                                                            AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, R.id.imgView);
                                                                            if (appCompatImageView2 != null) {
                                                                                i = R.id.iv_close_text;
                                                                                ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.iv_close_text);
                                                                                if (imageView != null) {
                                                                                    i = R.id.lin_banner;
                                                                                    FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.lin_banner);
                                                                                    if (frameLayout != null) {
                                                                                        i = R.id.line;
                                                                                        // Guideline is a View subclass, so findChildViewById
                                                                                        // can return it like any other view, even though it
                                                                                        // is never drawn.
                                                                                        Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.line);
                                                                                        if (guideline != null) {
                                                                                            i = R.id.linearLayout5;
                                                                                            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout5);
                                                                                            if (linearLayout != null) {
                                                                                                i = R.id.minute_wheel_view;
                                                                                                WheelView wheelView3 = ViewBindings.findChildViewById(rootView, R.id.minute_wheel_view);
                                                                                                if (wheelView3 != null) {
                                                                                                    i = R.id.minute_wheel_view2;
                                                                                                    WheelView wheelView4 = ViewBindings.findChildViewById(rootView, R.id.minute_wheel_view2);
                                                                                                    if (wheelView4 != null) {
                                                                                                        i = R.id.more1;
                                                                                                        ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.more1);
                                                                                                        if (imageView2 != null) {
                                                                                                            i = R.id.more2;
                                                                                                            ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.more2);
                                                                                                            if (imageView3 != null) {
                                                                                                                i = R.id.more3;
                                                                                                                ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.more3);
                                                                                                                if (imageView4 != null) {
                                                                                                                    i = R.id.relativeLayout;
                                                                                                                    ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, R.id.relativeLayout);
                                                                                                                    if (constraintLayout2 != null) {
                                                                                                                        i = R.id.root2;
                                                                                                                        ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, R.id.root2);
                                                                                                                        if (constraintLayout3 != null) {
                                                                                                                            i = R.id.second_wheel_view2;
                                                                                                                            WheelView wheelView5 = ViewBindings.findChildViewById(rootView, R.id.second_wheel_view2);
                                                                                                                            if (wheelView5 != null) {
                                                                                                                                i = R.id.status;
                                                                                                                                // The TextView locals are textView for status,
                                                                                                                                // textView2 for textView11, textView3 for tv_repeat,
                                                                                                                                // textView4 for tv_ring_tone and textView5 for
                                                                                                                                // tvTitle.
                                                                                                                                TextView textView = ViewBindings.findChildViewById(rootView, R.id.status);
                                                                                                                                if (textView != null) {
                                                                                                                                    i = R.id.textView10;
                                                                                                                                    ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, R.id.textView10);
                                                                                                                                    if (constraintLayout4 != null) {
                                                                                                                                        i = R.id.textView11;
                                                                                                                                        TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView11);
                                                                                                                                        if (textView2 != null) {
                                                                                                                                            i = R.id.textView9;
                                                                                                                                            ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, R.id.textView9);
                                                                                                                                            if (constraintLayout5 != null) {
                                                                                                                                                i = R.id.toolbar;
                                                                                                                                                ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                                                                                                if (constraintLayout6 != null) {
                                                                                                                                                    i = R.id.tv_repeat;
                                                                                                                                                    TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.tv_repeat);
                                                                                                                                                    if (textView3 != null) {
                                                                                                                                                        i = R.id.tv_ring_tone;
                                                                                                                                                        TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.tv_ring_tone);
                                                                                                                                                        if (textView4 != null) {
                                                                                                                                                            i = R.id.tvSave;
                                                                                                                                                            Button button4 = ViewBindings.findChildViewById(rootView, R.id.tvSave);
                                                                                                                                                            if (button4 != null) {
                                                                                                                                                                i = R.id.tvTitle;
                                                                                                                                                                TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                                                                                                                                // Five checks are packed into one condition. &&
                                                                                                                                                                // evaluates left to right and stops at the first
                                                                                                                                                                // false check, and each (i = R.id.x) assignment runs
                                                                                                                                                                // just before its own search. So i again names the
                                                                                                                                                                // first missing view. Example: if view3 is absent,
                                                                                                                                                                // evaluation stops right after i is set to
                                                                                                                                                                // R.id.view3 and its search returns null, so view4
                                                                                                                                                                // is never searched and the exception names view3.
                                                                                                                                                                if (textView5 != null && (view = ViewBindings.findChildViewById(rootView, (i = R.id.view))) != null && (view2 = ViewBindings.findChildViewById(rootView, (i = R.id.view2))) != null && (view3 = ViewBindings.findChildViewById(rootView, (i = R.id.view3))) != null && (view4 = ViewBindings.findChildViewById(rootView, (i = R.id.view4))) != null) {
                                                                                                                                                                    // view5 is checked in the usual nested form after
                                                                                                                                                                    // the compound condition, with i updated before the
                                                                                                                                                                    // search as in every other step.
                                                                                                                                                                    i = R.id.view5;
                                                                                                                                                                    View view5 = ViewBindings.findChildViewById(rootView, R.id.view5);
                                                                                                                                                                    if (view5 != null) {
                                                                                                                                                                        // The arguments must be in exactly the same order as
                                                                                                                                                                        // the constructor parameters. There are six
                                                                                                                                                                        // AppCompatTextView, six ConstraintLayout and five
                                                                                                                                                                        // WheelView arguments among them, so swapping two of
                                                                                                                                                                        // the same type still compiles but binds the wrong
                                                                                                                                                                        // widgets. The cast of rootView comes only after all
                                                                                                                                                                        // lookups succeed, so a root that is not a
                                                                                                                                                                        // ConstraintLayout throws a ClassCastException at
                                                                                                                                                                        // this point.
                                                                                                                                                                        return new ActivityCreateBinding((ConstraintLayout) rootView, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, banner, button, button2, button3, constraintLayout, switchCompat, switchCompat2, editText, wheelView, wheelView2, appCompatImageView, appCompatImageView2, imageView, frameLayout, guideline, linearLayout, wheelView3, wheelView4, imageView2, imageView3, imageView4, constraintLayout2, constraintLayout3, wheelView5, textView, constraintLayout4, textView2, constraintLayout5, constraintLayout6, textView3, textView4, button4, textView5, view, view2, view3, view4, view5);
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since every success path returns earlier.
        // getResourceName turns the integer ID in i into its package:id/name form, so the message
        // names the ID that was missing rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and without attaching. With no parent, the layout_ attributes on the
     * root element have nothing to build LayoutParams from, so the caller must set the root's
     * layout parameters itself, for example by passing it to setContentView.
     */
    @NonNull
    public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same object as getRootLayout, declared as View instead of ConstraintLayout.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * If attachToParent is true, parent must not be null, because addView is called on it
     * directly. If parent is given and attachToParent is false, the parent only supplies
     * LayoutParams for the root and the tree stays detached.
     */
    @NonNull
    public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand on the next line. So inflate
        // returns the root of the inflated layout itself, never the parent, and bind always
        // receives the layout's own root.
        View viewInflate = inflater.inflate(R.layout.activity_create, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        // bind runs after any addView. If a lookup then fails and throws, the inflated tree stays
        // attached to parent, and the caller gets the exception instead of a binding.
        return bind(viewInflate);
    }

    /**
     * Returns the ConstraintLayout that bind was given, declared with its concrete type so callers
     * can use ConstraintLayout methods without a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
