// Stands in for the vendor UI widget library (COUI), which no registry serves.
package com.garberex.appcompat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of dots; the current one is wider and follows the pager's scroll offset. */
public class COUIPageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private final float gap;
    private int dotsCount;
    private int currentPosition;
    private float offset;
    private int dotColor = 0x4D000000;
    private int traceColor = 0xFF2F74FF;

    public COUIPageIndicator(Context context) {
        this(context, null);
    }

    public COUIPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        dot = 6 * d;
        gap = 6 * d;
    }

    public void setDotsCount(int count) {
        dotsCount = Math.max(0, count);
        if (currentPosition >= dotsCount) {
            currentPosition = 0;
        }
        offset = 0f;
        requestLayout();
        invalidate();
    }

    public int getDotsCount() {
        return dotsCount;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        offset = 0f;
        invalidate();
    }

    public void setPageIndicatorDotsColor(int color) {
        dotColor = color;
        invalidate();
    }

    public void setTraceDotColor(int color) {
        traceColor = color;
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
        offset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        offset = 0f;
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
        if (state == 0) {
            offset = 0f;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = dotsCount == 0 ? 0 : (int) (dotsCount * dot + (dotsCount - 1) * gap + dot);
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) dot + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dotsCount == 0) {
            return;
        }
        float total = dotsCount * dot + (dotsCount - 1) * gap + dot;
        float left = (getWidth() - total) / 2f;
        float cy = getHeight() / 2f;
        float r = dot / 2f;
        paint.setColor(dotColor);
        for (int i = 0; i < dotsCount; i++) {
            float x = left + i * (dot + gap) + (i > currentPosition ? dot : 0);
            canvas.drawRoundRect(x, cy - r, x + dot, cy + r, r, r, paint);
        }
        // The current dot is drawn twice as wide and slides towards the next by the offset.
        float x = left + (currentPosition + offset) * (dot + gap);
        paint.setColor(traceColor);
        canvas.drawRoundRect(x, cy - r, x + dot * 2, cy + r, r, r, paint);
    }
}
