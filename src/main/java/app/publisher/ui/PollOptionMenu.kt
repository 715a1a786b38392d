package app.publisher.ui

import android.view.View
import app.base.BaseApp
import app.util.dpToPx
import com.ixlalor.community.publisher.R
import app.common.contextmenu.ContextMenuDialog
import app.common.contextmenu.ContextMenuItem

/**
 * 投票选项菜单工具
 *
 * 提供投票选项相关的菜单操作,包括:
 * - 生成选项提示文案
 * - 显示选项移除菜单
 */
object PollOptionMenu {
    /**
     * 获取投票选项提示文案
     * @param index 选项序号
     * @return 选项提示文案
     */
    fun getOptionHint(index: Int): String {
        // The resource is a format string and index is passed as its argument, so the caller
        // decides whether numbering starts at 0 or 1.
        return BaseApp.instance.resources.getString(
            R.string.publisher_poll_option_text_hints, index
        )
    }

    /**
     * 显示选项删除菜单
     * @param view 菜单锚点视图
     * @param callback 删除按钮点击回调
     */
    fun showRemoveMenu(view: View, callback: () -> Unit) {
        val menu = ArrayList<ContextMenuItem>().apply {
            add(
                ContextMenuItem(null, view.context?.getString(R.string.nova_community_action_remove), false, false, true)
            )
        }
        showMenu(view, menu, callback)
    }

    private fun showMenu(anchor: View, menu: List<ContextMenuItem>, onClick: () -> Unit) {
        val dialog = ContextMenuDialog(anchor.context)
        dialog.setItems(menu)
        dialog.setCanceledOnTouchOutside(true)
        // Any item click runs the callback and then dismisses. The position is not checked because
        // the menu only ever holds the remove item.
        dialog.setOnItemClickListener { _, _, _, _ ->
            onClick()
            dialog.dismiss()
        }
        // The 70dp right padding is converted to pixels for the anchor's screen density.
        dialog.setContentPadding(0, 0, anchor.context.dpToPx(70f), 0)
        dialog.showAt(anchor)
    }
}
