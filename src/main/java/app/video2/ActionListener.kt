/*
 * Callback for circle selection and item changes, each given with its position.
 */
package app.video2

import app.model.CircleInfo
import app.model.CircleItem

interface ActionListener {
    fun onItemSelected(circle: CircleInfo, position: Int)

    fun onItemChanged(item: CircleItem, position: Int)
}
