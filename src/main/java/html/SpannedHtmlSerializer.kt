package html

import android.text.Spanned

/**
 * Spanned → HTML 序列化接口
 *
 * 将富文本 [Spanned] 转换为 HTML 字符串
 */
interface SpannedHtmlSerializer {

    /**
     * 序列化为 HTML
     * @param spanned
     * @param isHandleLiTag 是否处理 li 标签
     * @return HTML 文本
     */
    fun serialize(spanned: Spanned, isHandleLiTag: Boolean = true): String
}
