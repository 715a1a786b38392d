// Stands in for the vendor UI widget library (COUI), which no registry serves.
package com.garberex.appcompat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A red badge: mode 1 draws a dot, mode 2 a pill with the number (99+ above 99), 0 nothing. */
public class COUIHintRedDot extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pointMode;
    private int pointNumber;

    public COUIHintRedDot(Context context) {
        this(context, null);
    }

    public COUIHintRedDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFEB3B2F);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPointMode(int mode) {
        if (pointMode != mode) {
            pointMode = mode;
            requestLayout();
            invalidate();
        }
    }

    public int getPointMode() {
        return pointMode;
    }

    public void setPointNumber(int number) {
        pointNumber = number;
        requestLayout();
        invalidate();
    }

    public int getPointNumber() {
        return pointNumber;
    }

    private String label() {
        return pointNumber > 99 ? "99+" : String.valueOf(pointNumber);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        int w = 0;
        int h = 0;
        if (pointMode == 1) {
            w = h = (int) (6 * d);
        } else if (pointMode == 2) {
            h = (int) (16 * d);
            w = Math.max(h, (int) (textPaint.measureText(label()) + 8 * d));
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        if (pointMode == 1) {
            canvas.drawCircle(getWidth() / 2f, h / 2f, h / 2f, paint);
        } else if (pointMode == 2) {
            canvas.drawRoundRect(0, 0, getWidth(), h, h / 2f, h / 2f, paint);
            float y = h / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(label(), getWidth() / 2f, y, textPaint);
        }
    }
}
