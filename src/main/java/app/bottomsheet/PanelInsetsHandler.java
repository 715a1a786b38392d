/*
 * Defines the contract that PanelInsetsController forwards to. It covers applying window and
 * keyboard insets to a bottom view, resetting content padding and reporting whether WindowInsets
 * are used. It also covers releasing resources and accepting a bottom offset. The controller picks
 * the implementation by platform version.
 */
package app.bottomsheet;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.garberex.appcompat.widget.COUIPanelContentLayout;

/**
 * 面板 Insets 处理器抽象类
 */
public abstract class PanelInsetsHandler {

    /**
     * Protected, so only subclasses can create instances.
     */
    protected PanelInsetsHandler() {}

    /**
     * 应用窗口安全区域和键盘 Insets
     */
    public abstract void applyWindowInsets(Context context, ViewGroup bottomViewGroup, WindowInsets insets);

    /**
     * 重置内容区域 padding
     */
    public abstract void resetContentPadding(COUIPanelContentLayout contentLayout);

    /**
     * 是否支持 Android 11+ WindowInsets API
     */
    public abstract boolean usesWindowInsets();

    /**
     * 释放资源
     */
    public abstract void release();

    /**
     * 设置底部偏移量
     */
    public abstract void setBottomOffset(int bottomOffset);
}
