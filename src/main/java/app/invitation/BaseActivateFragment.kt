package app.invitation

import androidx.fragment.app.Fragment

/** Base of the invite-code activation fragment. */
abstract class BaseActivateFragment : Fragment()
