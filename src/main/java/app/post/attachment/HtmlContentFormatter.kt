/*
 * Wraps raw content in a div tag unless it already starts with one, and turns HTML content into a
 * SpannableStringBuilder through RichArticleParseUtils, passing on the click flag and the optional
 * UserIdCallback.
 */
package app.post.attachment

import android.text.SpannableStringBuilder
import app.model.UserIdCallback

/**
 * HTML 内容格式化工具
 * 处理HTML内容包装和解析
 */
object HtmlContentFormatter {

    /**
     * 将内容包装在div标签中
     * @param data 原始内容
     * @return 包装后的内容
     */
    fun wrapInDiv(data: String): String {
        // The prefix check ignores case, so "<DIV>x" is returned unchanged and "x" becomes
        // "<div>x</div>". A tag with attributes, such as "<div class=a>", does not match "<div>"
        // and gets wrapped again.
        return if (!data.startsWith("<div>", ignoreCase = true)) {
            "<div>$data</div>"
        } else {
            data
        }
    }

    /**
     * 将HTML内容转换为SpannableStringBuilder
     * @param data HTML内容
     * @return SpannableStringBuilder对象
     */
    fun toSpannable(
            data: String,
            isClick: Boolean = false,
            actionMethod: UserIdCallback? = null,
    ): SpannableStringBuilder {
        return RichArticleParseUtils.parseContentToSpannable(
                data,
                isClick = isClick,
                actionMethod = actionMethod
        )
    }
}
