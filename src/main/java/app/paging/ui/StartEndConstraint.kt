package app.paging.ui

import f2.b0_2
import f2.e_2
import f2.f_2
import f2.t_2
import f2.v_2

// Links two edges to the parent and the other two to the given references, then sets a dimension.
internal class StartEndConstraint(
    private val startRef: f_2,
    private val endRef: f_2,
) : (e_2) -> Unit {
    override operator fun invoke(scope: e_2) {
        constrainStartEnd(scope)
    }

    private fun constrainStartEnd(scope: e_2) {
        b0_2.a_2.a(scope.h(), scope.g().d(), 0f, 0f, 6, null)
        b0_2.a_2.a(scope.e(), scope.g().b(), 0f, 0f, 6, null)
        // Only h and e use scope.g(); i takes startRef.a() and d takes endRef.e(), so this needs
        // both references.
        v_2.a_2.a(scope.i(), startRef.a(), 0f, 0f, 6, null)
        v_2.a_2.a(scope.d(), endRef.e(), 0f, 0f, 6, null)
        scope.n(t_2.a_5.a())
    }
}
