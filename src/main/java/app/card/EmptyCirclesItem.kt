/*
 * Data-less empty-circles item; all instances are equal and hash to the empty-circles layout id.
 */
package app.card

import com.ixlalor.community.common.ui.R

class EmptyCirclesItem : HomeUiItem<Unit>(HomeUiModel.EMPTY_CIRCLES, Unit) {
    override fun equals(other: Any?): Boolean {
        return other is EmptyCirclesItem
    }

    override fun hashCode(): Int {
        return R.layout.layout_empty_circles_view
    }
}
