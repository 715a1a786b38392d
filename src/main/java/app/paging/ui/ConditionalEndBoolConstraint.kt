package app.paging.ui

import f2.b0_2
import f2.e_2
import f2.f_2
import f2.v_2

// Chains to the series only when a boolean flag is set, else to the fallback.
internal class ConditionalEndBoolConstraint(
    private val condition: Boolean,
    private val seriesRef: f_2,
    private val fallbackRef: f_2,
) : (e_2) -> Unit {
    override operator fun invoke(scope: e_2) {
        constrainEndConditionally(scope)
    }

    private fun constrainEndConditionally(scope: e_2) {
        b0_2.a_2.a(scope.h(), scope.g().d(), 0f, 0f, 6, null)
        b0_2.a_2.a(scope.e(), scope.g().b(), 0f, 0f, 6, null)

        // The flag is fixed at construction, so the reference changes only with a new instance;
        // unlike ConditionalEndConstraint, n is never called.
        if (condition) {
            v_2.a_2.a(scope.d(), seriesRef.e(), 0f, 0f, 6, null)
        } else {
            v_2.a_2.a(scope.d(), fallbackRef.e(), 0f, 0f, 6, null)
        }
    }
}
