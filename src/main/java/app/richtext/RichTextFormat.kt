/*
 * Sealed base for rich-text formats, each covering a start-to-end range. The companion builds the
 * HTML anchor for an @-mention. FormatFactory maps a CSS class name, or a style property/value
 * pair, to one concrete format, and any class or property it does not know raises
 * IllegalArgumentException to the caller.
 */
package app.richtext

import android.graphics.Color
import app.base.BaseApp
import app.richtext3.ColorParser
import app.richtext3.FontScale
import com.ixlalor.richtext.core.R

/**
 * 富文本格式基类
 */
sealed class RichTextFormat(
    open val start: Int,
    open val end: Int
) {

    companion object {
        fun buildAtPeopleTag(userId: Long?, userName: String?): String {
            return "<a data-type=\"@\" data-value =\"" + userId + "\">@" + userName + "</a>"
        }
    }



    /**
     * 格式工厂 - 从 CSS 类名或样式属性创建格式对象
     */
    object FormatFactory {

        /**
         * 从 CSS 类名创建格式
         * @param cls CSS 类名（如 "text-decoration-underline"）
         * @param start 开始位置
         * @param end 结束位置
         */
        fun fromClassAttr(cls: String, start: Int, end: Int): RichTextFormat {
            // The prefix checks come first because text-size- and text-color- carry a value inside
            // the class name; every other class must match exactly.
            return when {
                // 字体大小类
                cls.startsWith("text-size-") -> {
                    // Example: text-size-1.5 gives a multiple of 1.5, and a suffix that does not
                    // parse as a float falls back to 1.
                    val multiple = cls.removePrefix("text-size-").toFloatOrNull()
                    TextSizeRelativeFormat(multiple ?: 1f, start, end)
                }

                // 字体颜色类
                cls.startsWith("text-color-") -> {
                    val colorHex = cls.removePrefix("text-color-")
                    val color = try {
                        // Example: text-color-ff0000 is parsed as #ff0000. An unparseable hex
                        // makes parseColor throw, and the app's primary color is used instead.
                        Color.parseColor("#$colorHex")
                    } catch (e: Exception) {
                        BaseApp.instance.getColor(R.color.color_primary)
                    }
                    TextHighlightFormat(true, color, start, end)
                }

                // 其他已知类
                cls == "text-decoration-underline" ->
                    TextDecorationFormat("text-decoration-underline", start, end)

                cls == "text-decoration-line-through" ->
                    TextDecorationFormat("text-decoration-line-through", start, end)

                cls == "align-start" ->
                    AlignFormat("align-start", start, end)

                cls == "align-center" ->
                    AlignFormat("align-center", start, end)

                cls == "align-end" ->
                    AlignFormat("align-end", start, end)

                cls == "text-weight-bold" ->
                    BoldFormat(start, end)

                cls == "text-italic" ->
                    ItalicFormat(start, end)

                cls == "checked" ->
                    TodoItemFormat(true, start, end)

                cls == "unchecked" ->
                    TodoItemFormat(false, start, end)

                cls == "text-highlight-active" ->
                    HighlightFormat(start, end)

                else -> throw IllegalArgumentException("Unrecognized class attributes!")
            }
        }

        /**
         * 从样式属性创建格式
         * @param style 样式属性名（如 "color", "font-size"）
         * @param value 样式属性值（如 "#FF0000", "16px"）
         * @param start 开始位置
         * @param end 结束位置
         */
        fun fromStyleAttr(
            style: String,
            value: String,
            start: Int,
            end: Int
        ): RichTextFormat {
            // Unlike fromClassAttr, any text-decoration value other than underline or line-through
            // maps to text-decoration-none. text-align passes its value through unchecked, so the
            // AlignFormat type may be center rather than align-center.
            return when (style) {
                // 字体颜色
                "color" -> {
                    val color = ColorParser.parseColor(value)
                    TextHighlightFormat(true, color, start, end)
                }

                // 字体大小
                "font-size" -> {
                    // Example: 16px becomes 16. A value that is not an integer once px is removed,
                    // such as 1.5em, gives null, which is passed on to FontScale.toMultiple.
                    val fontSize = value.replace("px", "").toIntOrNull()
                    TextSizeRelativeFormat(FontScale.toMultiple(fontSize), start, end)
                }

                // 文本装饰
                "text-decoration" -> when (value) {
                    "underline" -> TextDecorationFormat("text-decoration-underline", start, end)
                    "line-through" -> TextDecorationFormat("text-decoration-line-through", start, end)
                    else -> TextDecorationFormat("text-decoration-none", start, end)
                }

                // 对齐方式
                "text-align" -> AlignFormat(value, start, end)

                else -> throw IllegalArgumentException("Unrecognized style attributes!")
            }
        }
    }
}
