package app.invitation

import androidx.fragment.app.Fragment

/** Base of the invitation ticket fragment. */
abstract class BaseInvitationFragment : Fragment()
