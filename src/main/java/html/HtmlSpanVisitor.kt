/*
 * Flattens a jsoup node tree into one plain-text buffer and a list of RichTextFormat ranges over
 * that buffer. As a NodeVisitor, head appends text nodes. For each element, head also records the
 * buffer length and inserts any zero-width marker character. Tail then turns the element's tag,
 * class and style into formats covering everything appended since its head. List items register
 * themselves under their parent node, and the enclosing ul or ol reads those registrations in its
 * own tail, so the children-before-parent order of a depth-first traversal is required. After the
 * traversal, callers read text and spansSortedByOffset.
 */
package html

import android.text.TextUtils
import app.base.BaseApp
import app.richtext.AtPeopleFormat
import app.richtext.AttachmentInfoCompat
import app.richtext.BoldFormat
import app.richtext.FileFormat
import app.richtext.HyperLinkFormat
import app.richtext.ImageFormat
import app.richtext.ItalicFormat
import app.richtext.ListItemFormat
import app.richtext.OrderedListFormat
import app.richtext.ParagraphFormat
import app.richtext.RichTextFormat
import app.richtext.TextDecorationFormat
import app.richtext.TextHighlightFormat
import app.richtext.TodoItemFormat
import app.richtext.TodoListFormat
import app.richtext.TopicFormat
import app.richtext.UnorderedListFormat
import app.richtext.UnrecognizedFormat
import app.richtext.VideoFormat
import com.ixlalor.richtext.core.R
import org.jsoup.internal.StringUtil
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeVisitor
import app.util.AppLogger

/**
 * HTML 解析访问器
 */
