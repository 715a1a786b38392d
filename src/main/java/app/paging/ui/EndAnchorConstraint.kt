package app.paging.ui

import f2.b0_2
import f2.e_2
import f2.f_2
import f2.v_2

// Links two edges to the parent and one to the given reference.
internal class EndAnchorConstraint(
    private val anchorRef: f_2,
) : (e_2) -> Unit {
    override operator fun invoke(scope: e_2) {
        constrainEndToAnchor(scope)
    }

    private fun constrainEndToAnchor(scope: e_2) {
        b0_2.a_2.a(scope.h(), scope.g().d(), 0f, 0f, 6, null)
        b0_2.a_2.a(scope.e(), scope.g().b(), 0f, 0f, 6, null)
        // d takes anchorRef.e(); unlike the empty-list branch of ConditionalEndConstraint, no n
        // call follows.
        v_2.a_2.a(scope.d(), anchorRef.e(), 0f, 0f, 6, null)
    }
}
