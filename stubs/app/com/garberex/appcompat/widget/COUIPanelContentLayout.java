// Stands in for the vendor UI widget library (COUI), which no registry serves.
package com.garberex.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import coui.support.appcompat.R;

/** The body of a bottom panel: a drag handle, the content, and an optional bar of up to three buttons. */
public class COUIPanelContentLayout extends LinearLayout {
    private final View dragView;
    private FrameLayout content;
    private LinearLayout buttonBar;
    private View buttonDivider;

    public COUIPanelContentLayout(Context context) {
        this(context, null);
    }

    public COUIPanelContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getId() == NO_ID) {
            setId(R.id.coui_panel_content_layout);
        }
        float d = getResources().getDisplayMetrics().density;
        dragView = new View(context);
        GradientDrawable bar = new GradientDrawable();
        bar.setColor(0x33000000);
        bar.setCornerRadius(2 * d);
        dragView.setBackground(bar);
        LayoutParams lp = new LayoutParams((int) (32 * d), (int) (4 * d));
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.topMargin = lp.bottomMargin = (int) (8 * d);
        addView(dragView, lp);
    }

    public View getDragView() {
        return dragView;
    }

    /** Replaces the content; the handle stays above it and the button bar below. */
    public void setContent(View view, ViewGroup.LayoutParams params) {
        if (content == null) {
            content = new FrameLayout(getContext());
            addView(content, 1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        content.removeAllViews();
        if (params == null) {
            params = view.getLayoutParams() != null ? view.getLayoutParams()
                    : new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        content.addView(view, params);
    }

    /** Each text that is not null gets a button, left to right; the flag draws a divider above the bar. */
    public void setButtonBar(boolean showDivider, CharSequence text1, OnClickListener listener1,
            CharSequence text2, OnClickListener listener2, CharSequence text3, OnClickListener listener3) {
        removeView(buttonBar);
        removeView(buttonDivider);
        buttonDivider = null;
        if (showDivider) {
            buttonDivider = new View(getContext());
            buttonDivider.setBackgroundColor(0x1F000000);
            addView(buttonDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        }
        buttonBar = new LinearLayout(getContext());
        buttonBar.setOrientation(HORIZONTAL);
        addButton(text1, listener1);
        addButton(text2, listener2);
        addButton(text3, listener3);
        addView(buttonBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void addButton(CharSequence text, OnClickListener listener) {
        if (text == null) {
            return;
        }
        AppCompatButton button = new AppCompatButton(getContext(), null, R.attr.buttonBarButtonStyle);
        button.setText(text);
        button.setOnClickListener(listener);
        buttonBar.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
}
