// Stands in for the vendor UI kit's popup-list window: a PopupWindow listing the items' titles
// beside an anchor view; a tap on an enabled item reaches the click listener.
package app.common.contextmenu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.PopupWindow

class ContextMenuDialog(private val context: Context?) {

    private var items: List<ContextMenuItem> = emptyList()
    private var listener: AdapterView.OnItemClickListener? = null
    private var offset = IntArray(4)
    private var cancelOnOutside = true
    private var popup: PopupWindow? = null
    private var padding = IntArray(4)
    private var adapter: ListAdapter? = null
    private var focusable = true
    private var dismissListener: PopupWindow.OnDismissListener? = null

    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding = intArrayOf(left, top, right, bottom)
    }

    fun setAdapter(adapter: ListAdapter?) {
        this.adapter = adapter
    }

    fun setFocusable(focusable: Boolean) {
        this.focusable = focusable
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener?) {
        dismissListener = listener
    }

    fun setItems(items: List<ContextMenuItem>) {
        this.items = items
    }

    fun getItems(): List<ContextMenuItem> = items

    fun setNeedClip(clip: Boolean) {}

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        cancelOnOutside = cancel
    }

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener?) {
        this.listener = listener
    }

    fun setOffset(left: Int, top: Int, right: Int, bottom: Int) {
        offset = intArrayOf(left, top, right, bottom)
    }

    fun showAt(anchor: View) {
        val ctx = context ?: anchor.context
        val list = ListView(ctx)
        list.setBackgroundColor(Color.WHITE)
        list.adapter = adapter ?: object : ArrayAdapter<String>(ctx, android.R.layout.simple_list_item_1, items.map { it.title.orEmpty() }) {
            override fun isEnabled(position: Int) = items[position].isEnabled
        }
        list.setPadding(padding[0], padding[1], padding[2], padding[3])
        list.setOnItemClickListener { parent, view, position, id -> listener?.onItemClick(parent, view, position, id) }
        // As wide as the widest item (never narrower than the anchor), as high as the items, so it fits on the screen.
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val content = (0 until list.adapter.count).maxOfOrNull { list.adapter.getView(it, null, list).apply { measure(unspecified, unspecified) }.measuredWidth } ?: 0
        val width = maxOf(content + padding[0] + padding[2], anchor.width)
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(anchor.rootView.height, View.MeasureSpec.AT_MOST))
        val window = PopupWindow(list, width, list.measuredHeight, focusable)
        window.isOutsideTouchable = cancelOnOutside
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        window.setOnDismissListener(dismissListener)
        window.showAsDropDown(anchor, offset[0], offset[1])
        popup = window
    }

    fun isShowing(): Boolean = popup?.isShowing == true

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }
}
