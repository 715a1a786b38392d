// Stands in for the vendor UI widget library (COUI), which no registry serves.
package com.garberex.appcompat.widget.toolbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.TextViewCompat;

import coui.support.appcompat.R;

/** A toolbar that can show its title centred. */
public class COUIToolbar extends Toolbar {
    private TextView centerTitle;
    private CharSequence title;
    private boolean titleCenter;

    public COUIToolbar(Context context) {
        super(context);
    }

    public COUIToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsTitleCenterStyle(boolean center) {
        if (center && centerTitle == null) {
            centerTitle = new TextView(getContext());
            TextViewCompat.setTextAppearance(centerTitle, R.style.TextAppearance_Widget_AppCompat_Toolbar_Title);
            centerTitle.setSingleLine();
            centerTitle.setEllipsize(TextUtils.TruncateAt.END);
            addView(centerTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        CharSequence current = title;
        titleCenter = center;
        if (centerTitle != null) {
            centerTitle.setVisibility(center ? VISIBLE : GONE);
        }
        setTitle(current);
    }

    public boolean isTitleCenterStyle() {
        return titleCenter;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleCenter) {
            centerTitle.setText(title);
            super.setTitle(null);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    /** Marks a menu item with a red dot: num 0 a plain dot, above 0 a count, below 0 none. */
    public void setRedDot(int itemId, int num) {
        redDots.put(itemId, num);
    }

    public int getRedDot(int itemId) {
        return redDots.get(itemId, -1);
    }

    private final android.util.SparseIntArray redDots = new android.util.SparseIntArray();
}
