package app.publisher.ui

import app.article.SplitDataResult

/**
 * 投票选项分割器
 *
 * 负责在光标位置分割文本,将文本拆分为前后两部分.
 */
object PollOptionSplitter {
    /**
     * 在指定光标位置分割文本
     * @param focusText 原始文本
     * @param cursorStart 光标位置
     * @return Pair(前半部分, 后半部分)
     */
    private fun splitAtCursor(
        focusText: CharSequence?,
        cursorStart: Int
    ): Pair<CharSequence, CharSequence> {
        var firstPart: CharSequence = ""
        var secondPart: CharSequence = ""

        // Text that is null or whitespace-only gives two empty parts, wherever the cursor is.
        if (focusText.isNullOrBlank()) {
            return firstPart to secondPart
        }

        when {
            cursorStart == 0 -> {
                secondPart = focusText
            }

            // A cursor at or past the end puts all the text in the first part. For example,
            // "ab\ncd" with the cursor at 2 gives "ab" and "\ncd".
            cursorStart < focusText.length -> {
                firstPart = focusText.subSequence(0, cursorStart)
                secondPart = focusText.subSequence(cursorStart, focusText.length)
            }

            else -> {
                firstPart = focusText
            }
        }

        return firstPart to secondPart
    }

    /**
     * 构建分割结果
     * @param focusText 原始文本
     * @param cursorStart 光标位置
     * @return SplitDataResult 分割结果,自动去除第二部分首位换行符
     */
    fun buildSplitResult(focusText: CharSequence?, cursorStart: Int): SplitDataResult {
        val (firstPart, secondPart) = splitAtCursor(focusText, cursorStart)
        // 分割选项, 剔除多余的换行
        val trimmedSecondPart = if (secondPart.startsWith("\n")) {
            secondPart.subSequence(1, secondPart.length)
        } else {
            secondPart
        }
        return SplitDataResult(firstPart, trimmedSecondPart)
    }
}
