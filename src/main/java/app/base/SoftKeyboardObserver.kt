/*
 * Watches an activity's decor view on every global layout pass and compares the window's visible
 * height with the last height it accepted. A large shrink is reported as the keyboard being shown
 * and a large growth as it being hidden. The layout listener is attached in the constructor, so
 * creating the observer is all a caller has to do.
 */
package app.base

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 软键盘弹起/收起观察者
 *
 * 原理：监听 WindowView 的全局布局变化。
 * 软键盘弹起时，窗口可见区域会缩小，当缩小超过 200 像素时判定为键盘弹起。
 * 软键盘收起时，窗口可见区域恢复，当恢复超过 200 像素时判定为键盘收起。
 */
class SoftKeyboardObserver(private val activity: Activity, onSoftKeyBoardChangeListener: OnSoftKeyboardChangeListener) {
    // 上一次已知窗口高度
    private var lastVisibleHeight: Int = 0
    // 键盘状态变化回调
    private val listener: OnSoftKeyboardChangeListener

    init {
        this.listener = onSoftKeyBoardChangeListener

        val rootView: View = activity.window.getDecorView()

        rootView.getViewTreeObserver()
            .addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener { this.checkKeyboardHeight(rootView) })
    }

    /**
     * 检测键盘高度变化
     */
    private fun checkKeyboardHeight(rootView: View) {
        val r: Rect = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val visibleHeight: Int = r.height()

        // 首次初始化高度，不触发回调
        if (this.lastVisibleHeight == 0) {
            this.lastVisibleHeight = visibleHeight
            return
        }

        // 高度未变，无需处理
        if (this.lastVisibleHeight == visibleHeight) {
            return
        }

        // 高度缩小超过 200px：软键盘弹起
        if (this.lastVisibleHeight - visibleHeight > 200) {
            this.listener.onKeyboardShown(this.lastVisibleHeight - visibleHeight)
            this.lastVisibleHeight = visibleHeight
        } else if (visibleHeight - this.lastVisibleHeight > 200) {
            // 高度恢复超过 200px：软键盘收起
            this.listener.onKeyboardHidden(visibleHeight - this.lastVisibleHeight)
            // The baseline moves only when a callback fires, so the next comparison starts from
            // this height.
            this.lastVisibleHeight = visibleHeight
        }
    }
}
