package app.reward2

import androidx.fragment.app.DialogFragment

/** Base of the reward dialogs. */
abstract class BaseDialogFragment : DialogFragment()
