// Stands in for the vendor UI kit's popup-list item (icon, title and flags of one menu entry).
package app.common.contextmenu

import android.graphics.drawable.Drawable

class ContextMenuItem(
    val icon: Drawable?,
    val title: String?,
    val isShowAsAction: Boolean = false,
    val isChecked: Boolean = false,
    val isEnabled: Boolean = true
)
