/*
 * Data-less empty-state item; all instances are equal and hash to the empty layout id.
 */
package app.card

import com.ixlalor.community.common.ui.R

class EmptyItem : HomeUiItem<Unit>(HomeUiModel.EMPTY, Unit) {
    override fun equals(other: Any?): Boolean {
        return other is EmptyItem
    }

    override fun hashCode(): Int {
        return R.layout.layout_empty_view
    }
}
