package app.paging.ui

import f2.b0_2
import f2.e_2
import f2.f_2
import f2.t_2
import f2.v_2

// Links one edge to the given reference with a 20 dp margin, the others to the parent, then sets a dimension.
internal class BottomBarrierConstraint(
    private val anchorRef: f_2,
) : (e_2) -> Unit {
    override operator fun invoke(scope: e_2) {
        constrainBottomBarrier(scope)
    }

    private fun constrainBottomBarrier(scope: e_2) {
        v_2.a_2.a(scope.i(), scope.g().e(), 0f, 0f, 6, null)
        b0_2.a_2.a(scope.h(), scope.g().d(), 0f, 0f, 6, null)
        // Only this call passes a non-zero value, 20f through d2.g_2.l, and it ends with 4 where
        // the zero-value calls pass 6.
        b0_2.a_2.a(scope.e(), anchorRef.d(), d2.g_2.l(20f), 0f, 4, null)
        scope.o(t_2.a_5.a())
    }
}
