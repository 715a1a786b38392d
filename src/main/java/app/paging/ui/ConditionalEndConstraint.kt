/*
 * Builds a constraint block for one laid-out element. The first two links target scope.g(), and
 * the third adds a 32 dp margin. The final link and the call to scope.n depend on whether the
 * medal has task infos.
 */
package app.paging.ui

import app.reward.MedalDetailDTO
import f2.b0_2
import f2.e_2
import f2.f_2
import f2.t_2
import f2.v_2

// When the medal has no task infos, links to seriesRef and sets a dimension; otherwise links to fallbackRef.
internal class ConditionalEndConstraint(
    private val medal: MedalDetailDTO,
    private val seriesRef: f_2,
    private val fallbackRef: f_2,
) : (e_2) -> Unit {
    override operator fun invoke(scope: e_2) {
        constrainCenterEnds(scope)
    }

    private fun constrainCenterEnds(scope: e_2) {
        b0_2.a_2.a(scope.h(), scope.g().d(), 0f, 0f, 6, null)
        b0_2.a_2.a(scope.e(), scope.g().b(), 0f, 0f, 6, null)
        v_2.a_2.a(scope.i(), scope.g().e(), d2.g_2.l(32f), 0f, 4, null)

        // isNullOrEmpty treats a null list and an empty list alike, so either one takes the
        // seriesRef branch.
        val hasMembers = !medal.userMedalTaskInfos.isNullOrEmpty()
        if (!hasMembers) {
            v_2.a_2.a(scope.d(), seriesRef.e(), 0f, 0f, 6, null)
            // Only the seriesRef branch calls scope.n; the fallbackRef branch leaves that setting
            // alone.
            scope.n(t_2.a_5.a())
        } else {
            v_2.a_2.a(scope.d(), fallbackRef.e(), 0f, 0f, 6, null)
        }
    }
}
