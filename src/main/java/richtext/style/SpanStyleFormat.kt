/*
 * Base for character styles held as one valued span per range. apply finds spans overlapping the
 * selection and splits each one: parts outside the selection keep their old value, or, when that
 * value equals the new one, the selection grows to absorb them. It then removes the original and
 * sets a createSpan result over the selection. With a SpanRecordingCommand, each removed span goes
 * into changes and each span set goes into ranges, with a type code and an Int value. Subclasses
 * supply createSpan and may override getSelection.
 */
package richtext.style

import android.text.Spannable
import app.editor.span.SelectionRange
import app.richtext.command.SpanRecordingCommand
import editor.state.CharacterUndoData
import editor.state.StyleCommand
import richtext.processor.SpanConstants
import richtext.processor.SpanFactory
import richtext.processor.SpanTypeFactory
import app.richtext2.CopyableSpan
import app.richtext2.ProportionSpan
import app.richtext2.BoldSpan
import app.richtext2.ItalicSpan
import app.richtext2.UnderlineTextSpan
import app.span.ColorStyle
import com.ixlalor.richtext.editor.view.RichEditText

abstract class SpanStyleFormat<V,C: CopyableSpan> : SpanStyleBase<V,C>() {
    // type code recorded in the command for each kind of span
    private fun spanTypeCode(span: CopyableSpan?): Int {
        // Codes 5 to 9 by span class, 0 for any other; it is set for each existing span and then
        // for the new one, so the last call wins.
        return if (span is BoldSpan) 5 else if (span is ItalicSpan) 6 else if (span is UnderlineTextSpan) 7 else if (span is ColorStyle) 8 else if (span is ProportionSpan) 9 else 0
    }

    override fun apply(editor: RichEditText, value: V, command: StyleCommand?): Boolean {
        val selection = this.getSelection(editor)
        // Collapsed selections use INCLUSIVE_INCLUSIVE, so typing at the cursor takes the style.
        var spanFlags = if (selection.isCollapsed) Spannable.SPAN_INCLUSIVE_INCLUSIVE else Spannable.SPAN_EXCLUSIVE_INCLUSIVE

        // Without text nothing changes, and the call still reports true.
        val text = editor.text ?: return true
        val existingSpans = findSpans(text, selection, SpanConstants.SPAN_FLAGS)
        for (span in existingSpans) {
            if (command is SpanRecordingCommand) {
                command.setSpanType(
                    spanTypeCode(
                        span
                    )
                )
            }

            // Equal value: outer parts merge into the selection, so reapplying the same style
            // yields one span over the old span plus the selection.
            val shouldRemove = span.value == value
            val spanStart = text.getSpanStart(span)
            // Part before the selection: either absorbed, which also switches flags to
            // EXCLUSIVE_INCLUSIVE, or recreated with the old value as EXCLUSIVE_EXCLUSIVE, so
            // typing at the selection start does not extend it.
            if (spanStart < selection.start) {
                if (shouldRemove) {
                    spanFlags = Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    selection.expand(selection.start - spanStart, 0)
                } else {
                    text.setSpan(
                        createSpan(span.value),
                        spanStart,
                        selection.start,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    if (command is SpanRecordingCommand) {
                        val range = app.editor.span.SelectionRange(spanStart, selection.start)
                        // Non-Int values, such as Boolean or Float, are recorded as 0.
                        val value =
                            (if (span.value is Int) span.value as Int else 0)
                        command.ranges.add(
                            CharacterUndoData(
                                range,
                                value,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        )
                    }
                }
            }

            val spanEnd = text.getSpanEnd(span)
            // Part after the selection is handled the same way; a recreated piece is
            // EXCLUSIVE_INCLUSIVE.
            if (spanEnd > selection.end) {
                if (shouldRemove) {
                    selection.expand(0, spanEnd - selection.end)
                } else {
                    text.setSpan(
                        createSpan(span.value),
                        selection.end,
                        spanEnd,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    if (command is SpanRecordingCommand) {
                        val range = app.editor.span.SelectionRange(selection.end, spanEnd)
                        val value =
                            (if (span.value is Int) span.value as Int else 0)
                        command.ranges.add(
                            CharacterUndoData(
                                range,
                                value,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        )
                    }
                }
            }

            // Records the original full range and flags; this must happen before removeSpan, after
            // which its position and flags are no longer returned.
            if (command is SpanRecordingCommand) {
                val range = app.editor.span.SelectionRange(spanStart, spanEnd)
                val value = (if (span.value is Int) span.value as Int else 0)
                val flags = text.getSpanFlags(span)
                command.changes.add(
                    CharacterUndoData(
                        range,
                        value,
                        flags
                    )
                )
            }
            text.removeSpan(span)
        }

        // A null value, or a null createSpan result, leaves the selection without this style.
        // Example: bold on 0..10, selection 4..6, value false: pieces 0..4 and 6..10 are
        // recreated, and 4..6 stays plain.
        if (value != null) {
            val target = createSpan(value)
            if (target != null) {
                text.setSpan(target, selection.start, selection.end, spanFlags)
                if (command is SpanRecordingCommand) {
                    val range = app.editor.span.SelectionRange(selection.start, selection.end)
                    val value =
                        (if (target.value is Int) target.value as Int else 0)
                    command.setSpanType(spanTypeCode(target))
                    command.ranges.add(
                        CharacterUndoData(
                            range,
                            value,
                            spanFlags
                        )
                    )
                }
            }
        }
        return true
    }

    override fun createSpanProcessor(spanClazz: Class<out CopyableSpan>): SpanFactory {
        return SpanTypeFactory(spanClazz)
    }

    /**
     * Returns null for values that mean no style.
     */
    protected abstract fun createSpan(value: Any): CopyableSpan?

    protected open fun getSelection(editor: RichEditText): SelectionRange {
        // Builds a new range on every call, which apply then widens.
        return SelectionRange(editor)
    }
}
