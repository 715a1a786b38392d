/*
 * Formats large counts into short Chinese-unit strings for the VideoTextProvider contract, and
 * answers its video queries with false or empty text.
 */
package app.util

import java.text.NumberFormat

object CountFormatter : VideoTextProvider {

    /**
     * Keeps at most one fractional digit and uses the default locale's separators, e.g. 15,000
     * becomes 1.5 and then "1.5万"; 123,456,789 becomes 1.23456789 and is shown as "1.2亿".
     */
    private val numberFormat: NumberFormat = NumberFormat.getNumberInstance().apply {
        maximumFractionDigits = 1
    }

    /**
     * 格式化一个数字，规则为：
     *
     * 数字范围（超过） ----> 显示值
     *
     * 0                    0
     *
     * 10,000               1万
     *
     * 100,000,000          1亿
     */
    override fun formatCount(count: Long): String {
        return when {
            count < 10000 -> count.toString()
            count < 100000000 -> numberFormat.format((count) / 10000.0) + "万"
            else -> numberFormat.format(count / 100000000.0) + "亿"
        }
    }

    override fun isVideoLink(videoLink: String?): Boolean {
        return false
    }

    override fun getVideoTitle(videoLink: String?): String {
        return ""
    }

    override fun getDefaultTitle(): String {
        return ""
    }

    override fun getPlaceholder(): String {
        return ""
    }
}
