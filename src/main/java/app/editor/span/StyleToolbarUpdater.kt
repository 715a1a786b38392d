/*
 * Reads the styles present at a selection and pushes them to the formatting toolbar. For a
 * collapsed caret, refresh first passes each priority span there to
 * CharacterSpanHelper.applySpanFlags. collectStyles then sorts every copyable span in the
 * selection by type. It asks CharacterSpanHelper and ParagraphStyleHelper which styles cover the
 * selection, then sets the toolbar's size, font, paragraph and color states. updateColorState maps
 * the first color span to one of six color buttons.
 */
package app.editor.span

import android.content.Context
import android.text.Editable
import android.text.Layout
import android.util.ArrayMap

import com.ixlalor.richtext.editor.ArticleRichEditor
import com.ixlalor.richtext.editor.R
import com.ixlalor.richtext.editor.view.ArticleRichToolBar

import app.richtext2.AlignmentTextSpan
import app.richtext2.BoldSpan
import app.richtext2.BulletSpan
import app.richtext2.ColorTextSpan
import app.richtext2.CopyableSpan
import app.richtext2.ItalicSpan
import app.richtext2.OrderedNumberSpan
import app.richtext2.PrioritySpan
import app.richtext2.ProportionSpan
import app.richtext2.UnderlineTextSpan

import java.util.LinkedList

internal object StyleToolbarUpdater {
    /**
     * Fallback alignment, used when the selection holds no alignment span.
     */
    private var defaultAlignment = Layout.Alignment.ALIGN_NORMAL

    fun refresh(
        editor: ArticleRichEditor?,
        toolbar: ArticleRichToolBar?,
        editable: Editable?,
        start: Int,
        end: Int
    ) {
        // A null text makes refresh do nothing, not even reset the toolbar.
        val safeEditable = editable ?: return
        val selection = SelectionRange(start, end)
        // This toolbar, read from the editor, only decides whether spans are synced; the toolbar
        // parameter is the one updated later.
        val safeToolbar = editor?.articleRichToolBar
        // Syncing needs an editor that has a toolbar and whose font editing is not selected.
        val shouldSyncSpans = editor != null && safeToolbar != null && !safeToolbar.isEditFontSelected()
        if (shouldSyncSpans && selection.isCollapsed) {
            val spans = safeEditable.getSpans(selection.start, selection.end, PrioritySpan::class.java)
            for (span in spans) {
                val spanStart = safeEditable.getSpanStart(span)
                val spanEnd = safeEditable.getSpanEnd(span)
                // The caret offset is passed along with each span's bounds.
                CharacterSpanHelper.applySpanFlags(safeEditable, span, spanStart, spanEnd, start)
            }
        }
        collectStyles(editor?.context, safeEditable, selection, toolbar)
    }

