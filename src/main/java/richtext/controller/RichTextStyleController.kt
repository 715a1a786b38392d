/*
 * Applies styles to a RichEditText, rebuilds list and alignment formatting after deletions, and
 * mirrors the selection's styles onto a StyleStateListener. applyStyle delegates to the edit text;
 * for paragraph and alignment styles it also refreshes the layout while keeping the selection.
 * restoreStyles checks which paragraph span kinds remain anywhere in the text. It re-applies or
 * clears each kind through a LazyStyleRegistry style, picking the branch from flags in the
 * deleted-character array, and then refreshes the tool bar. updateToolBarState gathers the spans
 * in the selection, resolves character and paragraph states through CharacterSpanHelper and
 * ParagraphStyleHelper, and pushes the results to the listener.
 */
package richtext.controller

import android.text.Layout
import android.util.ArrayMap
import android.util.SparseBooleanArray
import com.ixlalor.richtext.editor.RichEditor
import com.ixlalor.richtext.editor.view.RichEditText
import com.ixlalor.richtext.editor.view.StyleApplier
import com.ixlalor.richtext.editor.view.StyleStateListener
import java.util.LinkedList
import app.richtext2.AlignmentTextSpan
import app.richtext2.BoldSpan
import app.richtext2.BulletSpan
import app.richtext2.CopyableSpan
import app.richtext2.ItalicSpan
import app.richtext2.OrderedNumberSpan
import app.richtext2.PrioritySpan
import app.richtext2.ProportionSpan
import app.richtext2.UnderlineTextSpan
import app.span.ColorStyle
import app.span.LineHighlightSpan
import checkbox.CheckBoxSpan
import app.richtext3.RichUiHelper
import richtext.style.AlignmentStyle
import richtext.style.LazyStyleRegistry
import richtext.style.SpanStyleBase
import richtext.style.SpanStyleFormat
import app.editor.span.CharacterSpanHelper
import app.editor.span.ParagraphStyleHelper
import app.editor.span.SelectionRange
import app.editor.span.SpanData

/**
 * Applies rich-text styles to a [RichEditText] and keeps the tool bar state in sync with its selection.
 */
class RichTextStyleController : StyleApplier {

    private var richEditor: RichEditor? = null
    private var toolBarView: StyleStateListener? = null
    private var editText: RichEditText? = null
    /**
     * Used when no alignment span lies in the selection; nothing in this class reassigns it.
     */
    private var defaultAlignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL

    /**
     * Called by restoreStyles for alignment spans. True calls apply on the registry's paragraph
     * style and false calls applyToSelection, with null for every other argument.
     */
    private fun toggleUnderline(text: RichEditText, enable: Boolean) {
        if (enable) {
            LazyStyleRegistry.getParagraphStyle.apply(text, null, null)
        } else {
            LazyStyleRegistry.getParagraphStyle.applyToSelection(text, null, null, null)
        }
    }

    /**
     * Called by restoreStyles when BulletSpans exist. True applies the registry's quote style with
     * false, and false re-applies it over the selection with true.
     */
    private fun toggleBold(text: RichEditText, enable: Boolean) {
        if (enable) {
            LazyStyleRegistry.getQuoteStyle.apply(text, false, null)
        } else {
            LazyStyleRegistry.getQuoteStyle.applyToSelection(text, null, true, null)
        }
    }

    private fun toggleCheckBox(text: RichEditText, enable: Boolean) {
        LazyStyleRegistry.getSpanStyle.apply {
            // The style's listener is pointed at this edit text, and line highlight spans are
            // reset before the checkbox style is applied or re-applied over the selection.
            listener = text
            text.text?.let { LineHighlightSpan.resetSpan(it) }
            if (enable) {
                apply(text, false, null)
            } else {
                applyToSelection(text, null, true, null)
            }
        }
    }

    /**
     * Called for OrderedNumberSpans; drives the registry's list style with the same arguments as
     * toggleBold.
     */
    private fun toggleBullet(text: RichEditText, enable: Boolean) {
        if (enable) {
            LazyStyleRegistry.getListStyle.apply(text, false, null)
        } else {
            LazyStyleRegistry.getListStyle.applyToSelection(text, null, true, null)
        }
    }

