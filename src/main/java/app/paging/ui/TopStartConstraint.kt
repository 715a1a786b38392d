/*
 * Pins a fixed 36dp square composable to the parent's start edge, inset by the given margin.
 */
package app.paging.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class TopStartConstraint(private val margin: Dp) {
    fun applyConstraints(refs: ConstrainScope) = refs.run {
        start.linkTo(parent.start, margin)
        // Linking both parent edges centres it vertically.
        linkTo(parent.top, parent.bottom)

        width = Dimension.value(36.dp)
        height = Dimension.value(36.dp)
    }
}
