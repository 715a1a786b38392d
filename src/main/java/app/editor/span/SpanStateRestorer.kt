/*
 * Reapplies or clears list, check-box and alignment styling on an ArticleRichEditText from a saved
 * SparseBooleanArray. restoreSpans checks each span type in the order check box, bullet, number,
 * alignment. If the text holds any span of that type, it calls the matching toggle. Each toggle
 * calls apply on its SpanStyleLazies applier when the saved flag is true, and applyToSelection
 * otherwise.
 */
package app.editor.span

import android.util.SparseBooleanArray
import app.richtext2.AlignmentTextSpan
import app.richtext2.BulletSpan
import app.richtext2.OrderedNumberSpan
import app.span.LineHighlightSpan
import app.richtext3.RichUiHelper
import checkbox.CheckBoxSpan
import com.ixlalor.richtext.editor.view.ArticleRichEditText
import richtext.style.SpanStyleLazies

object SpanStateRestorer {

    private fun toggleAlignment(editText: ArticleRichEditText, enabled: Boolean) {
        val applier = SpanStyleLazies.groupSpan
        if (enabled) {
            applier.apply(editText, null)
        } else {
            applier.applyToSelection(editText, null, null)
        }
    }

    private fun toggleNumber(editText: ArticleRichEditText, enabled: Boolean) {
        val applier = SpanStyleLazies.colorSpan
        if (enabled) {
            applier.apply(editText, false)
        } else {
            applier.applyToSelection(editText, null, true)
        }
    }

    private fun toggleBullet(editText: ArticleRichEditText, enabled: Boolean) {
        val applier = SpanStyleLazies.lineSpan
        if (enabled) {
            applier.apply(editText, false)
        } else {
            applier.applyToSelection(editText, null, true)
        }
    }

    private fun toggleCheckBox(editText: ArticleRichEditText, enabled: Boolean) {
        val applier = SpanStyleLazies.quoteSpan
        // The applier is given editText as its checkBoxListener, and LineHighlightSpan is reset on
        // the text before either branch runs.
        applier.checkBoxListener = editText
        editText.text?.let { LineHighlightSpan.resetSpan(it) }
        if (enabled) {
            applier.apply(editText, false)
        } else {
            applier.applyToSelection(editText, null, true)
        }
    }

    fun restoreSpans(
        editText: ArticleRichEditText,
        spanState: SparseBooleanArray,
        onSelectionChanged: (ArticleRichEditText, Int, Int) -> Unit
    ) {
        var needUpdateSelection = false
        // Nothing is restored while RichUiHelper.getIsEnabled() returns true.
        if (RichUiHelper.getIsEnabled()) {
            return
        }
        val editableText = editText.text ?: return

        // State keys are 2 for check box, 3 for bullet, 1 for number and 4 for alignment. A
        // missing key reads as false, so that style goes down the applyToSelection branch.
        val checkBoxCount = editableText.getSpans(0, editableText.length, CheckBoxSpan::class.java)?.size ?: 0
        if (checkBoxCount > 0) {
            needUpdateSelection = true
            toggleCheckBox(editText, spanState.get(2))
        }

        val bulletCount = editableText.getSpans(0, editableText.length, BulletSpan::class.java)?.size ?: 0
        if (bulletCount > 0) {
            needUpdateSelection = true
            toggleBullet(editText, spanState.get(3))
        }

        val numberCount = editableText.getSpans(0, editableText.length, OrderedNumberSpan::class.java)?.size ?: 0
        if (numberCount > 0) {
            needUpdateSelection = true
            toggleNumber(editText, spanState.get(1))
        }

        val alignCount = editableText.getSpans(0, editableText.length, AlignmentTextSpan::class.java)?.size ?: 0
        if (alignCount > 0) {
            toggleAlignment(editText, spanState.get(4))
        }

        // The selection callback runs only when check-box, bullet or number styling was toggled;
        // alignment alone does not trigger it.
        if (needUpdateSelection) {
            onSelectionChanged(editText, editText.selectionStart, editText.selectionEnd)
        }
    }
}
