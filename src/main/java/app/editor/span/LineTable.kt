/*
 * Splits text into line ranges (Paragraph objects) and maps offsets and line indexes onto them.
 * Each range ends after its line terminator, except the last. splitLines must run before the
 * lookup methods, which read the paragraphs and lineCount it fills. createParagraph widens a
 * selection to whole lines without touching paragraphs.
 */
package app.editor.span

import app.richtext3.SpanTextUtil
import java.util.regex.Pattern

class LineTable {

    val paragraphs = ArrayList<Paragraph>()

    private var lineCount = 0;
    private var previousStart = 0
    private var lastParagraph = Paragraph(-1, -1, false, false)

    val paragraphCount: Int
        get() = paragraphs.size

    /**
     * Widens the selection to whole lines. The previous paragraph's start is kept in
     * previousStart.
     */
    fun createParagraph(text: CharSequence?, selection: SelectionRange): Paragraph {
        previousStart = lastParagraph.start
        val start = SpanTextUtil.prevLineStart(text.toString(), selection.start)
        val end = SpanTextUtil.nextLineEnd(text.toString(), selection.end)

        lastParagraph = Paragraph(start, end, false, false)
        return lastParagraph
    }

    fun getLineIndex(offset: Int): Int {
        var i = 0
        while (i < lineCount && offset >= paragraphs[i].end) {
            i++
        }
        return Math.min(Math.max(0, i), paragraphs.size - 1)
    }

    /**
     * A line past the end gives the last paragraph's end minus one, as getLineStart also does. A
     * negative line or an empty table gives 0.
     */
    fun getLineEnd(line: Int): Int {
        return if (lineCount != 0 && line >= 0) {
            if (line < lineCount) {
                paragraphs[line].end
            } else {
                paragraphs[lineCount - 1].end - 1
            }
        } else 0
    }

    fun getLineStart(line: Int): Int {
        return if (lineCount != 0 && line >= 0) {
            if (line < lineCount) {
                paragraphs[line].start
            } else {
                paragraphs[lineCount - 1].end - 1
            }
        } else 0
    }

    /**
     * Terminators are \r\n, \r or \n, with \r\n matched as one break. The piece after the last
     * terminator is always added, flagged last and possibly empty, so "a\nb\n" yields 0..2, 2..4
     * and 4..4. Null text leaves zero lines.
     */
    fun splitLines(text: CharSequence?) {
        paragraphs.clear()
        lineCount = 0
        if (text == null) {
            return
        }
        val textStr = text.toString()
        var previousEnd = 0
        lineCount = 1
        val matcher = NEWLINE_PATTERN.matcher(textStr)
        while (matcher.find()) {
            paragraphs.add(Paragraph(previousEnd, matcher.end(), lineCount == 1, false))
            previousEnd = matcher.end()
            lineCount++
        }
        if (paragraphs.size < lineCount) {
            paragraphs.add(Paragraph(previousEnd, textStr.length, lineCount == 1, true))
        }
    }

    companion object {
        private val NEWLINE_PATTERN: Pattern = Pattern.compile("\\r\\n|\\r|\\n")
    }
}
