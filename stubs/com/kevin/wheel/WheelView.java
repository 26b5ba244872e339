// Stand-in for the wheel picker library com.kevin.wheel (not served by any registry): a vertical wheel that
// holds items, scrolls with a drag, snaps to one item and reports the selection to its listener.
package com.kevin.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheelView, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;
    private final List<Object> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemSelectedListener listener;
    private int selected;
    private float offset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDataItems(List<?> data) {
        items.clear();
        items.addAll(data);
        selected = Math.max(0, Math.min(selected, items.size() - 1));
        invalidate();
    }

    public List<Object> getDataItems() {
        return items;
    }

    public void setSelectedItemPosition(int position) {
        select(position);
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    public Object getSelectedItemData() {
        return items.isEmpty() ? null : items.get(selected);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        if (items.isEmpty()) {
            return;
        }
        selected = Math.max(0, Math.min(position, items.size() - 1));
        offset = 0;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(this, items.get(selected), selected);
        }
    }

    private float itemHeight() {
        return Math.max(1, getHeight()) / (float) VISIBLE_ITEMS;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // dragging down shows earlier items
                select(selected - Math.round(offset / itemHeight()));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + (i - selected) * h + offset;
            if (y < -h || y > getHeight() + h) {
                continue;
            }
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(items.get(i)), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
