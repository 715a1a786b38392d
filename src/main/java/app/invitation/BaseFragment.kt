package app.invitation

import androidx.fragment.app.Fragment

/** Base of the invitation screens' fragments. */
abstract class BaseFragment : Fragment()
