/*
 * Feeds a ViewPager2 with circle list pages for one circle. The page count is fixed by the
 * constructor, and every page shares the same circle id and name. Pages are rebuilt from this
 * adapter through FragmentStateAdapter when needed.
 */
package circle.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.comment.CircleOption

class CircleMembersPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val count: Int,
    private val circleId: Long,
    private val circleName: String?,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return count
    }

    /**
     * Position 0 gets the public list; any other position, e.g. 1 or 2 when count is 3, gets the
     * private list.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            CircleListFragment.newInstance(
                circleId,
                circleName,
                CircleOption.CircleOptionPublic
            )
        } else {
            CircleListFragment.newInstance(
                circleId,
                circleName,
                CircleOption.CircleOptionPrivate
            )
        }
    }
}