    /**
     * Encapsulates the styling workflow for the given SpanStyle.
     */
    override fun <V, C : CopyableSpan> applyStyle(style: SpanStyleBase<V, C>, value: V): Boolean {
        val success = editText?.applyStyle(style, value, null)
        // A null result, meaning no edit text, is returned as true. False is returned as-is and
        // skips the layout refresh.
        if (success != true) return success ?: true

        // Trigger layout refresh for paragraph styles.
        if (style is SpanStyleFormat || style is AlignmentStyle) {
            editText?.let {
                // Notifications are suppressed so that refreshStyles and restoring the saved
                // selection do not fire tool bar updates partway through.
                it.setNotifySelectionChangeEnabled(false)
                val selStart = it.selectionStart
                val selEnd = it.selectionEnd
                it.refreshStyles()
                it.setSelection(selStart, selEnd)
                it.setNotifySelectionChangeEnabled(true)
            }

        }

        return true
    }

    override fun resetStyles() {
        // Trigger toolbar refresh (Bold, Italic, etc.) based on current selection context
        editText?.let { updateToolBarState(it, it.selectionStart, it.selectionEnd) }
    }

    /**
     * Flags are read by fixed index. A key missing from a SparseBooleanArray reads as false, so an
     * empty array takes the disable branch of every toggle that runs.
     */
    fun restoreStyles(
        editText: RichEditText,
        deletedSpanCharArray: SparseBooleanArray,
    ) {
        // 重新建立列表格式
        if (RichUiHelper.getIsEnabled()) return

        val text = editText.text ?: return
        var needsRefresh = false

        // Each span kind is searched across the whole text, not just the selection, and only kinds
        // still present are touched. Example: text holding only BulletSpans calls toggleBold with
        // deletedSpanCharArray[3] and nothing else, then refreshes the tool bar.
        val list = text.getSpans(0, text.length, CheckBoxSpan::class.java)
        if ((list?.size ?: 0) > 0) {
            toggleCheckBox(editText, deletedSpanCharArray[2])
            needsRefresh = true
        }

        val bulletList =
            text.getSpans(0, text.length, BulletSpan::class.java)
        if ((bulletList?.size ?: 0) > 0) {
            toggleBold(editText, deletedSpanCharArray[3])
            needsRefresh = true
        }

        val orderedList =
            text.getSpans(0, text.length, OrderedNumberSpan::class.java)
        if ((orderedList?.size ?: 0) > 0) {
            toggleBullet(editText, deletedSpanCharArray[1])
            needsRefresh = true
        }

        val alignList = text.getSpans(0, text.length, AlignmentTextSpan::class.java)

        if ((alignList?.size ?: 0) > 0) {
            // Alignment is restored without setting needsRefresh, so alignment spans alone never
            // trigger a tool bar refresh here.
            toggleUnderline(editText, deletedSpanCharArray[4])
        }

        if (needsRefresh) {
            // 如果恢复了列表，重新判定工具栏高亮状态
            updateToolBarState(editText, editText.selectionStart, editText.selectionEnd)
        }
    }

