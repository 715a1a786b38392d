package app.bottomsheet;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.garberex.appcompat.widget.COUIPanelContentLayout;

/**
 * Insets 处理器 for releases before Android 11: the keyboard height is the part of the system
 * window inset that the stable inset does not cover, and it becomes the bottom padding.
 */
public class LegacyPanelInsetsHandler extends PanelInsetsHandler {
    private int bottomOffset = 0;

    @Override
    public void applyWindowInsets(Context context, ViewGroup bottomViewGroup, WindowInsets insets) {
        if (bottomViewGroup == null) {
            return;
        }
        int keyboard = Math.max(0, insets.getSystemWindowInsetBottom() - insets.getStableInsetBottom());
        bottomViewGroup.setPadding(bottomViewGroup.getPaddingLeft(), bottomViewGroup.getPaddingTop(),
                bottomViewGroup.getPaddingRight(), keyboard + bottomOffset);
    }

    @Override
    public void resetContentPadding(COUIPanelContentLayout contentLayout) {
        if (contentLayout != null) {
            contentLayout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public boolean usesWindowInsets() {
        return false;
    }

    @Override
    public void release() {
    }

    @Override
    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }
}
