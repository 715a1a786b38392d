/*
 * Pins a fixed 52 by 26 dp composable against the parent's end edge, inset by the given margin.
 */
package app.paging.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class SecondRowConstraint(private val margin: Dp) {
    fun applyConstraints(refs: ConstrainScope) = refs.run {
        end.linkTo(parent.end, margin = margin)
        // Linking both parent edges centres it vertically.
        linkTo(parent.top, parent.bottom)

        width = Dimension.value(52.dp)
        height = Dimension.value(26.dp)
    }
}
