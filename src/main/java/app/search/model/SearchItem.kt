/*
 * Wraps articles, circles and users as typed entries for the search-editing and search-result
 * lists. Each entry picks its row layout and answers two comparisons: areItemsTheSame matches by
 * the wrapped id, and areContentsTheSame compares whole data with equals. Each wrapper's equals
 * and hashCode delegate to its data, so two wrappers of equal data are equal. The type parameter T
 * limits both comparisons to entries of the same data type.
 */
package app.search.model

import androidx.annotation.LayoutRes
import app.model.CircleArticle
import app.model.CircleInfo
import app.model.UserInfo
import com.ixlalor.community.search.R

/**
 * 用于列表中使用的实体类（编辑搜索，搜索结果）
 *
 * @param data 数据
 */
sealed class SearchItem<T>(open val data: T) {

    /**
     * ArticleItem type
     */
    class ArticleItem(override val data: CircleArticle) : SearchItem<CircleArticle>(data) {

        @get:LayoutRes
        override val layoutRes: Int
            get() {
                // displayType picks the row: 1 and 4 share the article layout, 3 uses the second
                // moment layout, and every other value falls back to the first moment layout.
                return when(data.displayType) {
                    1 -> R.layout.item_article_result
                    3 -> R.layout.item_moment_result2
                    4 -> R.layout.item_article_result
                    else -> R.layout.item_moment_result
                }
            }

        override fun areContentsTheSame(other: SearchItem<CircleArticle>): Boolean {
            return this.data == other.data
        }

        override fun areItemsTheSame(other: SearchItem<CircleArticle>): Boolean {
            // Identity is the article id alone, so an edited article with the same id is the same
            // item, and areContentsTheSame then reports whether its data changed.
            return this.data.id == other.data.id
        }

        override fun toString(): String {
            return "ArticleModel(data=$data)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (javaClass != other?.javaClass) return false

            other as ArticleItem

            if (data != other.data) return false

            return true
        }

        /**
         * The hash follows the wrapped data, which keeps it consistent with equals.
         */
        override fun hashCode(): Int {
            return data.hashCode()
        }
    }

    /**
     * CircleItem type
     */

    class CircleItem(override val data: CircleInfo) : SearchItem<CircleInfo>(data) {

        @get:LayoutRes
        override val layoutRes: Int
            get() = R.layout.item_circle_result
        override fun areContentsTheSame(other: SearchItem<CircleInfo>): Boolean {
            return this.data == other.data
        }

        override fun areItemsTheSame(other: SearchItem<CircleInfo>): Boolean {
            // Circles count as the same entry whenever their ids match, whatever else changed.
            return this.data.id == other.data.id
        }

        override fun toString(): String {
            return "CircleModel(data=$data)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (javaClass != other?.javaClass) return false

            other as CircleItem

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }
    }

    /**
     * UserItem type
     */

    class UserItem(override val data: UserInfo) : SearchItem<UserInfo>(data) {

        @get:LayoutRes
        override val layoutRes: Int
            get() = R.layout.item_user_result


        override fun areContentsTheSame(other: SearchItem<UserInfo>): Boolean {
            return this.data == other.data
        }

        override fun areItemsTheSame(other: SearchItem<UserInfo>): Boolean {
            // Users likewise match on id alone.
            return this.data.id == other.data.id
        }

        override fun toString(): String {
            return "UserModel(data=$data)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (javaClass != other?.javaClass) return false

            other as UserItem

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }
    }

    /**
     * 比较对象的值是否相等
     */
    abstract fun areContentsTheSame(other: SearchItem<T>): Boolean

    /**
     * 比较两个对象是否一样的
     */
    abstract fun areItemsTheSame(other: SearchItem<T>): Boolean

    /**
     * 当前Item对应的布局
     */
    @get:LayoutRes
    abstract val layoutRes: Int
}
