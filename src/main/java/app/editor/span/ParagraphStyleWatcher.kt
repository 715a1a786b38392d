/*
 * Keeps paragraph styles consistent as the rich editor's text is edited. beforeTextChanged records
 * in styleFlags and hasNewline what the removed text held. onTextChanged records where the edit
 * began and whether a single newline was typed, and may reapply a leading style. afterTextChanged
 * flushes styles through the editor callback, splits priority spans at the cursor and resets every
 * flag. Android calls the three callbacks in that order, so the state the first two set is
 * consumed by the third. suppressChanges is raised while the class edits the text itself, so the
 * nested callbacks record nothing.
 */
package app.editor.span

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.util.SparseBooleanArray

import com.ixlalor.richtext.editor.view.ArticleRichEditText

import app.richtext2.AlignmentTextSpan
import app.richtext2.BulletSpan
import app.richtext2.LeadingSpan
import app.richtext2.OrderedNumberSpan
import app.richtext2.PrioritySpan
import app.richtext2.ProportionSpan

import checkbox.CheckBoxSpan

import app.richtext3.SpanTextUtil

import app.util.AppLogger

import richtext.style.SpanStyleLazies

internal class ParagraphStyleWatcher(val editText: ArticleRichEditText) {
    /**
     * Offset where the latest onTextChanged edit began, or -1 before any edit; hasStyleChanged
     * compares it with the current paragraph start.
     */
    private var paragraphStart = -1
    var paragraphLocator = LineTable()
        private set
    val watcher: SpanWatcher = SpanWatcher()
    /**
     * Keys 1 to 4 each hold whether the removed text contained one particular marker character;
     * these values are passed to the flush callback and cleared after every edit.
     */
    val styleFlags: SparseBooleanArray = SparseBooleanArray()
    /**
     * Only gates the span split after a typed newline; flushing does not depend on it.
     */
    var enabled: Boolean = true  // 默认开启
    /**
     * Can be set from outside to force a flush on the next afterTextChanged, which clears it.
     */
    var pendingCheck: Boolean = false
    private var pendingNewline: Boolean = false
    private var hasNewline: Boolean = false
    /**
     * True while this class edits the text itself, so nested callbacks skip recording flags and
     * reapplying spans.
     */
    var suppressChanges: Boolean = false