    private fun collectStyles(
        context: Context?,
        editable: Editable,
        selection: SelectionRange,
        toolbar: ArticleRichToolBar?
    ) {
        // Bold, italic, underline and color spans are stored with their start offsets, while
        // proportion spans are stored bare.
        val proportions = LinkedList<ProportionSpan>()
        val bolds = LinkedList<SpanData>()
        val italics = LinkedList<SpanData>()
        val underlines = LinkedList<SpanData>()
        val colors = LinkedList<SpanData>()
        val alignments = ArrayMap<Layout.Alignment, AlignmentTextSpan>()

        var hasOrdered = false
        var hasBullet = false
        for (span in editable.getSpans(selection.start, selection.end, CopyableSpan::class.java)) {
            when (span) {
                is ProportionSpan -> proportions.add(span)
                is BoldSpan -> bolds.add(SpanData(span, editable.getSpanStart(span)))
                is ItalicSpan -> italics.add(SpanData(span, editable.getSpanStart(span)))
                is UnderlineTextSpan -> underlines.add(SpanData(span, editable.getSpanStart(span)))
                is OrderedNumberSpan -> if (!hasOrdered) {
                    // Once one ordered span is found to cover the paragraph, later ones are not
                    // checked; bullets below work the same way.
                    hasOrdered = ParagraphStyleHelper.isParagraphSpanned(editable, span, selection)
                }
                is BulletSpan -> if (!hasBullet) {
                    hasBullet = ParagraphStyleHelper.isParagraphSpanned(editable, span, selection)
                }
                is AlignmentTextSpan -> {
                    val alignment = span.alignment
                    // Only the first span seen for each alignment is kept.
                    if (!alignments.containsKey(alignment)) {
                        alignments.put(alignment, span)
                    }
                }
                is ColorTextSpan -> colors.add(SpanData(span, editable.getSpanStart(span)))
            }
        }

        val scale = CharacterSpanHelper.resolveTextScale(editable, proportions, selection)
        val hasBold = CharacterSpanHelper.hasSpanAtSelection(editable, bolds, selection)
        val hasItalic = CharacterSpanHelper.hasSpanAtSelection(editable, italics, selection)
        val hasUnderline = CharacterSpanHelper.hasSpanAtSelection(editable, underlines, selection)
        // This guarantees that resolveAlignment receives at least one entry.
        if (alignments.isEmpty()) {
            alignments.put(defaultAlignment, AlignmentTextSpan(defaultAlignment))
        }
        val resolvedAlignment = ParagraphStyleHelper.resolveAlignment(editable, selection, alignments, defaultAlignment)
        val hasColor = CharacterSpanHelper.hasSpanAtSelection(editable, colors, selection)

        // With no toolbar, the styles are still computed, but nothing is shown.
        if (toolbar != null) {
            toolbar.setMenuLinkBtnState(false)
            // The second argument is whether the text has any characters.
            toolbar.setFontSize(scale, editable.isNotEmpty())
            toolbar.setFontStyle(hasItalic, hasBold, hasUnderline)
            toolbar.updateParagraphStyle(hasBullet, hasOrdered, resolvedAlignment)
            updateColorState(toolbar, hasColor, colors, context)
        }
    }

    /**
     * Lights at most one of the six color buttons. The first collected color span is compared with
     * the six color resources in order, and the first match wins. No color span, or no match,
     * turns all of them off.
     */
    private fun updateColorState(
        toolbar: ArticleRichToolBar,
        hasColor: Boolean,
        spans: LinkedList<SpanData>,
        context: Context?
    ) {
        if (!hasColor) {
            toolbar.setFontColorButtonStates(false, false, false, false, false, false)
            return
        }
        val span = spans.first.span
        if (span is ColorTextSpan) {
            val color = span.color
            // A null context gives null colors, so no button can match and all end up off.
            val color1 = resolveColor(context, R.color.article_font_color1)
            if (color1 != null && color == color1) {
                toolbar.setFontColorButtonStates(true, false, false, false, false, false)
                return
            }
            val color2 = resolveColor(context, R.color.article_font_color2)
            if (color2 != null && color == color2) {
                toolbar.setFontColorButtonStates(false, true, false, false, false, false)
                return
            }
            val color3 = resolveColor(context, R.color.article_font_color3)
            if (color3 != null && color == color3) {
                toolbar.setFontColorButtonStates(false, false, true, false, false, false)
                return
            }
            val color4 = resolveColor(context, R.color.article_font_color4)
            if (color4 != null && color == color4) {
                toolbar.setFontColorButtonStates(false, false, false, true, false, false)
                return
            }
            val color5 = resolveColor(context, R.color.article_font_color5)
            if (color5 != null && color == color5) {
                toolbar.setFontColorButtonStates(false, false, false, false, true, false)
                return
            }
            val color6 = resolveColor(context, R.color.article_font_color6)
            if (color6 != null && color == color6) {
                toolbar.setFontColorButtonStates(false, false, false, false, false, true)
            } else {
                toolbar.setFontColorButtonStates(false, false, false, false, false, false)
            }
        }
    }

    private fun resolveColor(context: Context?, colorRes: Int): Int? {
        return context?.getColor(colorRes)
    }
}
