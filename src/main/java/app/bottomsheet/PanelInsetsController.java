/*
 * Picks a PanelInsetsHandler once, at construction, from SDK_INT. It uses Api30PanelInsetsHandler
 * on API 30 (VERSION_CODES.R) and later and LegacyPanelInsetsHandler below that. Every public
 * method forwards straight to that delegate, so callers use one object on any version.
 */
package app.bottomsheet;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.garberex.appcompat.widget.COUIPanelContentLayout;

/**
 * 面板 Insets 控制器 - 根据 Android 版本选择实现
 */
public class PanelInsetsController {
    /**
     * Assigned only in the constructor and never replaced.
     */
    private PanelInsetsHandler delegate;

    public PanelInsetsController() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            delegate = new Api30PanelInsetsHandler();
        } else {
            delegate = new LegacyPanelInsetsHandler();
        }
    }

    /**
     * 应用窗口安全区域和键盘 Insets
     */
    public void applyWindowInsets(Context context, ViewGroup bottomViewGroup, WindowInsets insets) {
        delegate.applyWindowInsets(context, bottomViewGroup, insets);
    }

    /**
     * 重置内容区域 padding
     */
    public void resetContentPadding(COUIPanelContentLayout contentLayout) {
        delegate.resetContentPadding(contentLayout);
    }

    /**
     * 是否支持 Android 11+ WindowInsets API
     */
    public boolean usesWindowInsets() {
        return delegate.usesWindowInsets();
    }

    /**
     * 释放资源
     */
    public void release() {
        delegate.release();
    }

    /**
     * 设置底部偏移量
     */
    public void setBottomOffset(int bottomOffset) {
        delegate.setBottomOffset(bottomOffset);
    }
}
