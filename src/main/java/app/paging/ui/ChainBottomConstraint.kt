package app.paging.ui

import f2.b0_2
import f2.e_2
import f2.f_2
import f2.t_2

// Links the anchor to the given reference and to the parent, then sets a dimension.
internal class ChainBottomConstraint(
    private val chainRef: f_2,
) : (e_2) -> Unit {
    override operator fun invoke(scope: e_2) {
        constrainChainBottom(scope)
    }

    private fun constrainChainBottom(scope: e_2) {
        b0_2.a_2.a(scope.h(), chainRef.b(), 0f, 0f, 6, null)
        b0_2.a_2.a(scope.e(), scope.g().b(), 0f, 0f, 6, null)
        // Passes chainRef itself rather than one of its members, and the call below uses
        // t_2.a_5.b() where the others use a().
        e_2.c(scope, chainRef, 0f, 2, null)
        scope.o(t_2.a_5.b())
    }
}
