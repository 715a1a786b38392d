/*
 * Producer that returns its stored fragment unchanged on each call.
 */
package circle.ui

import androidx.fragment.app.Fragment

internal class FragmentProviderAlt(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
