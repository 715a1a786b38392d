/*
 * Binding helpers that fill greeting and ranking TextViews from a JoinCharts. @JvmStatic lets Java
 * call them as static methods. Each helper picks its text by category (general, official or
 * other). The ranking text is built as HTML, with each value colored by colorText, and then
 * rendered with Html.fromHtml.
 */
package app.invitation

import android.icu.text.MessageFormat
import android.icu.text.NumberFormat
import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import app.model.JoinCharts
import com.ixlalor.community.invitation.R
import java.util.Locale

internal object GreetingTextBinder {
    @JvmStatic
    fun setGreetingText(textView: TextView, joinCharts: JoinCharts) {
        // General and official joins share the welcome text, and every other case gets the
        // congratulations text.
        if (joinCharts.isGeneral() || joinCharts.isOfficial()) {
            textView.text = textView.context.getString(R.string.nova_community_greeting_welcome)
        } else {
            textView.text =
                textView.context.getString(R.string.nova_community_greeting_congratulations)
        }
    }

    @JvmStatic
    fun setJoinRankingText(textView: TextView, joinCharts: JoinCharts) {
        val context = textView.context
        val color = context.getColor(R.color.color_primary)

        if (joinCharts.isGeneral()) {
            // The ordinal format turns rank 3 into "3rd" in an English locale.
            val rankText = MessageFormat(
                "{0,ordinal}", Locale.getDefault()
            ).format(arrayOf(joinCharts.rank))
            val result = context.getString(
                R.string.nova_community_join_ranking_general,
                colorText(color, rankText)
            )
            textView.text = Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY)
        } else if (joinCharts.isOfficial()) {
            val rankText = MessageFormat(
                "{0,ordinal}", Locale.getDefault()
            ).format(arrayOf(joinCharts.rank))
            val result = context.getString(
                R.string.nova_community_join_ranking_official,
                colorText(color, rankText),
                colorText(color, joinCharts.speciallyUser ?: "Alex")
            )
            textView.text = Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY)
        } else {
            // The count is formatted with locale grouping, so 12345 becomes "12,345" in a US
            // locale.
            val ranking = NumberFormat.getInstance().format(joinCharts.speciallyCount)
            val result = context.getString(
                R.string.nova_community_join_ranking_special,
                colorText(color, ranking),
                colorText(color, joinCharts.speciallyUser ?: "Alex")
            )
            textView.text = Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY)
        }

    }

    // Wraps the text in a font tag of the given color.
    @JvmStatic
    fun colorText(color: Int, text: String): String {
        // The mask drops the alpha byte, so 0xFF3366CC becomes '#3366CC'. htmlEncode escapes the
        // text, so markup in names shows as plain characters.
        return String.format(
            """<font color='#%06X'>%s</font>""",
            0xFFFFFF and color,
            TextUtils.htmlEncode(text)
        )
    }
}