    /**
     * hasStyleChanged runs before the suppression check, so the flags are filtered to the current
     * paragraph even when no flush follows.
     */
    private fun applyPendingStyles(editable: Editable) {
        val paragraph = paragraphLocator.createParagraph(editText.text, SelectionRange(editText))
        val styleChanged = hasStyleChanged(paragraph)
        if (!suppressChanges) {
            if (pendingCheck || hasNewline || styleChanged) {
                suppressChanges = true
                editText.flushParagraphStyles?.invoke(editText, styleFlags)
                suppressChanges = false
            }
        }
        if (pendingNewline && enabled) {
            val spans = editable.getSpans(paragraph.start, paragraph.end, PrioritySpan::class.java)
            spans?.forEach { span ->
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                if (paragraph.start > spanStart && spanEnd < paragraph.end
                    && span !is ProportionSpan
                ) {
                    val end = editText.getSelectionEnd()
                    if (end >= spanStart && end <= spanEnd) {
                        // 在光标处把样式拆成前后两段
                        editable.removeSpan(span)
                        // Example: paragraph [5, 30], a priority span [0, 20] and cursor 8 leave
                        // the span on [0, 8] and a clone on [8, 20].
                        editable.setSpan(span, spanStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The clone is inclusive at its end, so text typed there extends it, while
                        // the first part stays exclusive at both ends.
                        editable.setSpan(span.clone(), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                }
            }
        }
        hasNewline = false
        pendingCheck = false
        pendingNewline = false
        styleFlags.clear()
    }

    private fun handleBeforeChange(
        count: Int,
        s: CharSequence,
        start: Int,
    ) {
        // Skipped for this class's own edits and for pure inserts, where count is 0; hasNewline
        // then keeps its value, false after the last reset.
        if (!suppressChanges && count > 0) {
            val changeSeq = s.subSequence(start, start + count)
            // 记录被删除的文本中是否含有各个零宽标记字符
            styleFlags.put(1, changeSeq.contains("\u200b"))
            styleFlags.put(2, changeSeq.contains("\u200c"))
            styleFlags.put(3, changeSeq.contains("\u200d"))
            styleFlags.put(4, changeSeq.contains("\u200e"))
            hasNewline = changeSeq.contains('\n')
        }
        if (hasNewline) {
            if (s is Editable) {
                // 移除变化位置之后长度为零的比例缩放样式
                if (start + 1 <= s.length) {
                    val spans = s.getSpans(start + 1, start + 1, ProportionSpan::class.java)
                    spans.forEach {
                        if (s.getSpanStart(it) == s.getSpanEnd(it)) {
                            s.removeSpan(it)
                        }
                    }
                }
                if (count > 0) {
                    val changeSeq = s.subSequence(start, start + count)
                    removeParagraphSpans(SpannableStringBuilder(changeSeq))
                }
            }
        }
    }

    private fun handleChange(start: Int, count: Int, s: CharSequence) {
        paragraphStart = start
        try {
            if (!suppressChanges && count > 0) {
                val changeSeq = s.subSequence(start, start + count)
                val len = changeSeq.length
                if (len > 1 && changeSeq.contains('\n')) { // 插入多个字符且含换行时重新应用段落样式
                    reapplyParagraphSpan(editText.text, start)
                } else if (count == 1) {
                    // A single typed character; pendingNewline tells afterTextChanged whether to
                    // split priority spans at the cursor.
                    pendingNewline = changeSeq[0] == '\n'
                }
            }
            if (count > 0) {
                val changeSeq = s.subSequence(start, start + count)
                removeParagraphSpans(SpannableStringBuilder(changeSeq))
            }
        } catch (e: IndexOutOfBoundsException) {
            // An offset outside the text is logged, and the edit goes on without style handling.
            AppLogger.errorWithThrowable("ArticleRichEditText", " error ", e)
        }
    }

    /**
     * Keeps each marker flag only when the edit started exactly at the current paragraph start,
     * and writes the result back so the flush callback sees it too. Example: flag 1 from an edit
     * at offset 10 stays true if the paragraph starts at 10 and becomes false if it starts at 4.
     */
    private fun hasStyleChanged(paragraph: Paragraph): Boolean {
        val isChangedParagraphStart = styleFlags[1] && paragraphStart == paragraph.start
        styleFlags.put(1, isChangedParagraphStart)
        val isSaveNewLineChar = styleFlags[2] && paragraphStart == paragraph.start
        styleFlags.put(2, isSaveNewLineChar)
        val isFirstLine = styleFlags[3] && paragraphStart == paragraph.start
        styleFlags.put(3, isFirstLine)
        val isHasLRM = styleFlags[4] && paragraphStart == paragraph.start
        styleFlags.put(4, isHasLRM)
        return isChangedParagraphStart || isSaveNewLineChar || isFirstLine || isHasLRM
    }

    @Suppress("UNCHECKED_CAST")
    private fun removeParagraphSpans(editable: SpannableStringBuilder) {
        val numberSpans = editable.getSpans(0, editable.length, LeadingSpan::class.java)
        for (span in numberSpans) {
            editable.removeSpan(span)
        }
    }

    /**
     * For each leading span touching paragraphStart that begins exactly at its line start, removes
     * the span and applies the matching style again over that line through SpanStyleLazies; other
     * spans are left as they are.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reapplyParagraphSpan(editable: Editable?, paragraphStart: Int) {
        if (editable == null) {
            return
        }
        val numberSpans =
            editable.getSpans(paragraphStart, paragraphStart, LeadingSpan::class.java)
        if (numberSpans.isNullOrEmpty()) {
            return
        }
        for (span in numberSpans) {
            val spanStart = editable.getSpanStart(span)
            val spanEnd = editable.getSpanEnd(span)
            val lineStart = SpanTextUtil.prevLineStart(editable.toString(), paragraphStart)
            val lineEnd = SpanTextUtil.nextLineEnd(editable.toString(), paragraphStart)
            AppLogger.debugWithTag("RichEditText", "updateParagraphSpan spanStart=${spanStart},spanEnd=${spanEnd},lineStart=${lineStart}")
            if (spanStart == lineStart) {
                val range = SelectionRange(lineStart, lineEnd)
                editable.removeSpan(span)
                // Raised so the edits made by the appliers do not re-enter the handlers.
                this.suppressChanges = true
                when (span) {
                    is OrderedNumberSpan -> SpanStyleLazies.colorSpan.applyToSelection(
                        editText,
                        range,
                        true
                    )
                    is BulletSpan -> SpanStyleLazies.lineSpan.applyToSelection(
                        editText,
                        range,
                        true
                    )
                    is CheckBoxSpan -> {
                        val checkBoxStyleApplier = SpanStyleLazies.quoteSpan
                        checkBoxStyleApplier.initialChecked = span.isChecked
                        checkBoxStyleApplier.applyToSelection(editText, range, true)
                    }
                    is AlignmentTextSpan -> SpanStyleLazies.groupSpan.applyToSelection(
                        editText,
                        range,
                        span.value
                    )
                }
                this.suppressChanges = false
            }
        }
    }


    @Suppress("UNCHECKED_CAST")
    inner class SpanWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            applyPendingStyles(s)
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            handleBeforeChange(count, s, start)
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            handleChange(start, count, s)

        }
    }
}