    /**
     * Computes each tool bar state for the range selStart to selEnd and pushes it to toolBarView;
     * returns early when the edit text has no text.
     */
    fun updateToolBarState(editText: RichEditText, selStart: Int, selEnd: Int) {
        val text = editText.text ?: return
        val range = SelectionRange(selStart, selEnd)
        val richToolBar = richEditor?.getRichToolBar()

        // Only an explicit false takes this short path. A null editor or a null tool bar gives
        // null == false, which is false, so the full pass below runs.
        if (richToolBar?.isToolbarOpen() == false) {
            val checkBoxSpans =
                text.getSpans(range.start, range.end, CheckBoxSpan::class.java)
            var isCheckBox = false

            checkBoxSpans.forEach { span ->
                if (!isCheckBox) {
                    isCheckBox = ParagraphStyleHelper.isParagraphSpanned(text, span, range)
                }
            }

            if (range.isCollapsed) {
                // For a caret, each PrioritySpan touching it has its flags adjusted by
                // CharacterSpanHelper from its current bounds and selStart.
                val spanData = text.getSpans(
                    range.start,
                    range.end,
                    PrioritySpan::class.java
                )
                spanData.forEach { span ->
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    CharacterSpanHelper.applySpanFlags(
                        text,
                        span,
                        spanStart,
                        spanEnd,
                        selStart
                    )
                }

            }
            toolBarView?.setCheckBoxStyleTag(isCheckBox)
            return
        }


        // 判断样式交集的辅助变量
        val pAlignmentMap = ArrayMap<Layout.Alignment, AlignmentTextSpan>()
        // Character spans are collected with their start offsets and resolved as a group
        // afterwards, instead of being decided one span at a time.
        val proportionList: MutableList<ProportionSpan> = LinkedList()
        val boldList: MutableList<SpanData> = LinkedList()
        val italicList: MutableList<SpanData> = LinkedList()
        val backgroundColorList: MutableList<SpanData> = LinkedList()
        val underlineList: MutableList<SpanData> = LinkedList()

        var hasNumberStyle = false
        var hasBulletStyle = false
        var hasCheckBoxStyle = false

        // A single getSpans pass over CopyableSpan sorts spans by type. The when takes only the
        // first matching branch, and spans that match none are ignored.
        val spans = text.getSpans(range.start, range.end, CopyableSpan::class.java)

        spans.forEach { span ->
            when (span) {
                is BoldSpan -> {
                    boldList.add(SpanData(span, text.getSpanStart(span)))
                }

                is ItalicSpan -> {
                    italicList.add(SpanData(span, text.getSpanStart(span)))
                }

                is ColorStyle -> {
                    backgroundColorList.add(SpanData(span, text.getSpanStart(span)))
                }

                is UnderlineTextSpan -> {
                    underlineList.add(SpanData(span, text.getSpanStart(span)))
                }

                is ProportionSpan -> {
                    proportionList.add(span)
                }

                is OrderedNumberSpan -> {
                    // Each list flag latches to true once any span of its kind passes
                    // isParagraphSpanned, and later spans of that kind are not tested.
                    if (!hasNumberStyle) {
                        hasNumberStyle =
                            ParagraphStyleHelper.isParagraphSpanned(text, span, range)
                    }
                }

                is CheckBoxSpan -> {
                    if (!hasCheckBoxStyle) {
                        hasCheckBoxStyle =
                            ParagraphStyleHelper.isParagraphSpanned(text, span, range)
                    }
                }

                is BulletSpan -> {
                    if (!hasBulletStyle) {
                        hasBulletStyle =
                            ParagraphStyleHelper.isParagraphSpanned(text, span, range)
                    }
                }

                is AlignmentTextSpan -> {
                    val spanAlignment = span.alignment
                    // Only the first span seen for each alignment is kept, so the map holds at
                    // most one span per Layout.Alignment.
                    if (!pAlignmentMap.containsKey(spanAlignment)) {
                        pAlignmentMap[spanAlignment] = span
                    }
                }
            }
        }

        // resolve styles
        val textScale = CharacterSpanHelper.resolveTextScale(text, proportionList, range)
        val bold = CharacterSpanHelper.hasSpanAtSelection(text, boldList, range)
        val italic = CharacterSpanHelper.hasSpanAtSelection(text, italicList, range)
        val backgroundColor =
            CharacterSpanHelper.hasSpanAtSelection(text, backgroundColorList, range)
        val underline = CharacterSpanHelper.hasSpanAtSelection(text, underlineList, range)

        // 判断段落样式
        if (pAlignmentMap.isEmpty()) {
            // A new span with defaultAlignment is added when the selection has none, so
            // resolveAlignment always has at least one entry.
            pAlignmentMap[defaultAlignment] = AlignmentTextSpan(defaultAlignment)
        }
        val alignment =
            ParagraphStyleHelper.resolveAlignment(text, range, pAlignmentMap, defaultAlignment)

        // set style tag to tool bar view
        toolBarView?.apply {
            setBoldChecked(bold)
            setItalicChecked(italic)
            setBackgroundColorChecked(backgroundColor)
            setUnderlineChecked(underline)
            setTextSize(textScale)
            setNumberStyleChecked(hasNumberStyle)
            setCheckBoxStyleTag(hasCheckBoxStyle)
            setBulletChecked(hasBulletStyle)
            setAlignment(alignment)
            // Alignment controls are disabled whenever the selection is in a numbered, bulleted or
            // checkbox paragraph; for example, one bullet match alone gives setAlignEnable(false).
            setAlignEnable(!hasNumberStyle && !hasBulletStyle && !hasCheckBoxStyle)
        }
    }


    companion object {
    }
}
