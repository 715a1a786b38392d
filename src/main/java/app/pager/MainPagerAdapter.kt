/*
 * Gives ViewPager2 a new fragment for each page position, while FragmentStateAdapter keeps and
 * restores page state through the given fragment manager and lifecycle.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixlalor.community.circle.ui.fragment.CircleHomeFragment
import com.ixlalor.community.profile.ui.fragment.ProfileFragment
import com.ixlalor.community.social.fragment.SocialFragment

/**
 * The home screen's three pages, in the order of the bottom navigation: home, social, profile.
 */
class MainPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Must match the positions that createFragment handles.
     */
    override fun getItemCount(): Int = 3

    /**
     * Positions other than 0 and 1, here only 2, fall to the profile page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> CircleHomeFragment()
        1 -> SocialFragment()
        else -> ProfileFragment()
    }
}