class HtmlSpanVisitor(
    isAddBlank: Boolean,
    isAddLineBreak: Boolean,
    isAddLineBreakForDivFlag: Boolean
) : NodeVisitor {
    /**是否添加空白文本*/
    private var addBlank: Boolean = isAddBlank

    /**是否添加换行符*/
    private var addLineBreak: Boolean = isAddLineBreak

    /**div是否添加换行符*/
    private var addDivLineBreak: Boolean = isAddLineBreakForDivFlag

    /**
     * Every start and end offset stored in the formats is an index into this buffer, so anything
     * that inserts or replaces characters here shifts the positions of text appended later.
     */
    private val accumulator = StringBuilder()

    private val spans = mutableListOf<RichTextFormat>()

    /**
     * Buffer length at the moment each element's head ran; tail reads it back as the start of that
     * element's range.
     */
    private val nodeStartOffsets = mutableMapOf<Node, Int>()

    val text: String get() = accumulator.toString()

    /**
     * sortedWith is stable, so formats with equal starts keep their insertion order. Because tails
     * run innermost first, a nested bold span comes before its enclosing paragraph when both start
     * at the same offset.
     */
    val spansSortedByOffset: List<RichTextFormat>
        get() = spans.sortedWith(::compareByStart)

    override fun head(node: Node, depth: Int) {
        when (node) {
            is TextNode -> {
                val text = node.wholeText
                // With addBlank false, whitespace-only text such as indentation between tags is
                // dropped. Text with any visible character is kept whole, surrounding spaces
                // included.
                if (addBlank) {
                    accumulator.append(text)
                } else {
                    if (!StringUtil.isBlank(text)) {
                        accumulator.append(text)
                    }
                }
            }

            is Element -> {
                // The start is recorded before the markers are appended, so an element's range
                // includes its own marker character.
                nodeStartOffsets[node] = accumulator.length
                appendMarkers(node)
            }
        }
    }


    override fun tail(node: Node, depth: Int) {
        if (node !is Element) return
        // Only elements get a start offset in head, and non-element nodes already returned at the
        // type check.
        val startPos = nodeStartOffsets[node] ?: return
        applyEndTag(node, startPos, accumulator.length)
    }

    private fun applyEndTag(node: Element, startPos: Int, endPos: Int) {
        // Tags not listed here, such as html or body, produce no format of their own; formats from
        // their children are still recorded.
        when (node.tagName()) {
            "strong" -> addBold(startPos, endPos)

            "em", "i" -> addItalic(startPos, endPos)

            "u" -> addUnderline(startPos, endPos)

            "ul" -> handleUl(node, startPos, endPos)

            "ol" -> handleOl(node, startPos, endPos)

            "div" -> handleDiv(node, startPos, endPos)

            "p" -> handleP(node, startPos, endPos)

            "a" -> handleAnchor(node, startPos, endPos)

            "highlight" -> addHighlight(startPos, endPos)

            "img" -> handleImg(node, startPos)

            "video" -> handleVideo(node, startPos)

            "span" -> handleSpan(node, startPos, endPos)

            "br" -> accumulator.append('\n')

            "li" -> handleLi(node, startPos, endPos)

            else -> {}
        }
    }

    private fun handleUl(node: Element, startPos: Int, endPos: Int) {
        applyClassNames(node, node.attr("class"), startPos, endPos)
        applyStyles(node, node.attr("style"), startPos, endPos)
        val items = bulletItems[node]
        if (items != null) {
            spans += TodoListFormat(items, startPos, endPos)
        } else {
            val items = numberedItems[node]
            if (items != null) {
                spans += UnorderedListFormat(items, startPos, endPos)
            }
        }
    }

    private fun handleVideo(node: Node, startPos: Int) {
        // Nothing is appended for a video, so this range covers only text from its children and is
        // empty when it has none.
        val endPos = accumulator.length
        spans += VideoFormat(
            attrOrNull(node, "data-value"), attrOrNull(node, "data-type"),
            startPos, endPos
        )
    }

    private fun handleSpan(node: Element, startPos: Int, endPos: Int) {
        applyClassNames(node, node.attr("class"), startPos, endPos)
        applyStyles(node, node.attr("style"), startPos, endPos)
    }

    private fun appendMarkers(node: Element) {
        // 在元素开始处插入零宽标记字符
        if(node.tagName() == "li") {
            // The marker depends on the list context. A class-less li gets one character under ul
            // and a different one under ol, a checked or unchecked li gets a third, and an li with
            // any other class gets none.
            val className = node.attr("class")
            if(className.isEmpty()) {
                when {
                    node.parent()?.tagName() == "ul" -> {
                        accumulator.append('\u200d')
                    }
                    node.parent()?.tagName() == "ol" -> {
                        accumulator.append('\u200b')
                    }
                }
            }else {
                when(className) {
                    "checked", "unchecked" -> {
                        accumulator.append('\u200c')
                    }
                }
            }

        }else if(node.tagName() == "div"){
            val className = node.attr("class")
            val style = node.attr("style")
            // Only divs carrying one of these alignment classes or an inline text-align style get
            // a marker; other divs add no character at head.
            if(className == "align-center" || className == "align-start" || className == "align-end" || style.contains("text-align")){
                accumulator.append('\u200e')
            }
        }
    }

    /**
     * The colour is resolved from the application resources on every highlight, so
     * BaseApp.instance must be available while parsing.
     */
    private fun addHighlight(startPos: Int, endPos: Int) {
        spans += TextHighlightFormat(
            false,
            BaseApp.instance.getColor(R.color.color_primary),
            startPos,
            endPos
        )
    }

    /**
     * 图片以对象替换字符占位
     */
    private fun handleImg(node: Node, startPos: Int) {
        // The placeholder makes the image span exactly one character, from startPos to startPos +
        // 1.
        accumulator.append('\ufffc')
        val endPos = accumulator.length
        val attachIdStr = attrOrNull(node, "attach-id")
        // Without an attach-id, the image is described only by its data-value and data-type
        // attributes. With one, attachment metadata is built from the remaining attributes.
        if (attachIdStr.isNullOrBlank()) {
            spans += ImageFormat(
                attrOrNull(node, "data-value"), attrOrNull(node, "data-type"),
                null, startPos, endPos
            )
        } else {
            val attachInfo = AttachmentInfoCompat(
                parseAttachId(attachIdStr),
                attrOrNull(node, "src"),
                attrOrNull(node, "width")?.toFloatOrNull()?.toInt()?: 0,
                attrOrNull(node, "height")?.toFloatOrNull()?.toInt()?: 0,
                attrOrNull(node, "source-width")?.toFloatOrNull()?.toInt()?: 0,
                attrOrNull(node, "source-height")?.toFloatOrNull()?.toInt()?: 0
            )
            spans += ImageFormat(
                attachInfo.attachId.toString(),
                null,
                attachInfo, startPos, endPos
            )
        }
    }

    private fun handleLi(node: Element, startPos: Int, textEnd: Int) {
        // Unlike in div and p, the line break is appended before endPos is read, so each item's
        // range includes its trailing newline when line breaks are enabled.
        appendLineBreak(true, false, false, startPos, textEnd)
        val endPos = accumulator.length
        val classNames = node.attr("class")
        if (classNames.isNotEmpty()) {
            applyClassNames(node, classNames, startPos, endPos)
        }
        // Items that are not checklist entries register a plain ListItemFormat under their parent,
        // which handleUl or handleOl consumes when that parent's tail runs. The test is a
        // substring match on the whole class text.
        if (!classNames.contains("checked") && !classNames.contains("unchecked")) {
            node.parentNode()?.let { addNumberedItem(it, startPos, endPos) }
        }
    }

    //有序列表
    private fun handleOl(node: Element, startPos: Int, endPos: Int) {
        applyClassNames(node, node.attr("class"), startPos, endPos)
        applyStyles(node, node.attr("style"), startPos, endPos)
        val items = numberedItems[node]
        // Without registered items, an ol receives only its class and style formats.
        if (items != null) spans += OrderedListFormat(items, startPos, endPos)
    }

    private fun handleDiv(node: Element, startPos: Int, endPos: Int) {
        // endPos was taken before the break is appended, so the ParagraphFormat excludes the
        // trailing newline.
        appendLineBreak(false, true, false, startPos, endPos)
        handleBlock(node, startPos, endPos)
    }

    private fun handleP(node: Element, startPos: Int, endPos: Int) {
        appendLineBreak(false, false, true, startPos, endPos)
        handleBlock(node, startPos, endPos)
    }

    /**
     * Nothing is added unless addLineBreak is set. When it is, an li always gets a newline, a div
     * gets one only when addDivLineBreak is also set, and a p appends an empty string, leaving the
     * buffer unchanged.
     */
    private fun appendLineBreak(isLi: Boolean, isDiv: Boolean, isP: Boolean, startPos: Int, endPos: Int) {
        if (!addLineBreak) {
            return
        }
        if (isLi) {
            accumulator.append("\n")
        } else if (isDiv) {
            if (addDivLineBreak) {
                accumulator.append("\n")
            }
        } else if (isP) {
            accumulator.append("")
        }
    }

    private fun handleBlock(node: Element, startPos: Int, endPos: Int) {
        // The paragraph format is added before the formats from its own class and style, so it
        // precedes them in the sorted output at the same start.
        spans += ParagraphFormat(startPos, endPos)
        applyClassNames(node, node.attr("class"), startPos, endPos)
        applyStyles(node, node.attr("style"), startPos, endPos)
    }

    private fun addBold(startPos: Int, endPos: Int) {
        spans += BoldFormat(startPos, endPos)
    }

    private fun addItalic(startPos: Int, endPos: Int) {
        spans += ItalicFormat(startPos, endPos)
    }

    private fun addUnderline(startPos: Int, endPos: Int) {
        spans += TextDecorationFormat("text-decoration-underline", startPos, endPos)
    }

    private fun handleAnchor(node: Element, startPos: Int, endPos: Int) {

        val dataType = node.attr("data-type")
        val dataValue = node.attr("data-value")
        if(dataType != null){

            // Only these four data-type values return early; any other value falls through to
            // handleAnchorFallback.
            when(dataType) {
                "@" -> {
                    val res = resolveMention(node, startPos, endPos)
                    spans += AtPeopleFormat(parseDataValue(dataValue), res.first, startPos, res.second)
                    return
                }
                "link" -> {
                    spans += HyperLinkFormat(dataValue?.toString(), node.text(), startPos, endPos)
                    return
                }
                "file" -> {
                    spans += FileFormat(dataValue?.toString(), node.text(), startPos, endPos)
                    return
                }
                "topic" -> {
                    spans += TopicFormat(dataValue?.toString(), node.text(), startPos, endPos)
                    return
                }
            }
        }
        handleAnchorFallback(node, startPos, endPos)
    }

    private fun handleAnchorFallback(node: Element, startPos: Int, endPos: Int) {
        // 有 data-user 时按 @ 提及处理，否则按普通链接处理
        val userData = node.attr("data-user")
        if (userData.isNullOrBlank()) {
            // Without data-user, the anchor becomes a plain link whose target is href and whose
            // label is the element text.
            spans += HyperLinkFormat(node.attr("href"), node.text(), startPos, endPos)
        } else {
            val res = resolveMention(node, startPos, endPos)
            spans += AtPeopleFormat(parseDataValue(userData), res.first, startPos, res.second)
        }
    }

    private fun resolveMention(node: Element, startPos: Int, endPos: Int): Pair<String?, Int> {
        var userName = node.text()
        if (!userName.isNullOrBlank() && userName.length > 1) {
            val has = userName.startsWith("@", ignoreCase = true)
            if (has) {
                userName = userName.substring(1)
            } else {
                accumulator.replace(startPos, endPos, "@" + userName)
                return userName to (endPos + 1)
            }
        }
        return userName to endPos
    }

    /**
     * jsoup returns an empty string for a missing attribute, so this maps both missing and empty
     * values to null.
     */
    private fun attrOrNull(node: Node, attrKey: String): String? {
        val value = node.attr(attrKey)
        return if (value.isNullOrEmpty()) null else value
    }

    /**
     * Blank input or a value that does not parse as a Long yields -1, and a parse failure is
     * logged.
     */
    private fun parseDataValue(dataValue: String?): Long {
        try {
            if (!dataValue.isNullOrBlank()) return dataValue.toLong()
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("", "error", e)
        }
        return -1L
    }

    /**
     * Follows the same rule as parseDataValue: a blank or non-numeric attach id yields -1.
     */
    private fun parseAttachId(attachIdStr: String?): Long {
        try {
            if (!attachIdStr.isNullOrBlank()) return attachIdStr.toLong()
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("", "error", e)
        }
        return -1L
    }


    private fun applyClassNames(
        node: Element,
        classNamesRaw: String,
        startPos: Int,
        endPos: Int,
    ) {
        if (TextUtils.isEmpty(classNamesRaw)) return

        var unmatched = ""
        for (token in classNamesRaw.split(' ')) {
            try {
                val format = RichTextFormat.FormatFactory.fromClassAttr( token, startPos, endPos)
                if (format is TodoItemFormat) {
                    node.parentNode()?.let { addBulletItem(it, format) }
                } else{
                    spans += format
                }
            } catch (_: IllegalArgumentException) {
                // Rejected tokens are joined into one UnrecognizedFormat over the same range; for
                // "bold foo bar" with foo and bar unknown, it holds "foo bar".
                unmatched += "$token "
            }
        }

        if (unmatched.isNotEmpty()) {
            spans += UnrecognizedFormat(unmatched.trim(), startPos, endPos)
        }
    }

    private fun applyStyles(
        node: Element,
        stylesRaw: String,
        startPos: Int,
        endPos: Int,
    ) {
        if (TextUtils.isEmpty(stylesRaw)) return

        var unmatched = ""
        for (segment in stylesRaw.split(';')) {
            try {
                val kv = segment.split(':')
                // Only segments with exactly one colon reach the factory. The empty piece after a
                // trailing semicolon, and values that contain a colon, are skipped without being
                // reported as unmatched.
                if (kv.size == 2) {
                    val format = RichTextFormat.FormatFactory.fromStyleAttr( kv[0].trim(), kv[1].trim(), startPos, endPos)
                    if (format is TodoItemFormat) {
                        node.parentNode()?.let { addBulletItem(it, format) }
                    }
                    else{
                        spans += format
                    }
                }
            } catch (_: RuntimeException) {
                unmatched += "$segment "
            }
        }
        if (unmatched.isNotEmpty()) {
            spans += UnrecognizedFormat(unmatched.trim(), startPos, endPos)
        }
    }

    private fun addBulletItem(parent: Node, format: TodoItemFormat) {
        bulletItems.getOrPut(parent) { mutableListOf() }.add(format)
    }

    private val bulletItems = mutableMapOf<Node, MutableList<TodoItemFormat>>()

    /**
     * Plain list items keyed by their parent element, read by handleUl and handleOl.
     */
    private val numberedItems = mutableMapOf<Node, MutableList<ListItemFormat>>()
    private fun addNumberedItem(parent: Node, startPos: Int, endPos: Int) {
        numberedItems.getOrPut(parent) { mutableListOf() }.add(ListItemFormat(startPos, endPos))
    }

    companion object {
        /**
         * Offsets are non-negative buffer indices, so subtracting them cannot overflow.
         */
        private fun compareByStart(a: RichTextFormat, b: RichTextFormat): Int =
            a.start - b.start
    }
}
