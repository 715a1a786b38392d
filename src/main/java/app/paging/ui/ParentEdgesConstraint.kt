/*
 * Applies three fixed links from the scope to scope.g(), all with zero margins. It holds no state,
 * so one shared object serves every use. Its body matches ParentEndConstraint call for call.
 */
package app.paging.ui

import f2.b0_2
import f2.e_2
import f2.v_2

// Links the anchor's edges to the parent.
internal object ParentEdgesConstraint : (e_2) -> Unit {
    override operator fun invoke(scope: e_2) {
        constrainToParentEdges(scope)
    }

    private fun constrainToParentEdges(scope: e_2) {
        b0_2.a_2.a(scope.h(), scope.g().d(), 0f, 0f, 6, null)
        b0_2.a_2.a(scope.e(), scope.g().b(), 0f, 0f, 6, null)
        v_2.a_2.a(scope.d(), scope.g().a(), 0f, 0f, 6, null)
    }
}
