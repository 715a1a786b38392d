package base

import androidx.preference.PreferenceFragmentCompat

/**
 * Base of the settings screens: a preference list whose subclasses inflate their preferences.
 */
abstract class BaseFragment : PreferenceFragmentCompat()
