/*
 * Measures tool-style navigation items into one row. The width offered by the parent is split
 * evenly among the children, each child is capped at half that width, and this view shrinks to the
 * sum of the child widths at the height given through setItemHeight. A start and end margin,
 * chosen by the inherited item layout type, is written into this view's layout params before every
 * measure. That margin is re-read on configuration and layout-type changes.
 */
package com.garberex.appcompat.widget.navigation;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import coui.support.appcompat.R;

public class COUIToolNavigationMenuView extends COUINavigationMenuView {
    private int itemHeight;
    /**
     * The initialiser runs before the constructor body, so the constructor only replaces it for
     * non-zero layout types.
     */
    private int edgePadding = getResources()
            .getDimensionPixelSize(R.dimen.coui_tool_navigation_edge_item_padding);
    /**
     * Five slots, one per item; onMeasure assumes no more than five children.
     */
    private int itemWidths[];

    public COUIToolNavigationMenuView(Context context) {
        this(context, null);
    }

    public void applyEdgeMargins() {
        // Requires margin-capable layout params to be set already, as COUINavigationView does with
        // FrameLayout.LayoutParams.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        lp.setMarginStart(edgePadding);
        lp.setMarginEnd(edgePadding);
        setLayoutParams(lp);
    }

    public COUIToolNavigationMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getItemLayoutType() != 0) {
            edgePadding = getResources().getDimensionPixelSize(
                    R.dimen.coui_tool_navigation_edge_item_default_padding);
        }
        itemWidths = new int[5];
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-read because the dimension may differ under the new configuration.
        edgePadding = getResources()
                .getDimensionPixelSize(R.dimen.coui_tool_navigation_edge_item_padding);
        if (getItemLayoutType() != 0) {
            edgePadding = getResources().getDimensionPixelSize(
                    R.dimen.coui_tool_navigation_edge_item_default_padding);
        }
        applyEdgeMargins();
    }

    @Override
    public void setItemHeight(int height) {
        itemHeight = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        applyEdgeMargins();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        final int count = getChildCount();
        final int heightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
        // Example: width 1003 with 3 children gives inc 334 and extra 1, so the widths are 335,
        // 334, 334. With no children the divisor becomes 1 and nothing is measured.
        final int inc = width / (count == 0 ? 1 : count);
        int extra = width - inc * count;
        for (int i = 0; i < count; i++) {
            itemWidths[i] = inc;
            if (extra > 0) {
                itemWidths[i]++;
                extra--;
            }
        }
        int newWidth = 0;
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            // The half-width cap matters only for a single child: with width 1000 it is measured
            // at 500, and this view then reports 500 wide.
            v.measure(MeasureSpec.makeMeasureSpec(Math.min(width / 2, itemWidths[i]),
                    MeasureSpec.EXACTLY), heightSpec);
            // Pins each child's layout width to its measured width.
            v.getLayoutParams().width = v.getMeasuredWidth();
            newWidth += v.getMeasuredWidth();
        }
        // Both specs are EXACTLY the computed sizes, so the result is newWidth by itemHeight
        // whatever the parent's mode.
        setMeasuredDimension(View.resolveSizeAndState(newWidth,
                MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY), 0),
                View.resolveSizeAndState(itemHeight, heightSpec, 0));

    }

    @Override
    public void setItemLayoutType(int itemLayoutType) {
        super.setItemLayoutType(itemLayoutType);
        edgePadding = getResources()
                .getDimensionPixelSize(R.dimen.coui_tool_navigation_edge_item_padding);
        if (getItemLayoutType() != 0) {
            edgePadding = getResources()
                    .getDimensionPixelSize(R.dimen.coui_tool_navigation_edge_item_default_padding);
        }
    }
}
