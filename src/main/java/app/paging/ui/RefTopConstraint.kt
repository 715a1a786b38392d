/*
 * Hangs a content-sized composable below a reference and above the parent's bottom, horizontally
 * centred on that reference.
 */
package app.paging.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class RefTopConstraint(private val refs: ConstrainedLayoutReference) {
    fun applyConstraints(refs: ConstrainScope) = refs.run {
        top.linkTo(this@RefTopConstraint.refs.bottom, margin = 3.dp)
        bottom.linkTo(parent.bottom, margin = 12.dp)
        // Qualified because the parameter shadows the field; linking both edges centres the item
        // on the reference.
        linkTo(this@RefTopConstraint.refs.start, this@RefTopConstraint.refs.end)

        width = Dimension.wrapContent
    }
}
