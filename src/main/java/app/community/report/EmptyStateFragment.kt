/*
 * Shows a placeholder screen made of an optional illustration, title, message and button, each
 * chosen by a resource id passed in the arguments. onCreate reads the four ids once. onCreateView
 * then fills each view whose id is set and hides the rest. onViewCreated wires the button only
 * when it is shown. A missing argument, or an id of 0, counts as "not set".
 */
package app.community.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.ixlalor.community.common.ui.R

class EmptyStateFragment : Fragment() {

    /**
     * Each of the four resource fields keeps 0 when the fragment has no arguments, so every view
     * is hidden in that case.
     */
    @DrawableRes
    private var illustrationRes = 0

    @StringRes
    private var titleRes = 0

    @StringRes
    private var messageRes = 0

    @StringRes
    private var buttonRes = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            illustrationRes = getInt("arg_illustration", 0)
            titleRes = getInt("arg_title_text", 0)
            messageRes = getInt("arg_message_text", 0)
            buttonRes = getInt("arg_button_text", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewGroup = inflater.inflate(R.layout.fragment_blank, container, false)
        viewGroup.findViewById<ImageView>(R.id.illustration).apply {
            // GONE rather than INVISIBLE, so a hidden element takes no space; for example, with
            // only a title set, the title alone fills the layout.
            visibility = if (illustrationRes != 0) View.VISIBLE else View.GONE
            if (illustrationRes != 0) {
                setImageResource(illustrationRes)
            }
        }
        viewGroup.findViewById<TextView>(R.id.title).apply {
            visibility = if (titleRes != 0) View.VISIBLE else View.GONE
            if (titleRes != 0) {
                setText(titleRes)
            }
        }
        viewGroup.findViewById<TextView>(R.id.message).apply {
            visibility = if (messageRes != 0) View.VISIBLE else View.GONE
            if (messageRes != 0) {
                setText(messageRes)
            }
        }
        viewGroup.findViewById<Button>(R.id.button).apply {
            visibility = if (buttonRes != 0) View.VISIBLE else View.GONE
            if (buttonRes != 0) {
                setText(buttonRes)
            }
        }
        return viewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This uses the same check as the button's visibility, so a hidden button never gets a
        // listener. The host activity and the parent fragment may both receive the same click, and
        // a host that is not a ViewClickListener is skipped.
        if (buttonRes != 0) {
            view.findViewById<Button>(R.id.button).apply {
                // Forward the click to the hosting activity and the parent fragment
                setOnClickListener {
                    (requireActivity() as? ViewClickListener)?.onClick(it)
                    (parentFragment as? ViewClickListener)?.onClick(it)
                }
            }
        }
    }
}
