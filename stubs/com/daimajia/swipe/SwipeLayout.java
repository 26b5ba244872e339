// Stand-in for the swipe library com.daimajia.swipe (not served by any registry): a row whose top (surface) view
// slides aside with a horizontal drag to reveal the view added for a drag edge, and closes again.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    public enum ShowMode { LayDown, PullOut }

    public enum DragEdge { Left, Right, Top, Bottom }

    private ShowMode showMode = ShowMode.PullOut;
    private DragEdge dragEdge = DragEdge.Right;
    private View bottomView;
    private float downX;
    private boolean open;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
    }

    /**
     * Only the last edge and view are kept, and Top or Bottom still slides sideways, unlike the
     * library, which keeps a view per edge and drags those two vertically.
     */
    public void addDrag(DragEdge edge, View child) {
        dragEdge = edge;
        bottomView = child;
    }

    /** The surface is the last child, drawn over the bottom view. */
    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Jumps with no animation, unlike the library's smooth slide.
     */
    public void open() {
        View s = surface();
        if (s == null || bottomView == null) {
            return;
        }
        float w = bottomView.getWidth();
        s.setTranslationX(dragEdge == DragEdge.Right ? -w : w);
        if (showMode == ShowMode.PullOut) {
            bottomView.setTranslationX(0);
        }
        open = true;
    }

    public void close() {
        View s = surface();
        if (s != null) {
            s.setTranslationX(0);
        }
        open = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 24;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            float dx = ev.getX() - downX;
            if (dragEdge == DragEdge.Right ? dx < 0 : dx > 0) {
                open();
            } else {
                close();
            }
        }
        return true;
    }
}
