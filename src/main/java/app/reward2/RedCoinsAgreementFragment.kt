/*
 * Shows a dialog asking the user to accept the red coins terms, with the terms text filled in with
 * the current credits max level and its links made tappable. Agreeing records acceptance in the
 * app-wide GlobalViewModel and then runs the positive action; disagreeing runs only the negative
 * action. Both actions come from the bundle passed to newInstance and are held only in fields.
 */
package app.reward2

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.base.BaseApp
import app.text.HtmlFormatter
import com.garberex.appcompat.dialog.app.COUIAlertDialog
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import com.oplus.reward.R
import com.xiaojinzi.component.anno.FragmentAnno
import ui.action.ParcelableAction

class RedCoinsAgreementFragment : Hilt_RedCoinsAgreementFragment() {

    // Scoped to the application-wide owner, not to this fragment
    private val globalViewModel by viewModels<GlobalViewModel>(ownerProducer = { BaseApp.getInstance() })

    private var positiveCallback: ParcelableAction? = null
    private var negativeCallback: ParcelableAction? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val messageView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_red_coins_content, null) as TextView
        // LinkMovementMethod lets the links in the formatted HTML text respond to taps.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        val textContent = requireContext().getString(R.string.nova_community_dialog_content_red_coins)
        // If the credits config is not loaded yet, the safe call yields null, and toString turns
        // it into the text "null".
        val maxLevel = globalViewModel.creditsConfig.value?.maxLevel.toString()
        messageView.text = HtmlFormatter.formatTermsHtml(textContent, maxLevel)

        return COUIAlertDialog.Builder(requireActivity())
            .setTitle(R.string.nova_community_dialog_title_red_coins_agreement)
            .setView(messageView)
            .setPositiveButton(R.string.nova_community_dialog_red_coins_button_agree) { _, _ ->
                globalViewModel.setAcceptedRedCoinsTerms()
                positiveCallback?.invokeAction()
            }
            .setNegativeButton(R.string.nova_community_dialog_red_coins_button_disagree) { _, _ ->
                negativeCallback?.invokeAction()
            }
            .create()
    }

    companion object {

        @FragmentAnno("RedCoinsAgreementFragment")
        fun newInstance(bundle: Bundle): RedCoinsAgreementFragment {
            val fragment = RedCoinsAgreementFragment()
            // A missing key leaves the callback null, and the matching button then runs no action.
            fragment.positiveCallback = bundle.getParcelable("positive")
            fragment.negativeCallback = bundle.getParcelable("negative")
            return fragment
        }
    }
}
