/*
 * Inserts a link's text into an editable and colors only that text with a span, using the app's
 * link color unless a style is given.
 */
package app.util

import android.text.Editable
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.base.BaseApp
import app.model.TextProvider
import com.ixlalor.community.common.R

object LinkInserter {
    fun getLinkColor(): Int {
        return ContextCompat.getColor(
            BaseApp.instance,
            R.color.common_link_text_color
        )
    }

    fun insertLink(
        insertData: TextProvider,
        editable: Editable?,
        position: Int,
        characterStyle: CharacterStyle?
    ) {
        editable ?: return
        val text: String = insertData.getText()
        val addLen: Int = text.length
        var start: Int =
            if (position >= 0) position else 0

        // A space goes before the link only when the preceding character is neither a space nor a
        // newline, and start moves past it so the span skips it; a trailing space is always added.
        // E.g. "hi" at position 2 with "url" inserts " url " and spans 3 to 6.
        val insertText =  if((start - 1 >= 0) && (editable[start - 1]!=' ' && editable[start - 1]!='\n')){
            start++
            " $text "
        }else{
            "$text "
        }
        val endPosition = start + addLen

        editable.insert(if (position >= 0) position else 0, insertText)

        editable.setSpan(
            characterStyle ?: ForegroundColorSpan(getLinkColor()),
            start,
            endPosition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
