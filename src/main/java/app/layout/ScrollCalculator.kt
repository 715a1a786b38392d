/*
 * Computes RecyclerView scrollbar extent, offset and range from the first and last laid-out child
 * views. With the smooth scrollbar off, all three are counted in items; with it on, they are in
 * pixels. The pixel values estimate one item's size as the laid-out pixel span divided by the
 * number of laid-out items. The three methods share the same guard, so callers must pass matching
 * children and the same smoothScrollbarEnabled flag for the values to agree in units.
 */
package app.layout

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

object ScrollCalculator {
    @JvmStatic
    fun computeScrollExtent(
        state: RecyclerView.State,
        orientationHelper: OrientationHelper,
        startChild: View?,
        endChild: View?,
        lm: RecyclerView.LayoutManager,
        smoothScrollbarEnabled: Boolean,
    ): Int {
        // No children, no items or a missing edge child gives 0, so the scrollbar is hidden rather
        // than computed from partial data.
        if (lm.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
            return 0
        }
        if (!smoothScrollbarEnabled) {
            // Counts visible items inclusively: positions 3 and 7 give 5.
            return Math.abs(
                lm.getPosition(startChild)
                        - lm.getPosition(endChild)
            ) + 1
        }
        val extend = orientationHelper.getDecoratedEnd(endChild) -
                orientationHelper.getDecoratedStart(startChild)
        // Clamped to the visible space: a child span from -50 to 900 gives 950, which becomes 800
        // when totalSpace is 800.
        return Math.min(orientationHelper.totalSpace, extend)
    }

    @JvmStatic
    fun computeScrollOffset(
        state: RecyclerView.State,
        orientationHelper: OrientationHelper,
        startChild: View?,
        endChild: View?,
        lm: RecyclerView.LayoutManager,
        smoothScrollbarEnabled: Boolean,
        reverseLayout: Boolean,
    ): Int {
        if (lm.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
            return 0
        }
        val minPosition = Math.min(lm.getPosition(startChild), lm.getPosition(endChild))
        val maxPosition = Math.max(lm.getPosition(startChild), lm.getPosition(endChild))
        // Counts items scrolled past from the layout's start. With positions 10 to 14 of 100, this
        // is 10 normally or 85 (100 - 14 - 1) when reversed.
        val itemsBefore = if (reverseLayout) {
            Math.max(0, state.itemCount - maxPosition - 1)
        } else {
            Math.max(0, minPosition)
        }
        if (!smoothScrollbarEnabled) {
            return itemsBefore
        }
        val laidOutArea = Math.abs(
            orientationHelper.getDecoratedEnd(endChild) -
                    orientationHelper.getDecoratedStart(startChild)
        )
        val laidOutRange = Math.abs(
            lm.getPosition(startChild) -
                    lm.getPosition(endChild)
        ) + 1
        // Items before the view, times the average item size, plus the hidden part of the first
        // child. For example, an area of 500 over 5 items gives 100 px each; 10 items before give
        // 1000; a start 30 px above the padding adds 30, for 1030.
        return Math.round(
            itemsBefore * (laidOutArea / laidOutRange.toFloat())
                    + (orientationHelper.startAfterPadding -
                    orientationHelper.getDecoratedStart(startChild))
        )
    }

    @JvmStatic
    fun computeScrollRange(
        state: RecyclerView.State,
        orientationHelper: OrientationHelper,
        startChild: View?,
        endChild: View?,
        lm: RecyclerView.LayoutManager,
        smoothScrollbarEnabled: Boolean,
    ): Int {
        if (lm.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
            return 0
        }
        if (!smoothScrollbarEnabled) {
            return state.itemCount
        }
        // smooth scrollbar enabled. try to estimate better.
        val laidOutArea = orientationHelper.getDecoratedEnd(endChild) -
                orientationHelper.getDecoratedStart(startChild)
        val laidOutRange = Math.abs(
            lm.getPosition(startChild) -
                    lm.getPosition(endChild)
        ) + 1
        // Average item size times all items, truncated. For example, 500 px over 5 laid-out items
        // with 100 items in total gives 10000.
        val estimatedRange = (laidOutArea / laidOutRange.toFloat() * state.itemCount).toInt()
        return estimatedRange
    }
}
