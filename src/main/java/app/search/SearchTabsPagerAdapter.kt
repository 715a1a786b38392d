/*
 * Feeds ViewPager2 one page per TAB_TITLES entry, creating each page fragment and reading its
 * title by the same position.
 */
package app.search

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class SearchTabsPagerAdapter(
    fragment: Fragment,
    private val classLoader: ClassLoader
) :
    FragmentStateAdapter(fragment) {
    private val fragmentFactory = fragment.childFragmentManager.fragmentFactory
    private val resources = fragment.resources

    override fun createFragment(position: Int): Fragment {
        // Creating the page by class name through the child fragment manager's factory lets a
        // custom FragmentFactory build it.
        val fragment = fragmentFactory.instantiate(classLoader, TAB_TITLES[position].second.name)
        return fragment
    }

    override fun getItemCount(): Int {
        return TAB_TITLES.size
    }

    fun getPageTitle(position: Int): String {
        val result = resources.getString(TAB_TITLES[position].first)
        return result
    }
}
