// Stands in for the vendor UI widget library (COUI), which no registry serves.
package com.garberex.appcompat.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/** A button that hides its text and shows three pulsing dots while loading. */
public class COUILoadingButton extends COUIButton {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loading;
    private int drawableColor;
    private ColorStateList savedTextColors;
    private ValueAnimator animator;
    private float phase;

    public COUILoadingButton(Context context) {
        this(context, null);
    }

    public COUILoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawableColor = getCurrentTextColor();
    }

    public COUILoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawableColor = getCurrentTextColor();
    }

    public void setDrawableColor(int color) {
        drawableColor = color;
        invalidate();
    }

    public boolean isLoading() {
        return loading;
    }

    /** 0 while idle, 1 while loading. */
    public int getButtonState() {
        return loading ? 1 : 0;
    }

    public void startLoading() {
        if (loading) {
            return;
        }
        loading = true;
        savedTextColors = getTextColors();
        setTextColor(Color.TRANSPARENT);
        animator = ValueAnimator.ofFloat(0f, 3f);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopLoading() {
        if (!loading) {
            return;
        }
        loading = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setTextColor(savedTextColors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loading) {
            return;
        }
        float r = 3 * getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            // The dot the phase is on is opaque; the others fade with distance.
            float d = Math.min(Math.abs(phase - i), 3 - Math.abs(phase - i));
            dotPaint.setColor(drawableColor);
            dotPaint.setAlpha((int) (255 * Math.max(0.3f, 1f - d * 0.7f)));
            canvas.drawCircle(cx + (i - 1) * r * 4, cy, r, dotPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loading && animator != null && !animator.isRunning()) {
            animator.start();
        }
    }
}
