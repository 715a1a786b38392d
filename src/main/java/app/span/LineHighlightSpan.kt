/*
 * Draws a highlight behind text covered by ColorStyle spans, line by line, as a
 * LineBackgroundSpan. On a line's first draw, buildRects trims ignorable characters at both ends
 * and clips each ColorStyle range to the trimmed part. It turns each range into a horizontal pixel
 * range by measuring from the line start, scaled by ProportionSpan, plus leading-margin and
 * alignment offsets. It then merges overlaps and caches the rectangles by line number. Later draws
 * reuse the cache until removeRectsBefore, setAfterLine or the companion helpers drop it or
 * replace the span.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.Spannable
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.LineBackgroundSpan
import android.util.Range
import app.richtext2.AlignmentTextSpan
import app.richtext2.ProportionSpan
import app.richtext3.RichTextConfig
import app.richtext3.RichUiHelper
import java.util.Stack
import kotlin.math.max
import kotlin.math.min

class LineHighlightSpan : LineBackgroundSpan {
    /**
     * Drawing paint with its own fixed color; the paint passed to drawBackground is used only for
     * measuring, so the text's paint color is never changed here.
     */
    private val paint = Paint().apply {
        color = 0x80FFF049.toInt()
    }

    // 缓存每行的矩形信息
    private val rectsByLine = mutableMapOf<Int, List<RectF>>()

    // 获取行起始的偏移量
    private fun getLeadingMarginOffset(
        text: Spanned,
        start: Int,
        end: Int
    ): Int {
        var offset = 0


        val marginSpans = text.getSpans(start, end, LeadingMarginSpan::class.java)

        // Only the first LeadingMarginSpan in getSpans order counts; with none the offset stays 0,
        // and in RTL the margin is negated.
        for (span in marginSpans) {
            offset = span.getLeadingMargin(false)
            break
        }

        return if (RichUiHelper.isRtl()) {
            -offset
        } else {
            offset
        }
    }

    private fun getAlignmentOffset(
        text: Spanned,
        start: Int,
        end: Int,
        paint: Paint,
        lineRight: Int
    ): Int {
        // 获取当前行的AlignmentSpan
        val alignmentSpans = text.getSpans(start, end, AlignmentTextSpan::class.java)
        // The first AlignmentTextSpan decides; a line without one is treated like ALIGN_NORMAL.
        // Widths cover the range passed in, which buildRects sets to the trimmed text.
        return when {
            alignmentSpans.isNotEmpty() -> {
                val alignment = alignmentSpans[0].alignment
                when (alignment) {
                    Layout.Alignment.ALIGN_CENTER -> {
                        // Centers the text within lineRight: lineRight 1000 and a measured width
                        // of 400 give (1000 - 400) / 2 = 300.
                        val rightWidth = measureTextWidth(paint, text, start, end).toInt()
                        return (lineRight - rightWidth) / 2
                    }

                    Layout.Alignment.ALIGN_OPPOSITE -> {
                        // RTL布局中靠左对齐，LTR布局中靠右对齐
                        if (RichUiHelper.isRtl()) {
                            0
                        } else {
                            lineRight - measureTextWidth(paint, text, start, end).toInt()
                        }
                    }

                    Layout.Alignment.ALIGN_NORMAL -> {
                        if (RichUiHelper.isRtl()) {
                            lineRight - measureTextWidth(paint, text, start, end).toInt()
                        } else {
                            0 // LTR布局中左对齐偏移为0
                        }
                    }

                    else -> {
                        0 // 默认对齐方式偏移为0
                    }
                }
            }

            else -> {
                if (RichUiHelper.isRtl()) {
                    lineRight - measureTextWidth(paint, text, start, end).toInt()
                } else {
                    0
                }
            }
        }
    }

    override fun drawBackground(
        canvas: Canvas, paint: Paint, left: Int, right: Int,
        top: Int, baseline: Int, bottom: Int, text: CharSequence,
        start: Int, end: Int, lineNumber: Int
    ) {
        if (text !is Spanned) return

        // 如果该行未缓存，先构建
        if (rectsByLine[lineNumber] == null) {
            // Entries are keyed only by lineNumber, so after edits that change a line, callers
            // must drop its entry through removeRectsBefore or setAfterLine before it is drawn
            // again.
            buildRects(text, start, end, paint, right, baseline, lineNumber)
        }

        // 从缓存中获取并绘制
        rectsByLine[lineNumber]?.forEach { rect ->
            canvas.drawRect(rect, this.paint)
        }
    }

    // 构建指定行的所有背景矩形并缓存
    private fun buildRects(
        text: Spanned,
        start: Int,
        end: Int,
        paint: Paint,
        right: Int,
        baseline: Int,
        lineNumber: Int
    ) {
        val textTmp = text.subSequence(start, end)

        // 处理空行或只有空白字符的行
        if (isBlankLine(textTmp)) {
            // Caching an empty list makes the null check in drawBackground fail next time, so
            // blank lines are not rebuilt on every draw.
            rectsByLine[lineNumber] = emptyList()
            return
        }

        // Example: a line at 10..20 with one zero-width character in front and a newline at the
        // end gives i = 1, textStart 11 and textEnd 19.
        val i = leadingSpaceCount(textTmp)
        val textStart = start + i
        val textEnd = end - trailingSpaceCount(textTmp, i)



        val spans =
            text.getSpans(start, end, ColorStyle::class.java)
        // Each ColorStyle becomes its absolute start and end in the whole text; zero-length spans
        // are dropped because they cover nothing.
        val spanRanges = spans.map { text.getSpanStart(it) to text.getSpanEnd(it) }
            .filter { (rangeStart, rangeEnd) ->
                rangeStart != rangeEnd
            }
            .toList()

        // 计算leading margin偏移量
        val leadingMarginOffset = getLeadingMarginOffset(text, start, end)

        // 获取alignment偏移量
        val alignmentOffset = getAlignmentOffset(text, textStart, textEnd, paint, right)

        val rects = mutableListOf<Range<Float>>()
        spanRanges.forEach { (rangeStart, rangeEnd) ->
            // 判断 span 与当前行是否相交
            if (start < rangeEnd && end > rangeStart) {
                // 计算在该行中的有效范围
                val realStart = max(textStart, rangeStart)
                val realEnd = min(textEnd, rangeEnd)
                // A span that only touches the trimmed ends of the line gives an empty range and
                // is skipped.
                if (realStart >= realEnd) {
                    return@forEach
                }
                // Example: a line starting at 10, a span clipped to 12..15 and offsets summing to
                // 20 give left = width(10..12) + 20 and right = width(10..15) + 20.
                val rect =
                    createRangeForSpan(paint, text, start, realStart, realEnd, leadingMarginOffset + alignmentOffset)
                rects += rect
            }
        }

        // 设置垂直边界
        val top = baseline + paint.ascent()
        val bottom = baseline + paint.descent()
        // Merging keeps overlapping spans from filling the same pixels more than once.
        rectsByLine[lineNumber] = mergeRanges(rects)
            .map { RectF(it.lower, top, it.upper, bottom) }
            .toList()
    }

    /**
     * Both edges are measured from the line start, so each edge includes the width of all text
     * before it on the line.
     */
    private fun createRangeForSpan(
        paint: Paint,
        text: Spanned,
        start: Int,
        realStart: Int,
        realEnd: Int,
        offset: Int
    ): Range<Float> {
        val left = measureTextWidth(paint, text, start, realStart) + offset
        val right = measureTextWidth(paint, text, start, realEnd) + offset
        return Range.create(left, right)
    }

    /**
     * 计算指定范围内的文本宽度，考虑 ProportionSpan 的 sizeChange 属性
     *
     * @param paint 基础画笔
     * @param text 包含 Span 的文本
     * @param start 文本起始位置
     * @param end 文本结束位置
     * @return 包含 sizeChange 影响的文本总宽度
     */
    private fun measureTextWidth(paint: Paint, text: Spanned, start: Int, end: Int): Float {
        if (start == end) return 0f

        val proportionSpans = text.getSpans(start, end, ProportionSpan::class.java)
        if (proportionSpans.isNullOrEmpty()) return paint.measureText(text, start, end)

        // 收集所有 ProportionSpan 的区间信息
        val spanRanges = proportionSpans.map { span ->
            Triple(
                span,
                text.getSpanStart(span),
                text.getSpanEnd(span)
            )
        }.sortedWith { a, b -> compareSpanRanges(a, b) }

        var totalWidth = 0f
        var currentPos = start

        // Spans are sorted by start, then end. Example: range 0..8 with one span 2..6 of
        // sizeChange 2 sums width(0..2) at base size, width(2..6) at double size and width(6..8)
        // at base size.
        for ((span, spanStart, spanEnd) in spanRanges) {
            // 当前位置已到达结束位置时跳过
            if (currentPos < end) {
                // 计算 span 之前的文本宽度（普通字号）
                if (currentPos < spanStart) {
                    val beforeWidth = paint.measureText(text, currentPos, spanStart)
                    totalWidth += beforeWidth
                }

                // 计算在 span 范围内的部分
                val spanEffectiveStart = max(currentPos, spanStart)
                // Text already covered by an earlier span is skipped, so text under overlapping
                // spans is measured once, scaled by the span that sorts first.
                val spanEffectiveEnd = min(spanEnd, end)

                if (spanEffectiveStart < spanEffectiveEnd) {
                    // 应用 sizeChange
                    val originalTextSize = paint.textSize
                    // This is the caller's paint, changed in place, so textSize must be restored
                    // before anything else measures or draws with it.
                    paint.textSize = originalTextSize * span.sizeChange

                    val spanWidth = paint.measureText(text, spanEffectiveStart, spanEffectiveEnd)
                    totalWidth += spanWidth

                    // 恢复原始字号
                    paint.textSize = originalTextSize
                }

                // 嵌套的 span 不会让当前位置回退
                currentPos = max(currentPos, spanEffectiveEnd)
            }
        }

        // 处理剩余的普通字号文本
        if (currentPos < end) {
            val remainingWidth = paint.measureText(text, currentPos, end)
            totalWidth += remainingWidth
        }

        return totalWidth
    }

    /**
     * 比较两个 span 区间的顺序
     */
    private fun compareSpanRanges(
        a: Triple<ProportionSpan, Int, Int>,
        b: Triple<ProportionSpan, Int, Int>
    ): Int {
        // Ascending by start, then by end; equal pairs get -1 rather than 0.
        return if (a.second == b.second) {
            if (a.third <= b.third) -1 else 1
        } else {
            if (a.second <= b.second) -1 else 1
        }
    }

    /**
     * Sorts by lower then upper bound and folds the ranges on a stack, merging ranges that overlap
     * or touch. Example: [0,50], [40,80], [90,100] become [0,80], [90,100]; empty input gives an
     * empty list.
     */
    private fun mergeRanges(data: List<Range<Float>>): List<Range<Float>> {
        val sortedData = data.sortedWith { o1, o2 ->
            if (o1.lower == o2.lower) {
                val upperIsGreater = o1.upper > o2.upper
                if (!upperIsGreater) {
                    -1
                } else {
                    1
                }
            } else {
                val lowerIsGreater = o1.lower > o2.lower
                if (!lowerIsGreater) {
                    -1
                } else {
                    1
                }
            }
        }
        val stack = Stack<Range<Float>>()//用栈实现
        for (range in sortedData) {//遍历集合，里面的元素已经是经过排序的
            if (stack.isEmpty()) {//如果栈为空，把元素放入栈
                stack.push(range)
            } else {//如果不为空
                //查看栈顶元素
                val peek = stack.peek()
                //判断peek的右边界大于等于range的左边界(是否有重合)
                if (range.lower > peek.upper) {//没有重合
                    stack.push(range)
                } else {//有重合，按规则合并
                    //出栈最后一个元素，防止重复添加
                    stack.pop()
                    //合并生成新的范围
                    val maxEnd = maxOf(peek.upper, range.upper)
                    //放入栈
                    stack.push(peek.extend(peek.lower, maxEnd))//将peek的右边界替换成合并后的右边界
                }
            }
        }
        return stack.toList()
    }


    // 计算末尾空格数量
    private fun trailingSpaceCount(
        textTmp: CharSequence,
        startIndex: Int
    ): Int {
        // Stopping at startIndex keeps the leading and trailing counts from overlapping on lines
        // made mostly of ignorable characters.
        var endIndex = textTmp.length

        // 从后往前遍历找到第一个非空白字符
        while (endIndex > startIndex && isIgnorableChar(textTmp[endIndex - 1])) {
            endIndex--
        }

        // 返回末尾空白字符的数量
        return textTmp.length - endIndex
    }

    // 计算开头空格数量
    private fun leadingSpaceCount(textTmp: CharSequence): Int {
        var startIndex = 0
        val length = textTmp.length

        // 从前往后遍历找到第一个非空白字符
        while (startIndex < length && isIgnorableChar(textTmp[startIndex])) {
            startIndex++
        }

        return startIndex
    }

    // 检查是否为空白行（空行或只有空白字符的行）
    private fun isBlankLine(line: CharSequence): Boolean {
        // end starts at length - 1, so an empty line gives start 0 > end -1 and counts as blank.
        var start = 0
        var end = line.length - 1

        // 从前往后查找第一个非忽略字符
        while (start <= end && isIgnorableChar(line[start])) {
            start++
        }

        // 从后往前查找第一个非忽略字符
        while (end >= start && isIgnorableChar(line[end])) {
            end--
        }

        // 如果start大于end，说明整行都是忽略字符或者为空
        return start > end
    }

    fun removeRectsBefore(afterLine: Int?) {
        if (afterLine != null && afterLine > 0) {
            // 只保留键小于 afterLine 的键值对
            val newRectsByLine = mutableMapOf<Int, List<RectF>>()
            for ((key, value) in rectsByLine.entries) {
                if (key < afterLine) {
                    newRectsByLine[key] = value
                }
            }

            // 清空原有的 map
            rectsByLine.clear()

            // 将过滤后的键值对放回 rectsByLine
            rectsByLine.putAll(newRectsByLine)
        } else {
            // 如果 line 为 null 或小于等于 0，则清空整个 map
            rectsByLine.clear()
        }
    }


    // 判断一个字符是否是空白字符
    private fun isIgnorableChar(c: Char): Boolean {
        // ISO control characters include newline and tab. An ordinary space is not one, so spaces
        // count as text and can be highlighted.
        return Character.isISOControl(c) || c in RichTextConfig.zeroWidthChars
    }

    companion object {

        /**
         * Swaps any existing LineHighlightSpans for one fresh span with an empty cache over the
         * whole text; text that had none is left without one.
         */
        fun resetSpan(spannable: Spannable) {
            val spans = spannable.getSpans(0, spannable.length, LineHighlightSpan::class.java)
            spans.forEach(spannable::removeSpan)
            if (spans.any()) {
                // SPAN_INCLUSIVE_INCLUSIVE lets the span grow with text inserted at either end.
                spannable.setSpan(LineHighlightSpan(), 0, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        fun clear(spannable: Spannable) {
            spannable.getSpans(0, spannable.length, LineHighlightSpan::class.java).forEach(spannable::removeSpan)
        }

        /**
         * Unlike resetSpan, always attaches a fresh span, even when none was present.
         */
        fun replaceSpan(spannable: Spannable) {
            val spans = spannable.getSpans(0, spannable.length, LineHighlightSpan::class.java)
            spans.forEach(spannable::removeSpan)
            spannable.setSpan(LineHighlightSpan(), 0, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        /**
         * A null receiver does nothing; otherwise every attached LineHighlightSpan trims its cache
         * through removeRectsBefore.
         */
        fun Spanned?.setAfterLine(afterLine: Int? = null) {
            this?.run {
                this.getSpans(0, this.length, LineHighlightSpan::class.java)
            }?.forEach {
                it.removeRectsBefore(afterLine)
            }
        }

    }
}
