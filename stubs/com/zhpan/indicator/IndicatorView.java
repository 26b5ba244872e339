// Stand-in for the page indicator library com.zhpan.indicator (not served by any registry): draws one dot per
// page of a ViewPager2 and highlights the current one.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Dot colours and sizes are fixed in this stub, while the library's IndicatorView lets callers set
 * them and the indicator's style.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 pager;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        pager = viewPager;
        current = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    public int getCurrentPosition() {
        return current;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * 6, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
        float r = getHeight() / 4f;
        float step = getHeight();
        float start = (getWidth() - step * count) / 2f + step / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.rgb(0x39, 0x49, 0xAB) : Color.LTGRAY);
            canvas.drawCircle(start + i * step, getHeight() / 2f, r, paint);
        }
    }
}
