/*
 * Colour helpers for toolbars. applyIconTint tints the navigation, overflow and action-item icons
 * with one shared colour filter, and the other functions turn a colour int into an upper-case hex
 * string or a lightness value.
 */
package app.util

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.view.children

object ToolbarStyler {
    /**
     * "#RRGGBB" in upper case, the form RichTextConfig's palettes use; alpha is dropped.
     */
    fun formatColorHex(color: Int): String = String.format("#%06X", 0xFFFFFF and color)

    fun applyIconTint(toolbarView: Toolbar, toolbarIconsColor: Int?, isChangeTextColor:Boolean = false){
        // A null colour builds no filter, so passing null clears any earlier tint. SRC_ATOP keeps
        // each icon's shape and alpha.
        val iconColorFilter = if (toolbarIconsColor == null) null else PorterDuffColorFilter(toolbarIconsColor, PorterDuff.Mode.SRC_ATOP)
        toolbarView.overflowIcon?.colorFilter = iconColorFilter
        toolbarView.navigationIcon?.colorFilter = iconColorFilter
        toolbarView.children.forEach {
            // Only action menu views that are direct children of the toolbar are searched.
            if (it !is ActionMenuView) return@forEach
            it.children.forEach { item->
                if (item is ActionMenuItemView) {
                    item.compoundDrawables.forEach { drawable ->
                        drawable?.colorFilter = iconColorFilter
                    }
                    // With no colour given, the text falls back to white.
                    if (isChangeTextColor)
                        item.setTextColor(toolbarIconsColor ?: Color.WHITE)
                }
            }
        }
    }

    @JvmStatic
    fun getBrightness(color: Int): Float {
        val hsv = FloatArray(3)
        // colorToHSL fills hue, saturation and lightness, so index 2 is lightness from 0 to 1:
        // white gives 1 and black gives 0.
        ColorUtils.colorToHSL(color, hsv)
        return hsv[2]
    }

    fun getColorHex(color: Int): String? {
        return try {
            String.format("#%06X", 0xFFFFFF and color)
        } catch (e: Exception) {
            null
        }
    }
}
