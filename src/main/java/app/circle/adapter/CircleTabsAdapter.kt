package app.circle.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import circle.ui.ExploreFragment
import circle.ui.MyCircleFragment

/** The home tab's two pages: Explore at 0, My Circle at 1. */
class CircleTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) ExploreFragment() else MyCircleFragment()
}
