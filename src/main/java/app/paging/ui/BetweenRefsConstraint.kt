/*
 * Positions a content-sized composable 12dp below the parent's top, centred in the gap between two
 * references.
 */
package app.paging.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class BetweenRefsConstraint(
    private val refs: ConstrainedLayoutReference,
    private val secondRefs: ConstrainedLayoutReference
) {
    fun applyConstraints(refs: ConstrainScope) = refs.run {
        top.linkTo(parent.top, 12.dp)
        // Qualified because the parameter refs shadows the field; 16dp inset on each side.
        linkTo(this@BetweenRefsConstraint.refs.end, secondRefs.start, 16.dp, 16.dp)

        width = Dimension.wrapContent
    }
}
