/*
 * Placeholder for a deleted article: any two DeleteItems are equal whatever their article, and all
 * hash to one layout id.
 */
package app.card

import app.model.CircleArticle
import com.ixlalor.community.common.ui.R

class DeleteItem(data: CircleArticle) : HomeUiItem<CircleArticle>(HomeUiModel.DELETE, data) {
    override fun equals(other: Any?): Boolean {
        return other is DeleteItem
    }

    override fun hashCode(): Int {
        return R.layout.layout_delete_article_item
    }
}
