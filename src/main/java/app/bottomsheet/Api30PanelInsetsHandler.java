/*
 * Lifts a bottom panel above the on-screen keyboard using the typed WindowInsets of API 30 and
 * later. applyWindowInsets takes the part of the keyboard that rises above the navigation bar and
 * routes it by view type. A COUIPanelContentLayout gets it as bottom padding, and the
 * design_bottom_sheet margin is zeroed. Any other view gets it as a bottom margin: the offset is
 * added to a resource default and clamped to the coordinator height. Each path first resets a view
 * found by id in the root (the sheet's margin or the panel content's padding) before it applies
 * its own offset.
 */
package app.bottomsheet;

import android.content.Context;
import android.graphics.Insets;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.garberex.appcompat.widget.COUIPanelContentLayout;
import com.garberex.appcompat.widget.IgnoreWindowInsetsFrameLayout;

import coui.support.appcompat.R;

/**
 * Android 11+ (API 30+) 的 Insets 处理器
 * 使用 WindowInsets API 处理键盘和导航栏 insets
 */
public class Api30PanelInsetsHandler extends PanelInsetsHandler {
    private int bottomOffset = 2;

    @Override
    public void applyWindowInsets(Context context, ViewGroup bottomViewGroup, WindowInsets insets) {
        // Example: an IME bottom of 900 px with a 120 px navigation bar gives 780. With the
        // keyboard hidden the IME bottom is 0, and max clamps -120 to 0.
        Insets imeInsets = insets.getInsets(WindowInsets.Type.ime());
        Insets navigationInsets = insets.getInsets(WindowInsets.Type.navigationBars());
        // 键盘高出导航栏的部分：IME 总 bottom - 导航栏高度
        int keyboardToNavBar = Math.max(0, imeInsets.bottom - navigationInsets.bottom);
        applyBottomInset(bottomViewGroup, keyboardToNavBar, insets, context);
    }

    private void applyBottomInset(ViewGroup bottomViewGroup, int bottomInset, WindowInsets insets, Context context) {
        if (bottomViewGroup instanceof COUIPanelContentLayout) {
            // Panel content layouts receive the raw keyboard height as padding, without the
            // default margin that the other branch adds.
            applyDesignSheetPadding(bottomViewGroup, bottomInset);
        } else {
            int defaultMarginBottom = 0;
            // A navigation bar counts as present when its bottom inset is above 0, and that picks
            // which default margin to use. The keyboard part is added on top, e.g. 780 plus the
            // default.
            int navigationInsetBottom = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
            if (navigationInsetBottom > 0) {
                defaultMarginBottom =
                        context.getResources().getDimensionPixelOffset(R.dimen.coui_bottom_sheet_margin_bottom_with_navigationbar);
            } else {
                defaultMarginBottom =
                        context.getResources().getDimensionPixelOffset(R.dimen.coui_bottom_sheet_margin_bottom_default);
            }

            applyMarginBottom(bottomViewGroup, defaultMarginBottom + bottomInset, insets);
        }
    }

    /**
     * Sets contentView's bottom margin to the offset. The offset is first shrunk so the view plus
     * offset fits the coordinator, then raised to at least the default margin. A null contentView
     * is left alone.
     */
    private void applyMarginBottom(View contentView, int bottomOffset, WindowInsets insets) {
        if (contentView == null) {
            return;
        }
        // Clears the panel content padding, so the keyboard offset is carried only by the margin
        // computed below.
        if (contentView.getRootView().findViewById(R.id.coui_panel_content_layout) != null) {
            contentView.getRootView().findViewById(R.id.coui_panel_content_layout).setPadding(0, 0, 0, 0);
        }
        View view = contentView.getRootView().findViewById(R.id.coordinator);
        int coordinatorHeight = view.getMeasuredHeight();
        int dialogHeight = contentView.getMeasuredHeight();
        // Clamps only when both heights are measured (above 0); before the first layout they are 0
        // and the offset passes through. Example: a 2000 px coordinator, an 1800 px view and a 300
        // px offset give an overflow of 100, so the offset becomes 200.
        if (coordinatorHeight > 0 && dialogHeight > 0 && bottomOffset + dialogHeight > coordinatorHeight) {
            int overflow = bottomOffset + dialogHeight - coordinatorHeight;
            bottomOffset -= overflow;
        }
        int marginBottom = 0;
        int navigationInsetBottom = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
        if (navigationInsetBottom > 0) {
            marginBottom = contentView.getResources().getDimensionPixelOffset(R.dimen.coui_bottom_sheet_margin_bottom_with_navigationbar);
        } else {
            marginBottom = contentView.getResources().getDimensionPixelOffset(R.dimen.coui_bottom_sheet_margin_bottom_default);
        }
        // The floor restores the default margin when clamping cut the offset below it.
        marginBottom = Math.max(marginBottom, bottomOffset);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // A fixed-height IgnoreWindowInsetsFrameLayout has its params cast without a check. Other
        // views get the margin only when their params are MarginLayoutParams; otherwise they are
        // left unchanged.
        if (contentView instanceof IgnoreWindowInsetsFrameLayout && params.height > 0) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = marginBottom;
            contentView.setLayoutParams(params);
        } else {
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).bottomMargin = marginBottom;
                contentView.setLayoutParams(params);
            }
        }
    }

    /**
     * 将 design_bottom_sheet 的底部 margin 清零，并把偏移量设为内容区域的底部 padding，
     * 使面板内容随键盘上移。
     */
    private void applyDesignSheetPadding(View contentView, int bottomOffset) {
        if (contentView == null) {
            return;
        }
        if (contentView.getRootView().findViewById(R.id.design_bottom_sheet) != null) {
            ViewGroup.LayoutParams params = contentView.getRootView().findViewById(R.id.design_bottom_sheet).getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).bottomMargin = 0;
                contentView.getRootView().findViewById(R.id.design_bottom_sheet).setLayoutParams(params);
            }
        }
        contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), bottomOffset);
    }

    @Override
    public void resetContentPadding(COUIPanelContentLayout contentLayout) {
        if (contentLayout != null) {
            // Clears all four sides, not only the bottom; a null layout is ignored.
            contentLayout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public boolean usesWindowInsets() {
        // Reports that this handler consumes WindowInsets; PanelInsetsController forwards this
        // value to its callers.
        return true;
    }

    @Override
    public void release() {
        // 无需特殊清理
    }

    @Override
    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }
}
