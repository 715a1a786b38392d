package richtext.style

import android.text.SpannableStringBuilder
import app.editor.span.SelectionRange
import app.richtext2.AlignmentTextSpan
import app.richtext2.BulletSpan
import app.richtext2.OrderedNumberSpan
import editor.state.SelectionStyleCommand
import editor.state.StyleCommand
import editor.state.ParagraphUndoData
import richtext.processor.SpanConstants
import app.richtext3.RichUiHelper
import app.util.AppLogger
import checkbox.CheckBoxSpan
import com.ixlalor.richtext.editor.view.RichEditText

class BulletListFormat : ParagraphStyleBase<Boolean, BulletSpan>(){

    companion object

    /**
     * Key for entries added to the command's getRemovedRanges map; it is reset to 0 at the start
     * of every applyStyle call.
     */
    private var nextKey = 0

    override fun applyStyle(
        editor: RichEditText,
        selectedParagraphs: SelectionRange?,
        value: Boolean?,
        command: StyleCommand?,
        directly: Boolean
    ) {
        reset()
        // 是否有数字列表
        var hasNumber = false;
        nextKey = 0
        paragraphs = editor.getParagraphList(directly);
        val editable = editor.getText()

        // Used only in the log line below.
        val paragraphCount =
            if (paragraphs?.size == null) 0 else paragraphs!!.size
        // Copy of the text and its spans, taken before the loop edits editable; every span lookup
        // reads this copy, so it sees pre-edit positions and runs before the paragraph range is
        // shifted below.
        val sb = SpannableStringBuilder(editable)
        //当前选中文本区域
        spanProcessor.setCurrentSelection(selectedParagraphs)
        selection = SelectionRange(editor)
        AppLogger.debugWithTag(
            "BulletStyle", "applyToSelection paragraphs count = " + paragraphCount +
                    ", text.length is " + (editable?.length) + "，" +
                    " selectedParagraphs is " + selectedParagraphs
        )

        // Stores the selected range, the value with null read as false, and mode 3 on the command
        // before any paragraph is processed.
        if (command is SelectionStyleCommand) {
            selectedParagraphs?.let {
                (command as SelectionStyleCommand?)?.setSelectionRange(
                    SelectionRange(it.start, it.end)
                )
            }
            (command as SelectionStyleCommand?)?.setValue(
                value ?: false
            )
            (command as SelectionStyleCommand?)?.setMode(
                3
            )
        }
        var delta = 0
        var offset = 0
        // 1-based paragraph position, used as the key in the styleLevel1, styleLevel2 and
        // styleLevel3 maps.
        var paragraphIndex = 1
        for (paragraph in paragraphs ?: emptyList()) {
            AppLogger.debugWithTag("BulletStyle", "applyToSelection start paragraph is $paragraph")
            //这个段落上所有以项目符号列表样式生效的SPAN
            val existingSpans = findSpans(
                sb,
                paragraph,
                SpanConstants.SPAN_FLAGS
            )
            spanProcessor.queueRemovals(existingSpans, paragraph)
            val numberSpans = sb.getSpans(
                paragraph.start, paragraph.end,
                OrderedNumberSpan::class.java
            )
            val isNumber = numberSpans != null && numberSpans.size > 0
            val boxSpans = sb.getSpans(
                paragraph.start, paragraph.end,
                CheckBoxSpan::class.java
            )
            val isBox = boxSpans != null && boxSpans.size > 0
            val alignSpans = sb.getSpans(
                paragraph.start, paragraph.end,
                AlignmentTextSpan::class.java
            )
            val isAlign = alignSpans != null && alignSpans.size > 0
            val startingStyle = value ?: false
            var shouldApplyStyle = startingStyle

            val hasExistingSpans =
                existingSpans != null && existingSpans.size > 0
            // Selected paragraphs follow the requested value; others keep a bullet only if they
            // already had one, so their span, queued for removal above, is queued again.
            if (paragraph.overlaps(selectedParagraphs)) {
                shouldApplyStyle = startingStyle
            } else {
                shouldApplyStyle = hasExistingSpans
            }
            val existingSize =
                existingSpans?.size
            AppLogger.debugWithTag(
                "BulletStyle", "applyToSelection hasExistingSpans = " + hasExistingSpans +
                        ", hasBullet=" + shouldApplyStyle + " ," +
                        "existingSpans size is " + existingSize
            )
            var isContainedSpan = false
            // styleCount counts selected paragraphs and is passed to the command after the loop.
            if (paragraph.overlaps(selectedParagraphs)) {
                isContainedSpan = true
                styleCount++
            }

            // 因为中间的输出可以会影响后面的索引，所以每次先检测一下索引是否正确
            paragraph.expand(-offset, offset)
            paragraph.expand(delta, -delta)
            if (shouldApplyStyle) {
                // Captured before the insert below widens the range; empty paragraphs are kept out
                // of the command's number, checkbox and alignment ranges.
                val wasCollapsed = paragraph.isCollapsed
                var zeroChar = '\u0000'
                if (!paragraph.isCollapsed) {
                    zeroChar = editable!![paragraph.start]
                }

                if (paragraph.isCollapsed || zeroChar != '\u200D') {
                    //需要加\u200D制表符
                    if (zeroChar == '\u200b' || zeroChar == '\u200e' || zeroChar.code == 8204) {
                        //\u200b显示在第一个字符，替换\u200b
                        if (editable != null) {
                            editable.replace(paragraph.start, paragraph.start + 1, "\u200D")
                        }
                    } else {
                        // 插入零宽连接符前，同步调整选区
                        var ses = selection
                        // Keeps the selection on the same characters: an insert at or before its
                        // start shifts it right, and one inside it grows only its end. Example:
                        // selection 5..9 becomes 6..10 for an insert at 3, and 5..10 for one at 7.
                        if (paragraph.start <= ses!!.start) {
                            ses!!.expand(-1, 1)
                        } else if (paragraph.start > ses!!.start
                            && paragraph.start < ses!!.end
                        ) {
                            ses!!.expand(0, 1)
                        }
                        if (editable != null) {
                            editable.insert(paragraph.start, "\u200D")
                        }
                        // The paragraph now covers the inserted character, and offset shifts every
                        // later paragraph right by one more.
                        paragraph.expand(0, 1)
                        offset++
                    }
                }
                styleLevel3.put(paragraphIndex, 1)

                val bulletSpan = BulletSpan(
                    RichUiHelper.getBulletGapWidth(),
                    editor.getTextColors().defaultColor,
                    RichUiHelper.getBulletRadius()
                )
                // Queued, not set directly; spanProcessor.applySpans sets it after the loop.
                spanProcessor.queueSpan(bulletSpan, paragraph)

                val cb = SelectionRange(paragraph.start, paragraph.end)
                var hasNewSpan = false
                // Number spans give way to the bullet; hasNumber triggers the list style call at
                // the end.
                if (isNumber) {
                    val spans: Array<OrderedNumberSpan> = numberSpans
                    for (spanc in spans) {
                        spanProcessor.queueRemoval(spanc, paragraph)
                    }
                    if (command is SelectionStyleCommand && !wasCollapsed) {
                        (command as SelectionStyleCommand).getNumberRanges()
                            .put(fromIndex++, cb)
                        hasNewSpan = true
                    }
                    hasNumber = true
                }
                if (isBox) {
                    val spans: Array<CheckBoxSpan> = boxSpans
                    for (spanc in spans) {
                        spanProcessor.queueRemoval(spanc, paragraph)
                        // Each checkbox records its checked state as 1 or 0 under the next
                        // spanCount key.
                        if (command is SelectionStyleCommand && !wasCollapsed) {
                            val ve = ParagraphUndoData(
                                cb, if (spanc.isChecked) 1 else 0
                            )
                            (command as SelectionStyleCommand).getCheckRanges()
                                .put(
                                    spanCount++,
                                    ve
                                )
                            hasNewSpan = true
                        }
                    }
                }
                if (isAlign) {
                    val spans: Array<AlignmentTextSpan> = alignSpans
                    for (spanc in spans) {
                        spanProcessor.queueRemoval(spanc, paragraph)
                        // Each alignment is recorded as its alignmentToCode value under the next
                        // paragraphLimit key.
                        if (command is SelectionStyleCommand && !wasCollapsed) {
                            val ve = ParagraphUndoData(
                               cb, alignmentToCode(
                                    spanc.value
                                )
                            )
                            (command as SelectionStyleCommand).getAlignRanges()
                                .put(
                                   paragraphLimit++,
                                   ve
                                )
                            hasNewSpan = true
                        }
                    }
                }
                // A selected paragraph with no number, checkbox or alignment entry goes into
                // getParagraphRanges if it already had a bullet span, otherwise into
                // getRemovedRanges.
                if (isContainedSpan) {
                    if (!hasNewSpan) {
                        if (hasExistingSpans) {
                            if (command is SelectionStyleCommand) {
                                (command as SelectionStyleCommand)
                                    .getParagraphRanges().put(toIndex++, cb)
                            }
                        } else {
                            if (command is SelectionStyleCommand) {
                                (command as SelectionStyleCommand)
                                    .getRemovedRanges().put(nextKey++, cb)
                            }
                        }
                    }
                }
            } else {
                if (!paragraph.isCollapsed) {
                    val ch = editable!![paragraph.start]
                    if (ch == '\u200D') {
                        val ses = selection
                        if (paragraph.start < ses!!.start) {
                            ses!!.expand(1, -1)
                        } else if (paragraph.start >= ses!!.start
                            && paragraph.start < ses!!.end
                        ) {
                            ses!!.expand(0, -1)
                        }
                        editable.delete(paragraph.start, paragraph.start + 1)
                        paragraph.expand(0, -1)
                        // Later paragraphs shift left by one more.
                        delta++
                    }
                }
                // Records that a non-bulleted paragraph keeps its number or checkbox span.
                if (isNumber) {
                    styleLevel1.put(paragraphIndex, 1)

                }
                if (isBox) {
                    styleLevel2.put(paragraphIndex, 1)
                }
            }
            ++paragraphIndex
            AppLogger.debugWithTag("BulletStyle", "applyToSelection end paragraph is $paragraph")
        }
        if (command is SelectionStyleCommand) {
            (command as SelectionStyleCommand).setStyleCount(styleCount)
        }
        // Group spans are collected from the pre-edit copy before the queued changes are applied.
        collectGroupSpans(sb)
        applyGroupStyles()
        // Hands over the selection adjusted for inserted and deleted characters before the queued
        // spans are set.
        spanProcessor.setPendingSelection(selection)
        if (editable != null) {
            spanProcessor.applySpans(editor, editable)
        }
        // Runs only if some paragraph turned into a bullet had a number span and
        // RichUiHelper.getIsVisible() is true; the list style then gets null arguments.
        if (hasNumber && RichUiHelper.getIsVisible()) {
            LazyStyleRegistry.getListStyle
                .applyToSelection(editor, null, null, null)
        }
    }
}
