/*
 * Declares circle click and clear callbacks, plus a default formatter that turns an article count,
 * with negatives clamped to zero, into localized text.
 */
package app.explore.listener

import app.base.BaseApp
import app.model.CircleInfo
import com.ixlalor.community.common.ui.R

/**
 * 圈子通用接口，处理圈子的点击事件逻辑以及文章数的格式转换
 */
interface ArticleCounter {

    /**
     * 圈子点击事件
     *
     * @param circle 圈子信息dto
     */
    fun onCircleClick(circle: CircleInfo, position: Int)

    /**
     * 清除数据
     */
    fun clear()

    /**
     * 转化成多少条文章的文字
     *
     * @param count 文章数量
     */
    fun formatArticleCount(count: Int): String {
        var articleCount = count
        if (articleCount < 0) articleCount = 0
        // From 100 up, for example 150, the number is replaced by "99+ " followed by the
        // non-plural label.
        return if (articleCount >= 100) {
            "99+ " + BaseApp.instance.getString(R.string.home_my_circle_articles_counts_text)
        } else {
            val quantityString = BaseApp.instance.resources
                    .getQuantityString(R.plurals.home_my_circle_articles_count, articleCount)
            // Below 100, the count both picks the plural pattern and fills it.
            String.format(quantityString, articleCount)
        }
    }
}
